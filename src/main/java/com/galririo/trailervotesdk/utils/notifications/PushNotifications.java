/*
 * Has two independent entry points. show builds a dialog from a campaign on the running activity,
 * logging an open before launching the campaign's address. showRecognitionReminder posts a system
 * notification whose tap starts the given activity class with the galririo_notification and
 * deep_link extras. Both take their text and icon from the SDK's resources, and neither keeps any
 * state between calls.
 */
package com.galririo.trailervotesdk.utils.notifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.utils.net.models.PushCampaignTrivial;

/**
 * The SDK's messages to the user: a push campaign shown in the app, and the reminder notification
 * after a ticket purchase, which opens the host app's notification class with the extras
 * GalriRioSdk.onNotificationReceived handles.
 */
public final class PushNotifications {

    /**
     * The channel the reminder uses from Android O on; it is created on every call, and creating a
     * channel with an existing id does not add a second one.
     */
    static final String CHANNEL_ID = "galririo_reminders";
    /**
     * Used both as the PendingIntent request code and the notification id, so a new reminder
     * replaces the previous one rather than adding another.
     */
    static final int REMINDER_ID = 7301;

    private PushNotifications() {
    }

    /**
     * Shows the campaign's message; accepting opens its action address, if it has one.
     */
    public static void show(final Activity activity, final PushCampaignTrivial campaign) {
        // Nothing is shown when the activity is closing or the campaign has no message.
        if (activity.isFinishing() || TextUtils.isEmpty(campaign.getMessage())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(campaign.getMessage())
                .setNegativeButton(R.string.tv_close, null);
        // Without an action address, the dialog only offers the close button.
        if (!TextUtils.isEmpty(campaign.getActionUrl())) {
            builder.setPositiveButton(R.string.tv_open, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Logged before the launch, so the open is counted even when no app can handle
                    // the address.
                    GalriRioSdk.instance().getEventTracker().logNotificationOpened(campaign.getCampaignUrl());
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(campaign.getActionUrl())));
                    } catch (ActivityNotFoundException e) {
                        // No app can open the address; the dialog just closes.
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * Posts the reminder to vote on trailers during the movie, dated at the showtime.
     */
    public static void showRecognitionReminder(Context context, Class<?> notificationClass, long showtimeMillis) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null; the reminder is then dropped without any error.
        if (manager == null) {
            return;
        }
        Intent intent = new Intent(context, notificationClass);
        intent.putExtra("galririo_notification", true);
        intent.putExtra("deep_link", "start_recognition");
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP brings an existing
        // instance forward by clearing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code but refreshes its
        // extras; FLAG_IMMUTABLE stops whoever fires it from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, REMINDER_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        // Notification channels exist only from Android O; older versions use the builder without
        // a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.tv_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The notification is posted right away but shows the showtime as its time, and it closes
        // itself when tapped.
        builder.setSmallIcon(R.drawable.img_tv_recognition_screen_partner_logo)
                .setContentTitle(context.getString(R.string.tv_reminder_title))
                .setContentText(context.getString(R.string.tv_reminder_text))
                .setWhen(showtimeMillis)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(REMINDER_ID, builder.build());
    }
}
