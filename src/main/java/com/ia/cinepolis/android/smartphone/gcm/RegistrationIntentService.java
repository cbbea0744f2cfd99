/*
 * Background service that obtains a GCM instance token and registers it on the device API,
 * together with the loyalty card, Cinecash email, city and cinema. onHandleIntent reads the
 * optional city and cinema extras, fetches the token, then hands it to sendRegistrationToServer,
 * which builds a Device and enqueues the POST asynchronously. Registration state lives in the
 * default shared preferences: the token is stored once the send is enqueued, and the sent flag
 * becomes true only in the HTTP callback, or false on any exception.
 */
package com.ia.cinepolis.android.smartphone.gcm;

import air.Cinepolis.R;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.ia.cinepolis.android.smartphone.gcm.api.DeviceService;
import com.ia.cinepolis.android.smartphone.gcm.api.models.Device;
import com.ia.cinepolis.android.smartphone.gcm.api.models.DeviceResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    private static final String[] TOPICS = {"global"};

    public static final String SENT_TOKEN_TO_SERVER = "sent.to.server2";
    public static final String TOKEN = "token.gcm";

    public static final String CITY_ID = "city.id";
    public static final String CINEMA_ID = "cinema.id";


    /**
     * -1 means no city; sendRegistrationToServer skips setCityId in that case.
     */
    private int cityId = -1;
    private String cinemaId = null;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // These fields change only when the extra is present, so an intent without it reuses the
        // value left by an earlier intent handled by this same instance.
        if (intent.hasExtra(CITY_ID)) {
            cityId = intent.getIntExtra(CITY_ID, -1);
        }

        if (intent.hasExtra(CINEMA_ID)) {
            cinemaId = intent.getStringExtra(CINEMA_ID);
        }

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    "GCM", null);
            Log.i(TAG, "GCM Registration Token received");
            // This call only enqueues the request, so the token is saved below before the server
            // answers; an exception here, such as DeviceService not being installed, skips the
            // save.
            sendRegistrationToServer(token);
            // Save the token that you got from Google
            sharedPreferences.edit().putString(TOKEN, token).apply();

        } catch (Exception e) {
            // Any failure from getToken, from reading the preferences or from building the request
            // ends up here.
            Log.d(TAG, "Failed to complete token refresh", e);
            // If an exception was thrown, we'll say that the sent token failed.
            sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).apply();
        }
    }

    /**
     * Persist registration to third-party servers.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) throws Exception {

        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        String loyaltyAccount = prefs.getString("tarjeta", null);

        SharedPreferences settings = getApplicationContext()
                .getSharedPreferences("cinecash", Context.MODE_PRIVATE);
        String cinecashEmail = settings.getString("cinecash_correo", null);

        Device device = new Device(token, loyaltyAccount, cinecashEmail, "android");
        device.setCinemaId(cinemaId);
        // For example, a city extra of 5 sends the city id "5"; without the extra, cityId stays -1
        // and no city is sent.
        if (cityId != -1) {
            device.setCityId(Integer.toString(cityId));
        }

        Call<DeviceResponse> caller = DeviceService.getInstance().register(device);

        caller.enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
                // The flag is set only when the HTTP status is successful and the body also
                // reports success; any other outcome leaves the previous value.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // El token fue enviado al servidor
                        SharedPreferences sharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(RegistrationIntentService.this);
                        sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, true).apply();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceResponse> call, Throwable t) {
                // Hubo error al enviar el token al servidor.
            }
        });
    }

    /**
     * Subscribes the token to each entry of TOPICS as /topics/<name>, for example /topics/global.
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
