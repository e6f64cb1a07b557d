/*
 * Defines a JPA entity stored in combo_pizza_tamanho, for a pizza size combo. It holds a size
 * code, an amount to add, a size description and a cascading one-to-many item list joined through
 * combo_id. Unlike ComboDiversos01, equality and the hash use every persistent field: the code,
 * the description, the id and the whole item list. A constructor builds an instance from a
 * semicolon-separated CSV line, where the combo fields start at index 0 and the items follow.
 */
package model.combos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "combo_pizza_tamanho")
public class ComboPizza01 {

    /**
     * The id comes from Hibernate's increment strategy, which takes the next value after the
     * table's current maximum.
     */
    @Id
    @GeneratedValue(generator = "increment")
    @GenericGenerator(name = "increment", strategy = "increment")
    private int id;
    private String codigoTamanho;
    private String valorAdicionar;
    private String descricaoTamanho;
    /**
     * Cascade ALL carries persist, merge and remove through to the items, and the combo_id foreign
     * key is on the item table.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "combo_id")
    private List<ProdutosComboPizza01> listaItensCombo = new ArrayList<>();

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getCodigoTamanho() {
        return codigoTamanho;
    }

    public final void setCodigoTamanho(String codigoTamanho) {
        this.codigoTamanho = codigoTamanho;
    }

    public final String getValorAdicionar() {
        return valorAdicionar;
    }

    public final void setValorAdicionar(String valorAdicionar) {
        this.valorAdicionar = valorAdicionar;
    }

    public final String getDescricaoTamanho() {
        return descricaoTamanho;
    }

    public final void setDescricaoTamanho(String descricaoTamanho) {
        this.descricaoTamanho = descricaoTamanho;
    }

    public final List<ProdutosComboPizza01> getListaItensCombo() {
        return listaItensCombo;
    }

    public final void setListaItensCombo(List<ProdutosComboPizza01> listaItensCombo) {
        this.listaItensCombo = listaItensCombo;
    }

    @Override
    public int hashCode() {
        // Because id and the item list are part of the hash, it changes whenever an id is assigned
        // or an item is added or removed.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codigoTamanho == null) ? 0 : codigoTamanho.hashCode());
        result = prime * result + ((descricaoTamanho == null) ? 0 : descricaoTamanho.hashCode());
        result = prime * result + id;
        result = prime * result + ((listaItensCombo == null) ? 0 : listaItensCombo.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ComboPizza01 other = (ComboPizza01) obj;
        if (codigoTamanho == null) {
            if (other.codigoTamanho != null) {
                return false;
            }
        } else if (!codigoTamanho.equals(other.codigoTamanho)) {
            return false;
        }
        if (descricaoTamanho == null) {
            if (other.descricaoTamanho != null) {
                return false;
            }
        } else if (!descricaoTamanho.equals(other.descricaoTamanho)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        // The lists are compared with List.equals, which means same size and equal elements in the
        // same order.
        if (listaItensCombo == null) {
            if (other.listaItensCombo != null) {
                return false;
            }
        } else if (!listaItensCombo.equals(other.listaItensCombo)) {
            return false;
        }
        return true;
    }

    public ComboPizza01() {
    }

    // -----Construtor para aquivo csv
    public ComboPizza01(String line) {
        if (line != null) {
            String[] valores = line.split(";"); // array valores sofre um spilt na linha passadas
            if (valores != null) {

                this.setCodigoTamanho(valores[0]);
                this.setValorAdicionar(valores[1]);
                this.setDescricaoTamanho(valores[2]);

                // lista produtos para combo: os elementos restantes da linha
                for (int i = 3; i < valores.length; i++) {
                    System.out.println(i + " : " + valores[i]);
                    ProdutosComboPizza01 item = new ProdutosComboPizza01(valores[i]);
                    listaItensCombo.add(item);
                }

            }
            System.out.println("______________________________");
        }
    }

    public ComboPizza01(int id, String codigoTamanho, String valorAdicionar, String descricaoTamanho,
            List<ProdutosComboPizza01> listaItensCombo) {
        super();
        this.id = id;
        this.codigoTamanho = codigoTamanho;
        this.valorAdicionar = valorAdicionar;
        this.descricaoTamanho = descricaoTamanho;
        this.listaItensCombo = listaItensCombo;
    }

    /**
     * Returns the size code, not the description, so any place that shows an instance as text
     * shows codigoTamanho.
     */
    @Override
    public String toString() {
        return codigoTamanho;
    }
}
