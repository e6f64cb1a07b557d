/*
 * Drives a progress bar and a progress indicator from an Item's quantity, which the plus and minus
 * buttons change by 0.1. Once quantity first changes, both controls stay bound to it.
 */
package util.progressBar;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.ProgressIndicator;

public class ProgressBarController implements Initializable {

    @FXML
    private ProgressBar pbQuantity;

    @FXML
    private ProgressIndicator piQuantity;

    @FXML
    private Button btnPlus;

    @FXML
    private Button btnMinus;

    private Item item = new Item() ;

    @FXML
    void handlePlusButtonAction(ActionEvent event) {
    	// The quantity is not clamped, so repeated presses can move it outside 0 to 1.
    	item.setQuantity(item.getQuantity() + 0.1);
    }
    
    @FXML
    void handlePlusMinusAction(ActionEvent event) {
    	item.setQuantity(item.getQuantity() - 0.1);
    }
    
    
    
    @Override
    public void initialize(URL location, ResourceBundle resources) {
    	item.setQuantity(0.) ;
    	
    	/*
    	 * setando valores nas barras de progresso a partir de listener da QUANTITY DO ITEM*/
    	item.quantityProperty().addListener(new ChangeListener<Object>() {
			@Override
			public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) {
				// This runs on every change, but binding again replaces the earlier binding, so
				// only one binding stays in place.
				pbQuantity.progressProperty().bind(item.quantityProperty());
				piQuantity.progressProperty().bind(item.quantityProperty());
			}
		});
    	
    	// This moves the quantity from 0 to -0.1 and back, so the listener fires and both bindings
    	// exist before any button is pressed, and both controls start empty.
    	item.setQuantity(item.getQuantity() - 0.1);
    	item.setQuantity(0.);
    }
}
