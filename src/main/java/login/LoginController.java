/*
 * Runs the login window: it reads a user name and password, sends the pair through four cases in
 * validaSenha, and then opens the dashboard, seeds initial records, or raises a usage counter. The
 * counter is the "atual" field of the Resolucoes record with codigo "3840". loadMain lowers it on
 * each normal login and asks for the ResolucoesServicos.senhaDiaMes code once it drops below 1,
 * while the ATIVACAO path adds 30 to it. Enter moves from the user field to the password field to
 * the Entrar button, which then runs validaSenha. xOffset and yOffset are shared by the
 * dashboard's press and drag handlers.
 */
package login;

import DAO.ParameterDAO.ResolucoesDAO;
import DAO.ParameterDAO.UsuariosDAO;

import controller.DashboardController;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import model.parameter.Resolucoes;
import model.parameter.Usuarios;

import service.AtivacaoOnline;
import service.ResolucoesServicos;

import util.AlertMaker;

/**
 * FXML Controller class
 */
public class LoginController implements Initializable {

    @FXML
    private TextField txtUsuarioLogin;
    @FXML
    private PasswordField txtSenhaLogin;
    @FXML
    private Button btnEntrarLogin;
    @FXML
    private Button btnSairLogin;
    @FXML
    Label titleLabel;
    /**
     * Pointer offset inside the dashboard scene, recorded on mouse press in carregarSistema and
     * subtracted on drag so the undecorated window moves with the pointer instead of snapping its
     * corner to it.
     */
    private double xOffset = 0;
    private double yOffset = 0;

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        txtUsuarioLogin.requestFocus();
        // Enter in the user field moves focus to the password field; together with the handlers
        // below, three presses of Enter submit the form.
        go(txtUsuarioLogin, txtSenhaLogin);
        titleLabel.setText("");
        titleLabel.setStyle("-fx-background-color:transparent;-fx-text-fill:white");

