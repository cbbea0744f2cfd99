/*
 * Copies the about screen's views into the fragment's fields and clears them again later. The
 * constructor looks up each view by id in the inflated root and casts it to the field's type.
 * unbind nulls the same fields, so the fragment stops holding the view tree.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.R;

public class AcercaDeFragment_ViewBinding implements Unbinder {
  private AcercaDeFragment target;

  public AcercaDeFragment_ViewBinding(AcercaDeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_aviso_privacidad, "field 'mPrivacyPolicy'", CinepolisTextView.class);
    target.mTvIA = Utils.findRequiredViewAsType(source, R.id.tv_ia, "field 'mTvIA'", TextView.class);
    target.mTvTyc = Utils.findRequiredViewAsType(source, R.id.tv_tyc, "field 'mTvTyc'", TextView.class);
    target.mRlTycCinecash = Utils.findRequiredViewAsType(source, R.id.rl_tyc_cinecash, "field 'mRlTycCinecash'", RelativeLayout.class);
    target.mLlSoporte = Utils.findRequiredViewAsType(source, R.id.ll_soporte, "field 'mLlSoporte'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo_cinepolis, "field 'ivLogo'", ImageView.class);
    // Each line mirrors one @BindView in AcercaDeFragment. A new binding there also needs a line
    // here and in unbind.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AcercaDeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.mPrivacyPolicy = null;
    target.mTvIA = null;
    target.mTvTyc = null;
    target.mRlTycCinecash = null;
    target.mLlSoporte = null;
    target.ivLogo = null;
    target.mVersion = null;
  }
}
