package mx.com.ia.cinepolis.core.utils;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

/**
 * Writes breadcrumbs and non fatal errors to the crash reporter.
 */
public class CrashlyticsController {

    private CrashlyticsController() {
    }

    /**
     * Logs "priority/tag: message".
     */
    public static void writeCrashlyticsLog(int priority, String tag, String message) {
        FirebaseCrashlytics.getInstance().log(priority + "/" + tag + ": " + message);
    }

    /**
     * Logs the message, stores each pair as a custom key and records the throwable as a non fatal
     * error, so the keys travel with it.
     */
    public static void writeCrashlyticsLogWithKeyValue(Throwable throwable, int priority, String tag,
                                                       String message, List<Pair<String, Object>> keyValues) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (keyValues != null) {
            for (Pair<String, Object> pair : keyValues) {
                crashlytics.setCustomKey(pair.first, String.valueOf(pair.second));
            }
        }
        writeCrashlyticsLog(priority, tag, message);
        if (throwable != null) {
            crashlytics.recordException(throwable);
        }
    }
}
