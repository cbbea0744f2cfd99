/*
 * Reads and saves the personal data of a user through the PersonalDataEntity and looks up postal
 * code data for the form, delivering results on the Android main thread to an
 * onPersonalDataListener. Reading and saving share onSendInfoError, while lookup failures go to
 * onVinculaciónCPError. Every failure is mapped first: an IOException becomes a
 * CinepolisNetworkException with the network_error_2 text, a CinepolisException passes through,
 * and any other throwable is wrapped with the unknown_error text. All three requests write the
 * same subscription field, so stop() covers only the one started last.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.personaldata;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.PersonalData.PersonalDataEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.personaldata.PersonalDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reads and updates the personal data of the signed-in user.
 */
public class PersonalDataInteractor {

    /**
     * Supplies the rx streams for reading, saving and the postal code lookup.
     */
    private final PersonalDataEntity personalDataEntity;
    /**
     * May be null; a result or error arriving while it is unset is dropped.
     */
    private onPersonalDataListener listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public PersonalDataInteractor(PersonalDataEntity personalDataEntity) {
        this.personalDataEntity = personalDataEntity;
    }

    public void setListener(onPersonalDataListener listener) {
        this.listener = listener;
    }

    public void setPersonalData(String token, UserInfoResponse request) {
        // A UserInfoResponse is sent as the update body, so the object returned by getPersonalData
        // can be edited and passed back here.
        subscription = personalDataEntity.setPersonalData(token, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onStateSave(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // The IOException check runs first, so for example a
                        // SocketTimeoutException reports the network text.
                        if (throwable instanceof IOException) {
                            listener.onSendInfoError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onSendInfoError((CinepolisException) throwable);
                        } else {
                            listener.onSendInfoError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    public void searchCp(String cp, String email) {
        // The e-mail goes to the entity together with the code; neither is checked here.
        subscription = personalDataEntity.searchCp(cp, email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfoCP(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            // onVinculaciónCPError accepts a Throwable, but this method only ever
                            // passes the mapped Exception objects.
                            listener.onVinculaciónCPError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onVinculaciónCPError((CinepolisException) throwable);
                        } else {
                            listener.onVinculaciónCPError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    public void getPersonalData(String token, int numeroTarjetaEstatus) {
        // numeroTarjetaEstatus is forwarded unchanged to the entity.
        subscription = personalDataEntity.getPersonalData(token, numeroTarjetaEstatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onInfo(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Read failures share onSendInfoError with save failures, so the listener
                        // cannot tell from this callback alone which request failed.
                        if (throwable instanceof IOException) {
                            listener.onSendInfoError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onSendInfoError((CinepolisException) throwable);
                        } else {
                            listener.onSendInfoError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Stops the last started request from calling the listener; it is a no-op before the first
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
    public interface onPersonalDataListener {
        void onInfo(UserInfoResponse response);

        void onStateSave(PersonalDataResponse response);

        void onSendInfoError(Exception error);

        void onInfoCP(SearchCpResponse response);

        /**
         * The parameter type is Throwable, wider than the Exception used by the other error
         * callbacks, so implementations must accept it as declared.
         */
        void onVinculaciónCPError(Throwable error);
    }
}
