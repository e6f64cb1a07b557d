package application;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the back office on the login screen. The main window is kept so that another screen can
 * take its place later.
 */
public class Main extends Application {

    private static Stage stage;

    @Override
    public void start(Stage primaryStage) throws IOException {
        stage = primaryStage;
        stage.setTitle("Hotspot");
        stage.setScene(new Scene(FXMLLoader.load(Main.class.getResource("/view/Login.fxml"))));
        stage.show();
    }

    /**
     * Shows the screen /view/{tela}.fxml in the main window.
     */
    public static void changeScreen(String tela) {
        try {
            Parent root = FXMLLoader.load(Main.class.getResource("/view/" + tela + ".fxml"));
            stage.setScene(new Scene(root));
            stage.show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        launch(args);
    }
}
