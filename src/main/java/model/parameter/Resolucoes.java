/*
 * Maps a row of table resolucoes: a code, an active flag, the current counter and a default
 * label. The login reads the row with codigo 3840 and ativa "1" as its run counter.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "resolucoes")
public class Resolucoes {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String codigo;
    private String ativa;
    private String atual;
    private String padrao;

    public int getId() {
        return id;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setAtiva(String ativa) {
        this.ativa = ativa;
    }

    public String getAtual() {
        return atual;
    }

    public void setAtual(String atual) {
        this.atual = atual;
    }

    public void setPadrao(String padrao) {
        this.padrao = padrao;
    }
}
