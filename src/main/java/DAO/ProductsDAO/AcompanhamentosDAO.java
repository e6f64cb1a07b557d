/*
 * Data access for Acompanhamentos entities through one JPA EntityManager held by a lazily created
 * singleton. Field initializers read the persistence unit name from Parametros and then build the
 * manager from it, and every later call reuses that manager. Writes (merge, persist, remover) wrap
 * the operation in a transaction; on failure they print the error, roll back and return normally.
 * listar rethrows after rolling back, and the two lookups return null instead.
 */
package DAO.ProductsDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.products.Acompanhamentos;
import model.products.Produto;

import service.Parametros;

public class AcompanhamentosDAO {
	
	Parametros p = new Parametros();
	
	String bancoSelecionado = p.bancoSelecionado();
	 
	private static AcompanhamentosDAO instance;

	/**
	 * Initializers run in declaration order, so this must stay below bancoSelecionado; moved above
	 * it, the factory would be created with a null unit name. em is still null at this point, so
	 * getEntityManager opens a new manager here.
	 */
	protected EntityManager em = getEntityManager();

	public static AcompanhamentosDAO getInstance() {
		if (instance == null) {
			instance = new AcompanhamentosDAO();
		}
		return instance;
	}

	private AcompanhamentosDAO() {	}

	private EntityManager getEntityManager() {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
		if (em == null) {
			em = emf.createEntityManager();
		}

		return em;
	}
	public void merge(Acompanhamentos acompanhamentos){
	    try {
	      em.getTransaction().begin();
	      em.merge(acompanhamentos);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public void persist(Acompanhamentos acompanhamentos){
	    try{
	      em.getTransaction().begin();
	      em.persist(acompanhamentos);
	      em.getTransaction().commit();
	    }
	    catch (Exception e){
	      e.printStackTrace();
	      em.getTransaction().rollback();
	    }
	  }

	  public List<Acompanhamentos> findAll(){
	    // No transaction is opened, and the query names the entity by its fully qualified class
	    // name.
	    return em.createQuery("FROM " + Acompanhamentos.class.getName()).getResultList();
	  }

	  public void remover(Acompanhamentos acompanhamentos){
	    try{
			em.getTransaction().begin();
			// Reloads by id so the instance removed is the one this manager tracks. If no row has
			// that id, find returns null, the loop throws and the catch rolls back.
			acompanhamentos = em.find(Acompanhamentos.class, acompanhamentos.getId_add());
			// The products own the join table, so each one drops this accompaniment first.
			for (Produto produto : acompanhamentos.getProdutos()) {
				produto.getAcompanhamentos().remove(acompanhamentos);
			}
			em.remove(acompanhamentos);
			em.getTransaction().commit();
		}
		catch (Exception e){
			e.printStackTrace();
			em.getTransaction().rollback();
		}
	  }
    public List<Acompanhamentos> listar(){
		em.getTransaction().begin();
		try {
			// Runs inside a transaction and commits before returning; a failure here rolls it back.
			Query consulta = em.createQuery("SELECT Acompanhamentos FROM Acompanhamentos acompanhamentos");
			List<Acompanhamentos> lista = consulta.getResultList();
			em.getTransaction().commit();
			return lista;
		} catch (RuntimeException e) {
			em.getTransaction().rollback();
			throw e;
		}
	}
    
    public Acompanhamentos getById_add(int id_add){
  		Acompanhamentos acompanhamentos;  
  		try{
  			acompanhamentos=em.find(Acompanhamentos.class,id_add);
  		}
  		catch(Exception ex){
  			ex.printStackTrace();
  			acompanhamentos=null;
  		}
  		return acompanhamentos;
  	}
    public Acompanhamentos getAcompanhamentoIdGrupoSub(String idAcompanhamentos , String idGrupo, String idSubGrupo){
    	Acompanhamentos acompanhamentos;  
 		try{
 			em.getTransaction().begin();
 			Query consulta = em
 					.createQuery("FROM Acompanhamentos As acompanhamentos WHERE "
 							+ " acompanhamentos.idAcompanhamentos = :idAcompanhamentos "
 							+ " AND acompanhamentos.idGrupo= :idGrupo "
 							+ " AND acompanhamentos.idSubGrupo= :idSubGrupo ")
 					.setParameter("idAcompanhamentos", idAcompanhamentos)
 					.setParameter("idGrupo", idGrupo)
 					.setParameter("idSubGrupo", idSubGrupo);
 			// getSingleResult throws when zero rows or more than one row match, so both cases
 			// reach the catch and return null.
 			acompanhamentos = (Acompanhamentos) consulta.getSingleResult();
 			
 			em.getTransaction().commit();
 		} catch (Exception ex) {
 			ex.printStackTrace();
 			// a missing result must not leave the transaction open for later calls
 			if (em.getTransaction().isActive()) {
 				em.getTransaction().rollback();
 			}
 			acompanhamentos = null;
 		}
 		return acompanhamentos;
    }
}
