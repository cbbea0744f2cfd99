/*
 * Checks a phone number for a user through the ClubCinepolisRegisterEntity in up to three calls,
 * and reports to one OnValidatePhoneListener on the Android main thread. validatePhone sends the
 * number with a token, validateOob sends the phone, card, token and ai values, and getUserProfile
 * downloads the profile. Nothing here enforces an order between them. Each success has its own
 * callback, but all three failures share onValidatePhoneError. Failures are mapped first: an
 * IOException becomes a CinepolisNetworkException with the network_error_2 text, a
 * CinepolisException passes through, and any other throwable is wrapped with the unknown_error
 * text. Every call overwrites the single stored subscription.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneOobResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Phone verification of a Cinepolis ID account (code sent by SMS, then the out of band check).
 */
public class ClubCinepolisValidatePhoneInteractor {

    /**
     * Supplies the rx streams for all three requests.
     */
    private final ClubCinepolisRegisterEntity clubCinepolisRegisterEntity;
    /**
     * May be null; each callback checks it when the result arrives and drops the result when it is
     * unset.
     */
    private OnValidatePhoneListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public ClubCinepolisValidatePhoneInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        this.clubCinepolisRegisterEntity = clubCinepolisRegisterEntity;
    }

    public void setListener(OnValidatePhoneListener listener) {
        this.listener = listener;
    }

    public void validatePhone(String phoneNumber, String token) {
        // Arguments are forwarded unchanged; the phone number format is not checked here.
        subscription = clubCinepolisRegisterEntity.validatePhone(phoneNumber, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onValidatePhone(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // An I/O failure such as a SocketTimeoutException matches this first
                        // branch and carries the network text.
                        if (throwable instanceof IOException) {
                            listener.onValidatePhoneError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onValidatePhoneError((CinepolisException) throwable);
                        } else {
                            listener.onValidatePhoneError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    public void validateOob(String telefono, String tarjeta, String token, String ai) {
        // The four values are passed to the entity in this order; swapping telefono and tarjeta
        // would not be caught here.
        subscription = clubCinepolisRegisterEntity.validateOob(telefono, tarjeta, token, ai)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onValidateOob(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // A failure here reaches the same onValidatePhoneError as validatePhone,
                        // so the listener must track which request it started.
                        if (throwable instanceof IOException) {
                            listener.onValidatePhoneError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onValidatePhoneError((CinepolisException) throwable);
                        } else {
                            listener.onValidatePhoneError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    public void getUserProfile(String token, int idCadena) {
        // Profile errors are also reported through onValidatePhoneError; this listener has no
        // separate profile error callback.
        subscription = clubCinepolisRegisterEntity.getUserProfile(token, idCadena)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onUserProfile(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onValidatePhoneError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onValidatePhoneError((CinepolisException) throwable);
                        } else {
                            listener.onValidatePhoneError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Cancels delivery from only the last started request; earlier pending ones may still call the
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
    public interface OnValidatePhoneListener {
        void onValidatePhone(ValidatePhoneResponse response);

        void onValidateOob(ValidatePhoneOobResponse response);

        void onUserProfile(UserInfoResponse response);

        void onValidatePhoneError(Exception e);
    }
}
