/*
 * Gives the program one shared object for saving, changing, deleting and finding TaxaEntrega
 * entities, keyed by a String code. getInstance creates it on first use. Its fields take the
 * persistence unit name from Parametros and open one EntityManager that every method reuses.
 * merge, persist and remover run in their own transaction and roll back on error without
 * rethrowing. getByCodigoTaxa and findAll read without a transaction, and listar reads inside one.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.TaxaEntrega;

import service.Parametros;

/***
 * 
 * 
 *      DAO da classe TaxaEntrega
 * 
 */
public class TaxaEntregaDAO {
        
    Parametros p = new Parametros();
    /**
     * Kept above em because field initialisers run in order and em's initialiser needs this name.
     */
    String bancoSelecionado = p.bancoSelecionado();
    
    private static TaxaEntregaDAO instance;
    
    protected EntityManager em = getEntityManager();
    
    public static TaxaEntregaDAO getInstance() {
        if (instance == null) {
            instance = new TaxaEntregaDAO();
        }
        return instance;
    }
    
    private TaxaEntregaDAO (){
    }
    
    private EntityManager getEntityManager(){
        // em is null whenever this runs, since it is called only from em's initialiser, so a
        // factory and EntityManager are created each time.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory (bancoSelecionado);
        if (em == null){
            em = emf.createEntityManager();
        }
        return em;
    }
    
    public void merge(TaxaEntrega taxaEntrega) {
        try {
            em.getTransaction().begin();
            em.merge(taxaEntrega);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public void persist(TaxaEntrega taxaEntrega) {
        try {
            em.getTransaction().begin();
            em.persist(taxaEntrega);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<TaxaEntrega> findAll(){
        return em.createQuery("FROM "+TaxaEntrega.class.getName()).getResultList();
    }
    
    
    public void remover(TaxaEntrega taxaEntrega){
        try {
            em.getTransaction().begin();
            // The entity is re-read by its String key getCodigoTaxa so remove gets a managed
            // instance. A missing row gives null, remove throws, and the catch rolls back.
            taxaEntrega = em.find(TaxaEntrega.class, taxaEntrega.getCodigoTaxa());
            em.remove(taxaEntrega);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public TaxaEntrega getByCodigoTaxa(String codigoTaxa){
        try {
            // find uses codigoTaxa as the primary key and returns null if no row has it. Any
            // exception is printed and also ends as null.
            return em.find(TaxaEntrega.class, codigoTaxa);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }   
     
    
     
     public List<TaxaEntrega> listar(){
        // The transaction opens before the try. A failing query is rolled back and the exception
        // rethrown.
        em.getTransaction().begin();
        try {
            Query consulta = em.createQuery("SELECT TaxaEntrega FROM TaxaEntrega taxaEntrega");
            List<TaxaEntrega> lista = consulta.getResultList();        
            em.getTransaction().commit();
        
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
  

}
