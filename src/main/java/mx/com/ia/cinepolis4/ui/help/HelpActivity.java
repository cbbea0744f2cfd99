/*
 * Help screen that can also delete the signed-in user's account. The delete button shows only when
 * a session token exists. Tapping it asks for confirmation and then sends the token to the
 * presenter. The presenter reports back through onAccountDeleted or onShowError, framed by
 * showLoading and hideLoading.
 */
package mx.com.ia.cinepolis4.ui.help;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.help.presenter.HelpPresenter;
import mx.com.ia.cinepolis4.ui.help.view.HelpView;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Help screen of the profile. A signed-in member can also delete the account from here; after a
 * confirmation the account is deleted, the session closed and the screen left.
 */
public class HelpActivity extends BaseActivity<HelpModel, HelpView, HelpPresenter> implements HelpView {

    /**
     * The progress dialog currently shown, or null when none is open.
     */
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.mi_perfil_cineticket));
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);

        // The button's visibility is set once here. A session that starts or ends while the screen
        // is open does not update it.
        View btnDeleteAccount = findViewById(R.id.btn_help_delete_account);
        // Only a signed-in member has an account to delete.
        btnDeleteAccount.setVisibility(getToken().isEmpty() ? View.GONE : View.VISIBLE);
        btnDeleteAccount.setOnClickListener(v -> confirmDeleteAccount());
    }

    /**
     * Read fresh on each call. An empty string means no one is signed in.
     */
    private String getToken() {
        return AppUtils.getInstance().getTokenSesion(this);
    }

    private void confirmDeleteAccount() {
        // The dialog's buttons are the delete label and cancel. Only the positive button starts
        // the deletion.
        DialogBuilder.showQuestionDialog(getString(R.string.help_delete_account_title),
                getString(R.string.help_delete_account_message), getString(R.string.help_delete_account),
                getString(R.string.cancel), this, true, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The token is read again at tap time and passed to the presenter's
                        // deleteAccount.
                        getPresenter().deleteAccount(getToken());
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    // Nothing to undo when the question is cancelled.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected HelpModel createPresentationModel() {
        return new HelpModel();
    }

    @Override
    public void showLoading() {
        // Any dialog still open is closed first, so a repeated call leaves exactly one progress
        // dialog.
        hideLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, this, false);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Reset to null so a second hideLoading does nothing.
            progressDialog = null;
        }
    }

    /**
     * The deleted account's session is closed locally before leaving.
     */
    @Override
    public void onAccountDeleted(String message) {
        // The session is cleared before the message shows, so it is gone even if the user never
        // taps accept.
        UniversalLoginRCC.getInstance().logoutLocal(this);
        DialogBuilder.showAlertDialogMessageWithAction(message, getString(R.string.accept), this, false,
                (dialog, which) -> {
                    dialog.dismiss();
                    // The screen closes only once the user accepts the message.
                    finish();
                });
    }

    @Override
    public void onShowError(String message) {
        // The screen stays open, so the user can try again.
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), this, true);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the view exposes.
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return true;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }
}
