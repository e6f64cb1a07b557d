/*
 * Reads delivery fees per neighbourhood from a text file in the imports folder and hands each
 * parsed TaxaEntrega to the DAO's merge. Stored fees are not removed first, so neighbourhoods
 * absent from the file stay in the table. A read error shows an alert, and the rows parsed before
 * it are still merged.
 */
package service.txtFiles;

import DAO.ParameterDAO.TaxaEntregaDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.parameter.TaxaEntrega;

import service.Parametros;

public class RecebeTaxaEntrega {

    public static final String SEPARADOR = ";";
    /**
     * Concatenated once, at class initialisation, from the imports path and the file name.
     */
    public static final String ARQUIVO = Parametros.path_imports() + "bairros.txt";

    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    public static List<TaxaEntrega> carregaTaxaEntrega() throws IOException {

        List<TaxaEntrega> list = new ArrayList<>(0);

        try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            // The first readLine consumed the header, so each pass reads the next line, prints the
            // one before it, and builds a TaxaEntrega only from a line that is non-null and
            // non-empty.
            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                if (linha != null && !"".equals(linha)) {
                    TaxaEntrega taxaEntrega = new TaxaEntrega(linha);
                    list.add(taxaEntrega);
                    System.out.println(taxaEntrega);
                }
            }
        }catch(Exception e){

            // The alert shows the full file path under the header "Erro de Leitura", and the
            // method carries on to merge the rows it already parsed.
            abrirAlert(ARQUIVO, "Erro de Leitura");
            e.printStackTrace();
        }

        // Each row is merged one call at a time, in file order, through the same DAO instance.
        for(TaxaEntrega taxaEntrega: list){
            TaxaEntregaDAO.getInstance().merge(taxaEntrega);
            System.out.println("mergeFP: " + taxaEntrega);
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
            String data = df.format(ultimaModificacao);
            System.out.println(" A data de modificacao do arquivo \u00e9: " + data);
            return data;
        } catch (Exception e) {
            return null;

        }
    }

}
