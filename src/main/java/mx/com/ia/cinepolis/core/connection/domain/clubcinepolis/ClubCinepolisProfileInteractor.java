/*
 * Fetches the profile of a user through the ClubCinepolisRegisterEntity for a given token and
 * idCadena and reports it to an OnUserProfileListener on the Android main thread. A failure is
 * mapped before delivery: an IOException becomes a CinepolisNetworkException with the
 * network_error_2 text, a CinepolisException passes through, and any other throwable is wrapped in
 * a CinepolisException with the unknown_error text and kept as its cause.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Downloads the profile of the signed-in Cinepolis ID user.
 */
public class ClubCinepolisProfileInteractor {

    /**
     * Supplies the rx stream for the profile request.
     */
    private final ClubCinepolisRegisterEntity clubCinepolisRegisterEntity;
    /**
     * May be null; a result or error that arrives while it is unset is dropped.
     */
    private OnUserProfileListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public ClubCinepolisProfileInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        this.clubCinepolisRegisterEntity = clubCinepolisRegisterEntity;
    }

    public void setListener(OnUserProfileListener listener) {
        this.listener = listener;
    }

    public void getUserProfile(String token, int idCadena) {
        // The token and idCadena are passed to the entity unchanged; this class does not check
        // them.
        subscription = clubCinepolisRegisterEntity.getUserProfile(token, idCadena)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onUserProfile(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // I/O failures are checked first, so for example a SocketTimeoutException
                        // is reported as a CinepolisNetworkException.
                        if (throwable instanceof IOException) {
                            listener.onUserProfileError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onUserProfileError((CinepolisException) throwable);
                        } else {
                            listener.onUserProfileError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Stops the pending profile request from calling the listener; it is a no-op before the first
     * request.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnUserProfileListener {
        void onUserProfile(UserInfoResponse response);

        void onUserProfileError(Exception e);
    }
}
