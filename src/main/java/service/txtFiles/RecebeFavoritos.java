/*
 * Imports favorites from favoritos.txt in the import folder. After the header, each non-empty line
 * is turned into a Favoritos and collected. When reading ends, each one is merged through
 * FavoritosDAO in file order and the list is returned. pegaData formats the file's last-modified
 * time with the default locale.
 */
package service.txtFiles;

import DAO.ParameterDAO.FavoritosDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.parameter.Favoritos;

import service.Parametros;

public class RecebeFavoritos {

	
	
	public final static String SEPARADOR = ";";
	/**
	 * Fixed at class load from the path_imports setting. A null setting gives the text null as the
	 * prefix.
	 */
	public static final String ARQUIVO = Parametros.path_imports() + "favoritos.txt";
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<Favoritos> carregaFavoritos() throws IOException {
			
			List<Favoritos> list = new ArrayList<Favoritos>(0);
			try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "UTF-8"))) {
			// Unlike the other imports, this file is decoded as UTF-8; a Latin-1 file would garble
			// accented characters.
			// The first line is a header and is never parsed.
			String linha = lerArq.readLine();
			while (linha != null) {
					System.out.printf("%s\n", linha);

				linha = lerArq.readLine();
					// Whitespace-only lines are not filtered and go to the Favoritos constructor.
					if (linha != null && !"".equals(linha)) {
					Favoritos favorito = new Favoritos(linha);
					list.add(favorito);
					System.out.println(favorito);
				}
			}
		} catch (Exception e) {
			// Failures show an alert with the full path, and favorites read up to that point are
			// merged anyway.
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
		for(Favoritos favorito : list){	
			// Runs after the reader is closed. A merge exception propagates to the caller.
			FavoritosDAO.getInstance().merge(favorito);
			System.out.println("mergeFV: " + favorito);			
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
