/*
 * Manages Resolucoes records through one shared object created lazily by getInstance. Its fields
 * read the persistence unit name from Parametros and open a single EntityManager reused by every
 * call. persist, merge and remover each run in their own transaction and, on failure, print the
 * error and roll back. listar, listaAtivos and listaInativos run their query inside a transaction.
 * getByCodigo picks one row by code, and apagaTodasResolucoes clears the table with one bulk
 * delete.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.Mesa;
import model.parameter.Resolucoes;

import service.Parametros;

/***
 * 
 * 
 *      DAO da classe ResolucoesDAO
 * 
 */
public class ResolucoesDAO {
    Parametros p = new Parametros();
    /**
     * Must come before em, because em's initialiser calls getEntityManager, which passes this name
     * to Persistence.
     */
    String bancoSelecionado = p.bancoSelecionado();
    
    private static ResolucoesDAO instance;
    
    protected EntityManager em = getEntityManager();
    
    public static ResolucoesDAO getInstance() {
        if (instance == null) {
            instance = new ResolucoesDAO();
        }
        return instance;
    }
    
    private ResolucoesDAO (){
    }
    
    private EntityManager getEntityManager(){
        // This runs only from em's initialiser, when em is still null, so every call builds a new
        // factory and EntityManager.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory (bancoSelecionado);
        if (em == null){
            em = emf.createEntityManager();
        }
        return em;
    }
    
    
    public void persist(Resolucoes resolucoes) {
        try {
            em.getTransaction().begin();
            em.persist(resolucoes);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public void merge(Resolucoes resolucoes) {
        try {
            em.getTransaction().begin();
            em.merge(resolucoes);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public void remover(Resolucoes resolucoes){
        try {
            em.getTransaction().begin();
            // A managed copy is loaded by id so remove accepts it. If no row has that id, find
            // returns null, remove throws, and the catch rolls back.
            resolucoes = em.find(Resolucoes.class, resolucoes.getId());
            em.remove(resolucoes);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<Resolucoes> listar(){
        em.getTransaction().begin();
        Query consulta = em.createQuery("SELECT Resolucoes FROM Resolucoes resolucoes");
        List<Resolucoes> lista = consulta.getResultList();        
        em.getTransaction().commit();       
        
        return lista;
    }
    
    
     public List<Resolucoes> listaAtivos(){
        em.getTransaction().begin();
        // Active rows carry 'A' and listaInativos asks for 'I', so rows holding any other ativo
        // value show up in neither method.
        Query consulta = em.createQuery("FROM Resolucoes As resolucoes WHERE  resolucoes.ativo= 'A' ");
        List<Resolucoes> lista = consulta.getResultList();        
        em.getTransaction().commit(); 
        
        return lista;
    }
    
     public List<Resolucoes> listaInativos(){
        em.getTransaction().begin();
        Query consulta = em.createQuery("FROM Resolucoes As resolucoes WHERE  resolucoes.ativo= 'I' ");
        List<Resolucoes> lista = consulta.getResultList();        
        em.getTransaction().commit();    
        
        return lista;
    }
     

     
    public List<Mesa> findAll(){
        return em.createQuery("FROM "+Mesa.class.getName()).getResultList();
    }
    
    public Resolucoes getByCodigo(String codigo){
        try {
            
            em.getTransaction().begin();
            // Only rows with ativa '1' are considered. getSingleResult throws when zero or several
            // rows match, and the catch returns null in both cases.
            Query consulta = em.createQuery("FROM Resolucoes As resolucoes WHERE  resolucoes.codigo = :codigo  AND resolucoes.ativa= '1' ")
                           .setParameter("codigo", codigo);
            
            Resolucoes resolucoes = (Resolucoes) consulta.getSingleResult();
            em.getTransaction().commit(); 
            return resolucoes;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        
    }   
    
    public Mesa getByPk_resolucoes( Integer pk_resolucoes) {
        return (Mesa) em.find(Mesa.class, pk_resolucoes);
    } 
    
    
    
    public Mesa getCodigoInterno(String codigoInterno) {
        String hql = "from Mesa where codigo = :cod";
        Query query = em.createQuery(hql);

        query.setParameter("cod", codigoInterno);
        query.setMaxResults(1);

        Mesa resolucoesRetornando = (Mesa) query.getSingleResult();

        return resolucoesRetornando;
    }
  
    
    public void apagaTodasResolucoes(){
        
       try {
            em.getTransaction().begin();
            String hql = "DELETE FROM Resolucoes";
            Query query = em.createQuery(hql);
            // The bulk delete skips the persistence context, so Resolucoes already loaded through
            // em are not detached or updated by it.
            query.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
            // Rollback leaves the transaction inactive, so the finally block does not commit
            // anything.
            return;
        } finally {
            // commit happens here so the delete is kept when no exception occurred
            if (em.getTransaction().isActive()) {
                em.getTransaction().commit();
            }
        }    
        
}   
    
    
}
