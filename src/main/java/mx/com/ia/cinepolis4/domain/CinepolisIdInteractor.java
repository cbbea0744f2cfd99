/*
 * Signs a user in with an OAuth token request and then loads their profile, reporting each result
 * to one registered listener on the Android main thread. On token success, call saves the token
 * type, the access token and the refresh token in application preferences, then starts the profile
 * request with the same country code. Both requests map failures the same way: an IOException
 * becomes a network exception, an HTTP exception with response code 83 goes to
 * onPasswordTempError, other HTTP exceptions pass through, and anything else is wrapped as
 * unknown. A single subscription field holds whichever request started last, and stop cancels it.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.cinepolisid.models.AuthTokenRequest;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CinepolisIdInteractor {

    /**
     * Preference keys shared by the save on token success and the clear on token failure.
     */
    private static final String TOKEN_KEY = "clubcinepolisid.token";
    private static final String REFRESH_TOKEN_KEY = "clubcinepolisid.refreshtoken";

    private CinepolisIdEntity cinepolisIdEntity;
    /**
     * Replaced when getProfile starts, so it refers first to the token request and then to the
     * profile request.
     */
    private Subscription subscription;
    private OnCinepolisId listener;


    public interface OnCinepolisId {
        void onGetToken(OAuthTokenResponse oAuthTokenResponse);
        void onGetProfile(ProfileResponse profileResponse);
        void onCinepolisIdException(Exception exception);
        void onPasswordTempError(String error);
    }

    public CinepolisIdInteractor(CinepolisIdEntity cinepolisIdEntity) {
        this.cinepolisIdEntity = cinepolisIdEntity;
    }

    public void setListener(OnCinepolisId listener) { this.listener = listener; }

    public void call(@NonNull AuthTokenRequest authTokenRequest) {

        final CinepolisApplication application = CinepolisApplication.getInstance();

        subscription = cinepolisIdEntity.oAuthToken(authTokenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authTokenResponse -> {
                    // With no listener set, the token is neither saved nor used for a profile
                    // request; the response is simply dropped.
                    if (listener != null){
                        listener.onGetToken(authTokenResponse);
                        // Saved as the type and the access token joined by one space, so type
                        // Bearer and token abc give "Bearer abc".
                        application.getPreferences().saveString(TOKEN_KEY, String.format("%s %s", authTokenResponse.getTokenType(), authTokenResponse.getAccessToken()));
                        application.getPreferences().saveString(REFRESH_TOKEN_KEY, authTokenResponse.getRefreshToken());
                        getProfile(authTokenRequest.getCountryCode());
                    }
                }, throwable -> {
                    // Stored tokens are cleared on any token failure, even when no listener is
                    // set.
                    application.getPreferences().clear(TOKEN_KEY);
                    application.getPreferences().clear(REFRESH_TOKEN_KEY);
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onCinepolisIdException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisHttpException){
                            // 83 is the one body code that the Cinepolis ID error parser keeps in
                            // place of the HTTP status, so it can be routed to its own callback
                            // here.
                            if(((CinepolisHttpException) throwable).getResponseCode() == 83){
                                listener.onPasswordTempError(throwable.getMessage());
                            }else {
                                listener.onCinepolisIdException((CinepolisException) throwable);
                            }
                        } else {
                            listener.onCinepolisIdException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    private void getProfile(String countryCode) {
        subscription = cinepolisIdEntity.getProfile(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileResponse -> {
                    if (listener != null) {
                        listener.onGetProfile(profileResponse);
                    }
                }, throwable -> {
                    // Profile failures leave the stored tokens in place, unlike token failures.
                    if (listener != null){
                        if (throwable instanceof IOException){
                            listener.onCinepolisIdException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisHttpException){
                            if(((CinepolisHttpException) throwable).getResponseCode() == 83){
                                listener.onPasswordTempError(throwable.getMessage());
                            }else {
                                listener.onCinepolisIdException((CinepolisException) throwable);
                            }
                        }else {
                            listener.onCinepolisIdException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }


    /**
     * Cancels only the most recent request; once the profile request has started, the token
     * request is no longer held here.
     */
    public void stop(){
        if (subscription != null){
            subscription.unsubscribe();
        }
    }

}
