/*
 * Drives the personal-data step of sign-up: registerUserData shows the loader and asks the
 * interactor to create the account, and getInfoCP looks up a postal code. The interactor replies
 * through the four on... callbacks; the sign-up pair closes the loader, while the postal code pair
 * never touches it. Every view call waits for a non-null getMvpView.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterUserDataInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.clubcinepolis.UserDataModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisRegisterUserDataView;

/**
 * Registration step with the member's personal data: checks the postal code and creates the
 * account.
 */
public class ClubCinepolisRegisterUserDataPresenter extends SimpleDroidMVPPresenter<ClubCinepolisRegisterUserDataView, ClubCinepolisModel>
        implements ClubCinepolisRegisterUserDataInteractor.OnRegisterUserDataListener {

    private final ClubCinepolisRegisterUserDataInteractor interactor;

    @Inject
    public ClubCinepolisRegisterUserDataPresenter(ClubCinepolisRegisterUserDataInteractor interactor) {
        this.interactor = interactor;
        // Set at construction so the first request already has a listener to answer to.
        this.interactor.setListener(this);
    }

    public void registerUserData(UserDataModel userDataModel) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        interactor.signUp(userDataModel);
    }

    /**
     * Runs without a loader; the answer only marks the postal code field.
     */
    public void getInfoCP(String cp) {
        interactor.searchCp(cp);
    }

    /**
     * A pending account waits for the member to confirm it; any other answer goes on to the
     * profile step with the new token.
     */
    @Override
    public void onSignUp(SignUpResponse response) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoader();
        if (response.isPendingUser()) {
            getMvpView().showPendingUserError(response);
        } else {
            getMvpView().navigateToProfileScreen(response.getToken());
        }
    }

    @Override
    public void onSignUpError(Exception e) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoader();
        // Wraps the readable message in a CinepolisException that keeps the original as its cause,
        // since this view's showError takes an exception rather than a string.
        getMvpView().showError(new CinepolisException(ResponseUtils.getErrorMessage(getMvpView().getContext(), e), e));
    }

    @Override
    public void onInfoCP(SearchCpResponse response) {
        if (getMvpView() != null) {
            getMvpView().onInfoCP(response);
        }
    }

    @Override
    public void onInfoCPError(Exception e) {
        if (getMvpView() != null) {
            // Passes the raw exception message without going through ResponseUtils, so whatever
            // text the exception carries is what the field shows; getMessage may also return null.
            getMvpView().onErrorCP(e.getMessage());
        }
    }
}
