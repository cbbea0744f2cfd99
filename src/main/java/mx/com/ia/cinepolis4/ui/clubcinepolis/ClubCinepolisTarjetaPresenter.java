/*
 * Checks a card number and PIN typed on a card screen and sends a PIN-recovery call, reporting
 * every outcome through a TarjetaView. onCardSaved forwards input to the view only after isValid
 * passes. onRecoverPinService shows a progress dialog and builds a request through recoveryNip,
 * which calls isValidCard. It then runs the ClubCinepolisEntity call on the IO scheduler and
 * handles the reply on the Android main thread, closing the dialog on every path.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Context;

import mx.com.ia.cinepolis.core.connection.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis4.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubCinepolisTarjetaPresenter {

    private TarjetaView view;
    private Context context;
    ClubCinepolisEntity clubCinepolisEntity;
    private ClubCinepolisTarjetaFragment fragment;

    public ClubCinepolisTarjetaPresenter(TarjetaView view, Context context, ClubCinepolisEntity clubCinepolisEntity, ClubCinepolisTarjetaFragment fragment) {
        this.view = view;
        this.context = context;
        this.clubCinepolisEntity = clubCinepolisEntity;
        this.fragment = fragment;
    }

    /**
     * A null number returns false with no message. Otherwise an empty number, or one under 15
     * characters, fails, and only for country code "MX" (any case) the PIN must also be non-empty
     * and at least 4 characters long. Example: number "123456789012345" with pin "12" passes for
     * "US" but shows pin_invalid for "mx". The first failing check shows its message and stops.
     */
    public boolean isValid(String numberCard, String pin, String countryCode) {

        if (numberCard != null) {
            if (numberCard.isEmpty()) {
                view.showMessage(context.getString(R.string.cardnumber_empty));
                return false;
            }
            if (numberCard.length() < 15) {
                view.showMessage(context.getString(R.string.invalid_cardnumber));
                return false;
            }
            if(countryCode.equalsIgnoreCase("MX")) {
                if (pin.isEmpty()) {
                    view.showMessage(context.getString(R.string.pin_empty));
                    return false;
                }

                if (pin.length() < 4) {
                    view.showMessage(context.getString(R.string.pin_invalid));
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }
    
    /**
     * Uses the same card checks as isValid, without the null guard or the PIN rules.
     */
    public boolean isValidCard(String numberCard) {
        if (numberCard.isEmpty()) {
            view.showMessage(context.getString(R.string.cardnumber_empty));
            return false;
        }
        if (numberCard.length() < 15) {
            view.showMessage(context.getString(R.string.invalid_cardnumber));
            return false;
        }
        return true;
    }

    public void onCardSaved(String numberCard, String pin, String countryCode) {
        if(isValid(numberCard, pin, countryCode))
            view.onCardSaved(numberCard, pin);
    }


    /**
     * Returns null after closing the progress dialog when the number fails, so callers must check
     * for null. A valid request also carries the fragment's current country code.
     */
    public RecuperarPinRequest recoveryNip(String numberCard) {
        if (isValidCard(numberCard)) {
            RecuperarPinRequest recuperarPinRequest = new RecuperarPinRequest();
            recuperarPinRequest.setCardNumber(numberCard);
            recuperarPinRequest.setCountryCode(fragment.getCurrentCountryCode());
            return recuperarPinRequest;
        }else {
            view.dismissProgressDialog();
        }
            return null;
    }

    public void onRecoverPinService(String cardNumber){
        // Shown before validation because recoveryNip closes it on failure, which keeps the show
        // and dismiss calls paired.
        view.showProgressDialog();
        RecuperarPinRequest recuperarPinRequest = recoveryNip(cardNumber);
        if(recuperarPinRequest != null) {
            clubCinepolisEntity.sendRecuperarPin(recuperarPinRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recuperarPinResponse -> {
                        view.dismissProgressDialog();
                        // A null response still closes the dialog but shows no message.
                        if (recuperarPinResponse != null) {
                            view.showMessage(recuperarPinResponse.getMesssage());
                        }
                    }, throwable -> {
                        view.dismissProgressDialog();
                        view.showMessageError(throwable);
                    });
        }
    }
}
