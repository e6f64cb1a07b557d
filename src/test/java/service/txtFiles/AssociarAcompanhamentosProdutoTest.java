/*
 * Checks that two command-line tools, AssociarAcompanhamentosProduto and TesteAcompArquivo, link a
 * product only to the accompaniments of its own group. The accompaniment and link files are
 * written once. Then, for each tool, the products and accompaniments are loaded again, the tool's
 * main runs, and the product-accompaniment join is queried directly through JPA.
 */
package service.txtFiles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import DAO.ProductsDAO.AcompanhamentosDAO;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import model.products.Acompanhamentos;

import org.junit.jupiter.api.Test;

import service.Parametros;

import tests.TesteAcompArquivo;

/**
 * Both command-line tools that link products to accompaniments from acomprodutos.txt.
 */
class AssociarAcompanhamentosProdutoTest {

    @Test
    void ligaSoAcompanhamentosDoGrupoDoProduto() throws Exception {
        Files.createDirectories(Paths.get(Parametros.path_imports()));
        // AC1 and AC2 belong to group G2, and AC3 to G1.
        Files.write(Paths.get(RecebeAcompanhamentos.path_imports + RecebeAcompanhamentos.ARQUIVO),
                "cabecalho\nG2;S1;AC1;KETCHUP;0.0\nG2;S1;AC2;MOSTARDA;0.0\nG1;S1;AC3;GELO;0.0\n".getBytes());
        // P2 lists AC1, AC3 and AC2, while P9 is absent from the products file.
        Files.write(Paths.get(AssociarAcompanhamentosProduto.ARQUIVO), "cabecalho\nP2;AC1;AC3;AC2\nP9;AC1\n".getBytes());
        EntityManager em = Persistence.createEntityManagerFactory(new Parametros().bancoSelecionado()).createEntityManager();

        for (Runnable ferramenta : List.<Runnable>of(() -> AssociarAcompanhamentosProduto.main(new String[0]),
                () -> TesteAcompArquivo.main(new String[0]))) {
            Files.write(Paths.get(RecebeProdutos.ARQUIVO), ("cabecalho\nP1;SUCO;UN;7.5;G1;S1;A;0;1;SUCO\n"
                    + "P2;PIZZA;UN;40.0;G2;S1;A;1;1;PIZZA\n").getBytes());
            RecebeProdutos.carregaProduto();
            for (Acompanhamentos a : AcompanhamentosDAO.getInstance().listar()) {
                AcompanhamentosDAO.getInstance().remover(a);
            }
            RecebeAcompanhamentos.carregaAcompanhamentos();

            ferramenta.run();

            // Clearing the manager drops the entities it had cached, so the query reads the links
            // the tool has just stored.
            em.clear();
            // P2, in group G2, ends up with AC1 and AC2. AC3 is left out because it belongs to G1,
            // even though the file lists it.
            assertEquals(List.of("AC1", "AC2"), em.createQuery("SELECT a.idAcompanhamentos FROM Produto p JOIN p.acompanhamentos a"
                    + " WHERE p.codigo = :codigo ORDER BY a.idAcompanhamentos").setParameter("codigo", "P2").getResultList());
        }
    }
}
