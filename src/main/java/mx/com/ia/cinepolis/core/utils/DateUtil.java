package mx.com.ia.cinepolis.core.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date utils
 */
public class DateUtil {

    private static final String INPUT_FORMAT_DATE = "yyyy-MM-dd";
    private static final String OUTPUT_FORMAT_DATE = "EEEE dd 'de' MMMM";
    /**
     * Puts the day before the month, so 30 Jan 2017 becomes "2017-30-01".
     */
    private static final String GET_SCHEDULE_FORMAT_DATE = "yyyy-dd-MM";

    private static final String OUTPUT_FORMAT_DATE_COMPLETE = "EEEE dd 'de' MMMM 'de' yyyy";
    private static final String SHOWTIME_ORIGIN_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static final String TIME_FORMAT = "hh:mm a";

    private static final String PEDIDO_FORMAT = "dd 'de' MMMM 'de' yyyy";


    /**
     * Every formatter uses es-MX, so day and month names come out in Spanish. All methods share
     * these static instances.
     */
    private static final SimpleDateFormat inputDateFormat = new SimpleDateFormat(INPUT_FORMAT_DATE, new Locale("es","MX"));
    private static final SimpleDateFormat outputDateFormat = new SimpleDateFormat(OUTPUT_FORMAT_DATE, new Locale("es","MX"));
    private static final SimpleDateFormat getScheduleDateFormat = new SimpleDateFormat(GET_SCHEDULE_FORMAT_DATE, new Locale("es","MX"));

