/*
 * Checks an annual pass in three steps: validaPaseAnual stores the number and PIN on the
 * presentation model, shows loading and hands both to GetTicketsInteractor. The interactor answers
 * through onPaseValido or onValidaPaseError, and each one hides loading before telling the view.
 * detachView stops both interactors. Each call to the view is skipped while no view is attached.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis4.R;

/**
 * Checks an annual pass (number and PIN) with the tickets service. The pass being checked is the
 * presentation model.
 */
public class PaseAnualPresenter extends SimpleDroidMVPPresenter<PaseAnualView, PaseAnual>
        implements GetTicketsInteractor.ValidaPaseAnualListener {

    private final GetTicketsInteractor getTicketsInteractor;
    private final ClubCinepolosInteractor clubCinepolosInteractor;

    @Inject
    public PaseAnualPresenter(GetTicketsInteractor getTicketsInteractor, ClubCinepolosInteractor clubCinepolosInteractor) {
        this.getTicketsInteractor = getTicketsInteractor;
        this.clubCinepolosInteractor = clubCinepolosInteractor;
        // The listener is registered once, in the constructor, so every answer from this
        // interactor reaches this presenter.
        this.getTicketsInteractor.setValidaPaseAnualListener(this);
    }

    @Override
    public void detachView() {
        // The interactors are stopped before the view is detached.
        getTicketsInteractor.stop();
        clubCinepolosInteractor.stop();
        super.detachView();
    }

    public void validaPaseAnual(String number, String pin) {
        // The model is filled before the request starts, so onPaseAnualValido can read the checked
        // pass from it.
        getPresentationModel().setNumber(number);
        getPresentationModel().setPin(pin);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        getTicketsInteractor.validaPaseAnual(number, pin);
    }

    @Override
    public void onPaseValido() {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPaseAnualValido();
        }
    }

    @Override
    public void onValidaPaseError(Exception error) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network failures (CinepolisNetworkException or UnknownHostException) show the
            // network_error string, and HTTP failures show the exception's own message. Anything
            // else shows unknown_error.
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().onPaseAnualError(getMvpView().getContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                // The server's text is shown as it comes, unlike the other two cases, which use
                // app strings.
                getMvpView().onPaseAnualError(error.getMessage());
            } else {
                getMvpView().onPaseAnualError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }
}
