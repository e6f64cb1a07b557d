/*
 * Gives the program one shared object for storing, changing, deleting and looking up
 * FormaPagamento entities. getInstance creates it lazily. Its fields load the persistence unit
 * name from Parametros and open a single EntityManager used by every method. Write operations each
 * get their own transaction and are rolled back on failure without rethrowing. getByPk_id and
 * findAll read without a transaction, while listar reads inside one.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.FormaPagamento;

import service.Parametros;

/**
 *
 * Implantação DAO
 */
public class FormaPagamentoDAO {
        
    Parametros p = new Parametros();
    /**
     * Declared before em so that em's initialiser, through getEntityManager, already sees the unit
     * name.
     */
    String bancoSelecionado = p.bancoSelecionado();
    
    private static FormaPagamentoDAO instance;
    
    protected EntityManager em = getEntityManager();
    
    public static FormaPagamentoDAO getInstance() {
        if (instance == null) {
            instance = new FormaPagamentoDAO();
        }
        return instance;
    }
    
    private FormaPagamentoDAO (){
    }
    
    private EntityManager getEntityManager(){
        // Runs only while em is initialising and em is still null, so a fresh factory and
        // EntityManager are created each time.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory (bancoSelecionado);
        if (em == null){
            em = emf.createEntityManager();
        }
        return em;
    }
    
    public void merge(FormaPagamento formaPagamento) {
        try {
            em.getTransaction().begin();
            em.merge(formaPagamento);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public void persist(FormaPagamento formaPagamento) {
        try {
            em.getTransaction().begin();
            em.persist(formaPagamento);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<FormaPagamento> findAll(){
        return em.createQuery("FROM "+FormaPagamento.class.getName()).getResultList();
    }
    
    
    public void remover(FormaPagamento formaPagamento){
        try {
            em.getTransaction().begin();
            // The row is fetched by getPk_id to get a managed instance for remove. If none exists,
            // find returns null, remove throws, and the catch rolls back.
            formaPagamento = em.find(FormaPagamento.class, formaPagamento.getPk_id());
            em.remove(formaPagamento);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public FormaPagamento getByPk_id(int pk_id){
        try {
            // This runs outside a transaction. find returns null when no row has this key, and any
            // exception is printed and also turned into null, so null alone does not tell the two
            // apart.
            return em.find(FormaPagamento.class, pk_id);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }   
     
    
     
     public List<FormaPagamento> listar(){
        // Opened before the try. A failing query inside the try is rolled back and rethrown.
        em.getTransaction().begin();
        try {
            Query consulta = em.createQuery("SELECT FormaPagamento FROM FormaPagamento formaPagamento");
            List<FormaPagamento> lista = consulta.getResultList();        
            em.getTransaction().commit();
        
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
  

}
