/*
 * Tests ProductFragment placed in a plain FragmentActivity host. The fragment loads three trailers
 * from the server; tapping one starts the player, where the vote is given through
 * PlayerActivityTest.voteAt. The host is paused and stopped while the player is in front and then
 * restarted, and the fragment's own votes list must then show the new vote with its title and vote
 * label.
 */
package com.galririo.trailervotesdk.coreui.fragments;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.SdkFixture;
import com.galririo.trailervotesdk.coreui.activities.PlayerActivity;
import com.galririo.trailervotesdk.coreui.activities.PlayerActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.galririo.trailervotesdk.SdkFixture.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductFragmentTest {

    @Rule
    public final SdkFixture fixture = new SdkFixture();

    /** The SDK's list in a host screen: a tapped trailer plays, and the vote given shows among the user's votes. */
    @Test
    public void listTrailersAndVoteOnOne() {
        SdkFixture.init();
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        // commitNow adds the fragment synchronously, so its views exist for findViewById right
        // after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ProductFragment.newInstance()).commitNow();
        RecyclerView products = host.findViewById(R.id.product_list);
        // Waits for three items and for position 1 to be laid out, since
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        await("the trailers", () -> products.getAdapter().getItemCount() == 3 && products.findViewHolderForAdapterPosition(1) != null);
        View robots = products.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Robots en la luna", ((TextView) robots.findViewById(R.id.product_title)).getText().toString());

        robots.performClick();
        // The tap only starts an intent on the host; the player is built from it by hand.
        Intent played = shadowOf(host).getNextStartedActivity();
        // The host goes to the background as it would with the player in front.
        hostController.pause().stop();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, played).setup().get();
        PlayerActivityTest.voteAt(player, 20000, R.id.vote_positive_button);
        await("the vote accepted", () -> !SdkFixture.votes().isEmpty());
        player.findViewById(R.id.close_button).performClick();
        // Bringing the host back is what the votes list below has to react to.
        hostController.restart().resume();

        RecyclerView votes = host.findViewById(R.id.feedback_list);
        // Child count is the laid-out rows, here the one vote.
        await("my votes", () -> votes.getChildCount() == 1);
        assertEquals("Robots en la luna", ((TextView) votes.getChildAt(0).findViewById(R.id.feedback_title)).getText().toString());
        // Compared with the string resource, so the check does not depend on the wording.
        assertEquals(host.getString(R.string.tv_vote_positive), ((TextView) votes.getChildAt(0).findViewById(R.id.feedback_vote)).getText().toString());
    }
}
