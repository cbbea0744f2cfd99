/*
 * Connects the delivery data fragment's fields to its layout with Butter Knife. The constructor
 * finds 14 views by id in the source root and assigns each to a fragment field, and unbind sets
 * the same fields back to null. An id missing from the layout, or pointing to another view class,
 * makes construction throw, and a second unbind throws IllegalStateException.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class DatosEntregaFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept so unbind can clear its fields; null after unbind.
   */
  private DatosEntregaFragment target;

  public DatosEntregaFragment_ViewBinding(DatosEntregaFragment target, View source) {
    this.target = target;

    target.llBoletosComprados = Utils.findRequiredViewAsType(source, R.id.ll_boletos_comprados, "field 'llBoletosComprados'", LinearLayout.class);
    // Names and ids differ here: mSlider is the ViewPager at v_pager and mPagerIndicator is the
    // LinearLayout at pager_indicator.
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'mSlider'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", LinearLayout.class);
    target.spPelicula = Utils.findRequiredViewAsType(source, R.id.sp_pelicula, "field 'spPelicula'", Spinner.class);
    target.spHorario = Utils.findRequiredViewAsType(source, R.id.sp_horario, "field 'spHorario'", Spinner.class);
    target.spFila = Utils.findRequiredViewAsType(source, R.id.sp_fila, "field 'spFila'", Spinner.class);
    target.spAsiento = Utils.findRequiredViewAsType(source, R.id.sp_asiento, "field 'spAsiento'", Spinner.class);
    target.btnContinuar = Utils.findRequiredViewAsType(source, R.id.btn_continuar, "field 'btnContinuar'", Button.class);
    target.rlPelicula = Utils.findRequiredViewAsType(source, R.id.rl_pelicula, "field 'rlPelicula'", RelativeLayout.class);
    target.rlHorario = Utils.findRequiredViewAsType(source, R.id.rl_horario, "field 'rlHorario'", RelativeLayout.class);
    target.rlFila = Utils.findRequiredViewAsType(source, R.id.rl_fila, "field 'rlFila'", RelativeLayout.class);
    target.rlAsiento = Utils.findRequiredViewAsType(source, R.id.rl_asiento, "field 'rlAsiento'", RelativeLayout.class);
    // The two row and seat containers are plain LinearLayouts bound separately from the
    // RelativeLayouts above; each needs its own id in the layout.
    target.filaLayout = Utils.findRequiredViewAsType(source, R.id.fila_layout, "field 'filaLayout'", LinearLayout.class);
    target.asientoLayout = Utils.findRequiredViewAsType(source, R.id.asiento_layout, "field 'asientoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DatosEntregaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above trip on a repeated call.
    this.target = null;

    // After this the fragment's view fields are null, so code that still reaches them must expect
    // that.
    target.llBoletosComprados = null;
    target.mSlider = null;
    target.mPagerIndicator = null;
    target.spPelicula = null;
    target.spHorario = null;
    target.spFila = null;
    target.spAsiento = null;
    target.btnContinuar = null;
    target.rlPelicula = null;
    target.rlHorario = null;
    target.rlFila = null;
    target.rlAsiento = null;
    target.filaLayout = null;
    target.asientoLayout = null;
  }
}
