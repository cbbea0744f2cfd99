package com.ia.cinepolis.android.smartphone.gcm;

import air.Cinepolis.R;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.MainActivity;

import java.util.Random;

/**
 * Turns each GCM message into a notification. The action and campaign fields stay in members so
 * getIntent can build the tap target.
 */
public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    private String actionType, actionContent;
    private String campaignName;
    private String topic;
    private int campaignTime;

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        String title = data.getString("title");
        actionType = data.getString("action_type");
        actionContent = data.getString("action_content");

        campaignName = data.getString("campaigns_name");
        topic = data.getString("topic");

        // Integer.parseInt throws NumberFormatException on null or non-numeric text. A missing or
        // bad campaigns_time then sets campaignTime to 0.
        try {
            campaignTime = Integer.parseInt(data.getString("campaigns_time"));
        } catch (NumberFormatException ex) {
            campaignTime = 0;

        }

        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);
        Log.d(TAG, "Data: " + data);

        sendNotification(message, title);
    }

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message, String title) {

        // Creamos el intent que abrirá la aplicación al tocar la notificación
        Intent intent = getIntent();

        // With FLAG_ONE_SHOT the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT);

        String notificationTitle;

        // A null or empty title falls back to the app's name string.
        if (TextUtils.isEmpty(title)) {
            notificationTitle = getString(R.string.cinepolis);
        } else {
            notificationTitle = title;
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Creamos la notificación
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ico_notification)
                .setContentTitle(notificationTitle)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        // The id is random in 0–999, so most notifications stack. Two equal ids make the later one
        // replace the earlier.
        int notification_id = new Random().nextInt(1000);
        notificationManager.notify(notification_id, notificationBuilder.build());
    }

    /**
     * Obtiene el intent necesario para abrir la aplicación basándose en los datos que se obtienen desde la notificación.
     *
     * @return Le damos a Android el intent que debe de abrir
     */
    private Intent getIntent() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // No action_type opens MainActivity without campaign extras.
        if (actionType == null) {

            return intent;

        } else if (actionType.equals("url")) {

            // A url action opens the link in whatever handles ACTION_VIEW and carries no campaign
            // extras.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(actionContent));

            // No requiere el extra para Android
            return intent;

        } else if (actionType.equals("movie")) {
            intent.putExtra("pelicula.id.extra", getMovieId());
        }

        // Any other non-null action_type, including unknown ones, reaches here and gets the
        // campaign extras.
        intent.putExtra("campaign.extra", campaignName);
        intent.putExtra("campaign.time.extra", campaignTime);
        intent.putExtra("topic.extra", topic);

        return intent;
    }

    /**
     * A missing or non-integer action_content gives 0, e.g. "42" -> 42 and "abc" -> 0.
     */
    private int getMovieId() {
        int movieId = 0;
        try {
            movieId = Integer.parseInt(actionContent);
        } catch (NumberFormatException ex) {

        }
        return movieId;
    }
}
