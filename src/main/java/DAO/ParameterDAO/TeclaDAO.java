/*
 * Gives the rest of the program one shared access point for Tecla rows through JPA. A lazily
 * created single instance opens an EntityManager on the persistence unit named by Parametros, and
 * every method runs on it. Writes and most reads wrap their work in a transaction on that same
 * EntityManager, and begin fails if a transaction is already active on it. Write methods report
 * failures only by printing the stack trace and rolling back, while list methods roll back and
 * rethrow. Single-row lookups either return null or let the JPA exception through, depending on
 * the method.
 */
package DAO.ParameterDAO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.parameter.Tecla;

import service.Parametros;

public class TeclaDAO {

    Parametros p = new Parametros();
    /**
     * Field initializers run in declaration order, so this unit name is set before the em
     * initializer below calls getEntityManager. Moving it after em would hand a null name to the
     * factory.
     */
    String bancoSelecionado = p.bancoSelecionado();

    private static TeclaDAO instance;
    protected EntityManager em = getEntityManager();

    /**
     * The first call builds the instance and later calls return it, so every caller shares the one
     * EntityManager and the entities it has loaded.
     */
    public static TeclaDAO getInstance() {
        if (instance == null) {
            instance = new TeclaDAO();
        }
        return instance;
    }

    private TeclaDAO() {
    }

    private EntityManager getEntityManager() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory(bancoSelecionado);
        // When reached from the field initializer, em is still null, so a fresh EntityManager is
        // opened from the factory just built.
        if (em == null) {
            em = emf.createEntityManager();
        }

        return em;
    }

    public void persist(Tecla tecla) {
        try {
            em.getTransaction().begin();
            em.persist(tecla);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception does not reach the caller; it is printed and the transaction rolled
            // back, so the caller gets no signal that the insert failed.
            em.getTransaction().rollback();
        }
    }

    public void merge(Tecla tecla) {
        try {
            em.getTransaction().begin();
            em.merge(tecla);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public void remover(Tecla tecla) {
        try {
            em.getTransaction().begin();
            // remove only accepts an entity managed by this EntityManager, so the row is reloaded
            // by id before removal.
            tecla = em.find(Tecla.class, tecla.getId());
            em.remove(tecla);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    public List<Tecla> listar() {

        em.getTransaction().begin();
        try {
            Query consulta
                    = em.createQuery("SELECT Tecla FROM Tecla tecla");
            List<Tecla> lista = consulta.getResultList();
            em.getTransaction().commit();
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }

    public List<Tecla> listaAtivos() {

        em.getTransaction().begin();
        try {

            Query consulta
                    = em.createQuery("FROM Tecla As tecla WHERE  tecla.ativo= 'A' ");
            List<Tecla> lista = consulta.getResultList();
            em.getTransaction().commit();
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }

    public List<Tecla> listaInativos() {

        em.getTransaction().begin();
        try {

            Query consulta
                    = em.createQuery("FROM Tecla As tecla WHERE  tecla.ativo= 'I' ");
            List<Tecla> lista = consulta.getResultList();
            em.getTransaction().commit();
            return lista;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }

    public List<Tecla> listaFiltroSequenciaRomaneio(Integer valorInicial, Integer valorFinal) {
        em.getTransaction().begin();
        try {
            Query consulta
                    = em.createQuery("FROM Tecla As tecla WHERE  tecla.seq_romaneio >= :valor_Inicial  AND tecla.seq_romaneio<=:valor_Final AND tecla.ativo= 'A' ")
                            .setParameter("valor_Inicial", valorInicial)
                            .setParameter("valor_Final", valorFinal);

            List<Tecla> listaSR = consulta.getResultList();
            em.getTransaction().commit();

            return listaSR;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }

    public List<Tecla> listaFiltroSequenciaTabela(Integer valorInicial, Integer valorFinal) {
        em.getTransaction().begin();
        try {
            Query consulta
                    = em.createQuery("FROM Tecla As tecla WHERE  tecla.seq_tabela >= :valor_Inicial  AND tecla.seq_tabela<=:valor_Final AND tecla.ativo= 'A' ")
                            .setParameter("valor_Inicial", valorInicial)
                            .setParameter("valor_Final", valorFinal);

            List<Tecla> listaST = consulta.getResultList();
            em.getTransaction().commit();

            return listaST;
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            throw e;
        }
    }

    public List<Tecla> findAll() {

        // Runs without a transaction and names the entity by the class's fully qualified name.
        return em.createQuery("FROM " + Tecla.class.getName()).getResultList();
    }

    public Tecla getByCodigo(String codigo) {
        try {
            em.getTransaction().begin();
            Query consulta
                    = em.createQuery("FROM Tecla As tecla WHERE  tecla.codigo = :codigo  AND tecla.ativa= '1' ")
                            .setParameter("codigo", codigo);

            // getSingleResult throws when no row or more than one row matches; the catch below
            // turns either case into null.
            Tecla tecla = (Tecla) consulta.getSingleResult();

            em.getTransaction().commit();
            return tecla;
        } catch (Exception ex) {
            ex.printStackTrace();
            // keep the shared EntityManager usable after a failed lookup
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            return null;
        }
    }
    
    public Tecla getByPk_tecla(Integer pk_tecla ){
    // find returns null when no row has this key.
    return em.find(Tecla.class, pk_tecla);
    }

    public Tecla getCodigoInterno(String codigoInterno) {

        String hql = "from Tecla where codigo = :cod";
        Query query = em.createQuery(hql);
        query.setParameter("cod", codigoInterno);
        // Capping at one row keeps duplicate codigo values from raising a non-unique error, but a
        // code with no match still throws NoResultException to the caller.
        query.setMaxResults(1);
        return (Tecla) query.getSingleResult();
    }
    
    public void apagaTodasTeclas(){
        try {
        em.getTransaction().begin();
        String hql = "DELETE FROM Tecla";
        Query query = em.createQuery(hql);
        // The bulk delete goes straight to the database and does not remove Tecla objects already
        // loaded in this EntityManager.
        query.executeUpdate();
        } catch (Exception e) {
        e.printStackTrace();
        em.getTransaction().rollback();
        } finally {
        // On success the transaction is still active and is committed here. After the catch has
        // rolled back, it is inactive and nothing is committed.
        if (em.getTransaction().isActive()) {
            em.getTransaction().commit();
        }
        }
    }

}
