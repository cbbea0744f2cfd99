package com.ia.alimentoscinepolis;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The food ordering of the home's food tab, walked as a person does against the stand-in server:
 * cinema, menu, product with size and ingredients, suggestions, cart, delivery and buyer data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FoodOrderingTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private FoodWalk walk;

    @Before
    public void setUp() throws Exception {
        App.getInstance().getRealmHelper().deleteProducts();
        walk = new FoodWalk(server.url()).city().foodTab();
    }

    @Test
    public void foodTabListsTheCityCinemasThatSellFood() {
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.contains("Cine Centro Histórico"));
        assertTrue(texts.toString(), texts.contains("Cine Reforma"));
    }

    @Test
    public void choosingACinemaDownloadsItsMenu() throws Exception {
        walk.tap("Cine Centro Histórico");
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Combos", "Palomitas", "Bebidas", "Dulcería")));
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
        assertTrue(texts.toString(), texts.containsAll(List.of("Chico", "$69", "Mediano", "$79", "Grande", "$89")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Mantequilla", "Natural", "Caramelo", "$10")));
    }

    @Test
    public void comboShowsWhatToChooseAndItsPrice() throws Exception {
        walk.tap("Cine Centro Histórico");
        walk.tap("Combos");
        walk.tap("Combo pareja");
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Elige 1: Elige tus palomitas", "Elige 2: Elige tus bebidas")));
        assertEquals("$189", text("tv_combo_precio"));
    }

    /** The line price is the chosen size's price plus the paid ingredient. */
    @Test
    public void cartPricesTheChosenSizeAndIngredient() throws Exception {
        openPopcorn();
        walk.tap("Grande");
        walk.tap("Caramelo");
        walk.tap("Agregar");
        walk.tap("Cross sale omitir");
        walk.tap("Categorias carrito");
        List<String> texts = walk.texts();
        assertEquals("Mi pedido", text("viewTitle"));
        assertTrue(texts.toString(), texts.containsAll(List.of("1 Palomitas de maíz", "Grande", "Caramelo")));
        assertEquals("$99", text("tv_total"));
    }

    @Test
    public void suggestionTakenJoinsTheCart() throws Exception {
        openPopcorn();
        walk.tap("Agregar");
        assertTrue(walk.texts().toString(), walk.texts().contains("Agregaste Palomitas de maíz a tu pedido"));
        walk.tap("Refresco de máquina");
        assertEquals("$59", text("tv_cross_sale_total"));
        walk.tap("Cross sale agregar");
        assertEquals("2 productos", text("tv_categorias_carrito_cantidad"));
        walk.tap("Categorias carrito");
        assertEquals("$138", text("tv_total"));
    }

    @Test
    public void deliveryDataPlacesTheOrderAndAsksForTheBuyer() throws Exception {
        toDeliveryData();
        assertEquals("Datos de entrega", text("viewTitle"));
        walk.tap("Continuar");
        assertTrue(walk.texts().toString(), walk.texts().stream().anyMatch(t -> t.startsWith("Tu pedido será para la película El último faro")));
        walk.tap("Continuar");
        walk.settle(1000);
        assertEquals("Tus datos", text("viewTitle"));
        assertEquals("$79", text("tv_totalprice"));
    }

    @Test
    public void buyerDataRejectsAnInvalidEmail() throws Exception {
        toBuyerData();
        walk.type("et_nombre", "Ana");
        walk.type("et_apellidos", "Ruiz");
        walk.type("et_email", "ana-correo");
        walk.click("switch_tyc_alimentos");
        walk.tap("Siguiente");
        assertTrue(walk.texts().toString(), walk.texts().contains("El correo electrónico no es válido."));
        assertEquals("Tus datos", text("viewTitle"));
    }

    @Test
    public void buyerDataLeadsToThePaymentMethods() throws Exception {
        toBuyerData();
        walk.type("et_nombre", "Ana");
        walk.type("et_apellidos", "Ruiz");
        walk.type("et_email", "ana@correo.example");
        walk.type("et_phone", "5512345678");
        walk.click("switch_tyc_alimentos");
        walk.tap("Siguiente");
        walk.settle(1000);
        assertEquals("Método de pago", text("viewTitle"));
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Tarjeta bancaria", "paypal", "loyalty")));
        assertEquals("$79", text("tv_total"));
    }

    @Test
    public void clubPointsPaymentIsConfirmedBeforePaying() throws Exception {
        toClubPointsConfirmation();
        assertEquals("Confirmar compra", text("viewTitle"));
        assertEquals("Puntos del club", text("tv_metodo_pago"));
        assertEquals("1234 5678 9012 3452", text("tv_detalle_pago"));
        assertEquals("- 79.0 pts.", text("tv_puntosCinepolisValue"));
        assertEquals("$0", text("tv_total"));
    }

    @Test
    public void payingFinishesThePurchaseAndStoresTheOrder() throws Exception {
        toClubPointsConfirmation();
        walk.tap("Pagar");
        walk.settle(1000);
        assertEquals("Compra exitosa", text("viewTitle"));
        String transaction = text("tv_transaction_compra_finalizada_value");
        assertTrue(walk.texts().toString(), walk.texts().contains("Palomitas de maíz"));
        walk.tap("Ver detalle del pedido");
        walk.settle(1000);
        assertEquals("Detalle de compra", text("viewTitle"));
        assertEquals(transaction, text("transaction_number"));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("Palomitas de maíz", "- 79.0 pts.")));
    }

    /** PayPal's page, once the buyer approves, hands its result to the page's MobileFunctions. */
    @Test
    public void payPalApprovalLeadsToTheConfirmation() throws Exception {
        toPaymentMethods();
        walk.tap("paypal");
        android.webkit.WebView page = (android.webkit.WebView) walk.view("container_main");
        String url = org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.paypal.example/checkoutnow?token=EC-"));
        Object functions = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("MobileFunctions");
        String token = url.substring(url.indexOf("token=") + 6);
        functions.getClass().getMethod("resultPayPal", String.class).invoke(functions,
                "{\"token\":\"" + token + "\",\"payer_id\":\"PAYER7\"}");
        walk.settle(1000);
        assertEquals("Confirmar compra", text("viewTitle"));
        assertEquals("$79", text("tv_total"));
    }

    private void toPaymentMethods() throws Exception {
        toBuyerData();
        walk.type("et_nombre", "Ana");
        walk.type("et_apellidos", "Ruiz");
        walk.type("et_email", "ana@correo.example");
        walk.click("switch_tyc_alimentos");
        walk.tap("Siguiente");
        walk.settle(500);
    }

    private void toClubPointsConfirmation() throws Exception {
        toPaymentMethods();
        walk.tap("loyalty");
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
        walk.tap("Cross sale omitir");
        walk.tap("Categorias carrito");
        walk.tap("Realizar compra");
        walk.settle(1000);
    }

    private void toBuyerData() throws Exception {
        toDeliveryData();
        walk.tap("Continuar");
        walk.tap("Continuar");
        walk.settle(1000);
        assertFalse(walk.texts().isEmpty());
    }

    private String text(String idName) {
        return ((android.widget.TextView) walk.view(idName)).getText().toString();
    }
}
