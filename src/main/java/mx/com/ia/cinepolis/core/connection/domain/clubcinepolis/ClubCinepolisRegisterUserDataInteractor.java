/*
 * Sends the completed sign-up form through the ClubCinepolisRegisterEntity and looks up postal
 * code data to fill the form. Both requests deliver on the Android main thread, each with its own
 * success and error callbacks, so a failed lookup is never reported as a failed sign-up. Failures
 * are mapped in the same way for both: an IOException becomes a CinepolisNetworkException with the
 * network_error_2 text, a CinepolisException passes through, and any other throwable is wrapped
 * with the unknown_error text.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.clubcinepolis.UserDataModel;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Last step of the sign up: sends the user data, and looks up a postal code for the form.
 */
public class ClubCinepolisRegisterUserDataInteractor {

    /**
     * Supplies the rx streams for sign-up and the postal code lookup.
     */
    private final ClubCinepolisRegisterEntity clubCinepolisRegisterEntity;
    /**
     * May be null; a result arriving while it is unset is silently dropped.
     */
    private OnRegisterUserDataListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public ClubCinepolisRegisterUserDataInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        this.clubCinepolisRegisterEntity = clubCinepolisRegisterEntity;
    }

    public void setListener(OnRegisterUserDataListener listener) {
        this.listener = listener;
    }

    public void signUp(UserDataModel userDataModel) {
        // The UserDataModel is forwarded as it is; this class does not validate its fields.
        subscription = clubCinepolisRegisterEntity.signUp(userDataModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onSignUp(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // The I/O test is first, so a SocketTimeoutException reports the network
                        // text through onSignUpError.
                        if (throwable instanceof IOException) {
                            listener.onSignUpError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onSignUpError((CinepolisException) throwable);
                        } else {
                            listener.onSignUpError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    public void searchCp(String cp) {
        // Starting a lookup while sign-up is pending overwrites the stored handle, so stop() then
        // cancels only the lookup.
        subscription = clubCinepolisRegisterEntity.searchCp(cp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfoCP(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Lookup failures use onInfoCPError, keeping them apart from sign-up
                        // errors.
                        if (throwable instanceof IOException) {
                            listener.onInfoCPError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onInfoCPError((CinepolisException) throwable);
                        } else {
                            listener.onInfoCPError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * It is a no-op before any request; otherwise the last started request stops reaching the
     * listener.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnRegisterUserDataListener {
        void onSignUp(SignUpResponse response);

        void onSignUpError(Exception e);

        void onInfoCP(SearchCpResponse response);

        void onInfoCPError(Exception e);
    }
}
