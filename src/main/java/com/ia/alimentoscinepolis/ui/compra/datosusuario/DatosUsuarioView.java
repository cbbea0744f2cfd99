package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * The buyer data screen as its presenter sees it.
 */
public interface DatosUsuarioView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

    /**
     * The Club Cinépolis card typed was accepted.
     */
    void onTarjetaCCValidada(RecuperarPinResponse recuperarPinResponse);

    /**
     * The signed-in member's loyalty data were read.
     */
    void onValidateLoyalty(LoyaltyDetailsResponse response);

    /**
     * The member's session expired.
     */
    void onRefreshTokenError();
}
