/*
 * Shows the listings grid for the chosen cinema, plus a cinema picker, a Klic movie widget and a
 * one-time app-update alert. The host first hands in the schedule response, then onViewCreated
 * runs setSchedules → filterCinemas → setCinemas → setupCinemas, which builds the picker list and
 * stores the chosen cinema in shared preferences under "CINEMA_SELECTED". setMovies,
 * setMovieAdapter and the picker's click handler all read that saved cinema, cut the full movie
 * list down with filterMoviesByComplex, and draw the result through the MoviesGrid singleton into
 * carteleraGrid. The "curren.title.filter" preference decides whether the picker is shown: it is
 * hidden while upcoming releases are listed.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.ia.cinepolis.core.models.AlertUpdate;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.klic.MovieKlic;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ScheduleCinemaMovie;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.WidgetKlic;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.CrashlyticsController;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.dialogs.CinemasDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.MoviesKlicAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.peliculas.widgets.MoviesGrid;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

import rx.Observable;

public class PeliculasGridFragment extends BaseFragmentNoVMP implements MoviesKlicAdapter.OnMovieKlicSelected {

    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Full movie list last handed in by the host. Per-cinema views are always derived from it and
     * never replace it.
     */
    private List<Movie> items = new ArrayList<>();
    private OnMovieSelected onMovieSelectedListener;
    private SwipeRefreshLayout swipe;
    private GetSchedulesResponse scheduleResponse;
    private RecyclerView recyclerKlicMovies;
    /**
     * Final so the instance given to the Klic adapter stays the same; its contents reach the
     * adapter through setKlicMovies.
     */
    private final List<MovieKlic> klicMovies = new ArrayList<>();
    private TextView klicCategory;
    private ConstraintLayout klicContainer;
    private WidgetKlic widgetKlic;
    private MoviesKlicAdapter klicAdapter;

    private TextView tvDialogCinemas;
    private ImageView imgArrowDialog;
    private RelativeLayout boxSpinner;
    /**
     * Holds a Vista id from the "cinema" argument or from sendData. setCinemas replaces it with
     * the matching cinema's name, and setupCinemas treats any non-null value as a manual search to
     * select by name.
     */
    String cinema;
    /**
     * Picker entries in display order: an "all cinemas" entry first when there are two or more
     * real cinemas, then the cinemas, then a change-location entry that setCinemas always appends
     * last.
     */
    private List<Cinema> cinemas = new ArrayList<>();
    private List<String> cinemaNames = new ArrayList<>();
    private Cinema cinemaSelected;
    private RelativeLayout carteleraGrid;
    /**
     * The same handler serves the cinema label and the arrow. It opens a CinemasDialog over the
     * current picker list and applies the tapped entry.
     */
    private final View.OnClickListener onClickListenerDialogs = v -> {
        final CinemasDialog cinemasDialog = CinemasDialog.newInstance(cinemas);
        cinemasDialog.setCinemasListener(new CinemasDialog.CinemasListener() {
            @Override
            public void onClickItemListener(Cinema item, int position) {
                // Guards against taps arriving after onDestroyView has replaced the list with an
                // empty one.
                if (!cinemas.isEmpty()) {
                    cinemaSelected = cinemas.get(position);

                    // The last entry is the change-location item, so the host activity switches to
                    // location and nothing is saved.
                    if (position == cinemas.size()-1) {
                        ((HomeActivityMVP) getActivity()).changeToLocationItem();
                        cinemasDialog.dismiss();
                        return;
                    }

                    // Index of the entry whose Vista id matches the saved cinema, or 0. It is used
                    // to skip redrawing when the tap repeats the current choice.
                    int currentCinemaInList = getCinemaPosition(cinemas);

                    // Position 0 is either "all cinemas" or, when the list is only [cinema, change
                    // location], the sole cinema.
                    if (position == 0 && position != currentCinemaInList) {
                        if (cinemaSelected.getName().contains(getString(R.string.all_cinemas))) {
                            App.getInstance().getPrefs().clear("CINEMA_SELECTED");
                            cinemaSelected = null;
                        }

                        setUpdateMovieAdapter(items);

                        // A set location flag is consumed once instead of saving. Otherwise a list
                        // longer than two entries means position 0 is "all cinemas", so the saved
                        // choice is cleared. With exactly two entries the lone cinema is saved.
                        // For example, [A, change location] has size 2, so tapping A saves A.
                        if(preferences.getBoolean("CINEMA_SELECTED_UBICATION",false) ){
                            preferences.saveBoolean("CINEMA_SELECTED_UBICATION", false);
                        } else {
                            if(cinemas.size() > 2){
                                App.getInstance().getPrefs().clear("CINEMA_SELECTED");
                            }else {
                                App.getInstance().getPrefs().saveObject("CINEMA_SELECTED", getCinema(cinemaSelected));
                            }
                        }
                    } else {
                        // When another cinema is tapped, only that cinema's movies are drawn. The
                        // choice is saved even if it did not change.
                        if (position != currentCinemaInList) {
                            setUpdateMovieAdapter(filterMoviesByComplex(cinemaSelected));
                        }

                        App.getInstance().getPrefs().saveObject("CINEMA_SELECTED", getCinema(cinemaSelected));

                    }

                    // The label is updated before dismissing so it shows the name, plus the
                    // distance when location is on.
                    setTextCinemaSelected(position);
                    cinemasDialog.dismiss();
                }
            }
        });
        cinemasDialog.show(getActivity().getSupportFragmentManager(), CinemasDialog.class.getName());
    };
    /**
     * Reset in onDestroyView.
     */
    private boolean isOnItemSelectedSet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName());
        }

        // The "cinema" argument is a Vista id. setCinemas later turns it into a name.
        if (getArguments() != null) {
            cinema = getArguments().getString("cinema");

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        isOnItemSelectedSet = false;
        cinemaNames = new ArrayList<>();
        cinemas = new ArrayList<>();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_peliculas_grid, container, false);
        recyclerKlicMovies = root.findViewById(R.id.klic_movies_grid);
        klicContainer = root.findViewById(R.id.klic_container_grid);
        klicCategory = root.findViewById(R.id.klic_category_grid);

        tvDialogCinemas = root.findViewById(R.id.tv_dialog_cinemas);
        boxSpinner = root.findViewById(R.id.box_spinner);
        imgArrowDialog = root.findViewById(R.id.img_arrow_dialog);
        carteleraGrid = root.findViewById(R.id.cartelera_grid);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSchedules(scheduleResponse);

        setMovieAdapter();

        // Same visibility rule as viewFilterMovies, which runs again at the end of this method.
        String filterMovies = preferences.getString("curren.title.filter", getString(R.string.filter_now_playing));
        if (filterMovies.equals(getString(R.string.filter_next_releases))) {
            tvDialogCinemas.setVisibility(View.GONE);
            imgArrowDialog.setVisibility(View.GONE);
            boxSpinner.setVisibility(View.GONE);
        } else {
            tvDialogCinemas.setVisibility(View.VISIBLE);
            imgArrowDialog.setVisibility(View.VISIBLE);
            boxSpinner.setVisibility(View.VISIBLE);
        }

        // The Klic list shows three columns. Nested scrolling is off so the outer scrolling
        // container handles the gestures.
        klicAdapter = new MoviesKlicAdapter(getActivity(), klicMovies, this);
        int COLUMNS_COUNT = 3;
        recyclerKlicMovies.setLayoutManager(new GridLayoutManager(getActivity(), COLUMNS_COUNT));
        recyclerKlicMovies.setAdapter(klicAdapter);
        recyclerKlicMovies.setHasFixedSize(true);
        recyclerKlicMovies.setNestedScrollingEnabled(false);

        tvDialogCinemas.setOnClickListener(onClickListenerDialogs);
        imgArrowDialog.setOnClickListener(onClickListenerDialogs);

        viewFilterMovies();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The widget configuration is read again on each resume, so a change saved while the
        // fragment was paused shows up here.
        isWitgetKlicEnabled();
    }

    /**
     * Shows the widget with the channel name when a WidgetKlic is saved under "WIDGET_KLIC", and
     * hides it otherwise. onMovieKlicSelected depends on the object stored here.
     */
    private void isWitgetKlicEnabled() {
        widgetKlic = preferences.getObject("WIDGET_KLIC", WidgetKlic.class);
        if (widgetKlic != null) {
            showKlicWidget(widgetKlic.getChannelName());
        } else {
            hideKlicWidget();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    public void setOnMovieSelectedListener(PeliculasFragments onMovieSelectedListener) {
        this.onMovieSelectedListener = onMovieSelectedListener;
    }

    /**
     * Stores the new full list and, once the fragment is attached, draws it filtered by the saved
     * cinema. If that cinema has no movies, the full list is drawn instead, except when the
     * upcoming filter is active; then the grid is left untouched.
     */
    public void setMovies(List<Movie> items) {
        this.items = items;

        Cinema cinema = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);

        if (isAdded()) {
            if(cinema==null){
                setUpdateMovieAdapter(items);
            } else {
                List<Movie> moviesByCinema = filterMoviesByComplex(cinema);
                if(moviesByCinema.size()==0) {
                    String filterMovies = preferences.getString("curren.title.filter", getString(R.string.filter_now_playing));
                    if (!filterMovies.equals(getString(R.string.filter_next_releases))) {
                        setUpdateMovieAdapter(items);
                    }
                } else {
                    setUpdateMovieAdapter(filterMoviesByComplex(cinema));
                }
            }
            // The picker is made visible here even if viewFilterMovies hid it earlier.
            tvDialogCinemas.setVisibility(View.VISIBLE);
            imgArrowDialog.setVisibility(View.VISIBLE);
            boxSpinner.setVisibility(View.VISIBLE);
            boxSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the picker label, arrow and box when the saved title filter equals the
     * upcoming-releases string, and shows them otherwise.
     */
    private void viewFilterMovies(){
        String filterMovies = preferences.getString("curren.title.filter", getString(R.string.filter_now_playing));
        if (filterMovies.equals(getString(R.string.filter_next_releases))) {
            tvDialogCinemas.setVisibility(View.GONE);
            imgArrowDialog.setVisibility(View.GONE);
            boxSpinner.setVisibility(View.GONE);
        } else {
            tvDialogCinemas.setVisibility(View.VISIBLE);
            imgArrowDialog.setVisibility(View.VISIBLE);
            boxSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upcoming releases are drawn unfiltered and the picker is hidden. The null checks let the
     * host call this before onCreateView has bound the views.
     */
    public void setMoviesComingSoon(List<Movie> items) {
        this.items = items;
        setUpdateMovieAdapter(items);

        if (tvDialogCinemas != null) {
            tvDialogCinemas.setVisibility(View.GONE);
        }

        if (imgArrowDialog != null) {
            imgArrowDialog.setVisibility(View.GONE);
        }

        if (boxSpinner != null) {
            boxSpinner.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the contents into the list currently held instead of keeping the caller's reference.
     */
    public void setItems(List<Movie> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    private void setUpdateMovieAdapter(List<Movie> movies) {
        // Rendering is delegated to the MoviesGrid singleton, which receives the target layout and
        // the click listener set by the host.
        MoviesGrid.getInstance().InitGrid(getContext(), movies, carteleraGrid, onMovieSelectedListener);
    }

    //--Calculo los spans de la rejilla de las peliculas
    private void setAdapterLayout(List<Movie> items) {
        Movie movie;
        for (int i = 0; i < items.size(); i++) {
            movie = items.get(i);

            if (i == 0) {
                movie.setVerticalBiggerSpan(movie.getPosition());
            } else if (i == 1 || i == 2) {
                movie.setHorizontalSpan(movie.getPosition());
            } else {
                movie.setVertcalSpan(movie.getPosition());
            }
        }
    }

    public void sendData(String message) {
        this.cinema = message;
    }

    /**
     * Turns the screen width in pixels into dp, takes one tenth, and subtracts 6. For example,
     * 1080 px at density 3 gives 360 dp, then 36, then 30.
     */
    private int columnSize() {
        float logicalDensity = getContext().getResources().getDisplayMetrics().density;
        float dpWidth = getContext().getResources().getDisplayMetrics().widthPixels / logicalDensity;

        return (int) Math.floor(dpWidth / 10) - 6;
    }

    public void setSwipe(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    public void setScheduleResponse(GetSchedulesResponse response) {
        this.scheduleResponse = response;
    }

    /**
     * Only rebuilds the picker when the response contains at least one cinema. A null or empty
     * response leaves the current list as it is.
     */
    public void setSchedules(GetSchedulesResponse response) {
        if (response != null) {
            if (response.getCinemas() != null && !response.getCinemas().isEmpty()) {
                setCinemas(filterCinemas(response));
            }
        }
    }

    /**
     * Rebuilds from the response stored earlier, for callers that set the response before the view
     * existed.
     */
    public void notifyOnSchedules() {
        setSchedules(scheduleResponse);
    }

    /**
     * Keeps only cinemas that screen at least one movie in the current category. First it collects
     * those movies' ids, then the distinct cinema ids of schedules for those movies, then the
     * cinemas with those ids, in the response's order.
     */
    private List<Cinema> filterCinemas(GetSchedulesResponse scheduleResponse) {
        List<Cinema> cinemas = new ArrayList<>();
        List<Movie> filteredMoviesSchedule = filterMovies(scheduleResponse.getMovies());

        List<Integer> moviesID = new ArrayList<>();
        for (Movie movie : filteredMoviesSchedule) {
            moviesID.add(movie.getId());
        }

        List<Integer> cinemasID = new ArrayList<>();
        for (ScheduleCinemaMovie cinemaMovie : scheduleResponse.getSchedules()) {
            if (moviesID.contains(cinemaMovie.getMovieID()) && !cinemasID.contains(cinemaMovie.getCinemaID())) {
                cinemasID.add(cinemaMovie.getCinemaID());
            }
        }

        for (Cinema cinema : scheduleResponse.getCinemas()) {
            if (cinemasID.contains(cinema.getId())) {
                cinemas.add(cinema);
            }
        }
        return cinemas;
    }

    /**
     * Keeps movies whose categories include the saved "curren.category" value, or "now_playing"
     * when it is unset or preferences are missing. Observable.from with no scheduler emits
     * synchronously on subscribe, so the list is full when it is returned.
     */
    private List<Movie> filterMovies(List<Movie> response) {
        List<Movie> movies = new ArrayList<>();
        Observable.from(response).filter(movie -> {
            if (preferences != null) {
                return movie.getCategories().contains(preferences.getString("curren.category", "now_playing"));
            } else {
                return movie.getCategories().contains("now_playing");
            }
        }).subscribe(movies::add);
        return movies;

    }

    /**
     * Orders cinemas by name with String.compareTo, so the order is case-sensitive.
     */
    private final Comparator<Cinema> comparadorNombre = (d1, d2) -> d1.getName().compareTo(d2.getName());
    /**
     * Orders cinemas by distance, nearest first.
     */
    private final Comparator<Cinema> comparadorDistance = (d1, d2) -> {
        if (d1.getDistance() == d2.getDistance()) {
            return 0;
        } else if (d1.getDistance() < d2.getDistance()) {
            return -1;
        } else {
            return 1;
        }
    };

    /**
     * Builds the picker list from the filtered cinemas and then lets setupCinemas choose the
     * entry. For example, three cinemas with location granted and a known position become [All,
     * nearest, middle, farthest, Change location].
     */
    private void setCinemas(List<Cinema> cinemas) {

        this.cinemas.clear();
        // Turns the Vista id held in the cinema field into the matching cinema's display name,
        // because setupCinemas searches the picker by name.
        for (Cinema cinema : cinemas) {
            if (this.cinema != null) {
                if (cinema.getVistaId() != null && cinema.getVistaId().equals(this.cinema)) {
                    this.cinema = cinema.getName();
                }
            }
        }

        // Sorting by distance needs both the permission flag and a current fix. Without either,
        // the list is sorted by name and the field takes the caller's list itself.
        if (preferences.getBoolean("location.granted", false)) {
            Location location = detectCurrentLocation();
            if (location != null) {
                this.cinemas.clear();
                for (Cinema cinema : cinemas) {
                    cinema.setDistance(location);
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

        // The "all cinemas" entry is added only when there are at least two real cinemas. It has
        // an id of 0 and empty strings.
        if (this.cinemas.size() > 1) {
            List<Cinema> cinemasfilter = new ArrayList<>();
            Cinema cinemaTodos = new Cinema("", "", 0);
            cinemaTodos.setName(getString(R.string.all_cinemas));
            cinemasfilter.add(cinemaTodos);
            cinemasfilter.addAll(this.cinemas);
            this.cinemas = cinemasfilter;

        }

        this.cinemas.add(getChangeLocationItem());

        // Defaults the selection to the first entry. setupCinemas may change it.
        if (this.cinemas != null && this.cinemas.size() > 0)
            this.cinemaSelected = this.cinemas.get(0);

        List<String> cin = new ArrayList<>();
        for (Cinema cine : this.cinemas) {
            cin.add(cine.getName());
        }

        // Since the change-location entry is always present, a single name means no real cinemas,
        // and the picker is left unconfigured.
        if (cin.size() > 1) {
            setupCinemas(cin);
        }

    }

    /**
     * Sentinel entry with id -1. The click handler recognises it by its last position, not by the
     * id.
     */
    private Cinema getChangeLocationItem(){
        Cinema item = new Cinema("", "", -1);
        item.setName(getString(R.string.filter_change_location));

        return item;
    }

    /**
     * Chooses the picker position. A saved cinema is found by name, and a manual search by the
     * name held in the cinema field. Because this only runs with at least two entries, a position
     * of -1 always takes the middle branch below and never reaches cinemas.get(-1).
     */
    private void setupCinemas(List<String> cin) {
        cinemaNames = cin;

        int pos = 0;

        boolean isManualSearch = false;

        if(App.getInstance().getPrefs().contains("CINEMA_SELECTED")){
            Cinema cinemaSelectedSave = App.getInstance().getPrefs().getObject("CINEMA_SELECTED",Cinema.class);
            // A key that is present but cannot be read back as a Cinema is dropped, and the first
            // entry is used.
            if(cinemaSelectedSave==null){
                App.getInstance().getPrefs().clear("CINEMA_SELECTED");
                pos =0;
            }else {
                if(cinema==null){
                    pos = cinemaNames.indexOf(cinemaSelectedSave.getName());
                }else{
                    pos = cinemaNames.indexOf(cinema);
                    isManualSearch = true;
                }
            }
        }else{
            if(cinema==null){
                pos =0;
            }else{
                pos = cinemaNames.indexOf(cinema);
                isManualSearch = true;
            }
        }

            // With "all cinemas" listed and no manual search, the saved cinema is found again by
            // Vista id instead of by name.
            if(pos!=-1 && cinemaNames.get(0).contains(getString(R.string.all_cinemas)) && !isManualSearch){
                Cinema cinemaSelectedSave = App.getInstance().getPrefs().getObject("CINEMA_SELECTED",Cinema.class);
                if(cinemaSelectedSave!=null){
                    pos = getCinemaPosition(cinemas);
                    cinemaSelected = cinemas.get(pos);
                }
            }else if(pos==-1 && cinemas.size()!=1 || preferences.getBoolean("is.from.location",false) ||isManualSearch){
                if(!isManualSearch) preferences.clear("is.from.location");
                if(isManualSearch && pos!=-1) cinemaSelected = cinemas.get(pos);
            }else{
                cinemaSelected = cinemas.get(pos);
            }

        // The "all cinemas" entry is never saved. Any other selection is stored as a detached copy
        // made by getCinema.
        if (cinemaSelected != null && !cinemaSelected.getName().contains(getString(R.string.all_cinemas)))
            App.getInstance().getPrefs().saveObject("CINEMA_SELECTED", getCinema(cinemaSelected));

        // A -1 position is clamped to 0 by setTextCinemaSelected, so the label then shows the
        // first entry.
        setTextCinemaSelected(pos);
    }

    /**
     * Shows the entry's name without the brand-prefix string resource. When location is granted
     * and the distance is positive, the name is followed by the distance in the km format.
     */
    private void setTextCinemaSelected(int pos) {
        if (pos < 0) {
            pos = 0;
        }
        if (cinemas != null) {
            String cineName = cinemas.get(pos).getName().replace(getString(R.string.cinepolis_), "");
            tvDialogCinemas.setText(cineName);
            if (preferences.getBoolean("location.granted", false)){
                if (cinemas.get(pos).getDistance() > 0) {
                    tvDialogCinemas.setText(cineName + " " + String.format(getString(R.string.km_format), cinemas.get(pos).getDistance()));
                }
            }
        }
    }


    /**
     * A null cinema or the "all cinemas" entry returns a copy of the full list. Otherwise it
     * returns the movies whose cinema-id list contains that cinema's id, in their original order.
     */
    private List<Movie> filterMoviesByComplex(Cinema cinema) {
        List<Movie> filteredMovies = new ArrayList<>();

        if (cinema != null) {
            if (cinema.getName().contains(getString(R.string.all_cinemas))) {
                filteredMovies.addAll(items);
            } else {
                for (Movie screens : items) {
                    for (Integer cinemaID : screens.getCinemas()) {
                        if (cinema.getId() == cinemaID)
                            filteredMovies.add(screens);
                    }
                }
            }
        } else {
            filteredMovies.addAll(items);
        }

        return filteredMovies;
    }

    /**
     * Builds the copy that is saved to preferences, with a fresh Settings object. The "all
     * cinemas" entry gets default settings. Any exception while reading the source settings also
     * gets defaults and is logged to Crashlytics.
     */
    private Cinema getCinema(Cinema item) {

        Cinema cinemaSelect = new Cinema(item.getPhone(), item.getAddress(), item.getId());
        cinemaSelect.setVistaId(item.getVistaId());
        cinemaSelect.setCityId(item.getCityId());
        cinemaSelect.setName(item.getName());
        cinemaSelect.setLat(item.getLat());
        cinemaSelect.setLng(item.getLng());
        cinemaSelect.setSettings(new Cinema.Settings());
        if(item.getName().contains(getString(R.string.all_cinemas))){
            cinemaSelect = setDataCinema(cinemaSelect, item, false, null);
        }else {
            try {
                //Settings
                cinemaSelect.getSettings().setTypeFoodSales(item.getSettings().getTypeFoodSales());
                cinemaSelect.getSettings().setIs_special_prices(item.getSettings().is_special_prices());
            } catch (Exception e) {
                cinemaSelect = setDataCinema(cinemaSelect, item, true, e);
            }
        }

        cinemaSelect.setPosition(item.getPosition());

        return cinemaSelect;
    }

    /**
     * Fills settings with food-sales type "none" and special prices off. It writes a Crashlytics
     * log with the cinema id, name and city only when called from the failure path.
     */
    private Cinema setDataCinema(Cinema cinemaSelect, Cinema item, boolean isComplex, Exception e){
        List<Pair<String, Object>> params = new ArrayList<>();
        params.add(new Pair<>("Cinemas ID", item.getId()));
        params.add(new Pair<>("Cinema Name", item.getName()));
        params.add(new Pair<>("City ID", item.getCityId()));
        if(isComplex){
            CrashlyticsController.writeCrashlyticsLogWithKeyValue(e, 2, "Settings null", "Fallo al obtener settings", params);
        }
        cinemaSelect.getSettings().setTypeFoodSales("none");
        cinemaSelect.getSettings().setIs_special_prices(false);
        return cinemaSelect;
    }


    /**
     * Rebuilds the picker from the stored response, for example after the location changes.
     */
    public void updateCinema() {
        if (scheduleResponse != null)
            setCinemas(filterCinemas(scheduleResponse));
    }

    /**
     * Returns the index of the entry whose Vista id equals the saved cinema's. It returns 0 when
     * nothing is saved, when the saved id is null, or when nothing matches.
     */
    private int getCinemaPosition(List<Cinema> cin) {
        int pos = 0;
        Cinema cinemaSelectedSave = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        if (cinemaSelectedSave != null) {
            if(cinemaSelectedSave.getVistaId()==null){
                return 0;
            }
            for (Cinema cine : cin) {
                if (cinemaSelectedSave.getVistaId().equals(cine.getVistaId())) {
                    pos = cin.indexOf(cine);
                }

            }
        }
        return pos;

    }


    /**
     * Draws the grid from the held list. Now-playing is filtered by the saved cinema, or shows
     * everything if none is saved. Upcoming releases are always unfiltered. It does nothing while
     * the fragment has no context.
     */
    private void setMovieAdapter() {
        if(getContext()!=null) {
            Cinema cinema = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);

            String filterMovies = preferences.getString("curren.title.filter", getString(R.string.filter_now_playing));
            if (!filterMovies.equals(getString(R.string.filter_next_releases))) {
                if (items != null) {
                    List<Movie> moviesByCinema = filterMoviesByComplex(cinema);
                    setUpdateMovieAdapter(moviesByCinema);
                }
            } else {
                setUpdateMovieAdapter(items);
            }
        }
    }

    public void showProgreess() {
        // The cinema label is disabled while loading so the picker cannot open during a refresh.
        progressDialog = DialogBuilder.showProgressDialog("Espere un momento", null, getContext(), false);
        tvDialogCinemas.setEnabled(false);
    }

    public void hideProgress() {
        // The label is re-enabled only when a dialog was shown through showProgreess.
        if (progressDialog != null) {
            progressDialog.dismiss();
            tvDialogCinemas.setEnabled(true);
        }

        ConfigurationResponse elements = preferences.getObject("Settings", ConfigurationResponse.class);
        // After loading, the update alert is shown once if "SHOW_ALERT_UPDATE" is set and the
        // saved "Settings" configuration contains an alertUpdate.
        if (preferences.getBoolean("SHOW_ALERT_UPDATE", false) && elements != null && elements.others != null && elements.others.alertUpdate != null)
            showAlertUpdateApp(elements.others.alertUpdate);
    }


    public void hideCarteleraGrid() {
        carteleraGrid.setVisibility(View.GONE);
    }

    public void showCarteleraGrid() {
        carteleraGrid.setVisibility(View.VISIBLE);
    }

    public void showKlicWidget(String categoryName) {
        klicContainer.setVisibility(View.VISIBLE);
        klicCategory.setText(categoryName);
    }

    public void hideKlicWidget() {
        klicContainer.setVisibility(View.GONE);
    }

    public void setKlicMovies(List<MovieKlic> movies) {
        // klicAdapter exists only after onViewCreated, so this must not be called before the view
        // is created.
        klicAdapter.setKlicMovies(movies);
    }

    @Override
    public void onMovieKlicSelected(MovieKlic movie) {

        // The channel name goes into utm_content, with spaces written as %20 so the URI parses.
        String containerName = widgetKlic.getChannelName().replaceAll(" ", "%20");

        // Builds a deep link in the Klic app scheme from the movie slug and the tracking values
        // saved in the widget configuration.
        String deepLink = String.format("cinepolisklic://www.cinepolisklic.com/pelicula/%s?utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_content=%s",
                                        movie.getMetas().getSlug(),
                                        widgetKlic.getKlicTracking().getUtmSource(),
                                        widgetKlic.getKlicTracking().getUtmMedium(),
                                        widgetKlic.getKlicTracking().getUtmCampaing(),
                                        containerName);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(deepLink));

        // Opens the app link only when some activity resolves it. Otherwise the scheme is swapped
        // to https to open the same path on the web, and a toast is shown if no browser handles it
        // either.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        boolean isIntentSafe = activities.size() > 0;

        if (isIntentSafe) {
            startActivity(intent);
        } else {
            String deepLinkString = deepLink.replaceFirst("cinepolisklic", "https");

            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(deepLinkString));
            try {
                startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getString(R.string.error_app_web), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showAlertUpdateApp(AlertUpdate alertUpdate) {
        // The flag is cleared before anything is shown, so the alert appears at most once per
        // setting of the flag.
        preferences.saveBoolean("SHOW_ALERT_UPDATE", false);
        // A needs-update value equal to the close string, or a null value, shows nothing. The
        // preventive value offers accept or cancel. The force value offers only accept.
        if (alertUpdate.getNeedsUpdate() != null && !alertUpdate.getNeedsUpdate().equals(getString(R.string.needs_update_close))) {
            if (alertUpdate.getNeedsUpdate().equals(getString(R.string.needs_update_preventive))) {
                DialogBuilder.showQuestionDialog(alertUpdate.getUpdateAppTitle(), alertUpdate.getUpdateAppCopy(),
                                                 getString(R.string.needs_update_accept_preventive),
                                                 getString(R.string.needs_update_cancel_preventive),
                                                 getActivity(), false, new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                // Accepting opens the update URL and finishes the host activity.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alertUpdate.getUpdateAppUrl())));
                                getActivity().finish();
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() {

                            }
                });

            } else if (alertUpdate.getNeedsUpdate().equals(getString(R.string.needs_update_force))) {

                // The forced variant has a single accept action, which opens the update URL and
                // finishes the activity. There is no cancel button.
                DialogBuilder.showAlertDialogTitleMessageWithAction(alertUpdate.getUpdateAppTitle(),
                        alertUpdate.getUpdateAppCopy(), getString(R.string.needs_update_accept_force), getActivity(), false,
                        (dialog, which) -> {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alertUpdate.getUpdateAppUrl())));
                            getActivity().finish();
                        });
            }
        }
    }
}
