package com.ia.alimentoscinepolis.utils;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.targeting.TargetingClient;
import com.ia.alimentoscinepolis.App;

import java.util.Collections;

/**
 * Records the purchase funnel in Amazon Pinpoint: screen events, and attributes of the device's
 * endpoint (the cinema, the movie, the products bought). Nothing is recorded before App holds a
 * PinpointManager.
 */
public class AmazonAnalytics {

    /**
     * Records an event with this name; it goes out with the next submission of the session.
     */
    public void logEvent(String eventName) {
        PinpointManager pinpointManager = App.getPinpointManager();
        if (pinpointManager == null || eventName == null) {
            return;
        }
        AnalyticsClient analyticsClient = pinpointManager.getAnalyticsClient();
        AnalyticsEvent event = analyticsClient.createEvent(eventName);
        analyticsClient.recordEvent(event);
    }

    /**
     * Sets the endpoint attribute to this one value and updates the endpoint profile.
     */
    public void sendAttributes(String key, String value) {
        PinpointManager pinpointManager = App.getPinpointManager();
        if (pinpointManager == null || key == null || value == null) {
            return;
        }
        TargetingClient targetingClient = pinpointManager.getTargetingClient();
        targetingClient.addAttribute(key, Collections.singletonList(value));
        targetingClient.updateEndpointProfile();
    }
}
