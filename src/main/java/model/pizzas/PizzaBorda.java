/*
 * Maps a row of table pizzaBorda: a pizza edge with code, description and value, parsed from one
 * semicolon-separated line.
 */
package model.pizzas;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "pizzaBorda")
public class PizzaBorda {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String codigo;
    private String descricao;
    private String valor;

    public int getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getValor() {
        return valor;
    }

    public PizzaBorda() {
    }

    /**
     * Fields are read in the order code;description;value.
     */
    public PizzaBorda(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            codigo = valores[0];
            descricao = valores[1];
            valor = valores[2];
        }
    }
}
