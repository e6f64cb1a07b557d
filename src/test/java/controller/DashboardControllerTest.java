/*
 * Opens the dashboard through ImportacoesControllerTest.abre and fires its menu buttons. After
 * each one it checks which pane is on top of the central StackPane, the status text and the status
 * bar colour. The first test also starts Main, because the sales button is expected to replace
 * that main window's login scene with one whose first label reads Delivery. The second test fires
 * a click at the minimise icon and expects the icon's window to be iconified.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.Main;

import javafx.event.Event;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import util.FxTeste;

class DashboardControllerTest {

    @AfterEach
    void fecha() throws Exception {
        FxTeste.fechaJanelas();
    }

    @Test
    void menuLevantaPainelEVendasAbreDelivery() throws Exception {
        Stage principal = FxTeste.naFx(() -> {
            Stage s = new Stage();
            new Main().start(s);
            return s;
        });
        FXMLLoader dashboard = ImportacoesControllerTest.abre("/view/Dashboard.fxml");
        StackPane centro = (StackPane) dashboard.getNamespace().get("mainPane");
        Label status = (Label) dashboard.getNamespace().get("lblStatus");
        // the imports screen is loaded into its pane and raised at the start
        assertEquals(dashboard.getNamespace().get("pnImportacoes"), topo(centro));
        assertTrue(((Pane) topo(centro)).getChildren().get(0).lookup("#tableProd") != null);

        // Each row holds a button, the pane expected on top after it is fired, and the status
        // text; the last row leads back to the imports pane.
        String[][] casos = {
            {"btnPedidos", "pnPedidosOnline", "Pedidos Online"},
            {"btnTablet", "pnTablet", "Pedidos Tablet"},
            {"btnConfiguracoes", "pnConfigurações", "Configurações do Sistema"},
            {"btnUsuarios", "pnUsuarios", "Gerenciador de Usuários"},
            {"btnImportacoes", "pnImportacoes", "Dados para Comanda Mobile"},
        };
        for (String[] caso : casos) {
            // The colour is sampled before every click, so each click must change it relative to
            // the previous step, not only relative to the start.
            String cor = fundo(dashboard);
            FxTeste.rodar(((Button) dashboard.getNamespace().get(caso[0]))::fire);
            assertEquals(dashboard.getNamespace().get(caso[1]), topo(centro), caso[0]);
            assertEquals(caso[2], status.getText());
            assertNotEquals(cor, fundo(dashboard), caso[0]);
        }
        FxTeste.rodar(((Button) dashboard.getNamespace().get("btnvoltar"))::fire);
        assertEquals("Importações de Tabelas", status.getText());
        // Index 0 of a StackPane is the bottom of its stack, so this checks where paneVendas sits,
        // not what is visible.
        assertEquals(dashboard.getNamespace().get("paneVendas"), FxTeste.naFx(() -> centro.getChildren().get(0)));

        FxTeste.rodar(((Button) dashboard.getNamespace().get("btnVendas"))::fire);
        assertTrue(principal.isShowing());
        assertTrue(principal.getScene().getRoot().lookup("#txtUsuarioLogin") == null);
        assertEquals("Delivery", ((Label) principal.getScene().getRoot().lookup(".label")).getText());
    }

    @Test
    void iconeMinimizaAJanela() throws Exception {
        FXMLLoader dashboard = ImportacoesControllerTest.abre("/view/Dashboard.fxml");
        Node icone = (Node) dashboard.getNamespace().get("btnMinimaze");
        // A one-click primary-button event is built by hand and fired straight at the icon node,
        // so no real mouse input is needed.
        FxTeste.rodar(() -> Event.fireEvent(icone, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null)));
        assertTrue(((Stage) icone.getScene().getWindow()).isIconified());
    }

    /**
     * The last child of a StackPane is drawn over the others, so it is the pane on show.
     */
    static Node topo(StackPane p) throws Exception {
        return FxTeste.naFx(() -> p.getChildren().get(p.getChildren().size() - 1));
    }

    static String fundo(FXMLLoader dashboard) {
        return String.valueOf(((Pane) dashboard.getNamespace().get("pnlStatus")).getBackground().getFills().get(0).getFill());
    }
}
