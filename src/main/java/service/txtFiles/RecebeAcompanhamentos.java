/*
 * Loads side items from acompanhamentos.txt in the import folder. It skips the header line and
 * builds one Acompanhamentos from each non-empty line, then merges them all through
 * AcompanhamentosDAO and returns them. pegaData reports the file's last-modified time.
 */
package service.txtFiles;

import DAO.ProductsDAO.AcompanhamentosDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.products.Acompanhamentos;

import service.Parametros;

public class RecebeAcompanhamentos {

	
	
	public final static String SEPARADOR = ";";
	public static final String ARQUIVO = "acompanhamentos.txt";
	/**
	 * Not final, and joined with ARQUIVO at each use, so reassigning it points both the reader and
	 * pegaData at another folder. It starts as the setting read when the class loads.
	 */
	public static String path_imports = Parametros.path_imports();
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<Acompanhamentos> carregaAcompanhamentos() throws IOException {
			
			List<Acompanhamentos> list = new ArrayList<Acompanhamentos>(0);
			try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(path_imports + ARQUIVO), "ISO-8859-1"))) {

			String linha = lerArq.readLine();



			while (linha != null) {	
			
				linha = lerArq.readLine();
				
					// Only the empty string is skipped; a line of spaces still goes to the
					// constructor.
					if (linha != null && !"".equals(linha)) {
					
					Acompanhamentos acompanhamentos = new Acompanhamentos(linha);
					list.add(acompanhamentos);
				
				}
			}
		} catch (Exception e) {
			// The alert shows only the file name, not the folder. Entries read before the failure
			// are still merged below.
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
	
		for(Acompanhamentos acompanhamentos : list){	
		
			AcompanhamentosDAO.getInstance().merge(acompanhamentos);
			
		}
		
		return  list;
		

	}	
	
	public static void abrirAlert(String message, String cabecalho) {
        Alert alert = new Alert(Alert.AlertType.ERROR);
        alert.setTitle("HotSpot");
        alert.setHeaderText(cabecalho);
        alert.setContentText(message);
        alert.show();
	}

	
	/**
	 * Resolves against the import folder; a missing file has lastModified 0, which formats as the
	 * epoch time rather than null.
	 */
	public static String pegaData() {

		
		try {
			
			File f1 = new File(path_imports + ARQUIVO);
			Long ultimaModificacao = f1.lastModified();
			
			DateFormat df = DateFormat.getDateTimeInstance();
			String data = df.format(ultimaModificacao);

			return data;
			
			
		} catch (Exception e) {
			
			return null;
		}
				
	}

			
	}
