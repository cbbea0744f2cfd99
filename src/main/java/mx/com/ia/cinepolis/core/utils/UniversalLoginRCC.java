/*
 * Runs the browser sign-in with an authorization code and PKCE, and keeps the resulting session.
 * loginWithBrowser stores a callback, a random state and a verifier in the singleton and opens the
 * authorize page. onRedirect must later be called on the same instance with the returned URI; it
 * checks the state and posts the code and verifier to the token endpoint on an OkHttp thread. On
 * success the tokens and the identity token's claims are saved on the main thread. succeed or fail
 * then notifies the stored callback once and clears the pending fields, so a second redirect is
 * ignored.
 */
package mx.com.ia.cinepolis.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Map;

import mx.com.ia.cinepolis.core.connection.ServiceHost;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sign-in of Cinepolis ID through the hosted login page (OAuth authorization code with PKCE): the
 * page opens in the browser, it comes back to the app through {@link #REDIRECT_URI} (handled by
 * UniversalLoginRedirectActivity), the code is exchanged for the tokens, and the session tokens
 * are stored where {@link AppUtils#getTokenSesion} reads them. The user's data (card, creation
 * date, extra values) are the claims of the identity token.
 */
public class UniversalLoginRCC {

    /**
     * Page the user starts on.
     */
    public enum Methods {
        /**
         * The constant names are sent verbatim as screen_hint, so renaming one changes what the
         * page receives.
         */
        login,
        register,
        linkup
    }

    /**
     * Flow of the app the login was asked from; the page uses it to tailor its texts.
     */
    public enum Process {
        /**
         * Sent by name() as the "process" query parameter, so the names are part of the request.
         */
        compra,
        perfil,
        club
    }

    /**
     * Section the page may ask the app to open after the login (extra value "opcion").
     */
    public enum Options {
        cartelera,
        beneficios,
        perfil
    }

    /**
     * Here S is Credentials and E is AuthenticationException; both methods are posted to the main
     * looper by succeed and fail.
     */
    public interface UniversalLoginCallback<S, E> {
        void onSuccess(S payload);

        void onFailure(E error);
    }

    /**
     * The user's data given by the identity token.
     */
    public static class InfoUser {
        private final String tarjeta;
        /**
         * Null when the data comes from the stored user rather than the identity token.
         */
        private final String creationDate;
        private final String email;

        public InfoUser(String tarjeta, String creationDate, String email) {
            this.tarjeta = tarjeta;
            this.creationDate = creationDate;
            this.email = email;
        }

        public String getTarjeta() {
            return tarjeta;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getEmail() {
            return email;
        }
    }

    public static final String LOGIN_DOMAIN = "https://login.example";
    public static final String AUTHORIZE_URL = LOGIN_DOMAIN + "/authorize";
    public static final String TOKEN_URL = LOGIN_DOMAIN + "/v2/oauth/token";
    public static final String REVOKE_URL = LOGIN_DOMAIN + "/v2/oauth/revoke";
    /**
     * Sent in both the authorize request and the code exchange; the two values must match for the
     * token endpoint to accept the code.
     */
    public static final String REDIRECT_URI = "air.cinepolis://login.callback";
    /**
     * openid asks for an identity token and offline_access for a refresh token, which saveSession
     * stores when present.
     */
    public static final String SCOPE = "openid profile email offline_access";

    /**
     * Claim names are matched by claim() either exactly or as the last segment after a '/'.
     */
    static final String CLAIM_CARD = "tarjeta";
    static final String CLAIM_CREATION_DATE = "created_at";
    static final String CLAIM_EMAIL = "email";
    static final String CLAIM_GIVEN_NAME = "given_name";
    static final String CLAIM_FAMILY_NAME = "family_name";
    static final String CLAIM_PIN = "pin";

    /**
     * Holds the pending login, so the redirect must reach this same instance; if the process is
     * gone, onRedirect finds no callback and returns.
     */
    private static UniversalLoginRCC instance;

    /**
     * Every callback and the session save go through this handler, so they run on the main thread
     * in posting order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient httpClient;
    /**
     * Non-null only while a login awaits its redirect; set by loginWithBrowser and cleared by
     * clearPending.
     */
    private UniversalLoginCallback<Credentials, AuthenticationException> pendingCallback;
    private String pendingState;
    private String pendingVerifier;

