package com.galririo.trailervotesdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.galririo.trailervotesdk.core.EventTracker;
import com.galririo.trailervotesdk.core.RemoteAnalytics;
import com.galririo.trailervotesdk.core.data.ApiClient;
import com.galririo.trailervotesdk.core.data.LocalStorage;
import com.galririo.trailervotesdk.core.repository.ConfigRepository;
import com.galririo.trailervotesdk.core.repository.LocationRepository;
import com.galririo.trailervotesdk.core.repository.MoviesRepository;
import com.galririo.trailervotesdk.core.repository.PurchaseTracker;
import com.galririo.trailervotesdk.core.repository.ShowtimesRepository;
import com.galririo.trailervotesdk.core.repository.TicketRepository;
import com.galririo.trailervotesdk.core.repository.UserRepository;
import com.galririo.trailervotesdk.core.repository.VideoRepository;
import com.galririo.trailervotesdk.core.repository.VoteRepository;
import com.galririo.trailervotesdk.core.repository.VotesRepository;
import com.galririo.trailervotesdk.coreui.activities.PermissionActivity;
import com.galririo.trailervotesdk.coreui.activities.PlayerActivity;
import com.galririo.trailervotesdk.coreui.activities.RecognitionActivity;
import com.galririo.trailervotesdk.models.HasVotedOnMovieResult;
import com.galririo.trailervotesdk.models.Trailer;
import com.galririo.trailervotesdk.utils.recognition.RecognitionSession;
import com.galririo.trailervotesdk.utils.recognition.GalriRioRecognition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Process-wide singleton, created by init and obtained through instance().
 */
public final class GalriRioSdk {

    private final String acceptLanguages;
    private final String apiKey;
    private final long createdAtMillis;
    private final String authHeader;
    private AppLaunchMethod appLaunchMethod = AppLaunchMethod.DEFAULT;
    private Class<?> notificationClass;
    private LocalStorage localStorage;
    private ShowtimesRepository showtimesRepository;
    private MoviesRepository moviesRepository;
    private VotesRepository votesRepository;
    private ConfigRepository configRepository;
    private VoteRepository voteRepository;
    private UserRepository userRepository;
    private LocationRepository locationRepository;
    private TicketRepository ticketRepository;
    private PurchaseTracker purchaseTracker;
    private VideoRepository videoRepository;
    private EventTracker eventTracker;
    private RecognitionSession recognitionSession;
    private GalriRioRecognition recognition;
    private RemoteAnalytics remoteAnalytics;
    private String uuid;
    private Timer loadTimer;
    /**
     * Assigned once by init and never replaced or cleared.
     */
    private static GalriRioSdk sharedInstance;

    ApiClient apiClient;

    /**
     * Interface definition for a callback to be invoked when the result of {@link #hasVotedOnMovieWithId(String, HasVotedOnMovieListener)} is received.
     */
    public interface HasVotedOnMovieListener {
        /**
         * Called when the result is received.
         *
         * @param hasVotedOnMovieResult received result, or null.
         */
        void onResult(@Nullable HasVotedOnMovieResult hasVotedOnMovieResult);
    }

    /**
     * Interface definition for a callback to be invoked when action based on a notification is received.
     */
    public interface NotificationActionListener {
        /**
         * Called when action based on notification is received.
         *
         * @param action notification action.
         * @param url url, or null if notification action doesn't provide an url.
         */
        void onNotificationAction(@NonNull NotificationAction action, @Nullable String url);
    }

    /**
     * Enumeration of possible launch methods of the host application.
     *
     * @see #setAppLaunchMethod(AppLaunchMethod)
     * @see #getAppLaunchMethodName()
     */
    public enum AppLaunchMethod {
        /**
         * These tracking strings are the values returned by getAppLaunchMethodName.
         */
        DEFAULT("organic"),
        PUSH_NOTIFICATION("push_notification"),
        DEEPLINK("deeplink"),
        OTHER("other");

        private String trackingValue;
        AppLaunchMethod(String trackingValue) {
            this.trackingValue = trackingValue;
        }
    }

    /**
     * Enumeration of possible notification actions which can occur based on received push notification.
     *
     * @see NotificationActionListener#onNotificationAction(NotificationAction, String)
     */
    public enum NotificationAction {
        NONE,
        OPEN_RECOGNITION,
        OPEN_MOVIE_SHOWTIMES,
        OPEN_MOVIE_DETAILS
    }

