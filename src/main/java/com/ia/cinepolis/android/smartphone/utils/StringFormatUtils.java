package com.ia.cinepolis.android.smartphone.utils;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers: card brand and Luhn checks, email check, numeric text clean-up and the dateTime
 * text of the wallet services.
 */
public class StringFormatUtils {

    /**
     * The dateTime form the wallet services send and expect, e.g. "2015-03-12T10:15:30.000-0600".
     */
    private static final String FORMATO_FECHA_SERVICIO = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String[] FORMATOS_LECTURA = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    /**
     * The brand code of a card number: "vi" (Visa, 13 or 16 digits starting with 4), "mc"
     * (MasterCard, 16 digits starting with 51-55 or 2221-2720) or "ax" (American Express, 15
     * digits starting with 34 or 37); null for anything else.
     */
    public static String formatoValidoTarjeta(String numero) {
        if (numero == null) {
            return null;
        }
        String tarjeta = numero.replaceAll("[\\s-]", "");
        if (!tarjeta.matches("[0-9]+")) {
            return null;
        }
        if (tarjeta.matches("4[0-9]{12}([0-9]{3})?")) {
            return "vi";
        }
        if (tarjeta.matches("(5[1-5][0-9]{14})|(2(2(2[1-9]|[3-9][0-9])|[3-6][0-9]{2}|7([01][0-9]|20))[0-9]{12})")) {
            return "mc";
        }
        if (tarjeta.matches("3[47][0-9]{13}")) {
            return "ax";
        }
        return null;
    }

    /**
     * Luhn (mod 10) check of a card number; non-digits make it fail.
     */
    public static boolean luhnTest(String numero) {
        if (numero == null) {
            return false;
        }
        String tarjeta = numero.replaceAll("[\\s-]", "");
        if (tarjeta.isEmpty() || !tarjeta.matches("[0-9]+")) {
            return false;
        }
        int suma = 0;
        boolean doble = false;
        for (int i = tarjeta.length() - 1; i >= 0; i--) {
            int digito = tarjeta.charAt(i) - '0';
            if (doble) {
                digito *= 2;
                if (digito > 9) {
                    digito -= 9;
                }
            }
            suma += digito;
            doble = !doble;
        }
        return suma % 10 == 0;
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The text with the character at index upper-cased; an index outside the text changes
     * nothing.
     */
    public static String upperCaseCharAt(String texto, int index) {
        if (texto == null || index < 0 || index >= texto.length()) {
            return texto;
        }
        return texto.substring(0, index) + Character.toUpperCase(texto.charAt(index))
                + texto.substring(index + 1);
    }

    /**
     * Uses the point as decimal separator: "12,50" gives "12.50".
     */
    public static String fixDecimalSeparator(String valor) {
        if (valor == null) {
            return null;
        }
        return valor.trim().replace(',', '.');
    }

    /**
     * The integer part of a decimal text: "125.75" gives "125", an empty text gives "0".
     */
    public static String getIntegerFromFloatStringValue(String valor) {
        if (valor == null || valor.trim().isEmpty()) {
            return "0";
        }
        String limpio = valor.trim();
        int punto = limpio.indexOf('.');
        if (punto == 0) {
            return "0";
        }
        return punto > 0 ? limpio.substring(0, punto) : limpio;
    }

    public static String stringFromDate(Date fecha) {
        return new SimpleDateFormat(FORMATO_FECHA_SERVICIO, Locale.US).format(fecha);
    }

    /**
     * Reads a dateTime text of the services; null when no known form matches.
     */
    public static Date parseFromString(String fecha) {
        if (fecha == null) {
            return null;
        }
        for (String formato : FORMATOS_LECTURA) {
            try {
                return new SimpleDateFormat(formato, Locale.US).parse(fecha.trim());
            } catch (ParseException | IllegalArgumentException e) {
                // se prueba el siguiente formato
            }
        }
        return null;
    }
}
