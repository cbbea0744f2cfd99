/*
 * Drives the first two sign-up calls through the ClubCinepolisRegisterEntity: validateEmail asks
 * for a one-time code for an address, and validateOtp checks the code the user typed for that
 * address. Nothing here checks that validateEmail ran first; a caller must keep that order itself.
 * Each success goes to its own callback on the Android main thread. Both requests share one error
 * callback and one subscription field. Failures are mapped so that an IOException becomes a
 * CinepolisNetworkException with the network_error_2 text, a CinepolisException passes through,
 * and anything else is wrapped with the unknown_error text.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidateOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * First steps of the sign up: the e-mail gets a one time code, and the code is checked.
 */
public class ClubCinepolisRegisterInteractor {

    /**
     * Supplies the rx streams for both sign-up calls.
     */
    private final ClubCinepolisRegisterEntity clubCinepolisRegisterEntity;
    /**
     * May be null, and is checked only when a result arrives, so results for a screen that cleared
     * it are dropped.
     */
    private OnRegisterListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public ClubCinepolisRegisterInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        this.clubCinepolisRegisterEntity = clubCinepolisRegisterEntity;
    }

    public void setListener(OnRegisterListener listener) {
        this.listener = listener;
    }

    public void validateEmail(String email) {
        // The e-mail is passed unchanged; any format check belongs to the caller or the entity.
        subscription = clubCinepolisRegisterEntity.validateEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onValidateEmail(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // For example, a SocketTimeoutException matches this first test and is
                        // reported with the network text.
                        if (throwable instanceof IOException) {
                            listener.onRegisterError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onRegisterError((CinepolisException) throwable);
                        } else {
                            listener.onRegisterError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    public void validateOtp(String email, String otp) {
        // The e-mail given here should be the one used in validateEmail, since the code was sent
        // to it; this method does not compare them.
        subscription = clubCinepolisRegisterEntity.validateOtp(email, otp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onValidateOtp(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Errors of this request reach the same onRegisterError as validateEmail,
                        // so the listener tells them apart only by which request it started last.
                        if (throwable instanceof IOException) {
                            listener.onRegisterError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onRegisterError((CinepolisException) throwable);
                        } else {
                            listener.onRegisterError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Stops delivery from the last started request; an earlier pending request still reports.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnRegisterListener {
        void onValidateEmail(VinculacionPasswordlessResponse response);

        void onValidateOtp(ValidateOtpResponse response);

        void onRegisterError(Exception e);
    }
}
