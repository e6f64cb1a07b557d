/*
 * Maps a row of table tiposUsuarios, the kind of a user, with a code and a description.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tiposUsuarios")
public class TiposUsuarios {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int pk_tipo_usuario;
    private String codigo;
    private String descricao;

    public int getPk_tipo_usuario() {
        return pk_tipo_usuario;
    }
}
