/*
 * Declares the callbacks a purchase screen implements so that a presenter can drive it. They cover
 * loading indicators, several kinds of error display, one success callback per payment route
 * taking a CompraResponse, and the results of seat selection, loyalty validation, pin recovery,
 * balance lookup, refunds and Auth0 login. It extends BaseMvpView and holds no state of its own.
 */
package mx.com.ia.cinepolis4.ui.compra;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

public interface CompraView extends BaseMvpView {

    void hideLoading();

    void showLoading();

    /**
     * finishLocaFlow tells the implementation whether the flow should end after the message is
     * shown.
     */
    void showError(String message, boolean finishLocaFlow);

    void onPaymentVisaCheckout(CompraResponse compraResponse);

    void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse);

    void onPagoSpreedly(CompraResponse compraResponse);

    void onPagoConTarjeta(CompraResponse compraResponse);

    void onPagoCinecash(CompraResponse compraResponse);

    void onPinRecuperado(RecuperarPinResponse recuperarPinResponse);

    void onGetCinecashBalanceResponse(CineCashResponse cineCashResponse);

    void showErrorPurchases(String errorMessage);

    void showErrorBack(String errorMessage);

    void showErrorQuestion(String url);

    void onConfirmationPay(CompraResponse compraResponse);

    void onPagoPayPal(CompraResponse compraResponse);

    void onUrlPayPal(PayPalResponse payPalResponse);

    void showErrorCancelPurchase(String message);

    void onValidateLoyalty(final LoyaltyDetailsResponse loyaltyDetailsResponse);

    void onPagoPaseAnual(CompraResponse compraResponse);

    void showEmailContacError(String message);

    void onReserva(CompraResponse compraResponse);

    /**
     * Receives the credentials from a successful Auth0 login; failures arrive instead through
     * onFailureUniversalLogin with the AuthenticationException.
     */
    void onSuccessUniversalLogin(Credentials credentials);

    void onFailureUniversalLogin(AuthenticationException exception);

    /**
     * Takes no arguments, so the implementation gets no error detail when a token refresh fails.
     */
    void onRefreshTokenError();

    void onUrlKueski(KueskiResponse kueskiResponse);

    void showCallCineticketError(String message);

    void startVisanet(String url);

    void onPagoVisanet(CompraResponse compraResponse);

    void onSeatsSelect(SeatsSelectResponse seatsSelectResponse);

    void onPagoClubCinepolis(CompraResponse compraResponse);

    void onSaveDataStatusKueski(boolean status);

    /**
     * Signals a validated card without passing any data.
     */
    void onTarjetaCCValidada();

    void onKueskiRefound();

    /**
     * Carries the refund failure's message and an int status, unlike onKueskiRefound, which
     * signals success without data.
     */
    void onKueskiErrorRefound(String mensaje, int status);
}
