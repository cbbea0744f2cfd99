package mx.com.ia.cinepolis4.ui.home;

import com.ia.alimentoscinepolis.utils.PinPointManager;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Presenter of the home screen: it reports the user's country and cinema to the analytics
 * profile, asks for the refund of a purchase cancelled after being paid, and closes the user's
 * session.
 */
public class HomePresenter extends SimpleDroidMVPPresenter<HomeView, HomeModel>
        implements RefoundKueskiInteractor.RefoundListener {

    private final CompraInteractor compraInteractor;
    private final RefoundKueskiInteractor refoundKueskiInteractor;

    @Inject
    public HomePresenter(CompraInteractor compraInteractor, RefoundKueskiInteractor refoundKueskiInteractor) {
        this.compraInteractor = compraInteractor;
        this.refoundKueskiInteractor = refoundKueskiInteractor;
        this.refoundKueskiInteractor.setRefoundListener(this);
    }

    /**
     * Sends the country and the cinema chosen to the user's analytics profile.
     */
    public void sendLocationAttributes() {
        PinPointManager pinPointManager = new PinPointManager(compraInteractor);
        pinPointManager.sendCountry();
        pinPointManager.sendCinema();
    }

    /**
     * Asks for the refund saved when a purchase was cancelled after its payment; does nothing when
     * there is none.
     */
    public void callServiceRefoundKueski() {
        if (refoundKueskiInteractor.existDataRefound()) {
            if (getMvpView() != null) {
                getMvpView().showLoading();
            }
            refoundKueskiInteractor.callServiceRefoundKueski();
        }
    }

    /**
     * Drops the signed-in user's data from the phone.
     */
    public void closeUserSession() {
        CinepolisApplication.getInstance().clearUserPreferences();
        CinepolisApplication.getInstance().getPrefs().clear("KEY_USER_DATA");
        CinepolisApplication.getInstance().getPrefs().clear("KEY_BANK_CARD");
    }

    @Override
    public void onKueskiRefund() {
        refoundKueskiInteractor.removeDataKueskiInteractor();
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onRefundDone();
        }
    }

    @Override
    public void onKueskiRefundError(Exception exception, int errorCode) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            String message = exception != null && exception.getMessage() != null
                    ? exception.getMessage()
                    : getMvpView().getContext().getString(R.string.unknown_error);
            getMvpView().onRefundError(message);
        }
    }

    public void stop() {
        refoundKueskiInteractor.stop();
    }
}
