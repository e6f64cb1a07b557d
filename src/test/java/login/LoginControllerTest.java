/*
 * Drives the login screen that Main builds, using FxTeste so that every field change and button
 * press runs on the JavaFX thread and every dialog opened on the way is closed, with its title,
 * header and content recorded. Before each test, abre closes any leftover windows and opens Main
 * on a new stage. It then replaces all stored users with a single CAIXA user and resets Resolucoes
 * row 3840 to an active counter of 90. entra types the credentials and fires the enter button, and
 * janela reports which single non-dialog window remains, so each test checks the alerts, the
 * window and the counter together.
 */
package login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DAO.ParameterDAO.ResolucoesDAO;
import DAO.ParameterDAO.UsuariosDAO;

import application.Main;

import java.util.List;

import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import model.parameter.Resolucoes;
import model.parameter.Usuarios;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import util.FxTeste;

/**
 * The login screen as Main opens it, on a database that holds what a licensed installation has:
 * the Resolucoes row 3840 and one user.
 */
class LoginControllerTest {

    /**
     * Scene of the stage that Main opened in abre. It is replaced before each test, and no looks
     * up every node in it.
     */
    Scene login;

    @BeforeEach
    void abre() throws Exception {
        // Closes stages left open by an earlier test, so janela later sees only the stage opened
        // here.
        FxTeste.fechaJanelas();
        // Main.start has to run on the JavaFX thread, and the scene is read only after start has
        // set it on the stage.
        login = FxTeste.naFx(() -> {
            Stage s = new Stage();
            new Main().start(s);
            return s.getScene();
        });
        // Users are cleared after Main has started, so the test begins with exactly one user
        // whatever the database held before.
        for (Usuarios u : UsuariosDAO.getInstance().listar()) {
            UsuariosDAO.getInstance().remover(u);
        }
        Usuarios u = new Usuarios("CAIXA", "CAIXA", "SENHA");
        UsuariosDAO.getInstance().merge(u);
        // 90 is the value that failed logins must leave unchanged and a good login lowers by one,
        // from 90 to 89.
        contador("90");
    }

    @AfterEach
    void fecha() throws Exception {
        FxTeste.fechaJanelas();
    }

    /**
     * Deletes every Resolucoes row and stores only 3840, active, with the given counter, so listar
     * afterwards returns one row.
     */
    static void contador(String atual) {
        ResolucoesDAO.getInstance().apagaTodasResolucoes();
        Resolucoes r = new Resolucoes();
        r.setCodigo("3840");
        r.setAtiva("1");
        r.setAtual(atual);
        ResolucoesDAO.getInstance().merge(r);
    }

    /**
     * Returns the stored counter as text, which the tests compare as a string such as "89".
     */
    static String contador() {
        return ResolucoesDAO.getInstance().getByCodigo("3840").getAtual();
    }

    <T extends Node> T no(String id) {
        // The cast is unchecked and the caller's expected type decides it. An id that isn't in the
        // scene gives null, not an error here.
        return (T) login.lookup("#" + id);
    }

    List<String> entra(String usuario, String senha, String resposta) throws Exception {
        // The fields are filled on the JavaFX thread and this call waits, so both hold their text
        // before the button fires.
        FxTeste.naFx(() -> {
            ((TextField) no("txtUsuarioLogin")).setText(usuario);
            ((TextField) no("txtSenhaLogin")).setText(senha);
            return null;
        });
        // Fired through rodar, so each dialog the login opens is answered with resposta and its
        // texts are returned in the order the dialogs appeared.
        return FxTeste.rodar(((Button) no("btnEntrarLogin"))::fire, resposta);
    }

    /** The windows left open, dialogs aside: the login screen or the dashboard. */
    String janela() throws Exception {
        // Fails if more than one stage is open, so a login that leaves both screens showing cannot
        // pass.
        List<Stage> janelas = FxTeste.janelas();
        assertTrue(janelas.size() <= 1, janelas.toString());
        if (janelas.isEmpty()) {
            return "nenhuma";
        }
        // The dashboard is recognised by a node with id btnImportacoes. Any other remaining stage
        // is counted as the login screen.
        return janelas.get(0).getScene().getRoot().lookup("#btnImportacoes") != null ? "dashboard" : "login";
    }

    @Test
    void loginAbreODashboardEDescontaUmaExecucao() throws Exception {
        // Lower-case credentials are accepted, no dialog appears, and the counter drops by one.
        assertEquals(List.of(), entra("caixa", "senha", ""));
        assertEquals("dashboard", janela());
        assertEquals("89", contador());
    }

