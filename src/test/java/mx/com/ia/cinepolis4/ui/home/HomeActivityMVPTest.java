/*
 * Robolectric tests drive the home activity against the StubServerRule's server, with city 1 saved
 * before each test, and read its billboard grid, filter, search, food tab and movies tutorial.
 * setUp stores the server address and city before any activity is built. start() builds the home
 * and waits for the first posters, and posters() reads the grid's descriptions in their order.
 * Tests that mark KEY_INTRO_PELICULAS as seen do so before building the home. The last two tests
 * leave that key unset, so the tutorial dialog is there to be found.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPeliculas;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's billboard: the movies of the saved city from the server, its category filter, the
 * search, and the tutorial of the first visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeActivityMVPTest {

    /**
     * The expected posters of city 1, in grid order. The comparison is between lists, so both
     * order and count must match. The filter test replaces them with a single coming-soon movie.
     */
    private static final List<String> NOW_PLAYING = Arrays.asList("El último faro", "Robots en la luna", "La noche del tren");

    @Rule
    public StubServerRule server = new StubServerRule();

    private PreferencesHelper preferences;

    @Before
    public void setUp() throws Exception {
        preferences = CinepolisApplication.getInstance().getPreferences();
        // Saved before the home exists, so its first load reads this server address and city 1.
        // The title test expects the city name given here.
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
    }

    private HomeActivityMVP start() {
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();
        // The wait ends only when the grid lists at least one poster, so callers never assert on a
        // grid still waiting for the server's answer.
        AppScreen.until("the billboard", () -> !posters(home).isEmpty());
        return home;
    }

    private static List<String> posters(HomeActivityMVP home) {
        return AppScreen.descriptions(home.findViewById(R.id.cartelera_grid));
    }

    @Test
    public void homeShowsTheMoviesNowPlayingInTheCity() {
        // Marked as seen before start() builds the home, so the movies tutorial of the first visit
        // is not in the way. The two tutorial tests at the end rely on leaving this key unset.
        preferences.saveBoolean("KEY_INTRO_PELICULAS", true);
        HomeActivityMVP home = start();

        assertEquals(NOW_PLAYING, posters(home));
        assertEquals("Ciudad de México", AppScreen.<TextView>view(home, "viewTitle").getText().toString());
    }

    @Test
    public void theFilterShowsTheComingSoonMovies() {
        preferences.saveBoolean("KEY_INTRO_PELICULAS", true);
        HomeActivityMVP home = start();

        shadowOf(home).clickMenuItem(R.id.action_filter);
        // Lets the filter's choices appear before shown() reads the screen's text.
        AppScreen.settle(200);
        // The title and the two categories are joined by newlines, and nothing else may appear. A
        // category with no movies, such as presale in PeliculasFragmentsTest, must therefore be
        // missing from the choices.
        assertEquals("only categories with movies are offered",
                home.getString(R.string.home_filter_title) + "\nEn cartelera\nPróximos estrenos", AppScreen.shown(home));
        AppScreen.clickText(home, "Próximos estrenos");

        assertEquals(Arrays.asList("Cumbres"), posters(home));
    }

    @Test
    public void theSearchFindsAMovieWithoutAccentsOrCaseAndOpensIt() {
        preferences.saveBoolean("KEY_INTRO_PELICULAS", true);
        HomeActivityMVP home = start();

        shadowOf(home).clickMenuItem(R.id.action_search);
        AppScreen.settle(200);
        ((TextView) AppScreen.view(home, "et_search_movie")).setText("ULTIMO");
        AppScreen.settle(200);
        assertEquals("El último faro", AppScreen.<TextView>view(home, "tv_name_movie").getText().toString());
        AppScreen.clickText(home, "El último faro");

        // Tapping the result must start the movie screen, with the movie carried as a
        // MovieSerializable under the "Movie" extra.
        Intent movie = AppScreen.nextStarted(home);
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("El último faro", ((MovieSerializable) movie.getSerializableExtra("Movie")).getName());
    }

    @Test
    public void aLinkToTheFoodMovesHomeToTheFoodTab() {
        preferences.saveBoolean("KEY_INTRO_PELICULAS", true);
        // Built directly with EXTRA_FOOD set to true instead of through start(), because the
        // billboard is not waited for here.
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class,
                new Intent().putExtra(BaseGeolocationModel.EXTRA_FOOD, true)).setup().get();

        // The wait targets a cinema of the food tab rather than the posters. The selected bottom
        // item must then be the food one.
        AppScreen.until("the food tab's cinemas", () -> AppScreen.shown(home).contains("Cine Reforma"));
        assertEquals(R.id.menu_food, home.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void theMoviesTutorialShowsOnTheFirstVisitOnly() {
        // KEY_INTRO_PELICULAS is not stored, so this first visit is expected to add the tutorial
        // fragment under its class name as tag.
        ActivityController<HomeActivityMVP> first = Robolectric.buildActivity(HomeActivityMVP.class).setup();
        AppScreen.settle(200);
        assertNotNull(first.get().getSupportFragmentManager().findFragmentByTag(DialogTutorialPeliculas.class.getName()));
        // The first activity is destroyed completely, so the second build is a new visit and not
        // the same instance.
        first.pause().stop().destroy();

        HomeActivityMVP again = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();
        AppScreen.settle(200);
        // The second home finds no tutorial, so the first showing must have been recorded in state
        // that outlives the activity.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(DialogTutorialPeliculas.class.getName()));
    }

    @Test
    public void theMoviesTutorialStaysOpenThroughARotationAndStillCloses() {
        ActivityController<HomeActivityMVP> home = Robolectric.buildActivity(HomeActivityMVP.class).setup();
        AppScreen.settle(200);

        // recreate() stands for a rotation. The fragment manager must restore the dialog under the
        // same tag.
        home.recreate();
        AppScreen.settle(200);
        DialogTutorialPeliculas tutorial = (DialogTutorialPeliculas) home.get().getSupportFragmentManager()
                .findFragmentByTag(DialogTutorialPeliculas.class.getName());
        assertNotNull(tutorial);
        // Tapping close on the restored dialog must remove its fragment, so the restored instance
        // still handles its button.
        tutorial.getDialog().findViewById(R.id.close).performClick();
        AppScreen.settle(200);
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag(DialogTutorialPeliculas.class.getName()));
    }
}
