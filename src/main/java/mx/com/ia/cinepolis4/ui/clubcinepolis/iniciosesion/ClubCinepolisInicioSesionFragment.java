/*
 * Handles loyalty-club sign-in by email and password, by a social network through a web view, or
 * by biometrics using credentials saved after an earlier successful login. Clicks and text edits
 * go through validateForm and logInCC, which hand a request to the presenter; the presenter
 * answers through showError, onLogin and onUserDataDownloaded. onLogin either moves to phone
 * validation through the navigation callback when MFA is required, or fetches the profile, and
 * onUserDataDownloaded then finishes the host activity with a result. The manual and biometric
 * paths share mUser and mPassword, and whether these are non-null decides if credentials get
 * saved.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.ui.compra.metododepago.clubcinepolis.FinalizarCompraRegistroDialog;

import java.util.concurrent.Executor;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ClubCinepolisLoginRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ClubCinepolisLoginResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.clubcinepolis.activities.CinepolisWebViewActivity;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.RecoverPasswordClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisInicioSesionPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.recuperarcontrasena.fragments.ClubCinepolisRecuperarContrasenaFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepThreeFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisInicioSesionView;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Besides the presenter's view contract, it takes the dialog callback irARegistro, which is used
 * only when the screen was opened from the purchase flow.
 */
public class ClubCinepolisInicioSesionFragment extends BaseFragment<ClubCinepolisModel, ClubCinepolisInicioSesionView, ClubCinepolisInicioSesionPresenter> implements ClubCinepolisInicioSesionView, FinalizarCompraRegistroDialog.RegistrarmeCallback{
    // Biometrics
    @BindView(R.id.switch_biometrics)
    SwitchCompat swBiometrics;
    @BindView(R.id.btn_log_in)
    Button btnLogin;
    private ClubCinepolisNavigation callback;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * Credentials of the current login attempt. They are set by logInCC or by a successful
     * biometric check, and cleared after a social login so that onLogin stores nothing.
     */
    private String mUser;
    private String mPassword;
    private CountDownTimer timer;
    /**
     * Set from the IS_FROM_PURCHASES argument. It turns the recover and register links into a
     * dialog and tags the activity result for the ticket flow.
     */
    private Boolean isFromPurchases = false;
    // Biometrics
    private BiometricPrompt biometricPrompt;
    private Executor executor;
    private BiometricPrompt.PromptInfo promptInfo;
    private Boolean isLoginFromClub = false;
    /**
     * Set to true only in onResume, when the device reports that it can authenticate. Nothing in
     * this class sets it back to false.
     */
    private Boolean userHasEnrollment = false;

    public ClubCinepolisInicioSesionFragment() {
    }

