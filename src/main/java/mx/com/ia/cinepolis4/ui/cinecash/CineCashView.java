/*
 * Callbacks a screen implements so CineCashPresenter can toggle its loading state and hand over
 * either the CineCash response or a ready-to-show error message.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Results of the CineCash balance request.
 */
public interface CineCashView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void onCineCash(CineCashResponse cineCashResponse);

    void onCineCashError(String message);
}
