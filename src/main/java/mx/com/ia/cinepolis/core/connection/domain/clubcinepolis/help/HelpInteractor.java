/*
 * Sends an account deletion request through HelpEntity and delivers the HelpResponse, or a mapped
 * CinepolisException, to one listener on the Android main thread. The single subscription field
 * lets stop cancel the latest request.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.help;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Help.HelpEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.help.HelpRequest;
import mx.com.ia.cinepolis.core.models.api.responses.help.HelpResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HelpInteractor {

    private HelpEntity helpEntity;
    private onHelpListener listener;
    private Subscription subscription;

    public HelpInteractor(HelpEntity helpEntity) {
        this.helpEntity = helpEntity;
    }

    public void setListener(onHelpListener listener) {
        this.listener = listener;
    }

    public void deleteAccount(HelpRequest request) {

        // The listener is read when the response arrives, so it must be set by then or the outcome
        // is dropped.
        subscription = helpEntity.deleteAccount(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(helpResponse -> {
                    if (listener != null) {
                        listener.onInfo(helpResponse);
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
                            // The fallback message here is the fixed text "Unknown exception", not
                            // the unknown_error string resource used by the other interactors.
                            listener.onSendInfoError(new CinepolisException("Unknown exception", throwable));
                        }


                    }
                });
    }

    /**
     * Cancels only the latest deleteAccount subscription, and does nothing before the first call.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface onHelpListener {
        void onInfo(HelpResponse info);

        void onSendInfoError(Exception exception);
    }
}
