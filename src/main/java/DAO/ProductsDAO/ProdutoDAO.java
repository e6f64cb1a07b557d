/*
 * Reads and writes Produto rows through one EntityManager, opened as the sole instance is built,
 * for the persistence unit that Parametros.bancoSelecionado names. getInstance builds that
 * instance on its first call and returns it to every later call. merge and remover each run one
 * change in their own transaction and, on any exception, print it and roll back without telling
 * the caller. listar reads every Produto in a transaction and rethrows runtime failures after
 * rollback, while getByCodigo reads one Produto outside any transaction.
 */
package DAO.ProductsDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.products.Produto;

import service.Parametros;

/**
 * Singleton DAO for Produto sharing one EntityManager across all callers.
 */
public class ProdutoDAO {

	Parametros p = new Parametros();

	String bancoSelecionado = p.bancoSelecionado();

	private static ProdutoDAO instance;

	/**
	 * Must stay below bancoSelecionado, whose unit name is read here.
	 */
	protected EntityManager em = getEntityManager();

	public static ProdutoDAO getInstance() {
		if (instance == null) {
			instance = new ProdutoDAO();
		}
		return instance;
	}

	private ProdutoDAO() {	}

	private EntityManager getEntityManager() {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
		if (em == null) {
			em = emf.createEntityManager();
		}

		return em;
	}

	public void merge(Produto produto){
	    try {
	      em.getTransaction().begin();
	      em.merge(produto);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public void remover(Produto produto){
	    try{
			em.getTransaction().begin();
			// Reloads by codigo, because remove needs a managed instance even when the caller's
			// Produto is detached.
			produto = em.find(Produto.class, produto.getCodigo());
			em.remove(produto);
			em.getTransaction().commit();
		}
		catch (Exception e){
			e.printStackTrace();
			em.getTransaction().rollback();
		}
	  }

    public List<Produto> listar(){
		em.getTransaction().begin();
		try {
			Query consulta = em.createQuery("SELECT Produto FROM Produto produto");
			List<Produto> lista = consulta.getResultList();
			em.getTransaction().commit();
			return lista;
		} catch (RuntimeException e) {
			em.getTransaction().rollback();
			throw e;
		}
	}

    /**
     * Looks a product up by its code, the primary key; returns null when none has it.
     */
    public Produto getByCodigo(String codigo){
		try {
			// Any exception here is printed and becomes null, so a failed lookup looks the same as
			// a code that no row has.
			return em.find(Produto.class, codigo);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
