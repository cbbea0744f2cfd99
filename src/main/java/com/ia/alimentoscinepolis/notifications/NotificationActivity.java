package com.ia.alimentoscinepolis.notifications;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.ia.alimentoscinepolis.App;

/**
 * Opened by a tapped notification. A food order notification ("Codigo", with its "Status") opens
 * the order's detail; any other notification with a link hands the link to the application entry
 * (the splash screen of the host). It has no screen of its own and closes at once.
 */
public class NotificationActivity extends Activity {

    /**
     * The host application's way in for links.
     */
    public interface applicationEntry {
        void goToSplash(Uri attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String codigo = extras != null ? extras.getString("Codigo") : null;
        if (codigo != null && !codigo.isEmpty()) {
            App.getInstance().abrirPedido(codigo, extras.getString("Status", ""), true);
        } else {
            App.getInstance().openSplash(getIntent().getData());
        }
        finish();
    }
}
