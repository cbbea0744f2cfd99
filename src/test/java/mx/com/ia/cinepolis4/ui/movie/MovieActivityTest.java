/*
 * Tests open the movie activity three ways, all against the rule's server with city 1 saved: from
 * a billboard tap, from getIntent with a movie code, and from a view link through the splash and
 * the home. start() builds the activity from the given intent and waits until the named cinema is
 * in the screen's text, which marks the showtimes as loaded. The assertions then read the whole
 * screen text for the synopsis, cinema names, dates or the TIME pattern. setUp marks the movies
 * tutorial as seen for every test.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A movie's screen: its synopsis and its showtimes in the city, as the server gives them, whether
 * it is opened from the billboard or from a link with the movie's code; a link to one showtime
 * opens its date and goes on to its tickets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MovieActivityTest {

    /**
     * (?s) lets the dots cross newlines, so matches() can test the whole screen text. The middle
     * requires a line holding only a time. For example, "…\n01:00 p.m.\n…" matches: two digits, a
     * colon, two digits, a space, then a.m. or p.m. with dots.
     */
    private static final String TIME = "(?s).*\\n\\d\\d:\\d\\d [ap]\\.m\\.\\n.*";

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
        CinepolisApplication.getInstance().getPreferences().saveBoolean("KEY_INTRO_PELICULAS", true);
    }

    private static MovieActivity start(Intent intent, String cinemaShown) {
        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        AppScreen.until("the showtimes", () -> AppScreen.shown(movie).contains(cinemaShown));
        return movie;
    }

    @Test
    public void aMovieOfTheBillboardShowsItsSynopsisAndTheShowtimesOfTheCity() {
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();
        // The wait is for this title in particular, not just any poster, because the next line
        // taps it by its text.
        AppScreen.until("the billboard", () -> AppScreen.descriptions(home.findViewById(R.id.cartelera_grid)).contains("El último faro"));
        AppScreen.clickText(home, "El último faro");

        // The intent the home started is used to build the movie activity, so it carries exactly
        // what the billboard passes.
        MovieActivity movie = start(AppScreen.nextStarted(home), "Cine Centro Histórico");

        String shown = AppScreen.shown(movie);
        assertTrue(shown, shown.contains("Una guardiana de faro descubre que las luces de la costa guardan un mensaje de hace cien años."));
        assertTrue(shown, shown.contains("Cine Reforma"));
        // In the server's data this cinema belongs to another city, so it must not appear among
        // city 1's showtimes.
        assertFalse("a cinema of another city", shown.contains("Cine Chapultepec"));
        assertTrue(shown, shown.matches(TIME));
    }

    @Test
    public void aMovieOpenedFromALinkIsDownloadedWithItsShowtimes() {
        // Only the movie's code is passed, so the screen must download the movie itself. Its title
        // must then be the first line of the text.
        MovieActivity movie = start(MovieActivity.getIntent(RuntimeEnvironment.getApplication(), "robots-en-la-luna"),
                "Cine Centro Histórico");

        String shown = AppScreen.shown(movie);
        assertTrue(shown, shown.startsWith("Robots en la luna\n"));
        assertTrue(shown, shown.contains("Dos robots de mantenimiento deben salvar la base lunar antes del amanecer terrestre."));
        // The server lists no showtime of this movie at that cinema, so its name must not appear.
        assertFalse("Cine Reforma does not show it", shown.contains("Cine Reforma"));
    }

    @Test
    public void aLinkToAShowtimeOpensTheMovieOnItsDateAndGoesOnToItsTickets() {
        // The tutorial flag is stored and both location permissions granted before the splash is
        // built. The link's path then runs in this state.
        CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // In two days, the stand-in server's first showtime of its first schedule: El último faro
        // at 13:00 in Cine Centro Histórico (its id scheme is in StubServer.showtimeId)
        LocalDate day = LocalDate.now(ZoneId.of("America/Mexico_City")).plusDays(2);
        // Worked example: an epoch day of 20437 gives 20437 % 100 = 37, times 100 = 3700, plus
        // 1,000,000 = "1003700". The % and * apply left to right before the addition.
        String showtime = String.valueOf(1_000_000 + day.toEpochDay() % 100 * 100);
        // The link names the movie by its code and the showtime by the id computed above.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("air.cinepolis://?action=movie=el-ultimo-faro,showtime=" + showtime));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // Each screen is built from the intent the previous one started: splash to home, then home
        // to movie.
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class, AppScreen.nextStarted(splash)).setup().get();
        MovieActivity movie = start(AppScreen.nextStarted(home), "Cine Centro Histórico");

        String date = ((TextView) movie.findViewById(R.id.tv_dialog_dates)).getText().toString();
        // The date label must end with the day's number, "de" and the month name, formatted for
        // Spanish in Mexico.
        assertTrue(date, date.endsWith(day.format(DateTimeFormatter.ofPattern("dd 'de' MMMM", new Locale("es", "MX")))));
        // Once loaded, the movie screen itself starts ticket selection. The showtime id must be
        // the same as the one in the link.
        Intent tickets = AppScreen.nextStarted(movie);
        assertEquals(TicketsSelectActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(showtime, tickets.getStringExtra("showtime_id"));
    }

    @Test
    public void theShowtimesOfTheChosenCinemaAreTheOnesListed() {
        // A cinema with id 102 in city 1 is stored as CINEMA_SELECTED before the movie opens.
        // start() then waits for its name rather than the other cinema's.
        Cinema reforma = new Cinema("55 5000 0102", "Paseo de la Reforma 222, Juárez", 102);
        reforma.setName("Cine Reforma");
        reforma.setCityId(1);
        App.getInstance().getPrefs().saveObject("CINEMA_SELECTED", reforma);

        MovieActivity movie = start(MovieActivity.getIntent(RuntimeEnvironment.getApplication(), "el-ultimo-faro"), "Cine Reforma");

        // With a cinema chosen, the city's other cinema must not be listed.
        assertFalse(AppScreen.shown(movie).contains("Cine Centro Histórico"));
    }

    @Test
    public void aMovieWithoutShowtimesShowsOnlyItsSynopsis() {
        // start() is not used because no cinema name will appear. The waits are for the synopsis,
        // then for the progress indicator to leave VISIBLE.
        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class,
                MovieActivity.getIntent(RuntimeEnvironment.getApplication(), "cumbres")).setup().get();
        AppScreen.until("the synopsis", () -> AppScreen.shown(movie).contains("Cinco amigos"));
        AppScreen.until("the showtimes' answer", () -> movie.findViewById(R.id.progress_movie).getVisibility() != View.VISIBLE);

        // Without showtimes, the tab layout is GONE and the schedules tab title is nowhere in the
        // text.
        assertEquals(View.GONE, movie.findViewById(R.id.tab_layout).getVisibility());
        assertFalse(AppScreen.shown(movie).contains(movie.getString(R.string.movie_tab_schedules)));
    }
}
