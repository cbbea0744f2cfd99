package com.ia.cinepolis.android.smartphone.utils;

/**
 * Normalises a pipe-delimited token base before it is hashed: every field is trimmed, so the
 * same data always gives the same string, e.g. "| A | b |" becomes "|A|b|".
 */
public class TokenHelper {

    private final String base;

    public TokenHelper(String base) {
        this.base = base;
    }

    public String getFinalString() {
        if (base == null) {
            return "";
        }
        String[] campos = base.split("\\|", -1);
        StringBuilder resultado = new StringBuilder();
        for (int i = 0; i < campos.length; i++) {
            if (i > 0) {
                resultado.append('|');
            }
            resultado.append(campos[i].trim());
        }
        return resultado.toString();
    }
}
