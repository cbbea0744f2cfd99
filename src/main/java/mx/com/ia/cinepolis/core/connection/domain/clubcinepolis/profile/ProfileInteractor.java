/*
 * Fetches profile data, Google Wallet data and Club Cinepolis token validation through
 * ProfileEntity, and delivers each result on the Android main thread. All three requests report to
 * one onProfileListener, each to its own success callback, but they share onSendInfoError for
 * failures. Errors are mapped the same way everywhere: IOException becomes
 * CinepolisNetworkException, CinepolisException passes through, and anything else is wrapped with
 * the unknown_error text. One subscription field holds the latest request for stop.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.profile;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Profile.ProfileEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WalletTCCResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileInteractor {

    private ProfileEntity profileEntity;
    /**
     * Read at callback time, so setting it to null before a response arrives drops that response.
     */
    private onProfileListener listener;
    /**
     * Overwritten by each request method, so stop cancels only the most recently started request.
     */
    private Subscription subscription;

    public ProfileInteractor(ProfileEntity profileEntity) {
        this.profileEntity = profileEntity;
    }

    public void setListener(onProfileListener listener) {
        this.listener = listener;
    }

    /**
     * The user id and chain id go to the entity unchanged, and success calls onInfo with the
     * UserInfoResponse.
     */
    public void getPersonalData(String idUser, int idCadena) {

        subscription = profileEntity.getPersonalData(idUser, idCadena)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoResponse -> {
                    if (listener != null) {
                        listener.onInfo(userInfoResponse);
                    }
                }, throwable -> {
                    if (listener != null) {

                        if (throwable instanceof IOException) {
                            // Network failures keep the IOException as cause, so the detail stays
                            // available behind the generic network_error_2 message.
                            listener.onSendInfoError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onSendInfoError((CinepolisException) throwable);
                        } else {
                            listener.onSendInfoError(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.unknown_error), throwable
                            ));
                        }


                    }
                });
    }

    /**
     * Success goes to onWalletInfo, but failures use the same onSendInfoError as getPersonalData,
     * so concurrent calls cannot be told apart by their error.
     */
    public void getGoogleWallet(String idUser, int idCadena) {
        subscription = profileEntity.getGoogleWallet(idUser, idCadena)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onWalletInfo(response);
                    }
                }, throwable -> {
                    if (listener != null) {

                        if (throwable instanceof IOException) {
                            listener.onSendInfoError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onSendInfoError((CinepolisException) throwable);
                        } else {
                            listener.onSendInfoError(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.unknown_error), throwable
                            ));
                        }


                    }
                });

    }

    /**
     * Same request type as the ClubCinepolosInteractor method of this name, but served by
     * ProfileEntity, with the result going to onValidaToken of this listener.
     */
    public void validaTokenClubCinepolis(TokenValidateRequest request) {

        subscription = profileEntity.validaTokenClubCinepolis(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (listener != null) {
                        listener.onValidaToken(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onSendInfoError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onSendInfoError((CinepolisException) throwable);
                        } else {
                            listener.onSendInfoError(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.unknown_error), throwable
                            ));
                        }
                    }
                });

    }

    /**
     * Does nothing before any request has been made; after it runs, no callback of the latest
     * request fires.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * onSendInfoError is the single failure path for all three request methods.
     */
    public interface onProfileListener {

        void onInfo(UserInfoResponse info);

        void onSendInfoError(Exception exception);

        void onWalletInfo(WalletTCCResponse walletTCCResponse);

        void onValidaToken(LoyaltyDetailsResponse loyaltyDetailsResponse);
    }
}
