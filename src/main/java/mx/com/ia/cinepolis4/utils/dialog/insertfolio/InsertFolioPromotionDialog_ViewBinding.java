/*
 * Connects an InsertFolioPromotionDialog to its inflated layout. The constructor fills each view
 * field of the dialog by looking its id up under source, and unbind nulls those fields again.
 * findRequiredViewAsType throws when an id is missing or the view is of another type, with the
 * quoted field text in the message. The constructor therefore has to run after the layout is
 * inflated, and unbind has to run once, when the dialog's views go away.
 */
package mx.com.ia.cinepolis4.utils.dialog.insertfolio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;
import mx.com.ia.cinepolis4.widgets.CreditCardView;

/**
 * ButterKnife binding: looks the views up into the fields and sends their clicks to the bound
 * methods. unbind clears both.
 */
public class InsertFolioPromotionDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null to tell that the bindings were
   * already cleared.
   */
  private InsertFolioPromotionDialog target;

  public InsertFolioPromotionDialog_ViewBinding(final InsertFolioPromotionDialog target, View source) {
    this.target = target;

    View view;
    // Typed as ViewGroup, so any layout class may carry the rl_add_ticket id.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_ticket, "field 'rootLayout'", ViewGroup.class);
    target.rlProgressStatus = Utils.findRequiredViewAsType(source, R.id.rl_progress_status, "field 'rlProgressStatus'", RelativeLayout.class);
    target.btnCloseTicketType = Utils.findRequiredViewAsType(source, R.id.btn_close_ticket_type, "field 'btnCloseTicketType'", ImageView.class);
    target.btnCloseTicketTypeOthers = Utils.findRequiredViewAsType(source, R.id.btn_close_ticket_type_others, "field 'btnCloseTicketTypeOthers'", ImageView.class);
    // Plain field for folios of the other card types, next to the grouped field below.
    target.etEnterFolioOther = Utils.findRequiredViewAsType(source, R.id.et_enter_folio_other, "field 'etEnterFolioOther'", CinepolisEditText.class);
    // A CreditCardView, which shows the folio in groups of four and gives it back without spaces
    // from getCardNumber.
    target.etEnterFolio = Utils.findRequiredViewAsType(source, R.id.et_enter_folio, "field 'etEnterFolio'", CreditCardView.class);
    target.tvRecoverPin = Utils.findRequiredViewAsType(source, R.id.tv_recover_pin, "field 'tvRecoverPin'", TextView.class);
    // A CinepolisEditText, so the PIN field can be marked as wrong through isError.
    target.etNIP = Utils.findRequiredViewAsType(source, R.id.et_nip, "field 'etNIP'", CinepolisEditText.class);
    target.llEnterNipContainer = Utils.findRequiredViewAsType(source, R.id.ll_enter_nip_folio, "field 'llEnterNipContainer'", LinearLayout.class);
    target.llSuccessValidateData = Utils.findRequiredViewAsType(source, R.id.ll_success_validate_data, "field 'llSuccessValidateData'", LinearLayout.class);
    target.llErrorValidateData = Utils.findRequiredViewAsType(source, R.id.ll_error_validate_data, "field 'llErrorValidateData'", LinearLayout.class);
    target.rlCardFolioOutstandings = Utils.findRequiredViewAsType(source, R.id.rl_card_folio_outstandings, "field 'rlCardFolioOutstandings'", RelativeLayout.class);
    target.rlCardFolioOthers = Utils.findRequiredViewAsType(source, R.id.rl_card_folio_others, "field 'rlCardFolioOthers'", RelativeLayout.class);
    target.ivCardFolio = Utils.findRequiredViewAsType(source, R.id.iv_card_folio, "field 'ivCardFolio'", ImageView.class);
    target.ivConfirmData = Utils.findRequiredViewAsType(source, R.id.iv_confirm_data, "field 'ivConfirmData'", ImageView.class);
    // Bound to the tv_success_validate_data id and typed as TextView, even though the field name
    // starts with "et".
    target.etSuccessValidateData = Utils.findRequiredViewAsType(source, R.id.tv_success_validate_data, "field 'etSuccessValidateData'", TextView.class);
    target.llEnterFolioCinepass = Utils.findRequiredViewAsType(source, R.id.ll_enter_folio_cinepass, "field 'llEnterFolioCinepass'", LinearLayout.class);
    // AutofitTextView comes from the me.grantland library.
    target.tvStatusFolio = Utils.findRequiredViewAsType(source, R.id.tv_status_folio, "field 'tvStatusFolio'", AutofitTextView.class);
    target.btnAddBenefits = Utils.findRequiredViewAsType(source, R.id.btn_add_benefits, "field 'btnAddBenefits'", Button.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.pbCheckingData = Utils.findRequiredViewAsType(source, R.id.pb_checking_data, "field 'pbCheckingData'", ProgressBar.class);
    // The field name is bennefitMessage, while the id is benefit_message; the text in quotes must
    // name the field as spelled here.
    target.bennefitMessage = Utils.findRequiredViewAsType(source, R.id.benefit_message, "field 'bennefitMessage'", CinepolisTextView.class);
    target.llLabelPromotion = Utils.findRequiredViewAsType(source, R.id.ll_label_promotion, "field 'llLabelPromotion'", LinearLayout.class);
    // Bound as a RelativeLayout, so the view with this id must be one, or this call throws.
    target.linePromotion = Utils.findRequiredViewAsType(source, R.id.line_label_promotion, "field 'linePromotion'", RelativeLayout.class);
    target.tvLabelPromotion = Utils.findRequiredViewAsType(source, R.id.tv_label_promotion, "field 'tvLabelPromotion'", TextView.class);
    target.tvPinLabel = Utils.findRequiredViewAsType(source, R.id.tv_pin_label, "field 'tvPinLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    InsertFolioPromotionDialog target = this.target;
    // Calling unbind a second time throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure further down leaves this binding marked as
    // unbound.
    this.target = null;

    // Nulling every field keeps the dialog from holding references to views that no longer exist.
    target.rootLayout = null;
    target.rlProgressStatus = null;
    target.btnCloseTicketType = null;
    target.btnCloseTicketTypeOthers = null;
    target.etEnterFolioOther = null;
    target.etEnterFolio = null;
    target.tvRecoverPin = null;
    target.etNIP = null;
    target.llEnterNipContainer = null;
    target.llSuccessValidateData = null;
    target.llErrorValidateData = null;
    target.rlCardFolioOutstandings = null;
    target.rlCardFolioOthers = null;
    target.ivCardFolio = null;
    target.ivConfirmData = null;
    target.etSuccessValidateData = null;
    target.llEnterFolioCinepass = null;
    target.tvStatusFolio = null;
    target.btnAddBenefits = null;
    target.ivHelp = null;
    target.pbCheckingData = null;
    target.bennefitMessage = null;
    target.llLabelPromotion = null;
    target.linePromotion = null;
    target.tvLabelPromotion = null;
    target.tvPinLabel = null;
  }
}
