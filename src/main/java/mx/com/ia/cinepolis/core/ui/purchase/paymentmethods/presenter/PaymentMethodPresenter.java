/*
 * Connects PaymentInteractor to a PaymentMethodView for the payment-method screen. Public request
 * methods forward to the interactor, which answers through the listener callbacks registered in
 * the constructor. Each callback checks that a view is still attached before forwarding results or
 * error messages. Wallet card groups are flattened into a PaymentMethodResponse of Card entries,
 * and the stored wallet record is updated with an allocated-cards flag and persisted.
 * obtenerMetodosPago filters a server response down to a fixed set of method keys.
 */
package mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.presenter;

import android.content.Context;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.TipoTarjeta;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.SpreedlyCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.PaymentMethodView;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

public class PaymentMethodPresenter extends SimpleDroidMVPPresenter<PaymentMethodView, PaymentMethodResponse> implements PaymentInteractor.PaymentListener, PaymentInteractor.PaymentSpreedlyListener {
    PaymentInteractor paymentInteractor;

    @Inject
    public PaymentMethodPresenter(PaymentInteractor getMovieInteractor){
        this.paymentInteractor = getMovieInteractor;
        // The presenter registers itself as both listeners, so results return through the on...
        // callbacks below rather than as return values.
        paymentInteractor.setListener(this);
        paymentInteractor.setListenerSpreddly(this);
    }

    private Context context(){
        return getMvpView().getContext();
    }

    public void getPaymenMethod(String uuid, String flowType, String category, PaymentMethodsRequest request){
        if(null != paymentInteractor){
            // The country comes from the "current.country" preference and defaults to "MX" when it
            // is unset.
            paymentInteractor.paymentMethod(uuid, flowType, CoreApplication.getInstance().getPreferences().getString("current.country", "MX"), category, request);
        }
    }


    public void getReCachingTokenCVV(String token, String cvv, String cardToken, String reference) {
        if (null != paymentInteractor) {
            paymentInteractor.getReCachingTokenCVV(token, cvv, cardToken, reference);
        }
    }

    @Override
    public void onGetPaymentMethods(PaymentMethodResponse paymentMethodResponse) {
        if(getMvpView() != null) {
            getMvpView().onSuccessMethods(paymentMethodResponse);
        }
    }

    @Override
    public void onGetReCacheCVV(ReCachingResponse reCachingResponse) {
        if(getMvpView() != null) {
            getMvpView().onSuccessReCachingCVV(reCachingResponse);
        }
    }

    @Override
    public void onGetPaymentMethodError(Exception e) {
        if(getMvpView() != null) {
            // Only the exception's message reaches the view, and it may be null.
            getMvpView().onErrorMethods(e.getMessage());
        }
    }

    @Override
    public void onReCachingCvvError(Exception e) {
        if(getMvpView() != null) {
            getMvpView().onErrorReCachingCVV(e.getMessage());
        }
    }

