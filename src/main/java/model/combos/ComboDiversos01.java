/*
 * Defines a JPA entity stored in combo_diversos_01. Its id comes from Hibernate's increment
 * generator, and its item list is a cascading one-to-many relation joined through combo_id. Two
 * instances are equal, and hash alike, only by codigoCombo. A constructor builds an instance from
 * one semicolon-separated CSV line, creating an item from each field after the fourth.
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
@Table(name = "combo_diversos_01")
public class ComboDiversos01 {

    /**
     * The increment strategy takes the next value after the current maximum id in the table.
     */
    @Id
    @GeneratedValue(generator = "increment")
    @GenericGenerator(name = "increment", strategy = "increment")
    private int id;
    private String codigoCombo;
    private String descricaoCombo;
    private String valorCombo;
    /**
     * With CascadeType.ALL, persisting, merging or removing a combo also applies to its items, and
     * combo_id sits on the item table.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "combo_id")
    private List<ProdutosComboDiversos01> listaItensCombo = new ArrayList<>();

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getCodigoCombo() {
        return codigoCombo;
    }

    public final void setCodigoCombo(String codigoCombo) {
        this.codigoCombo = codigoCombo;
    }

    public final String getDescricaoCombo() {
        return descricaoCombo;
    }

    public final void setDescricaoCombo(String descricaoCombo) {
        this.descricaoCombo = descricaoCombo;
    }

    public final String getValorCombo() {
        return valorCombo;
    }

    public final void setValorCombo(String valorCombo) {
        this.valorCombo = valorCombo;
    }

    public final List<ProdutosComboDiversos01> getListaItensCombo() {
        return listaItensCombo;
    }

    public final void setListaItensCombo(List<ProdutosComboDiversos01> listaItensCombo) {
        this.listaItensCombo = listaItensCombo;
    }

    @Override
    public int hashCode() {
        // Only codigoCombo is hashed, which matches equals, so two combos with the same code but
        // different ids count as equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codigoCombo == null) ? 0 : codigoCombo.hashCode());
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
        ComboDiversos01 other = (ComboDiversos01) obj;
        if (codigoCombo == null) {
            if (other.codigoCombo != null) {
                return false;
            }
        } else if (!codigoCombo.equals(other.codigoCombo)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the description, which may be null.
     */
    @Override
    public String toString() {
        return descricaoCombo;
    }

    public ComboDiversos01(int id, String codigoCombo, String descricaoCombo, String valorCombo,
            List<ProdutosComboDiversos01> listaItensCombo) {
        super();
        this.id = id;
        this.codigoCombo = codigoCombo;
        this.descricaoCombo = descricaoCombo;
        this.valorCombo = valorCombo;
        this.listaItensCombo = listaItensCombo;
    }

    public ComboDiversos01() {
    }

    // -----Construtor para aquivo csv
    public ComboDiversos01(String line) {
        if (line != null) {
            String[] valores = line.split(";"); // array valores sofre um spilt na linha passadas
            if (valores != null) {

                // a posicao 0 da linha nao e usada
                this.setCodigoCombo(valores[1]);
                this.setDescricaoCombo(valores[2]);
                this.setValorCombo(valores[3]);

                // lista produtos para combo: os elementos restantes da linha
                for (int i = 4; i < valores.length; i++) {
                    System.out.println(i + " : " + valores[i]);
                    ProdutosComboDiversos01 item = new ProdutosComboDiversos01(valores[i]);
                    listaItensCombo.add(item);
                }

            }
            System.out.println("______________________________");
        }
    }

}
