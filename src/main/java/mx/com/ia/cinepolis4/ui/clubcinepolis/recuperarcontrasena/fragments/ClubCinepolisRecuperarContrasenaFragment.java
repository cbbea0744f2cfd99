/*
 * Collects one email, keeps the send button enabled only while the trimmed text matches Android's
 * email pattern, and passes it to the presenter. The presenter drives the loader and answers
 * through showError or onPasswordRecovered; the latter shows a dialog whose button returns the
 * result to the calling activity. An email passed through newInstance prefills the field.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.recuperarcontrasena.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisRecuperarContrasenaPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisRecuperarContrasenaView;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Password recovery: sends a reset link to the email given. Once sent, the activity finishes with
 * RESULT_OK and CLUB_INIT_TIMER set, so the login screen holds the link back for a minute.
 */
public class ClubCinepolisRecuperarContrasenaFragment extends BaseFragment<ClubCinepolisModel, ClubCinepolisRecuperarContrasenaView, ClubCinepolisRecuperarContrasenaPresenter>
        implements ClubCinepolisRecuperarContrasenaView {

    /**
     * Boolean extra set to true in the result intent of a successful send.
     */
    public static final String CLUB_INIT_TIMER = "clubcinepolis.INIT_TIMER";
    /**
     * Argument key for the prefilled email; a missing or null value leaves the field empty.
     */
    public static final String ARG_EMAIL = "clubcinepolis.EMAIL_RECOVER_PASS";

    private EditText etEmail;
    private Button btnSend;

    public static ClubCinepolisRecuperarContrasenaFragment newInstance(String email) {
        ClubCinepolisRecuperarContrasenaFragment fragment = new ClubCinepolisRecuperarContrasenaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        etEmail = view.findViewById(R.id.et_club_recover_email);
        // Both views are found before the watcher is added, because setText below fires
        // onTextChanged, which reads btnSend.
        btnSend = view.findViewById(R.id.btn_club_recover_send);

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEmail();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (getArguments() != null && getArguments().getString(ARG_EMAIL) != null) {
            etEmail.setText(getArguments().getString(ARG_EMAIL));
        }
        // Also covers the case with no prefilled email, where no text change fires, so the button
        // starts disabled for an empty field.
        validateEmail();
        btnSend.setOnClickListener(v -> getPresenter().recoverPassword(etEmail.getText().toString().trim()));
    }

    private void validateEmail() {
        boolean valid = Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches();
        btnSend.setEnabled(valid);
        // Disabled buttons are also drawn at half opacity.
        btnSend.setAlpha(valid ? 1f : 0.5f);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_club_cinepolis_recuperar_contrasena;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected ClubCinepolisModel createPresentationModel() {
        return new ClubCinepolisModel();
    }

    @Override
    public void showError(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void showLoader() {
        // progressDialog is the field inherited from BaseFragment, replaced on every call;
        // hideLoader dismisses whichever dialog it holds last.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void hideLoader() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPasswordRecovered(String message) {
        DialogBuilder.showAlertDialogMessageWithAction(message, getString(R.string.accept), getActivity(), false,
                (dialog, which) -> {
                    dialog.dismiss();
                    // The button can be pressed after the fragment has left its activity;
                    // getActivity is null then and no result is set.
                    if (getActivity() != null) {
                        Intent data = new Intent();
                        data.putExtra(CLUB_INIT_TIMER, true);
                        // RESULT_OK with the extra tells the opener the link was sent; finishing
                        // closes this screen.
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                });
    }
}
