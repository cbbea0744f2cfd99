/*
 * Presenter for card linking. It forwards each request to a VinculacionInteractor and gets the
 * answers back through OnVinculacionListener, having registered itself as the interactor's
 * listener when built. Each public method shows the loader and starts one call. Each callback,
 * when a view is attached, hides the loader and passes the result or an error text to the matching
 * view method. Sign-up answers are split on the pending flag, and general errors on the server
 * code for an existing account; no other state is kept.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.presenter;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.vinculacion.VinculacionInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ValidateOtpRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.CompareDataRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SearchTccRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SignupRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.CompareDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.VinculacionModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.view.VinculacionView;

/**
 * Drives the card-linking flow. Every request shows the loader; every answer hides it and goes to
 * the view callback of its step.
 */
public class VinculacionPresenter extends SimpleDroidMVPPresenter<VinculacionView, VinculacionModel>
        implements VinculacionInteractor.OnVinculacionListener {

    /**
     * Server code for an email that already has an account.
     */
    private static final int USER_ALREADY_EXISTS = 16;

    /**
     * Injected; every request goes through it, and it reports back to this presenter.
     */
    private final VinculacionInteractor interactor;

    @Inject
    public VinculacionPresenter(VinculacionInteractor interactor) {
        this.interactor = interactor;
        // Done in the constructor, so every request made later already has this presenter as its
        // listener.
        this.interactor.setListener(this);
    }

    public void validateEmail(String email) {
        showLoading();
        interactor.validateEmail(email);
    }

    public void validateOtp(ValidateOtpRequest request) {
        showLoading();
        interactor.validateOtp(request);
    }

    public void validateTcc(SearchTccRequest request) {
        showLoading();
        interactor.validateTcc(request);
    }

    public void compareData(CompareDataRequest request) {
        showLoading();
        interactor.compareData(request);
    }

    public void signup(SignupRequest request) {
        showLoading();
        interactor.signup(request);
    }

    public void getInfoCP(String cp) {
        showLoading();
        interactor.searchCp(cp);
    }

    /**
     * The token and socialNetworkId are passed on unchanged; the answer arrives in onPersonalData.
     */
    public void getPersonalData(String accessToken, int socialNetworkId) {
        showLoading();
        interactor.getPersonalData(accessToken, socialNetworkId);
    }

    /**
     * Skipped when no view is attached. The request still starts, and its answer is dropped in the
     * same way if the view is still missing.
     */
    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    @Override
    public void onStatePasswordless(VinculacionPasswordlessResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onStatePasswordless(response);
        }
    }

    @Override
    public void onInfoOtp(VinculacionEmailOtpResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onInfoOtp(response);
        }
    }

    @Override
    public void onInfoTcc(VinculacionTccResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onInfoTcc(response);
        }
    }

    @Override
    public void onInfoCompare(CompareDataResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onInfoCompare(response);
        }
    }

    /**
     * A pending account waits for the member to confirm it from the welcome email.
     */
    @Override
    public void onInfoSignup(SignUpResponse response) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoading();
        // Exactly one of the two view methods is called for each answer: showPendingUserError when
        // isPendingUser is true, onInfoSignup otherwise.
        if (response.isPendingUser()) {
            getMvpView().showPendingUserError(response);
        } else {
            getMvpView().onInfoSignup(response);
        }
    }

    @Override
    public void onInfoCP(SearchCpResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onInfoCP(response);
        }
    }

    @Override
    public void onPersonalData(UserInfoResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onShowPersonalData(response);
        }
    }

    @Override
    public void onTccError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Card search errors go to their own view method, onShowTcc, as readable text rather
            // than through onShowError.
            getMvpView().onShowTcc(errorMessage(e));
        }
    }

    @Override
    public void onCompareError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // The exception is not read, so every comparison failure shows the same mismatch
            // screen.
            getMvpView().onInfoCompareErrorScreen();
        }
    }

    @Override
    public void onCPError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onShowErrorCP(errorMessage(e));
        }
    }

    @Override
    public void onVinculacionError(Exception e) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoading();
        // Only a CinepolisHttpException with response code 16 counts as an existing account, and
        // then the exception's own message is shown. Every other exception, including HTTP errors
        // with other codes, becomes readable text through errorMessage.
        if (e instanceof CinepolisHttpException
                && ((CinepolisHttpException) e).getResponseCode() == USER_ALREADY_EXISTS) {
            getMvpView().showExistingAccount(e.getMessage());
        } else {
            getMvpView().onShowError(errorMessage(e));
        }
    }

    /**
     * Only called after the view was checked for null, since the view's context is needed to build
     * the text.
     */
    private String errorMessage(Exception e) {
        return ResponseUtils.getErrorMessage(getMvpView().getContext(), e);
    }
}
