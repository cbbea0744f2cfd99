/*
 * Looks up the profile screen's views by id and stores them in MiPerfilFragment's fields. These
 * include the toolbar, app bar and collapsing toolbar, the header and logout containers, the text
 * entries, and the LinearLayout rows for data, tickets, orders, purchases, notifications, cards,
 * login, club and cinecash. unbind nulls every field it set, in the same order. Every lookup is
 * required, so the profile layout must contain all of these ids with these view types.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of MiPerfilFragment; unbind clears them again.
 */
public class MiPerfilFragment_ViewBinding implements Unbinder {
  private MiPerfilFragment target;

  /**
   * Any missing id or wrong type stops the constructor with an exception that names the field.
   */
  public MiPerfilFragment_ViewBinding(final MiPerfilFragment target, View source) {
    this.target = target;

    // mToolbar must be the androidx Toolbar, not the framework one.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleCustom = Utils.findRequiredViewAsType(source, R.id.title_custom, "field 'mTitleCustom'", TextView.class);
    target.mMisTarjetas = Utils.findRequiredViewAsType(source, R.id.mis_tarjetas, "field 'mMisTarjetas'", LinearLayout.class);
    // imageViewBadge comes from R.id.notification_badge.
    target.imageViewBadge = Utils.findRequiredViewAsType(source, R.id.notification_badge, "field 'imageViewBadge'", ImageView.class);
    target.mSetting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'mSetting'", ImageView.class);
    // mHeaderContainer is a FrameLayout under R.id.header_container.
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", FrameLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTvUserName'", TextView.class);
    target.mLogoutContainer = Utils.findRequiredViewAsType(source, R.id.logout_container, "field 'mLogoutContainer'", LinearLayout.class);
    // mTvCerrarSesion is bound to R.id.cerrar_sesion_new, an id that differs from the field name.
    target.mTvCerrarSesion = Utils.findRequiredViewAsType(source, R.id.cerrar_sesion_new, "field 'mTvCerrarSesion'", TextView.class);
    target.mTvVisitaGuiada = Utils.findRequiredViewAsType(source, R.id.visita_guiada, "field 'mTvVisitaGuiada'", TextView.class);
    target.mTvAcercaDe = Utils.findRequiredViewAsType(source, R.id.acerca_de, "field 'mTvAcercaDe'", TextView.class);
    target.mTvLibro = Utils.findRequiredViewAsType(source, R.id.libro, "field 'mTvLibro'", TextView.class);
    // mTutorialYoutube comes from R.id.ver_tutorial and is a TextView.
    target.mTutorialYoutube = Utils.findRequiredViewAsType(source, R.id.ver_tutorial, "field 'mTutorialYoutube'", TextView.class);
    target.mTvBuzon = Utils.findRequiredViewAsType(source, R.id.buzon, "field 'mTvBuzon'", TextView.class);
    // The app bar, the collapsing toolbar and the logo container (a ConstraintLayout) are looked
    // up with the Material and ConstraintLayout types.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mCinepolisLogoContainer = Utils.findRequiredViewAsType(source, R.id.cinepolis_logo_container, "field 'mCinepolisLogoContainer'", ConstraintLayout.class);
    // mUserData comes from R.id.mis_datos.
    target.mUserData = Utils.findRequiredViewAsType(source, R.id.mis_datos, "field 'mUserData'", LinearLayout.class);
    // Tickets, orders, purchases and notifications rows are each a LinearLayout.
    target.mMisBoletos = Utils.findRequiredViewAsType(source, R.id.mis_boletos, "field 'mMisBoletos'", LinearLayout.class);
    target.mMisPedidos = Utils.findRequiredViewAsType(source, R.id.mis_pedidos, "field 'mMisPedidos'", LinearLayout.class);
    target.mMisCompras = Utils.findRequiredViewAsType(source, R.id.mis_compras, "field 'mMisCompras'", LinearLayout.class);
    target.mMisNotificaciones = Utils.findRequiredViewAsType(source, R.id.mis_notificaciones, "field 'mMisNotificaciones'", LinearLayout.class);
    // mLogin comes from R.id.box_iniciar_sesion.
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.box_iniciar_sesion, "field 'mLogin'", LinearLayout.class);
    target.mClubCinepolis = Utils.findRequiredViewAsType(source, R.id.club_cinepolis, "field 'mClubCinepolis'", LinearLayout.class);
    target.mCinecash = Utils.findRequiredViewAsType(source, R.id.cinecash, "field 'mCinecash'", LinearLayout.class);
    // mCineticket is a TextView, while the club and cinecash entries beside it are LinearLayouts.
    target.mCineticket = Utils.findRequiredViewAsType(source, R.id.cineticket, "field 'mCineticket'", TextView.class);
    // mImgCinepolisLogo is the ImageView inside the logo container bound above.
    target.mImgCinepolisLogo = Utils.findRequiredViewAsType(source, R.id.cinepolis_logo, "field 'mImgCinepolisLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check and the clearing of this.target happen
    // before the fields are touched.
    MiPerfilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of running twice.
    this.target = null;

    // All 27 fields are nulled so the fragment holds no views once it is unbound.
    target.mToolbar = null;
    target.mTitleCustom = null;
    target.mMisTarjetas = null;
    target.imageViewBadge = null;
    target.mSetting = null;
    target.mHeaderContainer = null;
    target.mTvUserName = null;
    target.mLogoutContainer = null;
    target.mTvCerrarSesion = null;
    target.mTvVisitaGuiada = null;
    target.mTvAcercaDe = null;
    target.mTvLibro = null;
    target.mTutorialYoutube = null;
    target.mTvBuzon = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbar = null;
    target.mCinepolisLogoContainer = null;
    target.mUserData = null;
    target.mMisBoletos = null;
    target.mMisPedidos = null;
    target.mMisCompras = null;
    target.mMisNotificaciones = null;
    target.mLogin = null;
    target.mClubCinepolis = null;
    target.mCinecash = null;
    target.mCineticket = null;
    target.mImgCinepolisLogo = null;
  }
}
