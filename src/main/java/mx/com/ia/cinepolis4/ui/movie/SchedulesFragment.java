/*
 * Shows a movie's showtimes grouped by cinema for one date at a time, drawn from a
 * GetSchedulesResponse passed in the arguments. onCreateView reads the response and an optional
 * showtime id, sets cinema distances when location is granted, wires the list adapter and calls
 * setUpDates, which keeps the dates that have showtimes and shows a default one.
 * updateCinemasSchedules builds rows through getMovieSchedules (by date, by the saved cinema, and
 * for today only still-valid showtimes) and hands them to the adapter. Tapping the date label
 * opens a dialog whose choice reruns that same path. The showtime id is used once: the first
 * update looks it up, clears it and may switch to that showtime's date.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.app.Activity;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Resolution;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ScheduleCinemaMovie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.SchedulesDate;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.dialogs.DateCinemasDialog;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.movie.adapter.CinemaMovieScheduleAdapter;

public class SchedulesFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the serialized schedule response.
     */
    public static final String SCHEDULES_ARG = "schedules.arg";

    @BindView(R.id.cinemas)
    RecyclerView recyclerView;
    @BindView(R.id.movies_container)
    NestedScrollView container;
    @BindView(R.id.tv_dialog_dates)
    TextView tvDialogDates;
    @BindView(R.id.tv_descuento)
    TextView tvDialogDescuento;
    @BindView(R.id.img_arrow_dialog)
    ImageView imgArrowDialog;
    private PreferencesHelper preferences;

    /**
     * adapter de cinemas
     */
    private CinemaMovieScheduleAdapter adapter;
    /**
     * activity;
     */
    private Activity context;
    /**
     * respuesta obtenida de schedules
     */
    private GetSchedulesResponse scheduleResponse;
    /**
     * Showtime id from the arguments; updateCinemasSchedules reads it on its first run and sets it
     * to null, so later date changes do not select it again.
     */
    private String showtime;
    /**
     * objeto temporal
     */
    private ShowtimeV2 showtimeObject;
    /**
     * cine que se elijio por el usuario
     */
    private Cinema cinemaSelected;

    /**
     * Dates, in the response's order, that have at least one schedule row; the date dialog lists
     * these, and updateCinemasSchedules does nothing while the list is empty.
     */
    private List<String> datesStrigns;

    public SchedulesFragment() {
    }

    /**
     * Packs the response and the optional showtime id into the arguments, so the system can
     * rebuild the fragment through the no-argument constructor.
     */
    public static SchedulesFragment newInstance(GetSchedulesResponse value, String showtimeSelected) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(SCHEDULES_ARG, value);
        arguments.putString("showtime", showtimeSelected);
        SchedulesFragment fragment = new SchedulesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // From Android N on, the incoming state is replaced by the copy the app's save-state
        // utility keeps under this class name, matching onSaveInstanceState, which stores it there
        // instead of in the bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(this.getClass().getName());
        }
        super.onCreate(savedInstanceState);

        // The activity is cached here and later used as the context for the adapter and the layout
        // manager.
        context = getActivity();
        preferences = CinepolisApplication.getInstance().getPreferences();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_schedule_v2, container, false);

        // parse args
        if (getArguments() != null) {
            scheduleResponse = (GetSchedulesResponse) getArguments().getSerializable(SCHEDULES_ARG);
            showtime = getArguments().getString("showtime");
            // Removing the id from the arguments keeps a recreated fragment from jumping to the
            // same showtime again.
            getArguments().remove("showtime");


            // Distances are set on the response's cinemas only when location permission was
            // recorded as granted and a location is available; the distance sort in
            // getMovieSchedules reads these values.
            if (preferences.getBoolean("location.granted", false)) {
                Location location = CinepolisApplication.getInstance().getLocation();
                if (location != null) {
                    for (Cinema cinema : scheduleResponse.getCinemas()) {
                        cinema.setDistance(location);
                    }
                }
            }
        }
        // View binding, adapter setup and setUpDates run only when a response was found in the
        // arguments.
        if(scheduleResponse!=null){
            // inject views
            ButterKnife.bind(this, view);

            // init adapter
            adapter = new CinemaMovieScheduleAdapter(context, new ArrayList<MovieSchedulesV2>());
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off so the list moves with the surrounding
            // NestedScrollView instead of scrolling by itself.
            recyclerView.setNestedScrollingEnabled(false);

            // set up the dates, this method will in turn update the movie view
            setUpDates();
        }
        // The date label and the arrow both open the same date dialog.
        tvDialogDates.setOnClickListener(onClickListenerDialogs);
        imgArrowDialog.setOnClickListener(onClickListenerDialogs);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the outer scroll position to the top once the view exists.
        container.scrollTo(0, 0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {

        // From Android N on, state goes to the app's save-state utility keyed by class name
        // instead of the framework bundle; onCreate reads it back from that utility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(this.getClass().getName(), savedInstanceState);
        } else {
            super.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * setea el texto de la fecha y descuento correspondiente a la fecha selecionada.
     *
     * @param date fecha seleccionada
     */
    private void setTextDateCinemasSelected(String date) {

        tvDialogDates.setText(DateUtil.getDateFormated(date, getContext()));
        // The discount text is filled in when any cinema in the response has special prices and is
        // hidden otherwise; this method never makes it visible again after hiding it.
        if (showSpecialPrices()) {
            tvDialogDescuento.setText(DateUtil.getDiscount(date, getContext()));
            tvDialogDescuento.setTextColor(DateUtil.getDiscountColor(date, getContext()));
        } else {
            tvDialogDescuento.setVisibility(View.GONE);
        }
    }

    /**
     * configura las fechas que se prodran mostrar en el view
     */
    private void setUpDates() {
        // The date list is rebuilt in two passes. The first pass keeps dates with rows for the
        // saved cinema. If none qualify, the second pass keeps dates with rows in any cinema, and
        // its first date becomes the default. If the second pass also finds nothing, the label and
        // list are left untouched. When the first pass succeeds, DateUtil.getToday picks the
        // default from the kept dates.
        datesStrigns = new ArrayList<>();
        cinemaSelected = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        // A saved cinema whose name contains the all-cinemas text is treated as no selection. For
        // example, a saved entry named with that label becomes null, so every cinema counts in the
        // first pass.
        if (cinemaSelected != null && cinemaSelected.getName().contains(getString(R.string.all_cinemas)))
            cinemaSelected = null;
        for (String date : scheduleResponse.getDates())
            if (!getMovieSchedules(scheduleResponse.getMovies(), date, cinemaSelected).isEmpty())
                datesStrigns.add(date);

        if (datesStrigns.size() == 0) {
            for (String date : scheduleResponse.getDates())
                if (!getMovieSchedules(scheduleResponse.getMovies(), date, null).isEmpty())
                    datesStrigns.add(date);
            if (!datesStrigns.isEmpty()) {
                setTextDateCinemasSelected(datesStrigns.get(0));
                updateCinemasSchedules(datesStrigns.get(0));
            }
        } else {
            String dateStringDefault = DateUtil.getToday(datesStrigns);
            setTextDateCinemasSelected(dateStringDefault);
            updateCinemasSchedules(dateStringDefault);
        }
    }

    /**
     * valida si exisen cinemas con precios especiales.
     *
     * @return true existen precios especiales
     * false existen precios normales
     */
    private boolean showSpecialPrices() {
        // Returns true as soon as one cinema's settings flag special prices; an empty cinema list
        // gives false.
        for (Cinema cine : scheduleResponse.getCinemas()) {
            if (cine.getSettings().is_special_prices())
                return true;
        }
        return false;
    }


    /**
     * Listener para abrir el dialogo de usuario donde se muestran las fechas.
     */
    private View.OnClickListener onClickListenerDialogs = v -> {
        // The dialog gets the current date list and the selected cinema (null when none or all
        // cinemas). A picked date updates the label and the list, closes the dialog and sends the
        // date to analytics.
        final DateCinemasDialog dateDialog = DateCinemasDialog.newInstance(datesStrigns, cinemaSelected);
        dateDialog.setDateCinemasListener(new DateCinemasDialog.DateCinemasListener() {
            @Override
            public void onClickItemListener(String date) {
                setTextDateCinemasSelected(date);
                updateCinemasSchedules(date);
                dateDialog.dismiss();
                App.getInstance().getGaController().sendSearchDate(AnalyticsUtils.getSearchDateData(date));
            }
        });
        dateDialog.show(getActivity().getSupportFragmentManager(), DateCinemasDialog.class.getName());
    };

    /**
     * actualiza el view de acuerdo a la fecha seleccionada
     *
     * @param date fecha seleccioanda
     */
    private void updateCinemasSchedules(String date) {
        // The saved cinema is read again on every update. If it yields no rows for the date, rows
        // from all cinemas are used instead.
        Cinema cinemaPreferences = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        if (!datesStrigns.isEmpty()) {
            // On the first update with a pending id, the id is looked up and then cleared. If it
            // is found and its date is in datesStrigns, selectSpecificCDate calls this method
            // again for that date, and this outer call returns. In that nested call showtime is
            // already null, so the recursion stops after one level, while showtimeObject is still
            // set for the adapter.
            if (showtime != null) {
                showtimeObject = getShowtimeV2();
                showtime = null;
                if (showtimeObject != null && selectSpecificCDate()) {
                    return;
                }
            }

            List<MovieSchedulesV2> movieSchedulesV2s = getMovieSchedules(null, date, cinemaPreferences);
            if (movieSchedulesV2s.size() == 0) {
                movieSchedulesV2s = getMovieSchedules(null, date, null);
            }
            // showtimeObject goes to the adapter and is then cleared, so only this one refresh
            // carries the matched showtime.
            adapter.setFormats(movieSchedulesV2s, scheduleResponse.getFormats(),
                    scheduleResponse.getRouteMedium(getString(R.string.media_icon)), showtimeObject);
            showtimeObject = null;
        }
    }


    /**
     * Selecciona la fecha que se obtuvo de la notificacion.
     *
     * @return true si la fecha esta en la lista y ya se mostro con la funcion
     */
    private boolean selectSpecificCDate() {
        // Finds the index of showtimeObject's date in datesStrigns, where -1 means not found and
        // nothing is redrawn. For example, with dates ["d1","d2"] and a showtime dated "d2",
        // position becomes 1, the label and list switch to "d2", and the method returns true.
        int position = -1;
        if (showtimeObject != null) {
            String date = showtimeObject.getDate();
            if (datesStrigns != null) {
                for (String dateString : datesStrigns) {
                    if (dateString.equals(date)) {
                        position = datesStrigns.indexOf(dateString);
                        break;
                    }
                }
                if (position != -1) {
                    setTextDateCinemasSelected(datesStrigns.get(position));
                    updateCinemasSchedules(datesStrigns.get(position));
                }
            }
        }
        return position != -1;
    }

    /**
     * Obtiene las fecha, formato y showtime de una notificacion
     */
    private ShowtimeV2 getShowtimeV2() {
        // Walks schedules, then dates, then formats, then showtimes, and returns a new ShowtimeV2
        // for the first showtime whose id equals showtime, or null. It carries the datetime,
        // screen, id and the enclosing SchedulesDate's date, which selectSpecificCDate then
        // compares with datesStrigns.
        if ((scheduleResponse != null) && (scheduleResponse.getSchedules() != null)) {
            for (ScheduleCinemaMovie scheduleCinemaMovie : scheduleResponse.getSchedules()) {
                for (SchedulesDate schedulesDate : scheduleCinemaMovie.getDates()) {

                    for (FormatShowTimesV2 formatShowTimesV2 : schedulesDate.getFormats()) {
                        for (ShowtimeV2 showtimeV2 : formatShowTimesV2.getShowtimes()) {
                            if (showtimeV2 != null) {
                                if (showtime.equals(showtimeV2.getVistaId())) {
                                    ShowtimeV2 show = new ShowtimeV2();
                                    show.setDatetime(showtimeV2.getDatetime());
                                    show.setScreen(showtimeV2.getScreen());
                                    show.setVistaID(showtimeV2.getVistaId());
                                    show.setDate(schedulesDate.getDate());
                                    return show;
                                }
                            }
                        }
                    }


                }
            }
        }
        return null;
    }

    @SuppressWarnings("WeakerAccess")
    private List<MovieSchedulesV2> getMovieSchedules(
            List<Movie> moviesToFind,
            String date,
            Cinema cinema) {

        // Builds one row for each schedule entry whose movie is in the response and has showtimes
        // on the date. Rows from any cinema are kept when cinema is null, is_from_banner is true
        // or the home view id is 1; in that branch, entries whose cinema id is missing from the
        // response's cinema list are dropped. Otherwise only entries matching the given cinema's
        // id are kept. The date is parsed before the loop, so a date that cannot be parsed yields
        // an empty list.
        List<MovieSchedulesV2> response = new ArrayList<>();

        // for every show
        try {
            Date dateSearch = DateUtil.getDateSimpleFormat(date);
            for (ScheduleCinemaMovie scheduleMovie : scheduleResponse.getSchedules()) {

                // find the movie in the list
                Movie movie = getMovie(scheduleMovie.getMovieID());

                // find the schedule among the list
                List<FormatShowTimesV2> showTimes = movie != null ? getShowTimesByDate(movie, scheduleMovie, dateSearch) : null;

                // if found another for that date
                if (showTimes != null && !showTimes.isEmpty()) {

                    String mediaPoster = movie.getMedia(getString(R.string.media_poster));

                    // Poster paths without the http prefix get the route for the device's
                    // resolution put in front (large, medium, or small for any other value), and
                    // the result is stored on the shared movie object through setPoster.
                    if (!mediaPoster.startsWith(getString(R.string.http))) {
                        Resolution resolution = CinepolisApplication.getInstance().getResolution();
                        if (resolution == Resolution.LARGE) {
                            mediaPoster =
                                    scheduleResponse.getRouteLarge(getString(R.string.media_poster))
                                            .concat(mediaPoster);
                        } else if (resolution == Resolution.MEDIUM) {
                            mediaPoster =
                                    scheduleResponse.getRouteMedium(getString(R.string.media_poster))
                                            .concat(mediaPoster);
                        } else {
                            mediaPoster =
                                    scheduleResponse.getRouteSmall(getString(R.string.media_poster))
                                            .concat(mediaPoster);
                        }
                        movie.setPoster(mediaPoster);
                    }


                    if (movie != null) {
                        MovieSchedulesV2 row = new MovieSchedulesV2();

                        // getCinema is looked up twice here; a null result skips the row, so the
                        // entry does not show.
                        if (cinema == null || preferences.getBoolean("is_from_banner", false) || preferences.getInt("KEY_HOME_VIEW_ID", 0) == 1) {
                            if (getCinema(scheduleMovie.getCinemaID()) != null) {
                                row.cinema = getCinema(scheduleMovie.getCinemaID());

                                row.cityId = scheduleMovie.getCityID();
                                row.movie = movie;
                                row.schedule = showTimes;
                                response.add(row);
                            }
                        } else if (cinema.getId() == scheduleMovie.getCinemaID()) {
                            row.cinema = getCinema(scheduleMovie.getCinemaID());

                            row.cityId = scheduleMovie.getCityID();
                            row.movie = movie;
                            row.schedule = showTimes;
                            response.add(row);
                        }

                    }
                }
            }
        } catch (ParseException ex) {
            // the date could not be parsed; return what was collected
        }
        // Rows are sorted only when the home view id is 0: by distance when location was granted,
        // otherwise by cinema name. Other view ids keep the order of the response's schedules.
        if (preferences.getInt("KEY_HOME_VIEW_ID", 0) == 0) {
            if (preferences.getBoolean("location.granted", false)) {
                response = sortMovieSchedulesBy(response, SortMethod.SORT_BY_DISTANCE);
            } else {
                response = sortMovieSchedulesBy(response, SortMethod.SORT_BY_NAME);
            }
        }

        return response;
    }

    /**
     * Obtiene los formatos con funciones de la fecha buscada; si es hoy solo las funciones vigentes.
     */
    private List<FormatShowTimesV2> getShowTimesByDate(Movie movie, ScheduleCinemaMovie scheduleMovie, Date dateSearch) {
        // Uses the first SchedulesDate whose parsed date has the same millisecond time as
        // dateSearch and stops there. For other days it returns the response's own format list as
        // is. For today, each format keeps only the showtimes DateUtil.isValidShowtime accepts
        // with the app's showtime offset, and formats left with none are dropped. Entries whose
        // date cannot be parsed are skipped.
        List<FormatShowTimesV2> response = new ArrayList<>();
        for (SchedulesDate schedulesDate : scheduleMovie.getDates()) {
            try {
                if (DateUtil.getDateSimpleFormat(schedulesDate.getDate()).getTime() == dateSearch.getTime()) {
                    if (DateUtil.isToday(dateSearch)) {
                        for (FormatShowTimesV2 formats : schedulesDate.getFormats()) {
                            List<ShowtimeV2> nearShowTimes = new ArrayList<>();
                            for (ShowtimeV2 showtime : formats.getShowtimes()) {
                                int timeout = 0;
                                // VR experience movies keep a timeout of 0; all other movies use
                                // the app's showtime offset.
                                if (!isVrExperience(movie)) {
                                    timeout = CinepolisApplication.getInstance().getShowTimeOffset();
                                }
                                if (DateUtil.isValidShowtime(showtime.getDatetime(), timeout)) {
                                    nearShowTimes.add(showtime);
                                }
                            }
                            if (nearShowTimes.size() > 0) {
                                // setShowtimes replaces the list on the response's own format
                                // object, so the filtered-out showtimes are gone from
                                // scheduleResponse for later lookups.
                                formats.setShowtimes(nearShowTimes);
                                response.add(formats);
                            }
                        }
                    } else {
                        response = schedulesDate.getFormats();
                    }
                    break;
                }
            } catch (ParseException e) {
                // ignore
            }
        }
        return response;
    }

    /**
     * Busca la pelicula por id.
     */
    private Movie getMovie(int movieId) {
        // Linear search by id where the first match wins and null means absent; getCinema below
        // works the same way on cinemas.
        for (Movie movie : scheduleResponse.getMovies()) {
            if (movie.getId() == movieId) {
                return movie;
            }
        }
        return null;
    }

    /**
     * Busca el cine por id.
     */
    private Cinema getCinema(int cinemaId) {
        for (Cinema cinema : scheduleResponse.getCinemas()) {
            if (cinema.getId() == cinemaId) {
                return cinema;
            }
        }
        return null;
    }

    /**
     * Ordena los horarios segun el metodo indicado.
     */
    private List<MovieSchedulesV2> sortMovieSchedulesBy(
            List<MovieSchedulesV2> schedules,
            SortMethod filter) {

        // Sorts the given list in place and returns it. Rows without a cinema compare as an empty
        // name, position 0 or distance 0. For example, distances 2.6, no cinema and 2.3 sort as no
        // cinema, 2.3, 2.6. The position case compares by subtraction.
        switch (filter) {
            case SORT_BY_NAME:
                Collections.sort(schedules, (o1, o2) -> {
                    if (o1.cinema != null) {
                        return o1.cinema.getName().compareTo(o2.cinema != null ? o2.cinema.getName() : "");
                    } else {
                        return "".compareTo(o2.cinema != null ? o2.cinema.getName() : "");
                    }
                });
                break;
            case SORT_BY_POSITION:
                Collections.sort(schedules, (o1, o2) -> (o1.cinema != null ?
                        o1.cinema.getPosition() : 0) - (o2.cinema != null ? o2.cinema.getPosition()
                        : 0));
                break;
            // Distances are compared as floats, so 2.3 sorts before 2.6.
            case SORT_BY_DISTANCE:
                Collections.sort(schedules, (o1, o2) -> Float.compare(o1.cinema != null ?
                        o1.cinema.getDistance() : 0f, o2.cinema != null ? o2.cinema.getDistance
                        () : 0f));
                break;
        }
        return schedules;
    }

    /**
     * detecta una pelicula de experincia VR, a la que no se aplica el offset de horario
     *
     * @param movie
     */
    private boolean isVrExperience(Movie movie) {
        // True when any category equals the VR setting string exactly; getShowTimesByDate then
        // applies no showtime offset to that movie.
        String vrCategory = getString(R.string.setting_filter_vr);
        for (String category : movie.getCategories()) {
            if (category.equals(vrCategory))
                return true;
        }
        return false;
    }

}
