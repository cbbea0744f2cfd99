/*
 * Connects the fragment's Butterknife-annotated fields and click handlers to its layout. The
 * constructor looks up each view by id, assigns the five fields, and attaches debouncing click
 * listeners that call the matching fragment methods. unbind undoes all of this and can run only
 * once.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Holds the fragment and the clickable views so that unbind can later clear the fields and detach
 * each listener.
 */
public class ClubCinepolisInicioSesionFragment_ViewBinding implements Unbinder {
    private ClubCinepolisInicioSesionFragment target;

    /**
     * The register, close, Google and Facebook views have no fragment field and are reachable only
     * through these references.
     */
    private View viewBtnLogin;
    private View viewTvForgetPassword;
    private View viewTvRegisterAccount;
    private View viewIvCloseDialog;
    private View viewBtnGoogle;
    private View viewBtnFacebook;

    @UiThread
    public ClubCinepolisInicioSesionFragment_ViewBinding(ClubCinepolisInicioSesionFragment target, View source) {
        this.target = target;

        // Throws when the id is missing from the layout or the view has another type, and the
        // description string names the field in the message.
        target.swBiometrics = Utils.findRequiredViewAsType(source,R.id.switch_biometrics,"field 'swBiometrics'", SwitchCompat.class);
        View view;
        // One lookup feeds both the btnLogin field and its click handler; castView then checks the
        // type.
        view = Utils.findRequiredView(source,R.id.btn_log_in,"field 'btnLogin' and method 'logInCC'");
        target.btnLogin = Utils.castView(view, R.id.btn_log_in,"field 'btnLogin'",Button.class);
        this.viewBtnLogin = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap does not send two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logInCC();
                    }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'recoverPassword'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        this.viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recoverPassword();
            }
        });
        // Only a click handler is needed here, so the view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.tv_register_account, "method 'goToRegisterScreen'");
        this.viewTvRegisterAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToRegisterScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'closeFragment'");
        this.viewIvCloseDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeFragment();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_google, "method 'showWebViewGoogle'");
        this.viewBtnGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showWebViewGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'showWebViewFaceebok'");
        this.viewBtnFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showWebViewFaceebok();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubCinepolisInicioSesionFragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fields are cleared first, then each listener is detached, so the views no longer
        // hold a reference to the fragment through their click handlers.
        this.target = null;
        target.swBiometrics = null;
        target.btnLogin = null;
        target.etEmail = null;
        target.etPassword = null;
        target.tvForgetPassword = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
        viewTvRegisterAccount.setOnClickListener(null);
        viewTvRegisterAccount = null;
        viewIvCloseDialog.setOnClickListener(null);
        viewIvCloseDialog = null;
        viewBtnGoogle.setOnClickListener(null);
        viewBtnGoogle = null;
        viewBtnFacebook.setOnClickListener(null);
        viewBtnFacebook = null;
    }
}