    @Override
    public void onGetPaymentSpreedlyError(Exception e) {
        if(getMvpView() != null) {
            // Wallet errors are shown as an alert directly instead of being passed to the view.
            DialogBuilder.showAlertDialogMessage(e.getMessage(), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
        }
    }

    @Override
    public void deleteWalletCard(ArrayList<WalletCard> walletCardList) {
        // TODO implements
    }

    public void addWalletSpreedly(WalletSpreedly walletSpreedly) {
        // The wallet lookup always sends country "MX", unlike getPaymenMethod, which reads the
        // country preference.
        paymentInteractor.getWalletCardList("MX",
                walletSpreedly.getEmails(),walletSpreedly.getWalletID());
    }

    @Override
    public void onGetWalletCardList(ArrayList<WalletCard> walletCardList) {
        if(getMvpView() != null) {

            // Starts from empty method and route lists, so the view receives only the cards
            // recovered here.
            PaymentMethodResponse paymentMethodResponseSpreedly = new PaymentMethodResponse(new ArrayList<PaymentMethodResponse.Methods>(), new ArrayList<String>());
            int count=0;

            // Each WalletCard groups cards under one email. Recovered groups become Card entries
            // tagged with that email. Every unrecovered group shows its own alert, so several
            // failures stack several dialogs.
            for (WalletCard mcard: walletCardList){
                if (mcard.isRecoveredCards()) {
                    for (SpreedlyCard scard: mcard.getCards()) {
                        Card customCard = new Card("1", "spreedly", scard.getCardType(), scard.getCardType(), "", scard.getToken(), scard.getCardType(), scard.getCardType(), 0, 0,
                                scard.getLastFourDigits(), "", scard.getLastFourDigits(), "", "", TipoTarjeta.SPREEDLY, scard.getLastFourDigits());
                        customCard.setEmail(mcard.getEmail());
                        paymentMethodResponseSpreedly.methods.add(customCard);
                        count++;
                    }
                }else{
                    DialogBuilder.showAlertDialogMessage(mcard.getCardsMsg(), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
                }

            }
            WalletSpreedly walletSpreedly = CoreApplication.getInstance().getWalletSpreedly();
            boolean allocatedCards = false;
            // The wallet is marked allocated when 10 or more cards were recovered, or when the
            // current email is not stored and 5 or more emails already are. For example, 4 cards
            // across 5 other emails gives true. If getCurrentEmail returns null, contains is
            // false, so a guest with 5 stored emails also counts as allocated.
            if (count >= 10) allocatedCards = true;
            else if (!walletSpreedly.getEmails().contains(getCurrentEmail()) && walletSpreedly.getEmails().size() >= 5) allocatedCards = true;
            walletSpreedly.setAllocated_cards(allocatedCards);
            // Persisting the record keeps the allocated flag after the app restarts.
            CoreApplication.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY", walletSpreedly);

            // The view is called even when no group was recovered, in which case it receives an
            // empty method list.
            getMvpView().onAddWalletcardList(paymentMethodResponseSpreedly);
        }
    }

    private String getCurrentEmail() {
        DatosUsuarioNew datosUsuarioNew = CoreApplication.getInstance().getPrefs().getObject("KEY_USER_DATA", DatosUsuarioNew.class);
        UserInfoResponse userInfoResponse = AppUtils.getInstance().getPreferences().getObject("clubcinepolis.user.response", UserInfoResponse.class);

        // The email from "KEY_USER_DATA" wins. If neither object is stored (a guest's first
        // purchase), there is no current email.
        if (datosUsuarioNew != null) return datosUsuarioNew.getEmail();

        return userInfoResponse != null ? userInfoResponse.getEmail() : null;
    }


    /**
     * Keeps the routes and copies only the methods whose key matches one of the ten cases, in
     * server order. Unknown keys are dropped, and kept entries are the same objects, not copies. A
     * null key throws NullPointerException, because a string switch calls hashCode.
     */
    public PaymentMethodResponse obtenerMetodosPago(PaymentMethodResponse paymentMethodResponse) {

        PaymentMethodResponse paymentMethodResponseResult = new PaymentMethodResponse();

        paymentMethodResponseResult.routes = paymentMethodResponse.getRoutes();

        ArrayList<PaymentMethodResponse.Methods> lista = new ArrayList<>();
        PaymentMethodResponse.Methods objectMethod;
        String key;

        for (PaymentMethodResponse.Methods method : paymentMethodResponse.getMethods()){
            objectMethod = method;
            key = method.getKey();
            switch(key){
                case "spreedly":
                    lista.add(objectMethod);
                    break;
                case "bank_card":
                    lista.add(objectMethod);
                    break;
                case "paypal":
                    lista.add(objectMethod);
                    break;
                case "kueski":
                    lista.add(objectMethod);
                    break;
                case "loyalty":
                    lista.add(objectMethod);
                    break;
                case "visa_checkout":
                    lista.add(objectMethod);
                    break;
                case "c2p":
                    lista.add(objectMethod);
                    break;
                case "citibanamex-spreedly":
                    lista.add(objectMethod);
                    break;
                case "citibanamex-bank-card":
                    lista.add(objectMethod);
                    break;
                case "amex":
                    lista.add(objectMethod);
                    break;
            }
        }

        paymentMethodResponseResult.setMethods(lista);

        return paymentMethodResponseResult;
    }
}
