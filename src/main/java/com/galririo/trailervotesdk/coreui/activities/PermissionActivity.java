/*
 * Gates entry to recognition on the RECORD_AUDIO permission. Each resume and each permission
 * result runs checkPermission. If access is granted, it prepares recognition, finishes with
 * RESULT_OK and opens RecognitionActivity. Otherwise it shows the request container the first time
 * and the settings container after that. requestPermission saves a preference flag so that later
 * instances also know a request was already made.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.coreui.views.VoteDialogView;

@SuppressWarnings("WeakerAccess")
public class PermissionActivity extends AppCompatActivity {

    /**
     * Stored in default shared preferences, so it lasts beyond this instance; once true, onCreate
     * sets permissionRequested and the settings container is shown in place of the request
     * container.
     */
    private static final String PREF_PERMISSION_ALREADY_REQUESTED = "permission_already_requested";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code go to super.
     */
    private static final int RESULT_PERMISSION_REQUESTED = 12321;
    private boolean permissionRequested = false;
    private View requestContainer;
    private View settingsContainer;

    /**
     * True only when no request is recorded and the system offers no rationale; after one denial
     * the rationale is true, so this returns false even before the stored flag is read.
     */
    private boolean isFirstPermissionRequest() {
        return !permissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
    }

    private void checkPermission() {
        if (isPermissionGranted()) {
            onPermissionGranted();
        } else if (isFirstPermissionRequest()) {
            showRequestContainer();
        } else {
            showSettingsContainer();
        }
    }

    /**
     * RESULT_CANCELED is set before finish so the caller receives it.
     */
    final void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private boolean isPermissionGranted() {
        // Below API 23 (M) permissions are granted at install, so the runtime check is skipped and
        // access counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void onPermissionGranted() {
        // setResult has to come before finish for the caller to receive RESULT_OK.
        GalriRioSdk.instance().getRecognition().prepare(new PermissionRecognitionCallback(this));
        setResult(RESULT_OK);
        finish();

        Intent intent = new Intent(this, RecognitionActivity.class);
        // CLEAR_TOP brings an existing RecognitionActivity forward and clears the activities above
        // it, rather than stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @SuppressLint("ApplySharedPref")
    final void requestPermission() {
        // The flag is written with commit, not apply (hence the lint suppression), so it is on
        // disk before the system dialog appears.
        permissionRequested = true;
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean(PREF_PERMISSION_ALREADY_REQUESTED, permissionRequested)
                .commit();
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        ActivityCompat.requestPermissions(this, permissions, RESULT_PERMISSION_REQUESTED);
    }

    private void showRequestContainer() {
        requestContainer.setVisibility(View.VISIBLE);
        settingsContainer.setVisibility(View.GONE);
    }

    private void showSettingsContainer() {
        settingsContainer.setVisibility(View.VISIBLE);
        requestContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_activity_permission);
        // Counts as already requested if the stored flag is set or the system would show a
        // rationale, which only happens after an earlier denial.
        permissionRequested = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(PREF_PERMISSION_ALREADY_REQUESTED, false)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);

        findViewById(R.id.close_button).setOnClickListener(new PermissionCloseListener(this));
        findViewById(R.id.settings_button).setOnClickListener(new PermissionSettingsListener(this));
        requestContainer = findViewById(R.id.request_container);
        settingsContainer = findViewById(R.id.settings_container);

        VoteDialogView buttons = (VoteDialogView) findViewById(R.id.buttons);
        buttons.setOnVoteListener(new PermissionVoteListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from system settings with the permission granted
        // continues at once.
        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case RESULT_PERMISSION_REQUESTED:
                // The result arrays are ignored; checkPermission reads the permission state again.
                checkPermission();
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
