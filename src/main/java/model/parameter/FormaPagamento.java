/*
 * Maps a row of table formaPagamento, keyed by the payment form's own number, with a
 * description, parsed from one semicolon-separated line.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "formaPagamento")
public class FormaPagamento {

    @Id
    private int pk_id;
    private String descricao;

    public int getPk_id() {
        return pk_id;
    }

    public String getDescricao() {
        return descricao;
    }

    public FormaPagamento() {
    }

    /**
     * Fields are read in the order number;description; a non-numeric number throws
     * NumberFormatException.
     */
    public FormaPagamento(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            pk_id = Integer.parseInt(valores[0]);
            descricao = valores[1];
        }
    }
}
