package mx.com.ia.cinepolis4.ui.help.view;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the help screen and its account deletion.
 */
public interface HelpView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    /**
     * The account was deleted; message is the server's confirmation.
     */
    void onAccountDeleted(String message);

    void onShowError(String message);
}
