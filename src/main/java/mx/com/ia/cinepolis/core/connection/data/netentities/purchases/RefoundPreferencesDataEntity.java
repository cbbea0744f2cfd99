/*
 * Stores a single RefoundKueskiRequest under one preferences key and reads it back. Each method
 * fetches the preferences helper from the AppUtils singleton at call time and degrades gracefully
 * when it is null: save and exist return false, get returns null, and remove does nothing.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities.purchases;

import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * RefoundDataEntity kept in the app preferences (as JSON), so it outlives the process.
 */
public class RefoundPreferencesDataEntity implements RefoundDataEntity {

    /**
     * Package-private, so code in the same package can refer to the same key.
     */
    static final String KEY_REFOUND_KUESKI = "KEY_REFOUND_KUESKI";

    /**
     * Not cached: every call asks AppUtils again, so a helper that becomes available later is
     * picked up.
     */
    private PreferencesHelper preferences() {
        return AppUtils.getInstance().getPreferences();
    }

    @Override
    public boolean saveDataRefound(RefoundKueskiRequest request) {
        // A null request is rejected without touching storage, so an earlier saved value stays in
        // place.
        if (request == null || preferences() == null) {
            return false;
        }
        preferences().saveObject(KEY_REFOUND_KUESKI, request);
        // The result reports whether the key exists after the write, not whether saveObject itself
        // succeeded.
        return preferences().contains(KEY_REFOUND_KUESKI);
    }

    @Override
    public boolean existDataRefound() {
        return preferences() != null && preferences().contains(KEY_REFOUND_KUESKI);
    }

    @Override
    public RefoundKueskiRequest getDataRefound() {
        // Checking first means a missing key or a missing helper gives null without calling
        // getObject.
        if (!existDataRefound()) {
            return null;
        }
        return preferences().getObject(KEY_REFOUND_KUESKI, RefoundKueskiRequest.class);
    }

    @Override
    public void removeDataRefound() {
        // Clearing an absent key is harmless. With no helper, nothing happens.
        if (preferences() != null) {
            preferences().clear(KEY_REFOUND_KUESKI);
        }
    }
}
