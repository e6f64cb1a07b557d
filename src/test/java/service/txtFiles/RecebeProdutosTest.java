/*
 * Deletes every stored product and imports a file containing a header, a blank line between rows,
 * and a row whose last field is empty. It then checks that two products are stored and checks
 * their description, price, group and short description.
 */
package service.txtFiles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import DAO.ProductsDAO.ProdutoDAO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import model.products.Produto;

import org.junit.jupiter.api.Test;

class RecebeProdutosTest {

    @Test
    void importaProdutosDoArquivo() throws Exception {
        Path arquivo = Paths.get(RecebeProdutos.ARQUIVO);
        Files.createDirectories(arquivo.getParent());
        // The blank line after P1 must be skipped, and the empty last field of P2 must give an
        // empty short description.
        Files.write(arquivo, ("codigo;descricao;unidade;preco;grupo;subgrupo;ativo;dependente;vendavel;resumida\n"
                + "P1;SUCO DE LARANJA;UN;7.5;G1;S1;A;0;1;SUCO\n\n"
                + "P2;PIZZA CALABRESA;UN;40.0;G2;S1;A;1;1;\n").getBytes("UTF-8"));
        for (Produto p : ProdutoDAO.getInstance().listar()) {
            ProdutoDAO.getInstance().remover(p);
        }

        RecebeProdutos.carregaProduto();

        assertEquals(2, ProdutoDAO.getInstance().listar().size());
        Produto suco = ProdutoDAO.getInstance().getByCodigo("P1");
        assertEquals("SUCO DE LARANJA", suco.getDescricao());
        assertEquals(7.5, suco.getPreco());
        assertEquals("G1", suco.getGrupo());
        assertEquals("", ProdutoDAO.getInstance().getByCodigo("P2").getDescricaoResumida());
    }
}
