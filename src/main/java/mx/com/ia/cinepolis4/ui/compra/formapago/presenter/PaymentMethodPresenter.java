/*
 * Presenter for the payment-method step of the purchase flow, with the view contract it drives
 * nested inside. It forwards a request for payment methods to the shared PaymentInteractor and
 * fetches the cards of a Spreedly wallet. The results come back through the listener callbacks it
 * registers in its constructor. It keeps the last methods response so that a wallet error can
 * still show the full list, which means a methods request must succeed first. The wallet's full
 * flag is computed from the card count and the current user's e-mail, then saved to preferences.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.presenter;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.TipoTarjeta;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.PaymentMethodSpreedlyResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.SpreedlyCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * The model type is PaymentMethodResponse and the view is the nested PaymentMethod interface.
 */
public class PaymentMethodPresenter extends SimpleDroidMVPPresenter<PaymentMethodPresenter.PaymentMethod, PaymentMethodResponse>
        implements PaymentInteractor.PaymentListener, PaymentInteractor.PaymentSpreedlyListener {

    PaymentInteractor paymentInteractor;
    /**
     * Set by onGetPaymentMethods and read by onGetPaymentSpreedlyError.
     */
    private PaymentMethodResponse paymentMethodResponse;

    private int INTENTOS_OBTENER_TOKEN = 0;

    private final ArrayList<Object> tarjetas;


    /**
     * Registering both listeners here means callbacks from requests started through this presenter
     * arrive in it.
     */
    @Inject
    public PaymentMethodPresenter(PaymentInteractor paymentInteractor) {

        this.paymentInteractor = paymentInteractor;
        this.paymentInteractor.setListener(this);
        paymentInteractor.setListenerSpreddly(this);
        tarjetas = new ArrayList<>();

    }

    /**
     * Passes its arguments through unchanged, adding the country from current.country in the
     * CinepolisApplication preferences, or MX when it is unset; does nothing without an
     * interactor.
     */
    public void getPaymenMethod(String campaing, String numTransaction, String purchase, PaymentMethodsRequest paymentMethodsRequest) {
        if (paymentInteractor != null) {
            String country = CinepolisApplication.getInstance().getPreferences().getString("current.country", "MX");

            paymentInteractor.paymentMethod(campaing, numTransaction, country, purchase, paymentMethodsRequest);
        }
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
     * Rebuilds the list from new lists filled with the stored routes and methods, so the view gets
     * every method even though the wallet request failed.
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
     * Asks for the cards of all e-mails linked to the wallet, with the country fixed at MX; the
     * answer comes back in onGetWalletCardList.
     */
    public void addWalletSpreedly(WalletSpreedly walletSpreedly) {
        paymentInteractor.getWalletCardList("MX", walletSpreedly.getEmails(), walletSpreedly.getWalletID());
    }

    /**
     * Converts each recovered wallet card into a SPREEDLY Card carrying its entry's e-mail, and
     * shows an alert with the message of each entry whose cards were not recovered. It then sets
     * and saves the full flag and hands only the cards to the view.
     */
    @Override
    public void onGetWalletCardList(ArrayList<WalletCard> list) {
        if (getMvpView() != null) {
            PaymentMethodResponse walletResponse = new PaymentMethodResponse(new ArrayList<>(), new ArrayList<>());

            int nCardsHave = 0;

            for (WalletCard walletCard : list) {

                if (walletCard.isRecoveredCards()) {

                    for (SpreedlyCard card : walletCard.getCards()) {
                        // Only the card type, token and last four digits come from the wallet
                        // card; the rest are fixed values.
                        Card card1 = new Card("1", "spreedly", card.getCardType(), card.getCardType(), "", card.getToken(), card.getCardType(), card.getCardType(), 0, 0, card.getLastFourDigits(), "", card.getLastFourDigits(), "", "", TipoTarjeta.SPREEDLY, card.getLastFourDigits());
                        card1.setEmail(walletCard.getEmail());
                        walletResponse.methods.add(card1);
                        nCardsHave++;
                    }
                } else {
                    DialogBuilder.showAlertDialogMessage(walletCard.getCardsMsg(), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
                }
            }

            // Example: 10 cards set the flag whatever the e-mails; 3 cards with 5 linked e-mails,
            // none of them the current user's, also set it; with 4 linked e-mails the flag stays
            // false.
            WalletSpreedly walletSpreedly = App.getInstance().getWalletSpreedly();
            // The wallet is full with 10 cards, or when 5 other e-mails are already linked
            walletSpreedly.setAllocated_cards(nCardsHave >= 10 || (!walletSpreedly.getEmails().contains(getCurrentEmail())
                        && walletSpreedly.getEmails().size() >= 5));
            // The wallet is saved under WALLET_SPREEDLY, so the new flag is stored with it.
            App.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY", walletSpreedly);

            getMvpView().onAddWalletcardList(walletResponse);

        }
    }

    // E-mail of the purchase user, or of the club user when there is none
    private String getCurrentEmail() {
        DatosUsuarioNew datosUsuarioNew = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
        UserInfoResponse userResponse = (UserInfoResponse) AppUtils.getInstance().getPreferences().getSerializable("clubcinepolis.user.response");
        String email = "";
        // The stored purchase user data takes priority; the club user response stored under
        // clubcinepolis.user.response is read only when that data is absent.
        if(datosUsuarioNew != null){
            email= datosUsuarioNew.getEmail();
        }else{
            email= userResponse.getEmail();
        }
        return email;
    }


    @Override
    public void deleteWalletCard(ArrayList<WalletCard> emailsCards) {

    }


    /**
     * Contract for the screen this presenter drives; onSuccessMethods, allMethods, onErrorMethods
     * and onAddWalletcardList receive the results of the callbacks above.
     */
    public interface PaymentMethod extends BaseMvpView {

        void onSuccessSpreedly(PaymentMethodSpreedlyResponse paymentMethodSpreedlyResponse);

        void onSuccessMethods(PaymentMethodResponse paymentMethodResponse);

        void allMethods(PaymentMethodResponse paymentMethodResponse);

        void onErrorMethods(String msg);

        void onAddWalletcardList(PaymentMethodResponse paymentMethodResponse);

    }

}
