package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * The previous version's annual pass step of the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class CompraCapturaPaseAnualTest {

    /** The pass service cannot be reached: the "validating" dialog closes so the user can go on. */
    @Test
    public void validatingDialogClosesWhenThePassServiceFails() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CompraCapturaPaseAnual step = CompraCapturaPaseAnual.newInstance("1", "100");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        ((EditText) step.getView().findViewById(R.id.txt_numero_pase_anual)).setText("1234567890123456");
        ((EditText) step.getView().findViewById(R.id.txt_pin_pase_anual)).setText("1234");

        step.adelante();
        assertTrue(CompraCapturaPaseAnual.loading.isShowing());
        // The request fails on its own thread and reports back through the main looper.
        for (int i = 0; i < 100 && CompraCapturaPaseAnual.loading.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(CompraCapturaPaseAnual.loading.isShowing());
    }
}
