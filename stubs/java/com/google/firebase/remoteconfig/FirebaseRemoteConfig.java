package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseRemoteConfig. Its backend is the host the services.host setting
 * names (the stand-in server): fetchAndActivate gets GET /remote_config there, an object of
 * "entries" (key to text value), and activates those values; with the setting unset there is no
 * backend and the fetch fails. A key reads as its activated value, else its in-app default
 * (setDefaultsAsync with an XML resource of &lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;
 * items), else "" / false. The values belong to the running application, as Firebase keeps them in
 * the app's storage. The fetch runs at the call, which returns a completed task.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Object application;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Object application) {
        this.application = application;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Object application;
        try {
            application = application();
        } catch (ReflectiveOperationException e) {
            application = null;
        }
        if (instance == null || instance.application != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Map<String, String> read = readDefaults(resourceId);
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(read);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Fetches the backend's values and activates them: true when they differ from those active before. */
    public Task<Boolean> fetchAndActivate() {
        String host = System.getProperty("services.host");
        if (host == null || host.trim().isEmpty()) {
            return Tasks.forException(new IOException("Remote Config backend not available"));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host.trim() + "/remote_config").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            Map<String, String> fetched = new HashMap<>();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject()
                        .getAsJsonObject("entries").entrySet()) {
                    fetched.put(entry.getKey(), entry.getValue().getAsString());
                }
            } finally {
                connection.disconnect();
            }
            synchronized (defaults) {
                boolean changed = !fetched.equals(activated);
                activated.clear();
                activated.putAll(fetched);
                return Tasks.forResult(changed);
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase(Locale.ROOT);
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }

    private static Map<String, String> readDefaults(int resourceId) throws Exception {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = application().getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            String element = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                    if ("entry".equals(element)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(element)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(element)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                    }
                    element = null;
                }
            }
        }
        return values;
    }

    /** The running application, as Firebase gets it from its own start-up provider. */
    private static Application application() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
