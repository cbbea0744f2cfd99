/*
 * Loads a loyalty card's details and transactions and pushes them to a TransactionsView, with
 * local checks for card and PIN input. getLoyaltyDetails builds the request, runs it on RxJava's
 * io scheduler and delivers success or failure back on the Android main thread, in both cases
 * dismissing the progress dialog first. Card, PIN and country code are read from app preferences,
 * and getPoints extracts the points balance from a response. getUserAttributes sends a card number
 * to the entity's attribute endpoint and reports the outcome to the view.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.MarketingCloudManager;

import mx.com.ia.cinepolis.core.connection.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CinepolisTransactionsPresenter {
    private TransactionsView view;
    private Context context;
    public static final int FIRST_RUN = 1;
    public static final int REFRESH = 2;

    ClubCinepolisEntity clubCinepolisEntity;

    public CinepolisTransactionsPresenter(TransactionsView view, Context context, ClubCinepolisEntity clubCinepolisEntity){
        this.view = view;
        this.context = context;
        this.clubCinepolisEntity = clubCinepolisEntity;
    }

    /**
     * The progress dialog is shown only on FIRST_RUN; the mode is passed on to
     * dismissProgressDialog so the view can tell a first load from a REFRESH.
     */
    public void getLoyaltyDetails(String countryCode, String cardNumber, String pin, final int mode){
        if(mode == FIRST_RUN) {
            view.showProgressDialog();
        }
        clubCinepolisEntity.getLoyaltyDetails(getLoyaltyRequest(countryCode, cardNumber, pin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.dismissProgressDialog(mode);
                    view.setLoyaltyDetails(response);
                }, e -> {
                    view.dismissProgressDialog(mode);
                    view.setServiceError(ResponseUtils.getErrorMessage(context,e));
                });
    }

    private LoyaltyDetailsRequest getLoyaltyRequest(String countryCode, String cardNumber, String pin){
        LoyaltyDetailsRequest loyaltyDetailsRequest = new LoyaltyDetailsRequest();
        loyaltyDetailsRequest.setCountryCode(countryCode);
        loyaltyDetailsRequest.setCardNumber(cardNumber);
        loyaltyDetailsRequest.setPin(pin);
        // Transaction inclusion is switched on for every request built here.
        loyaltyDetailsRequest.setTransacctionInclude(true);
        return loyaltyDetailsRequest;
    }

    /**
     * Empty input is checked first so it gets its own message; a 14-character card fails and a
     * 15-character one passes. Each failure reports to the view before returning false.
     */
    public boolean isValid(String card) {
        if (card.isEmpty()) {
            view.showMessageValidCard(context.getString(R.string.cardnumber_empty));
            return false;
        }
        if (card.length() < 15) {
            view.showMessageValidCard(context.getString(R.string.invalid_cardnumber));
            return false;
        }
        return true;
    }
    /**
     * Returns true for an unusable PIN: null, empty or under four characters, so "123" gives true
     * and "1234" gives false.
     */
    public boolean isNotValidPin(String pin) {
        if (pin == null) {
            return true;
        }
        if (pin.isEmpty()) {
            return true;
        }
        if (pin.length() < 4) {
            return true;
        }
        return false;
    }

    /**
     * Returns the balance of the first entry whose trimmed key equals the localized points string,
     * or 0 when the list is null, empty or has no match.
     */
    public float getPoints(LoyaltyDetailsResponse response) {
        if (response.getBalanceList() != null && response.getBalanceList().size() > 0) {
            for (LoyaltyDetailsResponse.balanceList balance : response.getBalanceList()) {
                if (balance.getKey().trim().equals(context.getString(R.string.points))) {
                    return balance.getBalance();
                }
            }
        }
        return 0F;
    }

    /**
     * Falls back to "MX" when no country has been stored.
     */
    public String getCountryCode(){
        return CinepolisApplication.getInstance().getPreferences().getString("current.country", "MX");
    }

    public String getCard() {
        return App.getInstance().getPrefs().getString("clubcinepolis.tarjeta", "");
    }

    public String getPin() {
        return App.getInstance().getPrefs().loadSensitiveData("clubcinepolis.pin", "");
    }


    public void getUserAttributes(String cardNumber){
        clubCinepolisEntity.sendUserAttributes(MarketingCloudManager.getbuildAttributesTCC(cardNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.getUserAttributes(response),
                        e -> {
                            view.errorAttributes(ResponseUtils.getErrorMessage(context, e));
                        });
    }
}
