/*
 * Fetches the user's ticket purchases through GetMisBoletosInteractor and hands them to the view
 * in reverse of the order the interactor returns them. The constructor registers the presenter as
 * the interactor's listener, so getMisBoletos starts a call whose result comes back to
 * onGetMisBoletos or onGetMisBoletosException. Errors become a message string for the view, and
 * borrarBoletos deletes a stored transaction through RealmHelper.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetMisBoletosInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Presentador para las compras de boletos
 */
public class MisBoletosPresenter extends SimpleDroidMVPPresenter<MisBoletosView, MisBoletosModel>
        implements GetMisBoletosInteractor.OnGetMisBoletos {

    private GetMisBoletosInteractor getMisBoletosInteractor;
    private RealmHelper realmHelper;
    /**
     * Inyectar controlador de obtener Mis boletos
     *
     * @param mGetMisBoletosInteractor controlador de obtener mis boletos
     */
    @Inject
    public MisBoletosPresenter(GetMisBoletosInteractor mGetMisBoletosInteractor) {
        this.getMisBoletosInteractor = mGetMisBoletosInteractor;
        // Registering here means every result of this interactor is delivered back to this
        // presenter's callbacks.
        getMisBoletosInteractor.setListener(this);
        // RealmHelper is taken from the application instance and is used only by borrarBoletos.
        realmHelper = CinepolisApplication.getInstance().getInstanceRealmHelper();
    }

    /**
     * Obtener los boletos desde el controlador
     */
    public void getMisBoletos() {
        // With no view attached nothing happens: no loading indicator and no interactor call.
        if (getMvpView() != null) {
            getMvpView().showLoading();

            getMisBoletosInteractor.call(getMvpView().getContext());
        }
    }

    /**
     * Método para obtener los boletos desde el presentador
     *
     * @param tickets listado de boletos de la compra
     */
    @Override
    public void onGetMisBoletos(ArrayList<Transaction> tickets) {
        if (getMvpView() != null) {

            // Reverses the received list in place before passing it on, e.g. [A, B, C] reaches the
            // view as [C, B, A].
            Collections.reverse(tickets);

            getMvpView().onGetBoletos(tickets);
            // Loading is hidden only after the list is delivered.
            getMvpView().hideLoading();
        }
    }

    /**
     * Manejo de errores
     *
     * @param exception con de error
     */
    @Override
    public void onGetMisBoletosException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network failures, including an unknown host, map to the network_error string; HTTP
            // failures pass the exception's own message; anything else maps to unknown_error.
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().onGetBoletosError(getMvpView().getContext().getString(R.string.network_error));
            } else if (exception instanceof CinepolisHttpException) {
                getMvpView().onGetBoletosError(exception.getMessage());
            } else {
                getMvpView().onGetBoletosError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    public void borrarBoletos(String bookingId) {
        // Deletes only the stored transaction with this booking id; the list shown in the view is
        // not reloaded here.
        realmHelper.borrarTransaccion(bookingId);
    }
}
