/*
 * Handles pizza borda records through one shared EntityManager held by a lazily created single
 * instance and opened on the persistence unit from Parametros. Writes commit in their own
 * transaction and print failures, and the list queries either commit or roll back and rethrow. The
 * grupo and subgrupo filter returns only the bordas matching both values.
 */
package DAO.PizzasDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.pizzas.PizzaBorda;

import service.Parametros;

public class PizzaBordaDAO {
    
    Parametros p = new Parametros();
    /**
     * Needed before the em initializer runs getEntityManager, which names the factory with it.
     */
    String bancoSelecionado = p.bancoSelecionado();
    private static PizzaBordaDAO instance;
    protected EntityManager em = getEntityManager();

    public static PizzaBordaDAO getInstance() {
        if (instance == null) {
            instance = new PizzaBordaDAO();

        }
        return instance;
    }

    private PizzaBordaDAO() {

    }

    private EntityManager getEntityManager() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
        if (em == null) {
            em = emf.createEntityManager();
        }

        return em;
    }

    
    public void merge(PizzaBorda pizzaBorda) {
        try {
            em.getTransaction().begin();
            em.merge(pizzaBorda);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

     public void persist(PizzaBorda pizzaBorda) {
        try {
            em.getTransaction().begin();
            em.persist(pizzaBorda);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

     public List<PizzaBorda> findAll() {

        return em.createQuery("FROM " + PizzaBorda.class.getName()).getResultList();
    }
     
     public void remover(PizzaBorda pizzaBorda) {
        try {
            em.getTransaction().begin();
            // Looked up again by id so that remove gets an instance managed by this EntityManager.
            pizzaBorda = em.find(PizzaBorda.class, pizzaBorda.getId());
            em.remove(pizzaBorda);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
     
     
      public List<PizzaBorda> listar() {

        em.getTransaction().begin();
        try {

            Query consulta
                    = em.createQuery("SELECT PizzaBorda FROM PizzaBorda pizzaBorda");
            List<PizzaBorda> lista = consulta.getResultList();
            em.getTransaction().commit();
            // Prints the whole list to standard output on every call.
            System.out.println(lista);
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
      
      public PizzaBorda getByCodigo(String codigo){

    try{
    // The string is used as the primary key. A missing row makes find return null, and any
    // exception is printed and also yields null.
    return em.find(PizzaBorda.class, codigo);
    }catch(Exception ex){
        ex.printStackTrace();
        return null;
    }
    }
     
      public List<PizzaBorda> listarPizzaBordaPorGrupoSubGrpo(String grupo, String subgrupo) {

        em.getTransaction().begin();
        try {

            Query consulta
                    = em.createQuery("SELECT p FROM PizzaBorda p Where p.grupo= :Grupo AND p.subgrupo= :Subgrupo")
                            .setParameter("Grupo", grupo)
                            .setParameter("Subgrupo", subgrupo);
       

            List<PizzaBorda> lista = consulta.getResultList();
            System.out.println(lista);
            em.getTransaction().commit();
       
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
}
