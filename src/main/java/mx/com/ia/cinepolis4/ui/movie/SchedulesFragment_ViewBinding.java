/*
 * Binds five views of the schedules screen into SchedulesFragment's fields by resource id, and
 * nulls the same five fields again in unbind.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * ButterKnife binding: looks the views up into the fields and sends their clicks to the bound
 * methods. unbind clears both.
 */
public class SchedulesFragment_ViewBinding implements Unbinder {
  private SchedulesFragment target;

  public SchedulesFragment_ViewBinding(final SchedulesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different class. The quoted text only names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cinemas, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.movies_container, "field 'container'", NestedScrollView.class);
    target.tvDialogDates = Utils.findRequiredViewAsType(source, R.id.tv_dialog_dates, "field 'tvDialogDates'", TextView.class);
    target.tvDialogDescuento = Utils.findRequiredViewAsType(source, R.id.tv_descuento, "field 'tvDialogDescuento'", TextView.class);
    target.imgArrowDialog = Utils.findRequiredViewAsType(source, R.id.img_arrow_dialog, "field 'imgArrowDialog'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchedulesFragment target = this.target;
    // A second unbind throws. this.target is cleared before the fields, so the binding stops
    // referencing the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.container = null;
    target.tvDialogDates = null;
    target.tvDialogDescuento = null;
    target.imgArrowDialog = null;
  }
}
