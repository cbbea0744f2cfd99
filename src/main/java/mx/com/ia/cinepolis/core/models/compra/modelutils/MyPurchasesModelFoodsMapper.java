package mx.com.ia.cinepolis.core.models.compra.modelutils;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;

/**
 * Builds requests from a stored purchase.
 */
public class MyPurchasesModelFoodsMapper {

    private MyPurchasesModelFoodsMapper() {
    }

    /**
     * The Google Wallet pass request of a purchase: its booking, transaction and country.
     */
    public static GoogleWalletRequest toGoogleWalletRequest(MyPurchasesModelFoods purchase) {
        GoogleWalletRequest request = new GoogleWalletRequest();
        if (purchase != null) {
            request.setBookingId(purchase.getBookingId());
            request.setTransactionNumber(purchase.getTransactionNumber());
            request.setCountryCode(purchase.getCurrentCountry());
        }
        return request;
    }
}
