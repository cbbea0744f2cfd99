package mx.com.ia.cinepolis.core.ui.clubcinepolis.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;

/**
 * Receives the hosted login page's return to the app
 * ({@link UniversalLoginRCC#REDIRECT_URI}), hands it to {@link UniversalLoginRCC} and closes.
 */
public class UniversalLoginRedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
        finish();
    }

    private void handle(Intent intent) {
        if (intent != null && intent.getData() != null) {
            UniversalLoginRCC.getInstance().onRedirect(this, intent.getData());
        }
    }
}
