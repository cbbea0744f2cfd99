/*
 * Holds the latest and minimum allowed version strings and decides whether a given app version
 * falls outside that range.
 */
package com.ia.cinepolis.android.smartphone.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Versiones permitidas
 */
public class Version {
    String MasReciente = "";
    String Minima = "";
    String MinimalCode = "";

    public String getMasReciente() {
        return MasReciente;
    }

    public void setMasReciente(String masReciente) {
        MasReciente = masReciente;
    }

    public String getMinima() {
        return Minima;
    }

    public void setMinima(String minima) {
        Minima = minima;
    }

    public String getMinimalCode() {
        return MinimalCode;
    }

    public void setMinimalCode(String minimalCode) {
        MinimalCode = minimalCode;
    }

    /**
     * Removes every dot from each version and parses the remaining digits as an int, then returns
     * true when the current value is below the minimum or above the latest. For example, a latest
     * of "2.3.1" gives 231 and a minimum of "2.0.0" gives 200. A current version of "1.9.9" then
     * gives 199, which is below 200, so the method returns true.
     */
    public Boolean requiereActualizacion(Context contexto, String versionActual) {
        Boolean requiereActualizar = false;

        try {
            PackageInfo pInfo = contexto.getPackageManager().getPackageInfo(contexto.getPackageName(), 0);
            int code = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int i_versionMasReciente = Integer.valueOf(this.MasReciente.replace(".", ""));
        int i_versionMinima = Integer.valueOf(this.Minima.replace(".", ""));
        // Integer.valueOf throws NumberFormatException for any text that is not all digits once
        // the dots are removed, and that exception propagates out of this method.
        int i_versionActual = Integer.valueOf(versionActual.replace(".", ""));

        if (i_versionActual < i_versionMinima || i_versionActual > i_versionMasReciente)
            requiereActualizar = true;

        return requiereActualizar;
    }
}
