/*
 * Links products to their accompaniments from a semicolon-separated import file and saves each
 * updated product. Each line after the header is split into a product code and accompaniment
 * codes. The product is looked up first, and its group and subgroup then scope each accompaniment
 * lookup. The collected list is set on the product and merged through ProdutoDAO. Any failure ends
 * the run and shows an error alert naming the file.
 */
package tests;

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

public class TesteAcompArquivo {

	
	public static final String SEPARADOR = ";";
	/**
	 * Resolved once, when the class loads, from the import directory given by Parametros.
	 */
	public static final String ARQUIVO = Parametros.path_imports() + "acomprodutos.txt";

	public static void main(String[] args) {
		System.out.println("ola mundo");
		carrega();
	}

	public static void carrega() {
		/* Faz a leitura do arquivo TXT contendo os Produtos */
		try (BufferedReader lerArq = new BufferedReader(new InputStreamReader(new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
			
			// The file is decoded as ISO-8859-1, so accented characters must be stored in that
			// encoding.
			String linha = lerArq.readLine(); // lê o cabeçalho
			Produto prodSelecionado;


			
			/* Percorre o arquivo pegando todas LINHAS COM TODOS OS PRODUTOS */
			while (linha != null) {
				// Reading at the top of the loop means the header read before is never parsed, and
				// the final null read ends the loop.
				linha = lerArq.readLine(); // lê a proxima linha do arquivo
				prodSelecionado = new Produto();
				List<Acompanhamentos> listaAcompanhamentos = new ArrayList<Acompanhamentos>(0);
				
				
				// Blank lines are skipped without a lookup.
				if( linha != null && !"".equals(linha) ) {
					System.out.println(linha);

					/* Separa os valores de cada UMA DAS LINHAS */
					String[] valores = linha.split(SEPARADOR, -1);
	
					String codigoProduto = valores[0] ;
					prodSelecionado =  ProdutoDAO.getInstance().getByCodigo(codigoProduto);
					
					// An unknown product code is only logged, and that line changes nothing.
					if( prodSelecionado != null ) {
						/* PEGA O ID DO GRUPO E O ID DO SUB DO PRODUTO */
						String grupoProduto = prodSelecionado.getGrupo() ;
						String subGrupoProduto = prodSelecionado.getSubgrupo() ;
						
						for( int i = 1 ; i < valores.length ; i++ ) {
							String codAcompAtual = valores[i] ;
							
							// Codes with no match in the product's group and subgroup return null
							// and are dropped.
							Acompanhamentos acompanhamentoAtual = AcompanhamentosDAO.getInstance().getAcompanhamentoIdGrupoSub(codAcompAtual, grupoProduto, subGrupoProduto) ;
							if( acompanhamentoAtual != null ) {
								listaAcompanhamentos.add(acompanhamentoAtual) ;
							}
						}
						// This replaces the product's accompaniments with only the codes that were
						// found.
						prodSelecionado.setAcompanhamentos(listaAcompanhamentos);
						ProdutoDAO.getInstance().merge(prodSelecionado);
						System.out.println("xxx" + prodSelecionado) ;
					}
					else {
						System.out.println("Produto Invalido") ;
					}
				}
				
			}

		} catch (Exception e) {
			abrirAlert(ARQUIVO, "Erro de Leitura");
			e.printStackTrace();
		}

	}

	
	public static void abrirAlert(String message, String cabecalho) {
		Alert alert = new Alert(Alert.AlertType.ERROR);
		alert.setTitle("HotSpot");
		alert.setHeaderText(cabecalho);
		alert.setContentText(message);
		alert.show();
	}
	
	
	
}
