/*
 * Sends Google Analytics hits: events, screen views, purchase transactions and campaign data. Each
 * method gets its Tracker through getTracker. getTracker casts the activity's Application to
 * Aplicacion and picks the BlackBerry or Android tracker according to Utils.isBlackBerry. An
 * activity whose application is not an Aplicacion makes that cast throw ClassCastException.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.TicketType;

public class GoogleAnalytics {

    public static void RegistraEvento(Activity activity, String Categoria, String Accion, String Etiqueta) {

        Tracker t = getTracker(activity);

        t.send(new HitBuilders.EventBuilder()
                .setCategory(Categoria)
                .setAction(Accion)
                .setLabel(Etiqueta)
                .build());

    }


    public static void CambiaPantalla(Activity activity, String NombrePantalla) {

        Tracker tracker = getTracker(activity);
        tracker.setScreenName(NombrePantalla);

        // When the screen name contains "MainActivity" this only writes a log line, and the screen
        // view is still sent below.
        if (NombrePantalla.contains("MainActivity")) {
            Log.e("error", "MAFinded");
        }

        // setScreenName is stored on the tracker itself, so later hits on the same tracker keep
        // this screen name until it is set again.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendTransaction(Activity activity, Orden orden, double total, String moneda) {


        Tracker tracker = getTracker(activity);
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

        // The purchase uses the booking id as the transaction id, the complex name as the
        // affiliation and the caller's total as revenue.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(orden.VistaBookingId)
                .setTransactionAffiliation(orden.nombreConjunto)
                .setTransactionRevenue(total);

        for (TicketType boleto : orden.boletos) {

            // Each ticket type in the order becomes one product. PriceInCents and Qty are passed
            // as stored.
            Product product = new Product()
                    .setId(boleto.TicketTypeCode)
                    .setName(boleto.ticketTypeDescription)
                    .setCategory("Boleto")
                    .setPrice(boleto.PriceInCents)
                    .setQuantity(boleto.Qty);

            builder.addProduct(product);
        }

        builder.setProductAction(productAction);

        // Orders in currency "PAB", in any letter case, send no hit. For other currencies "&cu" is
        // set on the shared tracker, so it also applies to that tracker's later hits.
        if (!moneda.toUpperCase().equals("PAB")) {
            tracker.set("&cu", moneda);
            tracker.send(builder.build());
        }
    }


    public static void sendUtmCampaign(Activity activity, String campaignUrlData) {
        Tracker tracker = getTracker(activity);
        tracker.setScreenName("utm_campaign");
        // setCampaignParamsFromUrl reads the utm parameters out of the given URL string.
        tracker.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(campaignUrlData).build());
    }

    public static Tracker getTracker(Activity activity)
    {
        Tracker t;
        if (Utils.isBlackBerry())
            t = ((Aplicacion) activity.getApplication()).getTracker(Aplicacion.TrackerName.BLACKBARRY_TRACKER);
        else
            t = ((Aplicacion) activity.getApplication()).getTracker(Aplicacion.TrackerName.ANDROID_TRACKER);

        return t;
    }
}