        txtSenhaLogin.setOnKeyPressed((KeyEvent evt) -> {
            if (evt.getCode() == KeyCode.ENTER) {
                btnEntrarLogin.requestFocus();           
            }
        });
        // Enter on the focused button runs the same validation as the FXML action entrarSistema;
        // exceptions are only printed.
        btnEntrarLogin.setOnKeyPressed((KeyEvent evt) -> {
            if (evt.getCode() == KeyCode.ENTER) {
                try {
                    validaSenha();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A single click in either field calls limpaLabel, which also empties the password, so the
        // user retypes it after an error.
        txtUsuarioLogin.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent click) {
                if (click.getClickCount() == 1) {
                    try {
                        limpaLabel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        txtSenhaLogin.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent click) {
                if (click.getClickCount() == 1) {
                    try {
                        limpaLabel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Resets the form after a failed attempt: blank password and a status banner with a
     * transparent background and white text, so it shows nothing.
     */
    private void limpaLabel() {

        txtSenhaLogin.setText("");
        titleLabel.setText("");
        titleLabel.setStyle("-fx-background-color:transparent;-fx-text-fill:white");

    }

    /**
     * Empty fields become "000", so the comparisons never see an empty string. The first matching
     * branch wins, so INICIALIZACAO with the fixed code is tested before INICIALIZACAO with the
     * daily code.
     */
    private void validaSenha() throws Exception {

        String user = txtUsuarioLogin.getText().isEmpty() ? "000" : txtUsuarioLogin.getText();
        String pword = txtSenhaLogin.getText().isEmpty() ? "000" : txtSenhaLogin.getText();
        // Both ATIVACAO and the second INICIALIZACAO branch compare the password against this
        // value.
        String validacao = String.valueOf(ResolucoesServicos.senhaDiaMes());
        // The fixed-code branch proceeds only when the online check returns exactly "ativo"; any
        // other status shows two alerts and leaves the login window open.
        if (user.contentEquals("INICIALIZACAO") && pword.contentEquals("63274746")) {
            AtivacaoOnline atv = new AtivacaoOnline();
            String statusAtivacao = atv.verificaAtivacaoOnline();
            System.out.println("status ativacao: " + statusAtivacao);
            if (statusAtivacao.contentEquals("ativo")) {
                // The login window closes first, then the dashboard opens, then the records are
                // seeded, so the seeding alerts appear over the dashboard.
                sairLogin();
                logarInicial();
                gerarDadosIniciais();
            } else {
                AlertMaker.showSimpleAlert("Falha na Conexão com o Servidor", "Verifique a conexão com a Internet");
                AlertMaker.showSimpleAlert("Server offline", "Require Google Authenticator");
                return;
            }

        } else if (user.contentEquals("ATIVACAO") && pword.contentEquals(validacao)) {
            try {
                // Any failure here, such as a missing "3840" record or a non-numeric counter, ends
                // in the manual activation alert.
                incrementarContagem();
            } catch (Exception e) {
                AlertMaker.showSimpleAlert("Falha na Ativação Manual", "Verifique o código digitado");
            }

        } else if (user.contentEquals("INICIALIZACAO") && pword.contentEquals(validacao)) {
            // Same sequence as the fixed-code branch but without the online check; exceptions are
            // swallowed, so a failure here shows no message.
            try {
                sairLogin();
                logarInicial();
                gerarDadosIniciais();
               
            } catch (Exception e) {
               
            }
        } else {
            try {

                // logarNormal catches its own exceptions, so this alert shows only if something
                // escapes it.
                logarNormal();
            } catch (Exception ex) {
                AlertMaker.showSimpleAlert("FALHA NO LOGIN", "VERIFIQUE SE O BANCO DE DADOS ESTA ATIVO");
            }

        }
    }

    /**
     * Input is upper-cased before the comparison, so a stored user or password that is not in
     * upper case can never match. For example, "admin"/"admin" becomes "ADMIN"/"ADMIN", which
     * matches the seeded user.
     */
    private void logarNormal() {
        try {
            String user = txtUsuarioLogin.getText().isEmpty() ? "000" : txtUsuarioLogin.getText().toUpperCase();
            String pword = txtSenhaLogin.getText().isEmpty() ? "000" : txtSenhaLogin.getText().toUpperCase();
            Usuarios u = UsuariosDAO.getInstance().getUsuario(user);
            // If the lookup yields null, u.getUsuario throws and the catch below sets the banner
            // without showing the dialog.
            if (user.contentEquals(u.getUsuario()) && pword.contentEquals(u.getSenha())) {
                sairLogin();
                loadMain(u);
                
                
            } else {
                AlertMaker.showSimpleAlert("Erro", "Dados Incorretos");
                txtSenhaLogin.requestFocus();
                titleLabel.setText("Invalid Credentails");
                titleLabel.setStyle("-fx-background-color:#d32f2f;-fx-text-fill:white");
                txtSenhaLogin.setText("");
            }

        } catch (Exception e) {
            titleLabel.setText("Invalid Credentails");
            titleLabel.setStyle("-fx-background-color:#d32f2f;-fx-text-fill:white");
            txtSenhaLogin.setText("");
        }
    }

    /**
     * Writes two Resolucoes rows, both active with counter "90", and a user whose code, name,
     * login and password are all "ADMIN" with no user type.
     */
    private void gerarDadosIniciais() {

        Resolucoes inicial = new Resolucoes();
        inicial.setAtiva("1");
        inicial.setAtual("90");
        inicial.setCodigo("3840");
        inicial.setPadrao("MAC");
        ResolucoesDAO.getInstance().merge(inicial);

        Resolucoes inicialPC = new Resolucoes();
        inicialPC.setAtiva("1");
        inicialPC.setAtual("90");
        inicialPC.setCodigo("1024");
        inicialPC.setPadrao("PC");
        ResolucoesDAO.getInstance().merge(inicialPC);
        AlertMaker.showSimpleAlert("Sucesso", "Inicialização executada com exito");

        Usuarios usuarioInicial = new Usuarios();
        usuarioInicial.setCodigo("ADMIN");
        usuarioInicial.setNome("ADMIN");
        usuarioInicial.setUsuario("ADMIN");
        usuarioInicial.setSenha("ADMIN");
        usuarioInicial.setTiposUsuarios(null);
        UsuariosDAO.getInstance().merge(usuarioInicial);
        AlertMaker.showSimpleAlert("Sucesso", "Usuario Temporario, execute a importação dos dados");

    }

    /**
     * Opens the dashboard without touching the counter, unlike loadMain.
     */
    private void logarInicial() {
        carregarSistema();
    }

    private void incrementarContagem() {

        Resolucoes resolucaoAtual = ResolucoesDAO.getInstance().getByCodigo("3840");
        String tela = resolucaoAtual.getAtual();
        Integer telaAtual = Integer.parseInt(tela);
        // Parses the same field a second time, so telaAtual and contagem always hold the same
        // number.
        Integer contagem = Integer.parseInt(resolucaoAtual.getAtual());
        // Only counts of 90 or less are raised. For example, 90 becomes 120, and a later ATIVACAO
        // at 120 is refused with the INCONSISTENCIA alert.
        if (contagem <= 90) {
            resolucaoAtual.setAtual(String.valueOf(telaAtual + 30));
            ResolucoesDAO.getInstance().persist(resolucaoAtual);
            AlertMaker.showSimpleAlert("Sucesso", "Ativação executada com exito");
            sairLogin();
        } else {
            AlertMaker.showSimpleAlert("INCONSISTENCIA", "ATIVAÇÃO NÃO NECESSARIA NO PERIODO");

        }

    }

    /**
     * An IOException is only logged; since callers close the login window before calling this, no
     * window remains open in that case.
     */
    private void carregarSistema() {
        try {
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/view/Dashboard.fxml"));
            Parent parent = loader.load();
            Stage stage = new Stage(StageStyle.DECORATED);
            stage.setScene(new Scene(parent));
            stage.setTitle("Hotspot");
            // The style set here replaces the DECORATED style passed to the constructor; it takes
            // effect because it runs before show.
            stage.initStyle(StageStyle.UNDECORATED);
            stage.show();
            // Press records where the pointer sits in the scene; the drag handler then places the
            // stage at the screen position minus that offset.
            parent.setOnMousePressed(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    xOffset = event.getSceneX();
                    yOffset = event.getSceneY();
                }
            });
            parent.setOnMouseDragged(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    stage.setX(event.getScreenX() - xOffset);
                    stage.setY(event.getScreenY() - yOffset);
                }
            });
        } catch (IOException ex) {
            Logger.getLogger(DashboardController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs on each successful normal login and uses up one unit of the "3840" counter.
     */
    public void loadMain(Usuarios u) {

        Resolucoes resolucaoAtual = ResolucoesDAO.getInstance().getByCodigo("3840");
        String tela = resolucaoAtual.getAtual();
        Integer telaAtual = Integer.parseInt(tela);
        // At 0 or below the user must type the daily code; a match adds 90 (0 becomes 90) and
        // persists it without opening the dashboard, and a mismatch leaves the counter unchanged.
        if (telaAtual < 1) {
                       
            String contrasenha = ResolucoesServicos.senhaDiaMes();
            String digitado = AlertMaker.showLabelDialog();
            if (digitado.contentEquals(contrasenha)) {
                resolucaoAtual.setAtual(String.valueOf(telaAtual + 90));
                ResolucoesDAO.getInstance().persist(resolucaoAtual);
                AlertMaker.showSimpleAlert("Sucesso", "Ativação executada com exito");
            }
        } else {
            // From 9 down to 1 a warning shows the remaining count before the decrement; for
            // example, at 5 it shows "5 execuções", stores 4, then opens the dashboard.
            if (telaAtual < 10) {
                AlertMaker.showSimpleAlert("Sistema de bloqueio em " + telaAtual + " execuções", " Inconsistência, Sistema Desligado incorretamente 01710, solicite o codigo de ativação junto ao suporte");
                               
            }
            String redimencionado = String.valueOf(telaAtual - 1);
            resolucaoAtual.setAtual(redimencionado);
            ResolucoesDAO.getInstance().persist(resolucaoAtual);          
            carregarSistema();
        }
    }

    private void go(TextField origem, TextField destino) {
        origem.setOnKeyPressed((KeyEvent event) -> {
            // Only ENTER moves focus; other keys match no case and do nothing.
            switch (event.getCode()) {
                case ENTER:
                    destino.requestFocus();
                    break;
            }
        });

    }

    @FXML
    public void entrarSistema() {
        try {
            validaSenha();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @FXML
    public void sairLogin() {
        // Closes the window holding the Sair button, which is the login stage; success paths call
        // this before the dashboard appears.
        Stage stage = (Stage) btnSairLogin.getScene().getWindow();
        stage.close();

    }

}
