package mx.com.ia.cinepolis.core.models;

/**
 * Result of saving the loyalty card pass to Google Wallet.
 */
public interface GoogleWalletResultInterface {

    void onResultOk();

    void onResultError();
}
