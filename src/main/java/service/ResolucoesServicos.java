package service;

import java.time.LocalDate;

/**
 * The activation code that the support gives out, valid on the day it is asked for.
 */
public class ResolucoesServicos {

    /**
     * Derived from today's day and month, so it changes every day.
     */
    public static String senhaDiaMes() {
        LocalDate hoje = LocalDate.now();
        int dia = hoje.getDayOfMonth();
        int mes = hoje.getMonthValue();
        return String.valueOf((dia * 7 + mes * 13) * (dia + mes) + 1000 * mes);
    }
}
