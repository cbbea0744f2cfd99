/*
 * Checks the tax invoicing screen for Panama and Costa Rica. Most tests start TaxInvoicingActivity
 * directly through open(), which saves the country and passes a transaction number, cinema id and
 * email. One test instead buys a ticket in a Panama city through PurchaseFlow and follows the
 * intent that the purchase summary starts. Tests fill fields by id name through Screen, tap send
 * and the dialog's acceptButton, and wait for the dialog text of the server's answer.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaxInvoicingActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The country must be in preferences before the activity starts, because it sets the form
     * shown: PA shows box_panama and CR hides it.
     */
    private Screen<TaxInvoicingActivity> open(String country) {
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", country);
        Intent intent = new Intent(CinepolisApplication.getInstance(), TaxInvoicingActivity.class)
                .putExtra("transactionNumber", "987654").putExtra("cinemaId", "101").putExtra("email", "ana@example.com");
        return Screen.start(TaxInvoicingActivity.class, intent);
    }

    @Test
    public void panamaDataIsConfirmedThenSentAndAnUnknownPurchaseIsReported() {
        Screen<TaxInvoicingActivity> tax = open("PA");
        assertEquals(View.VISIBLE, tax.view("box_panama").getVisibility());
        tax.type("et_razon_social_invoicing", "Cines del Istmo S.A.").type("et_ruc_invoicing", "155612345-2-2021")
                .type("et_dv_invoicing", "42").type("et_address_invoicing", "Calle 50, Panamá").click("btn_tax_invoicing");

        // Send first shows a confirmation that carries the RUC; acceptButton on it sends the data.
        assertTrue(Screen.dialogText(), Screen.dialogText().contains("155612345-2-2021"));
        tax.click("acceptButton");

        String error = tax.activity().getString(R.string.unknown_error);
        // The transaction from open() gets the unknown-error dialog, and the screen must stay
        // open.
        Screen.until("the server's answer", () -> Screen.dialogText().contains(error));
        assertFalse(tax.activity().isFinishing());
    }

    @Test
    public void afterAPaidPurchaseInPanamaAWrongRucIsRefusedAndTheRightOneSendsTheInvoice() throws Exception {
        PurchaseFlow flow = new PurchaseFlow(server.url());
        // City 4 of Panama; chooseCity also switches the showtime numbering and the time zone to
        // Panama's.
        flow.chooseCity("PA", 4);
        // With one adult ticket, the single seat at row 0, column 5 is enough to pass seat
        // selection.
        Activity compra = PurchaseFlow.toSeats(flow.openTickets(3).get(), 1).get();
        PurchaseFlow.tapSeat(PurchaseFlow.map(compra), 0, 5);
        PurchaseFlow.next(compra);
        PurchaseFlow.userData(compra, "Ana", "ana@example.com");
        PurchaseFlow.next(compra);
        PurchaseFlow.bankCard(compra, "4111 1111 1111 1111");
        PurchaseFlow.next(compra);
        PurchaseFlow.views(compra, "btn_realizar_compra").get(0).performClick();
        // The purchase is done when the title reads the summary; this wait allows 8000 ms against
        // 5000 elsewhere.
        PurchaseFlow.settleUntil(() -> "Resumen de compra".equals(PurchaseFlow.text(compra, "viewTitle")), 8000);

        PurchaseFlow.views(compra, "btn_tax_invoicing").get(0).performClick();
        // The intent to the invoicing screen is read only after 1100 ms of main-looper time have
        // run.
        Screen.settle(1100);
        Intent toInvoice = shadowOf(compra).getNextStartedActivity();
        Screen<TaxInvoicingActivity> tax = Screen.start(TaxInvoicingActivity.class, toInvoice);
        // "8123456" without hyphens is refused with the unknown error; the same digits as
        // "8-123-456" send the invoice.
        tax.type("et_razon_social_invoicing", "Ana López").type("et_ruc_invoicing", "8123456")
                .type("et_dv_invoicing", "42").type("et_address_invoicing", "Calle 50, Panamá").click("btn_tax_invoicing");
        tax.click("acceptButton");
        String refused = tax.activity().getString(R.string.unknown_error);
        Screen.until("the RUC to be refused", () -> Screen.dialogText().contains(refused));
        tax.click("acceptButton");

        tax.type("et_ruc_invoicing", "8-123-456").click("btn_tax_invoicing");
        tax.click("acceptButton");

        String sent = tax.activity().getString(R.string.tax_invoicing_succes);
        Screen.until("the invoice to be sent", () -> Screen.dialogText().contains(sent));
        tax.click("acceptButton");
        assertTrue(tax.activity().isFinishing());
    }

    @Test
    public void panamaSendIsOnlyClickableWithARucOfSixToSixteenCharacters() {
        Screen<TaxInvoicingActivity> tax = open("PA");
        tax.type("et_razon_social_invoicing", "Cines del Istmo S.A.").type("et_dv_invoicing", "42")
                .type("et_address_invoicing", "Calle 50, Panamá");

        // "15561" has 5 characters and "15561234567890123" has 17, each just outside the range,
        // while "155612" sits at the lower limit of 6.
        assertFalse(tax.type("et_ruc_invoicing", "15561").view("btn_tax_invoicing").isClickable());
        assertTrue(tax.type("et_ruc_invoicing", "155612").view("btn_tax_invoicing").isClickable());
        assertFalse(tax.type("et_ruc_invoicing", "15561234567890123").view("btn_tax_invoicing").isClickable());
    }

    @Test
    public void costaRicaShowsItsOwnFormAndNeedsADocumentType() {
        Screen<TaxInvoicingActivity> tax = open("CR");
        assertEquals(View.GONE, tax.view("box_panama").getVisibility());
        // With box_tax gone until a document type is picked, name and email alone leave send
        // unclickable.
        assertEquals("the ID box waits for a document type", View.GONE, tax.view("box_tax").getVisibility());

        tax.type("et_name_tax_invoicing", "Ana López").type("et_email_tax_invoicing", "ana@example.com");
        assertFalse(tax.view("btn_tax_invoicing").isClickable());
    }
}
