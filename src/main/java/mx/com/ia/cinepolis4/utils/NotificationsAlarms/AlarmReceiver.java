/*
 * Handles the reminder alarm in three steps. onReceive reads the alarm id as an integer from the
 * text of the intent's data. restoreSelection then copies each saved preference whose key ends in
 * that id onto the matching current key and deletes the saved copy. Last, showNotification posts a
 * notification that opens the splash screen. Restoring comes first, so the app opened from the
 * notification already finds the restored selection; a malformed alarm does neither step.
 */
package mx.com.ia.cinepolis4.utils.NotificationsAlarms;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

/**
 * Fires the reminder AlarmBuilder schedules before a showtime: it puts back the cinema, city,
 * country and settings of the purchase (kept under the alarm id) as the current ones, so the food
 * section opens on that cinema, and shows a notification that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The builder must use the same id as the channel created on Android 8 and later, or the
     * notification is not shown there.
     */
    private static final String CHANNEL_ID = "food_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An alarm without data carries no id, so nothing is restored and nothing is shown.
        if (intent.getData() == null) {
            return;
        }
        int id;
        try {
            // The data text must be a plain integer such as "42"; any other text throws
            // NumberFormatException and the alarm is ignored.
            id = Integer.parseInt(intent.getData().toString());
        } catch (NumberFormatException e) {
            return;
        }
        restoreSelection(id);
        showNotification(context, id);
    }

    private void restoreSelection(int id) {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPrefs();
        // For id 7, the value under "NOTIFICATION_CINEMA_SELECTED7" becomes "CINEMA_SELECTED" and
        // the saved key is removed.
        restoreString(preferences, "NOTIFICATION_CINEMA_SELECTED" + id, "CINEMA_SELECTED");
        restoreString(preferences, "notification.current.food.cinema.selected" + id, "current.food.cinema.selected");
        // The city is stored as an int, so it cannot go through restoreString and is copied with
        // getInt and saveInt.
        if (preferences.contains("notification.current.city" + id)) {
            preferences.saveInt("current.city", preferences.getInt("notification.current.city" + id, -1));
            preferences.clear("notification.current.city" + id);
        }
        restoreString(preferences, "notification.current.city.name" + id, "current.city.name");
        restoreString(preferences, "notification.current.city.settings" + id, "current.city.settings");
        restoreString(preferences, "notification.current.country" + id, "current.country");
        restoreString(preferences, "notification.current.country.name" + id, "current.country.name");
        restoreString(preferences, "Notification_Settings" + id, "Settings");
    }

    private void restoreString(PreferencesHelper preferences, String from, String to) {
        // A missing source key leaves the current value as it is; clearing the source means each
        // saved value is restored only once.
        if (preferences.contains(from)) {
            preferences.saveString(to, preferences.getString(from, ""));
            preferences.clear(from);
        }
    }

    private void showNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the service no notification appears, but the selection has already been
        // restored.
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android 8 (API 26); older versions would fail
            // on this call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.food_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SplashActivity.class);
        // Starts the app from the splash screen in a new task, clearing any task that was already
        // open.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The alarm id as request code keeps the pending intents of different alarms apart;
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.food_reminder_title))
                .setContentText(context.getString(R.string.food_reminder_message))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // The alarm id doubles as the notification id, so a later alarm with the same id replaces
        // this notification instead of adding another.
        manager.notify(id, builder.build());
    }
}
