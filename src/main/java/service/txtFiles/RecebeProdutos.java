/*
 * Loads products from a UTF-8 text file in the imports folder, builds one Produto per line after
 * the header, and hands each one to the DAO's merge. Unlike the other readers, a read failure here
 * only prints the stack trace and shows no alert. Rows parsed before the failure are still merged
 * and returned.
 */
package service.txtFiles;

import DAO.ProductsDAO.ProdutoDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.products.Produto;

import service.Parametros;

public class RecebeProdutos {

    public static final String SEPARADOR = ";";
    public static final String ARQUIVO = Parametros.path_imports() + "produtos.txt";

    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    public static List<Produto> carregaProduto() throws IOException {

        List<Produto> list = new ArrayList<>(0);

        // This is the only reader that decodes its file as UTF-8 rather than ISO-8859-1, so the
        // file must be written in that encoding.
        try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "UTF-8"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                // This print also runs on the final pass, so the log always ends with
                // "linha:null".
                System.out.println("linha:" + linha);
                if (linha != null && !"".equals(linha)) {
                    Produto produto = new Produto(linha);
                    list.add(produto);
                    System.out.println("carregaProduto: " + produto);
                }
            }
        }catch(Exception e){
            // If line four fails to parse, the products from lines two and three are still merged
            // below, and the caller gets only that partial list.
            e.printStackTrace();
        }

        for(Produto produto: list){

            ProdutoDAO.getInstance().merge(produto);
            System.out.println("mergeProduto: " + produto);
        }

        return list;  
    }

    public static void abrirAlert(String message, String cabecalho) {
        Alert alert;
        alert = new Alert(Alert.AlertType.ERROR);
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
            // A missing file does not throw: lastModified returns 0, so the epoch date is
            // formatted and returned, and the catch is reached only by unexpected runtime errors.
            String data = df.format(ultimaModificacao);
            System.out.println(" A data de modificacao do arquivo \u00e9: " + data);
            return data;
        } catch (Exception e) {
            return null;

        }
    }

}
