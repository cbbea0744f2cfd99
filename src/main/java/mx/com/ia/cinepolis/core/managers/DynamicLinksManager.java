package mx.com.ia.cinepolis.core.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Resolves the link an intent without data carries in its extras (a push notification or a
 * shared link hands it as the "deep_link" or "link" extra) and opens the given screen again with
 * that link as the intent data, so the screen handles it as a deep link.
 */
public class DynamicLinksManager {

    public static final String EXTRA_DEEP_LINK = "deep_link";
    public static final String EXTRA_LINK = "link";

    public void getDynamicLink(Intent intent, Activity activity) {
        Uri link = getLink(intent);
        if (link == null || activity == null) {
            return;
        }
        Intent linkIntent = new Intent(activity, activity.getClass());
        linkIntent.setData(link);
        linkIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(linkIntent);
    }

    /**
     * The link of the intent's extras, or null when it has none.
     */
    public Uri getLink(Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        Object link = extras.get(EXTRA_DEEP_LINK);
        if (link == null) {
            link = extras.get(EXTRA_LINK);
        }
        if (link instanceof Uri) {
            return (Uri) link;
        }
        if (link instanceof String && !((String) link).isEmpty()) {
            return Uri.parse((String) link);
        }
        return null;
    }
}
