/*
 * Reads pizza sizes from a text file in the imports folder, one PizzaTamanho per line after the
 * header, and hands each one to the DAO's merge without deleting stored sizes first. abrirAlert
 * shows a read error, and pegaData prints the file's modification date. Rows that were parsed
 * before an exception are still merged.
 */
package service.txtFiles;

import DAO.PizzasDAO.PizzaTamanhosDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.pizzas.PizzaTamanho;

import service.Parametros;

public class RecebePizzaTamanhos {

    public static final String SEPARADOR = ";";
    public static final String ARQUIVO = Parametros.path_imports() + "pizzatamanhos.txt";

    /**
     * Only prints the modification date through pegaData and discards the result; the rows are
     * loaded by carregaPizzaTamanhos.
     */
    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    public static List<PizzaTamanho> carregaPizzaTamanhos() throws IOException {

        List<PizzaTamanho> list = new ArrayList<>(0);

        // The file is decoded as ISO-8859-1, and try-with-resources closes the reader whether the
        // loop ends normally or throws.
        try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                if (linha != null && !"".equals(linha)) {
                    PizzaTamanho pizzaTamanho = new PizzaTamanho(linha);
                    list.add(pizzaTamanho);
                    System.out.println(pizzaTamanho);
                }
            }
        }catch(Exception e){

            // The catch covers a missing file as well as any exception from the PizzaTamanho
            // constructor, and the loop below then merges whatever rows came before it.
            abrirAlert(ARQUIVO, "Erro de Leitura");
            e.printStackTrace();
        }

        for(PizzaTamanho pizzaTamanho: list){
            PizzaTamanhosDAO.getInstance().merge(pizzaTamanho);
            System.out.println("mergeFP: " + pizzaTamanho);
        }

        return list;  
    }
    

    /**
     * Builds an error dialog and shows it without waiting for the user; as with any JavaFX Alert,
     * it must run on the FX application thread.
     */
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
            String data = df.format(ultimaModificacao);
            System.out.println(" A data de modificacao do arquivo \u00e9: " + data);
            return data;
        } catch (Exception e) {
            return null;

        }
    }
}
