/*
 * Forwards payment calls to the payment service: listing payment methods, re-caching a card token
 * with its CVV, and listing cards, deleting a card or finding the id of a stored wallet. Each
 * method passes its arguments on, sometimes reordered, and converts the HTTP reply. A successful
 * reply becomes its body; any other becomes the ResponseUtils error.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.ArrayList;
import java.util.List;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PaymentService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletIDResponse;
import rx.Observable;

/**
 * Network implementation of PaymentEntity.
 */
public class NetPaymentEntity implements PaymentEntity {

    private final PaymentService service;

    public NetPaymentEntity(PaymentService service) {
        this.service = service;
    }

    @Override
    public Observable<PaymentMethodResponse> getPaymentMethods(String uuid, String flowType, String countryCode, String category, PaymentMethodsRequest request) {
        // The four string values and the request object reach the service in the order they were
        // received.
        return service.getPaymentMethods(uuid, flowType, countryCode, category, request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * The service takes the arguments in a different order: environmentKey first, then cardToken,
     * cvv and kind. Swapping two of these strings here would still compile but would send the
     * wrong values.
     */
    @Override
    public Observable<ReCachingResponse> getReCachingTokenCVV(String cardToken, String environmentKey, String kind, String cvv) {
        // The payment screens pass the card's token, the environment key, the kind of check and the CVV.
        return service.getReCachingTokenCVV(environmentKey, cardToken, cvv, kind)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<ArrayList<WalletCard>> getWalletCardList(String countryCode, List<String> emails, String walletId) {
        // walletId moves to the front for the service call. The emails list is passed through as
        // is.
        return service.getWalletCardList(walletId, countryCode, emails)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<ArrayList<WalletCard>> deleteWalletCard(String countryCode, String paymentMethodToken, String email, String walletId) {
        // Deletion answers with the card list rather than a status flag. walletId again goes
        // first, followed by the payment-method token, the country code and the email.
        return service.deleteWalletCard(walletId, paymentMethodToken, countryCode, email)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<WalletIDResponse> getWalletID(String userId) {
        // Only the user id is sent. On success, the WalletIDResponse body is emitted.
        return service.getWalletID(userId)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
