/*
 * Binds the payment fragment's view fields to views found under a given root view, and clears them
 * again on request. The constructor looks up each view by id with its expected type and stores it
 * on the fragment. unbind drops the fragment reference and nulls every field, so a binding can be
 * released only once.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

public class WebViewPaymentFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields; it is set to null once the bindings are
     * cleared, and that null is what marks the binding as used up.
     */
    private WebViewPaymentFragment target;

    public WebViewPaymentFragment_ViewBinding(WebViewPaymentFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing under
        // source or the view has a different type, so the layout must contain all fifteen views.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.rlHeaderBoletos = Utils.findRequiredViewAsType(source, R.id.header_boletos, "field 'rlHeaderBoletos'", RelativeLayout.class);
        target.tvInfoSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvInfoSubtotal'", TextView.class);
        target.tvInfoServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvInfoServiceCharge'", TextView.class);
        target.tvInfoTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvInfoTotal'", TextView.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'ivPoster'", ImageView.class);
        target.tvHeaderMovieName = Utils.findRequiredViewAsType(source, R.id.tv_header_movie_name, "field 'tvHeaderMovieName'", TextView.class);
        target.tvHeaderCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_header_cinema_name, "field 'tvHeaderCinemaName'", TextView.class);
        target.tvHeaderDateTime = Utils.findRequiredViewAsType(source, R.id.tv_header_datetime, "field 'tvHeaderDateTime'", TextView.class);
        target.tvHeaderShowTime = Utils.findRequiredViewAsType(source, R.id.tv_header_showtime, "field 'tvHeaderShowTime'", TextView.class);
        target.tvHeaderScreen = Utils.findRequiredViewAsType(source, R.id.tv_header_screen, "field 'tvHeaderScreen'", TextView.class);
        target.tvHeaderSeatsSelected = Utils.findRequiredViewAsType(source, R.id.tv_seats_selected, "field 'tvHeaderSeatsSelected'", TextView.class);
        // This field is typed as the app's own text widget rather than a plain TextView, so the
        // view with this id must be that widget or the lookup fails.
        target.tvHeaderBoletos = Utils.findRequiredViewAsType(source, R.id.tv_header_boletos, "field 'tvHeaderBoletos'", CinepolisTextView.class);
        target.boxSubtotal = Utils.findRequiredViewAsType(source, R.id.box_subtotal, "field 'boxSubtotal'", LinearLayout.class);
        target.boxService = Utils.findRequiredViewAsType(source, R.id.box_service, "field 'boxService'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The reference is copied to a local and cleared before the fields are touched, so a
        // second call finds null and throws instead of clearing twice.
        WebViewPaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field keeps the fragment from holding onto the old view hierarchy after its
        // views are gone.
        target.mWebView = null;
        target.rlHeaderBoletos = null;
        target.tvInfoSubtotal = null;
        target.tvInfoServiceCharge = null;
        target.tvInfoTotal = null;
        target.ivPoster = null;
        target.tvHeaderMovieName = null;
        target.tvHeaderCinemaName = null;
        target.tvHeaderDateTime = null;
        target.tvHeaderShowTime = null;
        target.tvHeaderScreen = null;
        target.tvHeaderSeatsSelected = null;
        target.tvHeaderBoletos = null;
        target.boxSubtotal = null;
        target.boxService = null;
    }
}
