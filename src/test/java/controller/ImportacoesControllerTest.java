/*
 * Tests the import screen. Before each test every file of ARQUIVOS is written under
 * Parametros.path_imports and Importacoes.fxml is opened in a new window; tests then fire buttons
 * through clica and read table columns through coluna. clica returns the list that FxTeste.rodar
 * gives back, which the tests treat as the texts of the dialogs shown, so an empty list means
 * nothing was reported. The tests cover each button's own import, a missing file, the import-all
 * summary with its accompaniment links and combo cards, and the description searches.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DAO.ProductsDAO.ProdutoDAO;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import model.products.Acompanhamentos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import service.Parametros;
import util.FxTeste;

/**
 * The Importações screen as the dashboard loads it, on small import files.
 */
class ImportacoesControllerTest {

    /**
     * Maps each import file name to its rows, without the header line. Where a model's line
     * constructor is shown, the rows follow its field order; for example, mesas.txt is
     * code;description;ativa;livre, so M2 is the table that is not livre.
     */
    static final Map<String, String> ARQUIVOS = Map.ofEntries(
            Map.entry("produtos.txt", "P1;SUCO DE LARANJA;UN;7.5;G1;S1;A;0;1;SUCO\nP2;PIZZA CALABRESA;UN;40.0;G2;S1;A;1;1;CALAB\n"
                    + "P3;PIZZA MUSSARELA;UN;38.0;G2;S1;A;1;1;MUSS\n"),
            Map.entry("grupos.txt", "G1;BEBIDAS\nG2;PIZZAS\n"),
            Map.entry("subgrupos.txt", "G1;S1;SUCOS\nG2;S1;TRADICIONAIS\n"),
            Map.entry("adicionais.txt", "G2;S1;AD1;BACON;3.5\nG2;S1;AD2;CATUPIRY;4.0\n"),
            Map.entry("acompanhamentos.txt", "G2;S1;AC1;KETCHUP;0.0\nG2;S1;AC2;MOSTARDA;0.0\nG1;S1;AC3;GELO;0.0\n"),
            Map.entry("acomprodutos.txt", "P2;AC1;AC3;AC2\n"),
            Map.entry("bairros.txt", "B1;CENTRO;5.0\nB2;JARDIM;7.5\n"),
            Map.entry("pagamentos.txt", "1;DINHEIRO\n2;CARTAO\n"),
            Map.entry("favoritos.txt", "P1;SUCO DE LARANJA;SUCO\n"),
            Map.entry("mesas.txt", "M1;MESA 1;1;1\nM2;MESA 2;1;0\n"),
            Map.entry("pizzatamanhos.txt", "T1;BROTO\nT2;GRANDE\n"),
            Map.entry("bordas.txt", "BD1;CATUPIRY;5.00\n"),
            Map.entry("atendentes.txt", "1;ADMINISTRADOR;ADMIN;SENHA\n2;JOAO;JOAO;123\n"),
            Map.entry("teclado.txt", "K1;OBS;1\n"),
            Map.entry("combos.txt", "x;C1;COMBO LANCHE;25.00;P1;P2\n"),
            Map.entry("pizzacombos.txt", "T2;10.00;GRANDE;P2;P3\n"));

    /**
     * The loader of the screen under test; its namespace maps fx:id values to nodes.
     */
    FXMLLoader tela;

