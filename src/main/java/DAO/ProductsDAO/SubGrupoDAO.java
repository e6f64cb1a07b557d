/*
 * Data access for SubGrupo entities, sharing one JPA EntityManager through a lazily created
 * singleton whose manager comes from the persistence unit named by Parametros. The write methods
 * commit in their own transaction and, on error, print, roll back and return without signalling
 * the caller. The two list queries also run in a transaction but rethrow after rolling back, and
 * listarPorIdGrupo narrows the rows to one group id.
 */
package DAO.ProductsDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.products.SubGrupo;

import service.Parametros;

public class SubGrupoDAO {
	
	Parametros p = new Parametros();
	
	String bancoSelecionado = p.bancoSelecionado();
	 
	private static SubGrupoDAO instance;

	/**
	 * Placed after bancoSelecionado because initializers run in order and the factory needs that
	 * unit name.
	 */
	protected EntityManager em = getEntityManager();

	public static SubGrupoDAO getInstance() {
		if (instance == null) {
			instance = new SubGrupoDAO();
		}
		return instance;
	}

	private SubGrupoDAO() {	}

	private EntityManager getEntityManager() {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
		if (em == null) {
			em = emf.createEntityManager();
		}

		return em;
	}
	public void merge(SubGrupo subGrupo){
	    try {
	      em.getTransaction().begin();
	      em.merge(subGrupo);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public void persist(SubGrupo subGrupo){
	    try{
	      em.getTransaction().begin();
	      em.persist(subGrupo);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public List<SubGrupo> findAll(){
	    return em.createQuery("FROM " + SubGrupo.class.getName()).getResultList();
	  }

	  public void remover(SubGrupo subGrupo){
	    try{
			em.getTransaction().begin();
			// Replaces the caller's instance with the managed one loaded by id. An unknown id
			// leaves null, remove throws and the transaction is rolled back.
			subGrupo = em.find(SubGrupo.class, subGrupo.getId());
			em.remove(subGrupo);
			em.getTransaction().commit();
		}
		catch (Exception e){
			e.printStackTrace();
			em.getTransaction().rollback();
		}
	  }
    public List<SubGrupo> listar(){
		em.getTransaction().begin();
		try {
			Query consulta = em.createQuery("SELECT SubGrupo FROM SubGrupo subGrupo");
			List<SubGrupo> lista = consulta.getResultList();
			em.getTransaction().commit();
			return lista;
		} catch (RuntimeException e) {
			em.getTransaction().rollback();
			throw e;
		}
	}
    /**
     * Filters by idGrupo compared as a string; no match yields an empty list, and a query error
     * rolls the transaction back.
     */
    public List<SubGrupo> listarPorIdGrupo(String idgrupo) {
		// begin sits outside the try, so a failure to begin propagates without a rollback attempt.
		em.getTransaction().begin();
		try {

			Query consulta = em
					.createQuery("SELECT s FROM SubGrupo s Where s.idGrupo= :idGrupo")
					.setParameter("idGrupo", idgrupo);
			List<SubGrupo> lista = consulta.getResultList();
			em.getTransaction().commit();
			return lista;
		} catch (RuntimeException e) {
			em.getTransaction().rollback();
			throw e;
		}

	}
}
