/*
 * Callbacks through which the tickets list receives its stored tickets or an error message, and
 * shows or hides loading.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import java.util.List;

import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the stored tickets list.
 */
public interface MisBoletosView extends BaseMvpView {

    void onGetBoletos(List<Transaction> boletos);

    void onGetBoletosError(String message);

    void showLoading();

    void hideLoading();
}
