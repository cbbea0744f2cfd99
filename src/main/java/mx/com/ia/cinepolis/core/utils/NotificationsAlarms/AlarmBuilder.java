/*
 * Schedules exact wake-up alarms that broadcast to the receiver class named by a constant, each
 * keyed by an integer id. The food alarm first copies the currently selected cinema, food cinema,
 * city, country and settings from preferences into keys suffixed with the id, so each alarm keeps
 * its own snapshot of the selection made when it was set. The purchase alarm instead carries the
 * order, purchase type and texts as intent extras. Both tie the broadcast to the id through the
 * data URI and request code, then use the exact alarm call the device's API level offers.
 */
package mx.com.ia.cinepolis.core.utils.NotificationsAlarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.cities.CitySettings;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.utils.Constants;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public class AlarmBuilder {

    /**
     * Extras of a food purchase reminder: the order, its purchase type and the two texts of the
     * delivery settings (session started, advance purchase).
     */
    public static final String EXTRA_FOOD_ORDER = "food_order";
    public static final String EXTRA_PURCHASE_TYPE = "tipo_compra";
    public static final String EXTRA_MESSAGE_SESSION_STARTED = "message_session_started";
    public static final String EXTRA_MESSAGE_ADVANCE_PURCHASE = "message_advance_purchase";


    public static void setFoodAlarm(int id, Long milis, Context context) {
        PreferencesHelper preferencesHelper = CoreApplication.getInstance().getPrefs();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent().setClassName(context, Constants.ALAR_RECEIVER_CLASS_PACKAGE);

        //save cinema
        Cinema cinema = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
        // Keys are the fixed prefix plus the id, so scheduling again with the same id overwrites
        // the earlier snapshot.
        preferencesHelper.saveObject("NOTIFICATION_CINEMA_SELECTED"+id, cinema);
        preferencesHelper.saveString("notification.current.food.cinema.selected"+id, preferencesHelper.getString("current.food.cinema.selected", ""));

        //save city
        preferencesHelper.saveInt("notification.current.city"+id, preferencesHelper.getInt("current.city", -1));
        preferencesHelper.saveString("notification.current.city.name"+id, preferencesHelper.getString("current.city.name", ""));
        preferencesHelper.saveObject("notification.current.city.settings"+id, preferencesHelper.getObject("current.city.settings", CitySettings.class));

        //save country
        preferencesHelper.saveString("notification.current.country"+id, preferencesHelper.getString("current.country", ""));
        preferencesHelper.saveString("notification.current.country.name"+id, preferencesHelper.getString("current.country.name", ""));

        //save setting
        preferencesHelper.saveObject("Notification_Settings"+id, preferencesHelper.getObject("Settings", ConfigurationResponse.class));


        // The data URI is the id as text, so id 7 gives "7". Intents with different data are not
        // equal, so alarms with different ids keep separate PendingIntents, while the same id
        // reuses one and replaces the earlier alarm.
        alarmIntent.setData(Uri.parse("" + id));
        PendingIntent pi = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        // The time is wall-clock epoch milliseconds, because the alarm type is RTC_WAKEUP. A null
        // milis throws when it is unboxed. From API 23 the alarm also fires while the device is
        // idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, milis, pi);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, milis, pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, milis, pi);
        }
    }

    /**
     * Schedules the reminder of a food order (same receiver and id rules as setFoodAlarm); the
     * order, its purchase type and the texts to show travel with it.
     */
    public static void setFoodsPurchaseAlarm(int id, Long milis, Context context, String foodOrder,
                                             TipoCompra tipoCompra, String messageSessionStarted,
                                             String messageAdvancePurchase) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent().setClassName(context, Constants.ALAR_RECEIVER_CLASS_PACKAGE);
        alarmIntent.setData(Uri.parse("" + id));
        alarmIntent.putExtra(EXTRA_FOOD_ORDER, foodOrder);
        // The enum travels as its name, or null when no type is given, so the receiver can restore
        // it with valueOf.
        alarmIntent.putExtra(EXTRA_PURCHASE_TYPE, tipoCompra != null ? tipoCompra.name() : null);
        alarmIntent.putExtra(EXTRA_MESSAGE_SESSION_STARTED, messageSessionStarted);
        alarmIntent.putExtra(EXTRA_MESSAGE_ADVANCE_PURCHASE, messageAdvancePurchase);
        // FLAG_UPDATE_CURRENT makes a reschedule with the same id replace the extras held by an
        // existing PendingIntent; without it the old order and texts would be delivered.
        PendingIntent pi = PendingIntent.getBroadcast(context, id, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, milis, pi);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, milis, pi);
        }
    }
}
