package mx.com.ia.cinepolis4.ui.home;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Home screen as HomePresenter sees it: it hears about a refund of a cancelled purchase.
 */
public interface HomeView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    /**
     * The refund of a cancelled purchase was made.
     */
    void onRefundDone();

    void onRefundError(String message);
}
