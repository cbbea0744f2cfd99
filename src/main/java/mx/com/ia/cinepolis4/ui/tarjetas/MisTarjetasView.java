package mx.com.ia.cinepolis4.ui.tarjetas;

import java.util.List;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the saved cards screen.
 */
public interface MisTarjetasView extends BaseMvpView {

    void onGetTarjetas(List<Card> cards);

    void showProgressDialog();

    /**
     * Also refreshes the list, which puts back a row left swiped.
     */
    void dismissProgresDialog();

    void onShowMessage(String message);

    void onShowAlertSpreedly(String message);

    void onErrorReCachingCVV(String message);

    void onSuccessReCachingCVV(ReCachingResponse response);
}
