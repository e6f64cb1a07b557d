/*
 * Imports add-ons from adicionais.txt in the import folder. The header line is skipped and each
 * non-empty line becomes an Adicionais. Once the file is closed, each entry is merged through
 * AdicionaisDAO in file order and the list is returned. pegaData formats the file's last-modified
 * time.
 */
package service.txtFiles;

import DAO.ProductsDAO.AdicionaisDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.products.Adicionais;

import service.Parametros;

public class RecebeAdicionais {

	
	
	public final static String SEPARADOR = ";";
	public static final String ARQUIVO = "adicionais.txt";
	/**
	 * Static but not final. Both carregaAdicionais and pegaData join it with ARQUIVO when they
	 * run, so changing it redirects both.
	 */
	public static String path_imports = Parametros.path_imports();
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<Adicionais> carregaAdicionais() throws IOException {
	
		List<Adicionais> list = new ArrayList<Adicionais>(0);
		try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(path_imports+ARQUIVO), "ISO-8859-1"))) {
			
			
			
			String linha = lerArq.readLine();
			
			while (linha != null) {
					System.out.printf("%s\n", linha);

				linha = lerArq.readLine();
					if (linha != null && !"".equals(linha)) {
						
					// Parsing the line is left to the Adicionais constructor. An exception there
					// ends reading, but entries already in the list are still merged.
					Adicionais adicionais = new Adicionais(linha);
					list.add(adicionais);
					System.out.println(adicionais.getDescricao());
				}
			}
		} catch (Exception e) {
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
		for(Adicionais adicionais : list){	
			// Merge failures are not caught here, and they leave later entries unmerged.
			AdicionaisDAO.getInstance().merge(adicionais);
			System.out.println("mergeFP: " + adicionais);			
			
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
			
			File f1 = new File(path_imports + ARQUIVO);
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
