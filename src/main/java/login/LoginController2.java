/*
 * Runs a JavaFX login form. Enter moves focus from the user field to the password field and then
 * to the enter button, and pressing Enter on that button or firing the FXML action runs the
 * credential check. The check lists users through the users DAO. When users exist, it accepts
 * either the fixed administrator name with the code from ResolucoesServicos.senhaDiaMes() or a
 * stored user whose name and password match, then closes the login window and opens the dashboard.
 * When no users come back, it still allows that administrator entry plus an activation entry that
 * raises a stored counter by 90. loadMain lowers that counter on each dashboard launch and asks
 * for the generated code once it falls below 1.
 */
package login;

import DAO.ParameterDAO.ResolucoesDAO;
import DAO.ParameterDAO.UsuariosDAO;

import controller.DashboardController;

import java.io.IOException;
import java.net.URL;
import java.util.List;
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
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import model.parameter.Resolucoes;
import model.parameter.Usuarios;

import service.ResolucoesServicos;

import util.AlertMaker;

public class LoginController2 implements Initializable {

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
     * These hold the press point inside the scene, recorded on mouse press and reused while
     * dragging so the dashboard window keeps the same grab point under the cursor.
     */
    private double xOffset = 0;
    private double yOffset = 0;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        txtUsuarioLogin.requestFocus();
        go(txtUsuarioLogin, txtSenhaLogin);
        titleLabel.setText("");
        titleLabel.setStyle(
                "-fx-background-color:transparent;"
                + "-fx-text-fill:white"
        );
        // Enter on the password only moves focus to the button, so logging in from the keyboard
        // takes a second Enter there.
        txtSenhaLogin.setOnKeyPressed((evt) -> {
            if (evt.getCode() == KeyCode.ENTER) {
                btnEntrarLogin.requestFocus();
            }
        });

