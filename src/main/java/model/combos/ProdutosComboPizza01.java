/*
 * Maps one item of a ComboPizza01: the code of a product in the combo. The combo owns the
 * link through its combo_id column.
 */
package model.combos;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class ProdutosComboPizza01 {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public ProdutosComboPizza01() {
    }

    public ProdutosComboPizza01(String codigo) {
        this.codigo = codigo;
    }
}
