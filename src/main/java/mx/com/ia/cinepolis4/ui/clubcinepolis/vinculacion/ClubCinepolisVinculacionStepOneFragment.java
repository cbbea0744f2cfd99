/*
 * First step of linking a Club Cinépolis account. One input field first takes an email and
 * switches to a card-number mode with live spacing if the lookup response has no linkup data. The
 * host VinculacionActivity receives the email, OTP and card requests, and this fragment registers
 * itself as the activity's VinculacionDataService to get the answers back through the on*
 * callbacks. Google and Facebook sign-in run in a web view activity, and its result enters the
 * same validateInfo path as the email OTP. isEmail selects the validation and formatting the text
 * watcher applies, and token carries the last received token into the card request.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ValidateOtpRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SearchTccRequest;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.ui.clubcinepolis.activities.CinepolisWebViewActivity;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.Constants;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.VinculacionActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.dialogs.FullscreenErrorDialog;
import mx.com.ia.cinepolis4.utils.BottomSheetDialogBuilder;

public class ClubCinepolisVinculacionStepOneFragment extends BaseFragmentNoVMP implements VinculacionActivity.VinculacionDataService {

    @BindView(R.id.tl_email_club_cinepolis)
    TextInputLayout edtEmail;

    @BindView(R.id.tv_email_club_cinepolis)
    TextView etDescription;

    @BindView(R.id.et_name)
    EditText etEmail;

    @BindView(R.id.tv_enter_email)
    TextView etLabelMessageEmail;

    @BindView(R.id.tv_email_club_cinepolis_label)
    TextView etLabelEmail;

    @BindView(R.id.tv_message_card)
    TextView etLabelMessageCard;

    @BindView(R.id.btn_not_card)
    Button btnNotCard;

    @BindView(R.id.view_separator)
    View vSeparator;

    @BindView(R.id.btn_continue_step_one)
    Button btnContinueStepOne;

    @BindView(R.id.tv_alert_error)
    TextView tvLabelMessageError;

    @BindView(R.id.btn_google)
    LinearLayout btnGoogle;

    @BindView(R.id.btn_facebook)
    LinearLayout btnFacebook;

    /**
     * Token from the last onInfoOtp call or successful social result; it is sent with the card
     * lookup in showDialogVerifyPhone and stays null if neither has happened yet.
     */
    private String token;
    /**
     * Email-OTP bottom sheet opened by onStatePasswordless; kept so validateInfo can dismiss it
     * once an answer arrives.
     */
    private BottomSheetDialog dialog;
    /**
     * Mode switch read by the text watcher: true validates an email, false validates and formats a
     * card number. emailDesign and cardDesign set it.
     */
    private boolean isEmail = true;
    private Gson gson = new Gson();
    /**
     * Re-entry guard for tccFormat: its own append or insert fires the watcher again, and this
     * flag makes that nested call do nothing.
     */
    boolean isRunning = false;
    /**
     * Set in beforeTextChanged, only in card mode, when more characters are removed than added, so
     * tccFormat leaves spacing alone while the user deletes.
     */
    boolean isDeleting = false;
    /**
     * Becomes true after a successful social result and is never reset here, so later onInfoOtp
     * and onInfoTcc calls pass true to step two.
     */
    private boolean isSocial = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vinculacion_step_one, container, false);
        ButterKnife.bind(this, root);
        return root;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Email mode is set before the listener is attached and before the prefill below, so the
        // watcher judges the prefilled text as an email.
        emailDesign();
        initListeners();
        tvLabelMessageError.setVisibility(View.GONE);
        ((VinculacionActivity) getActivity()).setVinculacionDataService(this);
        ((VinculacionActivity) getActivity()).stateBtnClose(false);
        // Only prefilled when the field is empty, so existing text is kept; because setText runs
        // after initListeners, the watcher enables the continue button at once if the stored email
        // is valid.
        if (etEmail.getText().toString().isEmpty()) {
            etEmail.setText(((VinculacionActivity) getActivity()).getEmail());
        }
    }

    private void initListeners() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (!isEmail) {
                    isDeleting = count > after;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (isEmail) {
                    // Email mode enables the button only while the whole text matches the platform
                    // email pattern; empty text disables it.
                    if (charSequence.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()) {
                        enableNextButton();
                    } else {
                        disableNextButton();
                    }
                } else {
                    // Card mode counts the trimmed text including spaces, so '1234 5678 9012' (12
                    // digits, 14 characters) is the shortest accepted input; the 19-character
                    // filter from cardDesign caps it at 16 digits with three spaces.
                    String tcc = charSequence.toString().trim();
                    if (tcc.length() > 0) {
                        if (tcc.length() >= 14) {
                            enableNextButton();
                        } else {
                            disableNextButton();
                        }
                    } else {
                        disableNextButton();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Formatting runs only in card mode and never on empty text, which keeps cp - 1 in
                // tccFormat at zero or above.
                if (!isEmail && !editable.toString().isEmpty()) {
                    tccFormat(editable);
                }
            }
        });
    }

    /**
     * Inserts the spaces of the '#### #### #### ####' mask while typing; cp is the current length,
     * so the mask character at cp is the next position. Example: after '1234' cp is 4, the mask
     * has a space there, and one is appended giving '1234 '. If the last typed character sits
     * where the mask has a space, as in '12345' after the space was deleted, cp is 5 and the mask
     * space at cp - 1 is inserted before the last digit, giving '1234 5'. At 19 characters nothing
     * changes.
     */
    private void tccFormat(Editable editable) {
        if (!isRunning && !isDeleting) {
            // Set before editing the Editable so the watcher callbacks fired by append or insert
            // skip formatting; cleared afterwards.
            isRunning = true;
            int cp = editable.length();
            if (cp < 19) {
                if ("#### #### #### ####".charAt(cp) != '#') {
                    editable.append("#### #### #### ####".charAt(cp));
                } else if ("#### #### #### ####".charAt(cp - 1) != '#') {
                    editable.insert(cp - 1, "#### #### #### ####", cp - 1, cp);
                }
            }
            isRunning = false;
        }
    }

    @OnClick(R.id.btn_continue_step_one)
    public void showDialogVerifyPhone() {
        // Email mode passes the trimmed address to the activity.
        if (isEmail) {
            ((VinculacionActivity) getActivity()).setValidateEmail(etEmail.getText().toString().trim());
        } else {
            SearchTccRequest request = new SearchTccRequest();
            // Card mode strips the display spaces, so '1234 5678 9012 3456' is sent as 16 digits,
            // together with the token stored earlier.
            request.setTcc(etEmail.getText().toString().replaceAll(" ", "").trim());
            request.setToken(token);
            ((VinculacionActivity) getActivity()).setValidateTcc(request);
        }
    }

    @OnClick(R.id.btn_not_card)
    public void openRegister() {
        etEmail.setText("");
        ((VinculacionActivity) getActivity()).addFragment(new ClubCinepolisRegistroFragment(), "ClubCinepolisRegistroFragment");
    }

    /**
     * Alpha 1.0 when enabled and 0.5 when disabled keep the continue button's look in step with
     * whether it accepts clicks.
     */
    private void enableNextButton() {
        btnContinueStepOne.setAlpha(1.0F);
        btnContinueStepOne.setEnabled(true);
    }

    private void disableNextButton() {
        btnContinueStepOne.setAlpha(0.5F);
        btnContinueStepOne.setEnabled(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStatePasswordless(VinculacionPasswordlessResponse vinculacionResponse) {
        // Only status code 18 opens the email-OTP sheet; any other code is ignored here. The sheet
        // is kept in dialog so validateInfo can close it.
        if (vinculacionResponse.getStatusCode() == 18) {
            dialog = BottomSheetDialogBuilder.ClubCinepolisEmailJoinDialog(getActivity(), etEmail.getText().toString(), new BottomSheetDialogBuilder.EmailJoinListener() {
                // Resending repeats the same email request the continue button sends.
                @Override
                public void resendEmail() {
                    ((VinculacionActivity) getActivity()).setValidateEmail(etEmail.getText().toString().trim());
                }

                @Override
                public void verifyEmail() {
                }

                // The OTP and the current email text, both trimmed, go to the activity for
                // validation.
                @Override
                public void verifyOtp(String otp) {
                    ValidateOtpRequest request = new ValidateOtpRequest();
                    request.setOtp(otp.trim());
                    request.setEmail(etEmail.getText().toString().trim());

                    ((VinculacionActivity) getActivity()).validateOtp(request);
                }
            });
        }
    }

    @Override
    public void onInfoOtp(VinculacionEmailOtpResponse vinculacionEmailResponse) {
        // The token is saved before validateInfo so a following card lookup can send it; isSocial
        // keeps whatever an earlier social result set.
        token = vinculacionEmailResponse.getToken();
        validateInfo(vinculacionEmailResponse, isSocial);
    }

    @Override
    public void onErrorCompare() {
        // Error screen with an empty Name argument; dismissing it finishes the activity and ends
        // the linking flow.
        FullscreenErrorDialog fullscreenErrorDialog = new FullscreenErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Name", "");
        fullscreenErrorDialog.setArguments(bundle);
        fullscreenErrorDialog.setDissmissListener(dialog -> {
            getActivity().finish();
        });
        fullscreenErrorDialog.show(getActivity().getSupportFragmentManager(), "FullscreenErrorDialog");
    }

    @Override
    public void onInfoTcc(VinculacionTccResponse vinculacionTccResponse) {
        ((VinculacionActivity) getActivity()).addFragment(new ClubCinepolisVinculacionStepTwoFragment(vinculacionTccResponse, isSocial), "ClubCinepolisVinculacionStepTwoFragment");
    }

    @Override
    public void onExistingAccount(String message) {
        String textBtnAccept = getString(R.string.accept);
        // Accept dismisses the alert, opens the Club Cinépolis login, and finishes this activity
        // so back navigation does not return here.
        DialogBuilder.AlertActionOk onClickListener = (dialog, which) -> {
            dialog.dismiss();
            startActivity(new Intent(getActivity(), LoginClubCinepolisActivity.class));
            getActivity().finish();
        };
        DialogBuilder.showAlertDialogMessageWithActionAccept(message, textBtnAccept, getContext(), false, onClickListener);
    }

    // Include social networks
    @OnClick(R.id.btn_google)
    public void showWebViewGoogle() {
        showWebViewIntent("google");
    }

    @OnClick(R.id.btn_facebook)
    public void showWebViewFaceebok() {
        showWebViewIntent("facebook");
    }

    /**
     * Opens the web view in the social.vinculacion view for the chosen network in signup mode; the
     * answer arrives in activityResultLauncher.
     */
    private void showWebViewIntent(String social) {
        Intent loginWebViewIntent = new Intent(getActivity(), CinepolisWebViewActivity.class);
        loginWebViewIntent.putExtra("view", "social.vinculacion");
        loginWebViewIntent.putExtra("social", social);
        loginWebViewIntent.putExtra("type", "signup");
        activityResultLauncher.launch(loginWebViewIntent);
    }

    //{ region RESULT ADDITIONAL
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Callback for the social web view. It is registered in a field initializer
                // because AndroidX requires registerForActivityResult before the fragment is
                // created.
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // On success the extras carry a token and a JSON body; Gson parses the body
                    // into the same response type the email OTP path uses, and isSocial is set so
                    // step two receives true.
                    token =  data.getStringExtra("clubcinepolis.token");
                    VinculacionEmailOtpResponse vinculacionEmailResponse = gson.fromJson(data.getStringExtra("clubcinepolis.data.vinculacion"), VinculacionEmailOtpResponse.class);
                    isSocial = true;
                    validateInfo(vinculacionEmailResponse,true);
                } else {
                    // A failed result without data shows nothing.
                    if (data != null){
                        // A missing status code reads as -1, so the 45 branch is skipped.
                        int statusCode = data.getIntExtra("clubcinepolis.status.code", -1);
                        String errorMessage = data.getStringExtra("clubcinepolis.error.message");

                        // Status 45 blanks the stored user name and clears the cached user
                        // response, user data and walkthrough-shown keys.
                        if (statusCode == 45) {
                            AppUtils.getInstance().getPreferences().saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", "");
                            AppUtils.getInstance().getPreferences().clear("clubcinepolis.user.response");
                            AppUtils.getInstance().getPreferences().clear("KEY_USER_DATA");
                            AppUtils.getInstance().getPreferences().clear("KEY_PROFILE_WALKTHROUGH_WITH_LOGIN_SHOWN");
                        }

                        // An existing account gets the app's own message; any other code shows the
                        // error text from the extras when present, and nothing otherwise.
                        if (statusCode == Constants.ERROR_CODE_EXISTING_ACCOUNT) {
                            ((VinculacionActivity) getActivity()).onShowError(getString(R.string.register_user_exist_msg));
                        } else if (errorMessage != null) {
                            ((VinculacionActivity) getActivity()).onShowError(errorMessage);
                        }
                    }
                }
            });
    //} endregion

    private void cardDesign() {
        // Switches the field to card-number mode. isEmail is cleared first so the setText("")
        // below is judged as card input and disables the continue button. Input is limited to
        // digits and spaces, at most 19 characters, and the social buttons are hidden.
        isEmail = false;
        etLabelEmail.setText(getString(R.string.card_number));
        etEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
        etEmail.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        etEmail.setText("");
        vSeparator.setVisibility(View.VISIBLE);
        btnNotCard.setVisibility(View.VISIBLE);
        etLabelMessageCard.setVisibility(View.VISIBLE);
        etLabelMessageEmail.setVisibility(View.GONE);
        btnGoogle.setVisibility(View.GONE);
        btnFacebook.setVisibility(View.GONE);
        etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        etDescription.setText(Utils.getSpannableString(ResourcesCompat.getFont(context, R.font.montserrat_bold),
                getString(R.string.error_email_not_found), 96, getString(R.string.error_email_not_found).length()));
        etLabelMessageCard.setText(Utils.getSpannableString(ResourcesCompat.getFont(context, R.font.montserrat_bold),
                getString(R.string.alert_card), 29, 43));
    }

    /**
     * Shows the email prompt and hides the card-only separator, no-card button and card message.
     */
    private void emailDesign() {
        isEmail = true;
        etLabelMessageEmail.setVisibility(View.VISIBLE);
        etLabelMessageCard.setVisibility(View.GONE);
        vSeparator.setVisibility(View.GONE);
        btnNotCard.setVisibility(View.GONE);
        etLabelEmail.setText(getString(R.string.email_number));
        etLabelMessageEmail.setText(getString(R.string.enter_email));
        etDescription.setText(Utils.getSpannableString(ResourcesCompat.getFont(context, R.font.montserrat_bold),
                getString(R.string.club_cinepolis_email_vinculacion), 57,
                getString(R.string.club_cinepolis_email_vinculacion).length()));
    }

    /**
     * Shared end point of the email OTP and social paths. It closes any open OTP sheet, then moves
     * to step two when the response carries linkup data, or falls back to card mode when the
     * response or its linkup data is null.
     */
    private void validateInfo(VinculacionEmailOtpResponse vinculacionEmailResponse, boolean isSocial ){
        if (dialog != null) {
            dialog.dismiss();
        }
        if (vinculacionEmailResponse != null && vinculacionEmailResponse.getLinkupData() != null) {
            ((VinculacionActivity) getActivity()).addFragment(
                    new ClubCinepolisVinculacionStepTwoFragment(vinculacionEmailResponse, isSocial), "ClubCinepolisVinculacionStepTwoFragment");
        } else {
            cardDesign();
        }
    }
}
