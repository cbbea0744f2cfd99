/*
 * Screen contract for loading loyalty details and user attributes, each with its own error
 * callback. It also has a progress dialog whose dismissal carries an int request code.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;

public interface TransactionsView {

    void showProgressDialog();

    void dismissProgressDialog(int requestCode);

    public void setLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetailsResponse);

    void setServiceError(String message);

    void showMessageValidCard(String message);

    void getUserAttributes(RegisterAttributesResponse responseAttributes);

    void errorAttributes(String message);
}
