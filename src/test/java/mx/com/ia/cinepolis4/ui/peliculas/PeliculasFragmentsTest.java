/*
 * Tests the home billboard's banner slider, the fallback of a saved category and the binding of
 * MovieScheduleAdapter. setUp saves city 1 and marks the movies tutorial as seen before any home
 * is built. tapBanner reaches the ViewPager2's inner RecyclerView, waits for the page at the given
 * position to be bound, and clicks its image. The category test reads the grid and the saved
 * preference after the load. The adapter test binds one hand-built row outside any list.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.MovieScheduleAdapter;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The billboard's promotions (the banners of the server) and the category it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PeliculasFragmentsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private PreferencesHelper preferences;

    @Before
    public void setUp() throws Exception {
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
        preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveBoolean("KEY_INTRO_PELICULAS", true);
    }

    /** Taps the banner at the position, once the server's banners are in the slider. */
    private static void tapBanner(HomeActivityMVP home, int position) {
        // The cast assumes child 0 of the ViewPager2 is its inner RecyclerView. The holder lookup
        // returns null until that page is laid out, which is why the next line waits.
        RecyclerView banners = (RecyclerView) ((ViewPager2) home.findViewById(R.id.view_slider)).getChildAt(0);
        AppScreen.until("the banners", () -> banners.findViewHolderForAdapterPosition(position) != null);
        banners.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_slider).performClick();
        AppScreen.settle(200);
    }

    @Test
    public void aPromotionBannerOpensItsPage() {
        // Done before the home is built, since the first banner's page opens in WebViewActivity.
        PurchaseFlow.installWebView(RuntimeEnvironment.getApplication());
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();

        tapBanner(home, 0);

        Intent page = AppScreen.nextStarted(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The first banner's URL and title must be passed to the page as extras.
        assertEquals("https://promos.moviehouse.example/martes", page.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals("Martes 2x1", page.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }

    @Test
    public void aFoodDealBannerNeedsAChosenCinema() {
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();

        // No cinema is saved, so the second banner's food deal must start the screen text with the
        // deal's error alert.
        tapBanner(home, 1);

        assertTrue(AppScreen.shown(home).startsWith(home.getString(R.string.deal_vip_error_alert)));
    }

    @Test
    public void aSavedCategoryWithoutMoviesFallsBackToNowPlaying() {
        // The key is spelled "curren.category" wherever it is stored and read. The server has no
        // presale movies, so the home must show now playing and rewrite the key to "now_playing".
        preferences.saveString("curren.category", "presale");

        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();
        AppScreen.until("the billboard", () -> !AppScreen.descriptions(home.findViewById(R.id.cartelera_grid)).isEmpty());

        assertEquals(Arrays.asList("El último faro", "Robots en la luna", "La noche del tren"),
                AppScreen.descriptions(home.findViewById(R.id.cartelera_grid)));
        assertEquals("now_playing", preferences.getString("curren.category", ""));
    }

    @Test
    public void aListedMovieWithAGenreButNoRatingOrLengthYetShowsItsGenre() {
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();
        MovieSchedulesV2 row = new MovieSchedulesV2();
        // The JSON has only id, name and genre, so the rating and length fields stay unset after
        // parsing.
        row.movie = new Gson().fromJson("{\"id\":9,\"name\":\"Estreno\",\"genre\":\"Drama\"}", Movie.class);
        row.schedule = new ArrayList<>();
        // The adapter is built directly with the home as context, over a mutable list holding the
        // single row.
        MovieScheduleAdapter adapter = new MovieScheduleAdapter(home, new ArrayList<>(Collections.singletonList(row)));
        // A bare FrameLayout serves as the parent for inflation; view type 0 is passed.
        MovieScheduleAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);

        adapter.onBindViewHolder(holder, 0);

        // The info container must be visible with only a genre, and show that genre.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.movie_info_container).getVisibility());
        assertEquals("Drama", ((TextView) holder.itemView.findViewById(R.id.movie_genre)).getText().toString());
    }
}
