package mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;

/**
 * Results of the dialog where a promotion folio (card, pass, loyalty account) is entered.
 */
public interface OnInsertFolioPromotionListener {

    void onCloseFolioPromotion();

    /**
     * The folio entered for the promotion; with a loyalty session, tkftcc carries its token and
     * the folio is not used.
     */
    void onInsertFolioPromotion(FoliosRedemptionResponse foliosRedemptionResponse, String folio, String pin, String tkftcc);

    void onErrorFolioTcc(String error);

    /**
     * The user has a loyalty session whose token has to be checked.
     */
    void validateToken();

    void onErrorUniversalLogin();

    void onFailureUniversalLogin(AuthenticationException exception);

    void onSuccessUniversalLogin(Credentials credentials);
}
