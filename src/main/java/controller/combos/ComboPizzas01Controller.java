/*
 * Fills one pizza-combo card from a ComboPizza01. The title is "Combo Pizza " plus the size
 * description, and the price line shows the extra amount. Each item code is looked up through
 * ProdutoDAO and gets one small Cambria label. setData needs the FXML-injected labels and VBox to
 * be in place before it runs.
 */
package controller.combos;

import DAO.ProductsDAO.ProdutoDAO;

import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

import model.combos.ComboPizza01;
import model.combos.ProdutosComboPizza01;
import model.products.Produto;

public class ComboPizzas01Controller {

    @FXML
    private Label lblDescricao;

    @FXML
    private Label lblValor;

    private ComboPizza01 combo;

    @FXML
    private VBox lprodCombo;

    @FXML
    private ImageView image;

    public void setData(ComboPizza01 combo) {
        this.combo = combo;
        lblDescricao.setText(new StringBuilder("Combo Pizza ").append(combo.getDescricaoTamanho()).toString());
        // For example, a valorAdicionar of "5.00" shows "por + R$5.00".
        lblValor.setText(new StringBuilder("por + R$").append(combo.getValorAdicionar()).toString());
        List<ProdutosComboPizza01> lp = combo.getListaItensCombo();

        for (ProdutosComboPizza01 itemC : lp) {
            Produto pa = ProdutoDAO.getInstance().getByCodigo(itemC.getCodigo());
            if (pa != null) {
                Label itemAtual = new Label(pa.getDescricao());
                itemAtual.setFont(new Font("Cambria", 10));
                lprodCombo.getChildren().add(itemAtual);
            }
            // The background is a half-transparent green, and it is only applied once the loop has
            // at least one item.
            lprodCombo.setStyle("-fx-background-color:rgba(0,146,70,0.5);\r\n" + "-fx-background-radius:20;");
        }
    }
}
