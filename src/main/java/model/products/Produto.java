/*
 * Maps a row of table produto keyed by its code string, holding description, group, subgroup,
 * price, unit, three flag strings and a short description, plus the Acompanhamentos linked to it.
 * This class owns the many-to-many link, so the rows of produto_acompanhamento come from its
 * acompanhamentos list. Instances are built empty, from every field, or parsed from a ten-field
 * semicolon-separated line.
 */
package model.products;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "produto")
public class Produto {
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    /**
     * codigo is the primary key and what the join column codigo of produto_acompanhamento refers
     * to. It must therefore be set before a product with accompaniments is saved.
     */
    @Id
    private String codigo;
    private String descricao;
    private String grupo;
    private String subgrupo;
    private Double preco;
    private String unidade;
    private String ativo;
    private String dependente;
    private String vendavel;
    private String descricaoResumida;

    /**
     * Each list entry becomes a join-table row pairing this product's codigo with the
     * accompaniment's id_add. Persist and merge propagate from the product to every listed
     * Acompanhamentos; remove does not, as other products may share them.
     */
    @ManyToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinTable(name = "produto_acompanhamento", joinColumns = @JoinColumn(name = "codigo"), inverseJoinColumns = @JoinColumn(name = "id_add"))
    private List<Acompanhamentos> acompanhamentos = new ArrayList<>();

    public final List<Acompanhamentos> getAcompanhamentos() {
        return acompanhamentos;
    }

    /**
     * Replaces the list reference itself, so passing null makes getAcompanhamentos return null and
     * toString print null for the list.
     */
    public final void setAcompanhamentos(List<Acompanhamentos> acompanhamentos) {
        this.acompanhamentos = acompanhamentos;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getCodigo() {
        return codigo;
    }

    public final void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public final String getDescricao() {
        return descricao;
    }

    public final void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public final String getGrupo() {
        return grupo;
    }

    public final void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public final String getSubgrupo() {
        return subgrupo;
    }

    public final void setSubgrupo(String subgrupo) {
        this.subgrupo = subgrupo;
    }

    public final Double getPreco() {
        return preco;
    }

    public final void setPreco(Double preco) {
        this.preco = preco;
    }

    public final String getUnidade() {
        return unidade;
    }

    public final void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public final String getAtivo() {
        return ativo;
    }

    public final void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public final String getDependente() {
        return dependente;
    }

    public final void setDependente(String dependente) {
        this.dependente = dependente;
    }

    public final String getVendavel() {
        return vendavel;
    }

    public final void setVendavel(String vendavel) {
        this.vendavel = vendavel;
    }

    public final String getDescricaoResumida() {
        return descricaoResumida;
    }

    public final void setDescricaoResumida(String descricaoResumida) {
        this.descricaoResumida = descricaoResumida;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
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
        Produto other = (Produto) obj;
        // Equality follows codigo, the primary key, and two products whose codes are both null
        // count as equal.
        if (codigo == null) {
            if (other.codigo != null)
                return false;
        } else if (!codigo.equals(other.codigo))
            return false;
        return true;
    }

    // Constructors
    public Produto() {
    }

    /**
     * The given list reference is stored directly, so later changes made through the caller's list
     * show up in this product.
     */
    public Produto(int id, String codigo, String descricao, String grupo, String subgrupo, Double preco,
            String unidade, String ativo,
            String dependente, String vendavel, String descricaoResumida, List<Acompanhamentos> acompanhamentos) {
        this.id = id;
        this.codigo = codigo;
        this.descricao = descricao;
        this.grupo = grupo;
        this.subgrupo = subgrupo;
        this.preco = preco;
        this.unidade = unidade;
        this.ativo = ativo;
        this.dependente = dependente;
        this.vendavel = vendavel;
        this.descricaoResumida = descricaoResumida;
        this.acompanhamentos = acompanhamentos;
    }

    public Produto(String line) {
        if (line != null) {
            // The -1 limit keeps trailing empty fields, so a line ending in an empty short
            // description still yields ten entries, with an empty string at index 9. A line with
            // fewer than ten fields throws ArrayIndexOutOfBoundsException.
            String[] valores = line.split(";", -1);
            if (valores != null) {
                // Field order is
                // code;description;unit;price;group;subgroup;ativo;dependente;vendavel;short
                // description, with unit before price, unlike the constructor parameters. For
                // example, P1;Suco;UN;7.0;G1;S1;S;N;S;Suco sets the price to 7.0, while an empty
                // or non-numeric price throws NumberFormatException.
                setCodigo(valores[0]);
                setDescricao(valores[1]);
                setUnidade(valores[2]);
                setPreco(Double.valueOf(valores[3]));
                setGrupo(valores[4]);
                setSubgrupo(valores[5]);
                setAtivo(valores[6]);
                setDependente(valores[7]);
                setVendavel(valores[8]);
                setDescricaoResumida(valores[9] != null ? valores[9] : "0");
            }
        }

    }

    // ToString
    @Override
    public String toString() {
        // The acompanhamentos list prints through each element's toString, which starts with a
        // newline, so every accompaniment appears on its own line after the product fields.
        return "Produto [id=" + id + ", codigo=" + codigo + ", descricao=" + descricao + ", grupo=" + grupo
                + ", subgrupo=" + subgrupo + ", preco=" + preco + ", unidade=" + unidade + ", ativo=" + ativo
                + ", dependente=" + dependente + ", vendavel=" + vendavel + ", descricaoResumida=" + descricaoResumida
                + ","
                + "\n acompanhamentos=" + acompanhamentos + "]";
    }
}
