/*
 * Drives the movies screen. Attaching a view starts a chain: load the movie list, then the
 * schedules for the stored country and city, then promotions, pushing each result into the view
 * and keeping it in the presentation model. The three interactors call back into this object, and
 * each handler issues the next request, so schedules are still fetched when movies fail, and a
 * schedule result or failure both lead to a deep-link check and the promotions request. The
 * forceNetwork flag set by getMovies is reused by getSchedules, and promotions are fetched only
 * while none are cached in the model. Category filters for grid and list views read the cached
 * movie and schedule data and record the chosen category in preferences.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.content.Context;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicMoviesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.klic.MoviesKlicExtra;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.klic.KlicMoviesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.klic.MovieKlic;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ScheduleCinemaMovie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.SchedulesDate;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;

import rx.Observable;

/**
 * PeliculasPresenter
 * Presentador para realizar las llamadas a red y tratar peliculas, horarios de cines y promociones.
 */
public class PeliculasPresenter extends SimpleDroidMVPPresenter<PeliculasView, PeliculasModel> implements GetPromotionsInteractor.OnGetPromotionsListener, GetMoviesIneractor.OnGetMovies, GetScheduleInteractor.OnGetSchedules {

    private final GetPromotionsInteractor promotionsInteractor;
    private final GetMoviesIneractor moviesInteractor;
    private final GetScheduleInteractor scheduleInteractor;
    private final PreferencesHelper preferencesHelper;
    /**
     * Read once in the constructor from the stored "Settings" object, so later changes to it are
     * not seen; a null value makes setupFiltros produce no filters.
     */
    private final ConfigurationResponse configuration;
    /**
     * Application context, used to read string resources when matching and labelling filter
     * categories.
     */
    private final Context context;
    /**
     * Remembered from the last getMovies call so that the schedule request issued from the movies
     * callbacks uses the same setting.
     */
    private boolean forceNetwork = false;

    /**
     * Orders date strings chronologically by parsing each with DateUtil.getDateSimpleFormat;
     * getSchedulesByMovie uses it to sort the collected dates.
     */
    private final Comparator<String> comparadorFecha = new Comparator<String>() {
        @Override
        public int compare(String date1, String date2) {
            try {
                if(DateUtil.getDateSimpleFormat(date1).equals(DateUtil.getDateSimpleFormat(date2)))
                    return 0;
                else if(DateUtil.getDateSimpleFormat(date1).before(DateUtil.getDateSimpleFormat(date2)))
                    return -1;
                else
                    return 1;
            } catch (ParseException pe) {
                // A date that fails to parse compares equal to the other one, so sorting does not
                // throw and such pairs are left unordered.
                return 0;
            }
        }
    };

    /**
     * Registers this presenter as the listener on each interactor before anything is requested, so
     * every response arrives at the handlers below; preferences, configuration and context come
     * from the application instance rather than injection.
     */
    @Inject
    public PeliculasPresenter(GetPromotionsInteractor promotionsInteractor, GetMoviesIneractor moviesInteractor, GetScheduleInteractor scheduleInteractor) {
        this.promotionsInteractor = promotionsInteractor;
        this.promotionsInteractor.setListener(this);
        this.moviesInteractor = moviesInteractor;
        this.moviesInteractor.setListener(this);
        this.scheduleInteractor = scheduleInteractor;
        this.scheduleInteractor.setListener(this);
        this.preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        this.configuration = this.preferencesHelper.getObject("Settings", ConfigurationResponse.class);
        this.context = CinepolisApplication.getInstance().getApplicationContext();
    }

    @Override
    public void attachView(PeliculasView mvpView, PeliculasModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        // Loading starts on every attach with forceNetwork false; every later request in the chain
        // is issued from the callbacks.
        getMovies(false);
    }

    // ---------------------------------------------------------------------------------------------
    // Responses Movies
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onGetMovies(List<Movie> movies) {
        // Stored first because filterGrid, setupFiltros and the later category filters all read
        // the list from the model.
        getPresentationModel().setMoviesList(movies);
        if(getMvpView() != null) {
            // Reapplies the category saved under "curren.category", defaulting to now playing;
            // filterGrid may reset that key when the category has no movies.
            filterGrid(preferencesHelper.getString("curren.category", context.getString(R.string.setting_filter_now_playing)));
        }
        // Schedules are requested after the movies, and setupFiltros then hides filters whose
        // category has no movies.
        getSchedules();
        setupFiltros();
    }

