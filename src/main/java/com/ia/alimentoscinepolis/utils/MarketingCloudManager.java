package com.ia.alimentoscinepolis.utils;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.Attributes;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Marketing Cloud registration of the app's user. The settings' features tell whether the country
 * uses Marketing Cloud; when it does, the contact key the attribute registration answers with is
 * kept as the user's contact for the Marketing Cloud messages.
 */
public class MarketingCloudManager {

    private static final String KEY_ENABLED = "salesforce.enabled";
    private static final String KEY_CONTACT = "salesforce.contact.key";

    private MarketingCloudManager() {
    }

    /**
     * Reads the feature from the settings and keeps it; true when Marketing Cloud is on.
     */
    public static boolean isSalesForceEnabled(List<String> features) {
        String feature = App.getInstance().getString(R.string.feature_salesforce);
        boolean enabled = features != null && features.contains(feature);
        App.getInstance().getPrefs().saveBoolean(KEY_ENABLED, enabled);
        return enabled;
    }

    /**
     * Keeps the contact key of a successful attribute registration while Marketing Cloud is on.
     */
    public static void salesForceRegisterValidation(RegisterAttributesResponse response, Context context) {
        PreferencesHelper preferences = App.getInstance().getPrefs();
        if (response == null || !preferences.getBoolean(KEY_ENABLED, false)) {
            return;
        }
        String contactKey = response.getContactKey();
        if (contactKey != null && !contactKey.isEmpty()) {
            preferences.saveString(KEY_CONTACT, contactKey);
        }
    }

    /**
     * The attribute registration of a Club Cinépolis card for this device's endpoint.
     */
    public static UserAttributesRequest getbuildAttributesTCC(String cardNumber) {
        UserAttributesRequest request = new UserAttributesRequest();
        request.setEndpointId(new PinPointManager().getPinpointEndpoint());
        request.setCountryCode(App.getInstance().getPrefs().getString("current.country", null));
        List<Attributes> attributes = new ArrayList<>();
        Attributes tcc = new Attributes();
        tcc.setKey("loyaltyCard");
        tcc.setValue(cardNumber);
        attributes.add(tcc);
        request.setAttributes(attributes);
        return request;
    }
}