        btnEntrarLogin.setOnKeyPressed((evt) -> {
            if (evt.getCode() == KeyCode.ENTER) {
                validaSenha();
            }
        });
        txtUsuarioLogin.setOnMouseClicked(new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent click) {
                // A single click clears the password and the banner, so the red error banner from
                // a failed attempt goes away when the user starts again.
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
     * Restores the look set in initialize; the password is cleared even when the click was on the
     * user field.
     */
    private void limpaLabel() {

        txtSenhaLogin.setText("");
        titleLabel.setText("");
        titleLabel.setStyle(
                "-fx-background-color:transparent;"
                + "-fx-text-fill:white"
        );
    }

    /**
     * Any exception not caught inside, including one from listing users, ends in the outer catch
     * with the database alert.
     */
    private void validaSenha() {
        try {

            List<Usuarios> listaTestaBanco = UsuariosDAO.getInstance().listar();
            if (listaTestaBanco != null && !listaTestaBanco.isEmpty()
            ) {
                // The name is upper-cased first, so typing administrador matches ADMINISTRADOR,
                // and a stored username can only match at the comparison below if it is upper
                // case.
                String user = txtUsuarioLogin.getText().toUpperCase();
                // An empty password is replaced by "000" before any comparison.
                String pword = txtSenhaLogin.getText().isEmpty() ? "000" : txtSenhaLogin.getText();
                System.out.println(user);
                if (user.contentEquals("ADMINISTRADOR")
                        && pword.contentEquals(String.valueOf(ResolucoesServicos.senhaDiaMes()))) {

                    Usuarios u = new Usuarios("super", "super", "super");
                    // The login window is closed before the dashboard is built.
                    sairLogin();
                    loadMain(u);
                    return;

                }
                try {
                    // If getUsuario throws or returns null (u.getUsuario() then throws), the catch
                    // below shows the red banner and clears the password. A found user with the
                    // wrong password gets an alert dialog instead.
                    Usuarios u = UsuariosDAO.getInstance().getUsuario(user);
                    if (user.contentEquals(u.getUsuario()) && pword.contentEquals(u.getSenha())) {

                        sairLogin();
                        loadMain(u);

                    } else {
                        AlertMaker.showSimpleAlert("Erro", "Dados Incorretos");
                        txtSenhaLogin.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    titleLabel.setText("Invalid Credentails");
                    titleLabel.setStyle(
                            "-fx-background-color:#d32f2f;"
                            + "-fx-text-fill:white"
                    );
                    txtSenhaLogin.setText("");
                }

            } else {
                // This branch runs when the listing is null or empty: the alert appears first, and
                // the typed values are still checked afterwards.
                AlertMaker.showErrorMessage("Usuário nao encontrado", "Verifique o Servidor de Dados");
                String user = txtUsuarioLogin.getText().toUpperCase();
                String pword = txtSenhaLogin.getText().isEmpty() ? "000" : txtSenhaLogin.getText();
                String validacao = String.valueOf(ResolucoesServicos.senhaDiaMes());
                if (user.contentEquals("ADMINISTRADOR")
                        && pword.contentEquals(validacao)) {

                    Usuarios u = new Usuarios("super", "super", "super");
                    sairLogin();
                    loadMain(u);

                }

                // The activation password is the generated code written twice; if senhaDiaMes
                // gives 42, the expected text is 4242.
                if (user.contentEquals("ATIVACAO")
                        && pword.contentEquals(validacao + validacao)) {

                    //procura resolucao atual
                    Resolucoes resolucaoAtual = ResolucoesDAO.getInstance().getByCodigo("3840");
                    String tela = resolucaoAtual.getAtual();
                    Integer telaAtual = Integer.parseInt(tela);
                    // The counter is stored as text, so it is parsed and rewritten; for example
                    // "5" becomes "95".
                    resolucaoAtual.setAtual(String.valueOf(telaAtual + 90));
                    ResolucoesDAO.getInstance().persist(resolucaoAtual);
                    AlertMaker.showSimpleAlert("Sucesso", "Ativação executada com exito");
                }

                // In this branch the login window closes whether or not either credential matched.
                sairLogin();

            }

        } catch (Exception e) {
            e.printStackTrace();
            AlertMaker.showSimpleAlert("FALHA NO LOGIN", "VERIFIQUE SE O BANCO DE DADOS ESTA ATIVO");
        }

    }

    void loadMain(Usuarios u) {

        // The record fetched by this code holds the remaining launch count as text; a non-numeric
        // value makes parseInt throw back into the caller.
        Resolucoes resolucaoAtual = ResolucoesDAO.getInstance().getByCodigo("3840");
        String tela = resolucaoAtual.getAtual();
        Integer telaAtual = Integer.parseInt(tela);
        System.out.println(telaAtual);
        // When the counter is below 1, no dashboard opens. A correct code adds 90 and persists it,
        // but the user has to log in again to get in.
        if (telaAtual < 1) {
            String contrasenha = String.valueOf(ResolucoesServicos.senhaDiaMes());
            String digitado = AlertMaker.showLabelDialog();
            if (digitado.contentEquals(contrasenha)) {

                System.out.println("entrou");
                resolucaoAtual.setAtual(String.valueOf(telaAtual + 90));
                ResolucoesDAO.getInstance().persist(resolucaoAtual);
                AlertMaker.showSimpleAlert("Sucesso", "Ativação executada com exito");

            }

        } else {
            // Counts from 1 to 9 show a warning with the count. For example, 3 warns, is stored as
            // 2, and the dashboard still opens.
            if (telaAtual < 10) {
            AlertMaker.showSimpleAlert("Sistema de bloqueio em " + telaAtual + " execuções", " Inconsistência, Sistema Desligado incorretamente 01710, solicite o codigo de ativação junto ao suporte");
            }
            // The decrement is persisted before the FXML loads, so a failed load still uses up one
            // launch.
            String redimencionado = String.valueOf(telaAtual - 1);
            resolucaoAtual.setAtual(redimencionado);
            ResolucoesDAO.getInstance().persist(resolucaoAtual);
            try {

                FXMLLoader loader = new FXMLLoader(getClass().getResource("/view/Dashboard.fxml"));
                Parent parent = loader.load();
                Stage stage = new Stage(StageStyle.DECORATED);

                stage.setScene(new Scene(parent));
                stage.setTitle("Hotspot");
                stage.initStyle(StageStyle.UNDECORATED);
                stage.show();

                parent.setOnMousePressed(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        xOffset = event.getSceneX();
                        yOffset = event.getSceneY();
                    }
                });

                //move around here
                parent.setOnMouseDragged(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        // The new window position is the screen pointer minus the offset from the
                        // press, which drags the borderless window with the cursor.
                        stage.setX(event.getScreenX() - xOffset);
                        stage.setY(event.getScreenY() - yOffset);
                    }
                });

            } catch (IOException ex) {
                // Only logged; the login window was already closed by the caller, so no window
                // remains open.
                Logger.getLogger(DashboardController.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Enter in origem moves focus to destino, and other keys are ignored. Since setOnKeyPressed
     * holds a single handler, this replaces any earlier key handler on origem.
     */
    private void go(TextField origem, TextField destino) {
        origem.setOnKeyPressed(event -> {
            switch (event.getCode()) {
                case ENTER:
                    destino.requestFocus();
                    break;
                default:
            }
        });

    }

    @FXML
    public void entrarSistema() {
        validaSenha();
    }

    /**
     * Closes the window that holds the exit button, which is the login window; validaSenha also
     * calls it before loadMain.
     */
    @FXML
    public void sairLogin() {
        Stage stage = (Stage) btnSairLogin.getScene().getWindow();
        stage.close();
    }
}
