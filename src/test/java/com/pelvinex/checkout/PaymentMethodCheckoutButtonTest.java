package com.pelvinex.checkout;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.metododepago.ConfigureVisaPaymentInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.OtherSettings;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.PaymentMethodFragment;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card checkout as the ticket purchase's payment screen (PaymentMethodFragment in
 * CompraActivity) uses it: the method list's checkout entry opens VisaActivity with the order's
 * amount and currency, and VisaActivity's answer comes back to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodCheckoutButtonTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private CompraActivity activity;

    @Before
    public void openPaymentScreen() {
        App.getInstance().getPrefs().saveString("current.country", "CR");
        App.getInstance().getPrefs().clear("KEY_CURRENCY");
        ConfigurationResponse settings = new ConfigurationResponse();
        settings.setOthers(new OtherSettings());
        App.getInstance().getPrefs().saveObject("Settings", settings);

        SeatsResponse seats = new SeatsResponse();
        seats.setSessionID("S-1");
        seats.setCinemaId("101");
        seats.setShowtimeId("1");
        SeatsSelectResponse selected = new SeatsSelectResponse();
        selected.setSessionID("S-1");
        selected.setTotalValue(17050);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompraActivity.class)
                .putExtra("seats_response", seats)
                .putExtra("SeatsSelectResponse", selected);
        ActivityController<CompraActivity> controller = Robolectric.buildActivity(CompraActivity.class, intent).setup();
        activity = controller.get();
        activity.startNextFragment(new PaymentMethodFragment());
        waitFor(() -> checkoutRow() != null);
    }

    @Test
    public void checkoutEntryStartsCheckoutWithOrderAmountAndCurrency() {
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
        returnFromCheckout(VisaLibrary.RESULT_OK, new Intent().putExtra(VisaLibrary.PAYMENT_SUMMARY, summary));

        waitFor(() -> activity.getModel().getPaymentVisaCheckoutRequest() != null);
        assertNotNull(activity.getModel().getPaymentVisaCheckoutRequest().getCallId());
        assertEquals("411111******1111", activity.getModel().getDetailBuy());
    }

    @Test
    public void cancelLeavesThePaymentScreenQuiet() {
        returnFromCheckout(VisaLibrary.RESULT_CANCELED, null);

        assertNull(shownMessage());
        assertTrue(activity.getCurrentFragment() instanceof PaymentMethodFragment);
    }

    @Test
    public void errorShowsServiceNotAvailable() {
        returnFromCheckout(VisaLibrary.ERROR_VALIDATION_FAILED, null);

        assertEquals(activity.getString(R.string.servicio_no_disponible_intenta_nuevamente), shownMessage());
        assertNull(activity.getModel().getPaymentVisaCheckoutRequest());
    }

    private void returnFromCheckout(int resultCode, Intent data) {
        checkoutRow().performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    /** The message of the alert on screen, or null. */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(R.id.messageTxt);
        return message == null ? null : message.getText().toString();
    }

    /** The row of the method list that offers the card checkout. */
    private View checkoutRow() {
        for (int id : new int[]{R.id.rv_medios_pago_1, R.id.rv_medios_pago_2}) {
            RecyclerView list = activity.findViewById(id);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), "visa checkout")) return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
