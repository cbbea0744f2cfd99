/*
 * Callbacks the card presenter uses to deliver checked input, messages, errors and progress-dialog
 * state.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

public interface TarjetaView {

    void onCardSaved(String cardNumber, String pin);

    void showMessage(String error);

    void showMessageError(Throwable throwable);

    void showProgressDialog();

    void dismissProgressDialog();

}
