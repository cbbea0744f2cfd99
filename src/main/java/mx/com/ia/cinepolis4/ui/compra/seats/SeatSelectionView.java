package mx.com.ia.cinepolis4.ui.compra.seats;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * View side of the seat map step.
 */
public interface SeatSelectionView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);
}
