package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        assertTrue(step.loading.isShowing());
        // The request fails on its own thread and reports back through the main looper.
        for (int i = 0; i < 100 && step.loading.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(step.loading.isShowing());
    }

    /** The screen is rebuilt (the phone turned) while the pass is checked: the check ends with the old screen. */
    @Test
    public void aPendingCheckEndsWithItsScreen() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CompraCapturaPaseAnual step = CompraCapturaPaseAnual.newInstance("1", "100");
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        ((EditText) step.getView().findViewById(R.id.txt_numero_pase_anual)).setText("1234567890123456");
        ((EditText) step.getView().findViewById(R.id.txt_pin_pase_anual)).setText("1234");

        step.adelante();
        ProgressDialog validating = step.loading;
        controller.recreate();
        assertFalse(validating.isShowing());
        // the request's answer, which comes when the old screen is gone, shows nothing and does not fail
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }
}
