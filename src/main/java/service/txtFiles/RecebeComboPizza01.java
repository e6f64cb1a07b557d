/*
 * Imports pizza combos from pizzacombos.txt in the import folder, decoded as Latin-1. After the
 * header line, each non-empty line is turned into a ComboPizza01 and collected. Once the file is
 * closed, each one is merged through ComboPizza01DAO and the list is returned. pegaData reports
 * when the file was last modified.
 */
package service.txtFiles;

import DAO.CombosDAO.ComboPizza01DAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.combos.ComboPizza01;

import service.Parametros;

public class RecebeComboPizza01 {

	
	
	public final static String SEPARADOR = ";";
	/**
	 * Evaluated once at class load. A null import path yields the text null before the file name.
	 */
	public static final String ARQUIVO = Parametros.path_imports() + "pizzacombos.txt";
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<ComboPizza01> carregaComboPizza01() throws IOException {
			
			List<ComboPizza01> list = new ArrayList<ComboPizza01>(0);
			try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "ISO-8859-1"))) {

			String linha = lerArq.readLine();
			// The header line is printed on the first pass but never reaches the constructor. Each
			// later line is printed one pass after it is parsed.
			while (linha != null) {
					System.out.printf("%s\n", linha);

				linha = lerArq.readLine();
					if (linha != null && !"".equals(linha)) {
						
					ComboPizza01 tamanho = new ComboPizza01(linha);
					list.add(tamanho);
				}
			}
		} catch (Exception e) {
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
		for(ComboPizza01 comboPizza01 : list){	
			System.out.println("mergeFP: " + comboPizza01);			
			// An exception from merge is not caught and stops the remaining entries.
			ComboPizza01DAO.getInstance().merge(comboPizza01);
			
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
			
			DateFormat df = DateFormat.getDateTimeInstance();
			String data = df.format(ultimaModificacao);
			System.out.println(" A data de modificacao do arquivo \u00e9: " + data); 
			return data;
			
			
		} catch (Exception e) {
			
			return null;
		}
				
	}

			
	}
