/*
 * Fetches a member profile for a token and chain id: getUserProfile shows the loader and calls the
 * interactor, which answers through onUserProfile with the data for updateUI, or through
 * onUserProfileError with an exception that ResponseUtils turns into the shown message. Both
 * answers close the loader first, and all view calls are skipped while getMvpView is null.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisProfileInteractor;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisUserProfileView;

/**
 * Loads the new member's profile at the end of the registration.
 */
public class ClubCinepolisUserProfilePresenter extends SimpleDroidMVPPresenter<ClubCinepolisUserProfileView, ClubCinepolisModel>
        implements ClubCinepolisProfileInteractor.OnUserProfileListener {

    private final ClubCinepolisProfileInteractor interactor;

    @Inject
    public ClubCinepolisUserProfilePresenter(ClubCinepolisProfileInteractor interactor) {
        this.interactor = interactor;
        // Set at construction so the first getUserProfile call already has a listener to answer
        // to.
        this.interactor.setListener(this);
    }

    public void getUserProfile(String token, int idCadena) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        interactor.getUserProfile(token, idCadena);
    }

    @Override
    public void onUserProfile(UserInfoResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().updateUI(response);
        }
    }

    @Override
    public void onUserProfileError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().showError(ResponseUtils.getErrorMessage(getMvpView().getContext(), e));
        }
    }
}
