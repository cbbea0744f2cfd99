/*
 * Runs the phone check in three requests that share one interactor and one loader: validatePhone
 * asks for the SMS, validateOob sends back the typed code with the id of that SMS, and
 * getUserProfile loads the member. Each request shows the loader; each success callback hides it
 * and forwards the response object unchanged to its own view method. onValidatePhoneError hides it
 * after a failure and shows the message built by ResponseUtils.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisValidatePhoneInteractor;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneOobResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisValidatePhoneView;

/**
 * Sends an SMS code to a phone number and checks it (out of band). Used in registration and in
 * the second factor of the login.
 */
public class ClubCinepolisValidatePhonePresenter extends SimpleDroidMVPPresenter<ClubCinepolisValidatePhoneView, ClubCinepolisModel>
        implements ClubCinepolisValidatePhoneInteractor.OnValidatePhoneListener {

    private final ClubCinepolisValidatePhoneInteractor interactor;

    @Inject
    public ClubCinepolisValidatePhonePresenter(ClubCinepolisValidatePhoneInteractor interactor) {
        this.interactor = interactor;
        // Registering here makes replies for all three requests come back into this object.
        this.interactor.setListener(this);
    }

    public void validatePhone(String phoneNumber, String token) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        interactor.validatePhone(phoneNumber, token);
    }

    /**
     * Checks the code typed by the member. tarjeta is the code, ai the id of the SMS it answers.
     */
    public void validateOob(String telefono, String tarjeta, String token, String ai) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        // Arguments reach the interactor in the order they arrive; swapping tarjeta and ai would
        // send the SMS id as the code.
        interactor.validateOob(telefono, tarjeta, token, ai);
    }

    public void getUserProfile(String token, int idCadena) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        interactor.getUserProfile(token, idCadena);
    }

    @Override
    public void onValidatePhone(ValidatePhoneResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            // The whole response is handed to the PIN dialog, not just a field of it.
            getMvpView().showPinDialog(response);
        }
    }

    @Override
    public void onValidateOob(ValidatePhoneOobResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().onValidatedOob(response);
        }
    }

    @Override
    public void onUserProfile(UserInfoResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().onUserDataDownloaded(response);
        }
    }

    @Override
    public void onValidatePhoneError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            // Hides the loader whichever request failed, because each of the three request methods
            // opened it.
            getMvpView().showError(ResponseUtils.getErrorMessage(getMvpView().getContext(), e));
        }
    }
}
