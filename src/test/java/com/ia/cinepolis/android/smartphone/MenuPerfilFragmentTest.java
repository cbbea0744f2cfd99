/*
 * Hosts the profile menu fragment in a bare activity, hands it a club transaction list directly
 * through its callback, and checks the movements it draws. The fragment is added with commitNow so
 * that its view exists before the callback runs.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.data.TransaccionClubCinepolis;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.GetMemberTransactionListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The previous version's profile menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuPerfilFragmentTest {

    /** The club card's transaction list, once it arrives, is drawn as the menu's movements. */
    @Test
    public void transactionListReceivedIsShownInTheMovements() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuPerfilFragment menu = MenuPerfilFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();

        // The response succeeds and holds one transaction, and the callback is expected to add one
        // child row per transaction to the movements layout.
        GetMemberTransactionListResponse response = new GetMemberTransactionListResponse();
        response.success = true;
        response.transactions = new ArrayList<>();
        response.transactions.add(new TransaccionClubCinepolis()
                .setTransactionMembershipBalance_balanceType_id("2")
                .setComplex_name("Centro")
                .setTransaction_dateTime("20150314120000")
                .setPointsEarned("25.5")
                .setPointsRedeemed("0"));
        menu.AlObtenerTransaccionesClubCinepolis(response);

        LinearLayout movements = menu.getView().findViewById(R.id.movimientos);
        assertEquals(1, movements.getChildCount());
        // The earned points arrive as the string 25.5 and are shown with two decimals and a
        // suffix, as 25.50 pts.
        assertEquals("25.50 pts.", ((TextView) movements.getChildAt(0).findViewById(R.id.puntos)).getText().toString());
    }
}
