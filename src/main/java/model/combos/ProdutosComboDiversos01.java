/*
 * Maps one item of a ComboDiversos01: the code of a product in the combo. The combo owns the
 * link through its combo_id column.
 */
package model.combos;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class ProdutosComboDiversos01 {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public ProdutosComboDiversos01() {
    }

    public ProdutosComboDiversos01(String codigo) {
        this.codigo = codigo;
    }
}
