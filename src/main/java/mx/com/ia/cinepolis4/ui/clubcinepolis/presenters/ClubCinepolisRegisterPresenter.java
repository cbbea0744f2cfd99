package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidateOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisRegisterView;

/**
 * First registration step: starts a passwordless check of the email, which mails it a one-time
 * code, and then checks that code.
 */
public class ClubCinepolisRegisterPresenter extends SimpleDroidMVPPresenter<ClubCinepolisRegisterView, ClubCinepolisModel>
        implements ClubCinepolisRegisterInteractor.OnRegisterListener {

    /**
     * Status of a passwordless answer whose code was mailed.
     */
    private static final int CODE_SENT = 18;
    /**
     * Server code for an email that already has an account.
     */
    private static final int USER_ALREADY_EXISTS = 16;

    private final ClubCinepolisRegisterInteractor interactor;

    @Inject
    public ClubCinepolisRegisterPresenter(ClubCinepolisRegisterInteractor interactor) {
        this.interactor = interactor;
        this.interactor.setListener(this);
    }

    public void validateEmail(String email) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        interactor.validateEmail(email);
    }

    public void validateOtp(String email, String otp) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        interactor.validateOtp(email, otp);
    }

    /**
     * A mailed code opens the code dialog. An email that belongs to a social network account is
     * sent to that network's sign-up; any other answer shows its message.
     */
    @Override
    public void onValidateEmail(VinculacionPasswordlessResponse response) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoader();
        if (response.getStatusCode() == CODE_SENT) {
            getMvpView().showPinDialog();
        } else if (response.getConnection() != null && !response.getConnection().isEmpty()) {
            getMvpView().showSocialMediaRegister(response.getConnection());
        } else {
            getMvpView().showError(response.getMessage());
        }
    }

    @Override
    public void onValidateOtp(ValidateOtpResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().showUserDataForm(response);
        }
    }

    @Override
    public void onRegisterError(Exception e) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoader();
        if (e instanceof CinepolisHttpException
                && ((CinepolisHttpException) e).getResponseCode() == USER_ALREADY_EXISTS) {
            getMvpView().showExistingAccount(e.getMessage());
        } else {
            getMvpView().showError(ResponseUtils.getErrorMessage(getMvpView().getContext(), e));
        }
    }
}
