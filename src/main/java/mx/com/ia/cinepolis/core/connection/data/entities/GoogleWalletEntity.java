package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import rx.Observable;

/**
 * Signed pass (JWT) that saves a purchase to Google Wallet.
 */
public interface GoogleWalletEntity {

    Observable<GoogleWalletResponse> getGoogleWalletJwt(GoogleWalletRequest request);

}
