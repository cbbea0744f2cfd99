/*
 * Login form for Cinepolis ID. A text watcher re-validates the email and password on every change
 * and enables the login button only when both pass. Pressing the button sends the trimmed email,
 * the raw password and the stored country code to CinepolisIdPresenter, which answers through the
 * CinepolisIdView callbacks. On success, choseActivityAction finishes the host with RESULT_OK.
 * Loading keeps one progress dialog at a time, and errors are shown in alert dialogs.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinepolisid.models.CinepolisIdModel;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Cinepolis ID login with email and password. After a successful login choseActivityAction
 * decides where to go; here the host activity finishes with RESULT_OK.
 */
public class CinepolisIdLogin extends BaseFragment<CinepolisIdModel, CinepolisIdView, CinepolisIdPresenter>
        implements CinepolisIdView {

    @BindView(R.id.email)
    EditText etEmail;
    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.btn_cinepolis_id_login)
    Button btnLogin;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etEmail.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
        // Runs once at start so the button begins in the right state, disabled for an empty form,
        // before any typing.
        validateForm();
    }

    private void validateForm() {
        boolean valid = etPassword.length() > 0
                && Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches();
        btnLogin.setEnabled(valid);
        btnLogin.setAlpha(valid ? 1f : 0.5f);
    }

    @OnClick(R.id.btn_cinepolis_id_login)
    public void login() {
        // The password is sent untrimmed, unlike the email. The country defaults to "MX" when none
        // is stored.
        getPresenter().login(etEmail.getText().toString().trim(), etPassword.getText().toString(),
                preferencesHelper.getString("current.country", "MX"));
    }

    /**
     * What follows a successful login.
     */
    protected void choseActivityAction() {
        // Being protected, this can be overridden by a subclass; this version reports success to
        // the calling activity and closes the host.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_cinepolis_id_login;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected CinepolisIdModel createPresentationModel() {
        return new CinepolisIdModel();
    }

    @Override
    public void showLoading() {
        // Any earlier progress dialog is closed first, so repeated calls never stack dialogs.
        hideLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onLoginSuccess() {
        choseActivityAction();
    }

    @Override
    public void showError(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void onPasswordTempError(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
    }
}
