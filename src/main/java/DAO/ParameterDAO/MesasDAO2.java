/*
 * Handles data access for Mesa entities. getInstance builds one shared object whose fields read
 * the persistence unit name from Parametros and open one EntityManager reused by every method.
 * Saves, updates and deletes each run in their own transaction and roll back on failure without
 * rethrowing. Queries split tables by the ativo flag, pick active tables within an inclusive
 * seq_romaneio or seq_tabela range, or fetch one by codigo or primary key. apagaTodasMesas empties
 * the table with a single bulk statement.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.Mesa;

import service.Parametros;

/***
 * 
 * 
 *      DAO da classe MESAS SINGLETON
 * 
 */
public class MesasDAO2 {
    Parametros p = new Parametros();
    /**
     * The position matters: em's initialiser below calls getEntityManager, which reads this value,
     * so it must be set first.
     */
    String bancoSelecionado = p.bancoSelecionado();
    
    private static MesasDAO2 instance;
    
    protected EntityManager em = getEntityManager();
    
    public static MesasDAO2 getInstance() {
        if (instance == null) {
            instance = new MesasDAO2();
        }
        return instance;
    }
    
    private MesasDAO2 (){
    }
    
    private EntityManager getEntityManager(){
        // Called only from em's initialiser while em is still null, so each call creates both a
        // new factory and a new EntityManager.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory (bancoSelecionado);
        if (em == null){
            em = emf.createEntityManager();
        }
        return em;
    }
    
    
    public void persist(Mesa mesa) {
        try {
            em.getTransaction().begin();
            em.persist(mesa);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public void merge(Mesa mesa) {
        try {
            em.getTransaction().begin();
            em.merge(mesa);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public void remover(Mesa mesa){
        try {
            em.getTransaction().begin();
            // remove works only on a managed instance, so the Mesa is reloaded by id. A missing
            // row gives null, remove throws, and the catch rolls back.
            mesa = em.find(Mesa.class, mesa.getId());
            em.remove(mesa);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }
    
    public List<Mesa> listar(){
        // begin is outside the try. A query failure inside it is rolled back and rethrown to the
        // caller.
        em.getTransaction().begin();
        try {
            Query consulta = em.createQuery("SELECT Mesa FROM Mesa mesa");
            List<Mesa> lista = consulta.getResultList();        
            em.getTransaction().commit();       
        
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
    
     public List<Mesa> listaAtivos(){
        em.getTransaction().begin();
        try {
            // 'A' selects active tables and listaInativos uses 'I', so a row with any other ativo
            // value appears in neither list.
            Query consulta = em.createQuery("FROM Mesa As mesa WHERE  mesa.ativo= 'A' ");
            List<Mesa> lista = consulta.getResultList();        
            em.getTransaction().commit(); 
        
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
     public List<Mesa> listaInativos(){
        em.getTransaction().begin();
        try {
            Query consulta = em.createQuery("FROM Mesa As mesa WHERE  mesa.ativo= 'I' ");
            List<Mesa> lista = consulta.getResultList();        
            em.getTransaction().commit();    
        
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
     
     public List<Mesa> listaFiltroSequenciaRomaneio(Integer valorInicial, Integer valorFinal){
        em.getTransaction().begin();
        try {
        
            // Both bounds are inclusive and only active tables count. With valorInicial 3 and
            // valorFinal 5, active tables whose seq_romaneio is 3, 4 or 5 are returned. If
            // valorInicial is larger than valorFinal, the list is empty.
            Query consulta = em.createQuery("FROM Mesa As mesa WHERE  mesa.seq_romaneio >= :valor_Inicial  "
                                                                          +"AND mesa.seq_romaneio<=:valor_Final AND mesa.ativo= 'A' ")
                               .setParameter("valor_Inicial", valorInicial)
                               .setParameter("valor_Final", valorFinal);
            List<Mesa> listaSR = consulta.getResultList();        
            em.getTransaction().commit(); 
        
            return listaSR;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
    
     public List<Mesa> listaFiltroSequenciaTabela(Integer valorInicial, Integer valorFinal){
        em.getTransaction().begin();
        try {
        
            // This is the same inclusive, active-only range as the seq_romaneio filter, applied to
            // seq_tabela instead.
            Query consulta = em.createQuery("FROM Mesa As mesa WHERE  mesa.seq_tabela >= :valor_Inicial  "
                                                                          +"AND mesa.seq_tabela<=:valor_Final AND mesa.ativo= 'A' ")
                               .setParameter("valor_Inicial", valorInicial)
                               .setParameter("valor_Final", valorFinal);
            List<Mesa> listaST = consulta.getResultList();        
            em.getTransaction().commit(); 
        
            return listaST;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }
     
    public List<Mesa> findAll(){
        return em.createQuery("FROM "+Mesa.class.getName()).getResultList();
    }
    
    /**
     * Filters on ativa = '1', not on ativo. When nothing or more than one row matches, the
     * exception is printed, the transaction opened here is rolled back and null is returned.
     */
    public Mesa getByCodigo(String codigo){
        try {
            
            em.getTransaction().begin();
            Query consulta = em.createQuery("FROM Mesa As mesa WHERE  mesa.codigo = :codigo  AND mesa.ativa= '1' ")
                           .setParameter("codigo", codigo);
            
            Mesa mesa = (Mesa) consulta.getSingleResult();
            em.getTransaction().commit(); 
            return mesa;
        } catch (Exception ex) {
            ex.printStackTrace();
            em.getTransaction().rollback();
            return null;
        }
        
    }   
    
    public Mesa getByPk_mesa( Integer pk_mesa) {
        // No transaction is opened. find returns null when no row has this key.
        return em.find(Mesa.class, pk_mesa);
    } 
    
    
    
    public Mesa getCodigoInterno(String codigoInterno) {
        // Unlike getByCodigo, this ignores ativa and opens no transaction.
        String hql = "from Mesa where codigo = :cod";
        Query query = em.createQuery(hql);

        query.setParameter("cod", codigoInterno);
        // Limiting to one row stops getSingleResult from failing when codes repeat. There is no
        // ORDER BY, so which duplicate comes back is not fixed. No match still throws
        // NoResultException to the caller.
        query.setMaxResults(1);

        return (Mesa) query.getSingleResult();
    }
    
    public void apagaTodasMesas(){
        
       try {
            em.getTransaction().begin();
            String hql = "DELETE FROM Mesa";
            Query query = em.createQuery(hql);
            // The bulk delete goes straight to the database and bypasses the persistence context,
            // so Mesa objects already loaded through em stay in memory.
            query.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
            // After rollback the transaction is inactive, so the finally block that follows skips
            // its commit.
            return;
        } finally {
            // commit happens here so the delete is kept when no exception occurred
            if (em.getTransaction().isActive()) {
                em.getTransaction().commit();
            }
        }    
        
}    
    
}
