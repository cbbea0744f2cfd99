/*
 * Signs a user in by exchanging an AuthTokenRequest for an OAuth token, stores the token pair in
 * preferences, then loads the profile for the same country code. Both steps use one Subscription
 * field, so once the token arrives, stop() ends the profile request. The listener hears, on the
 * Android main thread, first the token and then the profile. Failures are split into network
 * errors, the code-83 case and other exceptions.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.oauth.AuthTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ProfileResponse;
import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CinepolisIdInteractor {

    public interface OnCinepolisId {
        void onGetToken(OAuthTokenResponse oAuthTokenResponse);

        void onCinepolisIdException(Exception e);

        void onGetProfile(ProfileResponse profileResponse);

        void onPasswordTempError(String errorMessage);
    }

    private CinepolisIdEntity cinepolisIdEntity;
    /**
     * Points at the token request first, then at the profile request once getProfile starts.
     */
    private Subscription subscription;
    private OnCinepolisId listener;

    public CinepolisIdInteractor(CinepolisIdEntity cinepolisIdEntity) {
        this.cinepolisIdEntity = cinepolisIdEntity;
    }

    public void setListener(OnCinepolisId listener) {
        this.listener = listener;
    }

    public void call(AuthTokenRequest authTokenRequest) {
        final AppUtils appUtils = AppUtils.getInstance();
        subscription = cinepolisIdEntity.oAuthToken(authTokenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oAuthTokenResponse -> {
                    // Everything in this branch needs a listener: with none, the token is neither
                    // saved nor used to fetch the profile.
                    if (listener != null) {
                        // The listener hears of the token before it is saved, so reading the
                        // preference inside onGetToken still gives the earlier value.
                        listener.onGetToken(oAuthTokenResponse);
                        // Stored as type and access token joined by one space: type "Bearer" and
                        // token "abc" give "Bearer abc".
                        appUtils.getPreferences().saveString("clubcinepolisid.token",
                                String.format("%s %s", oAuthTokenResponse.getTokenType(), oAuthTokenResponse.getAccessToken()));
                        appUtils.getPreferences().saveString("clubcinepolisid.refreshtoken",
                                oAuthTokenResponse.getRefreshToken());
                        // Chains the profile request with the country code from the original
                        // request, replacing the subscription field.
                        getProfile(authTokenRequest.getCountryCode());
                    }
                }, e -> {
                    // Both keys are cleared on any token failure, even with no listener, so a
                    // failed sign-in leaves no earlier token stored.
                    appUtils.getPreferences().clear("clubcinepolisid.token");
                    appUtils.getPreferences().clear("clubcinepolisid.refreshtoken");
                    if(listener != null){
                        if(e instanceof IOException){
                            listener.onCinepolisIdException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), e));
                        }else if(e instanceof CinepolisHttpException){
                            // 83: the account has a temporary password
                            if (((CinepolisHttpException)e).getResponseCode() == 83) {
                                listener.onPasswordTempError(e.getMessage());
                            } else {
                                // Any other HTTP code reaches the listener unchanged.
                                listener.onCinepolisIdException((CinepolisException) e);
                            }
                        }else {
                            // A CinepolisException that is not a CinepolisHttpException lands here
                            // and is wrapped as unknown, unlike in the other interactors.
                            listener.onCinepolisIdException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Called only from the token success path. Its failures do not clear the stored tokens, so
     * they stay saved even when the profile cannot load.
     */
    private void getProfile(String countryCode) {
        subscription = cinepolisIdEntity.getProfile(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileResponse -> {
                    if (listener != null)
                        listener.onGetProfile(profileResponse);
                }, e -> {
                    if (listener != null) {
                        if(e instanceof IOException){
                            listener.onCinepolisIdException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), e));
                        }else if(e instanceof CinepolisHttpException){
                            // Same check as in the token step, so this case can come from either
                            // request.
                            if (((CinepolisHttpException)e).getResponseCode() == 83) {
                                listener.onPasswordTempError(e.getMessage());
                            } else {
                                listener.onCinepolisIdException((CinepolisException) e);
                            }
                        }else {
                            listener.onCinepolisIdException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Ends only the request currently held, which is the profile request once that has started.
     */
    public void stop() {
        if (subscription != null)
            subscription.unsubscribe();
    }
}
