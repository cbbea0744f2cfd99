/*
 * Links LoyaltyDataFragment's view fields to views in the given layout and connects three click
 * targets to onAyuda, onNext and onRecuperarPin. unbind reverses both steps and can run only once.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.R;

public class LoyaltyDataFragment_ViewBinding implements Unbinder {
  private LoyaltyDataFragment target;
  private View viewEnviarCorreo;
  private View viewSiguiente;
  private View viewRecuperarPin;

  /**
   * Each lookup is required, so a layout without one of these IDs fails here with a message that
   * names the field or method. The three clickable views get debouncing listeners.
   */
  public LoyaltyDataFragment_ViewBinding(LoyaltyDataFragment target, View source) {
    this.target = target;

    target.mNumTarjeta = Utils.findRequiredViewAsType(source, R.id.num_tarjeta, "field 'mNumTarjeta'", TextView.class);
    target.mPin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'mPin'", TextView.class);
    View view;
    // tv_enviar_correo is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_enviar_correo, "field 'tvEnviarCorreo' and method 'onAyuda'");
    target.tvEnviarCorreo = Utils.castView(view, R.id.tv_enviar_correo, "field 'tvEnviarCorreo'", TextView.class);
    viewEnviarCorreo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAyuda();
      }
    });
    target.lyName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'lyName'", TextInputLayout.class);
    target.lyPin = Utils.findRequiredViewAsType(source, R.id.input_layout_pin, "field 'lyPin'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_siguiente, "method 'onNext'");
    viewSiguiente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recuperar_pin, "method 'onRecuperarPin'");
    viewRecuperarPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecuperarPin();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyDataFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTarjeta = null;
    target.mPin = null;
    target.tvEnviarCorreo = null;
    target.lyName = null;
    target.lyPin = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // back into the fragment.
    viewEnviarCorreo.setOnClickListener(null);
    viewEnviarCorreo = null;
    viewSiguiente.setOnClickListener(null);
    viewSiguiente = null;
    viewRecuperarPin.setOnClickListener(null);
    viewRecuperarPin = null;
  }
}
