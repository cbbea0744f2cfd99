/*
 * Wraps Retrofit calls that obtain OAuth tokens, one from email and password and one from a
 * refresh token. It uses the retrofit client and mContext inherited from BaseService. install must
 * precede getInstance. The latest Call of each kind is kept so cancelServices can cancel it.
 */
package com.ia.cinepolis.android.smartphone.api.oauth;

import air.Cinepolis.R;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.api.base.BaseService;
import com.ia.cinepolis.android.smartphone.modelo.TokenInicio;
import com.ia.cinepolis.android.smartphone.presentador.IPeticionRefresh;
import com.ia.cinepolis.android.smartphone.presentador.IPeticionToken;

import retrofit2.Call;

public class OauthService extends BaseService {

    private static OauthService instance;
    private Call<TokenInicio> apiToken;

    private Call<TokenInicio> newToken;

    public OauthService(Context context){
        super(context);
    }

    public static void install(Context context) {
        instance = new OauthService(context);
    }

    public static OauthService getInstance() {
        if (instance == null){
            throw new RuntimeException("El servicio no ha sido inicializado");
        }
        return instance;
    }

    public Call<TokenInicio> getApiToken(String email, String pwd) {
        IPeticionToken service = retrofit.create(IPeticionToken.class);
        // The credentials header value, api key and grant type all come from string resources;
        // only the email and password vary. Storing the Call replaces any earlier one, so only the
        // newest request can be cancelled.
        apiToken = service.getToken(mContext.getString(R.string.authentication),
                mContext.getString(R.string.api_key),
                email,
                pwd,
                mContext.getString(R.string.grant_type_pasword));
        return apiToken;
    }

    public Call<TokenInicio> getRefreshToken(String reefreshTkn) {
        IPeticionRefresh service = retrofit.create(IPeticionRefresh.class);
        // Follows the same pattern with the refresh grant type, and the refresh token is sent as
        // given. Each call overwrites newToken.
        newToken = service.getToken(mContext.getString(R.string.authentication),
                reefreshTkn,
                mContext.getString(R.string.grant_type_refresh));
        return newToken;
    }

    @Override
    public void cancelServices() {
        if(apiToken != null) {
            apiToken.cancel();
        }
        // Both fields stay null until their first request, hence the checks.
        if(newToken != null){
            newToken.cancel();
        }
    }

}
