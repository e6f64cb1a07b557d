/*
 * Same shape for user-type records: one lazily created instance holds an EntityManager on the unit
 * from Parametros, and each method runs through it. Writes commit in their own transaction and
 * only print failures, and listar rolls back and rethrows. The lookups by descricao or by key
 * return null when nothing matches, while the codigo lookup throws.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.TiposUsuarios;

import service.Parametros;

public class TiposUsuariosDAO {

    Parametros p = new Parametros();
    /**
     * Must be set before em is initialized below, since field initializers run top to bottom and
     * getEntityManager reads it.
     */
    String bancoSelecionado = p.bancoSelecionado();

    private static TiposUsuariosDAO instance;
    protected EntityManager em = getEntityManager();

    public static TiposUsuariosDAO getInstance() {
        if (instance == null) {
            instance = new TiposUsuariosDAO();

        }
        return instance;
    }

    private TiposUsuariosDAO() {

    }

    private EntityManager getEntityManager() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
        if (em == null) {
            em = emf.createEntityManager();
        }

        return em;
    }

    public void persist(TiposUsuarios tiposUsuarios) {
        try {
            em.getTransaction().begin();
            em.persist(tiposUsuarios);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public void merge(TiposUsuarios tiposUsuarios) {
        try {
            em.getTransaction().begin();
            em.merge(tiposUsuarios);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public void remover(TiposUsuarios tiposUsuarios) {
        try {
            em.getTransaction().begin();
            // Reloaded by pk_tipo_usuario so that remove receives an entity managed by this
            // EntityManager.
            tiposUsuarios = em.find(TiposUsuarios.class, tiposUsuarios.getPk_tipo_usuario());
            em.remove(tiposUsuarios);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public List<TiposUsuarios> listar() {

        em.getTransaction().begin();
        try {

            Query consulta
                    = em.createQuery("SELECT TiposUsuarios FROM TiposUsuarios tiposUsuarios");
            List<TiposUsuarios> lista = consulta.getResultList();
            em.getTransaction().commit();
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }

    public List<TiposUsuarios> findAll() {

        return em.createQuery("FROM " + TiposUsuarios.class.getName()).getResultList();
    }

    /**
     * Returns the first type with this descricao, or null when none has it.
     */
    public TiposUsuarios getByDescricao(String descricao) {
        try {
            // setMaxResults(1) picks one row when several share the descricao. Any exception,
            // including no match, is printed and becomes null.
            return (TiposUsuarios) em.createQuery("FROM TiposUsuarios t WHERE t.descricao = :descricao")
                    .setParameter("descricao", descricao).setMaxResults(1).getSingleResult();
        
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public TiposUsuarios getByPk_tipo_usuario(Integer pk_tipo_usuario){
    // find returns null when no row has this key.
    return em.find(TiposUsuarios.class, pk_tipo_usuario);
    }

    public TiposUsuarios getByCodigo(String codigo) {

        String hql = "from TiposUsuarios where codigo = :cod";
        Query query = em.createQuery(hql);
        query.setParameter("cod", codigo);
        // The one-row cap avoids a non-unique error, but an unmatched codigo throws
        // NoResultException to the caller instead of returning null.
        query.setMaxResults(1);

        return (TiposUsuarios) query.getSingleResult();

    }

}
