/*
 * A button press opens a ControlsFX ProgressDialog tied to a background Task. The Task sleeps
 * through ten two-second steps and reports its message and progress as it goes. The dialog follows
 * that progress, and its pane loads modalStyle.css from this class's package.
 */
package pridavan;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

import org.controlsfx.dialog.ProgressDialog;

public class FXMLDocumentController implements Initializable {

    @FXML
    private Label label;
    Task copyWorker;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }

    @FXML
    private void handleButtonAction(ActionEvent event) {
        copyWorker = createWorker();
        ProgressDialog dialog = new ProgressDialog(copyWorker);
        dialog.setContentText("Files are Uploading");
        dialog.setTitle("Files Uploading");
        dialog.setHeaderText("This is demo");
        dialog.getDialogPane().getStylesheets().add(getClass().getResource("modalStyle.css").toExternalForm());
        // The worker gets its own thread before showAndWait, because showAndWait does not return
        // until the dialog closes.
        new Thread(copyWorker).start();
        dialog.showAndWait();
    }

    // simulated work: ten steps of two seconds each, reporting progress
    public Task createWorker() {
        return new Task() {
            @Override
            protected Object call() throws Exception {
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(2000);
                    updateMessage("2000 milliseconds");
                    // Progress is reported as i+1 of 10, so after the third step it reads 0.3 and
                    // after the last it reads 1.0.
                    updateProgress(i + 1, 10);
                }
                return true;
            }
        };
    }
}
