/*
 * Replaces the stored keys with the rows of a text file in the imports folder. carregaTecla parses
 * every line after the header into a Tecla. If the read succeeds, it removes every stored key
 * through apagaTeclasAtuais and then hands each parsed key to the DAO's merge. abrirAlert reports
 * a failed read, and pegaData logs the file's modification date.
 */
package service.txtFiles;

import DAO.ParameterDAO.TeclaDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.parameter.Tecla;

import service.Parametros;

public class RecebeTecla {

    public static final String SEPARADOR = ";";
    public static final String ARQUIVO = Parametros.path_imports() + "teclado.txt";

    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    /**
     * A read failure shows an alert and returns before apagaTeclasAtuais, leaving the table as it
     * was.
     */
    public static List<Tecla> carregaTecla() throws IOException {

        List<Tecla> list = new ArrayList<>(0);

        try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            // A file with only a header, or an empty file, leaves list empty without an exception,
            // so the delete below still runs and the table ends up with no keys.
            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                if (linha != null && !"".equals(linha)) {
                    Tecla tecla = new Tecla(linha);
                    list.add(tecla);
                    System.out.println(tecla);
                }
            }
        }catch(Exception e){

            abrirAlert(ARQUIVO, "Erro de Leitura");
            e.printStackTrace();
            return list;
        }
        
        // The delete comes after the whole file has been parsed, so an exception from any Tecla
        // constructor returns early and the stored keys stay in place.
        apagaTeclasAtuais();
        
        for(Tecla tecla: list){
            TeclaDAO.getInstance().merge(tecla);
            System.out.println("mergeTecla: " + tecla);
        }

        return list;  
    }

    /**
     * Lists the stored keys once, then removes each one through the DAO.
     */
    private static void apagaTeclasAtuais() {
        List<Tecla> listaTeclasAtuais = TeclaDAO.getInstance().listar();
        for(Tecla tecla: listaTeclasAtuais){
            TeclaDAO.getInstance().remover(tecla);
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
            Long ultimaModificacao = f1.lastModified();
            // The result uses the default locale's date and time style, so its text depends on the
            // machine's settings.
            DateFormat df = DateFormat.getDateTimeInstance();
            String data = df.format(ultimaModificacao);
            System.out.println(" A data de modificacao do arquivo \u00e9: " + data);
            return data;
        } catch (Exception e) {
            return null;

        }
    }

}
