/*
 * Maps a row of table favoritos, keyed by the product code, with its description and short
 * description, parsed from one semicolon-separated line.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "favoritos")
public class Favoritos {

    @Id
    private String codigo;
    private String descricao;
    private String descricaoResumida;

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getDescricaoResumida() {
        return descricaoResumida;
    }

    public Favoritos() {
    }

    /**
     * Fields are read in the order code;description;short description.
     */
    public Favoritos(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            codigo = valores[0];
            descricao = valores[1];
            descricaoResumida = valores[2];
        }
    }
}
