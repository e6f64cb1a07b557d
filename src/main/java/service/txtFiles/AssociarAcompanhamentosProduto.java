/*
 * Links products to their side items using acomprodutos.txt in the import folder. After a header
 * line, each line holds a product code followed by side-item codes, separated by semicolons. For
 * each line the product is fetched by code, and each side-item code is resolved within that
 * product's group and subgroup. The product is then merged with the matches as its new list.
 */
package service.txtFiles;

import DAO.ProductsDAO.AcompanhamentosDAO;
import DAO.ProductsDAO.ProdutoDAO;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.products.Acompanhamentos;
import model.products.Produto;

import service.Parametros;

public class AssociarAcompanhamentosProduto {

	public final static String SEPARADOR = ";";
	/**
	 * Built when the class loads. A null path_imports setting becomes the text null in front of
	 * the file name.
	 */
	public final static String ARQUIVO = Parametros.path_imports() + "acomprodutos.txt";
	
	public static void main(String[] args) {
		associar();
	}
	
	public static void associar(){

		try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "ISO-8859-1"))) {

			String linha = lerArq.readLine();
			while (linha != null) {
				
				linha = lerArq.readLine();
				Produto prodSelecionado = new Produto();
				List<Acompanhamentos> listaAcompanhamentos = new ArrayList<Acompanhamentos>(0);
				// Blank lines are skipped. A line with only a code, such as 123, leaves valores
				// with one entry, so the product is merged with an empty list.
				if(linha!= null  && !"".equals(linha)){
		            // Limit -1 keeps trailing empty fields, so 123;7; yields [123, 7, ""] and the
		            // empty code is looked up too.
		            String[] valores = linha.split(SEPARADOR, -1);

		            
		            String codigoProduto = valores[0];
		            
		            prodSelecionado = ProdutoDAO.getInstance().getByCodigo(codigoProduto);
		            if(prodSelecionado != null){
		            	String grupoProduto = prodSelecionado.getGrupo();
		            	String subGrupoProduto = prodSelecionado.getSubgrupo();
		            	
		            	for (int i = 1; i < valores.length; i++) {
		            		String codAcompAtual =  valores[i];
							
		            		Acompanhamentos acompanhamentoAtual = AcompanhamentosDAO.getInstance().getAcompanhamentoIdGrupoSub(codAcompAtual, grupoProduto, subGrupoProduto);
		                	if(acompanhamentoAtual != null){
		                		listaAcompanhamentos.add(acompanhamentoAtual);
		                	}
						}

		            	prodSelecionado.setAcompanhamentos(listaAcompanhamentos);
		            	ProdutoDAO.getInstance().merge(prodSelecionado);
		            }else{
		            	System.out.println("Produto Invalido");
		            }
		            
		            
				}
			}
		} catch (Exception e) {
			// Any exception, including one from the DAO calls, ends the whole run, and products
			// merged before it stay merged.
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * show() returns at once without waiting for the user.
	 */
	public static void abrirAlert(String message, String cabecalho) {
        Alert alert = new Alert(Alert.AlertType.ERROR);
        alert.setTitle("HotSpot");
        alert.setHeaderText(cabecalho);
        alert.setContentText(message);
        alert.show();
}
}
