/*
 * Connects the buyer data fragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each id under source with Utils.findRequiredViewAsType
 * and assigns the result straight into the fragment's fields, so those fields must be reachable
 * from this class. unbind clears the target and every field, and may be called only once.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

public class DatosUsuarioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private DatosUsuarioFragment target;

  /**
   * source is the root view holding all these ids. findRequiredViewAsType throws if an id is
   * missing or its view is not of the given class, so a layout change that drops or retypes one of
   * them fails here, when the views are bound.
   */
  public DatosUsuarioFragment_ViewBinding(DatosUsuarioFragment target, View source) {
    this.target = target;

    // Buyer inputs: name, surnames, e-mail and phone, then the fiscal name and NIT number used for
    // billing.
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_nombre, "field 'etNombre'", EditText.class);
    target.etApellidos = Utils.findRequiredViewAsType(source, R.id.et_apellidos, "field 'etApellidos'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etFiscalName = Utils.findRequiredViewAsType(source, R.id.et_fiscal_name, "field 'etFiscalName'", EditText.class);
    target.etNitNumber = Utils.findRequiredViewAsType(source, R.id.et_nit_number, "field 'etNitNumber'", EditText.class);
    // Field names and ids differ here: btnAdelante comes from btn_siguiente and btnAtras from
    // btn_atras_usuario.
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_siguiente, "field 'btnAdelante'", Button.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_atras_usuario, "field 'btnAtras'", Button.class);
    target.swTYC = Utils.findRequiredViewAsType(source, R.id.switch_tyc_alimentos, "field 'swTYC'", SwitchCompat.class);
    // Club Cinépolis block: sign-in button, label, logo and the input for the card number.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvCinepolisClub = Utils.findRequiredViewAsType(source, R.id.tv_cinepolis_club, "field 'tvCinepolisClub'", CinepolisTextView.class);
    target.ivLogoCc = Utils.findRequiredViewAsType(source, R.id.iv_logo_cc, "field 'ivLogoCc'", ImageView.class);
    target.etTarjetaClubCinepolis = Utils.findRequiredViewAsType(source, R.id.et_tarjeta_club_cinepolis, "field 'etTarjetaClubCinepolis'", EditText.class);
    // llDataSave is bound as a LinearLayout although its id is rl_data_save, so the layout must
    // keep a LinearLayout under that id.
    target.swGuardarDatos = Utils.findRequiredViewAsType(source, R.id.switch_guardar_datos_alimentos, "field 'swGuardarDatos'", SwitchCompat.class);
    target.llDataSave = Utils.findRequiredViewAsType(source, R.id.rl_data_save, "field 'llDataSave'", LinearLayout.class);
    // Bound from the generic id contenedor, so renaming that id in the layout breaks this binding.
    target.layoutInputBilling = Utils.findRequiredViewAsType(source, R.id.contenedor, "field 'layoutInputBilling'", LinearLayout.class);
    target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tv_termsandconditions_alimentos, "field 'tvTYC'", TextView.class);
    // Bound as a plain View, so any view type is accepted under box_function.
    target.box_function = Utils.findRequiredViewAsType(source, R.id.box_function, "field 'box_function'", View.class);
    target.layoutBilling = Utils.findRequiredViewAsType(source, R.id.layout_billing, "field 'layoutBilling'", LinearLayout.class);
    target.rgBilling = Utils.findRequiredViewAsType(source, R.id.rg_billing, "field 'rgBilling'", RadioGroup.class);
    // Function summary: poster, cinema, movie, showtime, date, screen, tickets and seats, with
    // their labels.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'imgPoster'", ImageView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvTickets = Utils.findRequiredViewAsType(source, R.id.tv_ticketstype, "field 'tvTickets'", CinepolisTextView.class);
    target.tvTicketsLabel = Utils.findRequiredViewAsType(source, R.id.tv_tickets_label, "field 'tvTicketsLabel'", TextView.class);
    target.tvSeatsLabel = Utils.findRequiredViewAsType(source, R.id.tv_seats_label, "field 'tvSeatsLabel'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats_data, "field 'tvSeats'", TextView.class);
    target.img_divider = Utils.findRequiredViewAsType(source, R.id.img_divider, "field 'img_divider'", ImageView.class);
    // Total price, then the booking fee row and its message.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotal'", TextView.class);
    target.llBookingFeeContent = Utils.findRequiredViewAsType(source, R.id.ll_booking_fee_mc, "field 'llBookingFeeContent'", LinearLayout.class);
    target.tvBookingFeeMessage = Utils.findRequiredViewAsType(source, R.id.tv_booking_fee_message, "field 'tvBookingFeeMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    DatosUsuarioFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    // After these assignments the fragment holds none of the views of the old layout.
    target.etNombre = null;
    target.etApellidos = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etFiscalName = null;
    target.etNitNumber = null;
    target.btnAdelante = null;
    target.btnAtras = null;
    target.swTYC = null;
    target.btnLogin = null;
    target.tvCinepolisClub = null;
    target.ivLogoCc = null;
    target.etTarjetaClubCinepolis = null;
    target.swGuardarDatos = null;
    target.llDataSave = null;
    target.layoutInputBilling = null;
    target.tvTYC = null;
    target.box_function = null;
    target.layoutBilling = null;
    target.rgBilling = null;
    target.imgPoster = null;
    target.tvCinemaName = null;
    target.tvMovieName = null;
    target.tvShowTime = null;
    target.tvDateTime = null;
    target.tvScreen = null;
    target.tvTickets = null;
    target.tvTicketsLabel = null;
    target.tvSeatsLabel = null;
    target.tvSeats = null;
    target.img_divider = null;
    target.tvTotal = null;
    target.llBookingFeeContent = null;
    target.tvBookingFeeMessage = null;
  }
}
