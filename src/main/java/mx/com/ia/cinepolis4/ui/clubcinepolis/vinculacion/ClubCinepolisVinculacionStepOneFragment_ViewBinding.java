/*
 * Connects ClubCinepolisVinculacionStepOneFragment to its layout. The constructor finds each
 * required view in source, checks its type, and writes it into the fragment's fields. It also
 * attaches click handlers that call the fragment's button methods through
 * DebouncingOnClickListener, which ignores rapid repeat taps. The four clickable views are kept in
 * fields so unbind can detach their listeners; unbind then nulls every reference and may run only
 * once.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisVinculacionStepOneFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private ClubCinepolisVinculacionStepOneFragment target;

    /**
     * Continue button, kept only so unbind can remove its listener.
     */
    private View view7f0a00f8;

    /**
     * No-card button, kept only so unbind can remove its listener.
     */
    private View view7f0a010f;

    /**
     * Google button, kept only so unbind can remove its listener.
     */
    private View view7f0a0105;

    /**
     * Facebook button, kept only so unbind can remove its listener.
     */
    private View view7f0a0102;

    @UiThread
    public ClubCinepolisVinculacionStepOneFragment_ViewBinding(
            final ClubCinepolisVinculacionStepOneFragment target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etEmail'",
                EditText.class);
        target.etDescription =
                Utils.findRequiredViewAsType(source, R.id.tv_email_club_cinepolis, "field "
                                + "'etDescription'",
                        TextView.class);
        target.edtEmail =
                Utils.findRequiredViewAsType(source, R.id.tl_email_club_cinepolis, "field "
                                + "'edtEmail'",
                        TextInputLayout.class);
        target.etLabelMessageEmail =
                Utils.findRequiredViewAsType(source, R.id.tv_enter_email, "field " +
                                "'etLabelMessageEmail'",
                        TextView.class);
        target.etLabelEmail =
                Utils.findRequiredViewAsType(source, R.id.tv_email_club_cinepolis_label,
                        "field 'etLabelEmail'",
                        TextView.class);
        target.etLabelMessageCard =
                Utils.findRequiredViewAsType(source, R.id.tv_message_card, "field " +
                                "'etLabelMessageCard'",
                        TextView.class);
        target.tvLabelMessageError =
                Utils.findRequiredViewAsType(source, R.id.tv_alert_error, "field " +
                                "'tvLabelMessageError'",
                        TextView.class);
        View view;
        // Clickable views are first looked up untyped so the same View can be cast into the field
        // and also receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_continue_step_one, "field "
                        + "'btnContinueStepOne' and method 'showDialogVerifyPhone'");
        target.btnContinueStepOne = Utils.castView(view, R.id.btn_continue_step_one,
                "field 'btnContinueStepOne'"
                , Button.class);
        view7f0a00f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialogVerifyPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_card, "field 'btnNotCard' and "
                + "method 'openRegister'");
        target.btnNotCard = Utils.castView(view, R.id.btn_not_card, "field 'btnNotCard'",
                Button.class);
        view7f0a010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRegister();
            }
        });
        // The separator is a plain View, so no cast is needed.
        target.vSeparator =
                Utils.findRequiredView(source, R.id.view_separator, "field 'vSeparator'");
        view =
                Utils.findRequiredView(source, R.id.btn_google, "field 'btnGoogle' and "
                        + "method 'showWebViewGoogle'");
        target.btnGoogle = Utils.castView(view, R.id.btn_google, "field 'btnGoogle'",
                LinearLayout.class);
        view7f0a0105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showWebViewGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' " +
                "and method 'showWebViewFaceebok'");
        target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'",
                LinearLayout.class);
        view7f0a0102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showWebViewFaceebok();
            }
        });
    }

    @Override
    public void unbind() {
        ClubCinepolisVinculacionStepOneFragment target = this.target;
        // A second call fails fast instead of clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment object lives on.
        target.etEmail = null;
        target.etDescription = null;
        target.edtEmail = null;
        target.etLabelMessageEmail = null;
        target.etLabelEmail = null;
        target.etLabelMessageCard = null;
        target.tvLabelMessageError = null;
        target.btnContinueStepOne = null;
        target.btnNotCard = null;
        target.vSeparator = null;
        target.btnGoogle = null;
        target.btnFacebook = null;

        // Listeners are removed so the views no longer call into the fragment.
        view7f0a00f8.setOnClickListener(null);
        view7f0a00f8 = null;
        view7f0a010f.setOnClickListener(null);
        view7f0a010f = null;
        view7f0a0105.setOnClickListener(null);
        view7f0a0105 = null;
        view7f0a0102.setOnClickListener(null);
        view7f0a0102 = null;
    }
}
