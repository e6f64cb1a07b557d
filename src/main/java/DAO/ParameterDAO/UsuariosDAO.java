/*
 * Reads and writes user records through one shared EntityManager owned by a lazily created single
 * instance and opened on the unit named by Parametros. Writes run in their own transactions and
 * only print failures, while listar rolls back and rethrows. The lookups by key and by usuario
 * return null when no row matches.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.Usuarios;

import service.Parametros;

public class UsuariosDAO {
    
    Parametros p = new Parametros();
    /**
     * Set before em, whose initializer reads it; field initializers run in declaration order.
     */
    String bancoSelecionado = p.bancoSelecionado();
    private static UsuariosDAO instance;
    protected EntityManager em = getEntityManager();

    public static UsuariosDAO getInstance() {
        if (instance == null) {
            instance = new UsuariosDAO();

        }
        return instance;
    }

    private UsuariosDAO() {

    }

    private EntityManager getEntityManager() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
        if (em == null) {
            em = emf.createEntityManager();
        }

        return em;
    }

    public void persist(Usuarios usuarios) {
        try {
            em.getTransaction().begin();
            em.persist(usuarios);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public void merge(Usuarios usuarios) {
        try {
            em.getTransaction().begin();
            em.merge(usuarios);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public void remover(Usuarios usuarios) {
        try {
            em.getTransaction().begin();
            // remove needs a managed entity, so the user is fetched again by pk_usuario first.
            usuarios = em.find(Usuarios.class, usuarios.getPk_usuario());
            em.remove(usuarios);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public List<Usuarios> listar() {

        em.getTransaction().begin();
        try {

            Query consulta
                    = em.createQuery("SELECT Usuarios FROM Usuarios usuarios");
            List<Usuarios> lista = consulta.getResultList();
            em.getTransaction().commit();
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }

    public List<Usuarios> findAll() {

        return em.createQuery("FROM " + Usuarios.class.getName()).getResultList();
    }
    
     public Usuarios getByPk_Id(Integer id) {

        return em.find(Usuarios.class, id);
        

    }
     
     public Usuarios getUsuario(String usuario){
     
     try{
     String hql = "from Usuarios where usuario = :cod";
        Query query = em.createQuery(hql);
        query.setParameter("cod", usuario);
        // When several rows share the same usuario, only the first is returned instead of a
        // non-unique error being raised.
        query.setMaxResults(1);
        
        Usuarios usuarioRetornando = (Usuarios) query.getSingleResult();
        
        return usuarioRetornando;
     }catch(Exception ex){
         return null;
     }
     }
}
