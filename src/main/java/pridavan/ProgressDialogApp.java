/*
 * Shows one window whose scene is loaded from FXMLDocument.fxml, looked up relative to this
 * class's package; a failing load makes start throw IOException.
 */
package pridavan;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the progress dialog screen.
 */
public class ProgressDialogApp extends Application {

    @Override
    public void start(Stage stage) throws IOException {
        stage.setScene(new Scene(FXMLLoader.load(getClass().getResource("FXMLDocument.fxml"))));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
