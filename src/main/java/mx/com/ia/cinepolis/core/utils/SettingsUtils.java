/*
 * Answers whether the loyalty and benefits features are on, and lists the ticket promotions, from
 * a ConfigurationResponse read from preferences under KEY_SETTINGS. Each public call reads it
 * again through getSettings. Missing preferences or settings make the checks false and the
 * promotions an empty list.
 */
package mx.com.ia.cinepolis.core.utils;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;

/**
 * Reads the features of the country's settings (kept in the preferences as "Settings").
 */
public class SettingsUtils {

    static final String FEATURE_LOYALTY = "loyalty";

    private SettingsUtils() {
    }

    /**
     * Whether the feature list holds the property.
     */
    public static boolean isPropertySettingsEnabled(List<String> features, String property) {
        // Matching uses List.contains, so the feature name must equal the entry exactly, with the
        // same case; a null list or property gives false.
        return features != null && property != null && features.contains(property);
    }

    public static boolean isLoyaltyEnabled() {
        ConfigurationResponse settings = getSettings();
        return settings != null && isPropertySettingsEnabled(settings.features, FEATURE_LOYALTY);
    }

    public static boolean isBenefitsEnabled() {
        ConfigurationResponse settings = getSettings();
        // Unlike loyalty, the benefits feature name comes from Constants.BENEFITS.
        return settings != null && isPropertySettingsEnabled(settings.features, Constants.BENEFITS);
    }

    /**
     * The ticket promotions of the settings, empty when there are none.
     */
    public static List<ConfigurationResponse.TicketsPromotions> getTicektsPromotions() {
        ConfigurationResponse settings = getSettings();
        if (settings == null || settings.getTicketsPromotions() == null) {
            // A new empty list on each call, so callers need no null check.
            return new ArrayList<>();
        }
        return settings.getTicketsPromotions();
    }

    private static ConfigurationResponse getSettings() {
        PreferencesHelper preferences = AppUtils.getInstance().getPreferences();
        // Null when AppUtils has no preferences yet; getObject then decides what a missing or
        // unreadable entry gives.
        return preferences == null ? null : preferences.getObject(PreferencesHelper.KEY_SETTINGS, ConfigurationResponse.class);
    }
}
