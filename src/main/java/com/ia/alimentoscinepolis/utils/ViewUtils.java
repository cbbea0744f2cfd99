/*
 * Static helpers used by the purchase screens: one closes the soft keyboard of an activity, the
 * other turns a ticket purchase (Boletos) into the Delivery request for food. getDelivery never
 * returns null. Each group of Delivery fields is filled only when its source object or text is
 * present, so missing parts leave those fields unset.
 */
package com.ia.alimentoscinepolis.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Iterator;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.utils.DateUtil;

/**
 * Small view helpers shared by the purchase screens.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Closes the keyboard if a view of the activity holds the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // A null activity is ignored instead of failing.
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through the focused view's window token, so with no focused view
        // there is nothing to close.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * The delivery data of food bought with these tickets: their cinema, movie, showtime, screen
     * and first seat (for example "F5" from "F5,F6"); the food is delivered at the showtime.
     */
    public static Delivery getDelivery(Boletos boletos) {
        Delivery delivery = new Delivery();
        // Null tickets give an empty Delivery rather than null, so callers can always use the
        // result.
        if (boletos == null) {
            return delivery;
        }
        delivery.setIdCinema(boletos.getIdVistaComplejo());
        delivery.setNombreCinema(boletos.getComplejo());
        if (boletos.getPelicula() != null) {
            delivery.setIdPelicula(Integer.toString(boletos.getPelicula().getIdPelicula()));
            delivery.setNombrePelicula(boletos.getPelicula().getNombrePelicula());
            delivery.setPoster(boletos.getPelicula().getPoster());
            delivery.setLength(boletos.getPelicula().getDuracion());
        }
        if (boletos.getDetalleFuncion() != null) {
            delivery.setIdFuncion(boletos.getDetalleFuncion().getIdFuncion());
            // The show time and the delivery time both come from the same fechaHora, through two
            // different DateUtil formatters.
            delivery.setHoraFuncion(DateUtil.toDateShowTime(boletos.getDetalleFuncion().getFechaHora()));
            delivery.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
            delivery.setHoraEntrega(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
        }
        if (boletos.getAsientos() != null && !boletos.getAsientos().isEmpty()) {
            // Only the text before the first comma is kept, trimmed, so "F5, F6" gives "F5". A
            // list without a comma is kept whole.
            delivery.setAsiento(boletos.getAsientos().split(",")[0].trim());
            delivery.setAsientos(boletos.getAsientos());
        }
        if (boletos.getTiposBoletos() != null) {
            // Only the first ticket type's format is used. An empty collection leaves the format
            // unset.
            Iterator<TipoBoleto> iterator = boletos.getTiposBoletos().iterator();
            if (iterator.hasNext()) {
                delivery.setFormat(iterator.next().getFormatName());
            }
        }
        return delivery;
    }
}
