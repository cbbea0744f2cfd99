/*
 * Shows the settings screen: the saved location, a notifications switch and the app version. The
 * switch reads its state from preferences in onCreate and writes each change straight back.
 * Tapping the location row opens CitiesActivity for a result. onResume rebuilds the location text
 * from preferences on every return. A successful location change restarts the app at the home
 * screen in a fresh task.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import air.Cinepolis.BuildConfig;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

/**
 * Settings of the app: the location (country and city) the billboard is shown for, whether
 * notifications are received, and the app's version.
 */
public class ConfiguracionActivity extends BaseActivityNoMVP {

    /**
     * Preferences key for the notifications switch. When nothing has been saved under it yet, the
     * switch reads it as true.
     */
    public static final String KEY_NOTIFICATIONS_ENABLED = "notifications.enabled";

    /**
     * Request code for CitiesActivity, checked again in onActivityResult.
     */
    private static final int REQUEST_CHANGE_LOCATION = 200;

    /**
     * Kept as a field because onResume, not onCreate, fills in its text.
     */
    private TextView location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.configuracion_title));

        location = findViewById(R.id.tv_configuracion_location);
        SwitchCompat notifications = findViewById(R.id.switch_configuracion_notifications);
        TextView version = findViewById(R.id.tv_configuracion_version);

        // The "CambioUbicacion" extra is set to true so CitiesActivity can tell it was opened to
        // change the location. It is started for a result so onActivityResult can react when a new
        // location is picked.
        findViewById(R.id.ll_configuracion_location).setOnClickListener(v -> {
            Intent intent = new Intent(this, CitiesActivity.class);
            intent.putExtra("CambioUbicacion", true);
            startActivityForResult(intent, REQUEST_CHANGE_LOCATION);
        });

        // Defaults to checked, so a user who never touched the switch counts as receiving
        // notifications.
        notifications.setChecked(preferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, true));
        // Each toggle is saved at once, so there is no save step when leaving the screen.
        notifications.setOnCheckedChangeListener((buttonView, isChecked) ->
                preferences.saveBoolean(KEY_NOTIFICATIONS_ENABLED, isChecked));

        version.setText(getString(R.string.configuracion_version, BuildConfig.VERSION_NAME));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both names are read on every resume, so the text also refreshes after CitiesActivity
        // returns without RESULT_OK.
        String city = preferences.getString("current.city.name", "");
        String country = preferences.getString("current.country.name", "");
        // An empty city shows the country alone. Otherwise city and country are joined through
        // configuracion_location_format.
        location.setText(city.isEmpty() ? country : getString(R.string.configuracion_location_format, city, country));
    }

    /**
     * A new location was saved: home is opened again for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled pick, leaves this screen as it is.
        if (requestCode == REQUEST_CHANGE_LOCATION && resultCode == RESULT_OK) {
            Intent home = new Intent(this, HomeActivityMVP.class);
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, so home is
            // rebuilt for the new location with nothing stacked behind it.
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_configuracion;
    }

    /**
     * This screen hosts no fragment: the container id is 0 and the initial fragment is null.
     */
    @Override
    protected int getContainer() {
        return 0;
    }

    @Override
    protected Fragment getInitialFragment() {
        return null;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return true;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }
}
