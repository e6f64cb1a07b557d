/*
 * Maps a row of table adicionais with a generated integer key, group, subgroup and own identifier
 * strings, a description and a value. It uses the same line format as Acompanhamentos but has no
 * link to Produto. Instances are created empty or parsed from one semicolon-separated line, and
 * equality rests on the generated key alone.
 */
package model.products;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "adicionais")
public class Adicionais {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id_add;
    private String idAdicionais;
    private String idSubGrupo;
    private String idGrupo;
    private String descricao;
    private double valorAdicionais;

    public int getid_add() {
        return id_add;
    }

    public void setid_add(int id_add) {
        this.id_add = id_add;
    }

    public String getIdSubGrupo() {
        return idSubGrupo;
    }

    public void setIdSubGrupo(String idSubGrupo) {
        this.idSubGrupo = idSubGrupo;
    }

    public String getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(String idGrupo) {
        this.idGrupo = idGrupo;
    }

    public String getIdAdicionais() {
        return idAdicionais;
    }

    public void setIdAdicionais(String idAdicionais) {
        this.idAdicionais = idAdicionais;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public double getValorAdicionais() {
        return valorAdicionais;
    }

    public void setValorAdicionais(double valorAdicionais) {
        this.valorAdicionais = valorAdicionais;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Before an insert assigns id_add, every instance hashes to 31 and equals treats them as
        // equal, so unsaved instances cannot be told apart in hashed collections.
        result = prime * result + id_add;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Adicionais other = (Adicionais) obj;
        if (id_add != other.id_add)
            return false;
        return true;
    }

    public Adicionais() {
    }

    /**
     * Expects group;subgroup;identifier;description;value; for example, G1;S1;X9;Item;3 gives the
     * value 3.0. split drops trailing empty fields, so fewer than five non-empty trailing fields
     * raise ArrayIndexOutOfBoundsException, and a non-numeric last field raises
     * NumberFormatException.
     */
    public Adicionais(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            if (valores != null) {
                setIdGrupo(valores[0]);
                setIdSubGrupo(valores[1]);
                setIdAdicionais(valores[2]);
                setDescricao(valores[3]);
                setValorAdicionais(Double.valueOf(valores[4]));
            }
        }
    }

}
