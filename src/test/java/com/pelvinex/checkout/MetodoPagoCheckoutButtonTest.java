/*
 * Opens the food purchase activity on its payment method screen with a fixed order, clicks the
 * card checkout row, and feeds VisaActivity's result back through CheckoutFixture. Setup stores
 * the settings before the activity is built. It then waits until a method list shows the row,
 * because the row is not there right after the fragment starts. Each test clicks the row first,
 * because returnFromCheckout takes the started request from the activity and has nothing to answer
 * without it.
 */
package com.pelvinex.checkout;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.metododepago.ConfigureVisaPaymentInfo;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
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
 * The card checkout as the food order's payment screen (MetodoPagoFragment in
 * CompraAlimentosActivity) uses it: the method list's checkout row opens VisaActivity with the
 * order's amount and currency, and VisaActivity's answer comes back to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MetodoPagoCheckoutButtonTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private CompraAlimentosActivity activity;

    @Before
    public void openPaymentScreen() {
        // The settings go in first so the screen reads country CR, which the tests expect to
        // become the currency CRC.
        CheckoutFixture.storeSettings();
        // The order's session id F-1 is checked later in the decryption request. Its total of
        // 25000 is expected on the checkout as 250, which is the total divided by 100.
        OrderResponse order = new Gson().fromJson(
                "{\"session_id\":\"F-1\",\"showtime_vista_id\":\"1\",\"total\":25000}", OrderResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompraAlimentosActivity.class)
                .putExtra("TipoCompra", TipoCompra.ALIMENTOS)
                .putExtra("OrdenResponse", order);
        activity = Robolectric.buildActivity(CompraAlimentosActivity.class, intent).setup().get();
        activity.getModel().setIdCinema("101");
        activity.startNextFragment(new MetodoPagoFragment(), "FRAGMENT_PAYMENT_METHODS");
        waitFor(() -> checkoutRow() != null);
    }

    @Test
    public void checkoutRowStartsCheckoutWithOrderAmountAndCurrency() {
        checkoutRow().performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VisaActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ConfigureVisaPaymentInfo.VISA_CHECKOUT_REQUEST_CODE, started.requestCode);
        // The payment info is read from the library singleton, where the row click left it, not
        // from the started intent.
        VisaPaymentInfo info = (VisaPaymentInfo) VisaLibrary.getInstance().getPaymentInfo();
        assertEquals(0, new BigDecimal("250").compareTo(info.getTotal()));
        assertEquals("CRC", info.getCurrency());
    }

    @Test
    public void successDecryptsThePayment() {
        VisaPaymentSummary summary = new VisaPaymentSummary();
        summary.setEncPaymentData("enc-data");
        summary.setEncKey("enc-key");
        checkoutRow().performClick();
        returnFromCheckout(activity, VisaLibrary.RESULT_OK, new Intent().putExtra(VisaLibrary.PAYMENT_SUMMARY, summary));

        // The answer is handled asynchronously, so the test waits until the model holds the
        // checkout request before it checks the request's fields.
        waitFor(() -> activity.getModel().getPaymentVisaCheckoutRequest() != null);
        assertEquals("F-1", activity.getModel().getPaymentVisaCheckoutRequest().getSessionId());
        assertNotNull(activity.getModel().getPaymentVisaCheckoutRequest().getCallId());
        // The purchase detail becomes the masked card number that comes back for the encrypted
        // payment data.
        assertEquals("411111******1111", activity.getModel().getDetailBuy());
    }

    @Test
    public void cancelLeavesThePaymentScreenQuiet() {
        checkoutRow().performClick();
        returnFromCheckout(activity, VisaLibrary.RESULT_CANCELED, null);

        assertNull(ShadowToast.getLatestToast());
        assertTrue(activity.getCurrentFragment() instanceof MetodoPagoFragment);
    }

    @Test
    public void errorToldWithItsResultCode() {
        checkoutRow().performClick();
        returnFromCheckout(activity, VisaLibrary.ERROR_VALIDATION_FAILED, null);

        // On a failure code, the toast names the validation failure together with its result code,
        // and no checkout request is kept in the model.
        assertEquals("VisaPaymentInfo validation failed, Result Code : 400", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getModel().getPaymentVisaCheckoutRequest());
    }

    private View checkoutRow() {
        // Looks for the row in both method lists and returns null until one of them has drawn it.
        return CheckoutFixture.row(activity, CHECKOUT_ROW, R.id.recycler_view_1, R.id.recycler_view_2);
    }
}
