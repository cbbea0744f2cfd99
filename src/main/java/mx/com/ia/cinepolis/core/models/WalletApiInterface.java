package mx.com.ia.cinepolis.core.models;

/**
 * Told whether Google Wallet can take passes on this device.
 */
public interface WalletApiInterface {

    void onGoogleWalletApiEnable();

    void onGoogleWalletApiDisabled();
}