    private UniversalLoginRCC() {
    }

    public static synchronized UniversalLoginRCC getInstance() {
        if (instance == null) {
            instance = new UniversalLoginRCC();
        }
        return instance;
    }

    public void loginWithBrowser(Context context, Methods method,
                                 UniversalLoginCallback<Credentials, AuthenticationException> callback) {
        loginWithBrowser(context, method, null, callback);
    }

    /**
     * Opens the hosted page in the browser; the callback hears the result once the page comes
     * back to the app (a new login replaces a pending one).
     */
    public void loginWithBrowser(Context context, Methods method, Process process,
                                 UniversalLoginCallback<Credentials, AuthenticationException> callback) {
        // A new call overwrites the pending login; the earlier callback is never notified.
        pendingCallback = callback;
        // A fresh state for each login; onRedirect rejects any answer whose state differs.
        pendingState = randomString();
        // Only the verifier's SHA-256 hash goes to the page; the verifier itself is sent only in
        // the code exchange.
        pendingVerifier = randomString();
        Uri.Builder builder = Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", AppUtils.OAUTH_CLIENT_ID)
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("scope", SCOPE)
                .appendQueryParameter("state", pendingState)
                .appendQueryParameter("code_challenge", codeChallenge(pendingVerifier))
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("screen_hint", method != null ? method.name() : Methods.login.name());
        if (process != null) {
            builder.appendQueryParameter("process", process.name());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // fail also clears the pending login, so a later redirect is ignored.
            fail("browser_not_available", e.getMessage());
        }
    }

