/*
 * Shows the fingerprint dialog fragment in a bare activity with a listener that collects its
 * checkout events, and checks what pressing cancel reports.
 */
package com.pelvinex.checkout.widget;

import android.support.v4.app.FragmentActivity;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.CheckoutEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FingerprintAuthenticationDialogFragmentTest {

    @Test
    public void cancelButtonIsNotReportedAsAMatch() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<CheckoutEvent> events = new ArrayList<>();
        FingerprintAuthenticationDialogFragment dialog =
                FingerprintAuthenticationDialogFragment.newInstance(null, null, events::add);
        dialog.show(activity.getSupportFragmentManager(), "fingerprint");
        // The looper is idled so that the dialog's view exists before the cancel button is looked
        // up.
        ShadowLooper.idleMainLooper();

        dialog.getView().findViewById(R.id.cancel_button).performClick();

        assertEquals(1, events.size());
        // Pressing cancel is expected to report exactly one event, with code 2.
        assertEquals(2, events.get(0).getCode());
    }
}
