/*
 * Writes a products file made of a header and two rows, deletes every stored Produto through
 * ProdutoDAO, loads the file with RecebeProdutos.carregaProduto and runs GeraVendavel.main. It
 * then expects both stored rows to have vendavel "1".
 */
package brideTo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import DAO.ProductsDAO.ProdutoDAO;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.persistence.Persistence;

import model.products.Produto;

import org.junit.jupiter.api.Test;

import service.Parametros;
import service.txtFiles.RecebeProdutos;

class GeraVendavelTest {

    @Test
    void marcaTodoProdutoComoVendavel() throws Exception {
        Files.createDirectories(Paths.get(Parametros.path_imports()));
        Files.write(Paths.get(RecebeProdutos.ARQUIVO), ("cabecalho\nP1;SUCO;UN;7.5;G1;S1;A;0;0;SUCO\n"
                + "P2;PIZZA;UN;40.0;G2;S1;A;1;0;PIZZA\n").getBytes());
        for (Produto p : ProdutoDAO.getInstance().listar()) {
            ProdutoDAO.getInstance().remover(p);
        }
        RecebeProdutos.carregaProduto();

        GeraVendavel.main(new String[0]);

        // A new EntityManager starts with an empty persistence context, so the values come from
        // the database and not from objects that ProdutoDAO's manager holds.
        List<?> vendaveis = Persistence.createEntityManagerFactory(new Parametros().bancoSelecionado())
                .createEntityManager().createQuery("SELECT p.vendavel FROM Produto p").getResultList();
        assertEquals(List.of("1", "1"), vendaveis);
    }
}
