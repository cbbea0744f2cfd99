/*
 * Builds Retrofit calls for the ID endpoints declared in IIdService, using the client and base URL
 * set up by BaseService. One shared instance is created by install and read through getInstance,
 * so install must run before any getInstance call. Each request method creates the service proxy,
 * fills the call from header objects or arguments, stores it in a field and returns it without
 * running it; the caller executes or enqueues it. cancelServices later cancels whatever call each
 * field last held.
 */
package com.ia.cinepolis.android.smartphone.api.id;

import air.Cinepolis.R;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.api.base.BaseIdHeader;
import com.ia.cinepolis.android.smartphone.api.base.BaseService;
import com.ia.cinepolis.android.smartphone.api.id.interfaces.IIdService;
import com.ia.cinepolis.android.smartphone.api.id.models.BodyUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.HeaderProfile;
import com.ia.cinepolis.android.smartphone.api.id.models.HeaderUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.HeaderWalletDetail;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyDetails;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyGetEmail;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseWalletDetails;
import com.ia.cinepolis.android.smartphone.modelo.Perfil;

import retrofit2.Call;

public class IdServices extends BaseService {

    /**
     * Set by install; a second install replaces it, so getInstance no longer returns the earlier
     * object or its stored calls.
     */
    private static IdServices instance;

    /**
     * Each field keeps only the latest call of its kind; building another call of the same kind
     * replaces the reference, so cancelServices reaches only that latest one.
     */
    private Call<Perfil> userProfile;
    private Call<ResponseWalletDetails> walletDetail;
    private Call<ResponseLoyaltyDetails> loyaltyDetailsCall;
    private Call<ResponseUpdateCard> updteCard;
    private Call<ResponseLoyaltyGetEmail> getEmail;

    public IdServices(Context context) {
        super(context);
    }

    public static void install( Context context ) {
        instance = new IdServices( context );
    }

    /**
     * Throws a RuntimeException instead of returning null when install has not run yet.
     */
    public static IdServices getInstance() {
        if ( instance == null ) {
            throw new RuntimeException("El servicio no ha sido inicializado");
        }
        return instance;
    }

    public Call<Perfil> getIdProfile(HeaderProfile headerProfile){
        // retrofit.create makes a new proxy on every request method call; the proxy is not cached
        // in a field.
        IIdService service =  retrofit.create(IIdService.class);
        userProfile = service.profile(headerProfile.getAuthorization(), headerProfile.getApiKey());
        return userProfile;
    }

    public Call<ResponseWalletDetails> getWalletDetail(HeaderWalletDetail headerProfile, boolean transactions){
        IIdService service =  retrofit.create(IIdService.class);
        walletDetail =  service.walletDetail(transactions,
                                             headerProfile.getAuthorization(),
                                             headerProfile.getApiKey());
        return walletDetail;
    }

    public Call<ResponseLoyaltyDetails> getLolayltyDetails(BaseIdHeader loyaltyHeader, boolean transasctions ) {
        IIdService service =  retrofit.create(IIdService.class);

        loyaltyDetailsCall =  service.getLoyaltyDetails(transasctions,
                                                        loyaltyHeader.getAuthorization(),
                                                        loyaltyHeader.getApiKey());
        return  loyaltyDetailsCall;
    }


    public Call<ResponseUpdateCard> updateIdCard(String country, HeaderUpdateCard headerProfile, BodyUpdateCard card){
        IIdService service =  retrofit.create(IIdService.class);
        updteCard =  service.updateCard(country,
                                        headerProfile.getAuthorization(),
                                        headerProfile.getApiKey(),
                                        headerProfile.getContenType(),
                                        card);
        return updteCard;
    }

    /**
     * Unlike the other request methods this takes no header object: no Authorization token is
     * sent, and the api key comes from the app's string resources.
     */
    public Call<ResponseLoyaltyGetEmail> getLoyaltyEmail(String tcc, String country){
        String key =  mContext.getString(R.string.api_key);
        IIdService service = retrofit.create(IIdService.class);
        getEmail =  service.getEmail(tcc, country, key);
        return getEmail;
    }

    /**
     * Overrides BaseService's empty version and cancels each stored call that is non-null; a call
     * that was not yet executed will never run after this.
     */
    public void cancelServices(){
        if(userProfile!=null){
            userProfile.cancel();
        }
        if(walletDetail!=null){
            walletDetail.cancel();
        }
        if(loyaltyDetailsCall!=null){
            loyaltyDetailsCall.cancel();
        }
        if(updteCard!=null){
            updteCard.cancel();
        }
        if(getEmail!=null){
            getEmail.cancel();
        }
    }
}
