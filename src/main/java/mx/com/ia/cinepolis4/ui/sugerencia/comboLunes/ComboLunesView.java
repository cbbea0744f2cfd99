package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the Monday combo suggestion. The combo image is shown once the product database
 * and the food routes are both available.
 */
public interface ComboLunesView extends BaseMvpView {

    void showLoadingComboLunes();

    void hideLoading();

    void showImageComboLunes();

    void showErrorComboLunes(String message);
}
