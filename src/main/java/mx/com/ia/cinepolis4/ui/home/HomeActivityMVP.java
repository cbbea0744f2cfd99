/*
 * Hosts the main screen's tabs as fragments in one container, shown and hidden by tag rather than
 * replaced, so a tab keeps its state once it is created. A selection on the bottom bar drives
 * showTab, which records selectedTab, refreshes the title and the options menu, and offers the
 * tab's first-visit tutorial. selectedTab is saved with the instance state and handed to the
 * presenter on each start. Extras from a link or notification on the launch intent become the
 * arguments of the billboard and food fragments when those are first created. Other screens use
 * its public methods to switch tabs, reload the billboard, show the club profile or a food deal,
 * and update session-dependent UI; login and wallet results return through onActivityResult.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.GoogleWalletResultInterface;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.purchases.RefoundConsumerListener;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.ClubCinepolisMiPerfilFragment;
import mx.com.ia.cinepolis4.ui.home.listeners.SetupFiltrosListener;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialAlimentos;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialCinemas;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPeliculas;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPerfilConLogin;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPerfilSinLogin;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesActivity;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.perfil.MiPerfilFragment;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Main screen. Its bottom bar switches between the billboard (movies), the cinemas of the city,
 * the food menu and the user's profile. It opens the section a link or a notification asked for,
 * and shows each section's tutorial the first time the section is visited.
 */
