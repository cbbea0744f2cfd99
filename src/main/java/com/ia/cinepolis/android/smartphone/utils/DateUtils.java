package com.ia.cinepolis.android.smartphone.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date text conversions (Spanish month names) and simple date arithmetic.
 */
public class DateUtils {

    private static final Locale ESPANOL = new Locale("es", "MX");

    /**
     * The date text re-written from one pattern to another; the text unchanged when it cannot be
     * read.
     */
    public static String getFormatedDate(String fecha, String formatoEntrada, String formatoSalida) {
        Date date = getDateFromString(fecha, formatoEntrada);
        if (date == null) {
            return fecha;
        }
        return new SimpleDateFormat(formatoSalida, ESPANOL).format(date);
    }

    /**
     * Day and month name joined by the separator, with the year at the end when conYear is set.
     * shortMonth uses the abbreviated name: "2017-01-12T..." gives "12 ene" (or "12 enero 2017").
     */
    public static String getSimpleDateWithMonthDisplay(String fecha, String formatoEntrada,
                                                       String separador, boolean conYear,
                                                       boolean shortMonth) {
        Date date = getDateFromString(fecha, formatoEntrada);
        if (date == null) {
            return fecha == null ? "" : fecha;
        }
        String patron = "d" + "'" + separador + "'" + (shortMonth ? "MMM" : "MMMM");
        if (conYear) {
            patron += "'" + separador + "'" + "yyyy";
        }
        return new SimpleDateFormat(patron, ESPANOL).format(date).replace(".", "");
    }

    /**
     * The time of the date text in the output pattern, e.g. "h:mm a" gives "3:15 p. m.".
     */
    public static String getFullTime(String fecha, String formatoEntrada, String formatoSalida) {
        Date date = getDateFromString(fecha, formatoEntrada);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(formatoSalida, ESPANOL).format(date);
    }

    /**
     * Reads the leading part of the text that matches the pattern; null when it does not.
     */
    public static Date getDateFromString(String fecha, String formato) {
        if (fecha == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(formato, Locale.US);
        try {
            return format.parse(fecha);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The same day with its time of day set to the given hour, minute, second and millisecond;
     * (0, 0, 1, 0) gives 00:00:01.000 of that day.
     */
    public static Date changeTimeOnDate(Date fecha, int hora, int minuto, int segundo, int milisegundo) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha);
        calendar.set(Calendar.HOUR_OF_DAY, hora);
        calendar.set(Calendar.MINUTE, minuto);
        calendar.set(Calendar.SECOND, segundo);
        calendar.set(Calendar.MILLISECOND, milisegundo);
        return calendar.getTime();
    }

    /**
     * Whole days from desde to hasta; negative when hasta is earlier.
     */
    public static long countDays(Date desde, Date hasta) {
        return TimeUnit.MILLISECONDS.toDays(hasta.getTime() - desde.getTime());
    }
}
