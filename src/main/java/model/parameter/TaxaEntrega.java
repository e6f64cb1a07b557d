/*
 * Maps a row of table taxaEntrega, keyed by its code string, with a description and a numeric
 * value. Instances are built either empty or parsed from one semicolon-separated text line, and
 * equality and hashing follow the code alone.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "taxaEntrega")
public class TaxaEntrega {
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    /**
     * The code string is the primary key, not id. Both equals and hashCode depend on it, so
     * changing it on an instance already held in a HashSet, or used as a HashMap key, makes that
     * instance unfindable.
     */
    @Id
    private String codigoTaxa;
    private String descricaoTaxa;
    private Double valorTaxa;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigoTaxa() {
        return codigoTaxa;
    }

    public void setCodigoTaxa(String codigoTaxa) {
        this.codigoTaxa = codigoTaxa;
    }

    public String getDescricaoTaxa() {
        return descricaoTaxa;
    }

    public void setDescricaoTaxa(String descricaoTaxa) {
        this.descricaoTaxa = descricaoTaxa;
    }

    public Double getValorTaxa() {
        return valorTaxa;
    }

    public void setValorTaxa(Double valorTaxa) {
        this.valorTaxa = valorTaxa;
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the code's hash, or exactly 31 when the code is null, which
        // matches equals treating two null codes as equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codigoTaxa == null) ? 0 : codigoTaxa.hashCode());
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
        TaxaEntrega other = (TaxaEntrega) obj;
        if (codigoTaxa == null) {
            if (other.codigoTaxa != null)
                return false;
        } else if (!codigoTaxa.equals(other.codigoTaxa))
            return false;
        return true;
    }

    // Constructor
    public TaxaEntrega() {
    }

    /**
     * Expects at least three fields in the order code;description;value. For example,
     * X1;Centro;5.50 gives code X1, description Centro and value 5.5. A non-numeric third field
     * throws NumberFormatException, fewer fields throw ArrayIndexOutOfBoundsException, and a null
     * line leaves every field unset.
     */
    public TaxaEntrega(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            if (valores != null) {
                setCodigoTaxa(valores[0]);
                setDescricaoTaxa(valores[1]);
                setValorTaxa(Double.valueOf(valores[2]));
            }
        }
    }

    @Override
    public String toString() {
        // Only the description is returned, so this is null for an instance built with the empty
        // constructor.
        return descricaoTaxa;
    }

}
