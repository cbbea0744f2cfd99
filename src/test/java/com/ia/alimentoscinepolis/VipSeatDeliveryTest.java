package com.ia.alimentoscinepolis;

import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.TimeZone;

import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Food at a VIP cinema (Bogotá's Cine Usaquén VIP in the stand-in data) is brought to the seat:
 * the delivery data need row and seat, the product takes comments for the kitchen, and the paid
 * order carries the seat and the delivery message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VipSeatDeliveryTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private FoodWalk walk;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // The phone is in Bogotá, as the cinema and its showtimes are.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        App.getInstance().getRealmHelper().deleteProducts();
        walk = new FoodWalk(server.url()).city(3, "CO").foodTab();
        walk.tap("Cine Usaquén VIP");
        walk.tap("Palomitas");
        walk.tap("Palomitas de maíz");
        walk.settle(500);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Without a seat the button stays dimmed and does nothing; with one the order goes on. */
    @Test
    public void deliveryNeedsTheSeat() throws Exception {
        toDeliveryWithRowC();
        View next = walk.view("btn_continuar");
        assertEquals(0.5f, next.getAlpha(), 0f);
        walk.click("btn_continuar");
        assertEquals(List.of("Datos de entrega", "El último faro"), walk.texts().subList(0, 2));
        assertFalse(walk.texts().toString(), walk.texts().stream().anyMatch(t -> t.contains("asiento")));
        choose("sp_asiento", 12);
        assertEquals(1f, next.getAlpha(), 0f);
        walk.tap("Continuar");
        assertTrue(walk.texts().toString(), walk.texts().stream().anyMatch(t -> t.contains("en el asiento C12.")));
        walk.tap("Continuar");
        walk.settle(1000);
        assertEquals("Tus datos", walk.texts().get(0));
    }

    /** Comments for the kitchen, typed on the product, go with it into the cart. */
    @Test
    public void productCommentsJoinTheCart() throws Exception {
        walk.type("tvMultiLineComentarios", "Sin sal");
        walk.tap("Agregar");
        walk.tap("Omitir");
        walk.tap("Carrito");
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("1 Palomitas de maíz", "Comentarios:", "Sin sal")));
    }

    /** The paid order names the seat and tells how the food is brought. */
    @Test
    public void paidOrderIsDeliveredToTheSeat() throws Exception {
        toDeliveryWithRowC();
        choose("sp_asiento", 12);
        walk.tap("Continuar");
        walk.tap("Continuar");
        walk.settle(1000);
        walk.type("et_nombre", "Ana");
        walk.type("et_apellidos", "Ruiz");
        walk.type("et_email", "ana@correo.example");
        walk.click("switch_tyc_alimentos");
        walk.tap("Siguiente");
        walk.settle(500);
        walk.tap("Puntos del club");
        walk.type("num_tarjeta", "1234567890123452");
        walk.type("pin", "1234");
        walk.click("btn_siguiente");
        walk.settle(1000);
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("Confirmar compra", "Cine Usaquén VIP", "C12")));
        walk.tap("Pagar");
        walk.settle(1000);
        assertTrue(walk.texts().toString(), walk.texts().containsAll(List.of("Compra exitosa", "Cine Usaquén VIP",
                "Puedes pedir hasta 2 horas antes de tu función.")));
    }

    private void toDeliveryWithRowC() throws Exception {
        walk.tap("Agregar");
        walk.tap("Omitir");
        walk.tap("Carrito");
        walk.tap("Realizar compra");
        walk.settle(1000);
        choose("sp_pelicula", 1);
        choose("sp_horario", 1);
        choose("sp_fila", 3);
    }

    private void choose(String spinner, int position) throws Exception {
        ((Spinner) walk.view(spinner)).setSelection(position);
        walk.settle(500);
    }
}
