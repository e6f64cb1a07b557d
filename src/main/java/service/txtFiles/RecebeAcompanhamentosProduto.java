/*
 * Reads acomprodutos.txt from the import folder as Latin-1 and echoes its lines to the console.
 * pegaData reports the file's last-modified time. ARQUIVO names the same file that
 * AssociarAcompanhamentosProduto reads.
 */
package service.txtFiles;

import DAO.CombosDAO.ComboDiversos01DAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.combos.ComboDiversos01;

import service.Parametros;

public class RecebeAcompanhamentosProduto {

	
	
	public final static String SEPARADOR = ";";
	/**
	 * Fixed when the class loads from path_imports, so later edits to the setting do not change
	 * it.
	 */
	public static final String ARQUIVO = Parametros.path_imports() + "acomprodutos.txt";
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<ComboDiversos01> carregaComboDiversos01() throws IOException {
			
			List<ComboDiversos01> list = new ArrayList<ComboDiversos01>(0);
			try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "ISO-8859-1"))) {

			String linha = lerArq.readLine();
			// Each pass prints the line it holds before reading the next one. So every line, the
			// header included, is printed once, and only lines after the header reach the check
			// below.
			while (linha != null) {
					System.out.printf("%s\n", linha);

				linha = lerArq.readLine();
					if (linha != null && !"".equals(linha)) {
						
				}
			}
		} catch (Exception e) {
			// Read errors show an alert naming the full path and are not rethrown.
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
		for(ComboDiversos01 comboDiversos01 : list){	
			System.out.println("mergeFP: " + comboDiversos01);			
			ComboDiversos01DAO.getInstance().merge(comboDiversos01);
			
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

	
	public static String pegaData() {

		
		try {
			
			File f1 = new File(ARQUIVO);
			Long ultimaModificacao = f1.lastModified();
			
			// format(Object) takes the boxed Long as milliseconds since the epoch and uses the
			// default locale's date-time style.
			DateFormat df = DateFormat.getDateTimeInstance();
			String data = df.format(ultimaModificacao);
			System.out.println(" A data de modificacao do arquivo \u00e9: " + data); 
			return data;
			
			
		} catch (Exception e) {
			
			return null;
		}
				
	}

			
	}
