/*
 * Maps a row of table tecla: a shortcut key of the order pads with code, description and the
 * ativa flag, parsed from one semicolon-separated line.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tecla")
public class Tecla {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String codigo;
    private String descricao;
    private String ativa;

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

    public Tecla() {
    }

    /**
     * Fields are read in the order code;description;ativa.
     */
    public Tecla(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            codigo = valores[0];
            descricao = valores[1];
            ativa = valores[2];
        }
    }
}
