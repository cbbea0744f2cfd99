package mx.com.ia.cinepolis4.ui.cinepolisid;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the Cinepolis ID login.
 */
public interface CinepolisIdView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    /**
     * The token and the profile are stored.
     */
    void onLoginSuccess();

    void showError(String message);

    /**
     * The account has a temporary password that must be changed before signing in.
     */
    void onPasswordTempError(String message);
}
