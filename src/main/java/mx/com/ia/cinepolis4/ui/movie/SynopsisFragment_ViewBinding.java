/*
 * Binds eleven views of the synopsis screen into SynopsisFragment's fields by resource id in the
 * constructor. unbind sets the same eleven fields back to null, so the fragment keeps no views of
 * a destroyed layout. Both lists must stay in step whenever a field is added or removed.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * ButterKnife binding: looks the views up into the fields and sends their clicks to the bound
 * methods. unbind clears both.
 */
public class SynopsisFragment_ViewBinding implements Unbinder {
  private SynopsisFragment target;

  public SynopsisFragment_ViewBinding(final SynopsisFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the inflated layout or the view is not of the
    // given class, so the layout must contain all eleven ids. The quoted string only names the
    // field in that error.
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    target.tvFechaEstreno = Utils.findRequiredViewAsType(source, R.id.tv_fecha_estreno, "field 'tvFechaEstreno'", TextView.class);
    target.castLinearLayout = Utils.findRequiredViewAsType(source, R.id.cast_linear_layout, "field 'castLinearLayout'", LinearLayout.class);
    target.castContainer = Utils.findRequiredViewAsType(source, R.id.cast_container, "field 'castContainer'", LinearLayout.class);
    target.sinopsisLinearLayout = Utils.findRequiredViewAsType(source, R.id.sinopsis_linear_layout, "field 'sinopsisLinearLayout'", LinearLayout.class);
    target.imgDuracion = Utils.findRequiredViewAsType(source, R.id.img_duracion, "field 'imgDuracion'", ImageView.class);
    target.imgGenero = Utils.findRequiredViewAsType(source, R.id.img_genero, "field 'imgGenero'", ImageView.class);
    target.mSeparador = Utils.findRequiredViewAsType(source, R.id.separador, "field 'mSeparador'", ImageView.class);
  }

  @Override
  public void unbind() {
    SynopsisFragment target = this.target;
    // unbind may run once per binding: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration = null;
    target.genre = null;
    target.rating = null;
    target.synopsis = null;
    target.tvFechaEstreno = null;
    target.castLinearLayout = null;
    target.castContainer = null;
    target.sinopsisLinearLayout = null;
    target.imgDuracion = null;
    target.imgGenero = null;
    target.mSeparador = null;
  }
}
