/*
 * Maps a row of table mesa: a table of the restaurant with code, description and the ativa and
 * livre flags, parsed from one semicolon-separated line.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "mesa")
public class Mesa {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String codigo;
    private String descricao;
    private String ativa;
    private String livre;

    public int getId() {
        return id;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getAtiva() {
        return ativa;
    }

    public String getLivre() {
        return livre;
    }

    public Mesa() {
    }

    /**
     * Fields are read in the order code;description;ativa;livre.
     */
    public Mesa(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            codigo = valores[0];
            descricao = valores[1];
            ativa = valores[2];
            livre = valores[3];
        }
    }
}
