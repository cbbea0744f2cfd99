/*
 * Sends a password recovery request for an e-mail address through the ClubCinepolisRegisterEntity
 * and reports the answer to an OnRecuperarContrasenaListener on the Android main thread. The
 * address is passed as given, without validation here. Failures are mapped first: an IOException
 * becomes a CinepolisNetworkException with the network_error_2 text, a CinepolisException passes
 * through, and any other throwable is wrapped with the unknown_error text.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarContrasenaResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks for the password recovery e-mail of a Cinepolis ID account.
 */
public class ClubCinepolisRecuperarContrasenaInteractor {

    /**
     * Supplies the rx stream for the recovery request.
     */
    private final ClubCinepolisRegisterEntity clubCinepolisRegisterEntity;
    /**
     * May be null; results that arrive while it is unset are dropped without notice.
     */
    private OnRecuperarContrasenaListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public ClubCinepolisRecuperarContrasenaInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        this.clubCinepolisRegisterEntity = clubCinepolisRegisterEntity;
    }

    public void setListener(OnRecuperarContrasenaListener listener) {
        this.listener = listener;
    }

    public void recoverPassword(String email) {
        // Repeated calls each start a new request and overwrite the stored handle, so only the
        // newest can be cancelled.
        subscription = clubCinepolisRegisterEntity.recoverPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onRecoverPassword(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // The IOException branch comes before the CinepolisException branch, so an
                        // I/O failure always reports the network text.
                        if (throwable instanceof IOException) {
                            listener.onRecoverPasswordError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onRecoverPasswordError((CinepolisException) throwable);
                        } else {
                            listener.onRecoverPasswordError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * After this call the last recovery request no longer reaches the listener; it is a no-op when
     * nothing was started.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnRecuperarContrasenaListener {
        /**
         * Receives the entity's answer as is; its content is not inspected here.
         */
        void onRecoverPassword(RecuperarContrasenaResponse response);

        void onRecoverPasswordError(Exception e);
    }
}
