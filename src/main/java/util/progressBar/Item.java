/*
 * Keeps the quantity in a DoubleProperty, so getQuantity and setQuantity work on the same value
 * that a bound control observes through quantityProperty.
 */
package util.progressBar;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Holds the quantity that the progress bar screen shows.
 */
public class Item {

    private final DoubleProperty quantity = new SimpleDoubleProperty();

    public double getQuantity() {
        return quantity.get();
    }

    public void setQuantity(double quantity) {
        this.quantity.set(quantity);
    }

    public DoubleProperty quantityProperty() {
        return quantity;
    }
}
