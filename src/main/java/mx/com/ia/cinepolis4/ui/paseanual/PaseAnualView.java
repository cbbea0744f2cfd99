package mx.com.ia.cinepolis4.ui.paseanual;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Results of the annual pass check.
 */
public interface PaseAnualView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void onPaseAnualValido();

    void onPaseAnualError(String message);
}
