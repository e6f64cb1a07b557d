/*
 * JavaFX controller for the main dashboard: on load it embeds the Importacoes view into its panel.
 * Each menu button then relabels and recolours the status bar and raises the matching panel. The
 * sales button instead asks Main to switch to the delivery screen, and the back button pushes the
 * sales pane behind the others. Window controls close the application or iconify the stage.
 */
package controller;

import application.Main;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIconView;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class DashboardController implements Initializable {
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		try {
			// Runs once after FXML injection, so pnImportacoes is already set. A load failure is
			// only printed, and the dashboard opens without that view.
			iniciaStageImportacoes();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@FXML
	private Pane pnlStatus;

	@FXML
	private StackPane mainPane;

	@FXML
	private Button btnImporta;

	@FXML
	private Button btnImportacoes;

	@FXML
	private Button btnPedidos;

	@FXML
	private Button btnTablet;

	@FXML
	private Button btnConfiguracoes;
	@FXML
	private Button btnUsuarios;

	@FXML
	private Button btnvoltar;

	@FXML
	private Button btnVendas;

	@FXML
	private Label lblStatus;

	@FXML
	private FontAwesomeIconView lblFechar;

	@FXML
	private FontAwesomeIconView btnClose;

	@FXML
	private FontAwesomeIconView btnMin;

	@FXML
	private FontAwesomeIconView btnMinimaze;

	@FXML
	private GridPane pnPedidosOnline;

	@FXML
	private GridPane pnTablet;

	@FXML
	private GridPane pnConfigurações;
	
	@FXML
	private GridPane pnUsuarios;

	@FXML
	private GridPane pnImportacoes;

	@FXML
	private HBox hboxFormulario;

	@FXML
	private GridPane gridFormulario;

	@FXML
	private Pane paneVendas;

	@FXML
	private void handleClose(MouseEvent event) {
		// System.exit ends the whole JVM with status 0, not just this window.
		if (event.getSource() == btnClose) {
			System.exit(0);
		}
	}

	@FXML
	public void handleMin(MouseEvent event) {
		System.out.println("minimizando");
		// The stage is found through btnMinimaze's scene, so that icon must be attached to a shown
		// scene whenever this handler fires.
		Stage stage = (Stage) btnMinimaze.getScene().getWindow();
		stage.setIconified(true);

	}

	@FXML
	public void handleClicks(ActionEvent event) {
		// Sources are compared by reference against the injected buttons, and a source matching
		// none of them changes nothing.
		if (event.getSource() == btnImportacoes) {
			lblStatus.setText("Dados para Comanda Mobile");
			pnlStatus.setBackground(
					new Background(new BackgroundFill(Color.rgb(113, 86, 221), CornerRadii.EMPTY, Insets.EMPTY)));
			// toFront moves the panel to the end of its parent's child list, so it is drawn above
			// its siblings.
			pnImportacoes.toFront();
		} else if (event.getSource() == btnPedidos) {
			lblStatus.setText("Pedidos Online");
			pnlStatus.setBackground(
					new Background(new BackgroundFill(Color.rgb(43, 63, 99), CornerRadii.EMPTY, Insets.EMPTY)));
			pnPedidosOnline.toFront();
		} else if (event.getSource() == btnTablet) {
			lblStatus.setText("Pedidos Tablet");
			pnlStatus.setBackground(
					new Background(new BackgroundFill(Color.rgb(99, 43, 63), CornerRadii.EMPTY, Insets.EMPTY)));
			pnTablet.toFront();
		} else if (event.getSource() == btnConfiguracoes) {
			lblStatus.setText("Configurações do Sistema");
			pnlStatus.setBackground(
					new Background(new BackgroundFill(Color.rgb(108, 91, 108), CornerRadii.EMPTY, Insets.EMPTY)));
			pnConfigurações.toFront();

		} else if (event.getSource() == btnUsuarios) {
			lblStatus.setText("Gerenciador de Usuários");
			pnlStatus.setBackground(
					new Background(new BackgroundFill(Color.rgb(63,99,63), CornerRadii.EMPTY, Insets.EMPTY)));
			pnUsuarios.toFront();

		} else if (event.getSource() == btnVendas) {
			Main.changeScreen("delivery");

		} else if (event.getSource() == btnvoltar) {
			lblStatus.setText("Importações de Tabelas");
			pnlStatus.setBackground(
					new Background(new BackgroundFill(Color.rgb(113, 86, 221), CornerRadii.EMPTY, Insets.EMPTY)));
			// Sends paneVendas to the back and restores the same status colour that btnImportacoes
			// uses.
			paneVendas.toBack();
		}

	}

	public void iniciaStageImportacoes() throws IOException {
		FXMLLoader loader = new FXMLLoader();
		loader.setLocation(ImportacoesController.class.getResource("/view/Importacoes.fxml"));

		StackPane stKImportacoes = loader.load();
		// setAll replaces any earlier children, so loading the view again does not stack copies.
		pnImportacoes.getChildren().setAll(stKImportacoes);
		pnImportacoes.toFront();

	}

}
