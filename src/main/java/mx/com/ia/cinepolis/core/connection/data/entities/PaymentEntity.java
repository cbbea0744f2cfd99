/*
 * Lists payment methods for a flow, country and category, re-caches a card token with its CVV, and
 * reads or edits the saved card wallet.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.ArrayList;
import java.util.List;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletIDResponse;
import rx.Observable;

/**
 * Payment methods offered for a purchase, and the Spreedly wallet of saved cards.
 */
public interface PaymentEntity {

    Observable<PaymentMethodResponse> getPaymentMethods(String uuid, String flowType, String countryCode, String category, PaymentMethodsRequest request);

    Observable<ReCachingResponse> getReCachingTokenCVV(String token, String cvv, String cardToken, String reference);

    /**
     * Accepts several e-mails at once, whereas deleteWalletCard takes a single one.
     */
    Observable<ArrayList<WalletCard>> getWalletCardList(String countryCode, List<String> emails, String walletId);

    /**
     * Emits a WalletCard list after deletion, the same type that getWalletCardList emits.
     */
    Observable<ArrayList<WalletCard>> deleteWalletCard(String countryCode, String paymentMethodToken, String email, String walletId);

    /**
     * Emits the wallet id response for a user; the card calls above take a walletId string.
     */
    Observable<WalletIDResponse> getWalletID(String userId);

}
