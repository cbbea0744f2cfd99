/*
 * Robolectric tests of the SDK's entry point. init keeps one process-wide instance that the other
 * calls go through, and the SdkFixture rule gives each test a fresh local server and drops that
 * instance before and after the test. The tests fix the required order: init first, then loadData,
 * before recognition is available or the recognition screen opens. A refused init leaves no
 * instance behind.
 */
package com.galririo.trailervotesdk;

import android.app.Activity;
import android.app.Application;

import com.galririo.trailervotesdk.core.repository.ConfigRepository;
import com.galririo.trailervotesdk.models.HasVotedOnMovieResult;
import com.galririo.trailervotesdk.models.Trailer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.galririo.trailervotesdk.SdkFixture.API_KEY;
import static com.galririo.trailervotesdk.SdkFixture.API_URL;
import static com.galririo.trailervotesdk.SdkFixture.PASSWORD;
import static com.galririo.trailervotesdk.SdkFixture.USERNAME;
import static com.galririo.trailervotesdk.SdkFixture.app;
import static com.galririo.trailervotesdk.SdkFixture.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalriRioSdkTest {

    @Rule
    public final SdkFixture fixture = new SdkFixture();

    @Test
    public void initWithClientConfigurationLoadsTheApiConfigurationAndEnablesRecognition() {
        GalriRioSdk.init(app(), API_KEY, API_URL, USERNAME, PASSWORD);
        GalriRioSdk sdk = GalriRioSdk.instance();
        assertFalse(sdk.isRecognitionAvailable());

        sdk.loadData();
        // result runs the main looper until the callback fires, and the method reference adapts
        // the SDK's callback to ResultCallback.
        HasVotedOnMovieResult voted = result(callback -> sdk.hasVotedOnMovieWithId("robots-en-la-luna", callback::onResult));

        assertTrue(sdk.isRecognitionAvailable());
        assertEquals("robots-en-la-luna", voted.getMovieId());
        assertFalse(voted.isVoted());
        // init fetched and kept the configuration, with the API's links
        ConfigRepository.Config[] kept = new ConfigRepository.Config[1];
        // fetch answers asynchronously, so the one-element array lets the lambda hand the config
        // out and await polls until it is set.
        sdk.getConfigRepository().fetch(config -> kept[0] = config);
        SdkFixture.await("the configuration", () -> kept[0] != null);
        // The kept configuration's links are the client's API_URL with a path appended, e.g.
        // API_URL + "feedback".
        assertEquals(API_URL + "feedback", kept[0].getFeedbackUrl());
        assertEquals(API_URL + "carousel", kept[0].getCarouselUrl());
    }

    @Test
    public void initRefusesMissingCredentials() {
        // An empty username or a null password makes init throw AssertionError, not an exception
        // like IllegalArgumentException.
        assertThrows(AssertionError.class, () -> GalriRioSdk.init(app(), API_KEY, API_URL, "", PASSWORD));
        assertThrows(AssertionError.class, () -> GalriRioSdk.init(app(), API_KEY, API_URL, USERNAME, null));
        // instance() throws too, which shows neither refused init stored an instance; the fixture
        // already dropped any earlier one.
        assertThrows(AssertionError.class, GalriRioSdk::instance);
    }

    @Test
    public void wrongCredentialsGetNoTrailers() {
        // init accepts the wrong password; the failure only shows once the API is called.
        GalriRioSdk.init(app(), API_KEY, API_URL, USERNAME, "not-the-password");

        List<Trailer> trailers = result(callback -> GalriRioSdk.instance().getVotesRepository().loadProducts(callback));
        // A failed product load passes null to the callback, not an empty list.
        assertNull(trailers);
    }

    @Test
    public void recognitionScreenOpensOnlyOnceTheDataIsLoaded() {
        GalriRioSdk.init(app(), API_KEY, API_URL, USERNAME, PASSWORD);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // Before loadData the call returns false and starts no activity at all.
        assertFalse(GalriRioSdk.instance().openRecognitionScreen(host));
        assertNull(shadowOf(host).getNextStartedActivity());

        GalriRioSdk.instance().loadData();
        // With the data loaded, the same host gets true.
        assertTrue(GalriRioSdk.instance().openRecognitionScreen(host));
    }
}