    @Override
    public void onError(Throwable error) {
        if (getMvpView() != null) {
            // Network-level failures, including an unresolvable host, get the generic network
            // message; HTTP errors show their own message; anything else gets a generic
            // unknown-error text.
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                getMvpView().showError(error.getMessage());
            } else {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        // Schedules are still requested when movies fail, so the chain continues on to promotions.
        getSchedules();
    }

    @Override
    public void onGetMoviesKlic(KlicMoviesResponse response) {
        // Collects movies with their display price set; a null response or list yields an empty
        // list, so an attached view always receives a list.
        List<MovieKlic> moviesKlic = new ArrayList<>();
        if(response != null && response.moviesKlic != null) {
            for (MovieKlic movie :response.moviesKlic) {
                // Every movie is priced with the first extra only, so extras must be non-empty
                // whenever moviesKlic is present.
                movie.setPriceToShow(formatKlicPrice(movie.getLowerPrice(), response.extras.get(0)));
                moviesKlic.add(movie);
            }
        }
        if(getMvpView() != null) getMvpView().setMoviesKlic(moviesKlic);
    }

    @Override
    public void onGetMoviesKlicException(Exception e) {
        if (getMvpView() != null) {
            // Same error mapping as onError, but routed to the Klic error display, and no further
            // request follows.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().showKlicError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().showKlicError(e.getMessage());
            } else {
                getMvpView().showKlicError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Responses Schedules
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onGetSchedulesV2(GetSchedulesResponse schedulesResponse) {
        // Fills in cinemas from local storage before the response is stored or shown, when the
        // server sent none.
        injectCinemasToScheduleResponse(schedulesResponse);
        getPresentationModel().setScheduleResponse(schedulesResponse);
        if(getMvpView() != null) {
            getMvpView().setSchedulesV2(schedulesResponse);
            getMvpView().hideProgress();
        }
        // A pending deep link is opened only once schedules have arrived or failed; getMovieID
        // must not be null here, since isEmpty is called on it.
        if(!getPresentationModel().getMovieID().isEmpty()) showMovieDeepLink();
        hideLoading();
        // Promotions come last; getPromotions skips the request when promotions are already
        // cached.
        getPromotions();
    }

    @Override
    public void onGetSchedulesError(Throwable error) {
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                getMvpView().showError(error.getMessage());
            } else {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        // Even on failure the deep-link and promotions steps run, so the chain does not stop here.
        if(!getPresentationModel().getMovieID().isEmpty()) showMovieDeepLink();
        hideLoading();
        getPromotions();
    }

    // ---------------------------------------------------------------------------------------------
    // Responses Promotions
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onGetPromotions(GetPromotionsResponse promotionsResponse) {
        // Cached so that later getPromotions calls skip the network until clearPromotions resets
        // it.
        getPresentationModel().setPromotionsResponse(promotionsResponse);
        if(getMvpView() != null) {
            getMvpView().setPromotions(promotionsResponse);
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onGetPromotionsException(Exception e) {
        // A promotions failure only hides loading; the cache stays null, so the next getPromotions
        // call requests again.
        hideLoading();
    }

    /**
     * Builds the HTML price label. "0" or empty means free, "Agotado" passes through unchanged,
     * and any other value must parse as an integer or Integer.parseInt throws. Non-promo prices
     * show the same number as money and points, e.g. "120" gives $120 and 120 points.
     */
    private String formatKlicPrice(String lowPrice, MoviesKlicExtra extra) {
        String priceToReturn;
        if(lowPrice.equals("0") || lowPrice.equals("")) {
            priceToReturn = "<b>Sin costo</b>";
        } else if(lowPrice.equals("Agotado")) {
            priceToReturn = lowPrice;
        } else {
            // The discount applies only when the first extra marks a promotion.
            if (extra.isPromo()) {
                int discount = extra.getDiscount();
                int regularPrice = Integer.parseInt(lowPrice);
                // The cast applies to regularPrice, so the product is computed in float: price 150
                // with discount 10 gives 15.0, and with discount 15 gives 22.5.
                float promoPrice = (float) regularPrice * discount / 100;

                // Whole results print as integers (15), others with one decimal (22.5); the dollar
                // amount always stays the undiscounted price.
                if (promoPrice % 1 == 0)
                    priceToReturn = String.format("<b>$%d</b> \u00f3 <b>%d</b> Puntos", regularPrice, (int)promoPrice);
                else
                    priceToReturn = String.format("<b>$%d</b> \u00f3 <b>%.1f</b> Puntos", regularPrice, promoPrice);
            } else {
                int price = Integer.parseInt(lowPrice);
                priceToReturn = String.format("<b>$%d</b> \u00f3 <b>%d</b> Puntos", price, price);
            }
        }
        return priceToReturn;
    }

    /*
     * Deep Link
     */

    private void showMovieDeepLink() {
        // Does nothing without a view, leaving the deep-link data in place for a later callback.
        if(getMvpView() != null) {
            getMvpView().showMovie(getPresentationModel().getMovieID(), getPresentationModel().getShowtime(), getPresentationModel().getCinema(), getPresentationModel().getCountryCode());
            // Clearing the fields after showing makes the deep link fire only once; movieID is
            // reset to an empty string rather than null because callers test it with isEmpty.
            getPresentationModel().setMovieID("");
            getPresentationModel().setCountryCode(null);
            getPresentationModel().setCinema(null);
            getPresentationModel().setShowtime(null);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers Movies
    // ---------------------------------------------------------------------------------------------

    /*
     * Horarios y fechas
     */

    public GetSchedulesResponse getSchedulesByMovie(Movie movie) {
        // Returns an empty response, never null, when no schedules are cached or none belong to
        // this movie.
        GetSchedulesResponse schedules = new GetSchedulesResponse();
        GetSchedulesResponse schedulesResponse = getPresentationModel().getScheduleResponse();
        if(schedulesResponse != null) {
            List<ScheduleCinemaMovie> scheduleCinemaMovies = new ArrayList<>();
            // Keeps only schedule entries whose movie ID matches; Observable.from over a list
            // emits synchronously here, so the list is filled before the size check.
            Observable.from(schedulesResponse.getSchedules()).filter(scheduleCinemaMovie -> scheduleCinemaMovie.getMovieID() == movie.getId()).subscribe(scheduleCinemaMovies::add);
            if(scheduleCinemaMovies.size() > 0) {
                List<Cinema> cinemas = new ArrayList<>();
                List<String> dates = new ArrayList<>();
                List<Movie> movies = new ArrayList<>();
                movies.add(movie);
                for(ScheduleCinemaMovie scheduleCinemaMovie : scheduleCinemaMovies) {
                    if(schedulesResponse.getCinemas() != null) {
                        // Adds every cinema matching this schedule entry, so a cinema is added
                        // once per entry that references it.
                        Observable.from(schedulesResponse.getCinemas()).filter(cinema -> cinema.getId() == scheduleCinemaMovie.getCinemaID()).subscribe(cinemas::add);
                    } else {
                        // With no cinemas in the cached response, a non-null country code triggers
                        // filling them from local storage into that cached response.
                        if(getPresentationModel().getCountryCode() != null) {
                            GetSchedulesResponse unknowCinecolResponse = getPresentationModel().getScheduleResponse();
                            injectCinemasToScheduleResponse(unknowCinecolResponse);
                        }
                    }
                    for(SchedulesDate datesTemp : scheduleCinemaMovie.getDates()) {
                        // Collects each date once across all of the movie's schedule entries.
                        if(!dates.contains(datesTemp.getDate())) {
                            dates.add(datesTemp.getDate());
                        }
                    }
                }
                // Sorted with comparadorFecha, so dates gathered from several cinemas end up as
                // one ascending list.
                Collections.sort(dates, comparadorFecha);

                schedules.setCinemas(cinemas);
                schedules.setDates(dates);
                schedules.setMovies(movies);
                // Formats and routes are copied whole from the cached response, not narrowed to
                // this movie.
                schedules.setFormats(schedulesResponse.getFormats());
                schedules.setRoutes(schedulesResponse.getRoutes());
                schedules.setSchedules(scheduleCinemaMovies);
                return schedules;
            }
        }
        return schedules;
    }

    private void injectCinemasToScheduleResponse(GetSchedulesResponse schedulesResponse) {
        // Acts only when the response exists and has no cinemas; a non-empty list from the server
        // is left as is.
        if(schedulesResponse != null && (schedulesResponse.getCinemas() == null || schedulesResponse.getCinemas().isEmpty())) {
            RealmHelper realmHelper = new RealmHelper();
            realmHelper.open();
            // Looks up cinemas for the stored country and city, with "" and -1 as defaults when
            // nothing is stored; an empty result leaves the response untouched.
            List<Cinema> cinemas = realmHelper.getCityCinemas(preferencesHelper.getString("current.country", ""),
                    preferencesHelper.getInt("current.city", -1));
            if(!cinemas.isEmpty()) schedulesResponse.setCinemas(cinemas);
        }
    }

    /*
     * Promotions
     */

    public void getPromotions() {
        // Requests promotions only while none are cached, using the stored country with an empty
        // default.
        if (getPresentationModel().getPromotionsResponse() == null) {
            promotionsInteractor.call(preferencesHelper.getString("current.country", ""));
        }
    }

    /*
     * Movies
     */

    public void getMovies(boolean forceNetwork) {
        // Stored for reuse by getSchedules, which runs from the movies callbacks.
        this.forceNetwork = forceNetwork;
        // Country defaults to "MX" and city to 0 when nothing is stored; only one city is sent.
        moviesInteractor.call(
                forceNetwork,
                preferencesHelper.getString("current.country", "MX"),
                Collections.singletonList(preferencesHelper.getInt("current.city", 0)));
        // Hides the loading indicator right after issuing the request; the schedule callbacks hide
        // it again later in the chain.
        hideLoading();
    }

    public void getMoviesKlic(KlicMoviesRequest request) {
        // Results arrive through onGetMoviesKlic or onGetMoviesKlicException.
        moviesInteractor.getMoviesKlic(request);
    }

    /*
     * Schedules
     */

    public void getSchedules() {
        if(getMvpView() != null) {
            // This progress display is hidden again by onGetSchedulesV2 or onGetSchedulesError.
            getMvpView().showProgress();
        }
        // Uses the forceNetwork value from the last getMovies call and the same country and city
        // defaults; the two null arguments are passed as is.
        scheduleInteractor.getSchedules(
                forceNetwork,
                preferencesHelper.getString("current.country", "MX"),
                null,
                Collections.singletonList(preferencesHelper.getInt("current.city", 0)),
                null
        );
    }

    /*
     * Filter types
     */

    private void setupFiltros() {
        // Builds filter items in the order of configuration.filters; entries matching none of the
        // six known setting strings are skipped.
        List<ItemFilter> filterItems = new ArrayList<>();
        filterItems.clear();
        // A null configuration or filter list sends an empty list to the view.
        if(configuration != null && configuration.filters != null) {
            // With no movie list every known filter is shown; since setupFiltros runs only after
            // the list is stored, this happens when the movies callback delivered null.
            if(getPresentationModel().getMoviesList() == null) {
                for (String filter : configuration.filters) {
                    if(filter.equals(context.getString(R.string.setting_filter_now_playing))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_now_playing), R.drawable.ic_gender, context.getString(R.string.setting_filter_now_playing)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_festivals))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_festivals), R.drawable.ic_festivales, context.getString(R.string.setting_filter_festivals)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_art))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_art_room), R.drawable.ic_sala_de_arte, context.getString(R.string.setting_filter_art)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_coming_soon))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_next_releases), R.drawable.ic_comming_soon, context.getString(R.string.setting_filter_coming_soon)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_presales))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_pre_sale), R.drawable.ic_pre_sale, context.getString(R.string.setting_filter_presales)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_vr))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_cinema_vr), R.drawable.ic_vr, context.getString(R.string.setting_filter_vr)));
                    }
                }
            } else {
                // Otherwise a filter appears only when at least one loaded movie has that
                // category, e.g. the festivals filter is hidden when no movie lists the festivals
                // category.
                for (String filter : configuration.filters) {
                    if(filter.equals(context.getString(R.string.setting_filter_now_playing)) && containsMoviesByCategory(context.getString(R.string.setting_filter_now_playing))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_now_playing), R.drawable.ic_gender, context.getString(R.string.setting_filter_now_playing)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_festivals)) && containsMoviesByCategory(context.getString(R.string.setting_filter_festivals))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_festivals), R.drawable.ic_festivales, context.getString(R.string.setting_filter_festivals)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_art)) && containsMoviesByCategory(context.getString(R.string.setting_filter_art))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_art_room), R.drawable.ic_sala_de_arte, context.getString(R.string.setting_filter_art)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_coming_soon)) && containsMoviesByCategory(context.getString(R.string.setting_filter_coming_soon))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_next_releases), R.drawable.ic_comming_soon, context.getString(R.string.setting_filter_coming_soon)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_presales)) && containsMoviesByCategory(context.getString(R.string.setting_filter_presales))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_pre_sale), R.drawable.ic_pre_sale, context.getString(R.string.setting_filter_presales)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_vr)) && containsMoviesByCategory(context.getString(R.string.setting_filter_vr))) {
                        filterItems.add(new ItemFilter(context.getString(R.string.filter_cinema_vr), R.drawable.ic_vr, context.getString(R.string.setting_filter_vr)));
                    }
                }
            }
        }
        // The view receives the list even when it is empty.
        if(getMvpView() != null) {
            getMvpView().setFiltros(filterItems);
        }
    }

    /*
     * Filter types helper
     */

    private boolean containsMoviesByCategory(String category) {
        // Reached only when the movie list is non-null; every movie's categories must be non-null
        // too.
        List<Movie> moviesFilter = new ArrayList<>();
        Observable.from(getPresentationModel().getMoviesList()).filter(movie -> movie.getCategories().contains(category)).subscribe(moviesFilter::add);
        return !moviesFilter.isEmpty();
    }

    /*
     * Filter for grid view
     */

    public boolean filterGrid(String category) {
        // Records the requested category under "movie.category", a key separate from
        // "curren.category", which the movies callback reads.
        preferencesHelper.saveString("movie.category", category);
        List<Movie> movies = getMoviesByCategory(category);
        // Coming soon is shown as is, even when empty, and always returns true without pushing
        // schedules.
        if (category.equals(context.getString(R.string.setting_filter_coming_soon))) {
            if(getMvpView() != null) {
                getMvpView().setMovies(movies);
            }
            return true;
        }
        // An empty category falls back to now playing: the stored category is reset, the filter
        // keys are cleared, now-playing movies are shown and false is returned.
        if (movies.isEmpty()) {
            preferencesHelper.saveString("curren.category", context.getString(R.string.setting_filter_now_playing));
            preferencesHelper.clear("curren.title.filter");
            preferencesHelper.clear("item.filter");
            movies = getMoviesByCategory(context.getString(R.string.setting_filter_now_playing));
            if(getMvpView() != null) {
                getMvpView().setMovies(movies);
            }
            if(getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
            }
            return false;
        } else {
            if(getMvpView() != null) {
                getMvpView().setMovies(movies);
            }
            // Cached schedules, when there are any, are pushed again along with the new movie
            // list.
            if(getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
            }
            return true;
        }
    }

    /**
     * Returns a new list of movies whose categories contain the given string; it is empty when no
     * list is loaded.
     */
    public List<Movie> getMoviesByCategory(String category) {
        List<Movie> moviesFilter = new ArrayList<>();
        List<Movie> movies = getPresentationModel().getMoviesList();
        if(movies != null) {
            Observable.from(movies).filter(movie -> movie.getCategories().contains(category)).subscribe(moviesFilter::add);
        }
        return moviesFilter;
    }

    /*
     * Filter for list view
     */

    public boolean filterList(String category) {
        // Unlike filterGrid, only coming soon changes the movie list; any other category just
        // re-pushes the cached schedules and returns true.
        preferencesHelper.saveString("movie.category", category);
        if (category.equals(context.getString(R.string.setting_filter_coming_soon))) {
            List<Movie> movies = getMoviesByCategory(category);
            // An empty coming-soon category resets the stored category to now playing and returns
            // false without sending any movies to the view.
            if (movies.isEmpty()) {
                preferencesHelper.saveString("curren.category", context.getString(R.string.setting_filter_now_playing));
                preferencesHelper.clear("curren.title.filter");
                preferencesHelper.clear("item.filter");
                if(getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                    getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
                }
                return false;
            } else {
                if(getMvpView() != null) {
                    getMvpView().setMovies(movies);
                }
            }
        } else {
            if(getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
            }
        }
        return true;
    }

    /*
     * Clear promotions
     */

    public void clearPromotions() {
        // Drops the cached promotions so that the next getPromotions call fetches them again.
        getPresentationModel().setPromotionsResponse(null);
    }

    private void hideLoading() {
        if (getMvpView() != null) getMvpView().hideLoading();
    }

    public void stop() {
        // Stops all three interactors, each guarded against null.
        if(scheduleInteractor!=null){
            scheduleInteractor.stop();
        }
        if(moviesInteractor!=null){
            moviesInteractor.stop();
        }
        if(promotionsInteractor!=null){
            promotionsInteractor.stop();
        }
    }

}
