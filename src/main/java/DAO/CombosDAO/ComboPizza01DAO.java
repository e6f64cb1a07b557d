/*
 * Gives the program one shared object that stores, changes, deletes and lists ComboPizza01
 * entities. getInstance creates it on first use. Its field initialisers take the persistence unit
 * name from Parametros and open a single EntityManager that all methods then share. Writes run in
 * their own transaction and roll back on failure without rethrowing. findAll queries without a
 * transaction, and listar queries inside one.
 */
package DAO.CombosDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.combos.ComboPizza01;

import service.Parametros;

/**
 *
 *
 * DAO 
 *
 */
public class ComboPizza01DAO {
        
    Parametros p = new Parametros();
    /**
     * This is declared before em on purpose, since em's initialiser calls getEntityManager and
     * needs this value already filled in.
     */
    String bancoSelecionado = p.bancoSelecionado();
    
    private static ComboPizza01DAO instance;
    
    protected EntityManager em = getEntityManager();
    
    public static ComboPizza01DAO getInstance() {
        if (instance == null) {
            instance = new ComboPizza01DAO();
        }
        return instance;
    }
    
    private ComboPizza01DAO (){
    }
    
    private EntityManager getEntityManager(){
        // This is called only while em is being initialised and em is still null, so each call
        // builds a factory and creates an EntityManager.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory (bancoSelecionado);
        if (em == null){
            em = emf.createEntityManager();
        }
        return em;
    }
    
    public void merge(ComboPizza01 comboPizza01) {
        try {
            em.getTransaction().begin();
            em.merge(comboPizza01);
            em.getTransaction().commit();
        } catch (Exception e) {
           
            e.printStackTrace();
            // The error ends here after the rollback, so callers get no signal that the write
            // failed.
            em.getTransaction().rollback();
        }
    }
    
    public void persist(ComboPizza01 comboPizza01) {
        try {
            em.getTransaction().begin();
            em.persist(comboPizza01);
            em.getTransaction().commit();
        } catch (Exception e) {
           
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<ComboPizza01> findAll(){
        return em.createQuery("FROM "+ComboPizza01.class.getName()).getResultList();
    }
    
    
    public void remover(ComboPizza01 comboPizza01){
        try {
            em.getTransaction().begin();
            // The argument may be detached, so a managed copy is fetched by id before remove. A
            // missing row makes find return null, remove then throws, and the catch rolls back.
            comboPizza01 = (ComboPizza01)em.find(ComboPizza01.class, comboPizza01.getId());
            em.remove(comboPizza01);
            em.getTransaction().commit();
        } catch (Exception e) {
           
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    
     public List<ComboPizza01> listar(){
        // The transaction starts outside the try. A failed query is rolled back and the exception
        // is passed on to the caller.
        em.getTransaction().begin();
        try {
            Query consulta = em.createQuery("SELECT ComboPizza01 FROM ComboPizza01 comboPizza01");
            List<ComboPizza01> lista = consulta.getResultList();        
            em.getTransaction().commit();
        
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
}
