/*
 * Runs the ticket purchase screen's logic: it forwards seat selection, loyalty-card checks,
 * balance queries, reservations and payment requests to injected interactors, and receives their
 * replies through its own listener callbacks. The constructor registers this presenter as listener
 * on each interactor, so one instance handles every reply. Results and errors are pushed to the
 * attached CompraView. When no view is attached, payment callbacks keep the response or
 * ErrorCompra in the CompraModel and set its inPause flag, so showResult can replay them later,
 * and pending web-payment URLs wait in fields until attachView delivers them. It also saves
 * finished transactions through Realm helpers, rebuilds a stored purchase for display, sends user
 * and purchase attributes, and drives browser login and refunds through refoundKueskiInteractor.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.content.Context;
import android.text.TextUtils;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.MarketingCloudManager;
import com.ia.alimentoscinepolis.utils.PinPointManager;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractorApp;
import mx.com.ia.cinepolis.core.connection.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.IMethodPaymentWebViewFactory;
import mx.com.ia.cinepolis.core.connection.domain.purchase.KueskiListener;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentConfirmationListener;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentEvenListener;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentWebViewFactory;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.OriginType;
import mx.com.ia.cinepolis.core.models.PaymentType;
import mx.com.ia.cinepolis.core.models.ProductAnalytics;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.cinecash.CompraCinecashRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.reserva.ReservaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.tarjeta.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visanet.PaymentVisanetRequest;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsLayout;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.Device;
import mx.com.ia.cinepolis.core.models.compra.ErrorCompra;
import mx.com.ia.cinepolis.core.models.compra.ErrorType;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethodObject;
import mx.com.ia.cinepolis4.utils.ParseUtil;

import rx.Observable;

/**
 * Implements the listener interface of every interactor it calls, so replies from seats, payments,
 * loyalty, PIN recovery, balance, attributes and refunds all arrive in this one object; state that
 * must outlive a detached view lives in the CompraModel.
 */
