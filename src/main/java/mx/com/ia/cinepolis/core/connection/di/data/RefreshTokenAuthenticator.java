/*
 * OkHttp calls authenticate() after a 401. The method reads the stored refresh token through
 * AppUtils and makes one blocking call to the refresh service. It stores the new session token and
 * returns a copy of the request with that token. Returning null tells OkHttp to give up and pass
 * the 401 to the caller.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.connection.ServiceHost;
import mx.com.ia.cinepolis.core.connection.data.interfaces.OAuthRefresService;
import mx.com.ia.cinepolis.core.models.OAuthRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Answers a 401 of a request that carried the session token: the token is renewed with the
 * stored refresh token (on the host of the rejected request) and the request is sent once more.
 * Without a refresh token, or when the renewal fails or was already tried, the 401 stands.
 */
public class RefreshTokenAuthenticator implements Authenticator {

    private final Context context;

    public RefreshTokenAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        Request request = response.request();
        if (response.priorResponse() != null || request.header("Authorization") == null) {
            return null;
        }
        AppUtils appUtils = AppUtils.getInstance();
        String refreshToken = appUtils.getRefreshTokenSesion(context);
        if (TextUtils.isEmpty(refreshToken)) {
            return null;
        }
        OAuthTokenResponse token;
        try {
            OAuthRefreshTokenRequest oAuth = appUtils.getOAuthRequest();
            // The call blocks the OkHttp thread until the service emits. RxJava's
            // toBlocking().first() rethrows errors as RuntimeException and throws when nothing is
            // emitted, so both cases end in the catch below.
            token = service(request.url()).oAuthRefreshToken(oAuth.getRefreshToken(), oAuth.getGrantType(),
                    oAuth.getClientId(), oAuth.getClientSecret(), oAuth.getCountryCode())
                    .toBlocking().first();
        } catch (RuntimeException e) {
            return null;
        }
        if (token == null || TextUtils.isEmpty(token.getAccessToken()) || TextUtils.isEmpty(token.getTokenType())) {
            return null;
        }
        // For a token type "Bearer" and an access token "abc" this gives "Bearer abc". That value
        // is both stored and sent.
        String session = String.format("%s %s", token.getTokenType(), token.getAccessToken());
        appUtils.setTokenSesion(context, session);
        // When the response has no new refresh token, the stored one is kept for the next renewal.
        if (!TextUtils.isEmpty(token.getRefreshToken())) {
            appUtils.setRefreshTokenSesion(context, token.getRefreshToken());
        }
        return request.newBuilder().header("Authorization", session).build();
    }

    private static OAuthRefresService service(HttpUrl url) {
        // This client has no authenticator, so a 401 from the refresh call is not itself answered
        // again.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ServiceHost.interceptor())
                .build();
        // Retrofit needs a base URL ending in "/". Scheme, host and port come from the rejected
        // request, so for https on port 443 the base is the scheme, the host, ":443" and a slash.
        return new Retrofit.Builder()
                .baseUrl(url.scheme() + "://" + url.host() + ":" + url.port() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(OAuthRefresService.class);
    }
}
