package util;

import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextInputDialog;

/**
 * Modal dialogs of the screens; each one waits until the user closes it.
 */
public class AlertMaker {

    public static void showSimpleAlert(String title, String content) {
        mostra(Alert.AlertType.INFORMATION, title, null, content);
    }

    public static void showErrorMessage(String title, String content) {
        mostra(Alert.AlertType.ERROR, title, null, content);
    }

    /**
     * Asks for a code and returns what was typed, or an empty text when the dialog is cancelled.
     */
    public static String showLabelDialog() {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("Ativação");
        dialog.setHeaderText("Digite o código de ativação");
        return dialog.showAndWait().orElse("");
    }

    /**
     * Returns whether OK was chosen.
     */
    public static boolean showConfirmAlertBoolean(String title, String header, String content) {
        return mostra(Alert.AlertType.CONFIRMATION, title, header, content).orElse(null) == ButtonType.OK;
    }

    private static Optional<ButtonType> mostra(Alert.AlertType tipo, String title, String header, String content) {
        Alert alert = new Alert(tipo);
        alert.setTitle(title);
        alert.setHeaderText(header);
        alert.setContentText(content);
        return alert.showAndWait();
    }
}
