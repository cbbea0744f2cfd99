/*
 * Binds ClubCinepolisVinculacionStepThreeFragment. The constructor assigns the two header views
 * and the phone EditText, and routes clicks on btn_continue_step_two through a
 * DebouncingOnClickListener to goToVinculacionStepFour. The button has no field in the fragment
 * and is held here only so unbind can remove its listener. unbind clears all references and throws
 * if called a second time.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisVinculacionStepThreeFragment_ViewBinding implements Unbinder {
    private ClubCinepolisVinculacionStepThreeFragment target;

    private View view7f0a00fa;

    @UiThread
    public ClubCinepolisVinculacionStepThreeFragment_ViewBinding(final ClubCinepolisVinculacionStepThreeFragment target, View source) {
        this.target = target;

        target.headerStepThree = Utils.findRequiredView(source, R.id.header_vinculacion_step_three, "field 'headerStepThree'");
        target.headerRegisterStepTwo = Utils.findRequiredView(source, R.id.header_registro_step_two, "field 'headerRegisterStepTwo'");
        target.etNumberPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etNumberPhone'", EditText.class);
        View view;
        // The lookup text names only the method, since no fragment field receives this button.
        view = Utils.findRequiredView(source, R.id.btn_continue_step_two,
                "method 'goToVinculacionStepFour'");
        view7f0a00fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToVinculacionStepFour();
            }
        });
    }

    @Override
    public void unbind() {
        ClubCinepolisVinculacionStepThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerStepThree = null;
        target.headerRegisterStepTwo = null;
        target.etNumberPhone = null;

        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
    }
}
