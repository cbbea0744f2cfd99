package mx.com.ia.cinepolis4.domain;

import com.ia.alimentoscinepolis.App;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

/**
 * Reads the food orders kept on the phone and hands them to the listener.
 */
public class GetMiPedidosInteractor {

    private OnGetMisPedidos listener;

    @Inject
    public GetMiPedidosInteractor() {
    }

    public void setListener(OnGetMisPedidos listener) {
        this.listener = listener;
    }

    /**
     * Without a listener nothing is read.
     */
    public void call() {
        if (listener != null) {
            RealmHelper realmHelper = App.getInstance().getRealmHelper();
            List<PedidoAlimentos> pedidos = realmHelper.getPedidos();
            listener.onGetMisPedidos(pedidos);
        }
    }

    public interface OnGetMisPedidos {
        void onGetMisPedidos(List<PedidoAlimentos> pedidos);
    }
}
