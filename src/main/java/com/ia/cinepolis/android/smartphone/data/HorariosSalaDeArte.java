/*
 * Holds a schedule response as three lists: cinemas, available dates as strings, and schedules
 * grouped by movie, cinema and city, each with its showtimes. The nested static classes mirror
 * that nesting and use lowercase names. The date helpers parse strings with a new SimpleDateFormat
 * on each call, in the device's default time zone. They log a ParseException and return a fallback
 * value (0, "" or a partly filled array) instead of throwing.
 */
package com.ia.cinepolis.android.smartphone.data;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HorariosSalaDeArte {

    /**
     * Each list stays null until it is set; only getDatesFormat guards against a null list.
     */
    private List<cinemas> cinemas;
    private List<String> dates;
    private List<schedules> schedules;

    public List<cinemas> getCinemas() { return this.cinemas; }
    public void setCinemas(List<cinemas> cinemas) { this.cinemas = cinemas; }

    public List<String> getDates() { return this.dates; }
    public void setDates(List<String> dates) { this.dates = dates; }

    public List<schedules> getSchedules() { return this.schedules; }
    public void setSchedules(List<schedules> schedules) { this.schedules = schedules; }

    /**
     * Converts each entry of dates, in order, to epoch milliseconds at local midnight of that day.
     */
    public long[] getDatesFormat(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Returned as is when dates is null, so callers get an empty array rather than null.
        long[] longs = new long[0];
        if(dates != null){
            longs = new long[dates.size()];
            try {
                int i=0;
                for(String it:dates){
                    // Trimming allows surrounding spaces. SimpleDateFormat.parse reads from the
                    // start of the text and ignores anything after the date, so a full datetime
                    // string also yields that day's midnight.
                    longs[i] = sdf.parse(it.trim()).getTime();
                    i++;
                }
            } catch (ParseException e) {
                Log.e("HorariosSalaArte","Error al parsear getDateHora:",e);
            }
        }
        return longs;
    }




    /**
     * One cinema as it appears in the response; the coordinates and position are kept as text.
     */
    public static class cinemas{
        private int id;
        private String vista_id;
        private int city_id;
        private String name;
        private String lat;
        private String lng;
        private String phone;
        private String address;
        private String position;
        private settings settings;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVista_id() {
            return vista_id;
        }

        public void setVista_id(String vista_id) {
            this.vista_id = vista_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public HorariosSalaDeArte.cinemas.settings getSettings() { return this.settings; }
        public void setSettings(HorariosSalaDeArte.cinemas.settings settings) { this.settings = settings; }

        /**
         * Per-cinema flags that default to false when they are absent.
         */
        public static class settings{
            private boolean is_special_prices;
            private boolean is_unpaid_booking;

            public settings(){}

            /**
             * The getter is named after the field itself rather than with an is or get prefix.
             */
            public boolean is_special_prices(){  return this.is_special_prices; }
            public void setIs_special_prices(boolean is_special_prices){ this.is_special_prices = is_special_prices; }

            public boolean is_unpaid_booking(){  return this.is_unpaid_booking; }
            public void setIs_unpaid_booking(boolean is_unpaid_booking){ this.is_unpaid_booking = is_unpaid_booking; }
        }
    }

    /**
     * Groups the showtimes of one movie at one cinema in one city.
     */
    public static class schedules{
        private int movie_id;
        private int cinema_id;
        private int city_id;
        private List<showtimes> showtimes;

        public int getMovie_id() {
            return movie_id;
        }

        public void setMovie_id(int movie_id) {
            this.movie_id = movie_id;
        }

        public int getCinema_id() {
            return cinema_id;
        }

        public void setCinema_id(int cinema_id) {
            this.cinema_id = cinema_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public List<showtimes> getShowtimes() {
            return showtimes;
        }

        public void setShowtimes(List<showtimes> showtimes) {
            this.showtimes = showtimes;
        }

        /**
         * One screening. Its datetime is expected in yyyy-MM-dd'T'HH:mm:ss form, which every
         * parsing helper below relies on.
         */
        public static class showtimes{
            private int id;
            private int vista_movie_id;
            private String format;
            private String datetime;
            private String screen;
            private settings settings;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getVista_movie_id() {
                return vista_movie_id;
            }

            public void setVista_movie_id(int vista_movie_id) {
                this.vista_movie_id = vista_movie_id;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getScreen() {
                return screen;
            }

            public void setScreen(String screen) {
                this.screen = screen;
            }

            public HorariosSalaDeArte.schedules.showtimes.settings getSettings() { return this.settings; }
            public void setSettings(HorariosSalaDeArte.schedules.showtimes.settings settings) { this.settings = settings; }

            /**
             * Returns 0 when datetime cannot be parsed, so callers see 0 for malformed input. Only
             * ParseException is caught.
             */
            public long getDateTimeLong(){
                long dateLong = 0;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    dateLong = simpleDateFormat.parse(this.datetime).getTime();
                } catch (ParseException e) {
                    Log.e("HorariosSalaArte","Error al parsear getDateTimeLong:",e);
                }
                return dateLong;
            }

            /**
             * Keeps only the hour and minute, so a datetime ending in T19:30:00 gives "19:30"; it
             * returns "" when parsing fails.
             */
            public String getDateTimetHora(){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm");
                String date = "";
                try {
                    Date d = sdf.parse(this.datetime);
                    date = sdfHour.format(d);
                } catch (ParseException e) {
                    Log.e("HorariosSalaArte","Error al parsear getDateTimetHora:",e);
                }
                return date;
            }

            /**
             * Uses the date-only pattern on the full datetime; the trailing time part is ignored,
             * so the result is that day's local midnight in milliseconds, comparable with the
             * values from getDatesFormat.
             */
            public long getDateFormat(){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long date = 0;
                try {
                    Date d = sdf.parse(this.datetime);
                    date = d.getTime();
                } catch (ParseException e) {
                    Log.e("HorariosSalaArte","Error al parsear getDateHora:",e);
                }
                return date;
            }

            /**
             * Returns the yyyy-MM-dd part as a string by a full parse and reformat, or "" when
             * parsing fails.
             */
            public String getDateFormatStr(){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat sdfHour = new SimpleDateFormat("yyyy-MM-dd");
                String date = "";
                try {
                    Date d = sdf.parse(this.datetime);
                    date = sdfHour.format(d);
                } catch (ParseException e) {
                    Log.e("HorariosSalaArte","Error al parsear getDateFormatStr:",e);
                }
                return date;
            }

            /**
             * Per-showtime flag, separate from the cinema-level settings, that defaults to false.
             */
            public static class settings{
                private boolean is_special_prices;

                public boolean is_special_prices(){  return this.is_special_prices; }
                public void setIs_special_prices(boolean is_special_prices){ this.is_special_prices = is_special_prices; }
            }

        }
    }
}
