package com.ia.cinepolis.android.smartphone.utils;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows, as soon as it is created, an alert with a title, a message and one accept button that
 * only closes it.
 */
public class mensajeSimpleShow {

    public mensajeSimpleShow(Activity activity, String titulo, String mensaje) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(R.string.aceptar, null)
                .show();
    }
}
