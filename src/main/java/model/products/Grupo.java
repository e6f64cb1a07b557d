/*
 * Maps a row of table grupo: a product group with its own code and a description, parsed from
 * one semicolon-separated line.
 */
package model.products;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "grupo")
public class Grupo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String idGrupo;
    private String descricao;

    public int getId() {
        return id;
    }

    public String getIdGrupo() {
        return idGrupo;
    }

    public String getDescricao() {
        return descricao;
    }

    public Grupo() {
    }

    /**
     * Fields are read in the order group;description.
     */
    public Grupo(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            idGrupo = valores[0];
            descricao = valores[1];
        }
    }
}
