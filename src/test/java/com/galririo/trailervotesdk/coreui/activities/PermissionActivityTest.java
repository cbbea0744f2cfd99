/*
 * Tests the microphone permission screen that openRecognitionScreen starts when RECORD_AUDIO is
 * not granted. The @Before opens it from a plain host activity and presses the positive button
 * until the system request is recorded; each test then answers that request through
 * onRequestPermissionsResult. A grant must close the screen and open recognition, a denial must
 * offer the system app settings instead.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.SdkFixture;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static com.galririo.trailervotesdk.SdkFixture.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionActivityTest {

    @Rule
    public final SdkFixture fixture = new SdkFixture();

    /**
     * Built from the intent the SDK started, so it carries the same extras as in the app.
     */
    private PermissionActivity screen;
    /**
     * The request as Robolectric recorded it; its code and permissions are echoed back so the
     * screen can match the answer to its own request.
     */
    private ShadowActivity.PermissionsRequest request;

    /** Without the microphone permission, opening recognition shows the permission question; the user says yes. */
    @Before
    public void askForTheMicrophone() {
        SdkFixture.init();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(GalriRioSdk.instance().openRecognitionScreen(host));
        // Robolectric does not launch started activities, so the intent is read from the host and
        // the screen is built by hand from it.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(PermissionActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.request_container).getVisibility());

        screen.findViewById(R.id.buttons).findViewById(R.id.vote_positive_button).performClick();
        // await runs the main looper, so a request made from posted work is recorded as well.
        await("the permission request", () -> shadowOf(screen).getLastRequestedPermission() != null);
        request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
    }

    @Test
    public void grantedOpensRecognition() {
        // The app-level grant is set as well as the result array, so a later permission check
        // agrees with the answer given.
        shadowOf(SdkFixture.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // On a grant the screen finishes with RESULT_OK and itself starts the recognition screen.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(RecognitionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedOffersTheAppSettings() {
        // Denying at app level keeps the state consistent with the PERMISSION_DENIED answer.
        shadowOf(SdkFixture.app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // A denial swaps the question for the settings offer: request container hidden, settings
        // container shown.
        assertEquals(View.GONE, screen.findViewById(R.id.request_container).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.settings_container).getVisibility());
        screen.findViewById(R.id.settings_button).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // The settings button opens the system details page of this very package, where the
        // permission can be granted by hand.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
    }
}