    /** Writes every import file, each with its header line. */
    static void escreveArquivos() throws Exception {
        for (Map.Entry<String, String> arquivo : ARQUIVOS.entrySet()) {
            Path p = Paths.get(Parametros.path_imports(), arquivo.getKey());
            Files.createDirectories(p.getParent());
            // Each file starts with a header line that the counts checked later leave out:
            // produtos.txt has three data rows, and the summary expects Produtos: 3.
            Files.write(p, ("cabecalho\n" + arquivo.getValue()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Returns the loader rather than the root, so callers can reach nodes by fx:id through
     * getNamespace; DashboardControllerTest opens the dashboard the same way.
     */
    static FXMLLoader abre(String view) throws Exception {
        return FxTeste.naFx(() -> {
            FXMLLoader loader = new FXMLLoader(ImportacoesControllerTest.class.getResource(view));
            Parent root = loader.load();
            Stage stage = new Stage();
            stage.setScene(new Scene(root));
            stage.show();
            return loader;
        });
    }

    @BeforeEach
    void abreTela() throws Exception {
        // The files are rewritten before every test because two tests each delete a file and one
        // overwrites grupos.txt.
        escreveArquivos();
        tela = abre("/view/Importacoes.fxml");
    }

    @AfterEach
    void fecha() throws Exception {
        FxTeste.fechaJanelas();
    }

    <T> T no(String id) {
        // The cast is unchecked, so a wrong type fails with ClassCastException where the caller
        // assigns the result; an unknown id gives null.
        return (T) tela.getNamespace().get(id);
    }

    List<String> clica(String botao) throws Exception {
        Button b = no(botao);
        return FxTeste.rodar(b::fire);
    }

    /**
     * Picks the column by its id, not its position, and reads its value for every row.
     * String.valueOf turns an empty cell into the text null, and an unknown column id throws
     * NoSuchElementException.
     */
    List<String> coluna(String tabela, String coluna) throws Exception {
        TableView<?> t = no(tabela);
        return FxTeste.naFx(() -> {
            List<String> valores = new ArrayList<>();
            for (int i = 0; i < t.getItems().size(); i++) {
                valores.add(String.valueOf(t.getColumns().stream()
                        .filter(c -> c.getId().equals(coluna)).findFirst().get().getCellData(i)));
            }
            return valores;
        });
    }

    @Test
    void cadaBotaoImportaSeuArquivoParaSuaTabela() throws Exception {
        // Each row holds a button, a table, a column id and the expected column values, separated
        // by spaces. The values are compared sorted, so row order does not matter; for example,
        // tcMesaLivre reads 1 for M1 and 0 for M2 and sorts to 0 1.
        String[][] casos = {
            {"btnImpProd", "tableProd", "tcCodProd", "P1 P2 P3"},
            {"btnImpGrupo", "tblGrupos", "codigoGrupo", "G1 G2"},
            {"btnImportaSubGrupo", "tblSubGrupos", "descricaoSubGrupo", "SUCOS TRADICIONAIS"},
            {"btnImpAdicionais", "tblAdicionais", "adicionaisID", "AD1 AD2"},
            {"btnImpAcompanhamentos", "tblAcompanhamentos", "acompanhamentosID", "AC1 AC2 AC3"},
            {"btnImportaTaxa", "tblTaxaEntrega", "tcDescTaxa", "CENTRO JARDIM"},
            {"btnImpBorda", "tblBordas", "valorBorda", "5.00"},
            {"btnImpTamanho", "tblTamanhos", "tcDescricaoTamanho", "BROTO GRANDE"},
            {"btnImpMesas", "tblMesas", "tcMesaLivre", "0 1"},
            {"btnImpFP", "tblFP", "codigoFP", "1 2"},
            {"btnImpFavoritos", "tblFavoritos", "descricaoResumidaFavoritos", "SUCO"},
            {"btnImportaUsuarios", "tblUsuarios", "tcLoginUsuario", "ADMIN JOAO"},
            {"btnImpTecla", "tblTeclas", "tcTeclaDescricao", "OBS"},
        };
        for (String[] caso : casos) {
            assertEquals(List.of(), clica(caso[0]), caso[0]);
            assertEquals(List.of(caso[3].split(" ")), coluna(caso[1], caso[2]).stream().sorted().collect(Collectors.toList()), caso[0]);
        }
        // a second import replaces the rows instead of adding to them
        clica("btnImpMesas");
        // mesas.txt has two rows, so appending them again would give four.
        assertEquals(2, coluna("tblMesas", "tcMesaCodigo").size());
        // the products button also re-imports what hangs on the products
        Files.write(Paths.get(Parametros.path_imports(), "grupos.txt"), "cabecalho\nG9;OUTRO\n".getBytes());
        clica("btnImpProd");
        // G1 and G2 from the first import are gone, not kept beside G9.
        assertEquals(List.of("G9"), coluna("tblGrupos", "codigoGrupo"));
    }

    @Test
    void arquivoFaltandoAvisaETelaContinua() throws Exception {
        Files.delete(Paths.get(Parametros.path_imports(), "mesas.txt"));
        // Only one dialog, the read error, is expected and the table stays empty; the teclas
        // import that follows must still work.
        List<String> avisos = clica("btnImpMesas");
        assertEquals(1, avisos.size());
        assertTrue(avisos.get(0).contains("Erro de Leitura"), avisos.toString());
        assertEquals(List.of(), coluna("tblMesas", "tcMesaCodigo"));
        clica("btnImpTecla");
        assertEquals(List.of("K1"), coluna("tblTeclas", "tcTeclaCodigo"));
    }

    @Test
    void importarTudoMostraAsContagensEAssociaAcompanhamentos() throws Exception {
        // a missing file is reported, and the steps after it still run
        Files.delete(Paths.get(Parametros.path_imports(), "favoritos.txt"));
        List<String> dialogos = clica("btnImportaTudo");
        // Exactly two dialogs are expected: first the read error for favoritos.txt, whose text
        // ends with the file name, then the closing notice.
        assertEquals(2, dialogos.size(), dialogos.toString());
        assertTrue(dialogos.get(0).contains("Erro de Leitura|") && dialogos.get(0).endsWith("favoritos.txt"), dialogos.toString());
        assertTrue(dialogos.get(1).contains("Reinicie os Dispositivos"), dialogos.toString());

        TabPane abas = no("tpPrincipal");
        List<String> resumo = FxTeste.naFx(() -> textos((Pane) abas.getTabs().get(0).getContent()));
        // There is one label per count, in this order. Favoritos: 0 comes from the deleted file,
        // and the combo lines give each combo's description, GRANDE and COMBO LANCHE, rather than
        // a number.
        assertEquals(List.of("Produtos: 3", "Adicionais: 2", "Favoritos: 0", "Mesas: 2", "Formas de Pagamento: 2",
                "Taxas de Entrega: 2", "Teclas Especiais: 1", "Grupos: 2", "SubGrupos: 2", "Usuários: 2", "Tamanhos Pizza: 2", "Bordas Pizza: 1",
                "Combo Pizzas: GRANDE", "Combo Diversos: COMBO LANCHE"), resumo);
        assertTrue(((Label) no("lblDataImportacao")).getText().length() > 0);

        // P2 gets the accompaniments of its own group and subgroup; AC3 belongs to another group
        List<String> acompanhamentos = ProdutoDAO.getInstance().getByCodigo("P2").getAcompanhamentos().stream()
                .map(Acompanhamentos::getIdAcompanhamentos).sorted().collect(Collectors.toList());
        assertEquals(List.of("AC1", "AC2"), acompanhamentos);
        // importing the accompaniments again leaves the products they were linked to
        clica("btnImpAcompanhamentos");
        assertEquals(3, ProdutoDAO.getInstance().listar().size());

        // the combo cards show each combo's products when the screen opens again
        tela = abre("/view/Importacoes.fxml");
        // The names follow the codes of each combo row in order: P2 and P3 for the GRANDE pizza
        // combo, and P1 and P2 for COMBO LANCHE.
        assertEquals(List.of("PIZZA CALABRESA", "PIZZA MUSSARELA"), itensDoCartao("gridCombosPizzas"));
        assertEquals(List.of("SUCO DE LARANJA", "PIZZA CALABRESA"), itensDoCartao("gridCombos"));
    }

    List<String> itensDoCartao(String grade) throws Exception {
        GridPane g = no(grade);
        return FxTeste.naFx(() -> {
            // Each combo file has one row, so each grid must hold exactly one card.
            assertEquals(1, g.getChildren().size());
            return textos((Pane) g.getChildren().get(0).lookup("#lprodCombo"));
        });
    }

    /** The texts of the labels that the pane holds. */
    static List<String> textos(Pane p) {
        // Every child must be a Label, or the cast throws ClassCastException.
        return p.getChildren().stream().map(n -> ((Label) n).getText()).collect(Collectors.toList());
    }

    @Test
    void pesquisasFiltramPelaDescricao() throws Exception {
        clica("btnImpProd");
        // The search terms are lower case while the descriptions are upper case, so matching must
        // ignore case and work on substrings: pizza keeps P2 and P3, bac keeps AD1 (BACON) and
        // tard keeps AC2 (MOSTARDA).
        String[][] casos = {
            {"txtPesquisaProd", "btnPesquisar", "tableProd", "tcCodProd", "pizza", "P2 P3"},
            {"txtPesquisaAdicionais", "btnPesquisar12", "tblAdicionais", "adicionaisID", "bac", "AD1"},
            {"txtPesquisaAcompanhamentos", "btnPesquisarAcompanhamentos", "tblAcompanhamentos", "acompanhamentosID", "tard", "AC2"},
        };
        for (String[] caso : casos) {
            TextField campo = no(caso[0]);
            // The text is set first and the button fired in a separate step, so the search reads
            // the field as a user would have left it.
            FxTeste.naFx(() -> {
                campo.setText(caso[4]);
                return null;
            });
            clica(caso[1]);
            assertEquals(List.of(caso[5].split(" ")), coluna(caso[2], caso[3]).stream().sorted().collect(Collectors.toList()), caso[0]);
        }
    }
}