    public static final SimpleDateFormat showtimeFormat = new SimpleDateFormat(SHOWTIME_ORIGIN_FORMAT, new Locale("es","MX"));
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT, new Locale("es","MX"));
    private static final SimpleDateFormat pedidoFormat = new SimpleDateFormat(PEDIDO_FORMAT, new Locale("es","MX"));
    private static final SimpleDateFormat outputDateFormatComplete = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE, new Locale("es","MX"));

    //one day = 24 hours * 60 minutes * 60 seconds * 1000 milliseconds

    private static final int MILLISECOND_IN_DAY = 24 * 60 * 60 * 1000;


    public static Date getDateSimpleFormat(String dateString) throws ParseException {
        return inputDateFormat.parse(dateString);
    }

    public static Date getDateOriginFormat(String dateString) throws ParseException {
        return showtimeFormat.parse(dateString);

    }

    public static String getTodayStringOriginFormat(){
        Calendar calendar = Calendar.getInstance();
        return showtimeFormat.format(calendar.getTime());

    }

    /**
     * Parses an "hh:mm a" time and moves it onto today's date with seconds set to zero.
     * Milliseconds keep their current value. If parsing fails, the current moment is returned.
     */
    public static String getHoraServerFormat(String date){
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(timeFormat.parse(date));
            today.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);
        } catch (ParseException e) {}
        return showtimeFormat.format(today.getTime());

    }


    /**
     * The day of month is copied as well, but month and year stay current. Calendar is lenient, so
     * day 31 in a 30-day month rolls into the next month.
     */
    public static String getHoraServerFormat(Date date){
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        today.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DATE) );
        return showtimeFormat.format(today.getTime());
    }


    /**
     * Returns the showtime's time of day as lowercase "hh:mm a", or "" when it does not parse.
     */
    public static String getShowTime(String date) {
         Date dateTime=null;
        try {
        dateTime = showtimeFormat.parse(date);

        } catch (ParseException e) {
            return "";
        }



        return timeFormat.format(dateTime).toLowerCase();
    }

    /**
     * The start time is added as given, followed by minutos/intervalo further slots, each
     * intervalo minutes after the last. For example, ("10:00 am", 60, 15) yields 5 entries. An
     * intervalo of 0 throws ArithmeticException. If parsing fails, only the start time is
     * returned.
     */
    public static List<String> getHorasEntrega(String horaInicio,int minutos , int intervalo){
        List<String> horarios = new ArrayList<>();
        horarios.add(horaInicio);
        try {
            Calendar calendar = Calendar.getInstance();
            Date dateTime = timeFormat.parse(horaInicio);
            calendar.setTime(dateTime);
            int proximoshorario = minutos / intervalo;
            for(int i = 1; i <= proximoshorario; i++){
                calendar.add(Calendar.MINUTE,intervalo);
                horarios.add(timeFormat.format(calendar.getTime()).toLowerCase());
            }


        } catch (ParseException e) {}

        return horarios;

    }

    /**
     * Capitalizes the first letter and turns the first space into ", ", so "viernes 03 de marzo"
     * becomes "Viernes, 03 de marzo". Unparseable input is returned unchanged.
     */
    public static String getDateComingSoon(String date){
        String dateStr;
        try {
            Date d = showtimeFormat.parse(date);
            String outputDateString = outputDateFormat.format(d);
            dateStr = outputDateString.substring(0, 1).toUpperCase()
                    + outputDateString.substring(1, outputDateString.length())
                    .replaceFirst( " ", ", ");
        } catch (ParseException e) {
            return date;
        }
        return dateStr;
    }

    /**
     * Uses the day-before-month pattern.
     */
    public static String getTodayScheduleFormat(){
        Calendar calendar = Calendar.getInstance();
        return getScheduleDateFormat.format(calendar.getTime());
    }

    /**
     * Same as getDateComingSoon, with the year appended.
     */
    public static String getDateComingSoonComplete(String date){
        String dateStr;
        try {
            Date d = showtimeFormat.parse(date);
            String outputDateString = outputDateFormatComplete.format(d);
            dateStr = outputDateString.substring(0, 1).toUpperCase()
                    + outputDateString.substring(1, outputDateString.length())
                    .replaceFirst( " ", ", ");
        } catch (ParseException e) {
            return date;
        }
        return dateStr;
    }

    /**
     *
     * @return current date in this format "2017-01-30"
     */
    public static String getToday(){
        Calendar calendar = Calendar.getInstance();
        return inputDateFormat.format(calendar.getTime());
    }


    /**
     * Today ("yyyy-MM-dd") when it is one of the given dates, else the first of them (null for
     * none).
     */
    public static String getToday(List<String> dates) {
        String today = getToday();
        if (dates == null || dates.isEmpty() || dates.contains(today)) {
            return dates == null || dates.isEmpty() ? null : today;
        }
        return dates.get(0);
    }

    /**
     * For example, "30 de enero de 2017".
     */
    public static String getTodayPedidoFormat(){
        Calendar calendar = Calendar.getInstance();
        return pedidoFormat.format(calendar.getTime());
    }

    /**
     *
     * @param dateTime date in "yyyy-MM-dd" format
     * @return formatted date in this format "Lunes, 02 de noviembre", or the input if it can't be parsed
     */
    private static String toOuputDateTimeFormat(String dateTime){
        String dateStr;
        try {
            Date d = inputDateFormat.parse(dateTime);
            String outputDateString = outputDateFormat.format(d);
            dateStr = outputDateString.substring(0, 1).toUpperCase()
                    + outputDateString.substring(1, outputDateString.length())
                    .replaceFirst( " ", ", ");
        } catch (ParseException e) {
            return dateTime;
        }
        return dateStr;
    }

    /**
     * Only the time is parsed, so the date fields default to 1 January 1970. Returns null if
     * parsing fails.
     */
    public static Date toDateShowtimeFormat(String dateTime){
        Date date = null;
        try {
            date = timeFormat.parse(dateTime);

        } catch (ParseException e) {
        }


        return date;
    }

    /**
     * Returns null if parsing fails.
     */
    public static Date toDateShowTime(String dateTime){
        Date date = null;
        try {
            date = showtimeFormat.parse(dateTime);
        } catch (ParseException e) {
        }

        return date;
    }

    /*
    Dados dos fechas en el formato ("yyyy-MM-dd'T'HH:mm:ss")
    calcula la diferencia de tiempo firstDate - secondDate en milisegundos,
    -1 si secondDate es posterior a firstDate
     */

    public static long getDifferenceInMilliSeconds(String firstDate,String secondDate){
        Date firstDateTime = null;
        Date secondDateTime = null;
        long diferrence = 0;

        // A parse failure also leaves 0, so 0 does not always mean the dates are equal.
        try {
            firstDateTime = showtimeFormat.parse(firstDate);
            secondDateTime = showtimeFormat.parse(secondDate);
            if(secondDateTime.after(firstDateTime)){
                diferrence =  -1;
            }else {
                diferrence =     firstDateTime.getTime() - secondDateTime.getTime();
            }
        }catch (ParseException e) {}

        return diferrence;
    }

    /*
        Dados dos fechas en el formato ("yyyy-MM-dd'T'HH:mm:ss")
        calcula la diferencia de tiempo firstDate - secondDate en minutos,
        -1 si secondDate es posterior a firstDate
         */
    public static long getDifferenceInMinuts(String firstDate,String secondDate) {
        Date firstDateTime = null;
        Date secondDateTime = null;
        long diferrence = 0;

        try {
            firstDateTime = showtimeFormat.parse(firstDate);
            secondDateTime = showtimeFormat.parse(secondDate);
            if(secondDateTime.after(firstDateTime)){
                diferrence =  -1;
            }else {
                // Integer division truncates, so 90 seconds becomes 1 minute.
                diferrence =     (firstDateTime.getTime() - secondDateTime.getTime())/1000/60;
            }
        }catch (ParseException e) {}

        return diferrence;
    }


    /*
        Dada una fecha en el formato ("yyyy-MM-dd'T'HH:mm:ss")
        calcula los minutos que faltan desde ahora hasta firstDate,
        -1 si firstDate ya paso
         */
    public static long getDifferenceInMinuts(String firstDate) {
        Date firstDateTime = null;
        Date secondDateTime = null;
        long diferrence = 0;

        try {
            firstDateTime = showtimeFormat.parse(firstDate);
            // The current moment stands in as the second date.
            secondDateTime =Calendar.getInstance().getTime();
            if(secondDateTime.after(firstDateTime)){
                diferrence =  -1;
            }else {
                diferrence =     (firstDateTime.getTime() - secondDateTime.getTime())/1000/60;
            }
        }catch (ParseException e) {}

        return diferrence;
    }

    /*
        true si secondDate es anterior a firstDate
         */
    public static boolean isBefore(String firstDate,String secondDate) {
        // Returns false when the dates are equal or either one fails to parse.
        boolean before = false;

        try {
            Date firstDateTime = showtimeFormat.parse(firstDate);
            if(showtimeFormat.parse(secondDate).before(firstDateTime)){
                before = true;
            }
        }catch (ParseException e) {}

        return before;
    }

    /**
     * @param fecha
     * @return true si la fecha cae en el dia siguiente a hoy
     */
    public static boolean isAfterDate(Date fecha){
        // Counts whole days from today's midnight. A date tomorrow at 10:00 is 34 hours ahead,
        // which gives 1 and returns true. A date the day after tomorrow at 01:00 gives 2 and
        // returns false.
        Boolean isAfter = false;
        if(fecha != null) {
            Calendar dateToFormat = Calendar.getInstance();
            dateToFormat.setTime(fecha);
            int isAfterToday = getDaysAfterToday(dateToFormat);
            switch (isAfterToday){
                case 0:{
                    isAfter = false;
                    break;
                }
                case 1:{
                    isAfter = true;
                    break;
                }
                default:{
                    isAfter = false;
                    break;
                }
            }
        }
        return isAfter;
    }

    /*
        Dada una fecha en el formato ("yyyy-MM-dd'T'HH:mm:ss")
        true si faltan mas de 20 minutos desde ahora hasta esa fecha
         */
    public static boolean esCompraAnticipada(String firstDate) {
        // A parse failure leaves the difference at 0, so this returns false. Truncation means 20
        // min 59 s counts as 20, which is also false.
        Date firstDateTime = null;
        Date secondDateTime = null;
        long diferrence = 0;

        try {
            firstDateTime = showtimeFormat.parse(firstDate);
            secondDateTime =Calendar.getInstance().getTime();
            if(secondDateTime.after(firstDateTime)){
                return false;
            }else {
                diferrence =     (firstDateTime.getTime() - secondDateTime.getTime())/1000/60;
            }
        }catch (ParseException e) {
            e.printStackTrace();
        }

        return diferrence > 20;
    }

    /**
     * Returns null if parsing fails.
     */
    private static Date toDate(String dates){
        Date date = null;
        try {
            date = inputDateFormat.parse(dates);
        } catch (ParseException e) {
        }

        return date;
    }


    /**
     * @param date
     * @return number of days date is ahead from today's midnight, 0 if equal to it, -1 if date is in the past
     */
    private static int getDaysAfterToday(Calendar date){

        // Midnight today is the reference point. Any time later today truncates to 0 days;
        // anything before midnight returns -1.
        Calendar today = Calendar.getInstance();

        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        if(date.equals(today))
            return 0;
        else if(date.after(today))
            return (int)((date.getTimeInMillis() - today.getTimeInMillis()) / MILLISECOND_IN_DAY);
        else
            return -1;
    }

    /**
     * Now.
     */
    public static Date getCurrentDate() {
        return new Date();
    }

    // The following date texts of the billboard are worked out by the app's DateUtil
    // (mx.com.ia.cinepolis4.utils.DateUtil), which holds their resources; these entry points make
    // them reachable from this class.

    public static String getDateFormated(String date, Context context) {
        return mx.com.ia.cinepolis4.utils.DateUtil.getDateFormated(date, context);
    }

    public static int getDiscountColor(String date, Context context) {
        return mx.com.ia.cinepolis4.utils.DateUtil.getDiscountColor(date, context);
    }

    public static String getDiscount(String date, Context context) {
        return mx.com.ia.cinepolis4.utils.DateUtil.getDiscount(date, context);
    }

    public static boolean isShowtimeToday(String date) {
        return mx.com.ia.cinepolis4.utils.DateUtil.isShowtimeToday(date);
    }

    public static boolean isValidShowtime(String showtime, long offSetTime) {
        return mx.com.ia.cinepolis4.utils.DateUtil.isValidShowtime(showtime, offSetTime);
    }

    public static int getDaysAfterToday(String datetime) {
        return mx.com.ia.cinepolis4.utils.DateUtil.getDaysAfterToday(datetime);
    }

    public static boolean isToday(Date datetime) {
        return mx.com.ia.cinepolis4.utils.DateUtil.isToday(datetime);
    }

    public static String getDateTimeSimple(String date) {
        return mx.com.ia.cinepolis4.utils.DateUtil.getDateTimeSimple(date);
    }

    public static String getFormatDateCinepolisV3(String fecha, String hora, Context context) {
        return mx.com.ia.cinepolis4.utils.DateUtil.getFormatDateCinepolisV3(fecha, hora, context);
    }

    public static String getShowTime(String date, Context context) {
        return mx.com.ia.cinepolis4.utils.DateUtil.getShowTime(date, context);
    }

    /**
     * Release date ("yyyy-MM-dd") as "dd MMMM yyyy", or the text as given when it does not parse.
     */
    public static String _getDateComingSoon(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "MX")).parse(date);
            return new SimpleDateFormat("dd MMMM yyyy", new Locale("es", "MX")).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * A date in the showtime format ("yyyy-MM-dd'T'HH:mm:ss"), which getDateComingSoonComplete
     * and getShowTime read back, for the lists of purchases.
     */
    public static String getDateString(Date date) {
        if (date == null) {
            return "";
        }
        return showtimeFormat.format(date);
    }

    /**
     * Hour of a showtime ("yyyy-MM-dd'T'HH:mm:ss") as "HH:mm", or "" when it does not parse.
     */
    public static String getShowTimeHour24(String datetime) {
        Date date = toDateShowTime(datetime);
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /**
     * Date of a showtime as "yyyy-MM-dd", or "" when it does not parse.
     */
    public static String getNaturalDate(String datetime) {
        Date date = toDateShowTime(datetime);
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Whether a purchase still belongs to the "in progress" list: its showtime has not ended,
     * taken as up to three hours after it started.
     */
    public static boolean isPurchasesOn(Date showtime) {
        if (showtime == null) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        limit.setTime(showtime);
        limit.add(Calendar.HOUR_OF_DAY, 3);
        return new Date().before(limit.getTime());
    }

    /**
     * Rewrites a date from one pattern to another, or gives "" when it does not parse.
     */
    public static String setDateFormat(String inputPattern, String outputPattern, String date) {
        try {
            Date parsed = new SimpleDateFormat(inputPattern, Locale.US).parse(date);
            return new SimpleDateFormat(outputPattern, Locale.US).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Age in whole years of a birth date in the given pattern, or -1 when it does not parse.
     */
    public static int validateAge(String birthDate, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            Calendar birth = Calendar.getInstance();
            birth.setTime(format.parse(birthDate));
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
