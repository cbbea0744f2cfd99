/*
 * Wraps the app's REST calls (token login and refresh, profile, card update, wallet, loyalty
 * points, purchase, email lookup), caches results in two private SharedPreferences stores and
 * reports each outcome to the listener given at construction. Each request builds its header from
 * tkn and tknType, which setCurrentToken loads from the store in mCinecashPreferencesUtils. On a
 * 401 a callback calls refreshToken with a RedirectService value, and a successful refresh saves
 * and reloads the token, then callQueuedService repeats the request. That replay reuses arguments
 * kept in fields while the call runs. Error bodies are parsed with Gson, and status code 607
 * becomes a dialog offering to dial the digits in the message.
 */
package com.ia.cinepolis.android.smartphone.api;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ia.cinepolis.android.smartphone.api.base.BaseIdHeader;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;
import com.ia.cinepolis.android.smartphone.api.id.IdServices;
import com.ia.cinepolis.android.smartphone.api.id.models.BodyUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.HeaderProfile;
import com.ia.cinepolis.android.smartphone.api.id.models.HeaderUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.HeaderWalletDetail;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyDetails;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyGetEmail;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseWalletDetails;
import com.ia.cinepolis.android.smartphone.api.listener.ICinepolisListeners;
import com.ia.cinepolis.android.smartphone.api.oauth.OauthService;
import com.ia.cinepolis.android.smartphone.api.purchase.PurchaseService;
import com.ia.cinepolis.android.smartphone.api.purchase.models.BodyPurchase;
import com.ia.cinepolis.android.smartphone.api.purchase.models.HeaderPurchase;
import com.ia.cinepolis.android.smartphone.api.purchase.models.ResponsePurchase;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.modelo.Perfil;
import com.ia.cinepolis.android.smartphone.modelo.TokenInicio;
import com.ia.cinepolis.android.smartphone.utils.DateUtils;
import com.ia.cinepolis.android.smartphone.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CinepolisApi {

    /**
     * Used to build request headers, read string and integer resources, show the 607 dialog and
     * start the dialer activity.
     */
    private Context mContext;

    /**
     * Both store wrappers are replaced each time setCurrentToken runs, so a reference read from
     * these public fields earlier points at a discarded wrapper.
     */
    public SharedPreferencesUtils mCinecashPreferencesUtils;
    public SharedPreferencesUtils mPreferencesCinepolis;
    protected Perfil cinecashProfile;

    /**
     * Access token put into every request header; reloaded from CINECASH_TOKEN by setCurrentToken
     * and set to "" by removeCinecashPrefrences.
     */
    public String tkn;
    /**
     * Passed with tkn to each header constructor; setCurrentToken reloads it from
     * CINECASH_TOKEN_TYPE.
     */
    public String tknType;

    /**
     * Remembered so a replay after a token refresh asks for the same level of detail; reset to
     * false after a 200 or any other error code, but kept on 401 so callQueuedService can reuse
     * it.
     */
    private boolean mShowWalletTransactions;
    private boolean mShowLoyaltyTransactions;

    /**
     * Receives every result: success passes the body and "" (null for onUpdateCard), errors pass
     * null and a message.
     */
    private ICinepolisListeners apiListener;
    /**
     * Request bodies kept for replay after a 401; set to null only when the call returns 200.
     */
    private BodyUpdateCard queuedUpdateCard;
    private BodyPurchase queuedPurchase;

    private String TAG = CinepolisApi.class.getSimpleName();

    /**
     * The stored token is loaded here, so requests can be made straight after construction.
     */
    public CinepolisApi(Context context, ICinepolisListeners listners){

        mContext = context;
        apiListener = listners;

        initalizateApiConfig();
    }

    /**
     * Opens the private "cinepolis" and "cinecash" stores and loads the saved token into tkn and
     * tknType.
     */
    public void initalizateApiConfig(){
        mPreferencesCinepolis = new SharedPreferencesUtils(mContext, "cinepolis", Context.MODE_PRIVATE);
        mCinecashPreferencesUtils = new SharedPreferencesUtils(mContext, "cinecash", Context.MODE_PRIVATE);
        setCurrentToken();
    }

    /**
     * Cancels pending calls on all three service singletons; getLoyaltyDetails skips error
     * reporting when the failure message is "canceled".
     */
    public void cancelRequests (){

        OauthService.getInstance().cancelServices();
        IdServices.getInstance().cancelServices();
        PurchaseService.getInstance().cancelServices();
    }

    /**
     * Credits can be used only when the id in the CINECASH_TCC entry and the "tarjeta" entry of
     * the other store are both non-empty and equal, e.g. "123" and "123" gives true, "123" and
     * "124" gives false.
     */
    public boolean isPymentWithCreditsEnabled(){

        //Recuperamos el id tcc preferencias de cinecash
        String cinepolisId =  getTccCinepolisIdTcc();

        //recuperamos el id de clubcinepolis
        String clubCinepoils = getClubCinepolisCinepolis();

        //Tenemos que cerciorar que la tarjeta almacenada en cinepolis y cinecash sea la misma
        boolean hasCinepolisId = cinepolisId != null && cinepolisId.length() > 0;
        boolean hasClubCinepolis = clubCinepoils != null && cinepolisId.length() > 0;

        boolean areCinepolisIdAndClubCinepolisEquals = cinepolisId.equals(clubCinepoils);

        return hasCinepolisId && hasClubCinepolis && areCinepolisIdAndClubCinepolisEquals;
    }

    /**
     * Logs in with email and password; pass RedirectService.NONE when no earlier request needs
     * repeating.
     */
    public void getApiToken(final RedirectService targetService, String correo, String password){

        OauthService.getInstance()
                .getApiToken(correo,password)
                .enqueue(new Callback<TokenInicio>(){
                    @Override
                    public void onResponse(Call<TokenInicio> call, Response<TokenInicio> response) {

                        int httpCode = response.code();
                        String message;

                        switch (httpCode){

                            // saveToken must run before setCurrentToken so the reload picks up the
                            // new values, and both before the replay so the repeated request
                            // carries the new token; the listener is told only after the replay
                            // has been started.
                            case CinepolisApiContract.OK:
                                saveToken(response.body());
                                setCurrentToken();
                                //reanuda el servicio que quedó en espera de un token
                                callQueuedService(targetService);
                                apiListener.onGetToken(response.body(),"");
                                break;
                            default:
                                // With no parsed body the message comes from the error body; for
                                // status code 607 getErrorMessage shows a dialog and returns null,
                                // so the listener gets a null message.
                                message = response.body() == null ? getErrorMessage(response) : response.body().getMessage();
                                apiListener.onGetToken(null,message);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<TokenInicio> call, Throwable t) {
                        apiListener.onGetToken(null,"Error al iniciar sesión.");
                    }

                });
    }

    /**
     * Without a stored refresh token the user is sent straight to login; any non-200 refresh also
     * asks for login, while a network failure reports through onRefreshToken and the waiting
     * request is never replayed.
     */
    public void refreshToken(final RedirectService targetService){

        String refreshToken = mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_REFRESH_TOKEN);

        if(refreshToken != null && !refreshToken.isEmpty()) {
            OauthService.getInstance()
                    .getRefreshToken(refreshToken)
                    .enqueue(new Callback<TokenInicio>() {
                        @Override
                        public void onResponse(Call<TokenInicio> call, Response<TokenInicio> response) {
                            int httpCode = response.code();

                            switch (httpCode) {

                                case CinepolisApiContract.OK:
                                    saveToken(response.body());
                                    setCurrentToken();
                                    // Unlike getApiToken, the listener hears of the new token
                                    // before the waiting request is replayed.
                                    apiListener.onRefreshToken(response.body(), "");
                                    callQueuedService(targetService);
                                    break;
                                default:
                                    apiListener.showLogin();
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<TokenInicio> call, Throwable t) {
                            apiListener.onRefreshToken(null, "Error al refrescar la sesión.");
                        }

                    });
        }else{
            apiListener.showLogin();
        }
    }

    public void getCinecashProfile(){

        HeaderProfile userProfile =  new HeaderProfile(mContext, tknType, tkn);

        IdServices.getInstance()
                .getIdProfile(userProfile)
                .enqueue(new Callback<Perfil>() {
                    @Override
                    public void onResponse(Call<Perfil> call, Response<Perfil> response) {

                        int httpCode = response.code();

                        switch (httpCode) {

                            case CinepolisApiContract.OK:
                                // Caches name, email, TCC and phone and marks the TCC as linked
                                // when it matches the stored card.
                                saveCinecashProfile(response.body());
                                apiListener.onGetProfile(response.body(),"");
                                break;
                            case CinepolisApiContract.UNAUTHORIZED:
                                // No listener call on 401; the result is reported later by the
                                // replayed request, or login is requested if refresh fails.
                                refreshToken(RedirectService.CINECASH_PROFILE);
                                break;
                            default:
                                String message = response.body() == null ? getErrorMessage(response) : response.body().getMessage();
                                apiListener.onGetProfile(null, message);
                                break;

                        }
                    }

                    @Override
                    public void onFailure(Call<Perfil> call, Throwable t) {
                        apiListener.onGetProfile(null, "Error al obtener el perfil.");
                    }

                });
    }

    /**
     * The body is stored before the call so a 401 can resend the same card data once a new token
     * arrives; the country prefix comes from a string resource.
     */
    public void saveNewCard(BodyUpdateCard bodyUpdateCard){

        String country = mContext.getString(R.string.prefix_mexico);
        HeaderUpdateCard updateCard = new HeaderUpdateCard(mContext,tknType,tkn);

        queuedUpdateCard = bodyUpdateCard;

        IdServices.getInstance()
                .updateIdCard(country,updateCard,bodyUpdateCard)
                .enqueue(new Callback<ResponseUpdateCard>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateCard> call, Response<ResponseUpdateCard> response) {
                        int httpCode = response.code();

                        switch (httpCode) {
                            case CinepolisApiContract.OK:
                                queuedUpdateCard = null;
                                apiListener.onUpdateCard(response.body(), null);
                                break;
                            case CinepolisApiContract.UNAUTHORIZED:
                                refreshToken(RedirectService.UPDATE_CARD);
                                break;
                            default:
                                String message = response.body() == null ? getErrorMessage(response) : response.body().getMessage();
                                apiListener.onUpdateCard(null, message);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdateCard> call, Throwable t) {
                        apiListener.onUpdateCard(null, "Error al actualizar la tarjeta.");
                    }

                });
    }

    public void getWalletDetails (final boolean showWalletTransactions){

        HeaderWalletDetail walletDetail = new HeaderWalletDetail(mContext, tknType, tkn);

        mShowWalletTransactions = showWalletTransactions;
        IdServices.getInstance()
                .getWalletDetail(walletDetail,showWalletTransactions)
                .enqueue(new Callback<ResponseWalletDetails>(){
                    @Override
                    public void onResponse(Call<ResponseWalletDetails> call, Response<ResponseWalletDetails> response) {

                        int httpCode = response.code();

                        switch (httpCode) {
                            case CinepolisApiContract.OK:

                                // Runs only with at least one transaction; the first element is
                                // taken as the latest, and its ISO UTC timestamp is reformatted to
                                // day-month ("dd-MM") before caching.
                                if(response.body() != null && response.body().getTransactions() != null && response.body().getTransactions().size()>0){
                                    ResponseWalletDetails.Transaction lastTransaction =  response.body().getTransactions().get(0);
                                    String lastDate = DateUtils.getFormatedDate(lastTransaction.getDate(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd-MM");
                                    mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECAS_DATE_LAST_TRANSACTION,lastDate);
                                }

                                // The balance is cached on every 200, even when the list has no
                                // transactions.
                                mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_BALANCE_AMOUNT, response.body().getCredits());

                                apiListener.onWalletDetails(response.body(), "");

                                mShowWalletTransactions = false;
                                break;

                            case CinepolisApiContract.UNAUTHORIZED:
                                refreshToken(RedirectService.WALLET_TRANSACTIONS);
                                break;
                            default:
                                mShowWalletTransactions = false;
                                String message = response.body() == null ? getErrorMessage(response) : response.body().getMessage();
                                apiListener.onWalletDetails(null, message);
                                break;
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseWalletDetails> call, Throwable t) {
                        apiListener.onWalletDetails(null, "Error al obtener las transacciones.");
                    }

                });
    }

    /**
     * Fetches the points balance, optionally with transactions, and always rewrites the cached
     * "puntos" value from the response.
     */
    public void getLoyaltyDetails(boolean showLoyaltyTransactions){

        mShowLoyaltyTransactions = showLoyaltyTransactions;

        BaseIdHeader baseHeader = new BaseIdHeader(mContext, tknType,tkn);

        IdServices.getInstance()
                .getLolayltyDetails(baseHeader, showLoyaltyTransactions)
                .enqueue(new Callback<ResponseLoyaltyDetails>() {
            @Override
            public void onResponse(Call<ResponseLoyaltyDetails> call, Response<ResponseLoyaltyDetails> response) {

                int httpCode = response.code();
                // Stays "" except on 200, and the save after the switch runs for every response,
                // so a 401 or error code overwrites the cached points with "".
                String points = "";

                switch (httpCode){
                    case CinepolisApiContract.OK:
                        mShowLoyaltyTransactions = false;
                        points = response.body().getBalance();
                        apiListener.onGetLoyaltyDetails(response.body(), "");
                        break;
                    case CinepolisApiContract.UNAUTHORIZED:
                        refreshToken(RedirectService.LOYALTY_DETAILS);
                        break;
                    default:
                        mShowLoyaltyTransactions = false;
                        String message = response.body() == null ? getErrorMessage(response) : response.body().getMessage();
                        apiListener.onGetLoyaltyDetails(null, message);
                        break;
                }

                mCinecashPreferencesUtils.saveValue("puntos",points);

            }

            @Override
            public void onFailure(Call<ResponseLoyaltyDetails> call, Throwable t) {

                // a cancelled request is not reported as an error
                if(!"canceled".equalsIgnoreCase(t.getMessage())) {
                    apiListener.onGetLoyaltyDetails(null, "Error al obtener los puntos.");
                    mCinecashPreferencesUtils.removeValue("puntos");
                }
            }
        });
    }

    /**
     * The purchase body is stored before the call so a 401 can replay it after the token refresh.
     */
    public void doPurchase(BodyPurchase purchase) {

        HeaderPurchase headerPurchase = new HeaderPurchase(mContext, tknType,tkn);
        queuedPurchase = purchase;

         PurchaseService.getInstance()
                 .doPurchse(headerPurchase,purchase)
                 .enqueue(new Callback<ResponsePurchase>() {
            @Override
            public void onResponse(Call<ResponsePurchase> call, Response<ResponsePurchase> response) {

                int httpCode = response.code();

                switch (httpCode) {
                    case CinepolisApiContract.OK:
                        queuedPurchase = null;
                        apiListener.onPurchase(response.body(),"");
                        break;
                    case CinepolisApiContract.UNAUTHORIZED:
                        refreshToken(RedirectService.DO_PURCHASE);
                        break;
                    default:

                        try {

                            // Error responses go to the three-argument onPurchase with an empty
                            // message and the parsed BaseResponse; if reading the error body
                            // throws, only the stack trace is printed and the listener is not
                            // called.
                            BaseResponse baseResponse = getBodyErrorJsonResponse(response.errorBody().string());

                            apiListener.onPurchase(null, "", baseResponse);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }

            @Override
            public void onFailure(Call<ResponsePurchase> call, Throwable t) {
                // Network failures pass a fixed message and a null BaseResponse.
                apiListener.onPurchase(null, "Al completar la compra.",null);
            }
        });
    }

    /**
     * Looks up the email for a TCC id; the header carries no token, and a 401 here does not
     * trigger a refresh.
     */
    public void getEmail(String tcc){

        String country = mContext.getString(R.string.prefix_mexico);
        IdServices.getInstance()
                .getLoyaltyEmail(tcc,country)
                .enqueue(new Callback<ResponseLoyaltyGetEmail>() {
                    @Override
                    public void onResponse(Call<ResponseLoyaltyGetEmail> call, Response<ResponseLoyaltyGetEmail> response) {//recepción de datos

                        int httpCode = response.code();
                        String message = "";
                        String email = "";

                        switch (httpCode){
                            case CinepolisApiContract.OK:
                                email = response.body().getEmail();
                                saveLoyaltyEmail(email);
                                apiListener.onGetLoyaltyEmail(response.body(), "");
                                break;

                            case CinepolisApiContract.UNAUTHORIZED:
                                // On 401 the cached email is blanked and nothing is reported to
                                // the listener.
                                saveLoyaltyEmail(email);
                                mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_EMAIL,email);
                                break;

                            default:

                                // Any other code also blanks the cached email; the listener is
                                // called only with a non-null message, so the 607 dialog case
                                // reports nothing.
                                saveLoyaltyEmail(email);

                                if(response.body() == null){
                                    message = getErrorMessage(response);
                                }else{
                                    message = response.body().getMessage();
                                }

                                if(message != null) {
                                    apiListener.onGetLoyaltyEmail(null, message);
                                }

                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseLoyaltyGetEmail> call, Throwable t) {
                        apiListener.onGetLoyaltyEmail(null, "Error al obtener el correo.");
                    }
                });
    }

    /**
     * Returns the message of the parsed error body, or for status code 607 shows a call dialog and
     * returns null.
     */
    private String getErrorMessage(Response response){

        String message = null;
        BaseResponse errorResponse = null;

        try {
            errorResponse = getBodyErrorJsonResponse(response.errorBody().string());
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(errorResponse.getStatusCode() != 607) {
            message = errorResponse.getMessage();

        }else{

            // 607: the message carries a phone number; offer to call it
            String number = errorResponse.getMessage();
            String n = "";

            // All digit runs are joined in order, e.g. a message "call 12 34-56" yields "123456"
            // as the number to dial.
            Pattern p = Pattern.compile("[0-9]+");
            Matcher m = p.matcher(number);

            while (m.find()) {
                n += m.group();
            }

            final String call = n;
            String msg = errorResponse.getMessage();

            // The trim applies only to the check, so trailing spaces stay in front of the appended
            // period.
            if (!errorResponse.getMessage().trim().endsWith(".")) {
                msg = String.format("%s.", errorResponse.getMessage());
            }

            // Showing an AlertDialog needs a context that belongs to an Activity window.
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.alerta)
                    .setMessage(msg)
                    .setPositiveButton(R.string.activacion_pago_puntos_llamar, new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL places the call directly, which Android allows only when
                            // the app holds the CALL_PHONE permission.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+call));
                            mContext.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.activacion_pago_puntos_llamar_otro_momento, new DialogInterface.OnClickListener(){

                        // Empty handler: the button only closes the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        return message;
    }

    /**
     * Parses an error body and returns a BaseResponse with a non-null message; a parse exception
     * or null result (Gson returns null for empty input) is replaced by a ResponseWalletDetails,
     * and a missing message is filled with the connection-error string resource.
     */
    private BaseResponse getBodyErrorJsonResponse(String bodyError){

        Gson gson = new Gson();
        TypeToken<BaseResponse> token = new TypeToken<BaseResponse>() {};
        BaseResponse errorResponse = null;

        String messageDefault = mContext.getString(R.string.error_conexion_fallo_servicio);

        try {
            errorResponse  = gson.fromJson(bodyError,token.getType());
        }catch (Exception e1){
            errorResponse = new ResponseWalletDetails();
            errorResponse.setMessage(messageDefault);
        }

        if(errorResponse == null){
            errorResponse = new ResponseWalletDetails();
        }

        if(errorResponse.getMessage() == null){
            errorResponse.setMessage(messageDefault);
        }

        return errorResponse;
    }

    /**
     * Reopens both stores and reads the token pair; getApiToken and refreshToken call it right
     * after saveToken so requests use the new values.
     */
    public void setCurrentToken(){

        mPreferencesCinepolis = new SharedPreferencesUtils(mContext, "cinepolis", Context.MODE_PRIVATE);
        mCinecashPreferencesUtils = new SharedPreferencesUtils(mContext, "cinecash", Context.MODE_PRIVATE);

        tkn = mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_TOKEN);
        tknType = mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_TOKEN_TYPE);

    }

    public String getTccCinepolisIdTcc(){

        String value = mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_TCC);

        return value;
    }

    /**
     * Reads the "tarjeta" key from the other store, not the one that holds the profile.
     */
    public String getClubCinepolisCinepolis(){

        String value = mPreferencesCinepolis.getString("tarjeta");

        return value;
    }

    public void saveCinecashProfile(Perfil cineacashProfile){

        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_NAME,cineacashProfile.getFullName());
        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_EMAIL,cineacashProfile.getEmail());
        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_TCC,cineacashProfile.getTcc());
        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_TELEFONO,cineacashProfile.getNumero());

        String tcc = mPreferencesCinepolis.getString("tarjeta");

        // The linked flag is only ever set to true here; it is removed by
        // removeCinecashPrefrences.
        if(cineacashProfile.getTcc().equals(tcc)){
            mCinecashPreferencesUtils.saveValue(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC,true);
        }

    }

    /**
     * Stores token, refresh token, type and expiry (narrowed to int) so later setCurrentToken and
     * refreshToken calls can read them.
     */
    public void saveToken(TokenInicio token){

        tkn = token.getToken();
        tknType = token.getRefreshToken();

        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_TOKEN,token.getToken());
        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_REFRESH_TOKEN,token.getRefreshToken());
        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_TOKEN_TYPE,token.getTokenType());
        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_EXPIRES,token.getExpiraEn().intValue());

    }

    /**
     * Clears in-memory tokens and removes every listed key from mCinecashPreferencesUtils only;
     * the other store, including "tarjeta", is left as it is.
     */
    public void removeCinecashPrefrences(){

        tkn = "";
        tknType = "";

        mCinecashPreferencesUtils.removeValue(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC);

        String namePreferences [] = {
                CinepolisContracts.CINECASH_TOKEN,
                CinepolisContracts.CINECASH_REFRESH_TOKEN,
                CinepolisContracts.CINECASH_TOKEN_TYPE,
                CinepolisContracts.CINECASH_EXPIRES,
                CinepolisContracts.CINECASH_TCC,
                CinepolisContracts.CINECASH_EMAIL,
                CinepolisContracts.CINECASH_BALANCE_AMOUNT,
                CinepolisContracts.CINECAS_DATE_LAST_TRANSACTION,
                CinepolisContracts.VINCULATED_CINECASH_WITH_TCC,
                CinepolisContracts.VINCULATED_MESSAGE,
                CinepolisContracts.CINECASH_NAME,
                CinepolisContracts.CINECASH_PASSWORD,
                CinepolisContracts.CINECASH_TELEFONO,
                CinepolisContracts.CINEPOLIS_CINECLUB
        };

        for(String value : namePreferences){
            mCinecashPreferencesUtils.removeValue(value);
        }
    }

    /**
     * Maps a RedirectService to the request that got a 401 and repeats it with the stored
     * arguments; a repeated request that gets 401 again starts another refresh. NONE, PURCHASE and
     * LOYALTY_GET_EMAIL start nothing.
     */
    private void callQueuedService(RedirectService serviceId){

            switch (serviceId){
                case WALLET_TRANSACTIONS:
                    getWalletDetails(mShowWalletTransactions);
                    break;
                case UPDATE_CARD:
                    saveNewCard(queuedUpdateCard);
                    break;
                case CINECASH_PROFILE:
                    getCinecashProfile();
                    break;
                case LOYALTY_DETAILS:
                    getLoyaltyDetails(mShowLoyaltyTransactions);
                    break;
                case DO_PURCHASE:
                    doPurchase(queuedPurchase);
                    break;
                case NONE:
                default:
                    break;
            }
    }

    /**
     * A stored value longer than the tcc_length integer resource is treated as encrypted and
     * deciphered; if deciphering throws, the raw value is returned and only a log line is written.
     */
    private String getTccCard(SharedPreferencesUtils preference, String tccValue){

        int lengthIdTcc = mContext.getResources().getInteger(R.integer.tcc_length);
        String value = preference.getString(tccValue);

        if(!value.isEmpty() && value.length() > lengthIdTcc){
            try {
                value = CipherAES.decipher(value);
            } catch (Exception e) {
                Log.e(TAG,"cipherID");
            }
        }

        return value;
    }

    private void saveLoyaltyEmail(String email){
        mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINECASH_EMAIL,email);
    }

    /**
     * Names the request that callQueuedService repeats once a new token is saved.
     */
    public enum RedirectService{
        NONE,
        CINECASH_PROFILE,
        WALLET_TRANSACTIONS,
        UPDATE_CARD,
        PURCHASE,
        LOYALTY_DETAILS,
        DO_PURCHASE,
        LOYALTY_GET_EMAIL
    }
}