public class CompraPresenter extends SimpleDroidMVPPresenter<CompraView, CompraModel> implements SelectSeatsInteractor.OnGetSeats,
        PaymentInteractorApp.PaymentListener, GetCineCashInteractor.OnGetCineCashInteractor, ClubCinepolosInteractor.ClubcinepolisListener, RefoundKueskiInteractor.RefoundListener,
        ClubCinepolosInteractor.RecuperarPinListener, CompraInteractor.UserAttributesListener, KueskiListener, Utils.TokenFirebase, PaymentEvenListener, PaymentConfirmationListener {

    private static final String TAG = "CompraPresenter";
    /**
     * Seat interactor whose replies arrive in onGetSeats or onGetSeatsException; it is stopped
     * both in detachView and in pause.
     */
    private final SelectSeatsInteractor selectSeatsInteractor;
    /**
     * Payment interactor behind most purchase calls. It is not stopped on detach, so its replies
     * can arrive while no view is attached, which is why its callbacks park results in the model.
     */
    private final PaymentInteractorApp paymentInteractorApp;
    private ClubCinepolosInteractor clubCinepolosInteractor;
    private GetCineCashInteractor cineCashInteractor;
    /**
     * realmHelper saves and reads ticket transactions; realmAlimentos saves the ExtraCompras after
     * a confirmed pagoVisanet result. Both are taken from application singletons in the
     * constructor, not injected.
     */
    private RealmHelper realmHelper, realmAlimentos;
    // Kueski Interactor
    private RefoundKueskiInteractor refoundKueskiInteractor;
    /**
     * Injected by field, so it is set after the constructor runs and is only read later, when
     * getUrlPayWebView or pagoConKueski hands it to PaymentWebViewFactory.
     */
    @Inject
    public PaymentEntityApp paymentEntity;

    private CompraInteractor userAttributesInteractor;
    private Card cardSpreedlySelected;
    /**
     * Web-payment URL replies that came in while detached; attachView delivers a non-null one and
     * sets the field back to null so it is shown only once.
     */
    private PayPalResponse payPalResponse;
    private KueskiResponse kueskiResponse;
    /**
     * Status and error codes compared in onPaymentError and processStatusError to decide which
     * dialog the view shows.
     */
    private static final int PAYPAL_4002_ERROR = 4002;
    private static final int PAYMENT_1202_ERROR = 1202;
    private static final int PAYMENT_1203_ERROR = 1203;
    private static final int PAYMENT_302_ERROR = 302;
    private static final int PAYMENT_422_ERROR = 422;
    private static final int PAYMENT_3606_ERROR = 3606;
    /**
     * Token that payment requests place on their Device. It starts empty and is filled by
     * tokenFirebase or by the lambdas in pagoConTarjeta and pagoConSpreedly; an empty value is
     * what makes those methods request a new token.
     */
    private String TOKEN_FIREBASE = "";

    /**
     * Construct our presenter. We need to pass-in our Interactors to work on.
     */
    @Inject
    public CompraPresenter(SelectSeatsInteractor selectSeatsInteractor, PaymentInteractorApp paymentInteractorApp
            , ClubCinepolosInteractor clubCinepolosInteractor, GetCineCashInteractor cineCashInteractor
            , CompraInteractor userAttributesInteractor, RefoundKueskiInteractor refoundKueskiInteractor) {
        // Each interactor receives this presenter as listener before any request is made; without
        // these calls the replies would have no receiver. clubCinepolosInteractor gets two
        // listeners (club and PIN recovery) and refoundKueskiInteractor gets two (refund and
        // payment URL).
        this.selectSeatsInteractor = selectSeatsInteractor;
        this.selectSeatsInteractor.setListener(this);
        this.paymentInteractorApp = paymentInteractorApp;
        this.paymentInteractorApp.setListener(this);
        this.clubCinepolosInteractor = clubCinepolosInteractor;
        this.clubCinepolosInteractor.setListener(this);
        this.clubCinepolosInteractor.setRecuperarPinListener(this);

        this.cineCashInteractor = cineCashInteractor;
        this.cineCashInteractor.setListener(this);
        realmHelper = CinepolisApplication.getInstance().getInstanceRealmHelper();
        realmAlimentos = App.getInstance().getRealmHelper();
        this.userAttributesInteractor = userAttributesInteractor;
        this.userAttributesInteractor.setUserAttributesListener(this);
        this.userAttributesInteractor.setKueskiListener(this);
        this.refoundKueskiInteractor = refoundKueskiInteractor;
        this.refoundKueskiInteractor.setRefoundListener(this);
        this.refoundKueskiInteractor.setKueskiListener(this);
    }

    public void initToken() {
        // The token is requested only when the notifications preference is true; it arrives in
        // tokenFirebase, which stores it for later payment requests.
        Boolean isActivatedNotification = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        if (isActivatedNotification) {
            Utils.getTokenFirebase(this);
        }
    }

    /**
     * Attaches the model and view and delivers a pending PayPal or Kueski URL
     */
    @Override
    public void attachView(CompraView view, CompraModel model) {
        // super.attachView runs first so getMvpView returns the new view before any pending reply
        // is delivered.
        super.attachView(view, model);
        // Delivers a payPalResponse saved by onUrlPayPal while detached, then clears it so a later
        // attach does not open the same URL again.
        if (payPalResponse != null && getMvpView() != null) {
            getMvpView().onUrlPayPal(payPalResponse);
            payPalResponse = null;
        }
        // Same for a kueskiResponse saved by onSuccessUrl while detached.
        if (kueskiResponse != null && getMvpView() != null) {
            getMvpView().onUrlKueski(kueskiResponse);
            kueskiResponse = null;
        }
    }

    @Override
    public void detachView() {
        // Only the seat and club interactors are stopped here. paymentInteractorApp keeps running,
        // so a payment already sent still reports back and its callback stores the result with
        // inPause set.
        selectSeatsInteractor.stop();
        clubCinepolosInteractor.stop();
        super.detachView();
    }

    @Override
    public void onGetSeats(SeatsSelectResponse response) {
        // Stored before the view check because saveTransaction later reads the seat selection
        // response from the model.
        getPresentationModel().setSeatsSelectResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onSeatsSelect(response);
        }
    }

    @Override
    public void onGetSeatsException(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Exception mapping shared by several callbacks: network or unknown-host errors show
            // network_error, CinepolisHttpException shows its own message, and anything else shows
            // unknown_error; each passes false as showError's second argument.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().showError(e.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    @Override
    public void onReserva(CompraResponse response) {
        // The response is saved first so showResult can replay it; with no view, inPause marks
        // that a result is waiting.
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onReserva(response);
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onPagoConTarjeta(CompraResponse response) {
        // The session timer is interrupted before the view check, so it stops even when the reply
        // arrives while detached.
        App.getInstance().interruptSessionTimer();
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            // Only status 0 takes the success path; any other status goes to processStatusError,
            // which picks the dialog by code.
            if (response.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().hideLoading();
                getMvpView().onPagoConTarjeta(response);
            } else {
                getMvpView().hideLoading();
                processStatusError(response);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    /**
     * Metodo llamado cuando termina el pago con CC
     *
     * @param response
     */
    @Override
    public void onPaymentLoyalty(CompraResponse response) {
        // Saved before the view check so showResult can replay it under the CLUB_CINEPOLIS branch.
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Status 1210 gets its own call dialog, any other non-zero status shows the server
            // message with false, and 0 reports success; this path does not use
            // processStatusError, and showResult repeats the same three-way check.
            if (response.getTicketsConfirmation().getStatus() == 1210) {
                getMvpView().showCallCineticketError(response.getTicketsConfirmation().getMessage());
            } else if (response.getTicketsConfirmation().getStatus() != 0) {
                getMvpView().showError(response.getTicketsConfirmation().getMessage(), false);
            } else {
                getMvpView().onPagoClubCinepolis(response);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onPagoPaseAnual(CompraResponse response) {
        // No status check: with a view attached the response always goes to onPagoPaseAnual.
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPagoPaseAnual(response);
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public <T> void onSuccessUrl(T object) {
        // The generic object is cast to KueskiResponse, so any other type throws
        // ClassCastException here; a null object passes the cast and ends in the error branch.
        KueskiResponse response = (KueskiResponse)object;
        if (getMvpView() != null) {
            // A usable reply needs a non-empty URL; only the failure branch hides the loading
            // indicator.
            if (response != null && !TextUtils.isEmpty(response.getUrl())) {
                getMvpView().onUrlKueski(response);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        } else {
            // With no view, the reply is kept for attachView, which delivers it when it is not
            // null.
            kueskiResponse = response;
        }
    }

    @Override
    public void onPaymentError(Exception exception, int errorCode) {
        // Builds an ErrorCompra and hands it to showError, which either shows it or parks it while
        // detached. The checks run in order, so code 4002 and HTTP 400 take precedence over the
        // exception type. Example: a CinepolisNetworkException whose cause message is not the
        // timeout string, with errorCode 500, gets network_error and ERROR_AND_FINISH; with
        // errorCode 0 it gets ERROR_MESSAGE instead.
        ErrorCompra error = new ErrorCompra();
        if (errorCode == PAYPAL_4002_ERROR) {
            error.errorType = ErrorType.ERROR_AND_BACK;
            error.errorMessage = exception.getMessage();
        } else if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            error.errorType = ErrorType.ERROR_AND_FINISH;
            error.errorMessage = exception.getMessage();
        } else if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
            // A network failure counts as a timeout only when the cause's message equals the app's
            // timeout string exactly; a missing cause or message leaves it false.
            boolean isTimeout = false;
            if (exception.getCause() != null && exception.getCause().getMessage() != null
                    && exception.getCause().getMessage().equals(CinepolisApplication.getInstance().getString(R.string.timeout))) {
                isTimeout = true;
            }
            // getTimeoutMessge reads the application's strings, so no view is needed here.
            error.errorMessage = isTimeout ? getTimeoutMessge() : App.getInstance().getString(R.string.network_error);
            // Timeouts choose the follow-up by country: a current.country of "MX", compared
            // without case, gives the call option, any other country the email option.
            if (isTimeout) {
                if (isPurchaseFromMexico()) {
                    error.errorType = ErrorType.ERROR_AND_CALL_CINETICKET;
                } else {
                    error.errorType = ErrorType.ERROR_AND_EMAIL;
                }
            } else if (errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                error.errorType = ErrorType.ERROR_AND_FINISH;
            } else {
                error.errorType = ErrorType.ERROR_MESSAGE;
            }
        } else if (exception instanceof CinepolisHttpException || exception instanceof CinepolisException) {
            error.errorMessage = exception.getMessage();
            // For HTTP and app exceptions, code 500 or -1 gives ERROR_AND_FINISH; any other code
            // shows only a message.
            if (errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR || errorCode == -1) {
                error.errorType = ErrorType.ERROR_AND_FINISH;
            } else {
                error.errorType = ErrorType.ERROR_MESSAGE;
            }
        } else {
            error.errorMessage = CinepolisApplication.getInstance().getString(R.string.unknown_error);
            if (errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                error.errorType = ErrorType.ERROR_AND_FINISH;
            } else {
                error.errorType = ErrorType.ERROR_MESSAGE;
            }
        }
        showError(error);
    }

    @Override
    public <T> void onConfirmationPay(T object) {
        // Same cast rule as onSuccessUrl, but the object must be a CompraResponse.
        CompraResponse response = (CompraResponse) object;
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (response.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().onConfirmationPay(response);
                // Once the payment is confirmed, the refund data saved through
                // saveDataRefoundKueski is removed; showResult does the same in its KUESKI branch.
                refoundKueskiInteractor.removeDataKueskiInteractor();
            } else {
                processStatusError(response);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onNextCounterVisanet(final String url) {
        // With no view the URL is dropped rather than stored; startVisanet runs before loading is
        // hidden.
        if (getMvpView() == null) return;
        getMvpView().startVisanet(url);
        getMvpView().hideLoading();
    }

    @Override
    public void onPagoVisaNet(CompraResponse response) {
        App.getInstance().interruptSessionTimer();
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (response.getTicketsConfirmation().getStatus() == 0) {
                // The confirmation's booking id becomes the id of the ExtraCompras that
                // pagoVisanet put in the model, so pagoVisanet must come before this callback; the
                // Realm helper is opened before the save.
                getPresentationModel().getExtrasCompras().setId(response.getTicketsConfirmation().getBooking_id());
                realmAlimentos.open();
                realmAlimentos.saveExtrasCompras(getPresentationModel().getExtrasCompras());
                getMvpView().onPagoVisanet(response);
            } else {
                processStatusError(response);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onPaymentSpreedly(CompraResponse response) {
        // As in onPagoConTarjeta, the timer stops whether or not a view is attached.
        App.getInstance().interruptSessionTimer();
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            if (response.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().hideLoading();
                getMvpView().onPagoSpreedly(response);
            } else {
                getMvpView().hideLoading();
                processStatusError(response);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
        // This runs even when no view is attached. When the card was saved and a wallet exists,
        // the buyer's email is added to the wallet's email list and the wallet is persisted under
        // "WALLET_SPREEDLY". An email that is already in the list is not added again.
        if (response.isWasCardSaved()) {
            WalletSpreedly wallet = App.getInstance().getWalletSpreedly();
            if (wallet == null) {
                return;
            }
            // A new list is used only when the wallet has no email list.
            ArrayList<String> emailList = new ArrayList<>();
            if (wallet.getEmails() != null) {
                emailList = wallet.getEmails();
            }
            // The email comes from the KEY_USER_DATA user when one is stored, otherwise from the
            // stored club user response; if neither supplies one, email keeps its initial value.
            DatosUsuarioNew dataUser = App.getInstance().getPrefs().getObject("KEY_USER_DATA", DatosUsuarioNew.class);
            String email = "";
            if (dataUser == null) {
                UserInfoResponse userInfoResponse = AppUtils.getInstance().getPreferences().getObject("clubcinepolis.user.response", UserInfoResponse.class);
                if (userInfoResponse != null && userInfoResponse.getEmail() != null) {
                    email = userInfoResponse.getEmail();
                }
            } else if (dataUser.getEmail() != null) {
                email = dataUser.getEmail();
            }
            // The contains check stops duplicates, and the wallet is written back to preferences
            // only when an email was actually added.
            if (!emailList.contains(email)) {
                emailList.add(email);
                wallet.setEmails(emailList);
                App.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY", wallet);
            }
        }
    }

    @Override
    public void onValidaTarjeta(Void response) {
        // Validation has no payload; success simply tells the view the card was accepted.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onTarjetaCCValidada();
        }
    }

    @Override
    public void onValidaToken(LoyaltyDetailsResponse response) {
        if (getMvpView() != null) {
            // A null reply shows unknown_error; otherwise the points check below may end the flow
            // before onValidateLoyalty is called.
            if (response != null) {
                getMvpView().hideLoading();
                // The balance is checked only when the model's payment method is loyalty points.
                // The total comes from CompraActivity, so the view's context must be a
                // CompraActivity or the cast throws. Example: a points balance of 80 against a
                // converted total of 120.0 stores 80 as the user's points, shows
                // club_cinepolis_puntos_insuficientes and returns without onValidateLoyalty.
                if (response.getBalanceList() != null && getPresentationModel().isPaymentMethodLoyalty()) {
                    float totalPayment = CurrencyUtils.getTotalFloat(((CompraActivity) getMvpView().getContext()).getTotalPayment());
                    for (LoyaltyDetailsResponse.balanceList balance : response.getBalanceList()) {
                        // Only entries whose key equals the points string are compared; other
                        // balance entries are skipped. The points are stored before the
                        // comparison, so they are kept even when insufficient.
                        if (balance.getKey().equals(getMvpView().getContext().getString(R.string.points))) {
                            getPresentationModel().setUserLoyaltyPoints(balance.getBalance());
                            if (balance.getBalance() < totalPayment) {
                                getMvpView().showError(getMvpView().getContext().getString(R.string.club_cinepolis_puntos_insuficientes), false);
                                return;
                            }
                        }
                    }
                }
                getMvpView().onValidateLoyalty(response);

            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    @Override
    public void onClubCinepolisException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (exception instanceof CinepolisHttpException) {
                CinepolisHttpException httpException = (CinepolisHttpException) exception;
                // A 401 from the club service goes to onRefreshTokenError instead of an error
                // dialog; other HTTP codes show the exception message.
                if (httpException.getHttpCodeError() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    getMvpView().onRefreshTokenError();
                } else {
                    getMvpView().showError(exception.getMessage(), false);
                }
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    @Override
    public void OnGetCineCashResponse(CineCashResponse response) {
        // Passes the balance reply straight to the view; with no view it is dropped.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onGetCinecashBalanceResponse(response);
        }
    }

    @Override
    public void OnGetCineCashResponseException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (exception instanceof CinepolisHttpException) {
                getMvpView().showError(exception.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    /**
     * Set the session ID
     *
     * @param session
     */
    public void setSessionID(String session) {
        getPresentationModel().setSessionID(session);
    }

    /**
     * Regresa el metodo de pago
     *
     * @return PaymentMethodObject
     */
    public PaymentMethodObject getPaymentMethod() {
        return getPresentationModel().getPaymentMethod();
    }

    /**
     * Establece el metodo de pago
     *
     * @param paymentMethod
     */
    public void setPaymentMethod(PaymentMethodObject paymentMethod) {
        getPresentationModel().setPaymentMethod(paymentMethod);
    }


    public void selectSeats(SeatsSelectRequest request) {
        // The request is sent before loading is shown; the reply arrives in onGetSeats, which
        // stores it in the model and hides loading.
        selectSeatsInteractor.call(request);
        showLoading();
    }

    /**
     * Valida la tarjeta del club cinepolis
     *
     * @param loyaltyDetailsRequest
     */
    public void validaTarjetaCC(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        // Loading shows before the call; replies come back through this presenter's club listener
        // callbacks, such as onValidaTarjeta or onClubCinepolisException.
        showLoading();
        clubCinepolosInteractor.validaTarjeta(loyaltyDetailsRequest);
    }

    /**
     * Valida el token del club cinepolis
     *
     * @param request
     */
    public void validaTokenClubCinepolis(TokenValidateRequest request) {
        // The reply is handled in onValidaToken, which applies the points check when loyalty is
        // the chosen method.
        showLoading();
        clubCinepolosInteractor.validaTokenClubCinepolis(request);
    }

    /**
     * Retorna el CineCHash disponible de una cuenta
     *
     * @param sesssionId
     * @param accountId
     */
    public void getCinechasBalance(String sesssionId, String accountId) {
        // The interactor is called with accountId and false; its reply arrives in
        // OnGetCineCashResponse or OnGetCineCashResponseException.
        cineCashInteractor.call(accountId, false);
        showLoading();
    }

    public void resfrescaSession(String sessionId, String paymentMethod) {
        // Forwards the session id and payment method name to the payment interactor.
        paymentInteractorApp.refrescaSesion(sessionId, paymentMethod);
        showLoading();
    }

    public void reserva(ReservaRequest request) {
        // The reply comes back in onReserva, which stores it for showResult when detached.
        paymentInteractorApp.reserva(request);
        showLoading();
    }

    public void validatePinLoyalty(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        showLoading();
        // Sent through paymentInteractorApp rather than the club interactor, so its reply comes
        // through the payment listener callbacks.
        paymentInteractorApp.validatePinLoyalty(loyaltyDetailsRequest);
    }

    public void pagoConTarjeta(CompraConTarjetaRequest request, AppDynamics appDynamics, String tokenAuth0) {
        showLoading();
        // The request is copied field by field into CompraConTarjetaRequestV2, which also receives
        // the Auth0 token, the tickets order-type string and the AppDynamics data; a field added
        // to CompraConTarjetaRequest reaches the server only if it is copied here too.
        CompraConTarjetaRequestV2 requestV2 = new CompraConTarjetaRequestV2();
        requestV2.setSessionID(request.getSessionID());
        requestV2.setBillTo(request.getBillTo());
        requestV2.setInvoicing(request.getInvoicing());
        requestV2.setTcc(request.getTcc());
        requestV2.setTokenAuth0(tokenAuth0);
        requestV2.setCountryCode(request.getCountryCode());
        requestV2.setCard(request.getCard());
        requestV2.setCyberSourceFingerprint(request.getCyberSourceFingerprint());
        requestV2.setOrderType(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.order_type_tickets));
        requestV2.setAppDynamics(appDynamics);

        // With notifications allowed, an empty token starts a fetch whose callback fills
        // TOKEN_FIREBASE; the device on this request gets whatever TOKEN_FIREBASE holds when
        // setFirebaseToken runs. With notifications off, no token is set on the device.
        Boolean isActivatedNotification = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        if (isActivatedNotification) {
            if (TOKEN_FIREBASE != null && TOKEN_FIREBASE.isEmpty()) {
                Utils.getTokenFirebase(token -> TOKEN_FIREBASE = token);
            }
            requestV2.getDevice().setFirebaseToken(TOKEN_FIREBASE);
        }

        // The reply arrives in onPagoConTarjeta, which checks the confirmation status.
        paymentInteractorApp.pagoConTarjeta(requestV2);
    }

    /**
     * Pago con spreedly
     */
    public void pagoConSpreedly(PaymentSpreedlyRequest request) {
        showLoading();

        // A new Device replaces any device already on the request; it carries the token (same rule
        // as pagoConTarjeta) and the serial from Utils.getTokenDevice.
        Device device = new Device();
        Boolean isActivatedNotification = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);

        if (isActivatedNotification) {
            if (TOKEN_FIREBASE != null && TOKEN_FIREBASE.isEmpty()) {
                Utils.getTokenFirebase(token -> TOKEN_FIREBASE = token);
            }
            device.setFirebaseToken(TOKEN_FIREBASE);
        }

        device.setSerialNumber(Utils.getTokenDevice());

        request.setDevice(device);

        // With a stored wallet its id is added to the request; onPaymentSpreedly later adds the
        // buyer's email to that wallet when the card was saved.
        WalletSpreedly wallet = App.getInstance().getWalletSpreedly();
        if (wallet != null) {
            request.setWalletID(wallet.getWalletID());
        }
        paymentInteractorApp.paymentWithSpreedly(request);
    }

    /**
     * Compra de pase anual /zero con ticket
     *
     * @param request
     */
    public void pagoPaseAnual(ReservaRequest request) {
        // The reply arrives in onPagoPaseAnual, which does no status check.
        paymentInteractorApp.pagoPaseAnual(request);
        showLoading();
    }

    public void pagoPaseZeroTicket(ReservaRequest request) {
        // Takes the same request type as pagoPaseAnual but uses a separate interactor call.
        paymentInteractorApp.pagoPaseZeroTicket(request);
        showLoading();
    }

    /**
     * Obtiene la url para el WebView del método de pago PayPal
     */
    public void getUrlPayPal(PayPalRequest request) {
        // The URL reply arrives in onUrlPayPal, which keeps it in payPalResponse when no view is
        // attached.
        paymentInteractorApp.getUrlPayPal(request);
        showLoading();
    }

    public <T> void getUrlPayWebView(T request, PaymentType type) {
        // A new payment object is built for each call from the type; the presenter registers as
        // both its listener and confirmation listener, so results come to callbacks such as
        // onSuccessUrl and onConfirmationPay, whose casts expect KueskiResponse and
        // CompraResponse.
        IMethodPaymentWebViewFactory method = PaymentWebViewFactory.createPayment(type, OriginType.APP, paymentEntity);
        method.setListener(this);
        method.setConfirmationListener(this);
        method.onGetUrlPayment(request);
        showLoading();
    }

    /**
     * Aplica el pago con Kueski
     *
     * @param request {@link CompraKueskiRequest}
     * @param paymentMethodEnum payment method Kueski {@link PaymentType}
     */
    public void pagoConKueski(CompraKueskiRequest request, PaymentType paymentMethodEnum) {
        // Built the same way as in getUrlPayWebView, but aplicarPago applies the payment, with
        // false as its second argument.
        IMethodPaymentWebViewFactory method = PaymentWebViewFactory.createPayment(paymentMethodEnum, OriginType.APP, paymentEntity);
        method.setListener(this);
        method.setConfirmationListener(this);
        method.aplicarPago(request, false);
        showLoading();
    }

    public void pagoConPayPal(CompraPayPalRequest request) {
        // The order type is overwritten with the tickets string before sending; pagoVisaCheckout
        // does the same.
        request.setOrderType(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.order_type_tickets));
        paymentInteractorApp.pagoPayPal(request);
        showLoading();
    }

    public void pagoVisaCheckout(PaymentVisaCheckoutRequest request) {
        request.setOrderType(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.order_type_tickets));
        paymentInteractorApp.startPaymentVisaCheckout(request);
        showLoading();
    }

    public void startDecryptVisaCheckout(DecryptVisaCheckoutRequest request) {
        // The decrypted data arrives in onDecryptVisaCheckout.
        paymentInteractorApp.startDecryptVisaCheckout(request);
        showLoading();
    }

    public void pagoConClubCinepolis(CompraClubCinepolisRequest request) {
        // The reply arrives in onPaymentLoyalty, which uses the 1210 status rule.
        paymentInteractorApp.pagoConClubCinepolis(request);
        showLoading();
    }

    public void doCinecashPurchase(CompraCinecashRequest request) {
        // The reply arrives in onPagoCinecash, which does no status check.
        paymentInteractorApp.pagoConCinecash(request);
        showLoading();
    }

    public void getNextCounterVisanet() {
        // The next counter comes back in onNextCounterVisanet, which starts the flow with the
        // returned URL.
        paymentInteractorApp.getNextCounterVisaNet();
        showLoading();
    }

    public void pagoVisanet(PaymentVisanetRequest request, ExtraCompras extras) {
        // The extras are stored before the call because onPagoVisaNet and showResult read them to
        // save with the booking id.
        getPresentationModel().setExtrasCompras(extras);
        paymentInteractorApp.compraVisaNet(request);
        showLoading();
    }

    @Override
    public void onPagoCinecash(CompraResponse response) {
        // No status check here, matching the CINECASH branch of showResult.
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPagoCinecash(response);
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onPagoPayPal(CompraResponse response) {
        // Same pattern as onPagoConTarjeta without the session timer: status 0 succeeds, other
        // statuses go to processStatusError.
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (response.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().onPagoPayPal(response);
            } else {
                processStatusError(response);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onUrlPayPal(PayPalResponse response) {
        // Same rule as onSuccessUrl: a non-empty URL goes to the view, anything else shows
        // unknown_error, and with no view the reply waits in payPalResponse.
        if (getMvpView() != null) {
            if (response != null && !TextUtils.isEmpty(response.getUrl())) {
                getMvpView().onUrlPayPal(response);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        } else {
            payPalResponse = response;
        }
    }

    @Override
    public void onDecryptVisaCheckout(DecryptVisaCheckoutResponse response) {
        // With no view or a null reply the decrypted data is dropped.
        if (getMvpView() != null && response != null) {
            getMvpView().onDecryptVisaCheckout(response);
        }
    }

    @Override
    public void onPaymentVisaCheckout(CompraResponse response) {
        // Saved first so showResult can replay it under VISA_CHECKOUT.
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (response.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().onPaymentVisaCheckout(response);
            } else {
                processStatusError(response);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onValidateLoyalty(LoyaltyDetailsResponse response) {
        // Same points check as onValidaToken, but it runs whatever payment method is chosen and
        // does not store the balance in the model.
        if (getMvpView() != null) {
            if (response != null) {
                getMvpView().hideLoading();
                if (response.getBalanceList() != null) {
                    float totalPayment = CurrencyUtils.getTotalFloat(((CompraActivity) getMvpView().getContext()).getTotalPayment());
                    for (LoyaltyDetailsResponse.balanceList balance : response.getBalanceList()) {
                        if (balance.getKey().equals(getMvpView().getContext().getString(R.string.points))) {
                            if (balance.getBalance() < totalPayment) {
                                getMvpView().showError(getMvpView().getContext().getString(R.string.club_cinepolis_puntos_insuficientes), false);
                                return;
                            }
                        }
                    }
                }
                getMvpView().onValidateLoyalty(response);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    private void showLoading() {
        // Loading is shown only with a view attached; nothing is remembered for later when
        // detached.
        if (getMvpView() != null) getMvpView().showLoading();
    }

    private boolean isPurchaseFromMexico() {
        // The preference defaults to "", so with no saved country the purchase counts as outside
        // Mexico; the comparison ignores case.
        String currentCountry = CinepolisApplication.getInstance().getPreferences().getString("current.country", "");
        return currentCountry.equalsIgnoreCase("MX");
    }

    private String getTimeoutMessge() {
        // Picks network_timeout_mx or network_timeout_latam by the same country check.
        String errorMessage;
        if (isPurchaseFromMexico()) {
            errorMessage = App.getInstance().getString(R.string.network_timeout_mx);
        } else {
            errorMessage = App.getInstance().getString(R.string.network_timeout_latam);
        }
        return errorMessage;

    }

    /**
     * Saves the purchase result
     *
     * @param compraResponse result from server
     */
    public void saveTransaction(CompraResponse compraResponse, String paymentMethodServiceName, List<Producto> products,
                                String affiliation, boolean isExpress, double eventDelivery, Context context) {
        // Reads seat selection, showtime, layout and chosen tickets from the model;
        // getSeatsResponse must be set, since its layout and concession data are read directly.
        SeatsSelectResponse dataTransaction = getPresentationModel().getSeatsSelectResponse();
        ShowtimeDetails showtimeDetails = getPresentationModel().getShowtimeDetails();
        SeatsLayout seatsLayout = getPresentationModel().getSeatsResponse().getSeatsLayout();
        List<TicketSelected> ticketsSelected = getPresentationModel().getTicketsSelected();

        // The response is wrapped in the tarjeta CompraResponse type that
        // getGoogleAnalyticsTransaction and realmHelper.saveTransaction accept.
        mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse response = new mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse(compraResponse);

        // The payment method is recorded in the model before the Realm save. The country falls
        // back to "MX" here, unlike the "" default in isPurchaseFromMexico.
        sendPurchaseConfirmation(getGoogleAnalyticsTransaction(response), ticketsSelected, products, dataTransaction,
                seatsLayout, showtimeDetails, paymentMethodServiceName);

        realmHelper.saveTransaction(dataTransaction, showtimeDetails, response, seatsLayout, ticketsSelected,
                paymentMethodServiceName, getPresentationModel().getSeatsResponse().getConcessionData(), affiliation,
                isExpress, eventDelivery, CinepolisApplication.getInstance().getPreferences().getString("current.country", "MX"), context);
    }

    public void saveTransaction(CompraResponse compraResponse, String paymentMethodServiceName, String affiliation,
                                boolean isExpress, double eventDelivery, Context context) {
        // The total is read from CompraActivity, so a view must be attached and its context must
        // be a CompraActivity.
        int totalPayment = ((CompraActivity) getMvpView().getContext()).getTotalPayment();
        // A missing seat selection response is replaced by a new one, so the total can still be
        // set and the transaction saved.
        SeatsSelectResponse dataTransaction = getPresentationModel().getSeatsSelectResponse() != null ?
                getPresentationModel().getSeatsSelectResponse() : new SeatsSelectResponse();
        dataTransaction.setTotalValue(totalPayment);
        ShowtimeDetails showtimeDetails = getPresentationModel().getShowtimeDetails();
        SeatsLayout seatsLayout = getPresentationModel().getSeatsResponse().getSeatsLayout();
        List<TicketSelected> ticketsSelected = getPresentationModel().getTicketsSelected();

        mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse response = new mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse(compraResponse);

        // This overload records the payment method with an empty product list.
        sendPurchaseConfirmation(getGoogleAnalyticsTransaction(response), ticketsSelected, new ArrayList<>(), dataTransaction, seatsLayout, showtimeDetails,
                paymentMethodServiceName);
        realmHelper.saveTransaction(dataTransaction, showtimeDetails, response, seatsLayout, ticketsSelected,
                paymentMethodServiceName, getPresentationModel().getSeatsResponse().getConcessionData(), affiliation, isExpress, eventDelivery,
                CinepolisApplication.getInstance().getPreferences().getString("current.country", "MX"),
                context);
    }

    private void sendPurchaseConfirmation(String transID, List<TicketSelected> ticketsSelected, List<Producto> audits,
                                          SeatsSelectResponse response, SeatsLayout layout, ShowtimeDetails showtimeDetails,
                                          String paymentMethodName) {

        // Reuses the model's PaymentMethodObject or creates one, sets the method mapped from the
        // service name and stores it back. Example: "cinecash" stores PaymentMethod.CINECASH,
        // which showResult later reads to choose the view callback.
        PaymentMethodObject paymentObject;
        if (getPaymentMethod() == null) {
            paymentObject = new PaymentMethodObject();
        } else {
            paymentObject = getPaymentMethod();
        }
        paymentObject.setPaymentMethod(convertStringToPaymentMethod(paymentMethodName));
        setPaymentMethod(paymentObject);
    }

    private PaymentMethod convertStringToPaymentMethod(String paymentMethodName) {
        // Unknown names fall back to CREDIT_CARD; two names map to RESERVE and two to
        // CITIBANAMEX_SPREEDLY. A null name throws NullPointerException, as a switch on a null
        // String does.
        switch (paymentMethodName) {
            case "bank_card":
                return PaymentMethod.CREDIT_CARD;
            case "spreedly":
                return PaymentMethod.CREDIT_CARD_SPREEDLY;
            case "cinecash":
                return PaymentMethod.CINECASH;
            case "loyalty":
                return PaymentMethod.CLUB_CINEPOLIS;
            case "unpaid_booking_tickets":
            case "unpaid_booking":
                return PaymentMethod.RESERVE;
            case "kueski":
                return PaymentMethod.KUESKI;
            case "citibanamex-spreedly":
            case "citibanamex-bank-card":
                return PaymentMethod.CITIBANAMEX_SPREEDLY;
            case "amex":
                return PaymentMethod.AMEX_CARD;
            case "paypal":
                return PaymentMethod.PAYPAL;
            case "visa_checkout":
                return PaymentMethod.VISA_CHECKOUT;
            case "c2p":
                return PaymentMethod.C2P;
            case "visanet":
                return PaymentMethod.VISA_NET;
            default:
                return PaymentMethod.CREDIT_CARD;
        }
    }

    public ProductAnalytics getProductTickets(TicketSelected ticket, SeatsSelectResponse response, SeatsLayout layout, ShowtimeDetails detail) {
        // Builds one analytics product for a ticket type. Directors and actors take the first list
        // entry, or "" when the list is null or empty. The seats dimension lists every seat in the
        // response's tickets, not only the seats of this ticket type.
        Movie movie = detail.getMovie();
        String hour = DateUtil.getShowTimeHour24(detail.getShowtime().getDatetime());
        String date = DateUtil.getNaturalDate(detail.getShowtime().getDatetime());
        String seats = getSeats(response.getTickets(), layout);
        String directors = movie.getDirectors(App.getInstance().getString(R.string.label_directors)) == null
                || movie.getDirectors(App.getInstance().getString(R.string.label_directors)).isEmpty() ? "" :
                movie.getDirectors(App.getInstance().getString(R.string.label_directors)).get(0);
        String actors = movie.getActors(App.getInstance().getString(R.string.label_actors)) == null
                || movie.getActors(App.getInstance().getString(R.string.label_actors)).isEmpty() ? "" :
                movie.getActors(App.getInstance().getString(R.string.label_actors)).get(0);
        String type = "Taquilla/" + ticket.getTypeTicket();

        ProductAnalytics product = new ProductAnalytics();
        product.setName(movie.getName());
        product.setBrand(detail.getMovie().getDistributor());
        product.setId(Integer.toString(movie.getId()));
        product.setVariant(detail.getCinema().getName());//CINEMA NAME
        product.setCategory(type);
        product.setQuantity(ticket.getQuantity());
        product.setPrice(getTicketPrice(ticket.getPrice(), ticket.getQuantity()));
        // Dimension slots 1 to 9 and 11 are filled here; slot 10 is not set.
        product.setCustomDimensions(1, seats);//Seats
        product.setCustomDimensions(2, hour);//Hour movie
        product.setCustomDimensions(3, date);//Date movie
        product.setCustomDimensions(4, movie.getOriginalName());//original name
        product.setCustomDimensions(5, ticket.getLanguageFunction());
        product.setCustomDimensions(6, movie.getGenre());//Genre
        product.setCustomDimensions(7, movie.getRating());//Rating
        product.setCustomDimensions(8, directors);//Directors
        product.setCustomDimensions(9, actors);//Actors
        product.setCustomDimensions(11, App.getInstance().getString(R.string.ga_boletos));
        return product;
    }

    private String getTransactionAffiliation(List<Producto> cartAlimentos) {
        String affiliation = App.getInstance().getString(R.string.ga_mix);
        for (Producto producto : cartAlimentos) {
            if (producto.isSuggestion()) {
                affiliation = affiliation.concat(App.getInstance().getString(R.string.ga_recomendacion));
            }
            if (producto.isUpSale()) {
                affiliation = affiliation.concat(App.getInstance().getString(R.string.ga_maximizacion));
            }
        }
        return affiliation;
    }

    private String getCouponCode() {
        String paymentMethodName = getOptionGA();
        if (paymentMethodName.compareTo(App.getInstance().getString(R.string.payment_method_label_bank_card_spreedly)) == 0) {
            Card cardSelected = getCardSpreedlySelected();
            if (cardSelected != null) {
                if (cardSelected.getBrand().compareTo("master") == 0) {
                    paymentMethodName = "MasterCard - Wallet";
                } else if (cardSelected.getBrand().compareTo("visa") == 0) {
                    paymentMethodName = "Visa - Wallet";
                }
            } else {
                paymentMethodName = paymentMethodName.concat(" - Wallet");
            }
        } else {
            paymentMethodName = paymentMethodName.concat(" - Wallet");
        }
        setCardSpreedlySelected(null);
        return paymentMethodName;
    }

    private String getOptionGA() {
        switch (getPaymentMethod().getPaymentMethod()) {
            case RESERVE:
                return App.getInstance().getString(R.string.payment_method_label_unpaid_booking);
            case CREDIT_CARD_SPREEDLY:
                return App.getInstance().getString(R.string.payment_method_label_bank_card_spreedly);
            case CREDIT_CARD:
                return App.getInstance().getString(R.string.payment_method_label_bank_card);
            case AMEX_CARD:
                return App.getInstance().getString(R.string.payment_method_label_amex_card);
            case CLUB_CINEPOLIS:
                return App.getInstance().getString(R.string.payment_method_label_loyalty_points);
            case CITIBANAMEX_SPREEDLY:
                return App.getInstance().getString(R.string.payment_method_label_citibanamex);
            case ANNUAL_PASS:
                return App.getInstance().getString(R.string.payment_method_label_annual_pass);
            case CINECASH:
                return App.getInstance().getString(R.string.payment_method_label_cinecash);
            case PAYPAL:
                return App.getInstance().getString(R.string.payment_method_label_paypal);
            case VISA_CHECKOUT:
                return App.getInstance().getString(R.string.payment_method_label_visa_checkout);
            case VISA_NET:
                return App.getInstance().getString(R.string.payment_method_label_visa_peru);
            default:
                return "";
        }
    }

    private String getGoogleAnalyticsTransaction(mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse compraResponse) {
        // The id is the cinema's getVistaId value, a hyphen, and the booking id; for example 45
        // and 9876 give "45-9876".
        return getPresentationModel().getShowtimeDetails().getCinema().getVistaId() + "-" + compraResponse.getBookingId();
    }

    private int getTicketPrice(int price, int quantity) {
        // The product is computed in int and then divided by 100 with truncation: price 7550 and
        // quantity 2 give 15100 / 100 = 151, and 99 with quantity 1 gives 0.
        return (price * quantity) / 100;
    }

    public void pause() {
        // Stops the same two interactors as detachView but leaves the view attached.
        if (selectSeatsInteractor != null)
            selectSeatsInteractor.stop();
        if (clubCinepolosInteractor != null)
            clubCinepolosInteractor.stop();
    }

    private void processStatusError(CompraResponse compraResponse) {
        // Each branch calls getMvpView directly, so a view must be attached. Codes 302, 3606 and
        // 1203 ask a question; 422 and 1202 offer to cancel the purchase; 4002 shows the back
        // error and then the cancel dialog with the same message; any other code calls showError
        // with true.
        int status = compraResponse.getTicketsConfirmation().getStatus();
        String message = compraResponse.getTicketsConfirmation().getMessage();
        switch (status) {
            case PAYMENT_302_ERROR:
            case PAYMENT_3606_ERROR:
            case PAYMENT_1203_ERROR:
                getMvpView().showErrorQuestion(message);
                break;
            case PAYMENT_422_ERROR:
                getMvpView().showErrorCancelPurchase(message);
                break;
            case PAYPAL_4002_ERROR:
                getMvpView().showErrorBack(message);
                getMvpView().showErrorCancelPurchase(message);
                break;
            case PAYMENT_1202_ERROR:
                getMvpView().showErrorCancelPurchase(message);
                break;
            default:
                getMvpView().showError(message, true);

        }
    }

    public void recuperarPin(RecuperarPinRequest recuperarPinRequest) {
        showLoading();
        // Loading shows first; the reply arrives in onSendPinRecuperar or onSendPinRecuperarError.
        clubCinepolosInteractor.sendRecuperarPin(recuperarPinRequest);
    }

    @Override
    public void onSendPinRecuperar(RecuperarPinResponse pinResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPinRecuperado(pinResponse);
        }
    }

    @Override
    public void onSendPinRecuperarError(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (exception instanceof CinepolisHttpException) {
                getMvpView().showError(exception.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    /**
     * Muestra el mensaje de error segun corresponda
     *
     * @param error
     */
    private void showError(ErrorCompra error) {
        // Maps the error type to a view method. With no view the error is stored and inPause set,
        // so showResult can show it later. A type missing from this chain shows nothing, though
        // loading is still hidden.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (error.errorType == ErrorType.ERROR_MESSAGE) {
                getMvpView().showErrorPurchases(error.errorMessage);
            } else if (error.errorType == ErrorType.ERROR_QUESTION) {
                getMvpView().showErrorQuestion(error.errorMessage);
            } else if (error.errorType == ErrorType.ERROR_AND_FINISH) {
                getMvpView().showError(error.errorMessage, true);
            } else if (error.errorType == ErrorType.ERROR_AND_BACK) {
                getMvpView().showErrorBack(error.errorMessage);
            } else if (error.errorType == ErrorType.ERROR_AND_CALL_CINETICKET) {
                getMvpView().showCallCineticketError(error.errorMessage);
            } else if (error.errorType == ErrorType.ERROR_AND_EMAIL) {
                getMvpView().showEmailContacError(error.errorMessage);

            }
        } else {
            getPresentationModel().setInPause(true);
            getPresentationModel().setError(error);
        }
    }

    public void showResult() {
        // Acts only when a result was parked while detached. A stored error takes precedence and
        // is cleared before it is shown. Otherwise the saved CompraResponse is replayed according
        // to the model's payment method, not the callback that produced it, so that method must be
        // set. getMvpView is used without a check, so a view must be attached.
        if (getPresentationModel().isInPause()) {
            getPresentationModel().setInPause(false);
            if (getPresentationModel().getError() != null) {
                ErrorCompra error = getPresentationModel().getError();
                getPresentationModel().setError(null);
                showError(error);
            } else {
                CompraResponse response = getPresentationModel().getCompraResponse();
                PaymentMethod method = getPresentationModel().getPaymentMethod().getPaymentMethod();
                getMvpView().hideLoading();
                // The branches match the live callbacks: RESERVE, ANNUAL_PASS and CINECASH replay
                // without a status check, CLUB_CINEPOLIS uses the 1210 rule, and the rest send a
                // non-zero status to processStatusError. A method not listed, such as C2P, only
                // hides loading.
                if (method == PaymentMethod.RESERVE) {
                    getMvpView().onReserva(response);
                } else if (method == PaymentMethod.CREDIT_CARD) {
                    if (response.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoConTarjeta(response);
                    } else {
                        processStatusError(response);
                    }
                } else if (method == PaymentMethod.AMEX_CARD) {
                    if (response.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoConTarjeta(response);
                    } else {
                        processStatusError(response);
                    }
                } else if (method == PaymentMethod.CREDIT_CARD_SPREEDLY) {
                    if (response.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoSpreedly(response);
                    } else {
                        processStatusError(response);
                    }
                } else if (method == PaymentMethod.CLUB_CINEPOLIS) {
                    if (response.getTicketsConfirmation().getStatus() == 1210) {
                        getMvpView().showCallCineticketError(response.getTicketsConfirmation().getMessage());
                    } else if (response.getTicketsConfirmation().getStatus() != 0) {
                        getMvpView().showError(response.getTicketsConfirmation().getMessage(), false);
                    } else {
                        getMvpView().onPagoClubCinepolis(response);
                    }
                } else if (method == PaymentMethod.PAYPAL) {
                    if (response.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoPayPal(response);
                    } else {
                        processStatusError(response);
                    }
                } else if (method == PaymentMethod.KUESKI) {
                    if (response.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onConfirmationPay(response);
                        refoundKueskiInteractor.removeDataKueskiInteractor();
                    } else {
                        processStatusError(response);
                    }
                } else if (method == PaymentMethod.ANNUAL_PASS) {
                    getMvpView().onPagoPaseAnual(response);
                } else if (method == PaymentMethod.CINECASH) {
                    getMvpView().onPagoCinecash(response);
                } else if (method == PaymentMethod.VISA_CHECKOUT) {
                    if (response.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPaymentVisaCheckout(response);
                    } else {
                        processStatusError(response);
                    }
                } else if (method == PaymentMethod.VISA_NET) {
                    if (response.getTicketsConfirmation().getStatus() == 0) {
                        // Repeats the save that onPagoVisaNet does: the extras get the booking id
                        // and are stored through the Realm helper.
                        getPresentationModel().getExtrasCompras().setId(response.getTicketsConfirmation().getBooking_id());
                        realmAlimentos.open();
                        realmAlimentos.saveExtrasCompras(getPresentationModel().getExtrasCompras());
                        getMvpView().onPagoVisanet(response);
                    } else {
                        processStatusError(response);
                    }
                }
            }
        }
    }

    private String getEmail() {
        // The first request found in the model decides where the email comes from, in this order:
        // reservation, club points, cash balance, web payment, checkout, counter payment, then the
        // card request; the stored user data is read only when none of the first six exists and
        // the card request has no email. A request that is present but has no bill-to email
        // returns the initial value without trying the others.
        String email = "";
        if (getPresentationModel().getReservaRequest() != null) {
            ReservaRequest request = getPresentationModel().getReservaRequest();
            if (request.getBillTo() != null) {
                email = request.getBillTo().getEmail();
            }
        } else if (getPresentationModel().getCompraClubCinepolisRequest() != null) {
            CompraClubCinepolisRequest request = getPresentationModel().getCompraClubCinepolisRequest();
            if (request.getBillTo() != null && request.getBillTo().getEmail() != null) {
                email = request.getBillTo().getEmail();
            }
        } else if (getPresentationModel().getCinecashPurchaseRequest() != null) {

            CompraCinecashRequest request = getPresentationModel().getCinecashPurchaseRequest();
            if (request.getBillTo() != null && request.getBillTo().getEmail() != null) {
                email = request.getBillTo().getEmail();
            }
        } else if (getPresentationModel().getCompraPayPalRequest() != null) {
            CompraPayPalRequest request = getPresentationModel().getCompraPayPalRequest();
            if (request.getBillTo() != null && request.getBillTo().getEmail() != null) {
                email = request.getBillTo().getEmail();
            }
        } else if (getPresentationModel().getPaymentVisaCheckoutRequest() != null) {
            PaymentVisaCheckoutRequest request = getPresentationModel().getPaymentVisaCheckoutRequest();
            if (request.billTo != null && request.billTo.getEmail() != null) {
                email = request.billTo.getEmail();
            }
        } else if (getPresentationModel().getPaymentVisanetRequest() != null) {
            PaymentVisanetRequest request = getPresentationModel().getPaymentVisanetRequest();
            if (request.getBillTo() != null && request.getBillTo().getEmail() != null) {
                email = request.getBillTo().getEmail();
            }
        } else {
            CompraConTarjetaRequest request = getPresentationModel().getCompraConTarjetaRequest();
            if (request != null && request.getBillTo() != null && request.getBillTo().getEmail() != null) {
                email = request.getBillTo().getEmail();
            } else {
                DatosUsuarioNew user = getPresentationModel().getDatosUsuarioNew();
                if (user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
                    email = user.getEmail();
                }
            }
        }
        return email;

    }

    /**
     * Envia atributos de pinpoint del usuario
     *
     * @param id
     */
    public void sendAttributesUser(String id) {
        // getMvpView().getContext() is read before the feature check, so a view must be attached;
        // the user is sent only when the pinpoint feature is enabled in settings.
        if (userAttributesInteractor != null && getMvpView().getContext() != null && isPinpoinEnable()) {
            new PinPointManager(userAttributesInteractor).sendUser(getEmail(), "", id);
        }
    }

    /**
     * Envia atributos de pinpoint  de la compra
     */
    public void sendAttributes() {
        if (userAttributesInteractor != null && getMvpView().getContext() != null) {

            // Builds one TipoBoleto per selected ticket, holding only its type.
            Boletos boletos = new Boletos();
            TipoBoleto tipoBoleto = null;
            ArrayList<TipoBoleto> listaTiposBoletos = new ArrayList<>();
            for (TicketSelected ticketSelected : this.getPresentationModel().getTicketsSelected()) {
                tipoBoleto = new TipoBoleto();
                tipoBoleto.setTipo(ticketSelected.getTypeTicket());
                listaTiposBoletos.add(tipoBoleto);
            }
            boletos.setTiposBoletos(listaTiposBoletos);

            /* Enviamos la compra */
            new PinPointManager(userAttributesInteractor).finishPurchase(TipoCompra.BOLETOS,
                    getPresentationModel().getShowtimeDetails().getMovie().getName(),
                    ((CompraActivity) getMvpView().getContext()).getShowtimeDetails().getMovie().getGenre(),
                    boletos, ((CompraActivity) getMvpView().getContext()).getShowtimeDetails().getMovie().getCategories(),
                    getPresentationModel().getTicketsSelected().get(0), null, null,
                    new PreferencesHelper(getMvpView().getContext()).getString("time.stampo.first.login", ""), getEmail());
        }
    }


    /**
     * Envia atributos de pinpoint del usuario
     *
     * @param request
     */

    public void sendAttributes(UserAttributesRequest request) {
        paymentInteractorApp.sendUserAttributes(request);
    }

    @Override
    public void onAttributeSended(RegisterAttributesResponse response) {
        if (getMvpView() != null) {
            // Hands the registration reply and the view context to MarketingCloudManager; with no
            // view it is dropped.
            MarketingCloudManager.salesForceRegisterValidation(response, getMvpView().getContext());
        }
    }

    @Override
    public void onAttributeDelete(mx.com.ia.cinepolis.core.models.Error error) {

    }

    @Override
    public void onAttributeError(Throwable error) {

    }

    /**
     * Obtiene el layout de asientos a partir de la respuesta de la seleccion
     */
    private void sendAppDynamicsSeats(SeatsSelectResponse seatsSelectResponse) {
        SeatsLayout seatsLayout = ((CompraActivity) getMvpView().getContext()).getSeatsLayout();
        ParseUtil.getSeatsLayoutFromSeatResponse(seatsLayout, seatsSelectResponse);
    }

    @Override
    public void tokenFirebase(String token) {
        // Receives the token that initToken requested and keeps it for later payment requests.
        TOKEN_FIREBASE = token;
    }

    public MyPurchasesModelFoods getMyPurchases(String transactionId) {
        // Builds a display model from the stored transaction with this id; when none is found, the
        // empty model is returned. Tickets are copied into new Boleto objects carrying only
        // description and price.
        MyPurchasesModelFoods model = new MyPurchasesModelFoods();
        Transaction transactionObject = realmHelper.getTransactionObject(transactionId);
        List<Boleto> tickets = new ArrayList<>();
        if (transactionObject != null) {
            model.setBookingId(transactionObject.getBookingId());
            model.setBookingNumber(transactionObject.getBookingNumber());
            model.setTransactionNumber(transactionObject.getTransactionNumber());
            model.setCurrentCountry(transactionObject.getCurrentCountry());
            model.setPaymentMethod(transactionObject.getPaymentMethod());
            model.setPoster(transactionObject.getPoster());
            model.setReservationDate(transactionObject.getReservationDate());
            model.setShowtimeID(transactionObject.getShowtimeID());
            model.setOrderType(transactionObject.getTypeOrder());
            model.setInvoicingGT(transactionObject.getInvoicing());
            if (transactionObject.getTickets() != null && transactionObject.getTickets().size() > 0) {
                for (Boleto bTK : transactionObject.getTickets()) {
                    Boleto boleto = new Boleto();
                    boleto.setDescription(bTK.getDescription());
                    boleto.setPrice(bTK.getPrice());
                    tickets.add(boleto);
                }
            }
            model.setTickets(tickets);
            model.setCinemaName(transactionObject.getCinemaName());
            model.setMovieName(transactionObject.getMovieName());
            model.setSeats(transactionObject.getSeats());
            model.setScreen(transactionObject.getScreen());
            model.setIdCinema(transactionObject.getCinemaVistaId());
            model.setSubTotal(transactionObject.getSubtotal());
            model.setServiceCharge(transactionObject.getServiceCharge());
            model.setFormatName(transactionObject.getFormatName());
            model.setFullFormatName(transactionObject.getFullFormatName());
            model.setIconFormat(transactionObject.getIconFormat());
            // A purchase paid with points shows a money total of 0.0; otherwise the stored total
            // is divided by 100.0, so 15050 becomes 150.5.
            if (transactionObject.getTotalPoints() > 0){
                model.setTotal(0.0);
            }else{
                model.setTotal(transactionObject.getTotal()/100.0);
            }
            model.setTotalPoints(transactionObject.getTotalPoints());

            // A showtime that fails to parse is logged and the date stays unset; the rest of the
            // model is still returned.
            try {
                model.setDateTime(DateUtil.getDateOriginFormat(transactionObject.getShowtime()));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        return model;
    }

    private String getSeats(List<SeatSelected> seats, SeatsLayout seatsLayout) {
        // For each selected seat, finds its area by category code, then the row whose first seat
        // has the same row index, then the seat in that row with the same column index, and
        // appends the row's physical name and the seat id followed by ", ". Seats whose area is
        // not found add nothing, and each row must hold at least one seat for the row match.
        StringBuilder seatsBuilder = new StringBuilder();
        Area area;
        SeatsRow seatsRow;
        for (SeatSelected seat : seats) {
            area = seatsLayout.findArea(seat.getAreaCategoryCode());
            if (area != null) {
                List<SeatsRow> seatsRowList = new ArrayList<>();
                Observable.from(area.getRows())
                        .filter(seatsRow1 -> seatsRow1.getSeats().get(0).getPosition().getRowIndex() == seat.getRowIndex())
                        .subscribe(seatsRowList::add);
                String seatPhysicalName = "";
                if (seatsRowList.size() > 0) {
                    seatsRow = seatsRowList.get(0);
                    seatPhysicalName = seatsRow.getPhysicalName();
                    List<Seat> seatList = new ArrayList<>();
                    Observable.from(seatsRow.getSeats())
                            .filter(seat1 -> seat1.getPosition().getColumnIndex() == seat.getColumnIndex())
                            .subscribe(seatList::add);
                    if (seatList.size() > 0) {
                        Seat seat1 = seatList.get(0);
                        seatPhysicalName = seatPhysicalName.concat(seat1.getId() + ", ");
                    }
                }
                seatsBuilder.append(seatPhysicalName);
            }
        }
        String seatsList = seatsBuilder.toString();
        // The last two characters are cut, removing the final ", ": rows "F" with seat id 12 and
        // "G" with seat id 3 build "F12, G3, ", returned as "F12, G3". Strings of two characters
        // or fewer are returned unchanged.
        if (seatsList.length() > 2) {
            seatsList = seatsList.substring(0, seatsList.length() - 2);
        }
        return seatsList;
    }

    public Card getCardSpreedlySelected() {
        return cardSpreedlySelected;
    }

    public void setCardSpreedlySelected(Card cardSpreedlySelected) {
        this.cardSpreedlySelected = cardSpreedlySelected;
    }

    private boolean isPinpoinEnable() {
        // Returns false when settings carry no features list; otherwise SettingsUtils decides from
        // the pinpoint feature entry. The feature name is read through the view's context, so a
        // view must be attached.
        if (CinepolisApplication.getInstance().getSettings().features != null) {
            return SettingsUtils.isPropertySettingsEnabled(CinepolisApplication.getInstance().getSettings().features,
                    getMvpView().getContext().getString(R.string.feature_pinpoint));
        }
        return false;
    }


    public void setBookingId(String bookingId) {
        getPresentationModel().setBookingId(bookingId);
    }

    public String getBoookingId() {
        return getPresentationModel().getBookingId();
    }

    public void revokeRefreshToken() {
        // Passes the view's context and the stored refresh token; a view must be attached.
        UniversalLoginRCC.getInstance().revokeRefresh(getMvpView().getContext(), AppUtils.getInstance().getRefreshTokenSesion(getMvpView().getContext()));
    }

    public void universalLoginRCC(final Context context) {
        // Loading shows before the browser login starts; both callbacks hide it and forward to the
        // view, and a result that arrives with no view is dropped rather than kept.
        showLoading();
        UniversalLoginRCC.getInstance().loginWithBrowser(context,
                UniversalLoginRCC.Methods.login,
                UniversalLoginRCC.Process.compra,
                new UniversalLoginRCC.UniversalLoginCallback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onSuccessUniversalLogin(credentials);
                        }
                    }

                    @Override
                    public void onFailure(AuthenticationException exception) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onFailureUniversalLogin(exception);
                        }
                    }
                });
    }

    public void saveDataRefoundKueski(String orderId, String reference) {
        // Stores the order id and reference in refoundKueskiInteractor, where
        // callServiceRefoundKueski looks for them.
        refoundKueskiInteractor.saveDataRefound(orderId, reference);
    }

    public void callServiceRefoundKueski() {
        // The refund call and loading happen only when saved refund data exists; the view is used
        // without a null check, so one must be attached.
        if (refoundKueskiInteractor.existDataRefound()) {
            getMvpView().showLoading();
            refoundKueskiInteractor.callServiceRefoundKueski();
        }
    }

    @Override
    public void saveDatosStore(boolean isSaved) {
        // Forwards to the view whether the refund data was stored.
        getMvpView().onSaveDataStatusKueski(isSaved);
    }

    @Override
    public void onKueskiRefund() {
        // With no view it returns before clearing, so the saved refund data stays; with a view the
        // data is removed and the view told.
        if (getMvpView() == null) return;
        refoundKueskiInteractor.removeDataKueskiInteractor();
        getMvpView().hideLoading();
        getMvpView().onKueskiRefound();
    }

    @Override
    public void onKueskiRefundError(Exception exception, int errorCode) {
        if (getMvpView() == null) return;
        // Code 15420 clears the saved refund data and passes the message and code to the view; any
        // other code keeps the data and shows the exception message, or unknown_error when it has
        // none.
        switch (errorCode) {
            case 15420:
                getMvpView().hideLoading();
                refoundKueskiInteractor.removeDataKueskiInteractor();
                String errorMessage = exception.getMessage();
                getMvpView().onKueskiErrorRefound(errorMessage, errorCode);
                break;
            default:
                getMvpView().hideLoading();
                getMvpView().showError(exception.getMessage() != null ? exception.getMessage()
                        : getMvpView().getContext().getString(R.string.unknown_error), false);
                break;
        }
    }

    @Override
    public void onRevokeRefreshToken(RevokeRefreshTokenResponse response) {

    }

    @Override
    public void onRevokeRefreshTokenException(Exception exception) {

    }
}
