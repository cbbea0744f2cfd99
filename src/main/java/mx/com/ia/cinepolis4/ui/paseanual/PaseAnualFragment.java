/*
 * Lets a member enter an annual pass number and PIN, pre-filled from the last pass that was saved,
 * and asks PaseAnualPresenter to check it. The presenter answers through showLoading, hideLoading,
 * onPaseAnualValido or onPaseAnualError. On success the checked pass is written to sensitive
 * preferences and TicketsSelectActivity opens with this fragment's arguments plus the pass, and
 * this activity then finishes.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;

/**
 * Annual pass entry before buying tickets with it: pass number and PIN (the saved pass fills them).
 * A valid pass is saved under KEY_ANNUAL_PASS and the ticket selection opens with it, with the
 * showtime extras this screen was started with.
 */
public class PaseAnualFragment extends BaseFragment<PaseAnual, PaseAnualView, PaseAnualPresenter>
        implements PaseAnualView {

    /**
     * Preference key for the last valid pass. initView reads it and onPaseAnualValido writes it.
     */
    private static final String KEY_ANNUAL_PASS = "KEY_ANNUAL_PASS";

    @BindView(R.id.et_annual_pass_number)
    EditText etNumber;
    @BindView(R.id.et_annual_pass_pin)
    EditText etPin;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * The progress dialog now on screen, or null when none is shown.
     */
    private AlertDialog progressDialog;

    public static PaseAnualFragment newInstance(Bundle showtimeExtras) {
        PaseAnualFragment fragment = new PaseAnualFragment();
        // The extras are copied into a new Bundle, so later changes to the caller's Bundle don't
        // reach the fragment's arguments.
        fragment.setArguments(showtimeExtras != null ? new Bundle(showtimeExtras) : new Bundle());
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pase_anual;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected PaseAnual createPresentationModel() {
        return new PaseAnual();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Gets "" when nothing has been saved, and the empty check below then skips the pre-fill.
        String saved = preferencesHelper.loadSensitiveData(KEY_ANNUAL_PASS, "");
        if (saved != null && !saved.isEmpty()) {
            // If the stored text can't be turned into a PaseAnual, the null check leaves both
            // fields blank.
            PaseAnual paseAnual = (PaseAnual) ParseUtil.jsonToObject(saved, PaseAnual.class);
            if (paseAnual != null) {
                etNumber.setText(paseAnual.getNumber());
                etPin.setText(paseAnual.getPin());
            }
        }
        // One watcher serves both fields, so a change in either one re-checks whether both are
        // filled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etNumber.addTextChangedListener(watcher);
        etPin.addTextChangedListener(watcher);
        // Run once here because pre-filled text is set before the watcher is attached, so it never
        // triggers the watcher.
        validateNextButton();
        btnNext.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(getActivity());
            // The presenter gets trimmed values, so spaces typed around the number or PIN are
            // dropped before the check.
            getPresenter().validaPaseAnual(etNumber.getText().toString().trim(), etPin.getText().toString().trim());
        });
    }

    private void validateNextButton() {
        // A field holding only spaces counts as empty. For example, number "123" with PIN "  "
        // gives complete = false.
        boolean complete = !etNumber.getText().toString().trim().isEmpty() && !etPin.getText().toString().trim().isEmpty();
        // Alpha 0.5 shows the button dimmed while either field is empty.
        btnNext.setAlpha(complete ? 1f : 0.5f);
        btnNext.setClickable(complete);
    }

    @Override
    public void onPaseAnualValido() {
        // The presenter set the trimmed number and PIN on this model before the check, so it holds
        // the pass that was just accepted.
        PaseAnual paseAnual = getPresenter().getPresentationModel();
        preferencesHelper.saveSensitiveData(KEY_ANNUAL_PASS, paseAnual.toString());

        Intent intent = new Intent(getActivity(), TicketsSelectActivity.class);
        // The showtime extras go first, and then the pass and the flag are added for
        // TicketsSelectActivity.
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        intent.putExtra("anualPass", paseAnual);
        intent.putExtra("fromPaseAnualActivity", true);
        startActivity(intent);
        // Finishing here means back from the ticket selection does not return to this entry
        // screen.
        getActivity().finish();
    }

    @Override
    public void onPaseAnualError(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is dismissed first, so repeated calls never stack two progress
        // dialogs.
        hideLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so the next showLoading starts clean.
        progressDialog = null;
    }

    @Override
    public Context getContext() {
        // The presenter builds its error strings from this context.
        return getActivity();
    }
}
