/*
 * Turns a failed authorized request into either a token refresh followed by a retry, or a rethrown
 * error. The constructor builds a Retrofit service for the refresh endpoint. refreshToken returns
 * an error handler whose type matches the function RxJava's onErrorResumeNext takes. That handler
 * classifies the HTTP failure through ResponseUtils.processErrorAuthorizationResponse. Only for a
 * refreshable 401 does it call the refresh endpoint with the credentials AppUtils holds, store the
 * new token pair in the app preferences and hand back the original observable; every other outcome
 * ends in Observable.error with the classified exception.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.connection.ServiceHost;
import mx.com.ia.cinepolis.core.connection.data.interfaces.OAuthRefresService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.models.OAuthRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class OAuthRefreshFactory {

    /**
     * Public and assigned once in the constructor; the handler returned by refreshToken reads it
     * on every qualifying 401.
     */
    public OAuthRefresService oAuthRefresService;

    /**
     * The refresh call uses its own client with 60-second timeouts and no interceptors but the
     * ServiceHost redirect, so it is separate from the shared client that DataModule builds.
     */
    public OAuthRefreshFactory() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ServiceHost.interceptor())
                .build();
        // The paths of OAuthRefresService resolve against this base URL, bodies go through Gson,
        // and calls are subscribed on the io scheduler.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://global-api.movies.example")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(
                        RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        oAuthRefresService = retrofit.create(OAuthRefresService.class);
    }

    /**
     * The observable passed in is captured here and returned as-is after a successful refresh, so
     * the subscriber continues with a new subscription to it.
     */
    public <T> Func1<Throwable, Observable<T>> refreshToken(final Observable<T> observable) {
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable throwable) {
                // Precondition: throwable is a Retrofit HttpException, because its raw response is
                // what gets classified.
                CinepolisException e = ResponseUtils.processErrorAuthorizationResponse(
                        ((HttpException) throwable).response());
                // processErrorAuthorizationResponse returns a CinepolisHttpException only for
                // status 401 with body error code 100, and it passes 401 as both codes. So these
                // two checks select exactly that case, and a 401 with an empty body or another
                // body code skips the refresh.
                if (e instanceof CinepolisHttpException) {
                    if (((CinepolisHttpException) e).getResponseCode() == 401) {
                        final AppUtils application = AppUtils.getInstance();
                        // The refresh token, grant type, client id, client secret and country code
                        // are read fresh from AppUtils on each 401.
                        final OAuthRefreshTokenRequest oAuthRequest = application.getOAuthRequest();
                        return oAuthRefresService.oAuthRefreshToken(
                                oAuthRequest.getRefreshToken(),
                                oAuthRequest.getGrantType(),
                                oAuthRequest.getClientId(),
                                oAuthRequest.getClientSecret(),
                                oAuthRequest.getCountryCode())
                                .flatMap(new Func1<OAuthTokenResponse, Observable<T>>() {
                                    @Override
                                    public Observable<T> call(OAuthTokenResponse response) {
                                        // A null response or any empty field means the refresh
                                        // gave no usable session, so both stored tokens are
                                        // dropped and the original classified error is emitted. An
                                        // error from the refresh call itself passes through
                                        // flatMap unchanged.
                                        if (response == null ||
                                                TextUtils.isEmpty(response.getAccessToken()) ||
                                                TextUtils.isEmpty(response.getRefreshToken()) ||
                                                TextUtils.isEmpty(response.getTokenType())) {
                                            application.getPreferences().clear("clubcinepolisid.token");
                                            application.getPreferences().clear("clubcinepolisid.refreshtoken");
                                            return Observable.error(e);
                                        } else {
                                            // The stored value is the token type and the access
                                            // token joined by one space, e.g. type Bearer and
                                            // token abc123 give Bearer abc123.
                                            application.getPreferences().saveString(
                                                    "clubcinepolisid.token", String.format("%s %s",
                                                    response.getTokenType(),
                                                    response.getAccessToken()));

                                            application.getPreferences().saveString(
                                                    "clubcinepolisid.refreshtoken", response.getRefreshToken());
                                            // Both keys are written before this return, so they
                                            // are already stored when the original observable is
                                            // subscribed again.
                                            return observable;
                                        }
                                    }
                                });
                    }
                }
                // Reached for every classified error other than the refreshable 401, including
                // network and unknown HTTP errors.
                return Observable.error(e);
            }
        };
    }

}