public class HomeActivityMVP extends BaseActivity<HomeModel, HomeView, HomePresenter>
        implements HomeView, SetupFiltrosListener, DialogTutorialPeliculas.ActionListener, RefoundConsumerListener {

    public static final String EXTRA_FROM_NOTIFICATION = "from.notification";

    /**
     * Lets onActivityResult tell the loyalty login's result apart from the wallet's.
     */
    private static final int REQUEST_LOGIN = 300;
    private static final String TAG_MOVIES = "home.movies";
    private static final String TAG_CINEMAS = "home.cinemas";
    private static final String TAG_FOOD = "home.food";
    private static final String TAG_PROFILE = "home.profile";
    /**
     * Not a bottom-bar tab: the club profile is laid over the profile tab by validateClub, and
     * showTab hides it like the others.
     */
    private static final String TAG_CLUB = "home.club";
    private static final String KEY_SELECTED_TAB = "home.selected.tab";

    /**
     * Opened from a link or notification that asks for the food section; the billboard moves
     * there when it is shown.
     */
    public boolean fromNotification;

    public BottomNavigationView bottomNavigationView;

    /**
     * Filters reported by the billboard through onGetFiltros; the filter action needs more than
     * one.
     */
    private final List<ItemFilter> filters = new ArrayList<>();
    /**
     * Id of the bottom-bar item shown; it starts on the billboard and is restored from saved
     * state.
     */
    private int selectedTab = R.id.menu_movies;
    /**
     * When true, the search action is hidden.
     */
    private boolean moviesEmpty;
    /** While the tabs' fragments resume: a tab one of them asks for (a food link) is shown after. */
    private boolean resumingTabs;
    /**
     * Controls the filter and change-view actions; setMoviesEmpty and disableFilterAndList change
     * it.
     */
    private boolean filterAndListEnabled = true;
    private GoogleWalletResultInterface googleWalletListener;

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected HomeModel createPresentationModel() {
        return new HomeModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // showTab runs executePendingTransactions, which the fragment manager does not allow
            // while it is still dispatching the resume, so a selection made during that time waits
            // for the next pass of the main loop.
            if (resumingTabs) {
                bottomNavigationView.post(() -> showTab(item.getItemId()));
            } else {
                showTab(item.getItemId());
            }
            // Returning true lets the bar mark the item as selected.
            return true;
        });
        changeClubIcon();
        // This activity receives the app-wide refund calls; onDestroy clears the registration.
        CinepolisApplication.getInstance().setRefoundConsumerListener(this);

        Intent intent = getIntent();
        // Read on every creation, including recreation, unlike the extras handled below.
        fromNotification = intent.getBooleanExtra(BaseGeolocationModel.EXTRA_FOOD, false);
        // Only a fresh launch opens the purchases screen and selects the billboard. On recreation
        // the fragment manager restores the tab fragments itself, so only the tab id and the title
        // are restored.
        if (savedInstanceState == null) {
            // Either a purchase flag or a transaction number in the intent opens the purchases
            // screen over the home.
            if (intent.getBooleanExtra(BaseGeolocationModel.EXTRA_PURCHASE, false)
                    || intent.getStringExtra(BaseGeolocationModel.EXTRA_TRANSACTION_NUMBER) != null) {
                startActivity(new Intent(this, MyPurchasesActivity.class));
            }
            // The billboard is shown first; with a food link it moves to the food tab itself
            bottomNavigationView.setSelectedItemId(R.id.menu_movies);
        } else {
            // Falls back to the billboard if nothing was saved.
            selectedTab = savedInstanceState.getInt(KEY_SELECTED_TAB, R.id.menu_movies);
            updateTitle();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECTED_TAB, selectedTab);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this instance is still the registered one, so a newer home activity that
        // registered meanwhile keeps its registration.
        if (CinepolisApplication.getInstance().getRefoundConsumerListener() == this) {
            CinepolisApplication.getInstance().setRefoundConsumerListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's model is told the current tab on each start, including after a restore.
        getPresenter().getPresentationModel().setSelectedTab(selectedTab);
        getPresenter().sendLocationAttributes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refund left pending by a purchase cancelled after its payment
        getPresenter().callServiceRefoundKueski();
    }

    @Override
    protected void onResumeFragments() {
        // True only while super.onResumeFragments runs; the bottom bar listener reads it.
        resumingTabs = true;
        super.onResumeFragments();
        resumingTabs = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter's work stops on each pause; onResume starts the refund check again.
        getPresenter().stop();
    }

    /**
     * Shows the fragment of a tab, creating it the first time. The other tabs' fragments are kept
     * hidden with their state.
     */
    private void showTab(int itemId) {
        // Any id that is not cinemas, food or profile maps to the billboard tag.
        String tag = tagOf(itemId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every other known fragment, the club overlay included, is hidden so that only the chosen
        // tab is visible.
        for (String other : new String[]{TAG_MOVIES, TAG_CINEMAS, TAG_FOOD, TAG_PROFILE, TAG_CLUB}) {
            Fragment fragment = fragmentManager.findFragmentByTag(other);
            if (fragment != null && !other.equals(tag)) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // The first visit to a tab creates its fragment; later visits only show it again.
        if (fragment == null) {
            fragment = createTab(itemId);
            transaction.add(R.id.home_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Allows the commit after the state was saved, at the cost of the change being lost if the
        // activity is then recreated; selections can also come from posted runnables and from
        // other screens.
        transaction.commitAllowingStateLoss();
        // A shown tab is told it is visible, as a pager tells its page (the food tab loads then)
        fragmentManager.executePendingTransactions();
        fragment.setUserVisibleHint(true);
        // Recorded after the transaction, so updateTitle and onPrepareOptionsMenu see the new tab.
        selectedTab = itemId;
        updateTitle();
        invalidateOptionsMenu();
        // Tutorials are offered on every visit and shown only if their flag is not yet saved.
        showTabTutorial(itemId);
    }

    private String tagOf(int itemId) {
        if (itemId == R.id.menu_cinemas) {
            return TAG_CINEMAS;
        } else if (itemId == R.id.menu_food) {
            return TAG_FOOD;
        } else if (itemId == R.id.menu_profile) {
            return TAG_PROFILE;
        }
        return TAG_MOVIES;
    }

    private Fragment createTab(int itemId) {
        // Extras come from the launch intent each time, so a tab created late (for example the
        // food tab) still gets the link's data.
        Intent intent = getIntent();
        if (itemId == R.id.menu_cinemas) {
            return new CinemasFragment();
        } else if (itemId == R.id.menu_food) {
            AlimentosFragment alimentosFragment = new AlimentosFragment();
            Bundle args = new Bundle();
            // Each key is passed even when its extra is absent; in that case the value is null.
            args.putString("city", intent.getStringExtra(BaseGeolocationModel.EXTRA_CITY));
            args.putString("cinema", intent.getStringExtra(BaseGeolocationModel.EXTRA_CINEMA));
            args.putString("category", intent.getStringExtra(BaseGeolocationModel.EXTRA_CATEGORY));
            args.putString("product", intent.getStringExtra(BaseGeolocationModel.EXTRA_PRODUCT));
            alimentosFragment.setArguments(args);
            alimentosFragment.setTitleListener(this::updateTitle);
            return alimentosFragment;
        } else if (itemId == R.id.menu_profile) {
            return new MiPerfilFragment();
        }
        PeliculasFragments peliculasFragments = new PeliculasFragments();
        Bundle args = new Bundle();
        String movieId = intent.getStringExtra(BaseGeolocationModel.EXTRA_MOVIE_ID);
        // A missing movie id becomes an empty string, while the other extras may stay null.
        args.putString("movieID", movieId != null ? movieId : "");
        args.putString("showtime", intent.getStringExtra(BaseGeolocationModel.EXTRA_SHOWTIME));
        args.putString("countryCode", intent.getStringExtra(BaseGeolocationModel.EXTRA_COUNTRY_CODE));
        args.putString("cinema", intent.getStringExtra(BaseGeolocationModel.EXTRA_CINEMA));
        args.putString("city", intent.getStringExtra(BaseGeolocationModel.EXTRA_CITY));
        peliculasFragments.setArguments(args);
        // The billboard reports its categories back through onGetFiltros.
        peliculasFragments.setSetupFiltrosListener(this);
        return peliculasFragments;
    }

    private PeliculasFragments getPeliculasFragments() {
        // Null until the billboard tab has been shown once.
        return (PeliculasFragments) getSupportFragmentManager().findFragmentByTag(TAG_MOVIES);
    }

    /**
     * Movies of the billboard loaded, or none before the billboard has loaded.
     */
    public List<Movie> getBillboardMovies() {
        PeliculasFragments peliculas = getPeliculasFragments();
        List<Movie> movies = peliculas != null ? peliculas.getMovies() : null;
        // Never returns null: a missing fragment or an unloaded list both give an empty list.
        return movies != null ? movies : new ArrayList<>();
    }

    /**
     * Opens the detail of a movie of the billboard.
     */
    public void openMovie(Movie movie) {
        PeliculasFragments peliculas = getPeliculasFragments();
        // Does nothing if the billboard was never created.
        if (peliculas != null) {
            peliculas.onMovieSelected(movie);
        }
    }

    /**
     * Tutorial of a section, shown once.
     */
    private void showTabTutorial(int itemId) {
        // The billboard and cinemas flags are read from preferencesHelper. The food flag is read
        // from the app prefs, and the food tutorial shows only once a cinema is selected. Because
        // the checks are chained with else-if, at most one dialog shows per call.
        if (itemId == R.id.menu_movies && !preferencesHelper.contains("KEY_INTRO_PELICULAS")) {
            new DialogTutorialPeliculas(this).show(getSupportFragmentManager(), DialogTutorialPeliculas.class.getName());
        } else if (itemId == R.id.menu_cinemas && !preferencesHelper.contains("KEY_INTRO_CINEMAS")) {
            new DialogTutorialCinemas().show(getSupportFragmentManager(), DialogTutorialCinemas.class.getName());
        } else if (itemId == R.id.menu_food && !CinepolisApplication.getInstance().getPrefs().contains("KEY_INTRO_ALIMENTOS")
                && CinepolisApplication.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class) != null) {
            new DialogTutorialAlimentos().show(getSupportFragmentManager(), DialogTutorialAlimentos.class.getName());
        }
    }

    @Override
    public void tutorialMoviesFinished() {
        // Nothing waits on the billboard tutorial
    }

    /**
     * Profile tutorial, for a user with or without session, shown once each: shown at once, so
     * that the dialog marks itself shown before a second call asks.
     */
    public void showTutorial() {
        if (isLogged()) {
            if (!preferencesHelper.contains("KEY_PROFILE_WALKTHROUGH_WITH_LOGIN_SHOWN")) {
                new DialogTutorialPerfilConLogin().showNow(getSupportFragmentManager(), DialogTutorialPerfilConLogin.class.getName());
            }
        } else if (!preferencesHelper.contains("KEY_PROFILE_WALKTHROUGH_WITHOUT_LOGIN_SHOWN")) {
            new DialogTutorialPerfilSinLogin().showNow(getSupportFragmentManager(), DialogTutorialPerfilSinLogin.class.getName());
        }
    }

    private boolean isLogged() {
        // A session means a non-null, non-empty token.
        String token = AppUtils.getInstance().getTokenSesion(this);
        return token != null && !token.isEmpty();
    }

    public void selectHome() {
        bottomNavigationView.setSelectedItemId(R.id.menu_movies);
    }

    /**
     * Goes to the cinemas tab, where the user changes country, city or cinema.
     */
    public void changeToLocationItem() {
        bottomNavigationView.setSelectedItemId(R.id.menu_cinemas);
    }

    /**
     * The user chose another location in the cinemas tab: the billboard is loaded again for it
     * and shown.
     */
    public void onLocationChanged() {
        // The billboard is reloaded before it is shown, so it displays the new location.
        PeliculasFragments peliculas = getPeliculasFragments();
        if (peliculas != null) {
            peliculas.refreshMovies();
        }
        selectHome();
        // When the billboard is already the selected item, the bar may not call the selection
        // listener again, so the title is refreshed here as well.
        updateTitle();
    }

    /**
     * Shows the member's club profile (card, points, movements, benefits) in the profile tab; without
     * a session the club login opens first and its result comes back here.
     */
    public void validateClub() {
        // Without a session the login opens with fromClub set; on success, onActivityResult calls
        // this method again.
        if (!isLogged()) {
            showLoginClubCinepolisWithRequestCode(true);
            return;
        }
        // The profile tab is selected first so its fragment exists, and the club profile is then
        // laid over it with the profile hidden.
        bottomNavigationView.setSelectedItemId(R.id.menu_profile);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ClubCinepolisMiPerfilFragment club = (ClubCinepolisMiPerfilFragment) fragmentManager.findFragmentByTag(TAG_CLUB);
        FragmentTransaction transaction = fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(TAG_PROFILE));
        if (club == null) {
            club = new ClubCinepolisMiPerfilFragment();
            transaction.add(R.id.home_container, club, TAG_CLUB);
        } else {
            transaction.show(club);
        }
        transaction.commitAllowingStateLoss();
        // Runs the commit now, so the club fragment is attached before loadData is called.
        fragmentManager.executePendingTransactions();
        club.loadData();
    }

    /**
     * Opens the food menu on a deal: a product for each kind of food sale (traditional,
     * atmosphere, VIP); the one of the selected cinema's kind is shown.
     */
    public void showDealProduct(int idTrad, int idAt, int idVip) {
        // Selecting the tab creates the food fragment through showTab, and the pending
        // transactions are run so it can be found by tag straight away.
        bottomNavigationView.setSelectedItemId(R.id.menu_food);
        getSupportFragmentManager().executePendingTransactions();
        Fragment food = getSupportFragmentManager().findFragmentByTag(TAG_FOOD);
        if (food instanceof AlimentosFragment) {
            ((AlimentosFragment) food).setDealProductId(idAt, idVip, idTrad);
        }
    }

    /**
     * Drops the session and shows the profile in its signed-out state.
     */
    public void closeUserSession() {
        getPresenter().closeUserSession();
        changeClubIcon();
        // Only an already-created profile fragment is refreshed; otherwise it reads the session
        // when it is first shown.
        Fragment profile = getSupportFragmentManager().findFragmentByTag(TAG_PROFILE);
        if (profile instanceof MiPerfilFragment) {
            ((MiPerfilFragment) profile).refreshDataUI();
        }
    }

    /**
     * While locked, the bottom bar ignores the user.
     */
    public void setLockedNavigation(boolean locked) {
        Menu menu = bottomNavigationView.getMenu();
        // Every item is set the same way, so unlocking enables them all again.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(!locked);
        }
    }

    /**
     * The profile tab shows whether the user has a session.
     */
    public void changeClubIcon() {
        MenuItem profile = bottomNavigationView.getMenu().findItem(R.id.menu_profile);
        // Null-checked in case the menu has no profile item.
        if (profile != null) {
            profile.setIcon(isLogged() ? R.drawable.ic_menu_profile_logged : R.drawable.ic_menu_profile);
        }
    }

    /**
     * Opens the loyalty login; fromClub marks a login asked for by the club profile, which the login
     * hands back so the club profile is shown after it.
     */
    public void showLoginClubCinepolisWithRequestCode(boolean fromClub) {
        Intent intent = new Intent(this, LoginClubCinepolisActivity.class);
        intent.putExtra("PRM_LOGIN_FROM_CLUB", fromClub);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    /**
     * Set by the screen that started a wallet operation; onActivityResult forwards the result to
     * it.
     */
    public void setGoogleWalletListener(GoogleWalletResultInterface googleWalletListener) {
        this.googleWalletListener = googleWalletListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            // The icon is refreshed after every login result, even a cancelled one.
            changeClubIcon();
            // The club profile follows only a successful login that the login screen reports as
            // coming from the club.
            if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("PRM_LOGIN_FROM_CLUB", false)) {
                validateClub();
            }
        } else if (requestCode == CoreApplication.GOOGLE_WAELLET_REQET_CODE && googleWalletListener != null) {
            // A cancellation is ignored; any other result code that is not OK counts as an error.
            if (resultCode == Activity.RESULT_OK) {
                googleWalletListener.onResultOk();
            } else if (resultCode != Activity.RESULT_CANCELED) {
                googleWalletListener.onResultError();
            }
        }
    }

    public void setMoviesEmpty(boolean moviesEmpty) {
        this.moviesEmpty = moviesEmpty;
        // Clearing the flag enables filtering and the list again, undoing disableFilterAndList.
        filterAndListEnabled = !moviesEmpty;
        invalidateOptionsMenu();
    }

    /**
     * Without movies there is nothing to filter or to show as a list.
     */
    public void disableFilterAndList() {
        filterAndListEnabled = false;
        invalidateOptionsMenu();
    }

    /**
     * The title names the place the tab shows: the cinema chosen, else the city, on the billboard
     * and food tabs; the section's name on the others.
     */
    public void updateTitle() {
        String title;
        if (selectedTab == R.id.menu_cinemas) {
            title = getString(R.string.home_tab_cinemas);
        } else if (selectedTab == R.id.menu_profile) {
            title = getString(R.string.home_tab_profile);
        } else {
            // The billboard, the food tab and any other id use the selected cinema's name, then
            // the saved city name, then the app name. For example, with no cinema and no city
            // saved, the title is the app name.
            Cinema cinema = CinepolisApplication.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
            title = cinema != null && cinema.getName() != null
                    ? cinema.getName()
                    : preferencesHelper.getString("current.city.name", getString(R.string.app_name));
        }
        changeTitleToolbar(title);
    }

    @Override
    public void onGetFiltros(List<ItemFilter> items) {
        // The filter list is replaced, not appended, so repeated reports never duplicate entries.
        filters.clear();
        filters.addAll(items);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Search, filter and change view appear only on the billboard tab.
        boolean onMovies = selectedTab == R.id.menu_movies;
        menu.findItem(R.id.action_search).setVisible(onMovies && !moviesEmpty);
        menu.findItem(R.id.action_filter).setVisible(onMovies && filterAndListEnabled && filters.size() > 1);
        MenuItem changeView = menu.findItem(R.id.action_change_view);
        changeView.setVisible(onMovies && filterAndListEnabled);
        // A stored view id of 0 shows the list icon; any other value shows the grid icon.
        changeView.setIcon(preferencesHelper.getInt("KEY_HOME_VIEW_ID", 0) == 0
                ? R.drawable.ic_view_list : R.drawable.ic_view_grid);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        PeliculasFragments peliculas = getPeliculasFragments();
        if (item.getItemId() == R.id.action_search) {
            // Search does not need the billboard fragment; without it the dialog simply gets an
            // empty list.
            new DialogSearchMovie().show(getSupportFragmentManager(), DialogSearchMovie.class.getName());
            return true;
        } else if (item.getItemId() == R.id.action_filter && peliculas != null) {
            showFilters(peliculas);
            return true;
        } else if (item.getItemId() == R.id.action_change_view && peliculas != null) {
            peliculas.changeFragment();
            // Rebuilds the menu so onPrepareOptionsMenu reads the view setting again for the icon.
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the user pick the billboard category; the choice is kept for the next visits.
     */
    private void showFilters(PeliculasFragments peliculas) {
        // Titles keep the order of filters, so the index the dialog returns maps straight back to
        // the same ItemFilter.
        String[] titles = new String[filters.size()];
        for (int i = 0; i < filters.size(); i++) {
            titles[i] = filters.get(i).getTitle();
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.home_filter_title)
                .setItems(titles, (DialogInterface dialog, int which) -> {
                    ItemFilter filter = filters.get(which);
                    // The category, its title and its index are saved under these keys as written,
                    // for the next visits.
                    preferencesHelper.saveString("curren.category", filter.getCategory());
                    preferencesHelper.saveString("curren.title.filter", filter.getTitle());
                    preferencesHelper.saveInt("item.filter", which);
                    peliculas.filter(filter.getCategory());
                    updateTitle();
                })
                .show();
    }

    @Override
    public void onCallServiceRefound() {
        // A refund requested elsewhere in the app runs through the same presenter call as the one
        // made on resume.
        getPresenter().callServiceRefoundKueski();
    }

    @Override
    public void showLoading() {
        // Any open dialog is dismissed first, so only one progress dialog exists at a time.
        dissmisDialog();
        dialog = DialogBuilder.showProgressDialog(getString(R.string.loading), null, this, false);
    }

    @Override
    public void hideLoading() {
        dissmisDialog();
    }

    @Override
    public void onRefundDone() {
        DialogBuilder.showAlertDialogMessage(getString(R.string.refund_done), getString(R.string.accept), this, true);
    }

    @Override
    public void onRefundError(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), this, true);
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to the billboard; only back on the billboard leaves the
        // activity.
        if (bottomNavigationView.getSelectedItemId() != R.id.menu_movies) {
            selectHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }
}
