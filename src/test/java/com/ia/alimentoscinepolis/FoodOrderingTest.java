/*
 * Robolectric tests that walk the food ordering screens against the StubServerRule server through
 * a FoodWalk helper: tap takes a visible label, click, type and view an id name, settle runs the
 * app for given milliseconds, and texts collects what is on screen. setUp empties the stored cart,
 * orders and transactions, then walks to the city and its food tab, so each test starts from the
 * same empty state. The private helpers chain openPopcorn, toDeliveryData, toBuyerData,
 * toPaymentMethods and toClubPointsConfirmation, each starting where the previous one stopped.
 * Prices are checked as the screens show them, e.g. "$79" for popcorn alone.
 */
package com.ia.alimentoscinepolis;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.connection.domain.FoodInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasActivity;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The food ordering of the home's food tab, walked as a person does against the stand-in server:
 * cinema, menu, product with size, ingredients and extras, combo, suggestions, cart, delivery and
 * buyer data, payment (club points, PayPal, bank card form), the finished purchase and my purchases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FoodOrderingTest {

    /**
     * A server per test; its url is handed to FoodWalk so the app's requests go to it.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private FoodWalk walk;

    @Before
    public void setUp() throws Exception {
        // The app's database keeps data between tests, so the cart, orders and transactions are
        // cleared first; otherwise "0 productos" or my purchases would see earlier tests' data.
        App.getInstance().getRealmHelper().deleteProducts();
        App.getInstance().getRealmHelper().open();
        // Each order is deleted by its confirmation code, each transaction by its booking id.
        for (PedidoAlimentos stored : App.getInstance().getRealmHelper().getPedidos()) {
            App.getInstance().getRealmHelper().borrarPedido(stored.getCodigoConfirmacion());
        }
        for (Transaction stored : App.getInstance().getRealmHelper().getTransactions()) {
            App.getInstance().getRealmHelper().borrarTransaccion(stored.getBookingId());
        }
        walk = new FoodWalk(server.url()).city().foodTab();
    }

    @Test
    public void foodTabListsTheCityCinemasThatSellFood() {
        List<String> texts = walk.texts();
        // The texts go into the failure message so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Cine Centro Histórico"));
        assertTrue(texts.toString(), texts.contains("Cine Reforma"));
    }

    @Test
    public void choosingACinemaDownloadsItsMenu() throws Exception {
        walk.tap("Cine Centro Histórico");
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Combos", "Palomitas", "Bebidas", "Dulcería")));
        // The cart emptied in setUp shows "0 productos".
        assertTrue(texts.toString(), texts.contains("0 productos"));
    }

    @Test
    public void categoryListsItsProductsWithPrices() throws Exception {
        walk.tap("Cine Centro Histórico");
        walk.tap("Bebidas");
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Refresco de máquina", "$59", "Agua embotellada 600 ml", "$35")));
    }

    @Test
    public void productShowsItsSizesAndIngredients() throws Exception {
        openPopcorn();
        List<String> texts = walk.texts();
        // Each size shows its own price: Chico $69, Mediano $79, Grande $89.
        assertTrue(texts.toString(), texts.containsAll(List.of("Chico", "$69", "Mediano", "$79", "Grande", "$89")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Mantequilla", "Natural", "Caramelo", "$10")));
    }

    /** Deals that fail to load while no database listener is set are dropped, as loaded ones are, and crash nothing. */
    @Test
    public void failedDealsWithoutADatabaseListenerCrashNothing() throws Exception {
        // getFoodInteractor is not public, so it is looked up on the component's runtime class and
        // opened with setAccessible.
        Method made = App.getAppComponent().getClass().getDeclaredMethod("getFoodInteractor");
        made.setAccessible(true);
        FoodInteractor interactor = (FoodInteractor) made.invoke(App.getAppComponent());
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach this thread's handler during the loads are collected; the finally
        // restores the old handler for later tests.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            interactor.getDeals();
            // Gives the first load time to fail and its callbacks time to run before the second.
            walk.settle(500);
            interactor.getMovieFestivalDeals();
            walk.settle(500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** Without a deal the product shows its price alone, with no struck-through one. */
    @Test
    public void productWithoutADealShowsNoStruckThroughPrice() throws Exception {
        openPopcorn();
        // isShown is false as well when a parent is hidden.
        assertFalse(walk.texts().toString(), walk.view("tvPrecioTotal").isShown());
    }

    @Test
    public void comboIsChosenPartByPartIntoTheCart() throws Exception {
        walk.tap("Cine Centro Histórico");
        walk.tap("Combos");
        walk.tap("Combo pareja");
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Elige 1: Elige tus palomitas", "Elige 2: Elige tus bebidas")));
        // The combo's price before any part is configured.
        assertEquals("$189", text("tv_combo_precio"));
        // No option is tapped, so the cart lines below are the combo's preselected choices.
        walk.tap("Configurar");
        walk.tap("Continuar");
        walk.tap("Aceptar");
        walk.tap("Continuar");
        assertEquals("1 producto", text("tv_categorias_carrito_cantidad"));
        walk.tap("Carrito");
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("1 Combo pareja", "Grande", "Mantequilla", "Mediano", "Cola")));
        // The total stays at the combo price; the preselected parts added nothing.
        assertEquals("$189", text("tv_total"));
    }

    /** The line price is the chosen size's price plus the paid ingredient. */
    @Test
    public void cartPricesTheChosenSizeAndIngredient() throws Exception {
        openPopcorn();
        walk.tap("Grande");
        walk.tap("Caramelo");
        walk.tap("Agregar");
        // Skips the suggestion offered after a product is added.
        walk.tap("Omitir");
        walk.tap("Carrito");
        List<String> texts = walk.texts();
        assertEquals("Mi pedido", text("viewTitle"));
        assertTrue(texts.toString(), texts.containsAll(List.of("1 Palomitas de maíz", "Grande", "Caramelo")));
        // Grande $89 plus Caramelo $10 gives $99.
        assertEquals("$99", text("tv_total"));
    }

    /** An extra adds its price to the product's line, and the order service prices it alike. */
    @Test
    public void cartPricesTheChosenExtraAndTheOrderIsTaken() throws Exception {
        walk.tap("Cine Centro Histórico");
        walk.tap("Dulcería");
        walk.tap("Nachos con queso");
        // Views without a unique label are clicked by id name.
        walk.click("tvAgregarExtras");
        walk.click("cb_extra");
        walk.tap("Agregar");
        walk.tap("Carrito");
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("1 Nachos con queso", "Queso extra")));
        assertEquals("$100", text("tv_total"));
        walk.tap("Realizar compra");
        // Placing the order calls the server, so the walk waits before going on.
        walk.settle(1000);
        // The first Continuar submits the delivery data and shows which movie the order is for;
        // the second confirms it.
        walk.tap("Continuar");
        walk.tap("Continuar");
        walk.settle(1000);
        assertEquals("Tus datos", text("viewTitle"));
        // The order service's total matches the cart's $100, extra included.
        assertEquals("$100", text("tv_totalprice"));
    }

    @Test
    public void suggestionTakenJoinsTheCart() throws Exception {
        openPopcorn();
        walk.tap("Agregar");
        assertTrue(walk.texts().toString(), walk.texts().contains("Agregaste Palomitas de maíz a tu pedido"));
        walk.tap("Refresco de máquina");
        // The taken suggestion adds its $59 price.
        assertEquals("$59", text("tv_cross_sale_total"));
        walk.tap("Agregar");
        assertEquals("2 productos", text("tv_categorias_carrito_cantidad"));
        walk.tap("Carrito");
        // Popcorn at its default size, $79, plus the $59 drink gives $138.
        assertEquals("$138", text("tv_total"));
    }

    @Test
    public void deliveryDataPlacesTheOrderAndAsksForTheBuyer() throws Exception {
        toDeliveryData();
        assertEquals("Datos de entrega", text("viewTitle"));
        walk.tap("Continuar");
        // Only the start is fixed; the rest of the message depends on the show.
        assertTrue(walk.texts().toString(), walk.texts().stream().anyMatch(t -> t.startsWith("Tu pedido será para la película El último faro")));
        walk.tap("Continuar");
        walk.settle(1000);
        assertEquals("Tus datos", text("viewTitle"));
        // $79 is the Mediano price, so the product starts at that size.
        assertEquals("$79", text("tv_totalprice"));
    }

    /** Food for a ticket already bought, chosen on its card, is ordered for that ticket's seat. */
    @Test
    public void foodForABoughtTicketGoesToItsSeat() throws Exception {
        openPopcorn();
        walk.tap("Agregar");
        walk.tap("Omitir");
        // Built as the purchase screen receives a ticket already bought.
        LocalDate today = LocalDate.now();
        Delivery ticket = new Delivery();
        ticket.setIdPelicula("3");
        ticket.setNombrePelicula("La noche del tren");
        // The show id is derived from today's date, so it changes from day to day.
        ticket.setIdFuncion(String.valueOf(1_040_000 + today.toEpochDay() % 100 * 100));
        // Set for 23:59 today, so the show is still to come whenever the test runs before then.
        ticket.setHoraFuncionServerFormat(today + "T23:59:00");
        ticket.setSala("1");
        ticket.setAsiento("F5");
        // Started from the Application context, which needs FLAG_ACTIVITY_NEW_TASK; the ticket
        // list goes in as a serializable ArrayList.
        App.getInstance().startActivity(new Intent(App.getInstance(), CompraAlimentosActivity.class)
                .putExtra("TipoCompra", TipoCompra.ALIMENTOS)
                .putExtra("BoletosComprados", new ArrayList<>(List.of(ticket)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        walk.settle(1000);
        // Tapping the seat label chooses that ticket's card.
        walk.tap("F5");
        walk.settle(500);
        walk.tap("Continuar");
        walk.tap("Continuar");
        walk.settle(1000);
        assertEquals("Tus datos", text("viewTitle"));
        // The delivery data is read from the activity itself to prove the ticket's movie, show and
        // seat were kept.
        Delivery delivery = ((CompraAlimentosActivity) walk.activity()).getDatosEntrega();
        assertEquals("La noche del tren", delivery.getNombrePelicula());
        assertEquals(ticket.getIdFuncion(), delivery.getIdFuncion());
        assertEquals("F5", delivery.getAsiento());
    }

    @Test
    public void deliveryDataAsksForTheMovie() throws Exception {
        toDeliveryData();
        ((Spinner) walk.view("sp_pelicula")).setSelection(0);
        walk.settle(300);
        walk.tap("Continuar");
        assertTrue(walk.texts().toString(), walk.texts().contains("Selecciona una película."));
        assertEquals("Datos de entrega", text("viewTitle"));
    }

    @Test
    public void buyerDataRejectsAnInvalidEmail() throws Exception {
        toBuyerData();
        walk.type("et_nombre", "Ana");
        walk.type("et_apellidos", "Ruiz");
        walk.type("et_email", "ana-correo");
        // The terms switch is on, so the email is the only thing wrong.
        walk.click("switch_tyc_alimentos");
        walk.tap("Siguiente");
        assertTrue(walk.texts().toString(), walk.texts().contains("El correo electrónico no es válido."));
        assertEquals("Tus datos", text("viewTitle"));
    }

    @Test
    public void buyerDataLeadsToThePaymentMethods() throws Exception {
        toBuyerData();
        assertEquals("Nombre", String.valueOf(((TextView) walk.view("et_nombre")).getHint()));
        walk.type("et_nombre", "Ana");
        walk.type("et_apellidos", "Ruiz");
        walk.type("et_email", "ana@correo.example");
        // toPaymentMethods leaves the phone empty and still gets through, so only this test fills
        // it.
        walk.type("et_phone", "5512345678");
        walk.click("switch_tyc_alimentos");
        walk.tap("Siguiente");
        walk.settle(1000);
        assertEquals("Método de pago", text("viewTitle"));
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Tarjeta bancaria", "PayPal", "Puntos del club")));
        // An order of food alone shows no ticket labels.
        assertFalse("no ticket labels for food alone", texts.contains("Boletos"));
        assertEquals("$79", text("tv_total"));
    }

    /**
     * Club points are confirmed before paying; the paid order shows its detail and is stored: my
     * purchases lists it and opens the same detail.
     */
    @Test
    public void clubPointsPaymentIsConfirmedPaidAndListedInMyPurchases() throws Exception {
        toClubPointsConfirmation();
        assertEquals("Confirmar compra", text("viewTitle"));
        assertEquals("Puntos del club", text("tv_metodo_pago"));
        // The club card number is shown in groups of four.
        assertEquals("1234 5678 9012 3452", text("tv_detalle_pago"));
        // 79 points cover the $79 order, leaving $0 to pay.
        assertEquals("- 79.0 pts.", text("tv_puntosCinepolisValue"));
        assertEquals("$0", text("tv_total"));
        walk.tap("Pagar");
        walk.settle(1000);
        assertEquals("Compra exitosa", text("viewTitle"));
        String transaction = text("tv_transaction_compra_finalizada_value");
        assertTrue(walk.texts().toString(), walk.texts().contains("Palomitas de maíz"));
        assertEquals("Puntos del club", text("tv_payment_method_compra_finalizada_value"));
        assertEquals(View.GONE, walk.view("btn_invoicing_compra_finalizada_new").getVisibility());
        walk.tap("Ver detalle del pedido");
        walk.settle(1000);
        assertEquals("Detalle de compra", text("viewTitle"));
        // The detail shows the same transaction number as the finished screen.
        assertEquals(transaction, text("transaction_number"));
        assertEquals("Puntos del club", text("payment_method"));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("Palomitas de maíz", "- 79.0 pts.")));
        // My purchases is opened directly; the order is listed under its cinema's name.
        App.getInstance().startActivity(new Intent(App.getInstance(), MyPurchasesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        walk.settle(500);
        assertEquals("Mis compras", text("viewTitle"));
        walk.tap("Cine Centro Histórico");
        assertEquals(transaction, text("transaction_number"));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("Palomitas de maíz", "- 79.0 pts.")));
    }

    /** A points payment answered while the confirmation is stopped is shown when the buyer comes back. */
    @Test
    public void clubPointsPaymentAnsweredWhileAwayIsShownOnReturn() throws Exception {
        toClubPointsConfirmation();
        // Clicked with no settle, so the answer arrives after the screen is stopped.
        walk.view("btn_pagar").performClick();
        walk.screen.pause().stop();
        walk.settle(1000);
        // The screen comes back to the front; the settle then delivers what was waiting.
        walk.screen.restart().start().resume();
        walk.settle(1000);
        assertEquals("Compra exitosa", text("viewTitle"));
    }

    /** The detail of a paid order tracks its preparation as the order service reports it. */
    @Test
    public void paidOrderDetailTracksItsPreparation() throws Exception {
        toClubPointsConfirmation();
        walk.tap("Pagar");
        walk.settle(1000);
        walk.tap("Ver detalle del pedido");
        walk.settle(1000);
        assertEquals(View.VISIBLE, walk.view("order_tracker_content").getVisibility());
        List<String> texts = walk.texts();
        // The step's status sits just before its label and its time just after.
        int step = texts.indexOf("Recibimos tu pedido");
        assertEquals(texts.toString(), "En proceso", texts.get(step - 1));
        // Matches times like "09:15 a. m." or "09:15 a.m.", with an optional non-word character
        // before the m.
        assertTrue(texts.get(step + 1), texts.get(step + 1).matches("\\d\\d:\\d\\d [ap]\\.\\W?m\\."));
    }

    /** PayPal's page, once the buyer approves, hands its result to the page's MobileFunctions. */
    @Test
    public void payPalApprovalLeadsToTheConfirmation() throws Exception {
        toPaymentMethods();
        walk.tap("PayPal");
        WebView page = (WebView) walk.view("container_main");
        // Robolectric loads no real page; the test plays the page's part by calling its JavaScript
        // interface.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.paypal.example/checkoutnow?token=EC-"));
        Object functions = shadowOf(page).getJavascriptInterface("MobileFunctions");
        // The token is everything after "token=", 6 characters long: "...?token=EC-X" gives
        // "EC-X".
        String token = url.substring(url.indexOf("token=") + 6);
        // Called by reflection with the JSON the page would send, the token and a payer id.
        functions.getClass().getMethod("resultPayPal", String.class).invoke(functions,
                "{\"token\":\"" + token + "\",\"payer_id\":\"PAYER7\"}");
        walk.settle(1000);
        assertEquals("Confirmar compra", text("viewTitle"));
        assertEquals("$79", text("tv_total"));
    }

    /** A PayPal payment answered while the confirmation is stopped is shown when the buyer comes back. */
    @Test
    public void payPalPaymentAnsweredWhileAwayIsShownOnReturn() throws Exception {
        toPaymentMethods();
        walk.tap("PayPal");
        WebView page = (WebView) walk.view("container_main");
        String url = shadowOf(page).getLastLoadedUrl();
        Object functions = shadowOf(page).getJavascriptInterface("MobileFunctions");
        functions.getClass().getMethod("resultPayPal", String.class).invoke(functions,
                "{\"token\":\"" + url.substring(url.indexOf("token=") + 6) + "\",\"payer_id\":\"PAYER7\"}");
        walk.settle(1000);
        walk.view("btn_pagar").performClick();
        walk.screen.pause().stop();
        walk.settle(1000);
        walk.screen.restart().start().resume();
        walk.settle(1000);
        assertEquals("Compra exitosa", text("viewTitle"));
    }

    /** The card form gets the buyer and the total; the card it tokenizes pays the order. */
    @Test
    public void bankCardFormTokenizesTheCardThatPays() throws Exception {
        toPaymentMethods();
        walk.tap("Tarjeta de crédito o débito");
        WebView page = (WebView) walk.view("webview");
        String url = shadowOf(page).getLastLoadedUrl();
        // The form's address carries the buyer's email, URL-encoded, and the amount 79.
        assertTrue(url, url.startsWith("https://pagos.moviehouse.example/spreedly/form?")
                && url.contains("email=ana%40correo.example") && url.contains("amount=79"));
        // The test posts the card form to the server itself, as the page would, and gets back the
        // tokenized card to hand on.
        String card = post(server.url() + "/spreedly/form", "full_name=Ana+Ruiz&number=4111111111111111&month=12&year="
                + (Year.now().getValue() + 2) + "&cvv=123&email=ana%40correo.example");
        Object form = shadowOf(page).getJavascriptInterface("AndroidSpreedly");
        Method onPaymentMethod = form.getClass().getMethod("onPaymentMethod", String.class);
        // setAccessible in case the interface's class is not public.
        onPaymentMethod.setAccessible(true);
        onPaymentMethod.invoke(form, card);
        walk.settle(500);
        assertEquals("Confirmar compra", text("viewTitle"));
        assertFalse("nothing waits on top", walk.texts().contains("Espera un momento"));
        // The payment detail ends with the card's last four digits.
        assertTrue(text("tv_detalle_pago"), text("tv_detalle_pago").endsWith("1111"));
        walk.tap("Pagar");
        walk.settle(1000);
        assertEquals("Compra exitosa", text("viewTitle"));
        walk.tap("Ver detalle del pedido");
        walk.settle(1000);
        // A card payment's detail labels neither club points nor a subtotal.
        assertFalse("no points nor charges to label", walk.texts().contains("Puntos del club") || walk.texts().contains("Subtotal"));
    }

    /** With the device's wallet, the card page greets the buyer and offers to keep the card; a kept card is listed in "Mis tarjetas". */
    @Test
    public void aCardKeptOnTheCardPageIsListedInMyCards() throws Exception {
        // A wallet id is saved before the walk, so the card step finds it.
        WalletSpreedly wallet = new WalletSpreedly();
        wallet.setWalletID("W0F00D");
        App.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY", wallet);
        // Keeping the buyer's data is what makes the card page greet the buyer by name.
        toPaymentMethods(true);
        walk.tap("Tarjeta de crédito o débito");
        WebView page = (WebView) walk.view("webview");
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // The same page is fetched from the test server by path and encoded query, to read the
        // prefilled name and the keep-card field.
        String html = new String(new URL(server.url() + url.getPath() + "?" + url.getEncodedQuery()).openStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("value=\"Ana Ruiz\"") && html.contains("name=\"retain\""));
        // retain=true asks the card page to keep the card in the wallet.
        String card = post(server.url() + "/spreedly/form", "email=ana%40correo.example&wallet_id=W0F00D&full_name=Ana+Ruiz"
                + "&number=4111111111111111&month=12&year=" + (Year.now().getValue() + 2) + "&cvv=123&retain=true");
        Object form = shadowOf(page).getJavascriptInterface("AndroidSpreedly");
        Method onPaymentMethod = form.getClass().getMethod("onPaymentMethod", String.class);
        onPaymentMethod.setAccessible(true);
        onPaymentMethod.invoke(form, card);
        walk.settle(500);
        walk.tap("Pagar");
        walk.settle(1000);
        assertEquals("Compra exitosa", text("viewTitle"));
        // After the purchase the wallet holds the buyer's email.
        assertEquals("[ana@correo.example]", String.valueOf(App.getInstance().getWalletSpreedly().getEmails()));
        App.getInstance().startActivity(new Intent(App.getInstance(), MisTarjetasActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        walk.settle(1000);
        // The kept card is listed masked, with its last four digits.
        assertTrue(walk.texts().toString(), walk.texts().contains("•••• 1111"));
    }

    /** A product swiped away leaves the total at once, undo brings it back, and a removal kept leaves the stored cart. */
    @Test
    public void cartRemovalChangesTheTotalUntilUndone() throws Exception {
        toCartWithPopcornAndDrink();
        // Row 1 is the drink, added second; the popcorn in row 0 is what stays.
        swipeAway(1);
        // Confirms the removal; the total drops to $79 at once.
        walk.tap("Aceptar");
        assertEquals("$79", text("tv_total"));
        // Undo restores the drink and the $138 total.
        walk.tap("Deshacer");
        assertEquals("$138", text("tv_total"));
        swipeAway(1);
        walk.tap("Aceptar");
        // Waits long enough for the removal to be kept rather than undone.
        walk.settle(4000);
        // Leaving and reopening the cart shows what was stored, popcorn alone at $79.
        walk.activity().onBackPressed();
        walk.settle(500);
        walk.tap("Carrito");
        assertTrue(walk.texts().toString(), walk.texts().contains("1 Palomitas de maíz"));
        assertEquals("$79", text("tv_total"));
    }

    private void toCartWithPopcornAndDrink() throws Exception {
        openPopcorn();
        walk.tap("Agregar");
        walk.tap("Refresco de máquina");
        walk.tap("Agregar");
        walk.tap("Carrito");
        assertEquals("$138", text("tv_total"));
    }

    /** Drags the cart's row to the left across the list, as a finger does. */
    private void swipeAway(int position) throws Exception {
        RecyclerView list = (RecyclerView) walk.view("rv_productos");
        View row = list.getLayoutManager().findViewByPosition(position);
        // Starts 10 px inside the row's right edge, at its vertical middle.
        float x = row.getRight() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth of the row's width further left, 10 ms apart, ending a full
            // width left at the up.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        // Lets the swipe finish and its confirmation appear.
        walk.settle(800);
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        // A non-200 answer fails the test here, before the body is read.
        assertEquals(200, connection.getResponseCode());
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }

    private void toPaymentMethods() throws Exception {
        toPaymentMethods(false);
    }

    /** Through the buyer's data, kept for the next purchase when asked, to the payment methods. */
    private void toPaymentMethods(boolean keepData) throws Exception {
        toBuyerData();
        // When asked, the keep-data switch is set before the fields are typed.
        if (keepData) walk.click("switch_guardar_datos_alimentos");
        walk.type("et_nombre", "Ana");
        walk.type("et_apellidos", "Ruiz");
        walk.type("et_email", "ana@correo.example");
        walk.click("switch_tyc_alimentos");
        walk.tap("Siguiente");
        walk.settle(500);
    }

    private void toClubPointsConfirmation() throws Exception {
        toPaymentMethods();
        walk.tap("Puntos del club");
        // Club card number and PIN, then btn_siguiente sends them for the confirmation screen.
        walk.type("num_tarjeta", "1234567890123452");
        walk.type("pin", "1234");
        walk.click("btn_siguiente");
        walk.settle(1000);
    }

    private void openPopcorn() throws Exception {
        walk.tap("Cine Centro Histórico");
        walk.tap("Palomitas");
        walk.tap("Palomitas de maíz");
        walk.settle(500);
    }

    private void toDeliveryData() throws Exception {
        openPopcorn();
        walk.tap("Agregar");
        walk.tap("Omitir");
        walk.tap("Carrito");
        walk.tap("Realizar compra");
        walk.settle(1000);
    }

    private void toBuyerData() throws Exception {
        toDeliveryData();
        walk.tap("Continuar");
        walk.tap("Continuar");
        walk.settle(1000);
        // Guards that a screen with text was reached.
        assertFalse(walk.texts().isEmpty());
    }

    /**
     * Looks the view up by id name; it must be a TextView or the cast throws.
     */
    private String text(String idName) {
        return ((TextView) walk.view(idName)).getText().toString();
    }
}
