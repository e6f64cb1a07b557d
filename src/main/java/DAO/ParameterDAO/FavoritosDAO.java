/*
 * Gives the program one shared object for reading and writing Favoritos entities. getInstance
 * builds it on first use. Its field initialisers get the persistence unit name from Parametros and
 * open the one EntityManager every method uses. persist, merge and remover wrap their call in a
 * transaction, printing and rolling back on error. listar runs its query in a transaction, and
 * findAll does not.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.Favoritos;

import service.Parametros;

/***
 * 
 * 
 *      DAO da classe Favoritos SINGLETON
 * 
 */
public class FavoritosDAO {
        
    Parametros p = new Parametros();
    /**
     * Must stay above em: initialisers run in declaration order, and getEntityManager reads this
     * name.
     */
    String bancoSelecionado = p.bancoSelecionado();
    
    private static FavoritosDAO instance;
    
    protected EntityManager em = getEntityManager();
    
    public static FavoritosDAO getInstance() {
        if (instance == null) {
            instance = new FavoritosDAO();
        }
        return instance;
    }
    
    private FavoritosDAO (){
    }
    
    private EntityManager getEntityManager(){
        // em is always null when this runs from its own initialiser, so every call creates a
        // factory and an EntityManager.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory (bancoSelecionado);
        if (em == null){
            em = emf.createEntityManager();
        }
        return em;
    }
    
    public void merge(Favoritos favorito) {
        try {
            em.getTransaction().begin();
            em.merge(favorito);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public void persist(Favoritos favorito) {
        try {
            em.getTransaction().begin();
            em.persist(favorito);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<Favoritos> findAll(){
        return em.createQuery("FROM "+Favoritos.class.getName()).getResultList();
    }
    
    
    public void remover(Favoritos favorito){
        try {
            em.getTransaction().begin();
            // The key used is getCodigo. The entity is re-found so remove gets a managed instance.
            // When no row matches, remove on null throws and the rollback below runs.
            favorito = em.find(Favoritos.class, favorito.getCodigo());
            em.remove(favorito);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
     
     public List<Favoritos> listar(){
        // The query fails inside the try, so it is rolled back and rethrown. begin itself is
        // outside the try.
        em.getTransaction().begin();
        try {
            Query consulta = em.createQuery("SELECT Favoritos FROM Favoritos favoritos");
            List<Favoritos> lista = consulta.getResultList();        
            em.getTransaction().commit();
        
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
  

}
