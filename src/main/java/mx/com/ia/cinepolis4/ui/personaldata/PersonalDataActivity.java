/*
 * Implements the screen's view callbacks and passes what they carry to PersonalDataFragment, which
 * holds only views. onStart asks for the profile; onShowPersonalData keeps it in userInfo and
 * displays it. An edit in the fragment calls searchCp, which records pendingCp and starts the
 * lookup. onInfoCP then shows that code and, when a profile is held, writes it into userInfo and
 * sends the whole profile to be saved. The profile has to arrive before a lookup for the new code
 * to be saved.
 */
package mx.com.ia.cinepolis4.ui.personaldata;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.personaldata.PersonalDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.PersonalDataModel;
import mx.com.ia.cinepolis4.ui.personaldata.fragments.PersonalDataFragment;
import mx.com.ia.cinepolis4.ui.personaldata.presenter.PersonalDataPresenter;
import mx.com.ia.cinepolis4.ui.personaldata.view.PersonalDataView;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * "My data" screen of a signed-in member. It loads the profile with the session token, shows it
 * in PersonalDataFragment and saves a changed postal code once the lookup accepts it.
 */
public class PersonalDataActivity extends BaseActivity<PersonalDataModel, PersonalDataView, PersonalDataPresenter>
        implements PersonalDataView {

    /**
     * Chain the profile is asked for.
     */
    private static final int ID_CADENA = 2;

    /**
     * Set in onCreate, either newly added or found again after recreation; every view callback
     * writes to it.
     */
    private PersonalDataFragment personalDataFragment;
    /**
     * The one progress dialog on screen, or null when none is shown.
     */
    private AlertDialog progressDialog;
    /**
     * Null until the first load answers; it decides whether onStart reloads and whether onInfoCP
     * saves.
     */
    private UserInfoResponse userInfo;
    /**
     * Postal code being looked up; saved once the lookup answers.
     */
    private String pendingCp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.mi_perfil_mis_datos));
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
        // A null bundle means first creation. After recreation the fragment manager has already
        // restored the fragment, so adding it again would stack a second one; it is looked up in
        // the container instead.
        if (savedInstanceState == null) {
            personalDataFragment = PersonalDataFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, personalDataFragment).commit();
        } else {
            personalDataFragment = (PersonalDataFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // userInfo is not kept in the bundle, so a recreated activity loads the profile again,
        // while a return from the background to the same instance does not.
        if (userInfo == null) {
            getPresenter().getPersonalData(getToken(), ID_CADENA);
        }
    }

    private String getToken() {
        return AppUtils.getInstance().getTokenSesion(this);
    }

    public void searchCp(String cp) {
        // Stored before the request because onInfoCP reads it. A second search made before the
        // first answers replaces it, and onInfoCP always uses the code searched last.
        pendingCp = cp;
        // The email goes with the lookup; it is "" while no profile has been loaded.
        getPresenter().getInfoCP(cp, userInfo != null ? userInfo.getEmail() : "");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected PersonalDataModel createPresentationModel() {
        return new PersonalDataModel();
    }

    @Override
    public void showLoading() {
        // Dismissing first means a second showLoading replaces the dialog instead of leaving an
        // earlier one open with no reference to close it.
        hideLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, this, false);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onShowPersonalData(UserInfoResponse response) {
        userInfo = response;
        personalDataFragment.setPersonalData(response);
    }

    @Override
    public void onStateSave(PersonalDataResponse response) {
        DialogBuilder.showAlertDialogMessage(response.getMessage(), getString(R.string.accept), this, true);
    }

    /**
     * The session is over: the member is told and the screen closes.
     */
    @Override
    public void onRefreshTokenError() {
        DialogBuilder.showAlertDialogMessageWithAction(getString(R.string.club_cinepois_expired_session_data_consult),
                getString(R.string.accept), this, false, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    @Override
    public void onShowError(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), this, true);
    }

    /**
     * An accepted postal code is shown and saved with the rest of the profile.
     */
    @Override
    public void onInfoCP(SearchCpResponse response) {
        // The code is displayed even when no profile is held.
        personalDataFragment.setInfoCP(pendingCp, response);
        // Without a loaded profile there is nothing to save, so the lookup only changes the
        // display.
        if (userInfo != null) {
            // Every other field goes back as it was loaded; only the postal code changes.
            userInfo.setCp(pendingCp);
            getPresenter().setPersonalData(getToken(), userInfo);
        }
    }

    @Override
    public void onShowErrorCP(String message) {
        // Lookup errors appear inline under the code, while other errors use a dialog in
        // onShowError.
        personalDataFragment.showErrorCP(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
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