    /**
     * One result handler serves both the password-recovery activity and the social-login web view.
     * On RESULT_OK, the CLUB_INIT_TIMER extra tells a finished recovery (lock the link for a
     * minute) from a social login, whose token and MFA flag are wrapped into a login response. Any
     * other result with data shows an error, and a result without data is ignored.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getBooleanExtra(ClubCinepolisRecuperarContrasenaFragment.CLUB_INIT_TIMER, false)) {
                        tvForgetPassword.setClickable(false);
                        initTimer();
                    } else {
                        ClubCinepolisLoginResponse loginResponse = new ClubCinepolisLoginResponse();
                        String token = data.getStringExtra("clubcinepolis.token");
                        String requireMfa = data.getStringExtra("clubcinepolis.user.requireMfa");
                        loginResponse.setToken(token);
                        loginResponse.setRequireMfa(requireMfa);
                        // A social login carries no password, so clearing these makes onLogin skip
                        // saving credentials.
                        mUser = null;
                        mPassword = null;
                        onLogin(loginResponse);
                    }
                } else if (data != null){
                    // A user cancel gets its own message instead of the server error text.
                    boolean isCancelling = data.getBooleanExtra("clubcinepolis.user.isCancelling", false);
                    if (!isCancelling) {
                        int errorStatus = data.getIntExtra("clubcinepolis.status.code", -1);
                        String message = data.getStringExtra("clubcinepolis.error.message");
                        // 8: the user has to register with a social network first
                        if (errorStatus != 8) {
                            showError(message);
                        } else {
                            showError(getString(R.string.club_user_should_register_social));
                        }
                    } else {
                        showError(getString(R.string.cancel_social_media));
                    }
                }
            });

    @OnClick(R.id.tv_forget_password)
    public void recoverPassword() {
        // From the purchase flow, a dialog reports the choice back through irARegistro instead of
        // opening recovery directly.
        if (isFromPurchases) {
            new FinalizarCompraRegistroDialog(this, getString(R.string.recuperar_contrasena)).show(getChildFragmentManager(),"end_purchases");
        } else {
            Intent intent = new Intent(getActivity(), RecoverPasswordClubCinepolisActivity.class);
            // Prefills the recovery screen with whatever is typed in the email field, even if it
            // is empty.
            intent.putExtra("clubcinepolis.EMAIL_RECOVER_PASS", etEmail.getText().toString());
            activityResultLauncher.launch(intent);
        }
    }

    @OnClick(R.id.tv_register_account)
    public void goToRegisterScreen() {
        if (isFromPurchases) {
            new FinalizarCompraRegistroDialog(this, getString(R.string.registarme)).show(getChildFragmentManager(),"end_purchases");
        } else {
            // Returns RESULT_OK with the restart flag so the calling activity can open
            // registration.
            Intent intent = new Intent();
            intent.putExtra(ClubCinepolisRegistroStepThreeFragment.RESTART_TO_GO_TO_REGISTER, true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The prompt must exist before initListeners, because the switch listener uses
        // biometricPrompt and promptInfo. validateForm then sets the starting button state, which
        // is disabled while the fields are empty.
        biometricsConfiguration();
        initListeners();
        validateForm();
        initValidateData();
    }

    private void initValidateData() {
        if (getArguments() != null) {
            // getBoolean returns false when the key is missing, so both flags default to off.
            isLoginFromClub = getArguments().getBoolean("PRM_LOGIN_FROM_CLUB");
            if (getArguments().getBoolean("IS_FROM_PURCHASES")){
                isFromPurchases = true;
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_club_cinepolis_inicio_sesion;
    }

    @OnClick(R.id.iv_close_dialog)
    public void closeFragment() {
        getActivity().finish();
    }

    @OnClick(R.id.btn_log_in)
    public void logInCC() {
        // Both values are trimmed, so surrounding spaces never reach the request or the stored
        // credentials.
        mUser = etEmail.getText().toString().trim();
        mPassword = etPassword.getText().toString().trim();
        ClubCinepolisLoginRequest getUserProfile = new ClubCinepolisLoginRequest();
        getUserProfile.setPassword(mPassword);
        getUserProfile.setUsername(mUser);
        getPresenter().doLogin(getUserProfile);
    }

    private void initTimer() {
        // Runs 60000 ms in 1000 ms ticks. The ticks do nothing, and only onFinish makes the
        // recover link clickable again, one minute after it was locked.
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                tvForgetPassword.setClickable(true);
            }
        };
        timer.start();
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
     * CinepolisWebViewActivity reads these three extras to pick a social login for the given
     * network; its result comes back to activityResultLauncher.
     */
    private void showWebViewIntent(String network) {
        Intent intent = new Intent(getActivity(), CinepolisWebViewActivity.class);
        intent.putExtra("view", "social.login");
        intent.putExtra("social", network);
        intent.putExtra("type", "login");
        activityResultLauncher.launch(intent);
    }

