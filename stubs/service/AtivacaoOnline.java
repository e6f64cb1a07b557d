/*
 * Stand-in for the online activation server, which cannot be reached from here. It always
 * refuses: it never answers "ativo", so an online activation never succeeds.
 */
package service;

public class AtivacaoOnline {

    public String verificaAtivacaoOnline() {
        return "inativo";
    }
}
