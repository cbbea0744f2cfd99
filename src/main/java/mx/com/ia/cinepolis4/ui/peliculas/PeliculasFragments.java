/*
 * Runs the home movie billboard: a banner carousel sits above a grid or a list child fragment,
 * chosen by the saved KEY_HOME_VIEW_ID preference (0 grid, 1 list). The presenter loads movies,
 * promotions, schedules and widget movies and calls the view methods here, which send the data to
 * whichever child is in R.id.container. Launch arguments for city and cinema may be numeric ids or
 * URI values; checkCity resolves them against the city list and can set newCity and askChangeCity
 * so that showDialog asks to switch city. While resumed, a Handler runnable moves the carousel on
 * every 3 s and stops while it is being touched.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicHeader;
import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicMoviesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicParams;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.banners.PromotionBanner;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.klic.MovieKlic;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.WidgetKlic;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasView;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.SliderAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.listeners.SetupFiltrosListener;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.widgets.ImageViewSlider;

import rx.Observable;

/**
 * Implements PeliculasView for its own presenter and CinemasView for the injected
 * cinemasPresenter, and the listener interfaces let both child fragments report back here.
 */
public class PeliculasFragments extends BaseFragment<PeliculasModel, PeliculasView, PeliculasPresenter> implements PeliculasView, AppBarLayout.OnOffsetChangedListener,
        OnMovieSelected, PeliculasListFragment.GetMoviesListener, CinemasView {

    private static final String TAG = "PeliculasFragments";

    @BindView(R.id.custom_indicator) PagerIndicator mPagerIndicator;
    /**
     * Holds only the placeholder slide from setDefaultBanner; setBannersSlider hides it once real
     * promotions arrive, and showLoading makes it visible again.
     */
    @BindView(R.id.slider) SliderLayout mSlider;
    /**
     * The real promotions carousel, filled in setBannersSlider and advanced by sliderRunnable.
     */
    @BindView(R.id.view_slider) ViewPager2 mViewSlider;

    @BindView(R.id.retry) Button btnRetry;
    @BindView(R.id.container) FrameLayout mainContainer;
    @BindView(R.id.error_container) RelativeLayout errorContainer;
    @BindView(R.id.empty_movies)
    ConstraintLayout clEmptyMovies;
    @BindView(R.id.error_text) TextView errorText;

    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    /**
     * Also returned by getSwipe and handed to the grid child in setMovies; onOffsetChanged
     * controls whether it is enabled, and showLoading and hideLoading control its spinner.
     */
    @BindView(R.id.swipe_refresh) public SwipeRefreshLayout swipeRefresh;

    /**
     * Both children are created once in onCreate and reused on every switch, so their listeners
     * and arguments carry over; the code checks getCurrentFragment to know which one is shown
     * instead of keeping a flag.
     */
    private PeliculasListFragment peliculasListFragment;
    private PeliculasGridFragment peliculasGridFragment;

    private SliderAdapter mSliderAdapter;

    /**
     * Copied from the arguments; city can be a numeric city id or a URI value and cinema a numeric
     * id or a URI. checkCity may rewrite both, and delete() clears them after the list child is
     * shown.
     */
    String cinema;
    String city;
    List<City> cities;

    private boolean swipeRefreshEnebled;

    /**
     * onGetSchedulesV2 receives this in injectCinemas; setSchedulesV2 sets it to null before
     * storing the new response in the model.
     */
    GetSchedulesResponse getSchedulesResponse;
    /**
     * One list instance whose contents setMoviesKlic replaces, so the reference passed to a child
     * fragment stays the same object across updates.
     */
    List<MovieKlic> moviesKlic = new ArrayList<>();

    /**
     * Filled by performFieldInjection through the application component.
     */
    @Inject
    CinemasPresenter cinemasPresenter;

    /**
     * Read again from preferences on each getMoviesFromKlic call; null means no widget is
     * configured, and setMovies uses that to pick between the full empty screen and hiding only
     * the billboard part of the child.
     */
    private WidgetKlic widgetKlic;

    /**
     * Gets the filter items in setFiltros; while it is null the items are dropped.
     */
    private SetupFiltrosListener listener;

    /**
     * True from touch-down until ACTION_UP or ACTION_CANCEL, and pauses autoplay while true.
     */
    private boolean isMove = false;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * sliderRunnable runs on that thread.
     */
    private final Handler sliderHandler = new Handler();

    /**
     * Set by showProgress and read by hideProgress, so child progress is hidden only after a
     * matching show.
     */
    private boolean isScheduleFromService = false;

    /**
     * Moves forward one page and does not repost itself; onPageSelected reposts it after each page
     * change, which creates the loop. Example: page 2 is selected, the runnable is posted 3000 ms
     * later, setCurrentItem(3) fires onPageSelected(3), and that posts it again.
     */
    private final Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            mViewSlider.setCurrentItem(mViewSlider.getCurrentItem() + 1);
        }
    };

    /**
     * Set by checkCity when the launch cinema or city belongs to a city other than the saved
     * current.city; showDialog reads both and clears them.
     */
    private boolean askChangeCity;
    City newCity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 24 and above the framework's bundle is replaced by the state that
        // onSaveInstanceState stored in the app-wide store under this class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication
                    .getInstance()
                    .getSaveStateUtil()
                    .restoreState(getClass().getName());
        }
        // cinema and city are read from the arguments before super.onCreate runs.
        if (getArguments() != null) {
            cinema = getArguments().getString("cinema");
            city = getArguments().getString("city");
        }
        super.onCreate(savedInstanceState);

        // The children must exist before onResume calls showGridFragment or showListFragment.
        setupFragments();
    }

    /**
     * Called after each view switch and each refresh. If no widget settings are stored, no request
     * is sent and the current widget movies stay as they are. The channel id and page size come
     * from the stored settings.
     */
    private void getMoviesFromKlic() {
        widgetKlic = preferencesHelper.getObject("WIDGET_KLIC", WidgetKlic.class);
        if (widgetKlic != null) {
            KlicMoviesRequest klicMoviesRequest = new KlicMoviesRequest(new KlicHeader("YOUR_KLIC_APP_ID", "YOUR_KLIC_API_KEY", "Android Phone", "32"),
                    new KlicParams("id", widgetKlic.getChannelId(), widgetKlic.getPageSize(), 0, "Added", "Desc"));
            getPresenter().getMoviesKlic(klicMoviesRequest);
        }
    }

    /**
     * Registers this fragment as the selection listener for both children and as the movie source
     * for the list child, which asks for movies through GetMovie.
     */
    private void setupFragments() {
        peliculasGridFragment = new PeliculasGridFragment();
        peliculasListFragment = new PeliculasListFragment();

        peliculasGridFragment.setOnMovieSelectedListener(this);
        peliculasListFragment.setOnMovieSelectedListener(this);
        peliculasListFragment.setGetMoviesListener(this);
    }

    /*****************************************************
     ********************MVP*******************************
     ******************************************************/

    @Override
    protected void performFieldInjection() {
        // Fills the @Inject fields, including cinemasPresenter.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected PeliculasModel createPresentationModel() {

        // Builds the model from the launch arguments. movieID defaults to an empty string and
        // countryCode to null, and both are set even when absent; city and cities are also copied
        // into fields so that checkCity can use them.
        PeliculasModel model = new PeliculasModel();

        if (getArguments() != null) {

            String movieId = getArguments().getString("movieID", "");
            String showtime = getArguments().getString("showtime");
            String countryCode = getArguments().getString("countryCode", null);
            String cinema = getArguments().getString("cinema");
            String city = getArguments().getString("city");

            if (city != null) {
                model.setCity(city);
                this.city = city;
            }

            if (getArguments().getSerializable("cities") != null) {
                // Unchecked cast: the "cities" argument must hold a List of City, otherwise a
                // ClassCastException is thrown here.
                model.setCities((List<City>) getArguments().getSerializable("cities"));
                cities = model.getCities();
            }

            if (showtime != null) {
                model.setShowtime(showtime);
            }

            if (cinema != null) {
                model.setCinema(cinema);
            }

            model.setCountryCode(countryCode);
            model.setMovieID(movieId);
        }

        return model;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // On API 24 and above the state goes only to the app-wide store and super is not called,
        // so the framework bundle gets nothing from this fragment. Below 24 normal saving applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication
                    .getInstance()
                    .getSaveStateUtil()
                    .saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected int getFragmentLayout() {
        // API 21 and above use fragment_peliculas; older devices use fragment_peliculas2.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.layout.fragment_peliculas : R.layout.fragment_peliculas2;
    }

    @Override
    public void initView(View view, Bundle savedState) {
        super.initView(view, savedState);

        // Runs after super.initView so the bound slider views can be used.
        setDefaultBanner();

        // With no app bar in the layout, no offset listener is added and swipeRefresh keeps its
        // default enabled state.
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }

        // Pull-to-refresh and the retry button on the error screen both call refreshMovies.
        swipeRefresh.setOnRefreshListener(this::refreshMovies);

        btnRetry.setOnClickListener(view1 -> refreshMovies());
    }

    /**
     * Clears the launch values so that later checkCity calls return false at once and no city
     * dialog appears again. Only showListFragment calls this.
     */
    private void delete() {
        this.cinema = null;
        this.city = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the flag that a banner tap sets in setBannersSlider.
        preferencesHelper.clear("is_from_banner");

        // On first launch the mode is stored as 0, so the grid shows. A stored value other than 0
        // or 1 leaves the container unchanged.
        if (!preferencesHelper.contains("KEY_HOME_VIEW_ID")) {
            preferencesHelper.saveInt("KEY_HOME_VIEW_ID", 0);
        }
        if (preferencesHelper.getInt("KEY_HOME_VIEW_ID", 0) == 0) {
            showGridFragment();
        } else if (preferencesHelper.getInt("KEY_HOME_VIEW_ID", 0) == 1) {
            showListFragment();
        }

        // Starts autoplay; onPause removes the runnable so the carousel does not move while the
        // fragment is hidden.
        sliderHandler.postDelayed(sliderRunnable, 3000);

        // A launch from a notification selects the food tab once and then clears the activity's
        // flag.
        if (((HomeActivityMVP) getActivity()).fromNotification) {
            ((HomeActivityMVP) getActivity()).bottomNavigationView.setSelectedItemId(R.id.menu_food);
            ((HomeActivityMVP) getActivity()).fromNotification = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        sliderHandler.removeCallbacks(sliderRunnable);
    }

    @Override
    public void onMovieSelected(Movie movie) {
        Intent intent = new Intent(getActivity(), MovieActivity.class);
        String showtime = null;
        String cinema = null;

        // A null or empty showtime or cinema in the model is sent to MovieActivity as a null
        // extra.
        if(getPresenter().getPresentationModel().getShowtime() != null && !getPresenter().getPresentationModel().getShowtime().isEmpty())
            showtime = getPresenter().getPresentationModel().getShowtime();

        if(getPresenter().getPresentationModel().getCinema() != null && !getPresenter().getPresentationModel().getCinema().isEmpty())
            cinema = getPresenter().getPresentationModel().getCinema();

        intent.putExtra("cinema", cinema);
        intent.putExtra("showtime", showtime);
        MovieSerializable movieSerializable = new MovieSerializable(movie);
        // The schedules come from the response the presenter stored for this movie.
        GetSchedulesResponse schedules = getPresenter().getSchedulesByMovie(movie);

        intent.putExtra("Movie", movieSerializable);
        intent.putExtra("Schedule", schedules);

        startActivity(intent);

        Cinema cinema1 = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means the app bar is fully expanded. Any negative offset, such as -120 while
        // collapsing, disables swipe-to-refresh so a downward drag scrolls the app bar back.
        swipeRefreshEnebled = i >= 0;
        swipeRefresh.setEnabled(swipeRefreshEnebled);
    }

    @Override
    public void setPromotions(GetPromotionsResponse promotionsResponse) {
        setBannersSlider(promotionsResponse);
    }

    @Override
    public void setMovies(List<Movie> movies) {
        // An empty list tells the activity and disables its filter and list controls. Without a
        // widget the whole container is swapped for the empty screen; with one, the container
        // stays visible and only the billboard part of the current child is hidden.
        if (movies.size() == 0) {
            ((HomeActivityMVP) getActivity()).setMoviesEmpty(true);
            ((HomeActivityMVP) getActivity()).disableFilterAndList();

            if (widgetKlic == null) {
                mainContainer.setVisibility(View.GONE);
                clEmptyMovies.setVisibility(View.VISIBLE);
            } else {
                mainContainer.setVisibility(View.VISIBLE);
                clEmptyMovies.setVisibility(View.GONE);

                if (getCurrentFragment() instanceof PeliculasGridFragment) {
                    peliculasGridFragment.hideCarteleraGrid();
                } else {
                    peliculasListFragment.hideCarteleraList();
                }
            }

            errorContainer.setVisibility(View.GONE);
            mViewSlider.setVisibility(View.VISIBLE);
        } else {
            ((HomeActivityMVP) getActivity()).setMoviesEmpty(false);
            getActivity().invalidateOptionsMenu();

            mainContainer.setVisibility(View.VISIBLE);
            ((HomeActivityMVP) getActivity()).updateTitle();

            // The grid picks coming-soon mode by comparing the stored filter title with the
            // localized next-releases string; if no title is stored, the now-playing string is
            // used. If no child is in the container yet, the else branch runs.
            if (getCurrentFragment() instanceof PeliculasGridFragment) {
                peliculasGridFragment.showCarteleraGrid();
                if (preferencesHelper.getString("curren.title.filter", getString(R.string.filter_now_playing)).equals(getString(R.string.filter_next_releases))) {
                    peliculasGridFragment.setMoviesComingSoon(movies);
                } else {
                    peliculasGridFragment.setMovies(movies);
                }
                peliculasGridFragment.setSwipe(swipeRefresh);

            } else {
                peliculasListFragment.showCarteleraList();
                // The list branch checks a different key, curren.category, against the coming-soon
                // setting string, and in either case the grid child also gets the movies.
                if (preferencesHelper.getString("curren.category", "").equals(getString(R.string.setting_filter_coming_soon))) {
                    peliculasListFragment.setMoviesComingSoon(movies);
                    peliculasGridFragment.setMoviesComingSoon(movies);
                }
                peliculasGridFragment.setMovies(movies);
            }

            errorContainer.setVisibility(View.GONE);
            mViewSlider.setVisibility(View.VISIBLE);
            clEmptyMovies.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoviesKlic(List<MovieKlic> moviesKlic) {
        // An empty result is ignored, so the widget keeps its previous movies.
        if (moviesKlic.size() != 0) {
            this.moviesKlic.clear();
            this.moviesKlic.addAll(moviesKlic);

            if (getCurrentFragment() instanceof PeliculasGridFragment) {
                peliculasGridFragment.setKlicMovies(this.moviesKlic);
            } else if (getCurrentFragment() instanceof PeliculasListFragment) {
                peliculasListFragment.setKlicMovies(this.moviesKlic);
            }
        }
    }

    @Override
    public void setSchedulesV2(GetSchedulesResponse schedulesResponse) {
        // The response is applied 200 ms later on a new Handler. A response with no cinemas is
        // dropped and the model keeps its previous schedules, and isAdded guards the UI work in
        // case the fragment was detached during the delay.
        Handler handler = new Handler();

        handler.postDelayed(() -> {
            getSchedulesResponse = null;
            if (schedulesResponse != null && schedulesResponse.getCinemas() != null && !schedulesResponse.getCinemas().isEmpty()) {
                getPresenter().getPresentationModel().setScheduleResponse(schedulesResponse);
                if (isAdded()) {
                    if (getCurrentFragment() instanceof PeliculasListFragment) {
                        ((HomeActivityMVP) getActivity()).updateTitle();
                        // In the coming-soon category no schedules are pushed to either child;
                        // only the title updates.
                        if (!preferencesHelper.getString("curren.category", "").equals(getString(R.string.setting_filter_coming_soon))) {
                            peliculasListFragment.setScheduleResponse(getPresenter().getPresentationModel().getScheduleResponse());
                            peliculasListFragment.notifyOnSchedules();
                        }
                    } else if (getCurrentFragment() instanceof PeliculasGridFragment) {
                        ((HomeActivityMVP) getActivity()).updateTitle();
                        if (!preferencesHelper.getString("curren.category", "").equals(getString(R.string.setting_filter_coming_soon))) {
                            // The grid also requires the stored mode to be 0; the default -1291 is
                            // not 0, so a missing key skips the push.
                            if (preferencesHelper.getInt("KEY_HOME_VIEW_ID", -1291) == 0) {
                                peliculasGridFragment.setScheduleResponse(getPresenter().getPresentationModel().getScheduleResponse());
                                peliculasGridFragment.notifyOnSchedules();
                            }
                        }
                    }
                }
            }
        }, 200);
    }

    private void getCinemasByDemand() {
        if (cinemasPresenter.getOnGetCinemasCallback() == null) {
            cinemasPresenter.setOnGetCinemasCallback(this);
        }

        cinemasPresenter.getCinemas(preferencesHelper.getString("current.country", ""), Integer.toString(preferencesHelper.getInt("current.city", -1)));
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; the offline text is always shown, and both carousels
        // and the content are hidden.
        mainContainer.setVisibility(View.GONE);
        clEmptyMovies.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        mViewSlider.setVisibility(View.GONE);
        mSlider.setVisibility(View.GONE);

        errorText.setText(getActivity().getString(R.string.offline_alimentos));
    }

    @Override
    public void injectCinemas() {
        // Passes the stored getSchedulesResponse field back to the presenter.
        getPresenter().onGetSchedulesV2(getSchedulesResponse);
    }

    @Override
    public void showLoading() {
        // Blocks touches on the whole activity window, so each showLoading needs a matching
        // hideLoading to make the screen usable again.
        disableTouchEvents(true);
        swipeRefresh.setRefreshing(true);

        errorContainer.setVisibility(View.GONE);
        mSlider.setVisibility(View.VISIBLE);
        mViewSlider.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        disableTouchEvents(false);
        swipeRefresh.setRefreshing(false);
    }

    public void disableTouchEvents(boolean disable) {
        // FLAG_NOT_TOUCHABLE applies to the whole window, not just this fragment. When the
        // fragment is detached there is no activity and the call does nothing.
        if (getActivity() != null) {
            if (disable) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    @Override
    public void setFiltros(List<ItemFilter> items) {
        if (listener != null) {
            // A null result becomes an empty list, so the listener always receives a list.
            if (items == null) {
                items = new ArrayList<>();
            }

            listener.onGetFiltros(items);
        }
    }

    /*****************************************************
     ********************MVP*******************************
     ******************************************************/

    private void showListFragment() {
        // Builds the list child's arguments: coming-soon movies, the schedule response and, if
        // checkCity passes, the cinema. If the check instead flagged a city change, the dialog
        // opens and the bundle has no cinema.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (getPresenter() != null && getPresenter().getPresentationModel() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MoviesComingSoon", (Serializable) getPresenter().getMoviesByCategory(getString(R.string.setting_filter_coming_soon)));
            bundle.putSerializable("ScheduleResponse", getPresenter().getPresentationModel().getScheduleResponse());

            if (checkCity()) {
                bundle.putString("cinema", cinema);
            } else if (askChangeCity) {
                showDialog(1);
            }

            peliculasListFragment.setArguments(bundle);
        } else {
            if (checkCity()) {
                Bundle bundle = new Bundle();
                bundle.putString("cinema", cinema);
                peliculasListFragment.setArguments(bundle);
            } else if (askChangeCity) {
                showDialog(1);
            } else{
                Bundle bundle = new Bundle();
                bundle.putString("cinema", cinema);
                peliculasListFragment.setArguments(bundle);
            }
        }

        transaction.replace(R.id.container, peliculasListFragment, getString(R.string.list));
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the switch run even after state is saved, but the change
        // may then be lost on restore. The grid switch uses commit instead.
        transaction.commitAllowingStateLoss();
        // Clearing the launch values comes after checkCity and the bundle have used them.
        delete();

        getMoviesFromKlic();
    }

    private void showDialog(int fragment) {
        // Does nothing if no target city was found. askChangeCity is cleared before the dialog, so
        // a new switch does not open a second dialog. A fragment value of 1 means the list child;
        // any other value means the grid.
        if(newCity != null) {
            askChangeCity = false;
            DialogBuilder.showQuestionDialog("", String.format(getString(R.string.change_city), newCity.getName()), getString(R.string.accept),
                    getString(R.string.cancel), getContext(), false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialogInterface, int i) {

                            // Accepting sends the resolved cinema to the chosen child, saves all
                            // current-city preferences from newCity, and reloads everything for
                            // that city.
                            if (cinema != null) {
                                if (fragment == 1) {
                                    peliculasListFragment.sendData(cinema);
                                } else {
                                    peliculasGridFragment.sendData(cinema);
                                }
                            }

                            preferencesHelper.saveObject("current.city.settings", newCity.getSettings());
                            preferencesHelper.saveString("current.city.name", newCity.getName());
                            preferencesHelper.saveInt("current.city", newCity.getId());
                            preferencesHelper.saveString("current.country", newCity.getCountry().getCode());
                            preferencesHelper.saveString("location.lat", newCity.getLat());
                            preferencesHelper.saveString("location.long", newCity.getLng());
                            preferencesHelper.saveString("current.country.name", newCity.getCountry().getName());
                            // Every outcome, whether accept, decline or cancel, clears newCity and
                            // city, so checkCity returns false on the next switch.
                            newCity = null;
                            city = null;
                            refreshMovies();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialogInterface, int i) {
                            //Metodo de no
                            newCity = null;
                            city = null;
                        }

                        @Override
                        public void onCancel() {
                            //Metodo de cancelar
                            newCity = null;
                            city = null;
                        }
                    });
        }
    }

    private void showDialogMovie(String countryCode, String movieCode) {
        // Shown when a requested movie belongs to a country other than current.country. Accepting
        // opens MovieActivity by code and country; declining or cancelling does nothing.
        DialogBuilder.showQuestionDialog("", getString(R.string.sinopsis_other_country), getString(R.string.accept),
                getString(R.string.cancel), getContext(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialogInterface, int i) {
                        Intent intent = MovieActivity.getIntent(getActivity(), movieCode, countryCode);
                        startActivity(intent);
                        //Método de sí.
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialogInterface, int i) {
                        //Metodo de no
                    }

                    @Override
                    public void onCancel() {
                        //Metodo de cancelar
                    }
                });
    }

    private boolean checkCity() {
        // Returns true when the launch city or cinema belongs to the saved current.city. A numeric
        // city is compared directly: city "12" with current.city 12 gives true, while "7" with 12
        // gives false and no dialog is flagged.
        if(city != null) {
            int currentCity = preferencesHelper.getInt("current.city", -1);
            try {
                if (currentCity == Integer.parseInt(city)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cities != null) {
                    if (cinema != null) {
                        try {
                            // A numeric cinema id is accepted as is, unless a city change is
                            // already pending.
                            Integer.parseInt(cinema);
                            if (newCity == null) {
                                return true;
                            }
                        } catch (Exception e1) {
                            // A cinema that is not numeric is matched against each cinema's URIs.
                            // A match rewrites this.cinema to that cinema's getVistaId value. A
                            // match in another city records it and flags the dialog; break leaves
                            // only the cinema loop, and the city loop goes on.
                            for (City city : cities) {
                                if (city.getCinemas() != null) {
                                    for (Cinema cinema : city.getCinemas()) {
                                        if (cinema.getUris() != null) {
                                            if (this.cinema != null && this.cinema.equals(cinema.getUris())) {
                                                this.cinema = cinema.getVistaId();
                                                if (currentCity != city.getId()) {
                                                    this.newCity = city;
                                                    askChangeCity = true;
                                                    break;
                                                } else {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no cinema, the city value is matched against each city's URIs. A
                        // match in the current city rewrites city to its numeric id so later calls
                        // take the direct path; a match elsewhere is kept as newCity.
                        for (City city : cities) {
                            if (city.getUris() != null && this.city.equals(city.getUris())) {
                                if (currentCity == city.getId()) {
                                    this.city = String.valueOf(city.getId());
                                    return true;
                                } else {
                                    newCity = city;
                                }
                            }
                        }
                        // Set even when nothing matched. newCity then keeps whatever value it had,
                        // and showDialog does nothing if that is null.
                        askChangeCity = true;
                    }
                }
            }
        }
        return false;
    }

    public void showGridFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Unlike the list, the grid gets arguments only when the check passes, and it always gets
        // the model's schedule response, so the presenter and model must already exist.
        if (checkCity()) {
            Bundle bundle = new Bundle();
            bundle.putString("cinema", cinema);
            peliculasGridFragment.setArguments(bundle);
        }else if(askChangeCity){
            showDialog(2);
        }

        peliculasGridFragment.setScheduleResponse(getPresenter().getPresentationModel().getScheduleResponse());

        // commit throws IllegalStateException if called after the host has saved its state.
        transaction.replace(R.id.container, peliculasGridFragment).commit();

        getMoviesFromKlic();
    }

    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Returns null before the first switch, so every instanceof check fails. In setMovies that
        // means the list branch runs.
        return fragmentManager.findFragmentById(R.id.container);
    }

    public void setBannersSlider(GetPromotionsResponse promotionRespons) {
        // A new adapter is built for each promotions response.
        mSliderAdapter = new SliderAdapter(promotionRespons, mViewSlider, getActivity(), new SliderAdapter.OnSliderItemListener() {
            @Override
            public void onSliderItem(PromotionBanner itemSlider) {
                // Any exception during click handling, such as a non-numeric action or id
                // parameter, stops it without a message.
                try {
                    // Set before acting; onResume clears it when the screen comes back.
                    preferencesHelper.saveBoolean("is_from_banner", true);
                    if (itemSlider.type.equals(getString(R.string.url))) {

                        Uri uri = Uri.parse(itemSlider.action);

                        if (uri.getQueryParameter("action") != null) {
                            if (uri.getQueryParameter("action").equalsIgnoreCase("alimentos")) {
                                // A missing idtrad, idat or idvip parameter stays 0, and the
                                // checks below treat 0 as not requested.
                                int idTrad = 0;

                                if (uri.getQueryParameter("idtrad") != null) {
                                    idTrad = Integer.parseInt(uri.getQueryParameter("idtrad"));
                                }

                                int idAt = 0;
                                if (uri.getQueryParameter("idat") != null) {
                                    idAt = Integer.parseInt(uri.getQueryParameter("idat"));
                                }

                                int idVip = 0;
                                if (uri.getQueryParameter("idvip") != null) {
                                    idVip = Integer.parseInt(uri.getQueryParameter("idvip"));
                                }

                                Cinema cinema = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);

                                // Needs a selected cinema with a non-zero id. Checks run in order:
                                // idat if the cinema's food-sales type contains atmosfera, then
                                // idvip if it contains vip, then idtrad. Example: idat=5 and
                                // idtrad=3 on a cinema with neither type reach the idtrad branch.
                                // Each branch passes all three ids.
                                if(cinema != null && cinema.getId() != 0) {
                                    if(idAt != 0 && cinema.getSettings().getTypeFoodSales().toLowerCase().contains("atmosfera".toLowerCase())) {
                                        ((HomeActivityMVP) getActivity()).showDealProduct(idTrad, idAt, idVip);
                                    }else if(idVip != 0 && cinema.getSettings().getTypeFoodSales().toLowerCase().contains("vip")){
                                        ((HomeActivityMVP) getActivity()).showDealProduct(idTrad, idAt, idVip);
                                    }else if(idTrad != 0){
                                        ((HomeActivityMVP) getActivity()).showDealProduct(idTrad, idAt, idVip);
                                    }else {
                                        DialogBuilder.showAlertDialogMessage(getString(R.string.deal_vip_error_alert), getString(R.string.accept), getContext(), true);
                                    }
                                }else {
                                    DialogBuilder.showAlertDialogMessage(getString(R.string.deal_vip_error_alert), getString(R.string.accept), getContext(), true);
                                }
                            }
                        } else {

                            // A URL with no action parameter opens in WebViewActivity only if the
                            // activity's validateWebView check passes.
                            if (!((HomeActivityMVP)getActivity()).validateWebView(getActivity())) {
                                return;
                            }

                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("URL", itemSlider.action);
                            intent.putExtra("TITLE", itemSlider.name);
                            startActivity(intent);
                        }
                    } else {
                        // Any other banner type treats action as a movie id and opens it only if
                        // that movie is in the loaded list.
                        Movie movie = getPromovionMovie(Integer.parseInt(itemSlider.action));
                        if (movie != null) {
                            onMovieSelected(movie);
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onTouch(MotionEvent event) {
                // Down and move stop autoplay. ACTION_UP and ACTION_CANCEL restart it, after 10 s.
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // While isMove is true, onPageSelected also skips its repost, so only the
                        // release schedules the next advance.
                        isMove = true;
                        sliderHandler.removeCallbacks(sliderRunnable);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isMove) {
                            isMove = false;
                            sliderHandler.postDelayed(sliderRunnable, 10000);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mViewSlider.setAdapter(mSliderAdapter);
        // With clipping off and three offscreen pages, the neighbouring pages show at the edges.
        mViewSlider.setClipToPadding(false);
        mViewSlider.setClipChildren(false);
        mViewSlider.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its inner RecyclerView; turning off its overscroll removes
        // the edge glow.
        mViewSlider.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(20));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Scale: the centred page at position 0 gets 1.0, a neighbour at ±1 gets 0.85, and
                // a page halfway at 0.5 gets 0.925.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            }
        });

        mViewSlider.setPageTransformer(compositePageTransformer);

        mSlider.setVisibility(View.GONE);

        mViewSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // During a drag, the touch release restarts autoplay with the longer delay.
                if (isMove) {
                    return;
                }
                // Removing before posting keeps only one pending advance, so pages never move
                // faster than every 3 s.
                sliderHandler.removeCallbacks(sliderRunnable);
                sliderHandler.postDelayed(sliderRunnable, 3000);
            }
        });
    }

    private void setDefaultBanner() {
        // One placeholder slide that loads a bundled drawable with Glide, centre-cropped, into the
        // custom slider image view.
        BaseSliderView baseSliderView = new BaseSliderView(getActivity()) {
            @Override
            public View getView() {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.slider_home_item_default, null, false);
                ImageViewSlider imageViewSlider = view.findViewById(R.id.image_slider_default);

                Glide.with(getActivity()).load(R.drawable.img_generico_carousel).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageViewSlider) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(bitmap, glideAnimation);
                    }
                });
                return view;
            }
        };

        mSlider.addSlider(baseSliderView);

        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        // Sets the placeholder slider's autoplay interval in milliseconds, matching the 3 s
        // carousel delay.
        mSlider.setDuration(3000);
    }

    private boolean isPromotionInMovies(int moviesId) {
        List<Movie> movies = new ArrayList<>();

        Observable.from(getPresenter().getPresentationModel().getMoviesList())
                .filter((m) -> m.getId() == moviesId)
                .subscribe((item) -> {
                    movies.add(item);
                });

        return movies.size() != 0;
    }

    private Movie getPromovionMovie(int moviesId) {
        List<Movie> movies = new ArrayList<>();

        // Observable.from over a list with no scheduler emits during subscribe, so the list is
        // full by the size check. The first match is returned, or null when the id is not loaded.
        Observable.from(getPresenter().getPresentationModel().getMoviesList())
                .filter((m) -> m.getId() == moviesId)
                .subscribe((item) -> {
                    movies.add(item);
                });

        if (movies.size() > 0) {
            return movies.get(0);
        }
        return null;
    }

    public void setSetupFiltrosListener(SetupFiltrosListener listener) {
        this.listener = listener;
    }

    public int getBackStackEntryCount() {
        int count = 0;
        // Guarded by isAdded because the child fragment manager is not available while the
        // fragment is detached.
        if (isAdded()) {
            count = getChildFragmentManager().getBackStackEntryCount();
        }
        return count;
    }

    public int changeFragment() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }
        Activity activty = getActivity();
        // Toggle: stored 0 switches to the list and returns 1; any other stored value switches to
        // the grid and returns 0. The new mode is saved after the switch, then the presenter
        // filters by the stored category, defaulting to now playing.
        if (preferencesHelper.getInt("KEY_HOME_VIEW_ID", 0) == 0) {
            showListFragment();
            preferencesHelper.saveInt("KEY_HOME_VIEW_ID", 1);
            getPresenter().filterList(preferencesHelper.getString("curren.category", activty.getString(R.string.setting_filter_now_playing)));
            return 1;
        }
        showGridFragment();
        preferencesHelper.saveInt("KEY_HOME_VIEW_ID", 0);
        getPresenter().filterGrid(preferencesHelper.getString("curren.category", activty.getString(R.string.setting_filter_now_playing)));

        return 0;
    }

    public boolean filter(String category) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }

        // If no child is in the container yet, grid filtering is used.
        if (getCurrentFragment() instanceof PeliculasListFragment) {
            return getPresenter().filterList(category);
        } else {
            return getPresenter().filterGrid(category);
        }
    }

    public void updateCinema() {
        if (getCurrentFragment() instanceof PeliculasListFragment) {
            peliculasListFragment.updateCinema();
        } else if (getCurrentFragment() instanceof PeliculasGridFragment) {
            // While show.loading is set the grid only shows progress; showProgress clears that
            // flag, and after that updateCinema takes the update path.
            if (!preferencesHelper.getBoolean("show.loading", false)) {
                peliculasGridFragment.updateCinema();
            } else {
                peliculasGridFragment.showProgreess();
            }
        }
    }

    public SwipeRefreshLayout getSwipe() {
        return swipeRefresh;
    }

    /**
     * Movies loaded for the billboard, null before they arrive.
     */
    public List<Movie> getMovies() {
        // Also null when the presenter or its model has not been created.
        if (getPresenter() == null || getPresenter().getPresentationModel() == null) {
            return null;
        }
        return getPresenter().getPresentationModel().getMoviesList();
    }

    @Override
    public Movie GetMovie(int position) {
        // The position argument is compared with movie ids, not used as a list index; null means
        // no loaded movie has that id.
        for (Movie movie : getPresenter().getPresentationModel().getMoviesList()) {
            if (movie.getId() == position) {
                return movie;
            }
        }

        return null;
    }

    @Override
    public void showMovie(String movieID, String showtime, String cinemaID, String countryCode) {
        // A movieID that is not numeric leaves id at -1, and searchMovie then matches by code
        // only.
        int id = -1;

        try {
            id = Integer.parseInt(movieID);
        } catch (Exception e) {

        }

        // A null countryCode or one equal to current.country goes straight to the search; any
        // other country asks first.
        if (countryCode != null) {
            if (!countryCode.equals(preferencesHelper.getString("current.country", ""))) {
                showDialogMovie(countryCode, movieID);
            } else {
                searchMovie(movieID, showtime, id);
            }
        } else {
            searchMovie(movieID, showtime, id);
        }
    }

    private void searchMovie(String movieID, String showtime, int id) {
        GetSchedulesResponse schedules = null;
        MovieSerializable movieSerializable = null;
        // Matches by code or by numeric id. The loop does not stop, so if several movies match,
        // the last one is used.
        for (Movie movie : getPresenter().getPresentationModel().getMoviesList()) {
            if (movie.getCode().equals(movieID)) {
                movieSerializable = new MovieSerializable(movie);
                schedules = getPresenter().getSchedulesByMovie(movie);
            } else if (id != -1 && movie.getId() == id) {
                movieSerializable = new MovieSerializable(movie);
                schedules = getPresenter().getSchedulesByMovie(movie);
            }
        }

        if (movieSerializable != null) {
            Intent intent = new Intent(getActivity(), MovieActivity.class);
            intent.putExtra("Movie", movieSerializable);

            if (schedules != null) {
                intent.putExtra("Schedule", schedules);
            }

            // cinema may already be null after delete() ran in showListFragment.
            intent.putExtra("cinema", cinema);
            intent.putExtra("showtime", showtime);

            startActivity(intent);
        } else {
            // With no loaded match, MovieActivity is started with only the id, and the schedule
            // extra is left out.
            Intent intent = MovieActivity.getIntent(getActivity(), movieID);
            intent.putExtra("cinema", cinema);
            intent.putExtra("showtime", showtime);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onStop and onDestroy both stop the presenter, so its work ends whenever the fragment
        // stops being visible.
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    public void refreshMovies() {
        // Forces a movie reload, clears the cached promotions before fetching new ones, and asks
        // for widget movies again.
        getPresenter().getMovies(true);
        getPresenter().clearPromotions();
        getPresenter().getPromotions();

        getMoviesFromKlic();
    }

    @Override
    public void showProgress() {
        // Marks that a schedule request is running. The list child shows progress only when
        // show.loading is set, and the flag is cleared so the next updateCinema takes the normal
        // path.
        isScheduleFromService = true;
        if (preferencesHelper.getBoolean("show.loading", false)) {
            if (getCurrentFragment() instanceof PeliculasListFragment) {
                peliculasListFragment.showProgreess();
            }
            preferencesHelper.clear("show.loading");
        }
    }

    @Override
    public void hideProgress() {
        // Acts only after showProgress, hides progress on whichever child is shown, then resets
        // the mark.
        if (isScheduleFromService) {
            if (getCurrentFragment() instanceof PeliculasListFragment) {
                peliculasListFragment.hideProgress();
            } else if (getCurrentFragment() instanceof PeliculasGridFragment) {
                peliculasGridFragment.hideProgress();
            }
            isScheduleFromService = false;
        }
    }

    @Override
    public void showKlicError(String message) {
        // The message is not used; the widget section of the current child is hidden.
        if (getCurrentFragment() instanceof PeliculasGridFragment) {
            peliculasGridFragment.hideKlicWidget();
        } else if (getCurrentFragment() instanceof PeliculasListFragment) {
            peliculasListFragment.hideKlicWidget();
        }
    }
}
