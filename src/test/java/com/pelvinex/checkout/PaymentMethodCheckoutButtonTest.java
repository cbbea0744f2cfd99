/*
 * Opens the ticket purchase activity on its payment method screen with a seats response and a seat
 * selection, clicks the card checkout row, and feeds VisaActivity's result back through
 * CheckoutFixture. Setup stores the settings first. It then waits until one of the two method
 * lists shows the row, because the row is not there right after startNextFragment. Unlike the food
 * screen, this screen reports a checkout error in an alert dialog rather than a toast, so the
 * tests read the message through shownMessage.
 */
package com.pelvinex.checkout;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ia.alimentoscinepolis.ui.compra.metododepago.ConfigureVisaPaymentInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.PaymentMethodFragment;
import stubs.server.StubServerRule;

import static com.pelvinex.checkout.CheckoutFixture.CHECKOUT_ROW;
import static com.pelvinex.checkout.CheckoutFixture.returnFromCheckout;
import static com.pelvinex.checkout.CheckoutFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card checkout as the ticket purchase's payment screen (PaymentMethodFragment in
 * CompraActivity) uses it: the method list's checkout row opens VisaActivity with the order's
 * amount and currency, and VisaActivity's answer comes back to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PaymentMethodCheckoutButtonTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private CompraActivity activity;

    @Before
    public void openPaymentScreen() {
        CheckoutFixture.storeSettings();
        // Both responses carry session S-1. The cinema and showtime ids go on the seats response,
        // and the amount goes on the selection.
        SeatsResponse seats = new SeatsResponse();
        seats.setSessionID("S-1");
        seats.setCinemaId("101");
        seats.setShowtimeId("1");
        SeatsSelectResponse selected = new SeatsSelectResponse();
        selected.setSessionID("S-1");
        // A total value of 17050 is expected on the checkout as 170.5, which is the value divided
        // by 100, with the currency CRC coming from the country CR that the fixture stores.
        selected.setTotalValue(17050);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompraActivity.class)
                .putExtra("seats_response", seats)
                .putExtra("SeatsSelectResponse", selected);
        activity = Robolectric.buildActivity(CompraActivity.class, intent).setup().get();
        activity.startNextFragment(new PaymentMethodFragment());
        waitFor(() -> checkoutRow() != null);
    }

    @Test
    public void checkoutRowStartsCheckoutWithOrderAmountAndCurrency() {
        checkoutRow().performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VisaActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ConfigureVisaPaymentInfo.VISA_CHECKOUT_REQUEST_CODE, started.requestCode);
        VisaPaymentInfo info = (VisaPaymentInfo) VisaLibrary.getInstance().getPaymentInfo();
        assertEquals(0, new BigDecimal("170.5").compareTo(info.getTotal()));
        assertEquals("CRC", info.getCurrency());
    }

    @Test
    public void successDecryptsThePaymentAndGoesOnToConfirm() {
        VisaPaymentSummary summary = new VisaPaymentSummary();
        summary.setEncPaymentData("enc-data");
        summary.setEncKey("enc-key");
        // The row is clicked before answering so that the activity has a started request for
        // returnFromCheckout to take.
        checkoutRow().performClick();
        returnFromCheckout(activity, VisaLibrary.RESULT_OK, new Intent().putExtra(VisaLibrary.PAYMENT_SUMMARY, summary));

        // The test waits on the model until the decryption request is set, then checks that the
        // request got a call id and that the purchase detail is the masked card number.
        waitFor(() -> activity.getModel().getPaymentVisaCheckoutRequest() != null);
        assertNotNull(activity.getModel().getPaymentVisaCheckoutRequest().getCallId());
        assertEquals("411111******1111", activity.getModel().getDetailBuy());
    }

    @Test
    public void cancelLeavesThePaymentScreenQuiet() {
        checkoutRow().performClick();
        returnFromCheckout(activity, VisaLibrary.RESULT_CANCELED, null);

        assertNull(shownMessage());
        assertTrue(activity.getCurrentFragment() instanceof PaymentMethodFragment);
    }

    @Test
    public void errorShowsServiceNotAvailable() {
        checkoutRow().performClick();
        returnFromCheckout(activity, VisaLibrary.ERROR_VALIDATION_FAILED, null);

        // A failure code shows the generic service-not-available string and leaves no checkout
        // request in the model.
        assertEquals(activity.getString(R.string.servicio_no_disponible_intenta_nuevamente), shownMessage());
        assertNull(activity.getModel().getPaymentVisaCheckoutRequest());
    }

    private View checkoutRow() {
        return CheckoutFixture.row(activity, CHECKOUT_ROW, R.id.rv_medios_pago_1, R.id.rv_medios_pago_2);
    }

    /** The message of the alert on screen, or null. */
    private static String shownMessage() {
        // Only the latest dialog is checked, and only while it is showing, so an earlier alert
        // that was dismissed counts as no message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        // The message view is looked up by id in the dialog, and a dialog without it also yields
        // null.
        TextView message = dialog.findViewById(R.id.messageTxt);
        return message == null ? null : message.getText().toString();
    }
}
