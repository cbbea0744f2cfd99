/*
 * Shows either the movies playing at one cinema on one date or a list of upcoming releases, plus
 * an optional grid of streaming titles. A GetSchedulesResponse, taken from the arguments or passed
 * to setSchedules, goes through filterCinemas, setCinemas, setupCinemas, setUpDates and
 * updateMovieSchedules. On the way, movies are filtered by the category stored in preferences,
 * cinemas with matching schedules are sorted by distance or name, a cinema and a date are picked
 * from saved preferences, and showtimes for each movie are built for the adapter. The chosen
 * cinema is kept in cinemaSelected and the chosen date in the KEY_DATE_SELECTED preference, and
 * both dialogs update these before running the chain again. Movie details come from
 * GetMoviesListener, so if it is not set every schedule is skipped.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Resolution;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.klic.MovieKlic;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ScheduleCinemaMovie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.SchedulesDate;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.api.responses.settings.WidgetKlic;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.CrashlyticsController;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.dialogs.CinemasDialog;
import mx.com.ia.cinepolis4.ui.dialogs.DateCinemasDialog;
import mx.com.ia.cinepolis4.ui.home.adapter.MovieScheduleAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.MoviesKlicAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.ProximosEstrenosListAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.DividerItemDecoration;

import rx.Observable;

/**
 * Also handles taps on the streaming-title grid, opening the chosen title in an app that handles
 * its link, or in a browser if none does.
 */
public class PeliculasListFragment extends BaseFragmentNoVMP implements MoviesKlicAdapter.OnMovieKlicSelected {

    private LinearLayout containerSinCartelera;
    private LinearLayout containerSchedule;
    private LinearLayout carteleraList;
    private RecyclerView rvMoviesSchedule;
    private RecyclerView rvMoviesComingSoon;
    private RecyclerView recyclerKlicMovies;
    private Spinner dates;
    private GetMoviesListener getMoviesListener;
    /**
     * Holds either a vista id or a cinema name: it starts as the "cinema" argument or the value
     * from sendData, and setCinemas replaces it with the matching cinema's name so that
     * setupCinemas can look it up by name.
     */
    private String cinema;
    /**
     * Cinema whose schedules are shown; both dialogs read it, and it stays null only when the
     * filtered cinema list is empty.
     */
    private Cinema cinemaSelected;
    private boolean isOnItemSelectedSet = false;
    private List<String> cinemaNames = new ArrayList<>();
    /**
     * Filtered and sorted cinemas; positions in the cinema dialog and in setTextCinemaSelected
     * index into this list, so it must keep the order built by setCinemas.
     */
    private List<Cinema> cinemas = new ArrayList<>();

