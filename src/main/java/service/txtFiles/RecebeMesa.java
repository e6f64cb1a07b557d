/*
 * Replaces the stored mesas with the rows of a text file in the imports folder. carregaMesa reads
 * the file and builds one Mesa per data line. If the read finishes without an exception, it
 * deletes every stored mesa through apagaMesasAtuais and then hands each parsed row to the DAO's
 * merge. abrirAlert reports a failed read, and pegaData only logs the file's modification time.
 */
package service.txtFiles;

import DAO.ParameterDAO.MesasDAO2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.parameter.Mesa;

import service.Parametros;

public class RecebeMesa {

    public static final String SEPARADOR = ";";
    public static final String ARQUIVO = Parametros.path_imports() + "mesas.txt";

    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    /**
     * Returns the parsed rows. A read failure shows an alert and leaves every current mesa in
     * place.
     */
    public static List<Mesa> carregaMesa() throws IOException {

        List<Mesa> list = new ArrayList<>(0);

        try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            // Each pass prints the line from the previous pass, then reads and parses the next
            // one, so the header is printed but never parsed and blank lines are skipped. A file
            // that holds only the header gives an empty list, and the delete below then leaves the
            // table empty.
            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                if (linha != null && !"".equals(linha)) {
                    Mesa mesa = new Mesa(linha);
                    list.add(mesa);
                    System.out.println(mesa);
                }
            }
        }catch(Exception e){

            // A missing file ends up here as well: the alert shows the file path, and the empty
            // list returns before anything is deleted.
            abrirAlert(ARQUIVO, "Erro de Leitura");
            e.printStackTrace();
            return list;
        }
        
        // The delete runs only after the whole file is parsed, so a constructor exception on any
        // line leaves the table as it was.
        apagaMesasAtuais();
        
        for(Mesa mesa: list){
            MesasDAO2.getInstance().merge(mesa);
            System.out.println("mergeFP: " + mesa);
        }

        return list;  
    }

    /**
     * Lists the stored mesas once and removes them one at a time through the same DAO instance.
     */
    private static void apagaMesasAtuais() {
        List<Mesa> listaMesasAtuais = MesasDAO2.getInstance().listar();
        for(Mesa mesa: listaMesasAtuais){
            MesasDAO2.getInstance().remover(mesa);
        }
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
            // lastModified returns 0 for a file that does not exist, so a missing file prints the
            // epoch date instead of reaching the catch.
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
