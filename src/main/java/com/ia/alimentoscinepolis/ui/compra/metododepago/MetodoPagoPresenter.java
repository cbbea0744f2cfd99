/*
 * Presenter for the payment-method screen. It asks the shared PaymentInteractor for the payment
 * methods of a purchase type and, separately, for the cards saved in a Spreedly wallet, and passes
 * each result to the attached MetodoPagoView. The constructor registers the presenter as both the
 * payment and the Spreedly listener, so results come back through the onGet callbacks rather than
 * as return values. The last methods response is kept in a field, and the Spreedly error callback
 * rebuilds its reply from it, so a methods request must have succeeded before a wallet error
 * arrives. Each callback that reaches the view first checks that a view is attached.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.TipoTarjeta;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.SpreedlyCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.base.EmptyModel;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public class MetodoPagoPresenter extends SimpleDroidMVPPresenter<MetodoPagoView, EmptyModel>
        implements PaymentInteractor.PaymentListener, PaymentInteractor.PaymentSpreedlyListener {

    /**
     * Source of both the method list and the wallet cards; this presenter is registered on it for
     * both kinds of result.
     */
    PaymentInteractor paymentInteractor;
    private PreferencesHelper preferencesHelper;
    /**
     * Last response received in onGetPaymentMethods; onGetPaymentSpreedlyError copies its routes
     * and methods.
     */
    private PaymentMethodResponse paymentMethodResponse;

    private int INTENTOS_OBTENER_TOKEN = 0;

    private ArrayList<Object> tarjetas;


    /**
     * Registers both listeners before any request can be made, so the callbacks reach this
     * presenter; preferences come from the App singleton and supply the country code.
     */
    @Inject
    public MetodoPagoPresenter(PaymentInteractor paymentInteractor) {

        this.paymentInteractor = paymentInteractor;
        this.paymentInteractor.setListener(this);
        paymentInteractor.setListenerSpreddly(this);
        preferencesHelper = App.getInstance().getPrefs();
        tarjetas = new ArrayList<>();

    }

    /**
     * Does nothing when no interactor is set; the answer comes back later in onGetPaymentMethods
     * or onGetPaymentMethodError.
     */
    public void getPaymenMethod(String session, String usuario, TipoCompra tipoCompra, PaymentMethodsRequest paymentMethodsRequest) {
        if (paymentInteractor != null) {
            String tipo = "";
            // Maps the purchase type to the API string: ALIMENTOS to foods, BOLETOS_ALIMENTOS to
            // mix, BOLETOS to tickets; any other value leaves it empty.
            switch (tipoCompra) {

                case ALIMENTOS:
                    tipo = "foods";
                    break;
                case BOLETOS_ALIMENTOS:
                    tipo = "mix";
                    break;
                case BOLETOS:
                    tipo = "tickets";
                    break;
            }

            // The country comes from the current.country preference, and is MX when that
            // preference is unset.
            paymentInteractor.paymentMethod(session, usuario, preferencesHelper.getString("current.country", "MX"), tipo, paymentMethodsRequest);
        }
    }

    /**
     * Requests the cards of every e-mail linked to the wallet, with the country fixed at MX; the
     * answer comes back in onGetWalletCardList or onGetPaymentSpreedlyError.
     */
    public void addWalletSpreedly(WalletSpreedly walletSpreedly) {
        paymentInteractor.getWalletCardList("MX", walletSpreedly.getEmails(), walletSpreedly.getWalletID());
    }

    @Override
    public void onGetPaymentMethods(PaymentMethodResponse paymentMethodResponse) {
        this.paymentMethodResponse = paymentMethodResponse;
        if (getMvpView() != null) {
            getMvpView().onSuccessMethods(paymentMethodResponse);
        }
    }


    @Override
    public void onGetPaymentMethodError(Exception exception) {
        if (getMvpView() != null) {

            getMvpView().onErrorMethods(exception.getMessage());
        }
    }


    /**
     * On a wallet failure the view still gets the full method list: new lists are filled from the
     * stored response, so the view does not receive the stored list objects themselves.
     */
    @Override
    public void onGetPaymentSpreedlyError(Exception error) {
        if (getMvpView() != null) {
            PaymentMethodResponse respuesta = new PaymentMethodResponse();
            respuesta.setMethods(new ArrayList<>());
            respuesta.setRoutes(new ArrayList<>());
            respuesta.getRoutes().addAll(paymentMethodResponse.getRoutes());
            respuesta.getMethods().addAll(paymentMethodResponse.getMethods());
            getMvpView().allMethods(respuesta);

        }

    }

    /**
     * Turns every card of each wallet entry whose cards were recovered into a SPREEDLY Card tagged
     * with that entry's e-mail, and counts them; an entry whose cards were not recovered shows its
     * message in an alert instead. It then updates and saves the wallet's full flag and hands the
     * cards to the view.
     */
    @Override
    public void onGetWalletCardList(ArrayList<WalletCard> list) {
        if (getMvpView() != null) {
            PaymentMethodResponse walletResponse = new PaymentMethodResponse(new ArrayList<>(), new ArrayList<>());

            int nCardsHave = 0;

            for (WalletCard walletCard : list) {

                if (walletCard.isRecoveredCards()) {

                    for (SpreedlyCard card : walletCard.getCards()) {
                        // Card type, token and last four digits are the only data taken from the
                        // wallet card; the other arguments are fixed values.
                        Card card1 = new Card("1", "spreedly", card.getCardType(), card.getCardType(), "", card.getToken(), card.getCardType(), card.getCardType(), 0, 0, card.getLastFourDigits(), "", card.getLastFourDigits(), "", "", TipoTarjeta.SPREEDLY, card.getLastFourDigits());
                        card1.setEmail(walletCard.getEmail());
                        walletResponse.methods.add(card1);
                        nCardsHave++;
                    }
                } else {
                    DialogBuilder.showAlertDialogMessage(walletCard.getCardsMsg(), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
                }
            }

            WalletSpreedly walletSpreedly = App.getInstance().getWalletSpreedly();
            // The user's e-mail decides whether the five-e-mail limit applies. Example: with 4
            // cards and 5 linked e-mails that do not include it, 4 < 10 holds but neither e-mail
            // test does, so the flag becomes true; with the e-mail among them, it stays false.
            DatosUsuarioNew datosUsuarioNew = ((DatosUsuarioNew) preferencesHelper.getSerializable("KEY_USER_DATA"));
            // The wallet is full with 10 cards, or when 5 other e-mails are already linked
            walletSpreedly.setAllocated_cards(!(nCardsHave < 10 && (walletSpreedly.getEmails().contains(datosUsuarioNew.getEmail())
                        || walletSpreedly.getEmails().size() < 5)));
            // Persists the wallet under WALLET_SPREEDLY so that the updated flag is stored with
            // it.
            App.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY", walletSpreedly);

            // The view receives only the wallet cards; the routes list is left empty.
            getMvpView().onAddWalletcardList(walletResponse);

        }
    }

    @Override
    public void deleteWalletCard(ArrayList<WalletCard> emailsCards) {

    }


    /**
     * Returns a response that shares the input's routes list and keeps only the methods with a
     * listed key, in their original order. Example: the keys paypal, cash and amex give paypal and
     * amex.
     */
    public PaymentMethodResponse obtenerMetodosPago(PaymentMethodResponse response) {
        PaymentMethodResponse respuesta = new PaymentMethodResponse();
        respuesta.setRoutes(response.getRoutes());
        ArrayList<PaymentMethodResponse.Methods> methodsArrayList = new ArrayList<>();

        // Keep only the supported payment methods
        for (PaymentMethodResponse.Methods methods1 : response.getMethods()) {
            switch (methods1.getKey()) {

                case "kueski":
                case "spreedly":
                case "bank_card":
                case "visa_checkout":
                case "paypal":
                case "citibanamex-bank-card":
                case "citibanamex-spreedly":
                case "c2p":
                case "amex":
                case "loyalty":
                    methodsArrayList.add(methods1);
                    break;
            }
        }
        respuesta.setMethods(methodsArrayList);

        return respuesta;
    }


    /**
     * Valid only while a view is attached.
     */
    private Context context() {
        return getMvpView().getContext();
    }

}
