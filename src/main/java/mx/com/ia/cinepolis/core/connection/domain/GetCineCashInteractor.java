/*
 * Requests CineCash transactions for a member key and validity flag, and passes the response or a
 * normalised error to one optional listener on the Android main thread. The listener is read when
 * the result arrives, so it may be set after call(); stop() cancels the request started last.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.CineCashEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCineCashInteractor {
    private Subscription subscription;
    private OnGetCineCashInteractor listener;
    private CineCashEntity cineCashEntity;

    public interface OnGetCineCashInteractor {
        void OnGetCineCashResponse(CineCashResponse cineCashResponse);
        void OnGetCineCashResponseException(Exception exception);
    }

    public GetCineCashInteractor(CineCashEntity cineCashEntity) {
        this.cineCashEntity = cineCashEntity;
    }


    /**
     * Each call overwrites the stored subscription. Errors map an IOException to a network
     * exception with the localized network_error_2 text, pass a CinepolisException through, and
     * wrap anything else as "Unknown exception".
     */
    public void call(String claveSocio, Boolean vigente) {
        subscription = cineCashEntity.getTransactions(claveSocio, vigente).observeOn(AndroidSchedulers.mainThread()).subscribe(balanceResponse -> {
                    if(listener != null){
                        listener.OnGetCineCashResponse(balanceResponse);
                    }
                },
                throwable -> {
                    if(listener != null){
                        if(throwable instanceof IOException){
                            listener.OnGetCineCashResponseException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                        } else if(throwable instanceof CinepolisException){
                            listener.OnGetCineCashResponseException((CinepolisException)throwable);
                        } else {
                            listener.OnGetCineCashResponseException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void setListener(OnGetCineCashInteractor listener) {
        this.listener = listener;
    }

    public void stop(){
        if(subscription != null)
            subscription.unsubscribe();
    }

}
