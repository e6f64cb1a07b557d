/*
 * Replaces the stored users with the rows of a text file in the imports folder. carregaUsuarios
 * parses each line after the header into a Usuarios. Only after a read with no exception does it
 * delete every stored user through apagaUsuariosAtuais and hand each parsed user to the DAO's
 * merge. abrirAlert shows a read error, and pegaData prints the file's modification date.
 */
package service.txtFiles;

import DAO.ParameterDAO.UsuariosDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.parameter.Usuarios;

import service.Parametros;

public class RecebeUsuarios {

    public static final String SEPARADOR = ";";
    public static final String ARQUIVO = Parametros.path_imports() + "atendentes.txt";

    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    /**
     * When the read fails, an alert is shown and the existing users stay in the table.
     */
    public static List<Usuarios> carregaUsuarios() throws IOException {

        List<Usuarios> list = new ArrayList<>(0);

        // The file is decoded as ISO-8859-1, and the reader is closed on both the normal and the
        // failing path.
        try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                if (linha != null && !"".equals(linha)) {
                    Usuarios usuarios = new Usuarios(linha);
                    list.add(usuarios);
                    System.out.println(usuarios);
                }
            }
        }catch(Exception e){

            // If the file is missing, or line three fails to parse, the alert shows the file path
            // and the early return skips both the delete and the merges.
            abrirAlert(ARQUIVO, "Erro de Leitura");
            e.printStackTrace();
            return list;
        }

        // This runs even when the list is empty, so a file holding only its header line leaves no
        // users in the table.
        apagaUsuariosAtuais();
        
        for(Usuarios usuarios: list){
            UsuariosDAO.getInstance().merge(usuarios);
            System.out.println("mergeFP: " + usuarios);
        }

        return list;  
    }
    
    /**
     * Lists the stored users once and removes them one by one through the DAO.
     */
    private static void apagaUsuariosAtuais() {
        List<Usuarios> listaUsuariosAtuais = UsuariosDAO.getInstance().listar();
        for(Usuarios usuarios: listaUsuariosAtuais){
            UsuariosDAO.getInstance().remover(usuarios);
        }
    }

    /**
     * Creating the Alert requires the JavaFX application thread, and show returns without waiting
     * for the dialog to close.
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
