/*
 * Imports combos from combos.txt in the import folder, decoded as Latin-1. The first line is
 * skipped as a header, and each later non-empty line becomes a ComboDiversos01. After reading,
 * they are merged through ComboDiversos01DAO and returned. pegaData gives the file's modification
 * time as formatted text.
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

public class RecebeComboDiversos01 {

	
	
	public final static String SEPARADOR = ";";
	/**
	 * The full path is computed once when the class loads. If path_imports is missing, the prefix
	 * is the text null.
	 */
	public static final String ARQUIVO = Parametros.path_imports() + "combos.txt";
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<ComboDiversos01> carregaComboDiversos01() throws IOException {
			
			List<ComboDiversos01> list = new ArrayList<ComboDiversos01>(0);
			try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "ISO-8859-1"))) {

			String linha = lerArq.readLine();
			while (linha != null) {
					System.out.printf("%s\n", linha);

				linha = lerArq.readLine();
					if (linha != null && !"".equals(linha)) {
					ComboDiversos01 tamanho = new ComboDiversos01(linha);
					list.add(tamanho);
				}
			}
		} catch (Exception e) {
			// After this alert, whatever was read before the error is still merged.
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
			// A missing file does not throw, because lastModified returns 0. So null comes back
			// only on an unexpected exception.
			File f1 = new File(ARQUIVO);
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
