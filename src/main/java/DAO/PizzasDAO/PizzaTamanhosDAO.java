/*
 * Gives pizza size records a single shared access object: the lazily created instance opens one
 * EntityManager on the unit from Parametros. merge, persist and remover each commit their own
 * transaction, printing the error and rolling back on failure. listar wraps its read in a
 * transaction and rethrows after rolling back, while findAll reads without one.
 */
package DAO.PizzasDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.pizzas.PizzaTamanho;

import service.Parametros;

public class PizzaTamanhosDAO {
    
    Parametros p = new Parametros();
    /**
     * Initialized before em so that getEntityManager sees the unit name when the em initializer
     * calls it.
     */
    String bancoSelecionado = p.bancoSelecionado();
    private static PizzaTamanhosDAO instance;
    protected EntityManager em = getEntityManager();

    public static PizzaTamanhosDAO getInstance() {
        if (instance == null) {
            instance = new PizzaTamanhosDAO();

        }
        return instance;
    }

    private PizzaTamanhosDAO() {

    }

    private EntityManager getEntityManager() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
        if (em == null) {
            em = emf.createEntityManager();
        }

        return em;
    }

    public void merge(PizzaTamanho pizzaTamanho) {
        try {
            em.getTransaction().begin();
            em.merge(pizzaTamanho);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

     public void persist(PizzaTamanho pizzaTamanho) {
        try {
            em.getTransaction().begin();
            em.persist(pizzaTamanho);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
     
     public List<PizzaTamanho> findAll() {

        return em.createQuery("FROM " + PizzaTamanho.class.getName()).getResultList();
    }
     
    public void remover(PizzaTamanho pizzaTamanho) {
        try {
            em.getTransaction().begin();
            // Refetched by id so that remove receives a managed entity rather than the object the
            // caller passed in.
            pizzaTamanho = em.find(PizzaTamanho.class, pizzaTamanho.getId());
            em.remove(pizzaTamanho);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<PizzaTamanho> listar() {

        em.getTransaction().begin();
        try {

            Query consulta
                    = em.createQuery("SELECT PizzaTamanho FROM PizzaTamanho pizzaTamanho");
            List<PizzaTamanho> lista = consulta.getResultList();
            em.getTransaction().commit();
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
}
