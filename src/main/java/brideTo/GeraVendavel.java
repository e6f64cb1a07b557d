/*
 * A standalone utility: it loads every product through ProdutoDAO, sets each one's vendavel flag
 * to "1", merges them back one at a time and prints each.
 */
package brideTo;

import DAO.ProductsDAO.ProdutoDAO;

import java.util.List;

import model.products.Produto;

public class GeraVendavel {

    public static void main(String[] args) {
        geraVendavel();
    }

    private static void geraVendavel() {
        List<Produto> listaProdutos = ProdutoDAO.getInstance().listar();
        for (Produto p : listaProdutos) {
            p.setVendavel("1");
            ProdutoDAO.getInstance().merge(p);
            System.out.println(p);
        }
    }

}