    /**
     * Handles the page's return to {@link #REDIRECT_URI}: an error or a code to exchange for the
     * tokens.
     */
    public void onRedirect(Context context, Uri uri) {
        // Ignores redirects when no login is pending, for example after a result was already
        // delivered.
        if (pendingCallback == null || uri == null) {
            return;
        }
        String error = uri.getQueryParameter("error");
        // The page reports errors such as a cancelled login through these parameters; its code and
        // description reach onFailure.
        if (error != null) {
            fail(error, uri.getQueryParameter("error_description"));
            return;
        }
        String code = uri.getQueryParameter("code");
        // Example: with a pending state "abc", a redirect carrying state "xyz" or no code fails as
        // invalid_state and ends the login.
        if (code == null || pendingState == null || !pendingState.equals(uri.getQueryParameter("state"))) {
            fail("invalid_state", "The login answer does not match the request.");
            return;
        }
        // The application context outlives the activity that may be gone when the token response
        // arrives.
        final Context appContext = context.getApplicationContext();
        FormBody body = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("client_id", AppUtils.OAUTH_CLIENT_ID)
                .add("code", code)
                .add("code_verifier", pendingVerifier)
                .add("redirect_uri", REDIRECT_URI)
                .build();
        // enqueue runs the callbacks on an OkHttp thread; succeed and fail move the results to the
        // main thread.
        client().newCall(new Request.Builder().url(TOKEN_URL).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("network_error", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. An empty or non-object body makes
                // getAsJsonObject throw, which gives invalid_response.
                String text = response.body() != null ? response.body().string() : "";
                JsonObject json;
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    fail("invalid_response", text);
                    return;
                }
                // An HTTP error or a missing access token uses the server's "code" and "message",
                // falling back to "token_error" and the raw text.
                if (!response.isSuccessful() || !json.has("access_token")) {
                    fail(string(json, "code", "token_error"), string(json, "message", text));
                    return;
                }
                Credentials credentials = toCredentials(json);
                // kept on the main thread with the callback, so no screen resumes signed in before it
                mainHandler.post(() -> saveSession(appContext, credentials));
                // Posted after the save above on the same looper, so onSuccess runs after the
                // tokens are stored.
                succeed(credentials);
            }
        });
    }

    /**
     * The signed-in user's data: the claims of the identity token or, for a session started
     * without one, the stored user data; null when nobody is signed in.
     */
    public InfoUser getInfoUser() {
        PreferencesHelper preferences = AppUtils.getInstance().getPreferences();
        if (preferences == null) {
            return null;
        }
        // The identity token's claims come first; "" or an unreadable token gives null claims.
        JsonObject claims = claims(preferences.getString(PreferencesHelper.CLUB_CINEPOLISID_ID_TOKEN, ""));
        if (claims != null) {
            return new InfoUser(claim(claims, CLAIM_CARD), claim(claims, CLAIM_CREATION_DATE), claim(claims, CLAIM_EMAIL));
        }
        // Without a session token, stored user data is not returned, so null means not signed in.
        if (TextUtils.isEmpty(preferences.getString(PreferencesHelper.CLUB_CINEPOLISID_TOKEN, ""))) {
            return null;
        }
        // This key must stay equal to the one saveUser writes.
        UserInfoResponse userInfo = preferences.getObject("clubcinepolis.user.response", UserInfoResponse.class);
        if (userInfo == null) {
            return null;
        }
        return new InfoUser(userInfo.getTarjeta(), null, userInfo.getEmail());
    }

    /**
     * A value the page added to the identity token, "" when it has none.
     */
    public String extraInfo(Credentials credentials, String key) {
        // Never returns null, so callers can compare the result directly. A key such as "opcion"
        // also matches a namespaced claim "ns/opcion".
        if (credentials == null) {
            return "";
        }
        JsonObject claims = claims(credentials.getIdToken());
        if (claims == null) {
            return "";
        }
        String value = claim(claims, key);
        return value == null ? "" : value;
    }

    /**
     * Ends the session on this device only: drops the tokens, the user's data and the page's
     * cookies.
     */
    public void logoutLocal(Context context) {
        PreferencesHelper preferences = AppUtils.getInstance().getPreferences();
        // When AppUtils has no preferences yet, a helper over the application context is built so
        // the session can still be cleared.
        if (preferences == null && context != null) {
            preferences = new PreferencesHelper(context.getApplicationContext());
        }
        if (preferences != null) {
            preferences.clearSession(context);
        }
        try {
            // Removes the cookies kept by the app's WebView cookie store; the null callback means
            // the removal is not awaited before flush.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (RuntimeException ignored) {
            // no WebView on this device: there are no cookies to drop
        }
    }

    /**
     * Asks the server to revoke the refresh token; the answer is not waited for.
     */
    public void revokeRefresh(Context context, String refreshToken) {
        // With no refresh token there is nothing to revoke, so no request is made.
        if (TextUtils.isEmpty(refreshToken)) {
            return;
        }
        FormBody body = new FormBody.Builder()
                .add("client_id", AppUtils.OAUTH_CLIENT_ID)
                .add("client_secret", AppUtils.OAUTH_CLIENT_SECRET)
                .add("refresh_token", refreshToken)
                .build();
        client().newCall(new Request.Builder().url(REVOKE_URL).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed unread to release its connection.
                response.close();
            }
        });
    }

    /**
     * Built once and shared by the token and revoke calls; synchronized so concurrent first calls
     * get the same client, whose requests all pass through ServiceHost.interceptor().
     */
    private synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().addInterceptor(ServiceHost.interceptor()).build();
        }
        return httpClient;
    }

    private void saveSession(Context context, Credentials credentials) {
        AppUtils appUtils = AppUtils.getInstance();
        // Stored as "<type> <token>", for example "Bearer abc", since token_type defaults to
        // "Bearer" in toCredentials.
        appUtils.setTokenSesion(context, String.format("%s %s", credentials.getType(), credentials.getAccessToken()));
        // Without a new refresh token, the stored one is kept.
        if (!TextUtils.isEmpty(credentials.getRefreshToken())) {
            appUtils.setRefreshTokenSesion(context, credentials.getRefreshToken());
        }
        saveUser(credentials.getIdToken());
    }

    /**
     * Keeps the identity token and, from its claims, what the profile, club and purchase screens
     * read of the signed-in member: name, user data, club card and PIN.
     */
    public void saveUser(String idToken) {
        PreferencesHelper preferences = AppUtils.getInstance().getPreferences();
        if (preferences == null) {
            return;
        }
        // The identity token is always stored, as "" when null. Then getInfoUser finds no claims
        // and falls back to the stored user data.
        preferences.saveString(PreferencesHelper.CLUB_CINEPOLISID_ID_TOKEN, idToken == null ? "" : idToken);
        JsonObject claims = claims(idToken);
        if (claims == null) {
            return;
        }
        UserInfoResponse user = new UserInfoResponse();
        user.setGivenName(claim(claims, CLAIM_GIVEN_NAME));
        user.setApellidos(claim(claims, CLAIM_FAMILY_NAME));
        user.setEmail(claim(claims, CLAIM_EMAIL));
        user.setTarjeta(claim(claims, CLAIM_CARD));
        // Carries the same name, email and card into the data object the purchase screens read.
        DatosUsuarioNew userData = new DatosUsuarioNew();
        userData.setFirstName(user.getGivenName());
        userData.setLastName(user.getApellidos());
        userData.setEmail(user.getEmail());
        userData.setTarjetaCC(user.getTarjeta());
        preferences.saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", user.getGivenName());
        preferences.saveObject("clubcinepolis.user.response", user);
        preferences.saveObject("KEY_USER_DATA", userData);
        // Card and PIN are written only when the token holds a card; otherwise earlier values
        // stay.
        if (!TextUtils.isEmpty(user.getTarjeta())) {
            preferences.saveString(PreferencesHelper.CLUB_CINEPOLIS_TARJETA, user.getTarjeta());
            preferences.saveSensitiveDataRSA(PreferencesHelper.CLUB_CINEPOLIS_PIN, claim(claims, CLAIM_PIN));
        }
    }

    private static Credentials toCredentials(JsonObject json) {
        // expires_in is in seconds: 3600 gives now plus 3,600,000 ms, and a missing value makes
        // the credentials expire at once.
        long expiresIn = json.has("expires_in") ? json.get("expires_in").getAsLong() : 0L;
        return new Credentials(
                string(json, "id_token", null),
                string(json, "access_token", null),
                string(json, "token_type", "Bearer"),
                string(json, "refresh_token", null),
                new Date(System.currentTimeMillis() + expiresIn * 1000L),
                string(json, "scope", null));
    }

    private void succeed(Credentials credentials) {
        // Taken before clearPending, so this login's callback is notified once and any later
        // result finds null and is dropped.
        final UniversalLoginCallback<Credentials, AuthenticationException> callback = pendingCallback;
        clearPending();
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(credentials));
        }
    }

    private void fail(String code, String description) {
        final UniversalLoginCallback<Credentials, AuthenticationException> callback = pendingCallback;
        clearPending();
        if (callback != null) {
            // The code becomes the exception's error code, for example "invalid_state" or the
            // page's own error.
            AuthenticationException exception = new AuthenticationException(code, description);
            mainHandler.post(() -> callback.onFailure(exception));
        }
    }

    private void clearPending() {
        pendingCallback = null;
        pendingState = null;
        pendingVerifier = null;
    }

    /**
     * Claims of a JWT (its middle part), or null when the token is missing or unreadable.
     */
    static JsonObject claims(String jwt) {
        if (TextUtils.isEmpty(jwt)) {
            return null;
        }
        // A JWT has header, payload and signature separated by dots; only the payload is read.
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            // JWT parts are base64url without padding. Any decode or JSON failure, or a payload
            // that is not an object, gives null.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A claim by name; namespaced claims ("https://host/name") are found by their last part.
     */
    static String claim(JsonObject claims, String name) {
        for (Map.Entry<String, JsonElement> entry : claims.entrySet()) {
            String key = entry.getKey();
            // The first match in the token's key order wins, so "tarjeta" finds either "tarjeta"
            // or "ns/tarjeta".
            if (key.equals(name) || key.endsWith("/" + name)) {
                JsonElement value = entry.getValue();
                // Primitives come back as text (the number 5 gives "5"); objects and arrays come
                // back as their JSON.
                return value == null || value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
        }
        return null;
    }

    private static String string(JsonObject json, String name, String defaultValue) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? defaultValue : value.getAsString();
    }

    private static String randomString() {
        // 32 random bytes give 43 base64url characters, within the 43 to 128 characters PKCE
        // allows for a verifier.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String codeChallenge(String verifier) {
        try {
            // The S256 method: the challenge is base64url of the SHA-256 of the verifier's ASCII
            // bytes, which the server recomputes from the verifier.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