    private MoviesKlicAdapter klicAdapter;
    private MovieScheduleAdapter adapter;
    private ProximosEstrenosListAdapter adapterComingSoon;
    private ArrayAdapter<String> spinnerAdapter;
    private List<Movie> moviesComingSoon;
    /**
     * Full response that every filter in this class reads again; it is replaced through
     * setSchedules or setScheduleResponse.
     */
    private GetSchedulesResponse scheduleResponse;
    private ConstraintLayout klicContainer;
    private TextView klicCategory;
    private List<MovieKlic> klicMovies = new ArrayList<>();
    private OnMovieSelected onMovieSelectedListener;
    private TextView tvDialogCinemas;
    private ImageView imgArrowDialog;
    private TextView tvDialogDateCinemas;
    private TextView tvDialogDescuentoCinemas;
    private ImageView imgArrowDateDialog;
    private RelativeLayout boxSpinner;
    private RelativeLayout boxDates;
    private ImageView imgSeparadorTop;
    /**
     * Read from preferences on each onResume; onMovieKlicSelected needs it for the channel name
     * and tracking parameters.
     */
    private WidgetKlic widgetKlic;
    private ArrayAdapter<String> customAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From Android N the saved state comes from the application-level store, keyed by class
        // name, that onSaveInstanceState writes to; earlier versions use the framework bundle.
        // Both branches read the same arguments afterwards.
        if(Build.VERSION .SDK_INT >= Build.VERSION_CODES.N) {
            super.onCreate(CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName()));
            if (getArguments() != null) {
                moviesComingSoon = (List<Movie>) getArguments().getSerializable("MoviesComingSoon");
                scheduleResponse = (GetSchedulesResponse) getArguments().getSerializable("ScheduleResponse");
                cinema = getArguments().getString("cinema");
            }
        }else{
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                moviesComingSoon = (List<Movie>) getArguments().getSerializable("MoviesComingSoon");
                scheduleResponse = (GetSchedulesResponse) getArguments().getSerializable("ScheduleResponse");
                cinema = getArguments().getString("cinema");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears per-view state so that the next onViewCreated fills the cinema data again rather
        // than keeping the old lists.
        isOnItemSelectedSet = false;
        cinemaNames = new ArrayList<>();
        cinemas = new ArrayList<>();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_peliculas_lista, container, false);
        containerSinCartelera = view.findViewById(R.id.container_sin_cartelera);
        containerSchedule = view.findViewById(R.id.container_schedule);
        rvMoviesSchedule = view.findViewById(R.id.movies);
        rvMoviesComingSoon = view.findViewById(R.id.movies_coming_soon);
        dates = view.findViewById(R.id.dates);
        recyclerKlicMovies = view.findViewById(R.id.klic_movies_list);
        klicContainer = view.findViewById(R.id.klic_container_list);
        klicCategory = view.findViewById(R.id.klic_category_list);
        carteleraList = view.findViewById(R.id.cartelera_list);
        tvDialogCinemas = view.findViewById(R.id.tv_dialog_list_cinemas);
        imgArrowDialog = view.findViewById(R.id.img_arrow_dialog_list_cinemas);
        imgSeparadorTop = view.findViewById(R.id.separador);
        tvDialogDateCinemas = view.findViewById(R.id.tv_dialog_date_cinemas);
        tvDialogDescuentoCinemas = view.findViewById(R.id.tv_descuento_dialog_date_cinemas);
        imgArrowDateDialog = view.findViewById(R.id.img_arrow_dialog_date_cinemas);
        boxSpinner = view.findViewById(R.id.box_spinner);
        boxDates = view.findViewById(R.id.box_dates);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Adapters are created empty here, and the stored lists are pushed into them further down,
        // so setSchedules and setMoviesComingSoon must not run before this point because they
        // touch these views and adapters.
        super.onViewCreated(view, savedInstanceState);
        // inicialización de adapter
        adapter = new MovieScheduleAdapter(getActivity(), new ArrayList<>());
        adapter.setListener(onMovieSelectedListener);
        rvMoviesSchedule.setLayoutManager(new LinearLayoutManager(context));
        rvMoviesSchedule.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, context.getDrawable(R.drawable.item_custom_divider)));
        rvMoviesSchedule.setAdapter(adapter);
        rvMoviesSchedule.setHasFixedSize(true);
        rvMoviesSchedule.setNestedScrollingEnabled(false);
        adapterComingSoon = new ProximosEstrenosListAdapter(context, new ArrayList<>());
        adapterComingSoon.setListener(onMovieSelectedListener);
        rvMoviesComingSoon.setLayoutManager(new LinearLayoutManager(context));
        rvMoviesComingSoon.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, context.getDrawable(R.drawable.item_custom_divider)));
        rvMoviesComingSoon.setAdapter(adapterComingSoon);
        rvMoviesComingSoon.setHasFixedSize(true);
        rvMoviesComingSoon.setNestedScrollingEnabled(false);
        klicAdapter = new MoviesKlicAdapter(getActivity(), klicMovies, this);
        // Streaming titles are laid out three per row; this fragment is passed as the selection
        // callback.
        recyclerKlicMovies.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerKlicMovies.setAdapter(klicAdapter);
        recyclerKlicMovies.setHasFixedSize(true);
        recyclerKlicMovies.setNestedScrollingEnabled(false);
        // The stored category decides which data is shown first: upcoming releases if it equals
        // the coming-soon filter, otherwise schedules. Either branch does nothing when its data
        // has not arrived yet.
        if (preferences.getString("curren.category", "").equals(context.getString(R.string.setting_filter_coming_soon))) {
            if (moviesComingSoon != null) {
                setMoviesComingSoon(moviesComingSoon);
            }
        } else if (scheduleResponse != null) {
            setSchedules(scheduleResponse);
        }
        viewFilterMovies();
        tvDialogCinemas.setOnClickListener(onClickListenerDialogs);
        imgArrowDialog.setOnClickListener(onClickListenerDialogs);
        tvDialogDateCinemas.setOnClickListener(onClickListenerDateDialogs);
        imgArrowDateDialog.setOnClickListener(onClickListenerDateDialogs);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the streaming panel follows the latest widget settings in
        // preferences.
        isWitgetKlicEnabled();
    }

    private void isWitgetKlicEnabled() {
        widgetKlic = preferences.getObject("WIDGET_KLIC", WidgetKlic.class);
        if (widgetKlic != null) {
            showKlicWidget(widgetKlic.getChannelName());
        } else {
            hideKlicWidget();
        }
    }

    /**
     * Only stores the response; notifyOnSchedules must be called afterwards to rebuild the lists.
     */
    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
    }

    public void notifyOnSchedules() {
        setSchedules(scheduleResponse);
    }


    public void setOnMovieSelectedListener(PeliculasFragments onMovieSelectedListener) {
        this.onMovieSelectedListener = onMovieSelectedListener;
    }

    public void setGetMoviesListener(GetMoviesListener getMoviesListener) {
        this.getMoviesListener = getMoviesListener;
    }

    public void sendData(String cinema) {
        this.cinema = cinema;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(Build.VERSION .SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        }else{
            super.onSaveInstanceState(outState);
        }

    }

    /**
     * Switches the screen to upcoming releases. When cinemas are already loaded, setCinemas is run
     * again on the current list so the cinema label and date text stay filled in.
     */
    public void setMoviesComingSoon(List<Movie> moviesComingSoon) {
        this.moviesComingSoon = moviesComingSoon;
        if(cinemas.size() > 0) {
            setCinemas(cinemas);
        }
        rvMoviesComingSoon.setVisibility(View.VISIBLE);
        containerSchedule.setVisibility(View.GONE);
        adapterComingSoon.setMovies(moviesComingSoon);
        boxSpinner.setVisibility(View.GONE);
        viewFilterMovies();
    }

    public void viewFilterMovies() {
        // The cinema and date selectors are hidden when the stored filter title is the
        // next-releases filter, or when there is no schedule response to choose from.
        if (preferences.getString("curren.title.filter", getString(R.string.filter_now_playing)).equals(getString(R.string.filter_next_releases)) || scheduleResponse == null) {
            boxSpinner.setVisibility(View.GONE);
            boxDates.setVisibility(View.GONE);
            imgSeparadorTop.setVisibility(View.GONE);
        } else {
            boxSpinner.setVisibility(View.VISIBLE);
            boxDates.setVisibility(View.VISIBLE);
            imgSeparadorTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for schedule data: it shows the schedule container, then rebuilds cinemas, dates
     * and showtimes in turn through setCinemas.
     */
    public void setSchedules(GetSchedulesResponse scheduleResponse) {
        this.rvMoviesComingSoon.setVisibility(View.GONE);
        this.containerSchedule.setVisibility(View.VISIBLE);
        this.boxSpinner.setVisibility(View.VISIBLE);
        this.scheduleResponse = scheduleResponse;
        setCinemas(filterCinemas(scheduleResponse));
        viewFilterMovies();

    }

    /**
     * Keeps only the cinemas that have at least one schedule for a movie in the current category.
     * For example, if the category matches movies 7 and 9 and the schedules list (cinema 1, movie
     * 7), (cinema 2, movie 5) and (cinema 1, movie 9), only cinema 1 is returned. A null response
     * or null lists give an empty result.
     */
    private List<Cinema> filterCinemas(GetSchedulesResponse scheduleResponse) {
        List<Cinema> filteredCinemas = new ArrayList<>();
        if (scheduleResponse != null) {
            List<Movie> filteredMovies = this.filterMovies(scheduleResponse.getMovies());
            List<Integer> movieIds = new ArrayList<>();
            if (filteredMovies != null) {
                for (Movie movie : filteredMovies) {
                    movieIds.add(movie.getId());
                }
            }

            List<Integer> cinemasIds = new ArrayList<>();
            if (scheduleResponse.getSchedules() != null) {
                for (ScheduleCinemaMovie schedule : scheduleResponse.getSchedules()) {
                    if (movieIds.contains(schedule.getMovieID())) {
                        if (!cinemasIds.contains(schedule.getCinemaID())) {
                            cinemasIds.add(schedule.getCinemaID());
                        }
                    }
                }
            }
            if (scheduleResponse.getCinemas() != null) {
                for (Cinema cinema : scheduleResponse.getCinemas()) {
                    if (cinemasIds.contains(cinema.getId())) {
                        filteredCinemas.add(cinema);
                    }
                }
            }
        }
        return filteredCinemas;
    }

    /**
     * Keeps movies whose category list contains the stored category, which defaults to
     * "now_playing". The Observable emits synchronously here, so the list is complete when it is
     * returned.
     */
    private List<Movie> filterMovies(List<Movie> movies) {
        List<Movie> filteredMovies = new ArrayList<>();
        if (movies != null) {
            Observable.from(movies).
                    filter(movie -> movie.getCategories().contains(preferences.getString("curren.category", "now_playing"))).
                    subscribe(filteredMovies::add);
        }
        return filteredMovies;
    }


    private Comparator<Cinema> comparadorNombre = new Comparator<Cinema>() {
        @Override
        public int compare(Cinema cine1, Cinema cine2) {
            return cine1.getName().compareTo(cine2.getName());
        }
    };

    private Comparator<Cinema> comparadorDistance = new Comparator<Cinema>() {
        @Override
        public int compare(Cinema cine1, Cinema cine2) {
            // Orders by ascending distance; for example 1.0 km comes before 2.5 km, and equal
            // distances compare as 0.
            return cine1.getDistance() == cine2.getDistance() ? 0 : cine1.getDistance() < cine2.getDistance() ? -1 : 1;
        }
    };

    /**
     * Rebuilds the sorted cinema list and its name list. When location is granted and known, each
     * cinema's distance is set and a copy is sorted nearest first. Otherwise the given list itself
     * is sorted by name and used as this.cinemas. A null input leaves an empty list.
     */
    private void setCinemas(List<Cinema> cinemas) {
        this.cinemas = new ArrayList<>();
        if (cinemas != null) {
            for (Cinema cinema : cinemas) {
                // If the stored cinema value equals a cinema's vista id, it is replaced by that
                // cinema's name; for example "123" becomes "Plaza" when the cinema with vista id
                // "123" is named "Plaza".
                if (this.cinema != null) {
                    if (cinema.getVistaId() != null) {
                        if (cinema.getVistaId().equals(this.cinema)) {
                            this.cinema = cinema.getName();
                        }
                    }
                }
            }

            if (preferences.getBoolean("location.granted", false)) {
                Location currentLocation = detectCurrentLocation();
                if (currentLocation != null) {
                    // The parameter is still the caller's list here, because this.cinemas was
                    // replaced on entry, so the parameter can be passed back in, as
                    // setMoviesComingSoon does.
                    this.cinemas.clear();
                    for (Cinema cinema : cinemas) {
                        cinema.setDistance(currentLocation);
                        this.cinemas.add(cinema);
                    }
                    Collections.sort(this.cinemas, comparadorDistance);
                } else {
                    this.cinemas = cinemas;
                    Collections.sort(cinemas, comparadorNombre);
                }
            } else {
                this.cinemas = cinemas;
                Collections.sort(cinemas, comparadorNombre);
            }
        }
        List<String> cinemasList = new ArrayList<>();
        for (Cinema cinema : this.cinemas) {
            cinemasList.add(cinema.getName());
        }
        setupCinemas(cinemasList);
    }

    /**
     * Picks the starting cinema. A saved CINEMA_SELECTED object is used unless the cinema field is
     * set, which takes priority; an unreadable saved object is cleared. Names are matched exactly,
     * and a miss gives -1, which becomes 0. For example, with names ["A","B"] and a stored name
     * "C", "A" is chosen.
     */
    private void setupCinemas(List<String> cinemas) {
        cinemaNames = cinemas;
        int indexCinemaPreviousSelected = 0;
        if (App.getInstance().getPrefs().contains("CINEMA_SELECTED")) {
            Cinema cinemaSelected = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
            if (cinemaSelected != null) {
                if (cinema != null) {
                    indexCinemaPreviousSelected = cinemas.indexOf(cinema);
                } else {
                    indexCinemaPreviousSelected = cinemas.indexOf(cinemaSelected.getName());
                }
            } else {
                App.getInstance().getPrefs().clear("CINEMA_SELECTED");
                indexCinemaPreviousSelected = 0;
            }
        } else {
            if (cinema != null) {
                indexCinemaPreviousSelected = cinemas.indexOf(cinema);
            } else {
                indexCinemaPreviousSelected = 0;
            }
        }
        if (indexCinemaPreviousSelected == -1) {
            indexCinemaPreviousSelected = 0;
        }
        setTextCinemaSelected(indexCinemaPreviousSelected);
        // No cinemas: leave nothing selected so the empty schedule is shown
        cinemaSelected = this.cinemas.isEmpty() ? null : this.cinemas.get(indexCinemaPreviousSelected);
        // Dates depend on cinemaSelected, so it must be assigned before they are computed.
        setUpDates(getDatesByCinema());
    }

    /**
     * A negative position is raised to 0. The label drops the text from the cinepolis_ resource
     * out of the name, and adds the distance in km only when location is granted and the distance
     * is above 0.
     */
    private void setTextCinemaSelected(int position) {
        if (position < 0) {
            position = 0;
        }
        if ((cinemas != null && !cinemas.isEmpty())) {
            String nameCinema = Utils.uppercaseFirstWord(cinemas.get(position).getName().replace(getString(R.string.cinepolis_), ""));
            tvDialogCinemas.setText(nameCinema);
            if (preferences.getBoolean("location.granted", false) && cinemas.get(position).getDistance() > 0) {
                tvDialogCinemas.setText(nameCinema + " " + String.format(getString(R.string.km_format), cinemas.get(position).getDistance()));
            }
        }
    }

    /**
     * Shows the formatted date. The discount line and its colour appear only when the selected
     * cinema's settings mark special prices; without settings it is hidden.
     */
    private void setTextDateCinemasSelected(String date) {
        tvDialogDateCinemas.setText(DateUtil.getDateFormated(date, getContext()));
        if (cinemaSelected.getSettings() != null && cinemaSelected.getSettings().is_special_prices()) {
            tvDialogDescuentoCinemas.setVisibility(View.VISIBLE);
            tvDialogDescuentoCinemas.setText(DateUtil.getDiscount(date, getContext()));
            tvDialogDescuentoCinemas.setTextColor(DateUtil.getDiscountColor(date, getContext()));
        } else {
            tvDialogDescuentoCinemas.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new Cinema from the chosen one for saving under CINEMA_SELECTED, with a fresh
     * Settings object. If reading the settings throws, for example when getSettings returns null,
     * the cinema ids and name are logged and the settings fall back to no special prices and food
     * sales "none".
     */
    private Cinema getCinema(Cinema cinema) {
        Cinema cinemaSelected = new Cinema(cinema.getPhone(), cinema.getAddress(), cinema.getId());
        cinemaSelected.setVistaId(cinema.getVistaId());
        cinemaSelected.setCityId(cinema.getCityId());
        cinemaSelected.setName(cinema.getName());
        cinemaSelected.setLat(cinema.getLat());
        cinemaSelected.setLng(cinema.getLng());
        cinemaSelected.setPosition(cinema.getPosition());
        Cinema.Settings settings = new Cinema.Settings();
        try {
            settings.setIs_special_prices(cinema.getSettings().is_special_prices());
            settings.setTypeFoodSales(cinema.getSettings().getTypeFoodSales());
        } catch (Exception e) {
            List<Pair<String, Object>> info = new ArrayList<>();
            info.add(new Pair<>("Cinemas ID", cinema.getId()));
            info.add(new Pair<>("Cinema Name", cinema.getName()));
            info.add(new Pair<>("City ID", cinema.getCityId()));
            CrashlyticsController.writeCrashlyticsLogWithKeyValue(
                    e,
                    2, "Settings null",
                    "Fallo al obtener settings", info);
            settings.setIs_special_prices(false);
            settings.setTypeFoodSales("none");
        }
        cinemaSelected.setSettings(settings);
        return cinemaSelected;
    }

    /**
     * Shows the saved date if it is in the list, otherwise the first date; for example, with dates
     * [d1, d2] and a saved d3, d1 is shown. The schedules are refreshed even when the list is
     * empty, so the empty state still appears.
     */
    private void setUpDates(List<String> dates) {
        if (!dates.isEmpty()) {
            String dateUser = preferences.getString("KEY_DATE_SELECTED", "");
            int previousSelection = dateUser.isEmpty() ? 0 : dates.indexOf(dateUser);
            previousSelection = previousSelection == -1 ? 0 : previousSelection;
            setTextDateCinemasSelected(dates.get(previousSelection));
        }
        updateMovieSchedules();
    }

    /**
     * Uses the same date choice as setUpDates. A non-empty date list means cinemaSelected is not
     * null, because getDatesByCinema returns dates only for a selected cinema. With no dates, the
     * no-schedule message is shown and the cinema and date selectors are hidden.
     */
    private void updateMovieSchedules() {
        List<String> datesList = getDatesByCinema();
        if (!datesList.isEmpty()) {
            String dateUser = preferences.getString("KEY_DATE_SELECTED", "");
            int previousSelection = !dateUser.isEmpty() ? datesList.indexOf(dateUser) : 0;
            previousSelection = previousSelection == -1 ? 0 : previousSelection;

            String dateSelected = datesList.get(previousSelection);

            List<MovieSchedulesV2> schedules = getMovieSchedules(cinemaSelected.getId(), dateSelected, preferences.getString("curren.category", "now_playing"));

            if (schedules.isEmpty()) {
                containerSinCartelera.setVisibility(View.VISIBLE);
            } else {
                containerSinCartelera.setVisibility(View.GONE);
            }

            // Format and media icon routes come from the response so the adapter can label each
            // showtime format.
            adapter.setFormats(schedules, this.scheduleResponse.getFormats(), this.scheduleResponse.getRouteMedium(getString(R.string.media_icon)));
            containerSchedule.setVisibility(View.VISIBLE);
            boxSpinner.setVisibility(View.VISIBLE);
        } else {
            containerSinCartelera.setVisibility(View.VISIBLE);
            containerSchedule.setVisibility(View.VISIBLE);
            boxSpinner.setVisibility(View.GONE);
            boxDates.setVisibility(View.GONE);
            imgSeparadorTop.setVisibility(View.GONE);
        }
        rvMoviesComingSoon.setVisibility(View.GONE);
    }


    /**
     * Collects the distinct dates on which the selected cinema has at least one showing for a
     * movie in the current category, sorted by date. Each date is checked through
     * getMovieSchedules, so today is left out when all of today's showtimes have been filtered
     * out. Returns an empty list when there is no response or no cinema is selected.
     */
    private List<String> getDatesByCinema() {
        List<String> dates = new ArrayList<>();
        List<ScheduleCinemaMovie> schedulesCinema = new ArrayList<>();
        List<Integer> movieIds = new ArrayList<>();
        if (scheduleResponse != null) {
            List<Movie> filteredMovies = this.filterMovies(scheduleResponse.getMovies());
            for (Movie movie : filteredMovies) {
                movieIds.add(movie.getId());
            }
            if (scheduleResponse.getSchedules() != null && cinemaSelected != null) {
                Observable.from(scheduleResponse.getSchedules()).
                        filter(schedule -> schedule.getCinemaID() == cinemaSelected.getId()).
                        subscribe(schedulesCinema::add);
                for (ScheduleCinemaMovie schedule : schedulesCinema) {
                    if (movieIds.contains(schedule.getMovieID())) {
                        for (SchedulesDate date : schedule.getDates()) {
                            if (!dates.contains(date.getDate()) && !getMovieSchedules(cinemaSelected.getId(), date.getDate(), preferences.getString("curren.category", "now_playing")).isEmpty()) {
                                dates.add(date.getDate());
                            }
                        }
                    }
                }
                Collections.sort(dates, comparadorFecha);
            }
        }
        return dates;
    }

    /**
     * Compares dates after parsing with DateUtil; a string that cannot be parsed compares as
     * equal, so it keeps no defined place in the sort.
     */
    private Comparator<String> comparadorFecha = new Comparator<String>() {
        @Override
        public int compare(String fecha1, String fecha2) {
            try {
                return DateUtil.getDateSimpleFormat(fecha1).equals(DateUtil.getDateSimpleFormat(fecha2)) ?
                        0 : DateUtil.getDateSimpleFormat(fecha1).before(DateUtil.getDateSimpleFormat(fecha2)) ?
                        -1 : 1;
            } catch (ParseException e) {
                return 0;
            }
        }
    };

    /**
     * The dialog gets the same cinemas list, so a tapped position indexes into this.cinemas. The
     * choice is saved as a copy under CINEMA_SELECTED, and dates and schedules are then rebuilt
     * for it.
     */
    private View.OnClickListener onClickListenerDialogs = view -> {
        CinemasDialog cinemasDialog = CinemasDialog.newInstance(cinemas);
        cinemasDialog.setCinemasListener(new CinemasDialog.CinemasListener() {
            @Override
            public void onClickItemListener(Cinema cinema, int position) {
                setTextCinemaSelected(position);
                cinemaSelected = cinemas.get(position);
                App.getInstance().getPrefs().saveObject("CINEMA_SELECTED", getCinema(cinemaSelected));
                setUpDates(getDatesByCinema());
                updateMovieSchedules();
                cinemasDialog.dismiss();

            }
        });
        cinemasDialog.show(getActivity().getSupportFragmentManager(), CinemasDialog.class.getName());
    };

    /**
     * Offers only the dates with schedules for the current cinema. The picked date is saved to
     * KEY_DATE_SELECTED before refreshing, since updateMovieSchedules reads the date back from
     * preferences.
     */
    private View.OnClickListener onClickListenerDateDialogs = view -> {
        DateCinemasDialog dateDialog = DateCinemasDialog.newInstance(getDatesByCinema(), cinemaSelected);
        dateDialog.setDateCinemasListener(new DateCinemasDialog.DateCinemasListener() {
            @Override
            public void onClickItemListener(String date) {
                preferences.saveString("KEY_DATE_SELECTED", date);
                setTextDateCinemasSelected(date);
                updateMovieSchedules();
                dateDialog.dismiss();
            }
        });
        dateDialog.show(getActivity().getSupportFragmentManager(), DateCinemasDialog.class.getName());
    };

    /**
     * Builds one entry for each movie at the cinema on the given date that has at least one
     * showtime left and belongs to the category. Poster paths not starting with the http prefix
     * get the small, medium or large route that matches the device resolution. A date that cannot
     * be parsed gives an empty list.
     */
    private List<MovieSchedulesV2> getMovieSchedules(int cinemaId, String scheduleDateStr, String category) {
        List<MovieSchedulesV2> movieSchedules = new ArrayList<>();
        try {
            Date scheduleDate = DateUtil.getDateSimpleFormat(scheduleDateStr);

            for (ScheduleCinemaMovie schedule : this.scheduleResponse.getSchedules()) {
                if (schedule.getCinemaID() == cinemaId) {
                    // Movie details come from the listener; schedules whose movie it cannot supply
                    // are skipped.
                    Movie movie = getMovie(schedule.getMovieID());
                    if (movie != null) {
                        List<FormatShowTimesV2> formats = getShowTimesByDate(movie, schedule, scheduleDate);
                        if (!formats.isEmpty()) {
                            if (!movie.getMedia(getString(R.string.media_poster)).startsWith(getString(R.string.http))) {
                                Resolution resolution = CinepolisApplication.getInstance().getResolution();
                                if (resolution == Resolution.LARGE) {
                                    movie.setPoster(this.scheduleResponse.getRouteLarge(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));
                                } else if (resolution == Resolution.MEDIUM) {
                                    movie.setPoster(this.scheduleResponse.getRouteMedium(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));
                                } else {
                                    movie.setPoster(this.scheduleResponse.getRouteSmall(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));
                                }
                            }
                            if (movie.getCategories().contains(category)) {
                                MovieSchedulesV2 movieSchedule = new MovieSchedulesV2();
                                // Entries are tied to cinemaSelected rather than to the cinemaId
                                // argument, so callers pass cinemaSelected's id.
                                movieSchedule.cinema = cinemaSelected;
                                movieSchedule.cityId = schedule.getCityID();
                                movieSchedule.movie = movie;
                                movieSchedule.schedule = formats;
                                movieSchedules.add(movieSchedule);
                            }
                        }
                    }

                }
            }
        } catch (ParseException e) {
            // Unparseable date: no schedules
        }
        return movieSchedules;
    }

    /**
     * Returns the formats for the first schedule date equal to the given date; the break stops the
     * search after that match. For a future date the schedule's own format list is returned. For
     * today, each format keeps only the showtimes DateUtil accepts with the app's showtime offset,
     * formats left with none are dropped, and the kept list replaces the format's showtimes.
     */
    private List<FormatShowTimesV2> getShowTimesByDate(Movie movie, ScheduleCinemaMovie scheduleCinemaMovie, Date date) {
        List<FormatShowTimesV2> formatShowTimes = new ArrayList<>();
        for (SchedulesDate schedule : scheduleCinemaMovie.getDates()) {
            try {
                Date scheduleDate = DateUtil.getDateSimpleFormat(schedule.getDate());
                if (scheduleDate.getTime() == date.getTime()) {
                    if (DateUtil.isToday(date)) {
                        for (FormatShowTimesV2 formatSchedule : schedule.getFormats()) {
                            List<ShowtimeV2> showtimes = new ArrayList<>();
                            for (ShowtimeV2 showtime : formatSchedule.getShowtimes()) {
                                int showTimeOffset = 0;
                                boolean isVRMovie;
                                try {
                                    isVRMovie = isVrExperience(movie);
                                } catch (NullPointerException exception) {
                                    List<Pair<String, Object>> info = new ArrayList<>();
                                    info.add(new Pair<>("movie", movie.getName()));
                                    info.add(new Pair<>("movieCode", movie.getCode()));
                                    info.add(new Pair<>("cinemaID", scheduleCinemaMovie.getCinemaID()));
                                    info.add(new Pair<>("cityID", scheduleCinemaMovie.getCityID()));
                                    info.add(new Pair<>("movieDates", scheduleCinemaMovie.getDates().toString()));
                                    CrashlyticsController.writeCrashlyticsLogWithKeyValue(
                                            exception,
                                            6,
                                            "VrError",
                                            "Error relacionado con propiedad VrExperiencie",
                                            info);
                                    isVRMovie = false;
                                }
                                // VR experiences use no showtime offset
                                if (!isVRMovie) {
                                    showTimeOffset = CinepolisApplication.getInstance().getShowTimeOffset();
                                }
                                if (DateUtil.isValidShowtime(showtime.getDatetime(), showTimeOffset)) {
                                    showtimes.add(showtime);
                                }
                            }
                            if (showtimes.size() > 0) {
                                formatSchedule.setShowtimes(showtimes);
                                formatShowTimes.add(formatSchedule);
                            }
                        }
                    } else {
                        formatShowTimes = schedule.getFormats();
                    }
                    break;
                }
            } catch (ParseException e) {
                // Skip dates that cannot be parsed
            }
        }
        return formatShowTimes;
    }

    /**
     * Implemented by the host to look up a movie by its server id; getMovieSchedules depends on it
     * for every schedule.
     */
    public interface GetMoviesListener {
        public Movie GetMovie(int serverId);
    }

    private Movie getMovie(int serverId) {
        if (getMoviesListener != null) {
            return getMoviesListener.GetMovie(serverId);
        }
        return null;
    }

    /**
     * Rebuilds the cinema list and everything after it from the current response, for example
     * after the location or category changes; it does nothing until a response exists.
     */
    public void updateCinema() {
        if (scheduleResponse != null) {
            setCinemas(this.filterCinemas(scheduleResponse));
        }
    }

    private int getCinemaPosition(List<Cinema> cinemas) {
        Cinema previousCinemaSelected = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        if (previousCinemaSelected == null) {
            return 0;
        } else {
            int previousPosition = 0;
            for (Cinema cinema : cinemas) {
                if (previousCinemaSelected.getName().contains(cinema.getName())) {
                    previousPosition = cinemas.indexOf(cinema);
                }
            }
            return previousPosition;
        }
    }

    public void hideCarteleraList() {
        carteleraList.setVisibility(View.GONE);
    }

    /**
     * The null check lets this run before onCreateView has found the view.
     */
    public void showCarteleraList() {
        if (carteleraList != null) {
            carteleraList.setVisibility(View.VISIBLE);
        }
    }

    public void showKlicWidget(String widgetTitle) {
        klicContainer.setVisibility(View.VISIBLE);
        klicCategory.setText(widgetTitle);
    }

    public void hideKlicWidget() {
        klicContainer.setVisibility(View.GONE);
    }

    public void setKlicMovies(List<MovieKlic> movies) {
        klicAdapter.setKlicMovies(movies);
    }

    @Override
    public void onMovieKlicSelected(MovieKlic movie) {
        // Spaces in the channel name become %20 because it goes into the utm_content query
        // parameter.
        String channelName = widgetKlic.getChannelName().replaceAll(" ", "%20");
        String uri = String.format("streamapp://www.stream.example/pelicula/%s?utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_content=%s", movie.getMetas().getSlug(), widgetKlic.getKlicTracking().getUtmSource(), widgetKlic.getKlicTracking().getUtmMedium(), widgetKlic.getKlicTracking().getUtmCampaing(), channelName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        PackageManager manager = context.getPackageManager();
        // Asks the package manager whether any activity handles the custom-scheme link, and opens
        // it directly only in that case.
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        boolean isIntentSafe = infos.size() > 0;
        if (isIntentSafe) {
            startActivity(intent);
        } else {
            // App not installed: open the same link in the browser
            String url = uri.replaceFirst("streamapp", "https");
            Intent appWeb = new Intent(Intent.ACTION_VIEW);
            appWeb.setData(Uri.parse(url));
            try {
                startActivity(appWeb);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getString(R.string.error_app_web), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True when one of the movie's categories equals the VR filter setting; a null movie or null
     * categories give false.
     */
    private boolean isVrExperience(Movie movie) {
        if (null != movie) {
            String vrExperienceId = getString(R.string.setting_filter_vr);
            if (null != movie.getCategories()) {
                for (String category : movie.getCategories()) {
                    if (category.equals(vrExperienceId))
                        return true;
                }
            }
        }

        return false;
    }

    public void showProgreess() {
        // Keeps the dialog in the inherited progressDialog field so that hideProgress can dismiss
        // it; that call does nothing if no dialog was ever shown.
        progressDialog = DialogBuilder.showProgressDialog("Espere un momento", null, getContext(), false);
    }

    public void hideProgress() {
        if(progressDialog != null)
            progressDialog.dismiss();
    }


}
