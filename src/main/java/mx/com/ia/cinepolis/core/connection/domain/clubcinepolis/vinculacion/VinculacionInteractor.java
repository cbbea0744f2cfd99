/*
 * Runs the requests of a linking flow against VinculacionEntity and hands each outcome to the
 * single OnVinculacionListener that is set. Every request method follows the same path. It
 * subscribes to the entity's observable and moves delivery to the Android main thread. Then it
 * calls either one success callback or, after turning the failure into an exception, one error
 * callback. The listener and the last stored Subscription are the shared state. An outcome that
 * arrives while no listener is set is dropped, so setListener should come before the first
 * request.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.vinculacion;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Vinculacion.VinculacionEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ValidateOtpRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.CompareDataRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SearchTccRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SignupRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.CompareDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Steps of linking a loyalty card to a Cinepolis ID account; each step reports to its own callback.
 */
public class VinculacionInteractor {

    /**
     * Source of every observable this class subscribes to. It is fixed at construction, so all
     * requests of one instance go through the same entity.
     */
    private final VinculacionEntity vinculacionEntity;
    /**
     * Read inside each callback when the outcome arrives, not when the request starts. A listener
     * that is set or replaced while a request is pending therefore still receives that request's
     * result.
     */
    private OnVinculacionListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public VinculacionInteractor(VinculacionEntity vinculacionEntity) {
        this.vinculacionEntity = vinculacionEntity;
    }

    /**
     * Passing null detaches the listener. Pending requests still finish, but their results and
     * errors are ignored.
     */
    public void setListener(OnVinculacionListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the entity about the given email and hands the reply to onStatePasswordless. Any
     * failure goes to the general onVinculacionError, not to a step-specific error callback.
     */
    public void validateEmail(String email) {
        // observeOn moves only the delivery of the reply and the error to the main thread, so the
        // listener may touch views. The thread the request itself runs on is decided by the
        // entity's observable.
        subscription = vinculacionEntity.validateEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onStatePasswordless(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // The order of checks matters. An IOException, such as a socket timeout,
                        // becomes a CinepolisNetworkException with the network_error_2 text and
                        // the original as cause. A CinepolisException is passed on unchanged.
                        // Anything else, for example a RuntimeException, is wrapped with the
                        // unknown_error text.
                        if (throwable instanceof IOException) {
                            listener.onVinculacionError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            // The same object is handed over, so a CinepolisHttpException keeps
                            // its response code and HTTP status for the listener.
                            listener.onVinculacionError((CinepolisException) throwable);
                        } else {
                            listener.onVinculacionError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Sends the OTP check and answers onInfoOtp. Errors use the same three-way mapping and go to
     * onVinculacionError.
     */
    public void validateOtp(ValidateOtpRequest request) {
        subscription = vinculacionEntity.validateOtp(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfoOtp(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onVinculacionError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onVinculacionError((CinepolisException) throwable);
                        } else {
                            listener.onVinculacionError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Unlike the email, OTP, signup and personal data steps, this step reports its failures to
     * onTccError. That lets the listener tell a failed TCC lookup from a general failure.
     */
    public void validateTcc(SearchTccRequest request) {
        subscription = vinculacionEntity.validateTcc(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfoTcc(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onTccError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onTccError((CinepolisException) throwable);
                        } else {
                            listener.onTccError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * The comparison reply goes to onInfoCompare and its failures to onCompareError rather than
     * onVinculacionError.
     */
    public void compareData(CompareDataRequest request) {
        subscription = vinculacionEntity.compareData(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfoCompare(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onCompareError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onCompareError((CinepolisException) throwable);
                        } else {
                            listener.onCompareError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Signup failures go to the general onVinculacionError, the same callback validateEmail and
     * validateOtp use.
     */
    public void signup(SignupRequest request) {
        subscription = vinculacionEntity.signup(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfoSignup(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onVinculacionError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onVinculacionError((CinepolisException) throwable);
                        } else {
                            listener.onVinculacionError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * The cp text is passed on as given, with no check for null or empty. The outcome is reported
     * to onInfoCP or, on failure, to onCPError.
     */
    public void searchCp(String cp) {
        subscription = vinculacionEntity.searchCp(cp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfoCP(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onCPError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onCPError((CinepolisException) throwable);
                        } else {
                            listener.onCPError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Both arguments are handed straight to the entity. The reply reaches onPersonalData and
     * failures reach onVinculacionError.
     */
    public void getPersonalData(String accessToken, int socialNetworkId) {
        subscription = vinculacionEntity.getPersonalData(accessToken, socialNetworkId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPersonalData(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onVinculacionError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onVinculacionError((CinepolisException) throwable);
                        } else {
                            listener.onVinculacionError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Does nothing when no request was ever made. Otherwise it unsubscribes, after which neither
     * callback of that request runs. The listener stays set.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnVinculacionListener {
        /**
         * Called with the reply of validateEmail.
         */
        void onStatePasswordless(VinculacionPasswordlessResponse response);

        void onInfoOtp(VinculacionEmailOtpResponse response);

        void onInfoTcc(VinculacionTccResponse response);

        void onInfoCompare(CompareDataResponse response);

        void onInfoSignup(SignUpResponse response);

        void onInfoCP(SearchCpResponse response);

        void onPersonalData(UserInfoResponse response);

        /**
         * Receives failures of validateTcc only.
         */
        void onTccError(Exception e);

        /**
         * Receives failures of compareData only.
         */
        void onCompareError(Exception e);

        /**
         * Receives failures of searchCp only.
         */
        void onCPError(Exception e);

        /**
         * Receives failures of validateEmail, validateOtp, signup and getPersonalData.
         */
        void onVinculacionError(Exception e);
    }
}
