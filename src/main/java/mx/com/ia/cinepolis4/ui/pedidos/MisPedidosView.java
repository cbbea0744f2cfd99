package mx.com.ia.cinepolis4.ui.pedidos;

import java.util.List;

import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callback of the stored food orders list.
 */
public interface MisPedidosView extends BaseMvpView {

    void onGetPedidos(List<PedidoAlimentos> pedidos);
}
