package com.galririo.trailervotesdk;

import android.app.Application;
import android.os.Looper;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.Feedback;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs against its own stand-in server (services.host points the SDK's requests at it)
 * and starts like a new process of the host app: no SDK initialised yet. Robolectric keeps static
 * fields from test to test, so the SDK's process-wide instance is dropped before and after each.
 */
public final class SdkFixture extends ExternalResource {

    /** The SDK client of the stand-in server's data file. */
    public static final String API_URL = "https://api.trailervote.example/trailervote/v1/";
    public static final String API_KEY = "tv-key-moviehouse";
    public static final String USERNAME = "moviehouse-app";
    public static final String PASSWORD = "tv-pass-2024";

    private StubServer server;

    @Override
    protected void before() throws Exception {
        server = StubServer.start(0);
        System.setProperty("services.host", server.url());
        dropSdk();
    }

    @Override
    protected void after() {
        try {
            dropSdk();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // services.host stays on this (stopped) local server, so a request still in flight when
        // the test ends cannot reach the real host.
        server.stop();
    }

    private static void dropSdk() throws ReflectiveOperationException {
        Field instance = GalriRioSdk.class.getDeclaredField("sharedInstance");
        instance.setAccessible(true);
        GalriRioSdk sdk = (GalriRioSdk) instance.get(null);
        if (sdk != null) {
            Field timer = GalriRioSdk.class.getDeclaredField("loadTimer");
            timer.setAccessible(true);
            if (timer.get(sdk) != null) {
                ((Timer) timer.get(sdk)).cancel();
            }
        }
        instance.set(null, null);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The host app's start: init with its client configuration, then the data load. */
    public static GalriRioSdk init() {
        GalriRioSdk.init(app(), API_KEY, API_URL, USERNAME, PASSWORD);
        GalriRioSdk.instance().loadData();
        return GalriRioSdk.instance();
    }

    /** Runs the main looper (and its clock) until the condition holds; the server answers on other threads. */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The result an SDK call hands to its callback. */
    public static <T> T result(Consumer<ResultCallback<T>> call) {
        final AtomicReference<T> result = new AtomicReference<>();
        final boolean[] done = {false};
        call.accept(new ResultCallback<T>() {
            @Override
            public void onResult(T value) {
                result.set(value);
                done[0] = true;
            }
        });
        await("an SDK result", () -> done[0]);
        return result.get();
    }

    /** The user's votes as the API lists them back. */
    public static List<Feedback> votes() {
        return result(callback -> GalriRioSdk.instance().getVoteRepository().loadVotes(callback));
    }
}
