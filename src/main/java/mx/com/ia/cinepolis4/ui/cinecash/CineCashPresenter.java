/*
 * Requests a member's CineCash balance through the injected interactor and routes the answer to
 * the attached view. getCineCash shows the loading state and starts the call. The interactor then
 * calls back OnGetCineCashResponse or OnGetCineCashResponseException, and each hides loading
 * before passing on the response or a message. Every view call sits behind a null check, so a
 * callback that arrives while no view is attached is dropped.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;
import mx.com.ia.cinepolis4.R;

/**
 * Reads the CineCash balance and movements of a member. The last answer is the presentation
 * model.
 */
public class CineCashPresenter extends SimpleDroidMVPPresenter<CineCashView, CineCashResponse>
        implements GetCineCashInteractor.OnGetCineCashInteractor {

    private final GetCineCashInteractor cineCashInteractor;

    @Inject
    public CineCashPresenter(GetCineCashInteractor cineCashInteractor) {
        this.cineCashInteractor = cineCashInteractor;
        // Registering in the constructor makes this presenter the listener for every call made
        // through this interactor instance.
        this.cineCashInteractor.setListener(this);
    }

    @Override
    public void detachView() {
        // The interactor is stopped before the view reference is released, so its work ends
        // together with the screen.
        cineCashInteractor.stop();
        super.detachView();
    }

    /**
     * withTransactions asks for the list of movements along with the balance.
     */
    public void getCineCash(String memberCard, boolean withTransactions) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        cineCashInteractor.call(memberCard, withTransactions);
    }

    @Override
    public void OnGetCineCashResponse(CineCashResponse cineCashResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onCineCash(cineCashResponse);
        }
    }

    @Override
    public void OnGetCineCashResponseException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Connection failures share one localized network message, whether they come as
            // CinepolisNetworkException or as UnknownHostException. HTTP errors pass on their own
            // message as is, and anything else gets the generic unknown-error text.
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().onCineCashError(getMvpView().getContext().getString(R.string.network_error));
            } else if (exception instanceof CinepolisHttpException) {
                getMvpView().onCineCashError(exception.getMessage());
            } else {
                getMvpView().onCineCashError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }
}
