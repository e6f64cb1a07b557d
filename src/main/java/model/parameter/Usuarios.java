/*
 * Maps a row of table usuarios: code, name, login and password, and the user's kind. Instances
 * are built empty, from name, login and password, or parsed from one semicolon-separated line.
 */
package model.parameter;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "usuarios")
public class Usuarios {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int pk_usuario;
    private String codigo;
    private String nome;
    private String usuario;
    private String senha;
    @ManyToOne
    private TiposUsuarios tiposUsuarios;

    public int getPk_usuario() {
        return pk_usuario;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public void setTiposUsuarios(TiposUsuarios tiposUsuarios) {
        this.tiposUsuarios = tiposUsuarios;
    }

    public Usuarios() {
    }

    public Usuarios(String nome, String usuario, String senha) {
        this.nome = nome;
        this.usuario = usuario;
        this.senha = senha;
    }

    /**
     * Fields are read in the order code;name;login;password.
     */
    public Usuarios(String line) {
        if (line != null) {
            String[] valores = line.split(";");
            setCodigo(valores[0]);
            setNome(valores[1]);
            setUsuario(valores[2]);
            setSenha(valores[3]);
        }
    }
}
