/*
 * Sends the request that deletes the signed-in member's account and reports the outcome to the
 * help screen. The constructor makes this presenter the interactor's listener, so deleteAccount
 * starts the request and the answer comes back through onInfo on success or onSendInfoError on
 * failure. Each of those hides the loading indicator that deleteAccount showed. Every view call is
 * guarded by a null check, so a result that arrives while no view is attached is dropped.
 */
package mx.com.ia.cinepolis4.ui.help.presenter;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.help.HelpInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.help.HelpRequest;
import mx.com.ia.cinepolis.core.models.api.responses.help.HelpResponse;
import mx.com.ia.cinepolis4.ui.help.HelpModel;
import mx.com.ia.cinepolis4.ui.help.view.HelpView;

/**
 * Help screen: deletes the signed-in member's account on request.
 */
public class HelpPresenter extends SimpleDroidMVPPresenter<HelpView, HelpModel>
        implements HelpInteractor.onHelpListener {

    private final HelpInteractor helpInteractor;

    @Inject
    public HelpPresenter(HelpInteractor helpInteractor) {
        this.helpInteractor = helpInteractor;
        // Registered once, here, because the results of deleteAccount reach the screen only
        // through this listener.
        this.helpInteractor.setListener(this);
    }

    public void deleteAccount(String token) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        HelpRequest request = new HelpRequest();
        request.setToken(token);
        helpInteractor.deleteAccount(request);
    }

    @Override
    public void onInfo(HelpResponse info) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onAccountDeleted(info.getMessage());
        }
    }

    @Override
    public void onSendInfoError(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // The view's context turns the exception into user-facing text, which is one reason
            // the view must be checked for null first.
            getMvpView().onShowError(ResponseUtils.getErrorMessage(getMvpView().getContext(), exception));
        }
    }
}