    private void initListeners() {
        // Only turning the switch on does anything. Without enrollment, a dialog offers the
        // security settings; either button unchecks the switch, and declining also disables it for
        // this view. With enrollment, the prompt shows only after a credentialed login has
        // succeeded once (onLogin sets the flag); before that, an alert explains and the switch is
        // unchecked.
        swBiometrics.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (!userHasEnrollment) {
                    DialogBuilder.showQuestionDialog(getString(R.string.club_enrollment_msg), null,
                            getString(R.string.go_to_enrollment_configs),
                            getString(R.string.cancel),
                            etEmail.getContext(), false, new DialogBuilder.AlertAction() {
                                @Override
                                public void PositiveMethod(DialogInterface dialog, int id) {
                                    swBiometrics.setChecked(false);
                                    dialog.dismiss();
                                    startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                                }

                                @Override
                                public void NegativeMethod(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    swBiometrics.setChecked(false);
                                    swBiometrics.setEnabled(false);
                                }

                                @Override
                                public void onCancel() {
                                    swBiometrics.setChecked(false);
                                    swBiometrics.setEnabled(false);
                                }
                            });
                    // Stops here so that the first-login check and the prompt do not run while the
                    // enrollment dialog is open.
                    return;
                }
                Boolean isFirstTime = preferencesHelper.getBoolean("CLUB_CINEPOLIS_FIRST_BIOMETRIC", false);
                if (!isFirstTime) {
                    DialogBuilder.showClubAlertDialogMessage(getString(R.string.club_login_first_login_alert), getString(R.string.club_cinepolis_entendido), btnLogin.getContext(), true, (dialog, which) -> {
                        dialog.cancel();
                    });
                    // Unchecking fires this listener again with false, which does nothing.
                    swBiometrics.setChecked(false);
                } else {
                    biometricPrompt.authenticate(promptInfo);
                }
            }
        });
        etEmail.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    /**
     * Each keystroke in either field re-runs validateForm.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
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

    private void validateForm() {
        if (etPassword.length() > 0 && etEmail.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(etEmail.getText()).matches()) {
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    private void enableNextButton() {
        // Full opacity with enabled, half opacity with disabled, so the button's look always
        // matches whether it can be clicked.
        btnLogin.setAlpha(1f);
        btnLogin.setEnabled(true);
    }

    private void disableNextButton() {
        btnLogin.setAlpha(0.5f);
        btnLogin.setEnabled(false);
    }

    @SuppressLint("RestrictedApi")
    private void biometricsConfiguration() {
        // A context is needed for the main executor and the prompt strings.
        if (getContext() != null) {
            executor = ContextCompat.getMainExecutor(getContext());
            // The callbacks run on the main executor, so they can change the switch and the views
            // directly.
            biometricPrompt = new BiometricPrompt(this,
                    executor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode,
                                                  @NonNull CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // An error or a cancel of the prompt resets the switch so the user can try
                    // again.
                    swBiometrics.setChecked(false);
                }

                @Override
                public void onAuthenticationSucceeded(
                        @NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    ClubCinepolisLoginRequest getUserProfile = new ClubCinepolisLoginRequest();
                    // Reads the credentials that onLogin encrypted under the biometric keys.
                    // Because mUser and mPassword are then non-null, a successful login saves them
                    // again.
                    mUser = AppUtils.getInstance().getEncryptData(getActivity(), "clubcinepolis.biometric.user");
                    mPassword = AppUtils.getInstance().getEncryptData(getActivity(), "clubcinepolis.biometric.password");
                    getUserProfile.setUsername(mUser.trim());
                    getUserProfile.setPassword(mPassword.trim());
                    getPresenter().doLogin(getUserProfile);
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    // Called for a rejected biometric attempt. The switch is unchecked, though the
                    // prompt itself may still be open.
                    swBiometrics.setChecked(false);
                }
            });

            // The negative button text is required here, because the prompt does not allow a
            // device credential as a fallback.
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.login_biometrics_title))
                    .setNegativeButtonText(getString(R.string.login_biometrics_password))
                    .build();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is only set when the host activity implements the navigation interface;
        // onLogin's MFA branch calls it.
        if (context instanceof ClubCinepolisNavigation) {
            callback = (ClubCinepolisNavigation) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BiometricManager biometricManager = BiometricManager.from(getActivity());
        // Any result other than BIOMETRIC_SUCCESS leaves userHasEnrollment as it was.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                userHasEnrollment = true;
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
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
       // The alert is built with the button's context, so it needs the bound views.
       DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), btnLogin.getContext(), true);
    }

    @Override
    public void showLoader() {
        // progressDialog belongs to the base class. hideLoader cancels it, so each hideLoader must
        // follow a showLoader.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null,getActivity(),false);
    }

    @Override
    public void hideLoader() {
        progressDialog.cancel();
    }

    @Override
    public void onLogin(ClubCinepolisLoginResponse loginResponse) {
        // Runs only for password or biometric logins. It writes the RSA-protected preference
        // copies and the encrypted biometric copies, and sets the first-biometric flag so the
        // switch can prompt from then on.
        if (mUser != null && mPassword != null) {
            preferencesHelper.saveBoolean("CLUB_CINEPOLIS_FIRST_BIOMETRIC", true);
            preferencesHelper.saveSensitiveDataRSA("clubcinepolis.user", mUser.trim());
            preferencesHelper.saveSensitiveDataRSA("clubcinepolis.password", mPassword.trim());
            AppUtils.getInstance().setEncryptData(getActivity(), "clubcinepolis.biometric.user", mUser.trim());
            AppUtils.getInstance().setEncryptData(getActivity(), "clubcinepolis.biometric.password", mPassword.trim());
        }
        // The MFA flag is a string that is checked for "True". For example, "True" leads to phone
        // validation with the token, while "False" goes on to save the session and download the
        // profile.
        if (loginResponse.getRequireMfa().contains("True")) {
            callback.nextFragment(new ClubCinepolisValidatePhoneFragment(loginResponse.getToken(),isFromPurchases),"ClubCinepolisValidatePhoneFragment");
        } else {
            if (isFromPurchases){
                // Tags the activity result for the ticket-selection flow before the profile is
                // fetched.
                getActivity().setResult(TicketsSelectActivity.TCC_LOGIN);
            }
            // The profile response comes back through onUserDataDownloaded. The token and refresh
            // token are saved for the session right after the request starts.
            getPresenter().getUserProfile(loginResponse.getToken(), 0);
            AppUtils.getInstance().setTokenSesion(getActivity(), loginResponse.getToken());
            AppUtils.getInstance().setRefreshTokenSesion(getActivity(), loginResponse.getRefreshToken());
        }
    }

    @Override
    public void irARegistro(String type) {
        // The type is the title string passed to the dialog: the register title gives result 8918,
        // and the recover title gives 8919. Both codes finish the activity.
        if (type.equals(getString(R.string.registarme))){
            getActivity().setResult(8918);
            getActivity().finish();
        }else {
            getActivity().setResult(8919);
            getActivity().finish();
        }
    }

    @Override
    public void onUserDataDownloaded(UserInfoResponse userInfo) {
        // Stores the given name and the whole profile, then returns RESULT_OK and echoes
        // PRM_LOGIN_FROM_CLUB so the caller knows where the login began.
        AppUtils.getInstance().getPreferences().saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", userInfo.getGivenName());
        AppUtils.getInstance().getPreferences().saveObject("clubcinepolis.user.response", userInfo);
        Intent intent = new Intent();
        intent.putExtra("PRM_LOGIN_FROM_CLUB", isLoginFromClub);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