    @Test
    void dadosErradosFicamNaTelaDeLogin() throws Exception {
        // A wrong password shows one error dialog, empties the password field and sets the title
        // label.
        List<String> avisos = entra("CAIXA", "ERRADA", "");
        assertEquals(List.of("Erro|null|Dados Incorretos"), avisos);
        assertEquals("login", janela());
        assertEquals("", ((TextField) no("txtSenhaLogin")).getText());
        assertEquals("Invalid Credentails", ((Label) no("titleLabel")).getText());

        // An unknown user, empty fields, and the two special user names with a wrong password show
        // no dialog but get the same rejection on screen.
        String[][] casos = {{"NINGUEM", "SENHA"}, {"", ""}, {"ATIVACAO", "x"}, {"INICIALIZACAO", "x"}};
        for (String[] caso : casos) {
            // Clicking the password field empties the title label, as checked next, so the label
            // read after each attempt comes from that attempt.
            FxTeste.rodar(() -> clique(no("txtSenhaLogin")));
            assertEquals("", ((Label) no("titleLabel")).getText());
            assertEquals(List.of(), entra(caso[0], caso[1], ""), caso[0]);
            assertEquals("login", janela(), caso[0]);
            assertEquals("Invalid Credentails", ((Label) no("titleLabel")).getText(), caso[0]);
            assertEquals("", ((TextField) no("txtSenhaLogin")).getText(), caso[0]);
        }
        // None of the failed attempts used up an execution.
        assertEquals("90", contador());
    }

    @Test
    void poucasExecucoesAvisamAntesDoDashboard() throws Exception {
        // With 5 executions left, login shows one warning whose title names 5 executions, still
        // opens the dashboard, and leaves 4.
        contador("5");
        List<String> avisos = entra("CAIXA", "SENHA", "");
        assertEquals(1, avisos.size());
        assertTrue(avisos.get(0).startsWith("Sistema de bloqueio em 5 execuções|"), avisos.toString());
        assertEquals("dashboard", janela());
        assertEquals("4", contador());
    }

    @Test
    void semExecucoesPedeOCodigoEUmCodigoErradoNaoAtiva() throws Exception {
        // At 0 the login asks for an activation code and is given 123, which does not activate: no
        // window is left and the counter stays at 0.
        contador("0");
        List<String> avisos = entra("CAIXA", "SENHA", "123");
        assertEquals(List.of("Ativação|Digite o código de ativação|null"), avisos);
        assertEquals("nenhuma", janela());
        assertEquals("0", contador());
    }

    @Test
    void inicializacaoOnlineRecusadaNaoGravaNada() throws Exception {
        // This user and password start an online setup. Two alerts report the failed connection,
        // and afterwards only one Resolucoes row exists and no ADMIN user is stored.
        List<String> avisos = entra("INICIALIZACAO", "63274746", "");
        assertEquals(List.of("Falha na Conexão com o Servidor|null|Verifique a conexão com a Internet",
                "Server offline|null|Require Google Authenticator"), avisos);
        assertEquals("login", janela());
        assertEquals(1, ResolucoesDAO.getInstance().listar().size());
        assertNull(UsuariosDAO.getInstance().getUsuario("ADMIN"));
    }

    @Test
    void enterPassaDeCampoEmCampoEEntra() throws Exception {
        // The fields are filled directly, so only the Enter key presses move the focus.
        FxTeste.naFx(() -> {
            ((TextField) no("txtUsuarioLogin")).setText("CAIXA");
            ((TextField) no("txtSenhaLogin")).setText("SENHA");
            return null;
        });
        // Enter in the user field moves focus to the password field, Enter there moves it to the
        // button, and Enter on the button logs in.
        enter("txtUsuarioLogin");
        assertSame(no("txtSenhaLogin"), login.getFocusOwner());
        enter("txtSenhaLogin");
        assertSame(no("btnEntrarLogin"), login.getFocusOwner());
        enter("btnEntrarLogin");
        assertEquals("dashboard", janela());
    }

    void enter(String id) throws Exception {
        Node n = no(id);
        // A KEY_PRESSED ENTER event with no modifiers is sent straight to the node, whatever
        // currently holds focus.
        FxTeste.rodar(() -> Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ENTER, false, false, false, false)));
    }

    static void clique(Node n) {
        // A synthetic single primary-button click at 0,0, sent straight to the node.
        Event.fireEvent(n, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, true, false, false, null));
    }
}
