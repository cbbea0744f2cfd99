/*
 * Callbacks through which API results reach a caller. Each result method pairs the parsed response
 * with an error message, and showLogin takes no arguments.
 */
package com.ia.cinepolis.android.smartphone.api.listener;

import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyDetails;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyGetEmail;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseWalletDetails;
import com.ia.cinepolis.android.smartphone.api.purchase.models.ResponsePurchase;
import com.ia.cinepolis.android.smartphone.modelo.Perfil;
import com.ia.cinepolis.android.smartphone.modelo.TokenInicio;

public interface ICinepolisListeners {

    void onGetToken(TokenInicio result, String errorMessage);

    void onRefreshToken(TokenInicio result, String errorMessage);

    void onGetProfile(Perfil user, String errorMessage);

    void onWalletDetails(ResponseWalletDetails result, String errorMessage);

    void onUpdateCard(ResponseUpdateCard resposnse, String errorMessage);

    void onPurchase(ResponsePurchase response, String errorMessage);

    /**
     * Overload of onPurchase that also hands over a BaseResponse, so an implementer must provide
     * both versions.
     */
    void onPurchase(ResponsePurchase response, String errorMessage, BaseResponse baseResponse);

    void onGetLoyaltyDetails(ResponseLoyaltyDetails response, String  errorMessage);

    void onGetLoyaltyEmail( ResponseLoyaltyGetEmail response, String errorMessage);

    void showLogin();
}
