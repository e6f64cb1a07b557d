/*
 * Maps a row of table subGrupo: a subgroup code within a product group, with a description,
 * parsed from one semicolon-separated line.
 */
package model.products;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "subGrupo")
public class SubGrupo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String idGrupo;
    private String idSubGrupo;
    private String descricao;

    public int getId() {
        return id;
    }

    public String getIdGrupo() {
        return idGrupo;
    }

    public String getIdSubGrupo() {
        return idSubGrupo;
    }

    public String getDescricao() {
        return descricao;
    }

    public SubGrupo() {
    }

    /**
     * Fields are read in the order group;subgroup;description.
     */
    public SubGrupo(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            idGrupo = valores[0];
            idSubGrupo = valores[1];
            descricao = valores[2];
        }
    }
}
