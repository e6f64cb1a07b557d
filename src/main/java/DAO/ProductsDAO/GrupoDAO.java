/*
 * Reads and writes Grupo rows through one EntityManager, opened as the sole instance is built, for
 * the persistence unit that Parametros.bancoSelecionado names. getInstance builds that instance on
 * its first call and returns it to every later call. merge and remover each run one change in a
 * transaction of their own; on any exception they print it and roll back, and the caller gets no
 * signal. listar reads every Grupo in a transaction and rethrows runtime failures after rolling
 * back.
 */
package DAO.ProductsDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.products.Grupo;

import service.Parametros;

/**
 * Singleton DAO for Grupo sharing one EntityManager across all callers.
 */
public class GrupoDAO {

	Parametros p = new Parametros();

	String bancoSelecionado = p.bancoSelecionado();

	private static GrupoDAO instance;

	/**
	 * Must stay below bancoSelecionado, whose unit name is read here.
	 */
	protected EntityManager em = getEntityManager();

	public static GrupoDAO getInstance() {
		if (instance == null) {
			instance = new GrupoDAO();
		}
		return instance;
	}

	private GrupoDAO() {	}

	private EntityManager getEntityManager() {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
		if (em == null) {
			em = emf.createEntityManager();
		}

		return em;
	}

	public void merge(Grupo grupo){
	    try {
	      em.getTransaction().begin();
	      em.merge(grupo);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public void remover(Grupo grupo){
	    try{
			em.getTransaction().begin();
			// Reloads the group by id, because remove needs a managed instance and the caller's
			// object may be detached.
			grupo = em.find(Grupo.class, grupo.getId());
			em.remove(grupo);
			em.getTransaction().commit();
		}
		catch (Exception e){
			e.printStackTrace();
			em.getTransaction().rollback();
		}
	  }

    public List<Grupo> listar(){
		em.getTransaction().begin();
		try {
			Query consulta = em.createQuery("SELECT Grupo FROM Grupo grupo");
			List<Grupo> lista = consulta.getResultList();
			em.getTransaction().commit();
			return lista;
		} catch (RuntimeException e) {
			em.getTransaction().rollback();
			throw e;
		}
	}
}
