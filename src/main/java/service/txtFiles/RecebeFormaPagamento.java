/*
 * Imports payment methods from pagamentos.txt in the import folder, decoded as Latin-1. The header
 * line is skipped, and each non-empty line becomes a FormaPagamento. After reading, each one is
 * merged through FormaPagamentoDAO in file order, and the list is returned. pegaData formats the
 * file's modification time.
 */
package service.txtFiles;

import DAO.ParameterDAO.FormaPagamentoDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.parameter.FormaPagamento;

import service.Parametros;

public class RecebeFormaPagamento {

	public final static String SEPARADOR = ";";
	/**
	 * Resolved once when the class loads, so a later change to path_imports is not seen. A null
	 * setting gives the prefix null.
	 */
	public static final String ARQUIVO = Parametros.path_imports() + "pagamentos.txt";
	
	
	public static void importaTxtSalvaBanco(){
		pegaData();
	}
	
	public static List<FormaPagamento> carregaFormaPagamento() throws IOException {
			
			List<FormaPagamento> list = new ArrayList<FormaPagamento>(0);
			try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "ISO-8859-1"))) {

			String linha = lerArq.readLine();
			while (linha != null) {
					System.out.printf("%s\n", linha);

				linha = lerArq.readLine();
					// Only the empty string is skipped. Field parsing is done by the
					// FormaPagamento constructor, and its exceptions end reading.
					if (linha != null && !"".equals(linha)) {
					FormaPagamento formaPagamento = new FormaPagamento(linha);
					list.add(formaPagamento);
					System.out.println(formaPagamento);
				}
			}
		} catch (Exception e) {
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
		for(FormaPagamento formaPagamento : list){	
			// Runs after the reader is closed. An exception from merge propagates to the caller
			// and stops later entries.
			FormaPagamentoDAO.getInstance().merge(formaPagamento);
			System.out.println("mergeFP: " + formaPagamento);			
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
