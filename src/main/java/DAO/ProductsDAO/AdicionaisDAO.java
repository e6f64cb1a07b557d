/*
 * Data access for Adicionais entities through one JPA EntityManager held by a lazily created
 * singleton, built from the persistence unit name Parametros returns. merge, persist and remover
 * each run in their own transaction and swallow failures after printing and rolling back. listar
 * rethrows, and getById_add returns null when the row is absent or the lookup fails.
 */
package DAO.ProductsDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.products.Adicionais;

import service.Parametros;

public class AdicionaisDAO {
	
	Parametros p = new Parametros();
	
	String bancoSelecionado = p.bancoSelecionado();
	 
	private static AdicionaisDAO instance;

	/**
	 * Must follow bancoSelecionado, since field initializers run top to bottom and
	 * getEntityManager reads that name.
	 */
	protected EntityManager em = getEntityManager();

	public static AdicionaisDAO getInstance() {
		if (instance == null) {
			instance = new AdicionaisDAO();
		}
		return instance;
	}

	private AdicionaisDAO() {	}

	private EntityManager getEntityManager() {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
		if (em == null) {
			em = emf.createEntityManager();
		}

		return em;
	}
	public void merge(Adicionais adicionais){
	    try {
	      em.getTransaction().begin();
	      em.merge(adicionais);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public void persist(Adicionais adicionais){
	    try{
	      em.getTransaction().begin();
	      em.persist(adicionais);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public List<Adicionais> findAll(){
	    return em.createQuery("FROM " + Adicionais.class.getName()).getResultList();
	  }

	  public void remover(Adicionais adicionais){
	    try{
			em.getTransaction().begin();
			// Looks the entity up again by id so the manager removes a managed instance; the
			// caller's object is replaced. A missing id makes remove throw on null, which rolls
			// the transaction back.
			adicionais = em.find(Adicionais.class, adicionais.getid_add());
			em.remove(adicionais);
			em.getTransaction().commit();
		}
		catch (Exception e){
			e.printStackTrace();
			em.getTransaction().rollback();
		}
	  }
    /**
     * Begins and commits around a read; an exception from the query rolls the transaction back.
     */
    public List<Adicionais> listar(){
		em.getTransaction().begin();
		try {
			Query consulta = em.createQuery("SELECT Adicionais FROM Adicionais adicionais");
			List<Adicionais> lista = consulta.getResultList();
			em.getTransaction().commit();
			return lista;
		} catch (RuntimeException e) {
			em.getTransaction().rollback();
			throw e;
		}
	}
    
    /**
     * find returns null when no row has this id, so callers must check the result.
     */
    public Adicionais getById_add(int id_add){
		Adicionais adicionais;  
		try{
			adicionais=em.find(Adicionais.class,id_add);
		}
		catch(Exception ex){
			ex.printStackTrace();
			adicionais=null;
		}
		return adicionais;
	}
}
