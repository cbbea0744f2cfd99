/*
 * Reads saved purchases from two local stores and hands both lists to one listener in a single
 * callback. Set the listener first with setOnGetMyPurchasesListener; without it, callMyPurchases
 * only fetches the food-orders helper and returns.
 */
package mx.com.ia.cinepolis4.domain;

import com.ia.alimentoscinepolis.App;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

public class GetMyPurchasesInteractor {

  private OnGetMyPurchasesListener onGetMyPurchasesListener;

  private RealmHelper realmHelperApp;
  private RealmHelper realmHelperAlimentos;

  @Inject
  public GetMyPurchasesInteractor() {
    realmHelperApp = new RealmHelper();
  }

  public void setOnGetMyPurchasesListener(OnGetMyPurchasesListener onGetMyPurchasesListener) {
    this.onGetMyPurchasesListener = onGetMyPurchasesListener;
  }

  public void callMyPurchases() {
    // The helper is fetched on every call, before the listener check, so it is reassigned even
    // when no listener is set.
    realmHelperAlimentos = App.getInstance().getRealmHelper();

    if (onGetMyPurchasesListener != null) {
      List<Transaction> transactionList = realmHelperApp.getTransactionsList();
      // Only this helper is opened here. The app helper is queried without an explicit open call.
      realmHelperAlimentos.open();
      List<PedidoAlimentos> pedidoAlmacenList = realmHelperAlimentos.getPedidos();
      // Both lists are delivered together, synchronously, on the calling thread.
      onGetMyPurchasesListener.onGetMyPurchases(transactionList, pedidoAlmacenList);
    }
  }

  public interface OnGetMyPurchasesListener {
    void onGetMyPurchases(List<Transaction> transactionList, List<PedidoAlimentos> pedidoAlmacenList);
  }
}
