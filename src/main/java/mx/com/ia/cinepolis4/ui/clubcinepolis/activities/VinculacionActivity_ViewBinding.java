/*
 * Binds VinculacionActivity's close button to its btnClose field and sends clicks to onCloseParent
 * through a debouncing listener, which ignores rapid repeat taps; unbind undoes all of this.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity_ViewBinding;

public class VinculacionActivity_ViewBinding extends BaseActivity_ViewBinding {

    private VinculacionActivity target;

    private View view2131362036;

    public VinculacionActivity_ViewBinding(VinculacionActivity target) {
        // Without an explicit source, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VinculacionActivity_ViewBinding(final VinculacionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description names the field
        // and method that need it.
        view = Utils.findRequiredView(source, R.id.btn_close_vinculation, "field 'btnClose' and method 'onCloseParent'");
        target.btnClose = Utils.castView(view, R.id.btn_close_vinculation, "field 'btnClose'", ImageButton.class);
        view2131362036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onCloseParent();
            }
        });

    }

    @Override
    public void unbind() {
        VinculacionActivity target = this.target;
        // A second unbind fails fast because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btnClose = null;

        // Clearing the listener drops the click lambda's reference to the activity, so the view no
        // longer keeps it alive.
        view2131362036.setOnClickListener(null);
        view2131362036 = null;

        super.unbind();
    }

}
