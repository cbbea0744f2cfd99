/*
 * Connects a ProductoFragment to its layout: the constructor looks up each view of source by id
 * and stores it, cast to the expected widget type, in the fragment's field of the same name, and
 * unbind later clears those same fields. The two must be called in that order, once each. The
 * fragment holds live views only between them, and the binding keeps a reference to the fragment
 * only until unbind.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ProductoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Setting it to null in unbind is how a second unbind call is
   * detected.
   */
  private ProductoFragment target;

  /**
   * source is the root view of the fragment's inflated layout, and every lookup below is made
   * inside it, so all these ids must belong to that layout.
   */
  public ProductoFragment_ViewBinding(ProductoFragment target, View source) {
    this.target = target;

    // Each lookup is required: when an id is missing from source or its view has another type,
    // Butter Knife throws, and the quoted description names the field in the message. A layout
    // change that drops one of these views therefore fails here rather than later.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.rvTamanios = Utils.findRequiredViewAsType(source, R.id.rvTamanios, "field 'rvTamanios'", RecyclerView.class);
    target.rvCategoriasIngredientes = Utils.findRequiredViewAsType(source, R.id.rvCategoriasIngredientes, "field 'rvCategoriasIngredientes'", RecyclerView.class);
    target.rvFeatures = Utils.findRequiredViewAsType(source, R.id.rvFeatures, "field 'rvFeatures'", RecyclerView.class);
    target.rvComplementos = Utils.findRequiredViewAsType(source, R.id.rvComplementos, "field 'rvComplementos'", RecyclerView.class);
    target.rvExtras = Utils.findRequiredViewAsType(source, R.id.rvExtras, "field 'rvExtras'", RecyclerView.class);
    target.llComentarios = Utils.findRequiredViewAsType(source, R.id.llComentarios, "field 'llComentarios'", LinearLayout.class);
    target.lyExpandable = Utils.findRequiredViewAsType(source, R.id.lyExpandable, "field 'lyExpandable'", LinearLayout.class);
    target.btnMas = Utils.findRequiredViewAsType(source, R.id.btnMas, "field 'btnMas'", Button.class);
    target.btnMenos = Utils.findRequiredViewAsType(source, R.id.btnMenos, "field 'btnMenos'", Button.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btnAgregar, "field 'btnAgregar'", Button.class);
    target.llTamanios = Utils.findRequiredViewAsType(source, R.id.llTamanios, "field 'llTamanios'", LinearLayout.class);
    target.llExtras = Utils.findRequiredViewAsType(source, R.id.llExtras, "field 'llExtras'", LinearLayout.class);
    target.lbComentarios = Utils.findRequiredViewAsType(source, R.id.lbComentarios, "field 'lbComentarios'", TextView.class);
    target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tvDescripcion, "field 'tvDescripcion'", TextView.class);
    target.tvInfoProduct = Utils.findRequiredViewAsType(source, R.id.tvInfoProduct, "field 'tvInfoProduct'", TextView.class);
    target.tvAgregarExtras = Utils.findRequiredViewAsType(source, R.id.tvAgregarExtras, "field 'tvAgregarExtras'", TextView.class);
    target.imgAgregarExtras = Utils.findRequiredViewAsType(source, R.id.imgAgregarExtras, "field 'imgAgregarExtras'", ImageView.class);
    target.tvComentarios = Utils.findRequiredViewAsType(source, R.id.tvComentarios, "field 'tvComentarios'", TextView.class);
    target.tvPrecio = Utils.findRequiredViewAsType(source, R.id.tvPrecio, "field 'tvPrecio'", TextView.class);
    target.tvPrecioTotal = Utils.findRequiredViewAsType(source, R.id.tvPrecioTotal, "field 'tvPrecioTotal'", TextView.class);
    target.tvCantidad = Utils.findRequiredViewAsType(source, R.id.tvCantidad, "field 'tvCantidad'", TextView.class);
    // Bound as an EditText, not a TextView, so the layout view with this id must be an EditText.
    target.tvMultiLineComentarios = Utils.findRequiredViewAsType(source, R.id.tvMultiLineComentarios, "field 'tvMultiLineComentarios'", EditText.class);
    target.tvSnackInfo = Utils.findRequiredViewAsType(source, R.id.tvSnackInfo, "field 'tvSnackInfo'", TextView.class);
    target.imgCloseSnack = Utils.findRequiredViewAsType(source, R.id.imgCloseSnack, "field 'imgCloseSnack'", ImageView.class);
    target.imgInfoIcon = Utils.findRequiredViewAsType(source, R.id.imgInfoIcon, "field 'imgInfoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    ProductoFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected after the fragment's
    // view is gone. Fragment code that touches these fields after unbind sees null.
    target.imgProduct = null;
    target.rvTamanios = null;
    target.rvCategoriasIngredientes = null;
    target.rvFeatures = null;
    target.rvComplementos = null;
    target.rvExtras = null;
    target.llComentarios = null;
    target.lyExpandable = null;
    target.btnMas = null;
    target.btnMenos = null;
    target.llMain = null;
    target.btnAgregar = null;
    target.llTamanios = null;
    target.llExtras = null;
    target.lbComentarios = null;
    target.tvDescripcion = null;
    target.tvInfoProduct = null;
    target.tvAgregarExtras = null;
    target.imgAgregarExtras = null;
    target.tvComentarios = null;
    target.tvPrecio = null;
    target.tvPrecioTotal = null;
    target.tvCantidad = null;
    target.tvMultiLineComentarios = null;
    target.tvSnackInfo = null;
    target.imgCloseSnack = null;
    target.imgInfoIcon = null;
  }
}
