package mx.com.ia.cinepolis4.utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps screen state in memory, keyed by the screen's class name, instead of in the system bundle
 * (a large bundle makes the system throw TransactionTooLargeException on Android N and later).
 * A state is handed out once: restoring it removes it, so a screen created anew later does not
 * get an old state back.
 */
public class SaveStateUtil {

    private final Map<String, Bundle> states = new HashMap<>();

    public synchronized void saveState(String key, Bundle state) {
        if (state == null) {
            states.remove(key);
        } else {
            states.put(key, new Bundle(state));
        }
    }

    /**
     * Returns the state saved under the key, or null when there is none.
     */
    public synchronized Bundle restoreState(String key) {
        return states.remove(key);
    }
}