    /** Private constructor to instantiate the class */
    private GalriRioSdk(@NonNull Context context, String apiKey, String apiUrl, String username, String password) {
        // The credentials are joined as "username:password" and Base64-encoded with NO_WRAP so the
        // header contains no newline. For example, "user" and "pass" give "Basic dXNlcjpwYXNz".
        authHeader = "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
        this.apiKey = apiKey;
        // Set at construction, which means at the first successful init.
        createdAtMillis = Calendar.getInstance().getTimeInMillis();

        // All language-country pairs come first, then the bare languages, with no deduplication.
        // For example, locales en_US and es_MX give "en-US, es-MX, en, es", while en_US and en_GB
        // give "en" twice.
        List<String> acceptLanguageElements = new ArrayList<>();
        // LocaleList needs API 24. Older devices contribute only the single default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            for (int i = 0; i < localeList.size(); i++) {
                Locale locale = localeList.get(i);
                acceptLanguageElements.add(locale.getLanguage() + "-" + locale.getCountry());
            }

            for (int i = 0; i < localeList.size(); i++) {
                Locale locale = localeList.get(i);
                acceptLanguageElements.add(locale.getLanguage());
            }
        } else {
            Locale locale = Locale.getDefault();
            acceptLanguageElements.add(locale.getLanguage() + "-" + locale.getCountry());
            acceptLanguageElements.add(locale.getLanguage());
        }
        acceptLanguages = TextUtils.join(", ", acceptLanguageElements);

        // The id is kept in its own preferences file. It is generated once and then reused on
        // every later launch.
        SharedPreferences preferences = context.getSharedPreferences("GalriRioApi", Context.MODE_PRIVATE);
        uuid = preferences.getString("uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }

        localStorage = new LocalStorage(context);

        apiClient  = new ApiClient(context, apiUrl);
        showtimesRepository = new ShowtimesRepository();
        moviesRepository = new MoviesRepository();
        votesRepository = new VotesRepository();
        configRepository = new ConfigRepository();

        voteRepository = new VoteRepository(context);
        userRepository = new UserRepository();
        locationRepository = new LocationRepository();
        ticketRepository = new TicketRepository();
        purchaseTracker = new PurchaseTracker();
        videoRepository = new VideoRepository();
        eventTracker = new EventTracker(context);

        recognitionSession = new RecognitionSession(context);
        recognition = new GalriRioRecognition(context, recognitionSession);
    }

    /**
     * Check if required basic authorization credentials are provided.
     *
     * @param username required authorization username.
     * @param password required authorization password.
     */
    private static void validateCredentials(String username, String password) {
        // Failures are reported as AssertionError rather than an exception type, so catch blocks
        // for Exception will not see them.
        if (username == null) {
            throw new AssertionError("Authorization username can't be null");
        } else if (username.isEmpty()) {
            throw new AssertionError("Authorization username can't be empty");
        }

        if (password == null) {
            throw new AssertionError("Authorization password can't be null");
        } else if (password.isEmpty()) {
            throw new AssertionError("Authorization password can't be empty");
        }
    }

    /**
     * Initialize the GalriRio API SDK. This method must be called before {@link #instance()} is used.
     * Later calls keep the existing instance.
     *
     * @param context application's context.
     * @param apiKey API access key.
     * @param apiUrl base url of the API.
     * @param username basic authorization username, must not be null or empty.
     * @param password basic authorization password, must not be null or empty.
     */
    public static void init(@NonNull Context context, String apiKey, String apiUrl, String username, String password) {
        // Credentials are validated on every call, so a later init with bad credentials still
        // throws even though the existing instance is kept.
        validateCredentials(username, password);
        // Only the first call builds the SDK. Arguments passed in later calls are ignored.
        if (sharedInstance == null) {
            sharedInstance = new GalriRioSdk(context, apiKey, apiUrl, username, password);

            sharedInstance.configRepository.fetchConfig(new ConfigCallback());
            sharedInstance.locationRepository.fetchLocation(new LocationCallback());
            sharedInstance.purchaseTracker.setPurchaseCallback(new PurchaseCallback());
            sharedInstance.voteRepository.load();
            // Cannot throw here, because sharedInstance was assigned just above.
            instance().eventTracker.start();
        }
    }

    /**
     * Return the GalriRio API SDK instance. This method returns a valid instance only if {@link #init(Context, String, String, String, String)} was called previously.
     *
     * @return singleton instance of GalriRio API SDK.
     */
    public static GalriRioSdk instance() {
        // Every accessor path goes through here, so any SDK use before init fails with this error.
        if (sharedInstance == null) {
            throw new AssertionError("INIT_MUST_BE_CALLED_PRIOR_THIS_CALL");
        }
        return sharedInstance;
    }

    /** Refresh the recognition session and the votes data. */
    final void refreshData() {
        if (recognitionSession != null) {
            recognitionSession.refresh();
        }
        votesRepository.refresh(new RefreshConfigTask(this));
        voteRepository.refresh(new VoteRefreshTask(this));
    }

    public ShowtimesRepository getShowtimesRepository() {
        return showtimesRepository;
    }

    public void openPlayer(@NonNull Context context, ArrayList<Trailer> videos, int selectedIndex) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putParcelableArrayListExtra("videos", videos);
        intent.putExtra("selected_item_index", selectedIndex);
        context.startActivity(intent);
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    /**
     * Return app launch method tracking value.
     *
     * @return tracking value of the current app launch method.
     */
    public String getAppLaunchMethodName() {
        // Returns "organic" unless setAppLaunchMethod was called.
        return appLaunchMethod.trackingValue;
    }

    /**
     * Get movies repository.
     *
     * @return movies repository.
     */
    public MoviesRepository getMoviesRepository() {
        return moviesRepository;
    }

    public void disablePushNotifications() {
    }

    /**
     * Get votes repository.
     *
     * @return votes repository.
     */
    public VotesRepository getVotesRepository() {
        return votesRepository;
    }

    /** Pass the push token to remote analytics, if it is set. */
    public void enablePushNotifications(String pushToken) {
        // The token is not stored. If setRemoteAnalyticsToken has not been called yet, the token
        // is dropped.
        if (remoteAnalytics != null && pushToken != null) {
            remoteAnalytics.setPushToken(pushToken);
        }
    }

    public ConfigRepository getConfigRepository() {
        return configRepository;
    }

    public LocalStorage getLocalStorage() {
        return localStorage;
    }

    public VoteRepository getVoteRepository() {
        return voteRepository;
    }

    /**
     * Check if user has already voted on the given movie and receive a response to provided listener.
     *
     * @param movieId identifier of the movie which needs to be checked.
     * @param listener listener for receiving the result.
     */
    public void hasVotedOnMovieWithId(@NonNull String movieId, @NonNull HasVotedOnMovieListener listener) {
        voteRepository.hasVotedOnMovie(movieId, new HasVotedCallback(this, listener, movieId));
    }

    /**
     * Get Accept-Languages header value.
     *
     * <p>The value is determined by the device locale preferences.</p>
     *
     * @return string containing the device's language(s).
     */
    public String getAcceptLanguages() {
        return acceptLanguages;
    }

    /**
     * Check if movie recognition feature is available.
     *
     * @return {@code true} if recognition is available, {@code false} otherwise.
     */
    public boolean isRecognitionAvailable() {
        return recognition != null && recognition.isActive();
    }

    public String getAuthHeader() {
        return authHeader;
    }

    public String getApiKey() {
        return apiKey;
    }

    @Nullable
    public Class<?> getNotificationClass() {
        return notificationClass;
    }

    /**
     * Start loading data for GalriRio API SDK. Only the first call has an effect.
     */
    public void loadData() {
        loadData(0);
    }

    /**
     * Start loading data with a delay. Only the first call has an effect.
     *
     * @param delay delay in milliseconds; zero or less loads immediately.
     */
    public void loadData(long delay) {
        // loadTimer doubles as a run-once flag. It is set even for an immediate load, so every
        // later loadData call does nothing.
        if (loadTimer == null) {
            loadTimer = new Timer();
            if (delay <= 0 ) {
                loadTimer.cancel();
                refreshData();
            } else {
                final Timer timer = loadTimer;
                final TimerTask loadTask = new LoadDataTask(this);
                // LoadDataTask runs on the Timer's background thread, not on the caller's thread.
                // The timer is cancelled once the task has run.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            loadTask.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, delay);
            }
        }
    }

    public void logShowtimesPageShownEvent(@NonNull String showtimesPageUrl) {
        eventTracker.logShowtimesPageShown(showtimesPageUrl, apiKey);
        // The local tracker always logs. The remote copy is sent only when a token was set.
        if (remoteAnalytics != null) {
            remoteAnalytics.logShowtimesPageShown(showtimesPageUrl);
        }
    }

    public void logTicketPurchasedEvent(@NonNull Context context, @NonNull String ticketReference, long dateTime, int ticketCount, double totalPrice, double cinemaPlaceFee, @NonNull String currencyCode) {
        eventTracker.logTicketPurchased(apiKey, ticketReference, dateTime, ticketCount, totalPrice);
        if (remoteAnalytics != null) {
            remoteAnalytics.logTicketPurchased(ticketReference, ticketCount, totalPrice, cinemaPlaceFee, currencyCode);
        }
        if (purchaseTracker != null) {
            purchaseTracker.onTicketPurchased(new PurchaseLoggedCallback(this, context, dateTime));
        }
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public String getUuid() {
        return uuid;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public void onNotificationReceived(Bundle extras, @NonNull NotificationActionListener notificationActionListener) {
        // extras must not be null. Only bundles carrying the "galririo_notification" key are
        // handled, and all others are ignored.
        if (notificationActionListener != null && extras.containsKey("galririo_notification")) {
            String deeplink = extras.getString("deep_link");
            // A recognition deep link is reported without a URL and logged without a campaign URL.
            if ("start_recognition".equals(deeplink)) {
                notificationActionListener.onNotificationAction(NotificationAction.OPEN_RECOGNITION, null);
                getEventTracker().logNotificationOpened(null);
            } else {
                String campaignURL = extras.getString("campaign_url");
                getEventTracker().logNotificationOpened(campaignURL);

                // With no deep link the listener gets NONE immediately. Any other link is resolved
                // asynchronously, and NotificationCallback delivers the action later.
                if (deeplink == null) {
                    notificationActionListener.onNotificationAction(NotificationAction.NONE, null);
                } else {
                    purchaseTracker.resolveDeepLink((deeplink), new NotificationCallback(this, notificationActionListener));
                }
            }
        }
    }

    public boolean openRecognitionScreen(@NonNull Context context) {
        boolean result = false;
        // recognition is not null-checked here. Returns false only when recognition is inactive.
        if (recognition.isActive()) {
            // Without the RECORD_AUDIO permission the permission screen opens instead, yet the
            // method still returns true.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(context, RecognitionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, PermissionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
            result = true;
            // The local recognition-opened event is also logged only when remote analytics is set.
            if (remoteAnalytics != null) {
                getEventTracker().logRecognitionOpened();
                remoteAnalytics.logRecognitionOpened();
            }
        }
        return result;
    }

    public void openVideoPlayerForTrailer(@NonNull Context context, String videoURL) {
        // Only the URL is known, so the Trailer's other fields are null.
        Trailer video = new Trailer(null, videoURL, null, null);
        ArrayList<Trailer> videos = new ArrayList<>(1);
        videos.add(video);
        openPlayer(context, videos, 0);

        // The player is started before the video load is requested. The load result arrives
        // separately through VideoOpenCallback.
        videoRepository.load(videoURL, new VideoOpenCallback(this));
    }

    public LocationRepository getLocationRepository() {
        return locationRepository;
    }

    public TicketRepository getTicketRepository() {
        return ticketRepository;
    }

    public PurchaseTracker getPurchaseTracker() {
        return purchaseTracker;
    }

    public GalriRioRecognition getRecognition() {
        return recognition;
    }

    /**
     * Set new application's launch method.
     *
     * @param launchMethod new launch method.
     */
    public void setAppLaunchMethod(@NonNull AppLaunchMethod launchMethod) {
        appLaunchMethod = launchMethod;
    }

    public void setClassForNotificationIntent(@NonNull Class<?> notificationClass) {
        this.notificationClass = notificationClass;
    }

    public void setPlaceUrl(@Nullable String placeUrl) {
        getEventTracker().setPlaceUrl(placeUrl);
    }

    public void setRemoteAnalyticsToken(@Nullable String token) {
        if (token != null && !token.isEmpty()) {
            // Each non-empty token creates a fresh RemoteAnalytics bound to this install's uuid. A
            // null or empty token turns remote analytics off.
            remoteAnalytics = new RemoteAnalytics(uuid, token);
        } else {
            remoteAnalytics = null;
        }
    }

    public RemoteAnalytics getRemoteAnalytics() {
        return remoteAnalytics;
    }

    public VideoRepository getVideoRepository() {
        return videoRepository;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }
}
