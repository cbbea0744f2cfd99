/*
 * Runs the first step of Club Cinepolis sign-up, with two paths in. The user either types an
 * email, which the presenter validates through the view callbacks below, or picks Google or
 * Facebook, which opens a web view launched for a result. A validated OTP response either hands
 * off to the linking activity when it carries linkup data, or moves the host to the step-one form
 * with the token, email and isSocial flag. Moving to the form goes through the callback captured
 * in onAttach, so it needs a host that implements ClubCinepolisNavigation.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidateOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.clubcinepolis.activities.CinepolisWebViewActivity;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.Constants;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.VinculacionActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisRegisterPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.dialogs.ClubCinepolisEmailDialog;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisRegisterView;

/**
 * Acts both as the email dialog's listener (resend and OTP entry) and as the presenter's view, so
 * dialog input and presenter results meet in this one instance.
 */
public class ClubCinepolisRegistroFragment extends BaseFragment<ClubCinepolisModel, ClubCinepolisRegisterView,
        ClubCinepolisRegisterPresenter> implements ClubCinepolisEmailDialog.EmailListener, ClubCinepolisRegisterView {

    //Vistas
    @BindView(R.id.btn_continuar_registro)
    Button btnContinue;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.btn_google)
    LinearLayout btnGoogle;

    @BindView(R.id.btn_facebook)
    LinearLayout btnFacebook;

    /**
     * Set in onAttach and cleared in onDetach; it stays null when the host does not implement
     * ClubCinepolisNavigation.
     */
    private ClubCinepolisNavigation callback;
    /**
     * Only the result callback sets this to true, and nothing in this class sets it back to false.
     */
    private boolean isSocial = false;
    private Gson gson = new Gson();


    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires. RESULT_OK continues the sign-up; any other code is mapped to an error
     * dialog.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
        //There are no request codes
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Set before setDataVinculación, so the IS_SOCIAL extra sent there is true.
                    isSocial = true;
                    // The OTP response arrives as a JSON string extra; Gson returns null for a
                    // missing extra, which the check below absorbs.
                    ValidateOtpResponse validateOtp = gson.fromJson(data.getStringExtra("clubcinepolis.data.vinculacion"), ValidateOtpResponse.class);
                    if(validateOtp != null) {
                        if(validateOtp.getLinkupData() != null){
                            setDataVinculación(validateOtp);
                        }
                    }

                    // Runs after the linking check whether or not linking started, using the token
                    // and email extras returned by the web view.
                    navigateToForm(data.getStringExtra("clubcinepolis.token"), data.getStringExtra("clubcinepolis.email"), isSocial);
                } else {
                    // A non-OK result without an Intent shows nothing at all.
                    if (data != null) {
                        // A missing extra counts as not cancelling, so the status code decides the
                        // message.
                        boolean isCancelling = data.getBooleanExtra("clubcinepolis.user.isCancelling", false);
                        if (!isCancelling){
                            // Defaults to -1 when absent, which falls to the default branch.
                            int statusCode = data.getIntExtra("clubcinepolis.status.code", -1);
                            String errorMessage = data.getStringExtra("clubcinepolis.error.message");

                            // Example: ERROR_CODE_EXISTING_ACCOUNT shows the fixed existing-user
                            // text and ignores errorMessage; 45 wipes stored data and then shows
                            // errorMessage; any other code, -1 included, shows errorMessage as
                            // sent.
                            switch(statusCode){
                                case Constants.ERROR_CODE_EXISTING_ACCOUNT:
                                    showError(getString(R.string.register_user_exist_msg));
                                    break;
                                case 45:
                                    // Clear the stored session data before showing the error
                                    AppUtils.getInstance().getPreferences().saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", "");
                                    AppUtils.getInstance().getPreferences().clear("clubcinepolis.user.response");
                                    AppUtils.getInstance().getPreferences().clear("KEY_USER_DATA");
                                    AppUtils.getInstance().getPreferences().clear("KEY_PROFILE_WALKTHROUGH_WITH_LOGIN_SHOWN");

                                    showError(errorMessage);

                                    break;
                                default:

                                    showError(errorMessage);
                                    break;
                            }
                        } else {

                            // The user backed out of the social sign-in, so a fixed cancellation
                            // text replaces any message.
                            showError(getString(R.string.cancel_social_media));
                        }
                    }
                }
            }
            );


    @OnClick(R.id.tv_login_option)
    public void goToLoginScreen() {
        // Finishing the host means Back does not return to this sign-up screen.
        Intent intent = new Intent(getActivity(), LoginClubCinepolisActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button starts disabled until the watcher accepts an address.
        disableNextButton();
        initListeners();

        // Runs on every view creation, discarding any user response stored before this sign-up
        // starts.
        preferencesHelper.clear("clubcinepolis.user.response");
    }


    /**
     * Metodo para inicializar escuchadores
     */
    private void initListeners(){
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()) {
                    enableNextButton();
                } else {
                    disableNextButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reachable by touch only while the button is clickable, that is, after the watcher accepted
     * the email.
     */
    @OnClick(R.id.btn_continuar_registro)
    public void showDialogVerifyEmail(){
        //para mostrar el dialog se debe de verificar que este correo exista
        getPresenter().validateEmail(etEmail.getText().toString().trim());
    }

    @OnClick(R.id.btn_google)
    public void showWebViewGoogle() {
        showWebViewIntent("google");
    }

    @OnClick(R.id.btn_facebook)
    public void showWebViewFaceebok() {
        showWebViewIntent("facebook");
    }


    /**
     * Both social buttons, and showSocialMediaRegister, send the same view and type extras and
     * differ only in the social name; the outcome arrives in activityResultLauncher.
     */
    private void showWebViewIntent(String social){
        Intent intent = new Intent(getActivity(), CinepolisWebViewActivity.class);
        intent.putExtra("view", "social.registro");
        intent.putExtra("social", social);
        intent.putExtra("type", "signup");
        activityResultLauncher.launch(intent);
    }

    /**
     * Metodo para mostrar el dialog para verificar el OTP
     */
    @Override
    public void showPinDialog() {
        // The dialog gets the same trimmed email and reports back through resendEmail and
        // verifyOtp on this fragment.
        ClubCinepolisEmailDialog emailDialog = new ClubCinepolisEmailDialog(this, etEmail.getText().toString().trim());
        emailDialog.show(getChildFragmentManager(), "email");
    }


    private void enableNextButton(){
        // Alpha only shows the state; setClickable is what blocks taps.
        btnContinue.setAlpha(1.0f);
        btnContinue.setClickable(true);
    }


    private void disableNextButton(){
        btnContinue.setAlpha(0.5f);
        btnContinue.setClickable(false);
    }

    @Override
    public void resendEmail() {
        //Volver a verificar si esta cuenta existe
        getPresenter().validateEmail(etEmail.getText().toString().trim());
    }

    @Override
    public void verifyOtp(String otp) {
        // Uses the same trimmed email as validateEmail, so the OTP is checked against the address
        // the PIN was sent for.
        getPresenter().validateOtp(etEmail.getText().toString().trim(), otp);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts are ignored, leaving callback null.
        if(context instanceof ClubCinepolisNavigation){
            callback = (ClubCinepolisNavigation)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached activity from being held by this fragment.
        callback = null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_registro_club_cinepolis;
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
    public void showSocialMediaRegister(String social) {
        showWebViewIntent(social);
    }

    @Override
    public void showError(String message) {
        DialogBuilder.showAlertDialogMessage(message,"Aceptar",btnContinue.getContext(), true);
    }

    @Override
    public void showExistingAccount(String message) {
        // The dialog cannot be cancelled, so the user must accept it, which leads to login and
        // finishes the host.
        DialogBuilder.showAlertDialogMessageWithActionAccept(message,getString(R.string.accept),getContext(), false,
                (dialogInterface, i) -> {
            dialogInterface.dismiss();
            goToLoginScreen();
        });
    }

    @Override
    public void showLoader() {
        // Stored so hideLoader can cancel it; hideLoader expects showLoader to have run first.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait),null,getActivity(),false);
    }

    @Override
    public void hideLoader() {
        progressDialog.cancel();
    }

    @Override
    public void showUserDataForm(ValidateOtpResponse response) {
        // With linkup data, the linking activity starts and the host finishes before the form
        // navigation below is issued.
        setDataVinculación(response);
        navigateToForm(response.getToken(), etEmail.getText().toString().trim(), isSocial);
    }

    private void navigateToForm(String token, String email, boolean isSocial) {
        // The step-one fragment gets the token, email and flag through its constructor and is
        // tagged with its class name.
        callback.nextFragment(new ClubCinepolisRegistroStepOneFragment(token, email, isSocial), "ClubCinepolisRegistroStepOneFragment");
    }

    private void setDataVinculación(ValidateOtpResponse response){
        // Without linkup data nothing happens here, and the caller goes on to the form.
        if(response.getLinkupData() != null){
            Gson gson = new Gson();
            VinculacionEmailOtpResponse vinculacionData = new VinculacionEmailOtpResponse();
            Intent intent = new Intent(getActivity(), VinculacionActivity.class);
            Bundle bundle = new Bundle();
            vinculacionData.setToken(response.getToken());
            vinculacionData.setLinkupData(response.getLinkupData());
            // The token and linkup data are rewrapped into VinculacionEmailOtpResponse and passed
            // as one JSON string.
            bundle.putString("clubcinepolis.DATA_VINCULATION", gson.toJson(vinculacionData));
            intent.putExtras(bundle);
            // Reads the isSocial field, so the result callback's earlier assignment decides this
            // value.
            intent.putExtra("IS_SOCIAL", isSocial);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
