/*
 * Defines the callbacks a food-purchase screen implements on top of BaseMvpView. They cover
 * loading and error display, the login outcome, the generated order, responses from the payment
 * channels, loyalty checks, order cancellation, ticket settings, refund results and PIN recovery.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

public interface CompraAlimentosView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    /**
     * Receives the Auth0 failure as an AuthenticationException; the success path below receives
     * its Credentials.
     */
    void onFailureUniversalLogin(AuthenticationException error);

    void onSuccessUniversalLogin(Credentials credentials);

    /**
     * The check-in flag is passed along with the order, so the view can tell the two flows apart
     * without reading the model.
     */
    void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckIn);

    void onUrlPayPal(PayPalResponse payPalResponse);

    void onUrlKueski(KueskiResponse kueskiResponse);

    void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse);

    void onRefreshTokenError();

    /**
     * The boolean tells the view whether the saved status was a cancellation.
     */
    void onSaveDataStatusKueski(boolean cancelado);

    void onGetCinemaData();

    void onValidateLoyalty(LoyaltyDetailsResponse response);

    void showPagoPuntosParcial(LoyaltyDetailsResponse response);

    void onCancelFoodsOrders();

    /**
     * Error counterpart of onCancelFoodsOrders, carrying the message as a string.
     */
    void showErrorCancelFoodsOrders(String error);

    void showTicketsSettings(TicketsSettingsResponse ticketsSettingsResponse);

    void onKueskiRefound();

    /**
     * Gives the booking id and the numeric user id of the refund that failed.
     */
    void onKueskiErrorRefound(String bookingID, int idUsuario);

    void onPinRecuperado(RecuperarPinResponse recuperarPinResponse);
}
