/*
 * Presenter for the saved-cards screen. It builds one shared list of cards from local preferences
 * (annual pass and club card) and from the remote card wallet, then hands the view a copy sorted
 * by card type. getTarjetas clears the list, adds the local cards at once, and then either
 * publishes the list or asks the payment interactor for the wallet cards, whose callback appends
 * them and publishes. Deleting a local card saves its old value in the presentation model so the
 * undo methods can write it back and reload. Wallet deletions are remote and finish in the
 * deleteWalletCard callback.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.util.SparseArray;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.TipoTarjeta;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.Attributes;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.SpreedlyCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class MisTarjetasPresenter
        extends SimpleDroidMVPPresenter<MisTarjetasView, TarjetasModel>
        implements CompraInteractor.UserAttributesListener,
        PaymentInteractor.PaymentSpreedlyListener {

    private static final String TAG = MisTarjetasPresenter.class.getSimpleName();
    private final CompraInteractor interactor;
    private final PaymentInteractor paymentInteractor;
    private final List<Card> tarjetas;
    private final PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();

    ConfigurationResponse configuration;
    private Card cardToDelete;

    @Inject
    public MisTarjetasPresenter(CompraInteractor interactor, PaymentInteractor spreedlyInteractor) {
        this.interactor = interactor;
        this.paymentInteractor = spreedlyInteractor;
        this.paymentInteractor.setListenerSpreddly(this);
        tarjetas = new ArrayList<>();
    }

    @Override
    public void attachView(MisTarjetasView misTarjetasView, TarjetasModel tarjetaModel) {
        super.attachView(misTarjetasView, tarjetaModel);
        // Settings must be loaded before getTarjetas runs, because each of the add methods reads
        // configuration without a null check.
        configuration = preferences.getObject("Settings", ConfigurationResponse.class);
        getTarjetas();
    }

    /**
     * Obtiene la lista de tarjetas agregadas.
     */
    public void getTarjetas(){
        // The list is rebuilt from scratch on every load. Without the clear, each reload would add
        // duplicate cards to the list.
        tarjetas.clear();
        if (getMvpView() != null) {
            getMvpView().showProgressDialog();
        }
        // The order of these calls matters. The local cards go in first, because addWalletSpreedly
        // may publish the list at once.
        addPaseAnual();
        addTCC();
        addWalletSpreedly();
    }

    private int INTENTOS_OBTENER_TOKEN = 0;

    /**
     * When the wallet is disabled, absent, or has no emails, the list is published here. Otherwise
     * it is published later by onGetWalletCardList, or not at all if onGetPaymentSpreedlyError
     * fires.
     */
    private void addWalletSpreedly(){
        WalletSpreedly spreedly = App.getInstance().getWalletSpreedly();
        boolean isEnabled = configuration.others.isSpreedlyWalletEnabled();

        if (spreedly != null && isEnabled && spreedly.isAllowedCountry() && spreedly.getEmails() != null) {
            paymentInteractor.getWalletCardList("MX", spreedly.getEmails(), spreedly.getWalletID());
        } else if (getMvpView() != null) {
            getMvpView().dismissProgresDialog();
            getMvpView().onGetTarjetas(ordenarTarjetas(tarjetas));
        }
    }

    /**
     * Agrega la tarjeta de Pase Anual en caso de estar activo.
     */
    private void addPaseAnual()
    {
        // Needs an attached view, because the setting name comes from the view's context. When the
        // feature is on, the card is added even if no pass is stored, and its number is then left
        // blank.
        if(SettingsUtils.isPropertySettingsEnabled(configuration.features,
                getMvpView().getContext().getString(R.string.setting_mis_tarjetas_annual_pass))) {
            Card card = new Card("", "", "", "", "");
            card.setTipoTarjeta(TipoTarjeta.PASE_ANUAL);
            if (preferences.contains("KEY_ANNUAL_PASS")) {
                // The stored pass is read as JSON from sensitive preferences, under the same key
                // that deshacerBorradoPaseAnual writes.
                PaseAnual p = (PaseAnual) ParseUtil.jsonToObject(preferences.loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
                card.setNumeroTarjeta(p.getNumber());
            }
            tarjetas.add(card);
        }
    }

    /**
     * Agrega la Tarjeta Club Cinepolis (TCC) en caso de estar activa.
     */
    private void addTCC() {
        // Same pattern as addPaseAnual. When the loyalty feature is on, a club card is always
        // added, with the number taken from the app preferences if one is present.
        if(SettingsUtils.isPropertySettingsEnabled(configuration.features,
                    getMvpView().getContext().getString(R.string.setting_mis_tarjetas_loyalty))) {
            Card card = new Card("", "", "", "", "");
            card.setTipoTarjeta(TipoTarjeta.CLUB_CINEPOLIS);
            if (App.getInstance().getPrefs().contains("clubcinepolis.tarjeta")) {
                card.setNumeroTarjeta(App.getInstance().getPrefs().getString("clubcinepolis.tarjeta", ""));
            }
            tarjetas.add(card);
        }
    }

    /**
     * Returns a new list grouped by type: the annual pass first, then the club card, then the
     * wallet cards. Cards keep their relative order within each group. For example, [SPREEDLY a,
     * CLUB, SPREEDLY b, PASE] becomes [PASE, CLUB, a, b]. Cards of any other type are left out,
     * and a null input gives an empty list.
     */
    private List<Card> ordenarTarjetas(List<Card> tarjetas) {
        SparseArray<TipoTarjeta> ordenTarjetas = new SparseArray<>();
        ordenTarjetas.put(0, TipoTarjeta.PASE_ANUAL);
        ordenTarjetas.put(1, TipoTarjeta.CLUB_CINEPOLIS);
        ordenTarjetas.put(2, TipoTarjeta.SPREEDLY);
        List<Card> cardList = new ArrayList<>();
        if (tarjetas != null) {
            for (int i = 0; i < ordenTarjetas.size(); i++) {
                TipoTarjeta tipoTarjeta = ordenTarjetas.get(i);
                for (Card c : tarjetas) {
                    if (c.getTipoTarjeta() == tipoTarjeta) {
                        cardList.add(c);
                    }
                }
            }
        }
        return cardList;
    }

    /**
     * Elimina la tarjeta segun el tipo de tarjeta indicado.
     * @param tipoTarjeta Tipo de tarjeta a eliminar.
     */
    private void eliminaTarjeta(TipoTarjeta tipoTarjeta, String paymentId) {

        // Removes at most one card, and the loop breaks right after the remove, so the index shift
        // it causes is harmless.
        for (int i = 0; i < tarjetas.size(); i++) {
            if(paymentId == null){
                if(tipoTarjeta == tarjetas.get(i).getTipoTarjeta()){
                    tarjetas.remove(i);
                    // Club and pass cards are swapped for a fresh entry, built from the
                    // now-cleared preferences. It is appended at the end, but ordenarTarjetas puts
                    // it back in place before display.
                    if(tipoTarjeta == TipoTarjeta.CLUB_CINEPOLIS){
                        addTCC();
                        break;
                    }
                    if(tipoTarjeta == TipoTarjeta.PASE_ANUAL){
                        addPaseAnual();
                    }
                    break;
                }
            } else {
                // Wallet cards are matched by both type and payment token, so two wallet cards of
                // the same type are told apart.
                if(tipoTarjeta == tarjetas.get(i).getTipoTarjeta() &&
                        paymentId.compareTo(tarjetas.get(i).getPaymentMethodToken()) == 0){
                    tarjetas.remove(i);
                    break;
                }
            }
        }

        // The list is published even when nothing matched. This method does not dismiss the
        // progress dialog.
        if (getMvpView() != null) {
            getMvpView().onGetTarjetas(ordenarTarjetas(tarjetas));
        }
    }

    /**
     * Only one wallet deletion can be pending at a time. A second call overwrites cardToDelete
     * before the first result arrives.
     */
    public void borrarTarjetaWalletSpreedly(Card card){
        if (getMvpView() != null) {
            getMvpView().showProgressDialog();
        }
        WalletSpreedly spreedly = App.getInstance().getWalletSpreedly();

        paymentInteractor.deleteWalletCard("MX",
                card.getPaymentMethodToken(),
                card.getEmail(), spreedly.getWalletID());

        // Kept so that deleteWalletCard knows which token to remove from the local list when the
        // remote deletion reports back.
        cardToDelete = card;
    }

    /**
     * Borra la tarjeta bancaria actualmente guardad.
     */
    public void  borrarTarjetaBancaria() {
        TarjetaCredito t = (TarjetaCredito) ParseUtil.jsonToObject(App.getInstance().getPrefs().
                loadSensitiveData("KEY_BANK_CARD",""),
                TarjetaCredito.class);
        // The parsed card is saved in the presentation model so that
        // deshacerBorradoTarjetaBancaria can write it back.
        getPresentationModel().setTarjetaCredito(t);
        App.getInstance().getPrefs().clear("KEY_BANK_CARD");
        eliminaTarjeta(TipoTarjeta.BANCARIA, null);
    }

    /**
     * Borra el pase anual actualmente guardado.
     */
    public void borrarPaseAnual() {
        // The pass is saved in the presentation model for undo before its preference keys are
        // cleared and the use flag is set to false.
        PaseAnual p  = (PaseAnual) ParseUtil.jsonToObject(preferences.loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
        getPresentationModel().setPaseAnual(p);
        preferences.clear("KEY_ANNUAL_PASS_MESSAGE_VIEWD");
        preferences.clear("KEY_ANNUAL_PASS");
        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", false);
        // Reloads from the cleared preferences, which may start a wallet fetch that publishes
        // again later. eliminaTarjeta then removes the rebuilt pass card and appends a blank one
        // if the feature is on.
        getTarjetas();
        eliminaTarjeta(TipoTarjeta.PASE_ANUAL, null);
    }

    /**
     * Borra la tarjeta club cinepolis actualmente guardada.
     */
    public void borrarTarjetaClubCinepolis() {
        // The old number is kept for undo. The card, its pin, and the card field inside the stored
        // user data are then blanked, so no saved copy of the number remains.
        String tcc = App.getInstance().getPrefs().getString("clubcinepolis.tarjeta","");
        getPresentationModel().setTcc(tcc);
        App.getInstance().getPrefs().clear("clubcinepolis.tarjeta");
        if (App.getInstance().getPrefs().contains("clubcinepolis.pin"))
            App.getInstance().getPrefs().clear("clubcinepolis.pin");
        if (App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
            DatosUsuarioNew nU = App.getInstance().getPrefs().getObject("KEY_USER_DATA", DatosUsuarioNew.class);
            nU.setTarjetaCC("");
            App.getInstance().getPrefs().saveObject("KEY_USER_DATA", nU);
        }
        eliminaTarjeta(TipoTarjeta.CLUB_CINEPOLIS, null);
    }

    public void deleteLoyaltyAttribute(){
        // Builds a request with one attribute, the loyalty card key, which has no value. The
        // country code may be null if the preference is missing.
        UserAttributesRequest request = new UserAttributesRequest();
        String currentCountryIso = App.getInstance().getPrefs().getString("current.country", null);
        List<Attributes> attributesList = new ArrayList<>();
        Attributes attributes = new Attributes();
        attributes.setKey("loyaltyCard");
        attributesList.add(attributes);
        request.setCountryCode(currentCountryIso);
        request.setAttributes(attributesList);
        // The endpoint id is set only when every link of the targeting chain exists. Otherwise the
        // request goes out without one.
        if(App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null && App.getPinpointManager().getTargetingClient().currentEndpoint() != null )
            request.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());

        if (interactor != null) {
            interactor.deleteUserAttributes(request);
        }
        // The local loyalty details are cleared without waiting for the delete result, whose
        // callbacks do nothing.
        preferences.clear("KEY_LOYALTY_DETAILS");
    }

    /**
     * Deshace el borrado de la tarjeta bancaria.
     */
    public void deshacerBorradoTarjetaBancaria() {
        // Writes the saved card's toString() text back under the bank card key, then reloads the
        // whole list.
        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", getPresentationModel().getTarjetaCredito().toString());
        getTarjetas();
    }

    /**
     * Deshace el borrado del pase anual.
     */
    public void deshacerBorradoPaseAnual() {
        preferences.saveBoolean("KEY_ANNUAL_PASS_MESSAGE_VIEWD", false);
        // Restores the pass from the presentation model under the key addPaseAnual parses, and
        // re-enables its use before reloading.
        preferences.saveSensitiveData("KEY_ANNUAL_PASS", getPresentationModel().getPaseAnual().toString());
        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);
        getTarjetas();
    }

    /**
     * The results of deleteUserAttributes are not acted on.
     */
    @Override
    public void onAttributeSended(RegisterAttributesResponse responseModel) {

    }

    @Override
    public void onAttributeDelete(mx.com.ia.cinepolis.core.models.Error error) {

    }

    @Override
    public void onAttributeError(Throwable error) {

    }

    @Override
    public void onGetPaymentSpreedlyError(Exception error) {
        // Shows the error and stops the spinner. The view gets no new list on this path, so the
        // local cards added by getTarjetas are not shown after a failed wallet fetch.
        if(getMvpView() != null){
            DialogBuilder.showAlertDialogMessage(error.getMessage(), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
            getMvpView().dismissProgresDialog();
        }
    }


    @Override
    public void onGetWalletCardList(ArrayList<WalletCard> walletCards) {
        //delete spreedly email
        WalletSpreedly spreedly = App.getInstance().getWalletSpreedly();
        // Each entry covers one wallet email. An entry with no recovered cards triggers a message
        // dialog, and its cards are skipped.
        for(WalletCard card : walletCards){
            if(card.isRecoveredCards()) {
                if(card.getCards().isEmpty()){
                    // An email with no cards is dropped from the wallet, and the pruned wallet is
                    // saved below, so later loads no longer query it.
                    spreedly.getEmails().remove(card.getEmail());
                } else {
                    for (SpreedlyCard spreedlyCard : card.getCards()) {
                        // Each wallet card becomes a SPREEDLY card keyed by its token. The expiry
                        // month is the first two characters and the year is everything after index
                        // 3, so "07/2026" gives 7 and 2026. A non-numeric part throws
                        // NumberFormatException.
                        Card c = new Card("", "bank_card",
                                spreedlyCard.getCardType(),
                                "",
                                "",
                                spreedlyCard.getToken(),
                                spreedlyCard.getCardType(),
                                spreedlyCard.getCardType(),
                                Integer.parseInt(spreedlyCard.getExpiryDate().substring(0,2)),
                                Integer.parseInt(spreedlyCard.getExpiryDate().substring(3)),
                                spreedlyCard.getLastFourDigits(),
                                "",
                                "",
                                "",
                                "",
                                TipoTarjeta.SPREEDLY,
                                "");
                        c.setEmail(card.getEmail());
                        // Wallet cards are appended after the local cards that getTarjetas already
                        // placed in the shared list.
                        tarjetas.add(c);
                    }
                }
            } else if (getMvpView() != null) {
                DialogBuilder.showAlertDialogMessage(card.getCardsMsg(), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
            }
        }
        App.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY", spreedly);
        if(getMvpView() != null){
            getMvpView().dismissProgresDialog();
            getMvpView().onGetTarjetas(ordenarTarjetas(tarjetas));
        }
    }

    @Override
    public void deleteWalletCard(ArrayList<WalletCard> walletCards) {
        if (getMvpView() != null) {
            getMvpView().dismissProgresDialog();
            getMvpView().onShowMessage(getMvpView().getContext().getString(R.string.tu_tarjeta_se_elimino_correctamente));
        }
        // Uses the token saved by borrarTarjetaWalletSpreedly, so it relies on that call having
        // set cardToDelete first. The field is cleared afterwards.
        eliminaTarjeta(TipoTarjeta.SPREEDLY, cardToDelete.getPaymentMethodToken());
        cardToDelete = null;
    }


    @Override
    public void onGetReCacheCVV(ReCachingResponse response) {
        if (getMvpView() != null) {
            // CVV re-caching results are passed straight to the view. This presenter keeps no
            // state for them.
            getMvpView().onSuccessReCachingCVV(response);
        }
    }

    @Override
    public void onReCachingCvvError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().onErrorReCachingCVV(e.getMessage());
        }
    }

}
