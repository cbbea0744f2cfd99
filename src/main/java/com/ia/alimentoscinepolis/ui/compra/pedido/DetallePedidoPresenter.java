/*
 * Loads the data behind an order detail screen and hands it to the view. getPedido reads the
 * purchase type, response and identifiers from the presentation model. It fetches a stored food
 * order and/or stored extras through the app's Realm helper, then calls one of three view methods.
 * The model must be filled before getPedido runs, and results are delivered only while a view is
 * attached.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.realm.ExtrasComprasRealm;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

public class DetallePedidoPresenter extends SimpleDroidMVPPresenter<DetallePedidoView, DetallePedidoModel> {
  /**
   * Taken from the App singleton at construction, so App must be initialised before injection
   * creates this presenter.
   */
  private RealmHelper realmHelper;

  @Inject
  public DetallePedidoPresenter() {
    realmHelper = App.getInstance().getRealmHelper();
  }

  /**
   * Branches on purchase type. Any type other than food or tickets is handled in the last two
   * branches, which read compraResponse and so require it to be set.
   */
  public void getPedido () {
    CompraResponse compraResponse = getPresentationModel().getCompraResponse();
    String bookingId = getPresentationModel().getCodigoConfirmacion();
    TipoCompra tipoCompra = getPresentationModel().getTipoCompra();

    if (tipoCompra == TipoCompra.ALIMENTOS) { //compra de alimentos
      PedidoAlimentos mPedidoAlimentos;
      // A purchase response supplies the food transaction number. Without one, the confirmation
      // code stored in the model is used as the lookup key.
      if (compraResponse != null) {
        mPedidoAlimentos = realmHelper.getPedido(compraResponse.getFoodsConfirmation().getTransactionNumber());
      } else {
        mPedidoAlimentos = realmHelper.getPedido(bookingId);
      }
      // If no view is attached when the data is read, the result is dropped.
      if (getMvpView() != null)
        getMvpView().showPedido(mPedidoAlimentos);
    } else if (tipoCompra == TipoCompra.BOLETOS) { //solo compra de boletos
      Boletos boletos = getPresentationModel().getBoletos();

      // Extras are optional: when no record is stored, null is passed on to the view.
      ExtrasComprasRealm extrasComprasRealm = realmHelper.getExtrasCompras(getPresentationModel().getBockingID());
      ExtraCompras extraCompras = null;

      if (extrasComprasRealm != null) {
        extraCompras = new ExtraCompras(extrasComprasRealm);
      }
      if (getMvpView() != null)
        getMvpView().showBoletos(boletos, getPresentationModel().getBockingID(), getPresentationModel().getTransactionNumber(), extraCompras);
    } else if(compraResponse.getFoodsConfirmation().getStatus() == 0){
      // A food confirmation status of 0 selects the combined display of food order and tickets.
      // Any other status falls through to the last branch, which shows tickets only.
      Boletos boletos = getPresentationModel().getBoletos();

      ExtrasComprasRealm extrasComprasRealm = realmHelper.getExtrasCompras(getPresentationModel().getBockingID());
      ExtraCompras extraCompras = null;

      if (extrasComprasRealm != null) {
        extraCompras = new ExtraCompras(extrasComprasRealm);
      }

      PedidoAlimentos mPedidoAlimentos = realmHelper.getPedido(compraResponse.getFoodsConfirmation().getTransactionNumber());

      if (getMvpView() != null)
        getMvpView().showPedidoConBoletos(mPedidoAlimentos, boletos, compraResponse, extraCompras, getPresentationModel().getBockingID(), getPresentationModel().getTransactionNumber());
    } else {
      // Shows tickets only, but the booking id and transaction number come from the response's
      // ticket confirmation rather than the model. Extras are still looked up by the model's
      // booking id.
      Boletos boletos = getPresentationModel().getBoletos();

      ExtrasComprasRealm extrasComprasRealm = realmHelper.getExtrasCompras(getPresentationModel().getBockingID());
      ExtraCompras extraCompras = null;

      if (extrasComprasRealm != null) {
        extraCompras = new ExtraCompras(extrasComprasRealm);
      }
      if (getMvpView() != null)
        getMvpView().showBoletos(boletos, compraResponse.getTicketsConfirmation().getBooking_id(),  compraResponse.getTicketsConfirmation().getTransaction_number(), extraCompras);
    }
  }
}
