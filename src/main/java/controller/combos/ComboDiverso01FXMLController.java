/*
 * Fills one combo card from a ComboDiversos01: the description label, a price label prefixed with
 * "R$", then one small Cambria label for each item whose code ProdutoDAO resolves to a product.
 * setData writes to the injected labels and VBox, so it must run only after FXML loading has
 * injected them.
 */
package controller.combos;

import DAO.ProductsDAO.ProdutoDAO;

import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

import model.combos.ComboDiversos01;
import model.combos.ProdutosComboDiversos01;
import model.products.Produto;

public class ComboDiverso01FXMLController {

    @FXML
    private Label lblDescricao;

    @FXML
    private Label lblValor;

    private ComboDiversos01 combo;

    @FXML
    private VBox lprodCombo;

    @FXML
    private ImageView image;

    public void setData(ComboDiversos01 combo) {
        this.combo = combo;
        lblDescricao.setText(combo.getDescricaoCombo());
        lblValor.setText(new StringBuilder("R$").append(combo.getValorCombo()).toString());
        List<ProdutosComboDiversos01> lp = combo.getListaItensCombo();

        for (ProdutosComboDiversos01 itemC : lp) {
            Produto pa = ProdutoDAO.getInstance().getByCodigo(itemC.getCodigo());
            // An item whose code finds no product adds no label.
            if (pa != null) {
                Label itemAtual = new Label(pa.getDescricao());
                itemAtual.setFont(new Font("Cambria", 10));
                lprodCombo.getChildren().add(itemAtual);
            }
            // The style is set again on every pass; with an empty item list it is never applied.
            lprodCombo.setStyle("-fx-background-color:#d9d9d9;\r\n" + "-fx-background-radius:20;");
        }
    }
}
