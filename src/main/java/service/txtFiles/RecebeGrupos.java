/*
 * Imports product groups from grupos.txt in the import folder, decoded as Latin-1. After the
 * header line, each non-empty line is built into a Grupo. When reading ends, each group is merged
 * through GrupoDAO and the list is returned. pegaData reports the file's last-modified time.
 */
package service.txtFiles;

import DAO.ProductsDAO.GrupoDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.products.Grupo;

import service.Parametros;

public class RecebeGrupos {

	
	
	public final static String SEPARADOR = ";";
	/**
	 * Computed once at class load. A null path_imports gives the text null as the prefix.
	 */
	public static final String ARQUIVO = Parametros.path_imports() + "grupos.txt";
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<Grupo> carregaGrupo() throws IOException {
			
			List<Grupo> list = new ArrayList<Grupo>(0);
			
			try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "ISO-8859-1"))) {

			String linha = lerArq.readLine();
			while (linha != null) {
					System.out.printf("%s\n", linha);

				linha = lerArq.readLine();
					// A line of only spaces is not skipped and goes to the Grupo constructor.
					if (linha != null && !"".equals(linha)) {
					Grupo grupo = new Grupo(linha);
					list.add(grupo);
					System.out.println(grupo);
				}
			}
		} catch (Exception e) {
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
		for(Grupo grupo : list){	
			GrupoDAO.getInstance().merge(grupo);
			System.out.println("mergeFP: " + grupo);			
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
			// No existence check is needed: a missing file gives 0 here instead of an exception.
			Long ultimaModificacao = f1.lastModified();
			
			DateFormat df = DateFormat.getDateTimeInstance();
			String data = df.format(ultimaModificacao);
			System.out.println(" A data de modificacao do arquivo \u00e9: " + data); 
			return data;
			
			
		} catch (Exception e) {
			return null;
		}
				
	}

			
	}
