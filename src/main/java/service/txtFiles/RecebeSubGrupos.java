/*
 * Imports subgroups from a text file in the imports folder but merges only those whose group and
 * subgroup ids are not already stored. It takes a snapshot of the stored subgroups and parses the
 * file. It then removes from a second list every parsed row whose joined ids match a stored row,
 * and merges what is left. The full parsed list is returned, including rows that were already
 * stored.
 */
package service.txtFiles;

import DAO.ProductsDAO.SubGrupoDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Alert;

import model.products.SubGrupo;

import service.Parametros;

public class RecebeSubGrupos {

    public static final String SEPARADOR = ";";
    public static final String ARQUIVO = Parametros.path_imports() + "subgrupos.txt";

    public static void importaTxtSalvaBanco() {
        pegaData();
    }

    public static List<SubGrupo> carregaSubGrupo() throws IOException {
        /*
        ao obter a lista, ha uma necessidade de excluir todos aqueles registros que ja existem no banco.
         */
        List<SubGrupo> list = new ArrayList<>(0);
        // Holds the same objects as list, so a removal here by reference leaves list whole and
        // only affects what gets merged.
        List<SubGrupo> listaFinal = new ArrayList<>(0);
        // The snapshot is taken before the file is read, so only rows stored before this call are
        // compared.
        List <SubGrupo> listaAtual = SubGrupoDAO.getInstance().listar();
        
         try (BufferedReader lerArq = new BufferedReader( new InputStreamReader(
                    new FileInputStream(ARQUIVO), "ISO-8859-1"))) {
            // le o conteudo do arquivo texto; a primeira linha nao e importada
            String linha = lerArq.readLine();

            while (linha != null) {
                System.out.printf("%s\n", linha);
                linha = lerArq.readLine();
                if (linha != null && !"".equals(linha)) {
                    SubGrupo subGrupo = new SubGrupo(linha);
                    list.add(subGrupo);
                    listaFinal.add(subGrupo);
                }
            }
        }catch(Exception e){

            abrirAlert(ARQUIVO, "Erro de Leitura");
            e.printStackTrace();
        }
        
        // The key joins the two ids with the separator, which no id read from the file can hold,
        // so grupo "1" with subgrupo "23" does not match grupo "12" with subgrupo "3".
        for(SubGrupo sb: list){
            String Sgrupo = sb.getIdGrupo();
            String Ssubgrupo = sb.getIdSubGrupo();
            String Scomparador = (Sgrupo + SEPARADOR + Ssubgrupo);
            // A null or empty snapshot skips the comparison, so every parsed row stays in
            // listaFinal and is merged.
            if(listaAtual != null && !listaAtual.isEmpty()){
                for(SubGrupo atual: listaAtual){
                    String Agrupo = atual.getIdGrupo();
                    String Asubgrupo = atual.getIdSubGrupo();
                    String Acomparador = (Agrupo + SEPARADOR + Asubgrupo);
                    if(Scomparador.contentEquals(Acomparador)){
                        System.out.println("comparando " + Acomparador + " com " + Scomparador);
                        System.out.println("igual: " + sb + " " + atual);
                        // With a stored row "1;2" and file rows "1;2" and "1;3", only "1;3"
                        // remains in listaFinal; a second match for the same row finds nothing
                        // more to remove.
                        listaFinal.remove(sb);
                    } else {
                        System.out.println("diferente");
                    }
                }
            }
        }
        System.out.println(listaFinal);
        // Only rows with no stored match reach the merge; matched rows are left exactly as the
        // database holds them.
        for(SubGrupo sb: listaFinal){
            SubGrupoDAO.getInstance().merge(sb);
        }
        // Returns every parsed row, so the caller cannot tell which ones were new.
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
            // Returns null only on an unexpected runtime error; a missing file gives the epoch
            // date instead.
            return null;

        }
    }
}
