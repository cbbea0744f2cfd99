package mx.com.ia.cinepolis4.ui.personaldata.view;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.personaldata.PersonalDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the personal data screen: load, postal code lookup and save.
 */
public interface PersonalDataView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void onShowPersonalData(UserInfoResponse response);

    void onStateSave(PersonalDataResponse response);

    /**
     * The session token was refused (HTTP 401); the user has to sign in again.
     */
    void onRefreshTokenError();

    void onShowError(String message);

    void onInfoCP(SearchCpResponse response);

    void onShowErrorCP(String message);
}
