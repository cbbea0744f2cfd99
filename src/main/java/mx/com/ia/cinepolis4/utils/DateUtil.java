/*
 * Parses plain dates (yyyy-MM-dd) or showtimes (yyyy-MM-dd'T'HH:mm:ss) with shared formatters and
 * turns them into Spanish labels, discount texts and colours, or time checks. The relative
 * decisions go through the private getDaysAfterToday(Calendar), which counts whole days from
 * today's midnight and returns -1 for anything before it. Parse failures are swallowed: each
 * method falls back to an empty string, the input itself, false, -1 or the primary colour instead
 * of throwing.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mx.com.ia.cinepolis4.R;

/**
 * Date utility management class
 */
public class DateUtil {
    private static final String INPUT_FORMAT_DATE = "yyyy-MM-dd";
    private static final String OUTPUT_FORMAT_DATE = "EEEE dd 'de' MMMM";
    private static final String SHOWTIME_ORIGIN_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE = "EEEE dd 'de' MMMM 'de' yyyy";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE2 = "dd MMMM yyyy";
    private static final String GET_SCHEDULE_FORMAT_DATE = "yyyy-dd-MM";

    /**
     * Each formatter is created once with the es-MX locale, so weekday and month names come out in
     * Spanish whatever the device language is.
     */
    private static final SimpleDateFormat inputDateFormat = new SimpleDateFormat(INPUT_FORMAT_DATE, new Locale("es", "MX"));
    private static final SimpleDateFormat outputDateFormat = new SimpleDateFormat(OUTPUT_FORMAT_DATE, new Locale("es", "MX"));
    private static final SimpleDateFormat outputDateFormatComplete = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE, new Locale("es", "MX"));
    private static final SimpleDateFormat outputDateFormatComplete2 = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE2, new Locale("es", "MX"));
    private static final SimpleDateFormat getScheduleDateFormat = new SimpleDateFormat(GET_SCHEDULE_FORMAT_DATE, new Locale("es", "MX"));
    private static final SimpleDateFormat showtimeFormat = new SimpleDateFormat(SHOWTIME_ORIGIN_FORMAT, new Locale("es", "MX"));

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int; integer division by it turns a
     * millisecond gap into whole days.
     */
    private static final int MILLISECOND_IN_DAY = 1000 * 60 * 60 * 24;

    // Days after today returned by getDaysAfterToday
    private static final int DAY_TODAY = 0;
    /**
     * DAY_TOMORROW and DAY_TWENTY_PERCENT share the value 1, so a date one day ahead is labelled
     * tomorrow and also gets the twenty-percent text and colour.
     */
    private static final int DAY_TOMORROW = 1;
    private static final int DAY_TWENTY_PERCENT = 1;
    private static final int DAY_THIRTY_PERCENT = 2;
    private static final int DAY_FIFTY_PERCENT = 3;

    /**
     * Parses a date with format yyyy-MM-dd
     *
     * @param date Date string to parse
     * @return Parsed date
     * @throws ParseException Error
     */
    public static Date getDateSimpleFormat(String date) throws ParseException {
        // parse(String) reads from the start and ignores trailing text, so a showtime such as
        // "2017-12-13T15:25:00" also parses here, to midnight of that day.
        return inputDateFormat.parse(date);
    }

    public static Date getDateOriginFormat(String date) throws ParseException {
        return showtimeFormat.parse(date);
    }

    /**
     * Today and tomorrow get the schedule_today or schedule_tomorrow text, a comma and the
     * lower-cased long date. Any other day, including past ones (-1), gets the capitalised long
     * date alone. Null or unparseable input gives "". If today were 2017-10-21, then 2017-10-22
     * would give the tomorrow text followed by ", domingo 22 de octubre".
     */
    public static String getDateFormated(String date, Context context) {
        String result = "";
        if (date != null) {
            Date dateItem = toDate(date);
            if (dateItem != null) {
                Calendar dateToFormat = Calendar.getInstance();
                dateToFormat.setTime(dateItem);

                switch (getDaysAfterToday(dateToFormat)) {
                    case DAY_TODAY:
                        result = context.getString(R.string.schedule_today) + ", " + toOuputDateTimeFormat(date).toLowerCase();
                        break;
                    case DAY_TOMORROW:
                        result = context.getString(R.string.schedule_tomorrow) + ", " + toOuputDateTimeFormat(date).toLowerCase();
                        break;
                    default:
                        result = toOuputDateTimeFormat(date);
                        break;
                }
            } else {

                result = "";
            }
        } else {
            result = "";
        }

        return result;
    }

    /**
     * Maps days ahead to a colour: 1 gives avocado, 2 pumpkin and 3 rusty_red. Today, past dates,
     * days beyond 3 and unparseable input keep colorPrimary.
     */
    public static int getDiscountColor(String date, Context context) {
        int result = ContextCompat.getColor(context, R.color.colorPrimary);
        if (date != null) {
            Date dateItem = toDate(date);
            if (dateItem != null) {
                Calendar dateToFormat = Calendar.getInstance();
                dateToFormat.setTime(dateItem);

                switch (getDaysAfterToday(dateToFormat)) {
                    case DAY_TWENTY_PERCENT:
                        result = ContextCompat.getColor(context, R.color.avocado);
                        break;
                    case DAY_THIRTY_PERCENT:
                        result = ContextCompat.getColor(context, R.color.pumpkin);
                        break;
                    case DAY_FIFTY_PERCENT:
                        result = ContextCompat.getColor(context, R.color.rusty_red);
                        break;
                    default:
                        result = ContextCompat.getColor(context, R.color.colorPrimary);
                        break;
                }
            }
        } else {
            result = ContextCompat.getColor(context, R.color.colorPrimary);
        }

        return result;
    }

    /**
     * Uses the same day mapping as getDiscountColor, but returns the twenty_percent,
     * thirty_percent or fifty_percent text, and "" in every other case.
     */
    public static String getDiscount(String date, Context context) {
        String result = "";
        if (date != null) {
            Date dateItem = toDate(date);
            if (dateItem != null) {
                Calendar dateToFormat = Calendar.getInstance();
                dateToFormat.setTime(dateItem);

                switch (getDaysAfterToday(dateToFormat)) {
                    case DAY_TWENTY_PERCENT:
                        result = context.getString(R.string.twenty_percent);
                        break;
                    case DAY_THIRTY_PERCENT:
                        result = context.getString(R.string.thirty_percent);
                        break;
                    case DAY_FIFTY_PERCENT:
                        result = context.getString(R.string.fifty_percent);
                        break;
                    default:
                        result = "";
                        break;
                }
            }
        } else {
            result = "";
        }
        return result;
    }

    public static String getShowTime(String date, Context context) {
        Date dateTime = null;
        try {
            // The input is expected in showtime format. When parsing fails "" is returned, as by the
            // core DateUtil.getShowTime.
            dateTime = showtimeFormat.parse(date);
        } catch (ParseException e) {
            return "";
        }

        // The pattern comes from resources and uses the device locale. The text is lower-cased
        // before the swap, so the am and pm replacements only match if those resources are lower
        // case too.
        SimpleDateFormat sd = new SimpleDateFormat(context.getString(R.string.hours_minutes), Locale.getDefault());
        return sd.format(dateTime).toLowerCase().replace(context.getString(R.string.am), context.getString(R.string.a_m)).replace(context.getString(R.string.pm), context.getString(R.string.p_m));
    }

    public static String getDateComingSoon(String date) {
        String dateTimeString;

        try {
            Date dateTime = showtimeFormat.parse(date);
            String dateTime2 = outputDateFormat.format(dateTime);
            // Upper-cases only the first character, so "domingo 22 de octubre" becomes "Domingo 22
            // de octubre". Unparseable input is returned as given.
            dateTimeString = dateTime2.substring(0, 1).toUpperCase().concat(dateTime2.substring(1, dateTime2.length()));
        } catch (ParseException e) {
            dateTimeString = date;
        }

        return dateTimeString;
    }

    public static String getDateComingSoonComplete(String date) {
        String dateTimeString;

        try {
            Date dateTime = showtimeFormat.parse(date);
            String dateTime2 = outputDateFormatComplete.format(dateTime);
            // replaceFirst also puts a comma after the weekday, so 2017-10-22T10:00:00 becomes
            // "Domingo, 22 de octubre de 2017".
            dateTimeString = dateTime2.substring(0, 1).toUpperCase().concat(dateTime2.substring(1, dateTime2.length())).replaceFirst(" ", ", ");
        } catch (ParseException e) {
            dateTimeString = date;
        }

        return dateTimeString;
    }

    public static String getDateComingSoonComplete2(String date) {
        String dateTimeString;

        try {
            Date dateTime = showtimeFormat.parse(date);
            String dateTime2 = outputDateFormatComplete2.format(dateTime);
            // Here the first character is a digit, so capitalising changes nothing, and the comma
            // lands after the day: "22, octubre 2017".
            dateTimeString = dateTime2.substring(0, 1).toUpperCase().concat(dateTime2.substring(1, dateTime2.length())).replaceFirst(" ", ", ");
        } catch (ParseException e) {
            dateTimeString = date;
        }

        return dateTimeString;
    }

    /**
     * Convert date with format ex. 2017-12-13T15:25:00 to simple date and
     * check if is today day
     *
     * @param date String date with ex. format 2017-12-13T15:25:00
     * @return True or false
     */
    public static boolean isShowtimeToday(String date) {
        boolean today = false;
        try {
            Date dateTime = showtimeFormat.parse(date);
            Calendar dateToFormat = Calendar.getInstance();
            dateToFormat.setTime(dateTime);

            // Any time on today's date lies less than one day after today's midnight, so the
            // division gives 0. Unparseable input leaves the result false.
            today = getDaysAfterToday(dateToFormat) == DAY_TODAY;
        } catch (ParseException e) {
        }

        return today;
    }

    public static String getTodayScheduleFormat() {
        Calendar c = Calendar.getInstance();
        return inputDateFormat.format(c.getTime());
    }

    /**
     * Transforms for example 2017-10-22 to Domingo 22 de octubre
     *
     * @param date String date to format
     * @return Date in new format
     */
    private static String toOuputDateTimeFormat(String date) {
        String dateTimeString;

        try {
            Date dateTime = inputDateFormat.parse(date);
            String dateTime2 = outputDateFormat.format(dateTime);
            dateTimeString = dateTime2.substring(0, 1).toUpperCase().concat(dateTime2.substring(1, dateTime2.length()));
        } catch (ParseException e) {
            // This is reached only if the date fails to parse. getDateFormated calls this method
            // only after toDate has parsed the same string with the same formatter.
            dateTimeString = date;
        }

        return dateTimeString;
    }

    /**
     * Transform simple date to date
     *
     * @param date Simple date ex. 2017-11-09
     * @return Date date
     */
    private static Date toDate(String date) {
        Date dateTime = null;

        try {
            // Returning null marks a failure; callers test for null and keep their defaults.
            dateTime = inputDateFormat.parse(date);
        } catch (ParseException e) {
        }

        return dateTime;
    }

    /**
     * verify is a showtimeToday is valid function for current day
     *
     * @param strdateToCompare String
     * @param offSetTime       Minutes subtracted from the showtime
     * @return true or false
     */
    public static boolean isValidShowtime(final String strdateToCompare, final long offSetTime) {
        boolean isValid = false;

        try {
            Date dateTime = showtimeFormat.parse(strdateToCompare);
            Calendar nowCal = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            // offSetTime is in minutes and is converted to milliseconds. For example, a 15:25
            // showtime with an offset of 30 gives 14:55, and the showtime is valid only while now
            // is strictly before 14:55. A parse failure gives false.
            long newTime = dateTime.getTime() - (offSetTime * (60 * 1000));
            cal.setTimeInMillis(newTime);
            isValid = cal.after(nowCal);
        } catch (ParseException e) {
        }
        return isValid;
    }

    /**
     * Returns days between function with value parse like String
     *
     * @param datetime Value parse
     * @return int days found
     */
    public static int getDaysAfterToday(String datetime) {
        int days = -1;
        try {
            Date dateTime = showtimeFormat.parse(datetime);
            Calendar dateToFormat = Calendar.getInstance();
            dateToFormat.setTime(dateTime);

            // The result is -1 both for a past showtime and for unparseable input, so callers
            // cannot tell the two apart.
            days = getDaysAfterToday(dateToFormat);
        } catch (ParseException e) {
        }
        return days;
    }

    /**
     * Verify if the date argument is equals to today date
     *
     * @param datetime Date to verify
     * @return Boolean
     */
    public static boolean isToday(Date datetime) {

        Calendar dateToFormat = Calendar.getInstance();
        dateToFormat.setTime(datetime);

        // datetime must not be null, because setTime reads it. The result is true for any instant
        // from today's midnight up to, but not including, the next midnight.
        return getDaysAfterToday(dateToFormat) == DAY_TODAY;
    }

    /**
     * Return the difference between current day and calendar argument
     * @param date Day to calculate
     * @return number of days
     */
    private static int getDaysAfterToday(Calendar date) {
        // Truncating to midnight makes the count follow calendar days, so tomorrow at 09:00 counts
        // as 1 even when it is less than 24 hours away.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        // For example, tomorrow at 15:25 is about 39.4 hours after today's midnight, and integer
        // division by a day gives 1. Exactly today's midnight matches equals and gives 0, and
        // anything earlier gives -1.
        return date.equals(today) ? DAY_TODAY : (date.after(today) ? (int) ((date.getTimeInMillis() - today.getTimeInMillis()) / MILLISECOND_IN_DAY) : -1);
    }
    
    /**
     * Reparses a show time written in the hours_minutes pattern into the hours_minutes_seconds
     * pattern, both in the locale named by the es_ES resource. It then joins the date and the time
     * through the time_with_T format. On a parse failure the time part is empty, but the date is
     * still returned in the joined string.
     */
    public static String getFormatDateCinepolisV3(String fechaFunciona, String horaFuncion, Context context){
        SimpleDateFormat formatoenrda = new SimpleDateFormat(context.getString(R.string.hours_minutes), new Locale(context.getString(R.string.es_ES)));
        SimpleDateFormat formatosal = new SimpleDateFormat(context.getString(R.string.hours_minutes_seconds), new Locale(context.getString(R.string.es_ES)));
        String result = "";
        try{
            // Only on API 22 (LOLLIPOP_MR1) is the input upper-cased and its am/pm texts swapped
            // for the a_m/p_m resources before parsing; other versions parse the input as given.
            if(Build.VERSION.SDK_INT ==  android.os.Build.VERSION_CODES.LOLLIPOP_MR1){
                result= formatosal.format(formatoenrda.parse(horaFuncion.toUpperCase().replace(context.getString(R.string.am), context.getString(R.string.a_m)).replace(context.getString(R.string.pm), context.getString(R.string.p_m))));
            }else{
                result= formatosal.format(formatoenrda.parse(horaFuncion));
            }
        }catch(ParseException e){
            e.printStackTrace();
        }
        return String.format(context.getString(R.string.time_with_T), fechaFunciona, result);
    }


    public static String getDateTimeSimple(final String date) {
        String dateTimeString;

        try {
            final Date dateTime = showtimeFormat.parse(date);
            // Keeps only the date of a showtime, so "2017-12-13T15:25:00" becomes "2017-12-13".
            // Unparseable input is returned as given.
            dateTimeString = inputDateFormat.format(dateTime);
        } catch (ParseException e) {
            dateTimeString = date;
        }

        return dateTimeString;
    }
}
