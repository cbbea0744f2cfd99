package mx.com.ia.cinepolis.core.ui.miscompras;

/**
 * Outcome of saving a pass to Google Wallet, as the wallet app reports it to the activity.
 */
public interface CallbackWalletAPI {

    void onAddWalletAPI();

    void onCancelWalletAPI();
}
