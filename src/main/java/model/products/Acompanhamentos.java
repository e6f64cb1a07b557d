/*
 * Maps a row of table acompanhamentos keyed by a generated integer, holding group, subgroup and
 * own identifier strings, a description and a value. Instances are built empty, from every field,
 * or parsed from a semicolon-separated line. They are linked many-to-many with Produto, which owns
 * that link through the join table produto_acompanhamento, so the produtos list here only mirrors
 * it.
 */
package model.products;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "acompanhamentos")
public class Acompanhamentos {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id_add;
    private String idAcompanhamentos;
    private String idSubGrupo;
    private String idGrupo;
    private String descricao;
    private double valorAcompanhamentos;

    /**
     * This is the inverse side through mappedBy, so adding a product to this list alone writes
     * nothing to the join table; the entry must also go into that product's acompanhamentos list.
     * Persist and merge on this entity propagate to the linked products; remove does not, so
     * removing an accompaniment leaves its products in place.
     */
    @ManyToMany(mappedBy = "acompanhamentos", cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private List<Produto> produtos = new ArrayList<>();

    public final List<Produto> getProdutos() {
        return produtos;
    }

    public final void setProdutos(List<Produto> produtos) {
        this.produtos = produtos;
    }

    public final int getId_add() {
        return id_add;
    }

    public final void setId_add(int id_add) {
        this.id_add = id_add;
    }

    public final void setIdAcompanhamentos(String idAcompanhamentos) {
        this.idAcompanhamentos = idAcompanhamentos;
    }

    public final String getIdAcompanhamentos() {
        return this.idAcompanhamentos;
    }

    public final double getValorAcompanhamentos() {
        return valorAcompanhamentos;
    }

    public final void setValorAcompanhamentos(double valorAcompanhamentos) {
        this.valorAcompanhamentos = valorAcompanhamentos;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes only the generated key. Every unsaved instance has id_add 0 and hashes to 31, and
        // equals below treats all of them as equal, so several new instances put into one HashSet
        // collapse into one until the database assigns keys.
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
        Acompanhamentos other = (Acompanhamentos) obj;
        if (id_add != other.id_add)
            return false;
        return true;
    }

    // Constructors
    public Acompanhamentos() {
    }

    /**
     * Copies every argument as given, including id_add, which is otherwise filled in by the
     * database on insert.
     */
    public Acompanhamentos(int id_add, String idAcompanhamentos, String idSubGrupo, String idGrupo,
            String descricao, double valorAcompanhamentos) {
        this.id_add = id_add;
        this.idAcompanhamentos = idAcompanhamentos;
        this.idSubGrupo = idSubGrupo;
        this.idGrupo = idGrupo;
        this.descricao = descricao;
        this.valorAcompanhamentos = valorAcompanhamentos;
    }

    /**
     * Fields are read in the order group;subgroup;identifier;description;value; for example,
     * G1;S2;A3;Item;2.5 sets the value to 2.5 and leaves id_add at 0. split drops trailing empty
     * fields, so G1;S2;A3;; yields only three entries and reading index 3 throws
     * ArrayIndexOutOfBoundsException. A non-numeric value throws NumberFormatException.
     */
    public Acompanhamentos(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            if (valores != null) {
                setIdGrupo(valores[0]);
                setIdSubGrupo(valores[1]);
                setIdAcompanhamentos(valores[2]);
                setDescricao(valores[3]);
                setValorAcompanhamentos(Double.valueOf(valores[4]));
            }
        }
    }

    // ToString
    @Override
    public String toString() {
        // The leading newline puts each entry on its own line when a list of these is printed, as
        // Produto.toString does with its acompanhamentos list.
        return "\n Acompanhamentos [id_add=" + id_add + ", idAcompanhamentos=" + idAcompanhamentos + ", idSubGrupo="
                + idSubGrupo + ", idGrupo=" + idGrupo + ", descricao=" + descricao + ", valorAcompanhamentos="
                + valorAcompanhamentos + "]";
    }

}
