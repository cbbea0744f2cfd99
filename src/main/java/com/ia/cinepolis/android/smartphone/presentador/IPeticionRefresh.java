/*
 * Retrofit interface that posts a form-encoded refresh-token request to the OAuth token endpoint
 * with the country query fixed. The response is parsed into a TokenInicio and returned as a Call,
 * which runs only once the caller executes or enqueues it.
 */
package com.ia.cinepolis.android.smartphone.presentador;

import com.ia.cinepolis.android.smartphone.modelo.TokenInicio;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IPeticionRefresh {

		@FormUrlEncoded 
		@POST("/v1/oauth/authorize/OAuthToken?cc=MX")
		public Call<TokenInicio> getToken(@Header("Authorization") String token,@Field("refresh_token") String userId, @Field("grant_type") String refresh_token);
	

	
}
