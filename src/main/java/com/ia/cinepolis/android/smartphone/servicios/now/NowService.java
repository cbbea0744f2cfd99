package com.ia.cinepolis.android.smartphone.servicios.now;

import air.Cinepolis.R;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.vo.Orden;

import mx.com.ia.cinepolis.core.connection.ServiceHost;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the tickets of a completed purchase to the cards service, so they show up as a card on the
 * user's device registered under the given guid. Blocking: call it off the UI thread.
 */
public class NowService {

    private static final int TIMEOUT = 30000;

    private final Context context;

    public NowService(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Posts the booking, movie, cinema, show time and seats as JSON. Throws when the service does
     * not answer 2xx.
     */
    public void createCard(Orden orden, String guid, String asientos) throws Exception {
        JSONObject tarjeta = new JSONObject();
        tarjeta.put("guid", guid);
        tarjeta.put("booking_number", orden.VistaBookingNumber);
        tarjeta.put("movie", orden.nombrePelicula);
        tarjeta.put("cinema", orden.nombreConjunto);
        tarjeta.put("date", orden.fechaFuncion);
        tarjeta.put("time", orden.horaFuncion);
        tarjeta.put("screen", orden.sala);
        tarjeta.put("seats", asientos);
        tarjeta.put("tickets", orden.obtenerTotalBoletos());

        HttpURLConnection connection = (HttpURLConnection) new URL(ServiceHost.resolve(context.getString(R.string.servicio_now))).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(tarjeta.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("El servicio de tarjetas respondio " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
