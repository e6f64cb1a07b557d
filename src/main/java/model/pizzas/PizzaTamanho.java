/*
 * Maps a row of table pizzaTamanho: a pizza size with code and description, parsed from one
 * semicolon-separated line.
 */
package model.pizzas;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "pizzaTamanho")
public class PizzaTamanho {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String codigo;
    private String descricao;

    public int getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public PizzaTamanho() {
    }

    /**
     * Fields are read in the order code;description.
     */
    public PizzaTamanho(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            codigo = valores[0];
            descricao = valores[1];
        }
    }
}
