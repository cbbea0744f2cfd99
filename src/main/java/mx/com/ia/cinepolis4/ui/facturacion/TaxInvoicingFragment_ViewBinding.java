/*
 * Links the fields of TaxInvoicingFragment to views found in a layout, through ButterKnife's
 * Unbinder contract. The constructor assigns every field from the given root view. unbind sets
 * them all back to null and may be called only once. The fragment owns this object between its
 * view's creation and destruction.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of TaxInvoicingFragment; unbind clears them again.
 */
public class TaxInvoicingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the second unbind uses this to detect the repeat.
   */
  private TaxInvoicingFragment target;

  /**
   * source must be the inflated layout of the fragment. Every view below is looked up under it.
   */
  public TaxInvoicingFragment_ViewBinding(final TaxInvoicingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.boxFiscal = Utils.findRequiredViewAsType(source, R.id.box_fiscal, "field 'boxFiscal'", RelativeLayout.class);
    target.boxEmail = Utils.findRequiredViewAsType(source, R.id.box_email, "field 'boxEmail'", RelativeLayout.class);
    target.boxDocument = Utils.findRequiredViewAsType(source, R.id.box_document, "field 'boxDocument'", RelativeLayout.class);
    target.boxTax = Utils.findRequiredViewAsType(source, R.id.box_tax, "field 'boxTax'", RelativeLayout.class);
    target.boxRazonSocial = Utils.findRequiredViewAsType(source, R.id.box_razon_social, "field 'boxRazonSocial'", RelativeLayout.class);
    target.boxRUC = Utils.findRequiredViewAsType(source, R.id.box_ruc, "field 'boxRUC'", RelativeLayout.class);
    target.boxDV = Utils.findRequiredViewAsType(source, R.id.box_dv, "field 'boxDV'", RelativeLayout.class);
    target.boxAddress = Utils.findRequiredViewAsType(source, R.id.box_address, "field 'boxAddress'", RelativeLayout.class);
    // The two country sections are LinearLayouts, while the other boxes are RelativeLayouts, so
    // the fragment's field types must match these classes.
    target.boxCostaRica = Utils.findRequiredViewAsType(source, R.id.box_costa_rica, "field 'boxCostaRica'", LinearLayout.class);
    target.boxPanama = Utils.findRequiredViewAsType(source, R.id.box_panama, "field 'boxPanama'", LinearLayout.class);
    // loadingContainer is bound like the form views, so the fragment can show or hide it through
    // this field.
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", RelativeLayout.class);
    target.btnTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.btn_tax_invoicing, "field 'btnTaxInvoicing'", Button.class);
    target.etNameTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.et_name_tax_invoicing, "field 'etNameTaxInvoicing'", EditText.class);
    target.etEmailTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.et_email_tax_invoicing, "field 'etEmailTaxInvoicing'", EditText.class);
    target.etNitInvoicing = Utils.findRequiredViewAsType(source, R.id.et_nit_invoicing, "field 'etNitInvoicing'", EditText.class);
    target.etRazonSocialInvoicing = Utils.findRequiredViewAsType(source, R.id.et_razon_social_invoicing, "field 'etRazonSocialInvoicing'", EditText.class);
    target.etRUCInvoicing = Utils.findRequiredViewAsType(source, R.id.et_ruc_invoicing, "field 'etRUCInvoicing'", EditText.class);
    target.etDVInvoicing = Utils.findRequiredViewAsType(source, R.id.et_dv_invoicing, "field 'etDVInvoicing'", EditText.class);
    target.etAddressInvoicing = Utils.findRequiredViewAsType(source, R.id.et_address_invoicing, "field 'etAddressInvoicing'", EditText.class);
    // Bound as a TextView, so the fragment must declare spDocumentType with a type this view can
    // be assigned to.
    target.spDocumentType = Utils.findRequiredViewAsType(source, R.id.sp_document_type, "field 'spDocumentType'", TextView.class);
  }

  @Override
  public void unbind() {
    TaxInvoicingFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding stops referring to the fragment even though the fields are
    // cleared afterwards.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the fragment keeps no views once its
    // layout is gone. A new bound field needs a matching line in both places.
    target.boxFiscal = null;
    target.boxEmail = null;
    target.boxDocument = null;
    target.boxTax = null;
    target.boxRazonSocial = null;
    target.boxRUC = null;
    target.boxDV = null;
    target.boxAddress = null;
    target.boxCostaRica = null;
    target.boxPanama = null;
    target.loadingContainer = null;
    target.btnTaxInvoicing = null;
    target.etNameTaxInvoicing = null;
    target.etEmailTaxInvoicing = null;
    target.etNitInvoicing = null;
    target.etRazonSocialInvoicing = null;
    target.etRUCInvoicing = null;
    target.etDVInvoicing = null;
    target.etAddressInvoicing = null;
    target.spDocumentType = null;
  }
}
