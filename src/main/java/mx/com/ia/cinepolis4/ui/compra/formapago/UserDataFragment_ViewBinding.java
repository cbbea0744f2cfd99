/*
 * Binds the forty-four views of the buyer-data fragment: name and contact inputs, fiscal and
 * billing sections, terms and save-data switches, summary texts and the next and previous buttons.
 * The constructor resolves them one after another from the source view and casts each to its
 * declared class. unbind nulls all of them after marking the binding released.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * UserDataFragment. unbind clears them.
 */
public class UserDataFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until the one allowed unbind.
   */
  private UserDataFragment target;

  /**
   * The first id missing from source, or a view of the wrong class, throws IllegalStateException.
   * Fields before it are already assigned, and those after it stay null.
   */
  public UserDataFragment_ViewBinding(final UserDataFragment target, View source) {
    this.target = target;

    target.ivLogoCc = Utils.findRequiredViewAsType(source, R.id.iv_logo_cc, "field 'ivLogoCc'", android.widget.ImageView.class);
    // The Colombia-named inputs and their error texts are required like the rest, so the layout
    // must contain them even where they are not shown.
    target.inputBillingLayoutColombia = Utils.findRequiredViewAsType(source, R.id.input_billing_layout_colombia, "field 'inputBillingLayoutColombia'", android.widget.LinearLayout.class);
    target.layoutInputBilling = Utils.findRequiredViewAsType(source, R.id.input_billing_layout, "field 'layoutInputBilling'", android.widget.LinearLayout.class);
    // Error labels are bound as the core package's CinepolisTextView, while et_fiscal_type,
    // et_fiscal_id_co and et_fiscal_name_co use the app's CinepolisEditText. Each layout element
    // must match its own class.
    target.tvFiscalTypeCoError = Utils.findRequiredViewAsType(source, R.id.tv_fiscal_type_co_error, "field 'tvFiscalTypeCoError'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.llFiscalIdCo = Utils.findRequiredViewAsType(source, R.id.ll_fiscal_id_co, "field 'llFiscalIdCo'", android.widget.LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", android.widget.Button.class);
    target.tvCinepolisClub = Utils.findRequiredViewAsType(source, R.id.tv_use_club, "field 'tvCinepolisClub'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.etFiscalType = Utils.findRequiredViewAsType(source, R.id.et_fiscal_type, "field 'etFiscalType'", mx.com.ia.cinepolis4.widgets.CinepolisEditText.class);
    target.billingGlobal = Utils.findRequiredViewAsType(source, R.id.billing_global, "field 'billingGlobal'", android.widget.LinearLayout.class);
    target.etFiscalIdCo = Utils.findRequiredViewAsType(source, R.id.et_fiscal_id_co, "field 'etFiscalIdCo'", mx.com.ia.cinepolis4.widgets.CinepolisEditText.class);
    target.etFiscalNameCo = Utils.findRequiredViewAsType(source, R.id.et_fiscal_name_co, "field 'etFiscalNameCo'", mx.com.ia.cinepolis4.widgets.CinepolisEditText.class);
    target.tvFiscalNameCoError = Utils.findRequiredViewAsType(source, R.id.tv_fiscal_name_co_error, "field 'tvFiscalNameCoError'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.tvFiscalIdCoError = Utils.findRequiredViewAsType(source, R.id.tv_fiscal_id_co_error, "field 'tvFiscalIdCoError'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.tvFiscalIdCoInvalidError = Utils.findRequiredViewAsType(source, R.id.tv_fiscal_id_co_invalid_error, "field 'tvFiscalIdCoInvalidError'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    // The ScrollView and RadioGroup fields need exactly those widget classes, or subclasses, at
    // their ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", android.widget.ScrollView.class);
    target.layoutBilling = Utils.findRequiredViewAsType(source, R.id.billing_layout, "field 'layoutBilling'", android.widget.LinearLayout.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'imgPoster'", android.widget.ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", android.widget.TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvShowTime'", android.widget.TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDateTime'", android.widget.TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", android.widget.TextView.class);
    // tv_envio_factura keeps the id as its field name, unlike the camelCase fields around it. Both
    // the assignment and the unbind line use that exact name.
    target.tv_envio_factura = Utils.findRequiredViewAsType(source, R.id.tv_envio_factura, "field 'tv_envio_factura'", android.widget.TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", android.widget.TextView.class);
    target.tvTickets = Utils.findRequiredViewAsType(source, R.id.tv_tickets, "field 'tvTickets'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", android.widget.TextView.class);
    // tvTotal is read from the id total, not tv_total as in the other bindings of this package, so
    // those layouts are not interchangeable here.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", android.widget.TextView.class);
    target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tv_label_tyc, "field 'tvTYC'", android.widget.TextView.class);
    // Both switches are androidx SwitchCompat, and a platform Switch at these ids would fail the
    // type check.
    target.swBoxTYC = Utils.findRequiredViewAsType(source, R.id.switch_terms_conditions, "field 'swBoxTYC'", androidx.appcompat.widget.SwitchCompat.class);
    target.swGuardarDatos = Utils.findRequiredViewAsType(source, R.id.switch_guardarDatos, "field 'swGuardarDatos'", androidx.appcompat.widget.SwitchCompat.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", android.widget.LinearLayout.class);
    target.rgBilling = Utils.findRequiredViewAsType(source, R.id.billing_radio_group, "field 'rgBilling'", android.widget.RadioGroup.class);
    target.llBookingFeeContent = Utils.findRequiredViewAsType(source, R.id.booking_fee_content, "field 'llBookingFeeContent'", android.widget.LinearLayout.class);
    target.tvBookingFeeMessage = Utils.findRequiredViewAsType(source, R.id.tv_booking_fee_message, "field 'tvBookingFeeMessage'", android.widget.TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", android.widget.Button.class);
    // btnAtras comes from btn_previous and etApellidos from et_last_name. As elsewhere, match
    // fields to ids through R.id.
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", android.widget.Button.class);
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNombre'", android.widget.EditText.class);
    target.etApellidos = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etApellidos'", android.widget.EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", android.widget.EditText.class);
    // These inputs are typed as plain EditText, so any EditText subclass at their ids passes the
    // cast.
    target.etNitNumber = Utils.findRequiredViewAsType(source, R.id.et_nit_number, "field 'etNitNumber'", android.widget.EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", android.widget.EditText.class);
    target.etFiscalName = Utils.findRequiredViewAsType(source, R.id.et_fiscal_name, "field 'etFiscalName'", android.widget.EditText.class);
    target.etTarjetaClubCinepolis = Utils.findRequiredViewAsType(source, R.id.et_tcc, "field 'etTarjetaClubCinepolis'", android.widget.EditText.class);
    target.llDataSave = Utils.findRequiredViewAsType(source, R.id.ll_data_save, "field 'llDataSave'", android.widget.LinearLayout.class);
    target.layoutContentInfo = Utils.findRequiredViewAsType(source, R.id.ll_content_info, "field 'layoutContentInfo'", android.widget.LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and that null makes a
    // repeated unbind throw.
    UserDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one method must be
    // added to the other, or the fragment keeps that view after unbind.
    target.ivLogoCc = null;
    target.inputBillingLayoutColombia = null;
    target.layoutInputBilling = null;
    target.tvFiscalTypeCoError = null;
    target.llFiscalIdCo = null;
    target.btnLogin = null;
    target.tvCinepolisClub = null;
    target.etFiscalType = null;
    target.billingGlobal = null;
    target.etFiscalIdCo = null;
    target.etFiscalNameCo = null;
    target.tvFiscalNameCoError = null;
    target.tvFiscalIdCoError = null;
    target.tvFiscalIdCoInvalidError = null;
    target.scrollView = null;
    target.layoutBilling = null;
    target.imgPoster = null;
    target.tvScreen = null;
    target.tvShowTime = null;
    target.tvDateTime = null;
    target.tvMovieName = null;
    target.tv_envio_factura = null;
    target.tvCinemaName = null;
    target.tvTickets = null;
    target.tvSeats = null;
    target.tvTotal = null;
    target.tvTYC = null;
    target.swBoxTYC = null;
    target.swGuardarDatos = null;
    target.llButtons = null;
    target.rgBilling = null;
    target.llBookingFeeContent = null;
    target.tvBookingFeeMessage = null;
    target.btnNext = null;
    target.btnAtras = null;
    target.etNombre = null;
    target.etApellidos = null;
    target.etEmail = null;
    target.etNitNumber = null;
    target.etPhone = null;
    target.etFiscalName = null;
    target.etTarjetaClubCinepolis = null;
    target.llDataSave = null;
    target.layoutContentInfo = null;
  }
}
