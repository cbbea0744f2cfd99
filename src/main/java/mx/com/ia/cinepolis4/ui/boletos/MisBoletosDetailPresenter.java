package mx.com.ia.cinepolis4.ui.boletos;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetMisBoletosDetailInteractor;
import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.ExtrasComprasRealm;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

/**
 * Presentador del detalle de la compra para el visor de boletos
 */
public class MisBoletosDetailPresenter
        extends SimpleDroidMVPPresenter<MisBoletosDetailView, Transaction>
        implements GetMisBoletosDetailInteractor.OnGetTransaction {

    private GetMisBoletosDetailInteractor mGetMisBoletosDetailInteractor;
    private RealmHelper realmHelper;

    /**
     * Registers itself as the interactor's listener so results reach onGetTicket. The Realm helper
     * comes from the App instance, not from injection.
     */
    @Inject
    public MisBoletosDetailPresenter(GetMisBoletosDetailInteractor getTransaction) {
        mGetMisBoletosDetailInteractor = getTransaction;
        mGetMisBoletosDetailInteractor.setListener(this);
        realmHelper = App.getInstance().getRealmHelper();
    }

    /**
     * Cargar boleto llamando al controlador
     */
    public void loadTicket(String bookingId) {
        mGetMisBoletosDetailInteractor.loadTicket(bookingId);
    }

    /**
     * Recibimos la transaccion para actualizar la vista
     *
     * @param transaction  transaccion del boleto de la compra
     * @param formattedIva iva formateado
     */
    @Override
    public void onGetTicket(Transaction transaction, String formattedIva) {
        // Results that arrive after the view has detached are dropped.
        if (getMvpView() != null) {
            ExtraCompras extra = null;
            // Locally stored extras are looked up by booking id. When none exist the view receives
            // a null extra and must cope with it.
            ExtrasComprasRealm extraCompras = realmHelper.getExtrasCompras(transaction.getBookingId());
            if (extraCompras != null) {
                extra = new ExtraCompras(extraCompras);
            }
            getMvpView().updateTicket(transaction, formattedIva, extra);
        }
    }
}
