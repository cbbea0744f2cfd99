/*
 * Base fragment that owns the API client, two preference helpers and one tracked alert plus one
 * progress dialog, and acts as the listener for every API callback. initalizateApiConfig runs from
 * onCreateView and wires a CinepolisApi back to this fragment, so results arrive in the on…
 * methods below. In the card-linking flow, validateTCCCards may prompt the user. Accepting calls
 * api.saveNewCard, and the reply lands in onUpdateCard, which records the link and refreshes
 * MainActivity. Most default callbacks show an error only when the response object is null.
 * Dialogs are dismissed on destroy, and pending requests are cancelled on detach.
 */
package com.ia.cinepolis.android.smartphone.base;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ia.cinepolis.android.smartphone.ConfiguracionCineCashFragment;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.api.CinepolisApi;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;
import com.ia.cinepolis.android.smartphone.api.id.models.BodyUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyDetails;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyGetEmail;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseWalletDetails;
import com.ia.cinepolis.android.smartphone.api.listener.ICinepolisListeners;
import com.ia.cinepolis.android.smartphone.api.purchase.models.ResponsePurchase;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.modelo.AlertDialogOptionalConfiguration;
import com.ia.cinepolis.android.smartphone.modelo.Perfil;
import com.ia.cinepolis.android.smartphone.modelo.TokenInicio;
import com.ia.cinepolis.android.smartphone.utils.SharedPreferencesUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseFragment extends Fragment implements ICinepolisListeners {

    private static final String BASE_LOG = BaseFragment.class.getSimpleName();

    /**
     * Set only in initalizateApiConfig and null until onCreateView runs, so every method that uses
     * it assumes the view was created.
     */
    public CinepolisApi api;

    private ICinepolisListeners apiListener;
    /**
     * Filled by validateTCCCards with the card number read from the API client.
     */
    protected String cinecashTCC;
    protected Perfil cinecashProfile;

    //dialog objects

    private AlertDialog mAlertDialog;
    /**
     * Holds the dialog from showProgress; closeProgress dismisses it and clears the reference, so
     * at most one is tracked.
     */
    private Dialog mProgressDialog;

    //shared preferences

    private SharedPreferencesUtils mPreferencesCinepolis;
    private SharedPreferencesUtils mCinecashPreferencesUtils;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before super so that api and the preference helpers exist. A subclass that
        // overrides this method without calling super leaves them null.
        initalizateApiConfig();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismisses the tracked progress and alert dialogs so neither stays on screen after the
        // fragment is destroyed.
        closeProgress();
        closeOptionalDialogAlert();
        super.onDestroy();
    }

    /**
     * Despite the name, this shows the dialog rather than returning it. A null title or message is
     * left out. A null listener still lets the button close the dialog.
     */
    public void getSimpleAlertDialog(String titulo, String mensaje, String positiveButton, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        if (mensaje != null) {
            alertDialog.setMessage(mensaje);
        }
        if (titulo != null) {
            alertDialog.setTitle(titulo);
        }
        alertDialog.setPositiveButton(positiveButton, positiveListener);

        // Replaces any tracked alert, so mAlertDialog refers to at most one dialog from this
        // helper or from showOptionalDialogAlert.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        mAlertDialog = alertDialog.create();
        mAlertDialog.show();
    }

    public void showOptionalDialogAlert(AlertDialogOptionalConfiguration configuration) {
        // A null configuration shows nothing. The dialog is not cancelable, so the user must pick
        // one of the two buttons.
        if (configuration != null) {
            closeOptionalDialogAlert();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
            alertBuilder.setCancelable(false);
            alertBuilder.setTitle(configuration.getTitle());
            alertBuilder.setMessage(configuration.getBody());
            alertBuilder.setNegativeButton(configuration.getNegativeLabel(), configuration.getNegativeListener());
            alertBuilder.setPositiveButton(configuration.getAfirmativeLabel(), configuration.getPositiveListener());
            mAlertDialog = alertBuilder.create();
            mAlertDialog.show();
        }


    }

    //progress
    public void showProgress(String title) {
        // Closing first keeps a single progress dialog referenced. Back and outside touches cannot
        // cancel it, so only closeProgress removes it.
        closeProgress();
        mProgressDialog = ProgressDialog.show(getActivity(), "", title);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void closeProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void closeOptionalDialogAlert() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    protected void initalizateApiConfig(){
        apiListener  = this;

        // Both helpers open private preference files named "cinepolis" and "cinecash";
        // onUpdateCard reads the same files directly by name.
        mPreferencesCinepolis = new SharedPreferencesUtils(getContext(), "cinepolis", Context.MODE_PRIVATE);
        mCinecashPreferencesUtils = new SharedPreferencesUtils(getContext(), "cinecash", Context.MODE_PRIVATE);
        // Passing this as the listener routes every API result to the callbacks below;
        // setCurrentToken is called before any request is made from here.
        api = new CinepolisApi(getContext(), this);
        api.setCurrentToken();

    }

    public boolean isPymentWithCreditsEnabled(){
        boolean enabled =  api.isPymentWithCreditsEnabled();
        return enabled;
    }

    public void validateCinecashAndTCC(String cinecashCard, String tcc, DialogInterface.OnClickListener positivClick, DialogInterface.OnClickListener negativeClick){
        // The user counts as logged in only with a non-empty api.tkn. The card may be empty or
        // exactly tcc_length characters long, while tcc must be exactly that length. If either
        // check fails, no dialog is shown.
        Boolean isUserLogged = api.tkn != null && !api.tkn.isEmpty();
        Boolean isCinecashValid = isUserLogged  && cinecashCard != null && (cinecashCard.length() == getResources().getInteger(R.integer.tcc_length) || cinecashCard.length() == 0);
        Boolean isTCCValid =  tcc != null &&  tcc.length() == getResources().getInteger(R.integer.tcc_length);
        Boolean isTccVinculated = getPreferencesCinecash().getBoolean(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC) ;

        // If tcc_length is 16, an empty card passes the card check but can never equal a
        // 16-character tcc, so the link prompt appears.
        if(isCinecashValid && isTCCValid){
            // When the link is already recorded and both numbers match, the success dialog appears
            // once. After that, VINCULATED_MESSAGE is true and suppresses it on later checks.
            if(isTccVinculated && cinecashCard.equals(tcc)){
                if(!getPreferencesCinecash().getBoolean(CinepolisContracts.VINCULATED_MESSAGE)){
                    getSimpleAlertDialog(getString(R.string.club_cinepolis_listo),
                            getString(R.string.club_cinepolis_activada),
                            getString(R.string.club_cinepolis_genial),
                            null);
                    getPreferencesCinecash().saveValue(CinepolisContracts.VINCULATED_MESSAGE, true);
                }
            }else{
                // Otherwise the user is asked to link, and the caller's listeners decide what each
                // button does.
                AlertDialogOptionalConfiguration alertConfiguration = new AlertDialogOptionalConfiguration();
                alertConfiguration.setTitle(getString(R.string.club_cinepolis_actualiza_titulo));
                alertConfiguration.setBody(getString(R.string.club_cinepolis_actualiza));
                alertConfiguration.setAfirmativeLabel(R.string.activar_si);
                alertConfiguration.setNegativeLabel(R.string.otro_momento);
                alertConfiguration.setPositiveListener(positivClick);
                alertConfiguration.setNegativeListener(negativeClick);
                showOptionalDialogAlert(alertConfiguration);
            }

        }
    }

    public void validateTCCCards(){

        // The two numbers come from different API getters, and the second is also kept in
        // cinecashTCC.
        String tcc = api.getClubCinepolisCinepolis();
        cinecashTCC = api.getTccCinepolisIdTcc();
        // validateCinecashAndTCC uses getResources and getString, which need an attached fragment,
        // hence this check.
        if(getContext() != null){
            validateCinecashAndTCC(cinecashTCC, tcc, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Accepting sends the tcc as the new card number and shows progress;
                    // onUpdateCard closes the progress when the reply arrives.
                    BodyUpdateCard bodyUpdateCard = new BodyUpdateCard();
                    bodyUpdateCard.setCardNumber(api.getClubCinepolisCinepolis());
                    showProgress(getString(R.string.consultando));
                    api.saveNewCard(bodyUpdateCard);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //TODO, enviar mensaje de que el usuario cancelo. ??
                    Log.e(BASE_LOG, "negative response");
                }
            });
        }


    }

    public SharedPreferencesUtils getPreferencesCinecash(){
        return mCinecashPreferencesUtils;
    }

    public SharedPreferencesUtils getPreferencesCinepolis(){
        return mPreferencesCinepolis;
    }

    //Listeners

    @Override
    public void showLogin() {
        // Preferences are cleared even when the fragment is detached. The dialog needs a context
        // and a host whose class is exactly MainActivity, so subclasses of MainActivity are
        // skipped.
        api.removeCinecashPrefrences();
        if (getContext() != null &&
                getActivity().getClass() == MainActivity.class) {
            getSimpleAlertDialog(getContext().getString(R.string.alerta),
                    getContext().getString(R.string.refresh_error_token),
                    getContext().getString(R.string.aceptar),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The host class is checked again because the click happens later; OK
                            // then opens the configuration fragment through MainActivity.
                            if (getActivity().getClass() == MainActivity.class) {
                                ((MainActivity) getActivity()).onFragmentInteraction(ConfiguracionCineCashFragment.newInstance(false, false), R.string.cinecash, false, true, true, 0, true);
                            }

                        }
                    });
        }
    }

    @Override
    public void onRefreshToken(TokenInicio response, String response_message) {
        // Like the other default callbacks, this shows a dialog only when response is null; a
        // non-null response produces no UI here.
        showMessageError(response, response_message);
    }

    @Override
    public void onGetToken(TokenInicio response, String response_message) {
        Log.e(BASE_LOG, "onGetToken");
        showMessageError(response, response_message);
    }

    @Override
    public void onGetProfile(Perfil response, String response_message) {
        Log.e(BASE_LOG, "onGetProfile");
        showMessageError(response, response_message);
    }

    @Override
    public void onUpdateCard(ResponseUpdateCard response, String response_message) {
        // Closes the progress opened by the accept handler in validateTCCCards.
        closeProgress();

        boolean isVinculated = false;

        // Status 600 or 611 counts as a successful link. Anything else, including a null response,
        // is treated as not linked.
        if (response != null && (
                response.getStatusCode() == 600 ||
                        response.getStatusCode() == 611)) {

            getSimpleAlertDialog(getString(R.string.club_cinepolis_listo),
                    getString(R.string.club_cinepolis_activada),
                    getString(R.string.club_cinepolis_genial),
                    null);

            isVinculated = true;

        } else {
            // showMessageError still shows nothing for a non-null response, so a non-null failed
            // reply only updates the flag.
            if (response_message != null) {
                showMessageError(response, response_message);
            }
        }

        // Written on every reply, so a failed update sets the linked flag back to false.
        getPreferencesCinecash().saveValue(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC, isVinculated);


        //tcc Cinepolis = tcc Cinecash
        if (isVinculated) {
            // get cinecash tcc
            SharedPreferences preferencesCineCash = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
            // Copies the card stored under CINECASH_TCC into CINEPOLIS_TCC, storing null if the
            // key is absent. commit writes synchronously before the menu is rebuilt. The country
            // lookup defaults to -1, and the casts below require MainActivity as the host.
            String tcc = preferencesCineCash.getString(CinepolisContracts.CINECASH_TCC, null);

            // save TCC cinepolis
            SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(CinepolisContracts.CINEPOLIS_TCC, tcc);
            editor.commit();

            // get country
            int paisSeleccionado = preferences.getInt("pais", -1);

            // actualizar menu y barra azul
            ((MainActivity) getActivity()).actualizaMenuPerfil();
            ((MainActivity) getActivity()).openHome();
            ((MainActivity) getActivity()).actualizarMenu();
            ((MainActivity) getActivity()).setBarraAzul(paisSeleccionado);
        }
    }

    @Override
    public void onWalletDetails(ResponseWalletDetails response, String response_message) {
        Log.e(BASE_LOG, "onWalletDetails");
        // Refreshes only while attached; the cast assumes MainActivity is the host.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).actualizaMenuPerfil();
        }
    }

    @Override
    public void onPurchase(ResponsePurchase response, String response_message) {
        Log.e(BASE_LOG, "onPurchase");
        showMessageError(response, response_message);
    }

    @Override
    public void onPurchase(ResponsePurchase responsePurchase, String response_message, BaseResponse baseResponse) {
        // Progress is closed before branching, and a null baseResponse ends here with nothing
        // shown.
        closeProgress();
        if (baseResponse != null) {
            int code = baseResponse.getStatusCode();

            // Codes 607 and 1210 show a dialog, with different titles, that offers to call a
            // number taken from the message. Other codes go to showMessageError, which shows the
            // message only when responsePurchase is null.
            switch (code) {
                case 607:
                    showAlerta(baseResponse, R.string.alerta);
                    break;
                case 1210:
                    showAlerta(baseResponse, R.string.problema_compra);
                    break;
                default:
                    String response = baseResponse.getMessage();
                    // TODO validar en dado caso que el response_message sea null
                    showMessageError(responsePurchase, response);
                    break;
            }

        }
    }

    private void showAlerta(BaseResponse baseResponse, int titulo) {
        final String call;
        // All digit runs in the message are joined into the number to dial; for example, "Call
        // 55-1234 now" gives "551234".
        String number = baseResponse.getMessage();
        String n = "";
        Pattern p = Pattern.compile("[0-9]+");
        Matcher m = p.matcher(number);
        while (m.find()) {
            n += m.group();
        }
        call = n;
        String msg = baseResponse.getMessage();
        // A period is added when the trimmed message lacks one, so "Try later" becomes "Try
        // later.".
        if (!baseResponse.getMessage().trim().endsWith(".")) {
            msg = String.format("%s.", baseResponse.getMessage());
        }
        // This dialog is not stored in mAlertDialog, so the lines after show() dismiss only an
        // alert tracked earlier. Its negative button does nothing beyond closing it.
        new AlertDialog.Builder(getActivity())
                .setTitle(titulo)
                .setMessage(msg)
                .setPositiveButton(R.string.activacion_pago_puntos_llamar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // call is final so the click listener can capture it; the dial intent uses
                        // the digits gathered above.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                        getActivity().startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.activacion_pago_puntos_llamar_otro_momento, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    @Override
    public void onGetLoyaltyDetails(ResponseLoyaltyDetails response, String response_message) {
        Log.e(BASE_LOG, "onGetLoyaltyDetails");
        showMessageError(response, response_message);
    }

    @Override
    public void onGetLoyaltyEmail(ResponseLoyaltyGetEmail response, String response_message) {
        Log.e(BASE_LOG, "onGetLoyaltyEmail");
        // The email is saved only when a response arrived, and nothing is shown either way.
        if (response != null) {
            getPreferencesCinecash().saveValue(CinepolisContracts.CINECASH_EMAIL, response.getEmail());
        }
    }

    private void showMessageError(BaseResponse response, String response_message) {
        // TODO: Validar status code
        if (getContext() != null && response == null) {
            getSimpleAlertDialog(getString(R.string._alerta_),
                    response_message,
                    getString(R.string.aceptar_ok),
                    null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels pending requests once the fragment leaves its activity.
        cancelRequests();
    }

    //Services
    public void cancelRequests(){
        // api is null if onCreateView never ran.
        if(api != null){
            api.cancelRequests();
        }
    }
}
