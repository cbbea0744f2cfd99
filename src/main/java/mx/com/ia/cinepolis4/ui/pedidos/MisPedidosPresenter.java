/*
 * Loads the food orders saved on the device for MisPedidosFragment: getMisPedidos starts the
 * interactor, and its onGetMisPedidos callback hands the list on to the view if one is attached.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor;

/**
 * Reads the food orders stored on the device for the orders list.
 */
public class MisPedidosPresenter extends SimpleDroidMVPPresenter<MisPedidosView, MisPedidosModel>
        implements GetMiPedidosInteractor.OnGetMisPedidos {

    private final GetMiPedidosInteractor getMiPedidosInteractor;

    @Inject
    public MisPedidosPresenter(GetMiPedidosInteractor getMiPedidosInteractor) {
        this.getMiPedidosInteractor = getMiPedidosInteractor;
        // Registered in the constructor, so the interactor's answers reach this presenter.
        this.getMiPedidosInteractor.setListener(this);
    }

    public void getMisPedidos() {
        getMiPedidosInteractor.call();
    }

    @Override
    public void onGetMisPedidos(List<PedidoAlimentos> pedidos) {
        // With no view attached, for example after it was detached, the result is dropped.
        if (getMvpView() != null) {
            getMvpView().onGetPedidos(pedidos);
        }
    }
}
