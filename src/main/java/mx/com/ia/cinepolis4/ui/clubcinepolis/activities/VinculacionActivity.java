/*
 * Hosts the account linking (vinculación) flow over an MVP presenter. Fragments call the public
 * request methods, such as setValidateEmail, validateOtp, compareData and signup, and each one
 * forwards a single call to the presenter. Results come back through the VinculacionView
 * callbacks, which pass them to whichever VinculacionDataService a fragment last registered with
 * setVinculacionDataService, so a fragment has to register before its request returns. The
 * presentation model holds the pending-linkup email from the extras, and initFragment uses it to
 * choose the first step; onFinishPendingUserError reports a pending-user outcome back to the
 * caller.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ValidateOtpRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.CompareDataRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SearchTccRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SignupRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.CompareDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import mx.com.ia.cinepolis.core.utils.Constants;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.VinculacionModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.ClubCinepolisVinculacionStepOneFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.ClubCinepolisVinculacionStepTwoFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.presenter.VinculacionPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.view.VinculacionView;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class VinculacionActivity extends BaseActivity<VinculacionModel, VinculacionView, VinculacionPresenter> implements VinculacionView {

    /**
     * Only one progress dialog is tracked at a time; showLoading dismisses the old one before it
     * replaces this reference.
     */
    private AlertDialog mProgressDialog;
    /**
     * Every callback below forwards to this field without checking for null, so it must be set
     * before the presenter delivers a result.
     */
    private VinculacionDataService vinculacionDataService;
    /**
     * Bound by VinculacionActivity_ViewBinding and hidden in onPostCreate until a fragment calls
     * stateBtnClose(true).
     */
    @BindView(R.id.btn_close_vinculation)
    ImageButton btnClose;

    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar(getString(R.string.register));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        stateBtnClose(false);
        // The first fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing fragments, and adding another would stack a duplicate step.
        if (savedInstanceState == null) {
            initFragment(getIntent().getExtras());
        }
    }

    @OnClick(R.id.btn_close_vinculation)
    public void onCloseParent() {
        finish();
    }

    /**
     * Sets a visible toolbar with the given title, centred, and a back arrow; taps on that arrow
     * are handled in onOptionsItemSelected.
     */
    private void setUpToolbar(String title) {
        setVisibleToolbar(true);
        changeTitleToolbar(title);
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
    }

    /**
     * Both home-as-up flags are false while setToolbar is true, so the back arrow from
     * setUpToolbar works through the android.R.id.home branch of onOptionsItemSelected.
     */
    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int identificador = item.getItemId();

        if (identificador == android.R.id.home) {
            // On step one the arrow closes the whole flow; on any later step it pops one
            // back-stack entry and returns to the step added before it.
            if (getCurrentFragment() instanceof ClubCinepolisVinculacionStepOneFragment) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void initFragment(Bundle args){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Step two is chosen only when extras exist and there is no pending email. For example,
        // extras holding DATA_VINCULATION JSON and no PENDING_LINKUP_ERMAIL give an email of "",
        // so step two is built from the parsed OTP response and IS_SOCIAL.
        if (args != null && getEmail().isEmpty()){
            transaction.add(
                    R.id.container,
                    new ClubCinepolisVinculacionStepTwoFragment(
                            formatData(getIntent().getExtras().getString("clubcinepolis.DATA_VINCULATION")),
                            getIntent().getExtras().getBoolean("IS_SOCIAL")
                    )
            );
        }else{
            // Step one is used when there are no extras or a pending email exists; it is added
            // without a back-stack entry, so popping never removes it.
            transaction.add(
                    R.id.container,
                    new ClubCinepolisVinculacionStepOneFragment()
            );
        }
        // A plain commit is enough here because this runs only from onPostCreate on a fresh start,
        // before any state has been saved.
        transaction.commit();
    }

    /**
     * Public so step fragments can move forward; each step goes on the back stack under its tag,
     * which is what the popBackStack in onOptionsItemSelected unwinds.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Funcion que carga la inyección de dependencias en BaseActivity<viewModel,mvpView,mvpPresenter>
     */
    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    /**
     * Funcion que crea el modelo con el email de vinculación pendiente recibido en los extras.
     *
     * @return VinculacionModel, para manejar la lógica del activity en el MVP.
     */
    @Override
    protected VinculacionModel createPresentationModel() {
        VinculacionModel vinculacionModel = new VinculacionModel();
        // Falls back to "" when the intent or its extras are missing; getString can still give
        // null for an absent key, and getEmail turns that into "".
        vinculacionModel.setEmail(getIntent() != null && getIntent().getExtras() != null ?
                getIntent().getExtras().getString(Constants.PENDING_LINKUP_ERMAIL) : "");
        return vinculacionModel;
    }

    @Override
    public void hideLoading(){
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoading(){
        // Dismissing first means repeated showLoading calls do not leave an earlier dialog on
        // screen with no reference to close it.
        hideLoading();
        String messageProgress = getString(R.string.wait);
        mProgressDialog = DialogBuilder.showProgressDialog(messageProgress, null, this, false);
    }

    @Override
    public void onStatePasswordless(VinculacionPasswordlessResponse response) {
        vinculacionDataService.onStatePasswordless(response);
    }

    @Override
    public void onInfoOtp(VinculacionEmailOtpResponse response) {
        vinculacionDataService.onInfoOtp(response);
    }

    @Override
    public void onInfoTcc(VinculacionTccResponse response) {
        vinculacionDataService.onInfoTcc(response);
    }

    @Override
    public void onInfoCompare(CompareDataResponse response) {
        vinculacionDataService.onInfoCompare(response);
    }

    @Override
    public void onInfoSignup(SignUpResponse response) {
        vinculacionDataService.onInfoSignup(response);
    }

    @Override
    public void showPendingUserError(SignUpResponse response) {
        vinculacionDataService.showPendingUserError(response);
    }

    @Override
    public void onShowError(String message) {
        // General errors are shown straight away in a dialog with an accept button and are not
        // passed to the data service.
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), this, true);
    }

    @Override
    public void onShowTcc(String message) {
        // The message is ignored here, and this takes the same path as onInfoCompareErrorScreen.
        vinculacionDataService.onErrorCompare();
    }

    @Override
    public void onShowErrorCP(String message) {
        vinculacionDataService.onErrorCP(message);
    }

    @Override
    public void onInfoCP(SearchCpResponse response) {
        vinculacionDataService.onInfoCP(response);
    }

    @Override
    public void onShowPersonalData(UserInfoResponse response) {
        vinculacionDataService.onPersonalData(response);
    }

    @Override
    public void onInfoCompareErrorScreen() {
        vinculacionDataService.onErrorCompare();
    }

    @Override
    public void showExistingAccount(String provider) {
        vinculacionDataService.onExistingAccount(provider);
    }

    /**
     * These request methods return nothing; each result reaches the fragment only through the
     * matching VinculacionView callback above and the registered data service.
     */
    public void setValidateEmail(String email){
        getPresenter().validateEmail(email);
    }

    public void setValidateTcc(SearchTccRequest requestTcc){
        getPresenter().validateTcc(requestTcc);
    }

    public void validateOtp(ValidateOtpRequest request) {
        getPresenter().validateOtp(request);
    }

    public void compareData(CompareDataRequest request) {
        getPresenter().compareData(request);
    }

    public void signup(SignupRequest request) {
        getPresenter().signup(request);
    }

    public void getInfoCP(String cp) {
        getPresenter().getInfoCP(cp);
    }

    public void getPersonalData(String accessToken, int socialNetworkId) {
        getPresenter().getPersonalData(accessToken, socialNetworkId);
    }

    public void setVinculacionDataService(VinculacionDataService vinculacionDataService) {
        this.vinculacionDataService = vinculacionDataService;
    }

    /**
     * False uses GONE rather than INVISIBLE, so the hidden button also takes no space in the
     * layout.
     */
    public void stateBtnClose(boolean state) {
        if (state){
            btnClose.setVisibility(View.VISIBLE);
        }else{
            btnClose.setVisibility(View.GONE);
        }
    }

    /**
     * Returns RESULT_PENDING_USER with the FINISHED_PENDING_USER_REGISTER flag to the activity
     * that started this one, then closes the flow.
     */
    public void onFinishPendingUserError(){
        Intent intent = new Intent();
        intent.putExtra("FINISHED_PENDING_USER_REGISTER", true);
        setResult(RegistroClubCinepolisActivity.RESULT_PENDING_USER, intent);
        finish();
    }

    /**
     * Every method has an empty default body, so a fragment overrides only the results it cares
     * about and the rest are silently dropped.
     */
    public interface VinculacionDataService {
        default void onStatePasswordless(VinculacionPasswordlessResponse response) {};
        default void onInfoOtp(VinculacionEmailOtpResponse response) {};
        default void onInfoTcc(VinculacionTccResponse response) {};
        default void onInfoCompare(CompareDataResponse response) {};
        default void onInfoSignup(SignUpResponse response) {};
        default void showPendingUserError(SignUpResponse response){};
        default void onErrorCompare() {};
        default void onErrorCP(String message) {};
        default void onInfoCP(SearchCpResponse response) {};
        default void onPersonalData(UserInfoResponse response){};
        default void onExistingAccount(String error){};
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Parses the JSON extra with Gson into a VinculacionEmailOtpResponse; a null string gives null
     * rather than an exception.
     */
    public VinculacionEmailOtpResponse formatData(String response){
        return new Gson().fromJson(response, VinculacionEmailOtpResponse.class);
    }

    /**
     * Turns a null model email into "", so initFragment can call isEmpty without a null check.
     */
    public String getEmail(){
        return (getPresenter().getPresentationModel().getEmail() == null)?"" : getPresenter().getPresentationModel().getEmail();
    }
}
