/*
 * Loads pizza crusts from a text file in the imports folder and hands each parsed row to the DAO's
 * merge. Nothing here deletes stored rows first, so stored crusts that are absent from the file
 * are left as they are. A failed read raises an error alert, but the rows parsed before the
 * failure are still merged and returned.
 */
package service.txtFiles;

import DAO.PizzasDAO.PizzaBordaDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.pizzas.PizzaBorda;

import service.Parametros;

public class RecebePizzaBordas {

    public static final String SEPARADOR = ";";
    /**
     * The path is built once, when the class is initialised, so a later change to the imports path
     * does not reach this constant.
     */
    public static final String ARQUIVO = Parametros.path_imports() + "bordas.txt";

    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    public static List<PizzaBorda> carregaBordas() throws IOException {

        List<PizzaBorda> list = new ArrayList<>(0);

        try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                // The null check stops the parse at end of file, and the empty-string check skips
                // blank lines, including a trailing blank line.
                if (linha != null && !"".equals(linha)) {
                    PizzaBorda pizzaBorda = new PizzaBorda(linha);
                    list.add(pizzaBorda);
                    System.out.println(pizzaBorda);
                }
            }
        }catch(Exception e){

            // This block does not return, so if line five fails to parse, lines two to four still
            // reach the merge loop below.
            abrirAlert(ARQUIVO, "Erro de Leitura");
            e.printStackTrace();
        }

        for(PizzaBorda pizzaBorda: list){
            PizzaBordaDAO.getInstance().merge(pizzaBorda);
            System.out.println("mergeFP: " + pizzaBorda);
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
            // The boxed Long is formatted by DateFormat as milliseconds since the epoch, using the
            // default locale's date-time style.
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
