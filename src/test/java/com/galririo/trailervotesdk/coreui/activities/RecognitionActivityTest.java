/*
 * Tests the audio recognition screen end to end. Robolectric's ShadowAudioRecord feeds the
 * microphone one fingerprint of a pure tone, the SDK records on a thread named
 * GalriRioRecognition, the server's match appears as a card, and dragging that card right stores a
 * positive vote. The microphone source and the recording thread outlive a test unless cleared, so
 * the @After stops recognition, waits for the thread and removes the source before the fixture
 * drops the SDK. A screen opened without the microphone permission must close itself at once.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.SdkFixture;
import com.galririo.trailervotesdk.models.Feedback;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;

import static com.galririo.trailervotesdk.SdkFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecognitionActivityTest {

    /** The tone of frequency band 8 (100 Hz * 40^(8/15)), by which the data file's "Robots en la luna" is recognised. */
    private static final double BAND_8_HZ = 715.2;
    /** One fingerprint's worth of audio: 78 frames of 1024 samples. */
    private static final int FINGERPRINT_FRAMES = 78;

    @Rule
    public final SdkFixture fixture = new SdkFixture();

    /**
     * JUnit runs this inside the fixture rule, before the rule drops the SDK, so instance() still
     * returns the instance each test created.
     */
    @After
    public void clearMicrophone() throws InterruptedException {
        // The recording thread ends first: a fingerprint it posts later would reach the next test.
        if (GalriRioSdk.instance().getRecognition() != null) {
            GalriRioSdk.instance().getRecognition().stop();
        }
        // The test holds no reference to the recording thread, so it is found by name among all
        // live threads; each join waits at most 2 s.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("GalriRioRecognition")) {
                thread.join(2000);
            }
        }
        // The audio source is static shadow state, so it is removed for the next test.
        ShadowAudioRecord.clearSource();
    }

    /**
     * The microphone hears one fingerprint's worth of a tone at frequency hz, then nothing more:
     * later recordings end at once, so no fingerprint can still be on its way when the test ends.
     */
    private static void microphoneHears(double hz) {
        // One-element arrays because the anonymous class can only capture effectively final
        // locals: frames counts reads, sample keeps the running index so the sine continues
        // smoothly from one read to the next.
        int[] frames = {0};
        long[] sample = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // The post-increment counts this read too: reads 0 to 77 get audio, read 78 and
                // every later one return 0 samples.
                if (frames[0]++ >= FINGERPRINT_FRAMES) {
                    return 0;
                }
                for (int i = 0; i < sizeInShorts; i++, sample[0]++) {
                    // Each sample is taken as 1/16000 s, a 16 kHz recording; at 715.2 Hz one cycle
                    // spans about 22.4 samples, and amplitude 12000 stays inside the short range.
                    audioData[offsetInShorts + i] = (short) (12000 * Math.sin(2 * Math.PI * hz * sample[0] / 16000));
                }
                // Reports the whole requested size as filled.
                return sizeInShorts;
            }
        });
    }

    private static RecognitionActivity openRecognition() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Callers grant the microphone first; without it the SDK starts the permission screen
        // instead.
        assertTrue(GalriRioSdk.instance().openRecognitionScreen(host));
        Intent opened = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RecognitionActivity.class, opened).setup().get();
    }

    /** A finger drag in ten steps, so the card under it can follow. */
    private static void drag(Activity activity, float fromX, float fromY, float toX, float toY) {
        // All events share one down time so they form a single gesture, moves 20 ms apart and the
        // up at 220 ms.
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void recognisedMovieIsShownAndASwipeRightVotesForIt() {
        SdkFixture.init();
        shadowOf(SdkFixture.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The source is set before the screen opens, so recording starts on the tone.
        microphoneHears(BAND_8_HZ);
        RecognitionActivity screen = openRecognition();

        View votingDialog = screen.findViewById(R.id.voting_dialog);
        await("the recognised movie", () -> votingDialog.getVisibility() == View.VISIBLE);
        FrameLayout cards = screen.findViewById(R.id.cards_container);
        // The last child of the FrameLayout is drawn on top, the card the user sees.
        View card = cards.getChildAt(cards.getChildCount() - 1);
        assertEquals("Robots en la luna", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.listening_view).getVisibility());

        int[] at = new int[2];
        card.getLocationInWindow(at);
        float x = at[0] + card.getWidth() / 2f;
        float y = at[1] + card.getHeight() / 2f;
        // Drags right by 52% of the card's width, just over half, from the card's centre in window
        // coordinates.
        drag(screen, x, y, x + card.getWidth() * 0.52f, y);

        // votes() asks the API on each poll, so this waits until the swipe's vote is stored.
        await("the vote", () -> !SdkFixture.votes().isEmpty());
        List<Feedback> votes = SdkFixture.votes();
        assertEquals("robots-en-la-luna", votes.get(0).getId());
        assertEquals("positive", votes.get(0).getVoteType());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listening_view).getVisibility());
        screen.findViewById(R.id.close_button).performClick();
    }

    /** E.g. the permission was withdrawn in the settings while the screen was in the back stack. */
    @Test
    public void withoutMicrophonePermissionTheScreenCloses() {
        SdkFixture.init();
        // Built with no intent and no permission granted, as when the screen is recreated after
        // the permission was withdrawn.
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class).setup().get();

        // The screen finishes itself at once with RESULT_CANCELED.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
