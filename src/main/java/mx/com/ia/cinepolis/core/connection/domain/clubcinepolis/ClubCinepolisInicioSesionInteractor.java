/*
 * Runs the sign-in and the profile download through the ClubCinepolisRegisterEntity and reports
 * both to one OnInicioSesionListener. Each request observes on the Android main thread and passes
 * a success straight to its own callback. Any failure goes to the shared onInicioSesionError after
 * being mapped: an IOException becomes a CinepolisNetworkException with the network_error_2 text,
 * a CinepolisException passes as is, and any other throwable is wrapped with the unknown_error
 * text. Both requests write the same subscription field.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ClubCinepolisLoginRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ClubCinepolisLoginResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Signs in with Cinepolis ID and downloads the profile of the signed-in user; results arrive on the main thread.
 */
public class ClubCinepolisInicioSesionInteractor {

    /**
     * Supplies the rx streams for both requests; results are not cached here.
     */
    private final ClubCinepolisRegisterEntity clubCinepolisRegisterEntity;
    /**
     * May be null, in which case results and errors are dropped at delivery time.
     */
    private OnInicioSesionListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public ClubCinepolisInicioSesionInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        this.clubCinepolisRegisterEntity = clubCinepolisRegisterEntity;
    }

    public void setListener(OnInicioSesionListener listener) {
        this.listener = listener;
    }

    public void login(ClubCinepolisLoginRequest request) {
        // Only one callback of this request reaches the listener: onLogin on success, or
        // onInicioSesionError on failure.
        subscription = clubCinepolisRegisterEntity.login(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onLogin(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // The IOException test runs first, so a SocketTimeoutException reports the
                        // network text and never reaches the later branches.
                        if (throwable instanceof IOException) {
                            listener.onInicioSesionError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onInicioSesionError((CinepolisException) throwable);
                        } else {
                            // Unexpected throwables, such as a parsing failure, keep the original
                            // as the cause under the generic unknown_error message.
                            listener.onInicioSesionError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    public void getUserProfile(String token, int idCadena) {
        // Errors here go to the same onInicioSesionError as login, so a screen that starts both
        // requests cannot tell from that callback which one failed.
        subscription = clubCinepolisRegisterEntity.getUserProfile(token, idCadena)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onUserProfile(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onInicioSesionError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onInicioSesionError((CinepolisException) throwable);
                        } else {
                            listener.onInicioSesionError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Unsubscribing the stored handle means a response that arrives later no longer calls the
     * listener. Calling stop() before any request does nothing.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnInicioSesionListener {
        void onLogin(ClubCinepolisLoginResponse response);

        void onUserProfile(UserInfoResponse response);

        void onInicioSesionError(Exception e);
    }
}
