package com.ia.cinepolis.android.smartphone;

import android.os.Looper;

import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The previous version's mailbox screen (suggestions and complaints) as its replies reach it. */
@RunWith(RobolectricTestRunner.class)
public class BuzonFragmentTest {

    /** The reply to a sent form that arrives when the fragment is no longer on its activity shows nothing. */
    @Test
    public void replyAfterTheFragmentLeftItsActivityShowsNothing() {
        BuzonFragment fragment = new BuzonFragment();
        fragment.manager = new WebServicesManager();
        fragment.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
