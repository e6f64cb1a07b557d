/*
 * Gives the program one shared object for saving, updating, deleting and listing ComboDiversos01
 * entities. getInstance creates that object on first use. Its field initialisers read the
 * persistence unit name from Parametros and open the EntityManager that every method reuses.
 * merge, persist and remover each run in their own transaction and roll back on failure. findAll
 * reads without a transaction, while listar reads inside one.
 */
package DAO.CombosDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.combos.ComboDiversos01;

import service.Parametros;

/**
 *
 *
 * DAO 
 *
 */
public class ComboDiversos01DAO {
        
    Parametros p = new Parametros();
    /**
     * This must stay declared above em, because field initialisers run top to bottom and
     * getEntityManager needs the unit name already set.
     */
    String bancoSelecionado = p.bancoSelecionado();
    
    private static ComboDiversos01DAO instance;
    
    protected EntityManager em = getEntityManager();
    
    public static ComboDiversos01DAO getInstance() {
        if (instance == null) {
            instance = new ComboDiversos01DAO();
        }
        return instance;
    }
    
    private ComboDiversos01DAO (){
    }
    
    private EntityManager getEntityManager(){
        // A new factory is built per call. This method runs only from em's initialiser, where em
        // is still null, so an EntityManager is created every time.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory (bancoSelecionado);
        if (em == null){
            em = emf.createEntityManager();
        }
        return em;
    }
    
    public void merge(ComboDiversos01 comboDiversos01) {
        try {
            em.getTransaction().begin();
            em.merge(comboDiversos01);
            em.getTransaction().commit();
        } catch (Exception e) {
           
            e.printStackTrace();
            // The exception is not rethrown, so a caller only learns of the failure from the
            // printed stack trace.
            em.getTransaction().rollback();
        }
    }
    
    public void persist(ComboDiversos01 comboDiversos01) {
        try {
            em.getTransaction().begin();
            em.persist(comboDiversos01);
            em.getTransaction().commit();
        } catch (Exception e) {
           
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<ComboDiversos01> findAll(){
        return em.createQuery("FROM "+ComboDiversos01.class.getName()).getResultList();
    }
    
    
    public void remover(ComboDiversos01 comboDiversos01){
        try {
            em.getTransaction().begin();
            // remove needs a managed instance, so the entity is looked up again by id. If no row
            // has that id, find gives null, remove throws, and the catch rolls back.
            comboDiversos01 = (ComboDiversos01)em.find(ComboDiversos01.class, comboDiversos01.getId());
            em.remove(comboDiversos01);
            em.getTransaction().commit();
        } catch (Exception e) {
           
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    
     public List<ComboDiversos01> listar(){
        // begin sits before the try, so the catch only rolls back a transaction that really
        // started, then rethrows.
        em.getTransaction().begin();
        try {
            Query consulta = em.createQuery("SELECT ComboDiversos01 FROM ComboDiversos01 comboDiversos01");
            List<ComboDiversos01> lista = consulta.getResultList();        
            em.getTransaction().commit();
            System.out.println("Lista: "+lista);
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
}
