/*
 * Tests the trailer player as the host app opens it through openVideoPlayerForTrailer with one
 * video address. Seeking the player to a point in the trailer makes the vote prompt appear, and a
 * pressed vote button is sent to the API and read back through the SDK's queries. The player's
 * fields player and votesByVideoUrl are read directly, and voteAt is public so ProductFragmentTest
 * reuses the same voting steps. A settings switch can turn voting off, and that choice must
 * outlive the activity.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.SdkFixture;
import com.galririo.trailervotesdk.models.Feedback;
import com.galririo.trailervotesdk.models.HasVotedOnMovieResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.galririo.trailervotesdk.SdkFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerActivityTest {

    /**
     * The server's data ties this address to the movie with id la-noche-del-tren, which the first
     * test queries.
     */
    private static final String VIDEO = "https://media.moviehouse.example/trailers/la-noche-del-tren.mp4";

    @Rule
    public final SdkFixture fixture = new SdkFixture();

    /** The player as the host app opens it: one trailer by its video address. */
    private static PlayerActivity openPlayer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK only starts an intent; the player activity is then built from it by hand.
        GalriRioSdk.instance().openVideoPlayerForTrailer(host, VIDEO);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /** The viewer skips to positionMs; once the vote is asked, gives it with the given button. */
    public static void voteAt(PlayerActivity player, long positionMs, int voteButton) {
        // Seeks inside the current window so only the position changes; callers pass 20 to 25
        // seconds, where the prompt is expected.
        player.player.seekTo(player.player.getCurrentWindowIndex(), positionMs);
        View dialog = player.findViewById(R.id.voting_dialog);
        // Waits on the inner voting_dialog, while the vote test then checks the outer
        // voting_dialog_container is hidden.
        await("the vote prompt", () -> dialog.getVisibility() == View.VISIBLE);
        dialog.findViewById(voteButton).performClick();
    }

    @Test
    public void voteDuringPlaybackIsStored() {
        GalriRioSdk sdk = SdkFixture.init();
        PlayerActivity player = openPlayer();

        voteAt(player, 21000, R.id.vote_negative_button);
        // The vote is sent asynchronously, so each poll asks the API again until it reports the
        // movie as voted.
        await("the vote accepted", () -> SdkFixture.<HasVotedOnMovieResult>result(
                callback -> sdk.hasVotedOnMovieWithId("la-noche-del-tren", callback::onResult)).isVoted());

        List<Feedback> votes = SdkFixture.votes();
        // Exactly one vote, the one just given, since each test starts with a fresh server.
        assertEquals(1, votes.size());
        assertEquals("La noche del tren", votes.get(0).getTitle());
        // The negative button is stored with vote type "negative".
        assertEquals("negative", votes.get(0).getVoteType());
        assertEquals(View.GONE, player.findViewById(R.id.voting_dialog_container).getVisibility());
    }

    @Test
    public void votingSwitchedOffInSettingsAsksNothingAndIsKept() {
        SdkFixture.init();
        PlayerActivity player = openPlayer();
        // Opens the settings panel, then switches voting on trailers off.
        player.findViewById(R.id.settings).performClick();
        player.findViewById(R.id.voting_trailers_switch).performClick();

        // Window 0 is the only trailer; 25 s is past the point where a prompt would show.
        player.player.seekTo(0, 25000);
        // Waits for the trailer's vote information first, so the hidden prompt below cannot come
        // from data that simply had not arrived.
        await("the trailer's vote information", () -> player.votesByVideoUrl.containsKey(VIDEO));
        // Then moves the looper clock 3 s on, time for a prompt to have shown if voting were still
        // on.
        shadowOf(player.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        assertEquals(View.GONE, player.findViewById(R.id.voting_dialog).getVisibility());
        // With trailer voting off, the dependent during-playback switch is disabled.
        assertFalse(player.findViewById(R.id.voting_during_playback_switch).isEnabled());
        // A newly opened player shows the switch still off, so the setting is stored beyond the
        // activity.
        assertFalse(((Switch) openPlayer().findViewById(R.id.voting_trailers_switch)).isChecked());
    }
}
