/*
 * Connects the profile fragment's fields to views found under a root view and wires two click
 * handlers, then undoes all of it. The constructor looks up each required view by id, casts it and
 * stores it on the target; tvSupport sends clicks to sendEmailSupport and btn_agregar_wallet to
 * onClickClubWallet. The two clicked views are also kept here, which lets unbind remove their
 * listeners after nulling the fragment fields. unbind is called once after construction; a second
 * call throws.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.slider.library.Indicators.PagerIndicator;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views and click handlers of ClubCinepolisMiPerfilFragment; unbind clears them again.
 */
public class ClubCinepolisMiPerfilFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ClubCinepolisMiPerfilFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment's tvSupport field is nulled before
   * that happens.
   */
  private View viewTvSupport;

  /**
   * Holds the wallet button, which has no field on the fragment, so this is the reference unbind
   * uses to clear its listener.
   */
  private View viewBtnAgregarWallet;

  public ClubCinepolisMiPerfilFragment_ViewBinding(final ClubCinepolisMiPerfilFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // missing under source or the view has another type, so a layout change shows up at bind time
    // rather than as a later null.
    target.lnHeaderTCC = Utils.findRequiredViewAsType(source, R.id.ct_cc_info, "field 'lnHeaderTCC'", RelativeLayout.class);
    target.boxInfoTcc = Utils.findRequiredViewAsType(source, R.id.box_info_tcc, "field 'boxInfoTcc'", NestedScrollView.class);
    target.boxBody = Utils.findRequiredViewAsType(source, R.id.box_body, "field 'boxBody'", LinearLayout.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    // Bound as a plain View to addToGoogleWalletButton; a different view from btn_agregar_wallet,
    // whose click handler is set further down.
    target.contentBtnWallet = Utils.findRequiredViewAsType(source, R.id.addToGoogleWalletButton, "field 'contentBtnWallet'", View.class);
    target.btnLogOut = Utils.findRequiredViewAsType(source, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTCC = Utils.findRequiredViewAsType(source, R.id.tv_club_cinepolis, "field 'tvUserTCC'", TextView.class);
    target.tvUserPoints = Utils.findRequiredViewAsType(source, R.id.tv_user_points, "field 'tvUserPoints'", TextView.class);
    target.tvRegister48h = Utils.findRequiredViewAsType(source, R.id.tv_register_48h, "field 'tvRegister48h'", TextView.class);
    target.tvLevelStart = Utils.findRequiredViewAsType(source, R.id.tv_level_start, "field 'tvLevelStart'", TextView.class);
    target.tvLevelEnd = Utils.findRequiredViewAsType(source, R.id.tv_level_end, "field 'tvLevelEnd'", TextView.class);
    target.tvLevelComplete = Utils.findRequiredViewAsType(source, R.id.tv_level_complete, "field 'tvLevelComplete'", TextView.class);
    target.tvInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'tvInfoCard'", TextView.class);
    target.tvTypeCard = Utils.findRequiredViewAsType(source, R.id.tv_type_card, "field 'tvTypeCard'", TextView.class);
    // tvSupport needs both a field and a click handler, so the view is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'sendEmailSupport'");
    target.tvSupport = Utils.castView(view, R.id.tv_support, "field 'tvSupport'", TextView.class);
    viewTvSupport = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released back on the main thread, so a quick double tap runs sendEmailSupport once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmailSupport();
      }
    });
    target.tvAllBenefitsTcc = Utils.findRequiredViewAsType(source, R.id.btn_all_benefits_tcc, "field 'tvAllBenefitsTcc'", TextView.class);
    target.imgQR = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQR'", ImageView.class);
    target.rvTransactions = Utils.findRequiredViewAsType(source, R.id.movimientos, "field 'rvTransactions'", RecyclerView.class);
    target.mViewBenefits = Utils.findRequiredViewAsType(source, R.id.view_benefit, "field 'mViewBenefits'", RecyclerView.class);
    target.mBenefitsPagination = Utils.findRequiredViewAsType(source, R.id.view_benefit_pagination, "field 'mBenefitsPagination'", RecyclerView.class);
    target.emptyBenefit = Utils.findRequiredViewAsType(source, R.id.empty_benefit, "field 'emptyBenefit'", LinearLayout.class);
    target.progressTCC = Utils.findRequiredViewAsType(source, R.id.progress_bar_tcc, "field 'progressTCC'", ProgressBar.class);
    target.boxProgressBatOne = Utils.findRequiredViewAsType(source, R.id.box_progressBar_one, "field 'boxProgressBatOne'", RelativeLayout.class);
    target.boxProgressBatTwo = Utils.findRequiredViewAsType(source, R.id.box_progressBar_two, "field 'boxProgressBatTwo'", RelativeLayout.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mPagerIndicator'", PagerIndicator.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_month, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mLottieAnimationViewTotal = Utils.findRequiredViewAsType(source, R.id.animation_view_total, "field 'mLottieAnimationViewTotal'", LottieAnimationView.class);
    // Only the method is bound here; the description string names it in the error when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_agregar_wallet, "method 'onClickClubWallet'");
    viewBtnAgregarWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClubWallet(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared right away, before the fragment fields
    // are reset.
    ClubCinepolisMiPerfilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnHeaderTCC = null;
    target.boxInfoTcc = null;
    target.boxBody = null;
    target.emptyState = null;
    target.contentBtnWallet = null;
    target.btnLogOut = null;
    target.tvUserName = null;
    target.tvUserTCC = null;
    target.tvUserPoints = null;
    target.tvRegister48h = null;
    target.tvLevelStart = null;
    target.tvLevelEnd = null;
    target.tvLevelComplete = null;
    target.tvInfoCard = null;
    target.tvTypeCard = null;
    target.tvSupport = null;
    target.tvAllBenefitsTcc = null;
    target.imgQR = null;
    target.rvTransactions = null;
    target.mViewBenefits = null;
    target.mBenefitsPagination = null;
    target.emptyBenefit = null;
    target.progressTCC = null;
    target.boxProgressBatOne = null;
    target.boxProgressBatTwo = null;
    target.mPagerIndicator = null;
    target.mLottieAnimationView = null;
    target.mLottieAnimationViewTotal = null;

    // Listeners are removed through the views kept here, so those views stop holding the anonymous
    // listeners that reference the fragment.
    viewTvSupport.setOnClickListener(null);
    viewTvSupport = null;
    viewBtnAgregarWallet.setOnClickListener(null);
    viewBtnAgregarWallet = null;
  }
}
