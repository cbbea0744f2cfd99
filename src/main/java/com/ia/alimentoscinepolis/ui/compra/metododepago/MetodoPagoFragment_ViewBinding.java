/*
 * Connects the payment method fragment's view fields to the views of its layout, and releases them
 * on unbind. Each field is filled from source by id and class through
 * Utils.findRequiredViewAsType, which fails at once if an id is missing or holds another view
 * type. unbind clears the target and every field, and throws if called twice.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

public class MetodoPagoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound; unbind sets it back to null.
   */
  private MetodoPagoFragment target;

  public MetodoPagoFragment_ViewBinding(MetodoPagoFragment target, View source) {
    this.target = target;

    // Header with the cinema and movie names.
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    // Bank card row: label, separator and card image. The ids img_seperador and imp_bankCard must
    // be kept exactly as spelled in the layout.
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    target.imgSeparador = Utils.findRequiredViewAsType(source, R.id.img_seperador, "field 'imgSeparador'", ImageView.class);
    target.imgBankCard = Utils.findRequiredViewAsType(source, R.id.imp_bankCard, "field 'imgBankCard'", ImageView.class);
    // Service charge text and the box that holds it.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.boxService = Utils.findRequiredViewAsType(source, R.id.box_service, "field 'boxService'", LinearLayout.class);
    // Two lists bound by numbered ids, plus a third for the wallet's saved cards.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerViewWallet = Utils.findRequiredViewAsType(source, R.id.recycler_view_wallet, "field 'recyclerViewWallet'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.bankCardsLayout = Utils.findRequiredViewAsType(source, R.id.bankCardsLayout, "field 'bankCardsLayout'", RelativeLayout.class);
    target.tvSeatsLabel = Utils.findRequiredViewAsType(source, R.id.tv_seats_label, "field 'tvSeatsLabel'", TextView.class);
    target.tvTicketsLabel = Utils.findRequiredViewAsType(source, R.id.tv_tickets_label, "field 'tvTicketsLabel'", TextView.class);
    // Main ticket block, bound as a RelativeLayout from layer_boleto_principal.
    target.rvHeaderBoleto = Utils.findRequiredViewAsType(source, R.id.layer_boleto_principal, "field 'rvHeaderBoleto'", RelativeLayout.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.boxSubtotal = Utils.findRequiredViewAsType(source, R.id.box_subtotal, "field 'boxSubtotal'", LinearLayout.class);
    // Function details. Several ids here differ from the buyer data screen's (img_poster, tv_date,
    // tv_sala, tv_tickets, tv_seats), so each layout must keep its own names.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDateTime'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvScreen'", TextView.class);
    target.tvTickets = Utils.findRequiredViewAsType(source, R.id.tv_tickets, "field 'tvTickets'", CinepolisTextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", TextView.class);
  }

  @Override
  public void unbind() {
    MetodoPagoFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above goes back to null, so the fragment keeps none of the old views after
    // this call.
    target.tvCinemaName = null;
    target.tvMovieName = null;
    target.tvBankcard = null;
    target.imgSeparador = null;
    target.imgBankCard = null;
    target.tvService = null;
    target.boxService = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerViewWallet = null;
    target.tvTotal = null;
    target.bankCardsLayout = null;
    target.tvSeatsLabel = null;
    target.tvTicketsLabel = null;
    target.rvHeaderBoleto = null;
    target.tvSubtotal = null;
    target.boxSubtotal = null;
    target.imgPoster = null;
    target.tvShowTime = null;
    target.tvDateTime = null;
    target.tvScreen = null;
    target.tvTickets = null;
    target.tvSeats = null;
  }
}
