/*
 * Drives the first step of a multi-step sign-up form. It binds the input views, reruns
 * validateForm after nearly every edit, focus change or switch toggle, and makes the continue
 * button clickable only once every check passes. Name and last name are prefilled from cached
 * data. The postal code goes to the presenter when its field loses focus, and the answer comes
 * back through onInfoCP or onErrorCP. The birth date is reformatted as dd/MM/yyyy while typing and
 * its age range is checked. On continue, the fields are packed into a UserDataModel for the
 * presenter, and navigateToProfileScreen later hands off to step three through the attached
 * activity.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.models.DigitPassword;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.clubcinepolis.UserDataModel;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.KeyboardUtil;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.RegistroClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisRegisterUserDataPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisRegisterUserDataView;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

/**
 * Serves both as the screen and as the view the presenter reports back to; isSocial hides the
 * password box and skips every password rule in validateForm and goToRegisterStepTwo.
 */
public class ClubCinepolisRegistroStepOneFragment extends BaseFragment<ClubCinepolisModel, ClubCinepolisRegisterUserDataView,
        ClubCinepolisRegisterUserDataPresenter> implements ClubCinepolisRegisterUserDataView {

    @BindView(R.id.root_view)
    ConstraintLayout rootView;

    @BindView(R.id.btn_continue_step_one)
    Button btnContinueStepOne;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_birth)
    EditText etBirth;
    @BindView(R.id.spn_gender)
    Spinner spnGender;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.box_password)
    LinearLayout boxPassword;
    @BindView(R.id.switch_terms_conditions_register)
    SwitchCompat swBoxTYC;
    @BindView(R.id.tv_tyc)
    TextView tvTyc;
    @BindView(R.id.view_separator_step_one)
    View viewStepsOne;
    @BindView(R.id.view_separator_step_two)
    View viewStepsTwo;
    @BindView(R.id.view_separator_step_three)
    View viewStepsThree;
    @BindView(R.id.tv_birth_instructions)
    TextView tvBirthInstructions;
    @BindView(R.id.tv_registro_password_instructions_two)
    TextView tvPassInstructionsTwo;
    @BindView(R.id.tv_error_cp)
    TextView tvErrorCP;
    @BindView(R.id.tv_password_instructions)
    TextView tvPasswordInstructions;

    /**
     * Read back from the arguments in onCreate and only passed on, into the UserDataModel and, for
     * email, to the step-three fragment.
     */
    private String token;
    private String email;
    /**
     * Stays empty until an option past position 0 is picked; validateForm treats an empty value as
     * a missing gender.
     */
    private String genderSelected = "";
    private List<String> genders;
    /**
     * Working buffer that setBirthFormat rebuilds from the bare digits on each growing edit.
     */
    private String birth = "";
    /**
     * Length of the birth field after the previous formatting pass. setBirthFormat compares it
     * with the new text to tell typing from deleting, and its values 1, 4 and 9 mark the keystroke
     * that completes the day, month or year.
     */
    private int etBithLastLength = 0;
    private boolean isSocial = false;
    /**
     * Changed only by the postal-code callbacks, so a failed lookup keeps the button disabled
     * until a later lookup succeeds.
     */
    private boolean isErrorCP = false;
    private boolean isErrorPassFormat = false;
    /**
     * Set only by validateAge, so it stays false until a full ten-character date has been checked.
     */
    private boolean isAllowedAge = false;
    /**
     * Skips the first onItemSelected call, which the spinner delivers for its initial position
     * once the adapter is set. Without it, setup would move focus to the birth field and force the
     * keyboard open.
     */
    private boolean selectedGender = false;

    /**
     * Assigned only when the host activity implements ClubCinepolisNavigation, and cleared again
     * in onDetach.
     */
    private ClubCinepolisNavigation callback;

    public ClubCinepolisRegistroStepOneFragment() {
    }

    /**
     * The values are kept in the arguments, so a fragment the system recreates reads them back in
     * onCreate.
     */
    public ClubCinepolisRegistroStepOneFragment(String token, String email, boolean isSocial) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("email", email);
        args.putBoolean("isSocial", isSocial);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getArguments().getString("token");
        email = getArguments().getString("email");
        isSocial = getArguments().getBoolean("isSocial");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registro_step_one, container, false);
        ButterKnife.bind(this, view);
        ((RegistroClubCinepolisActivity) getActivity()).getToolbar().setNavigationIcon(null);
        // Runs after ButterKnife.bind so the bound EditTexts exist when they are filled.
        loadUserDataFromCache();
        return view;
    }

    private void loadUserDataFromCache() {
        // Nothing is prefilled when no cached response exists. The last name comes from the cached
        // object, while the first name is read from RSA-protected storage under its own key and
        // defaults to empty.
        UserInfoResponse userInfoResponse = preferencesHelper.getObject("clubcinepolis.user.response",
                UserInfoResponse.class);
        if (userInfoResponse != null) {
            String lastName = userInfoResponse.getApellidos() == null ?
                    "" : userInfoResponse.getApellidos();
            String name = preferencesHelper.loadSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", "");
            etName.setText(name);
            etLastName.setText(lastName);
        }
    }
    /**
     * Shared by the name, last name, postal code and both password fields, so each keystroke in
     * any of them reevaluates the whole form.
     */
    private TextWatcher textWatcher = new TextWatcher() {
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button starts unclickable, and only validateForm makes it clickable again.
        disableNextButton();
        tvPasswordInstructions.setText(getString(R.string.club_cinepolis_password_instructions));
        tvBirthInstructions.setVisibility(View.GONE);
        // Index 0 of this array acts as the placeholder; initSpinner treats it as "no gender".
        genders = Arrays.asList(getResources().getStringArray(R.array.gender_selector));

        etName.addTextChangedListener(textWatcher);
        etLastName.addTextChangedListener(textWatcher);
        etPostalCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etPasswordConfirm.addTextChangedListener(textWatcher);
        swBoxTYC.setOnCheckedChangeListener((buttonView, isChecked) -> validateForm());
        tvPassInstructionsTwo.setVisibility(View.GONE);

        viewStepsOne.setBackgroundColor(getResources().getColor(R.color.club_color_base_steps));
        viewStepsTwo.setBackgroundColor(getResources().getColor(R.color.lightish_blue));
        viewStepsThree.setBackgroundColor(getResources().getColor(R.color.club_color_base_steps));

        initSpinner();
        birthCustom();
        initTyC();

        // The lookup result arrives later through onInfoCP or onErrorCP, and each of them reruns
        // validateForm.
        etPostalCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                getPresenter().getInfoCP(etPostalCode.getText().toString().trim());
            }
        });

        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) { validateForm(); }
        });

        etPasswordConfirm.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) { validateForm(); }
        });

        // Registered after the shared watcher, so on each edit validateForm runs first. This
        // untrimmed comparison then has the last word on the mismatch hint.
        etPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                if (etPassword.getText().toString().equals(text.toString())) {
                    tvPassInstructionsTwo.setVisibility(View.GONE);
                } else {
                    tvPassInstructionsTwo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        new KeyboardUtil(getActivity(), rootView);
        customNextFocusSpinner();
        // Social sign-ups never see or fill the password fields.
        boxPassword.setVisibility(!isSocial ? View.VISIBLE : View.GONE);
    }

    private void customNextFocusSpinner() {
        // Pressing next on the last name hides the keyboard, then opens the gender dropdown 100 ms
        // later. Returning false still lets the default action handling run.
        etLastName.setOnEditorActionListener((v, actionId, event) -> {

            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                ViewUtils.hideSoftKeyboard(this.getActivity());
                new Handler().postDelayed(() -> spnGender.performClick(),100);

            }

            return false;
        });
    }

    private void initTyC() {
        CinepolisApplication.getInstance().getSettings();
        tvTyc.setText(
                addClickablePart(getString(R.string.format_club_cinepolis_terms_conditions),
                        CinepolisApplication.getInstance().getLoyaltyTerms(),
                        CinepolisApplication.getInstance().getLoyaltyPrivacyPolicy()));
        // Without LinkMovementMethod the ClickableSpans in tvTyc would not receive taps.
        tvTyc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Underlines the whole text and attaches two tap targets at the fixed ranges 0–29 and 30–58.
     * The formatted string resource must therefore be at least 58 characters long, or setSpan
     * throws. The empty updateDrawState overrides stop ClickableSpan from applying its default
     * link color and underline, so the UnderlineSpan alone sets the look.
     */
    private SpannableStringBuilder addClickablePart(String str, String tyc, String pp) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ssb.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(tyc, getString(R.string.web_title_tyc));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, 0, 29, 0);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(pp, getString(R.string.web_title_aviso_privacidad));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, 30, 58, 0);
        return ssb;
    }

    private void openWebView(String url, String title) {
        // The host activity decides whether a web view may open; when it refuses, the tap does
        // nothing.
        if (!((RegistroClubCinepolisActivity) getActivity()).validateWebView(getActivity())) {
            return;
        }

        Intent intent = WebViewActivity.getIntent(getActivity(), url, title);
        startActivity(intent);
    }

    private void initSpinner() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, genders);
        spnGender.setAdapter(arrayAdapter);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        spnGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // After the first call, each selection moves focus to the birth field, forces the
                // keyboard open, records the gender and revalidates.
                if (!selectedGender) {
                    selectedGender = true;
                } else {
                    etBirth.requestFocus();
                    InputMethodManager mgr = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                    // Position 0 clears the gender, so picking the placeholder again disables the
                    // button.
                    if (position > 0) {
                        genderSelected = genders.get(position);
                    } else {
                        genderSelected = "";
                    }
                    validateForm();
                    // Grays the placeholder row to set it apart from a real choice.
                    if (position == 0 && view instanceof TextView) {
                        ((TextView) view).setTextColor(Color.GRAY);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void birthCustom() {
        etBirth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setBirthFormat calls setText on this same field. Detaching the watcher first
                // stops that call from re-entering onTextChanged recursively.
                etBirth.removeTextChangedListener(this);
                setBirthFormat(s.toString());
                etBirth.addTextChangedListener(this);
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Ten characters is the full dd/MM/yyyy length. Leaving the field shorter shows the format
        // hint, while leaving it complete runs the age check instead.
        etBirth.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && etBirth.getText().length() < 10) {
                tvBirthInstructions.setVisibility(View.VISIBLE);
                tvBirthInstructions.setText(getString(R.string.club_cinepolis_birth_instructions));
            } else if (!hasFocus && etBirth.getText().length() == 10) {
                tvBirthInstructions.setVisibility(View.GONE);
                validateAge();
                validateForm();
            }
        });

        etBirth.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAge();
                validateForm();
            }
            return false;
        });
    }

    private void validateAge() {
        // DateUtil returns an age from the typed date; ages below 18 and above 99 are both
        // rejected, each with its own message.
        int age = DateUtil.validateAge(etBirth.getText().toString().trim(), "dd/MM/yyyy");
        if (age < 18 || age > 99) {
            isAllowedAge = false;
            tvBirthInstructions.setVisibility(View.VISIBLE);
            tvBirthInstructions.setText((age < 18) ? getString(R.string.alert_error_age) :
                    getString(R.string.alert_error_format_age));
        } else {
            isAllowedAge = true;
        }
    }

    // Formats the typed digits as dd/MM/yyyy, capping day, month and year while typing
    private void setBirthFormat(String s) {
        // A text at least as long as the previous pass counts as typing; a shorter one counts as a
        // deletion.
        if (etBithLastLength <= s.length()) {
            // Rebuilds from bare digits, adding a slash after the second and fourth digit: typing
            // "1205" yields "12/05/".
            String cadena = s.replace("/", "");
            birth = "";
            for (int i = 0; i < cadena.length(); i++) {
                String actual = String.valueOf(cadena.charAt(i));
                if (i == 1 || i == 3) {
                    birth += actual + "/";
                    // A completed day above 31 is capped: typing "32" becomes "31/".
                    if (etBithLastLength == 1 && Integer.parseInt(s.replace("/", "")) > 31) {
                        birth = "31/";
                    } else if (etBithLastLength == 4 && Integer.parseInt(s.split("/")[1]) > 12) {
                        birth = s.split("/")[0] + "/12/";
                    } else if (etBithLastLength == 9 && Integer.parseInt(s.split("/")[2]) > Integer.parseInt(Utils.getCurrentYear())) {
                        birth = s.split("/")[0] + "/" + s.split("/")[1] + "/" + Utils.getCurrentYear();
                        break;
                    }
                } else {
                    birth += actual;
                }
            }
            etBirth.setText(birth);
        } else {
            // Deleting cuts back to a segment boundary chosen by cursor position: inside the month
            // the text is cut to "dd/", past it to "dd/MM/", and anywhere else the field is
            // cleared. For example, deleting from "12/05/1" leaves "12/05/".
            int pos = etBirth.getSelectionStart();
            if (pos >= 3 && pos <= 5) {
                etBirth.setText(s.substring(0, 3));
            } else if (pos > 5) {
                etBirth.setText(s.substring(0, 6));
            } else {
                etBirth.setText("");
            }
        }
        // Remembers the new length for the next comparison and puts the cursor at the end, since
        // setText resets it.
        etBithLastLength = etBirth.length();
        etBirth.setSelection(etBirth.length());
    }

    /**
     * Resets both password hints to neutral first and then reapplies only the ones that still
     * hold, so a fixed error clears itself on the next edit.
     */
    private void validateForm() {
        tvPassInstructionsTwo.setVisibility(View.GONE);
        tvPasswordInstructions.setTextColor(getContext().getResources().getColor(R.color.club_normal_color_pass));
        String password = etPassword.getText().toString().trim();
        String passwordConfirm = etPasswordConfirm.getText().toString().trim();
        // The age is rechecked whenever the date is complete, so an edit to a full date updates
        // isAllowedAge before the button decision.
        if (etBirth.length() == 10) {
            validateAge();
        }
        if (isAllowedAge) {
            tvBirthInstructions.setVisibility(View.GONE);
        }
        // Requires a password of at least eight characters (length > 7) that matches its
        // confirmation, unless the sign-up is social.
        Boolean enableButton = etName.length() > 0 &&
                etLastName.length() > 0 &&
                !genderSelected.isEmpty() &&
                etPostalCode.length() > 0 &&
                (isSocial || etPassword.length() > 7) &&
                (isSocial || password.equals(passwordConfirm)) &&
                swBoxTYC.isChecked() &&
                etBirth.length() == 10 && isAllowedAge;

        if (!isSocial) {
            // Recomputed on every pass for non-social sign-ups, using the same DigitPassword rule
            // that goToRegisterStepTwo checks again.
            isErrorPassFormat = !Utils.isValidPassword(password.trim(), new DigitPassword(8,1,1, 0,1));
        }

        if (!isSocial && !password.equals(passwordConfirm)) {
            tvPassInstructionsTwo.setVisibility(View.VISIBLE);
        }

        // The format error only colors the instructions once something has been typed, so an empty
        // field doesn't show red.
        if (isErrorPassFormat && password.length() > 0) {
            tvPasswordInstructions.setTextColor(getContext().getResources().getColor(R.color.club_error_color_pass));
        }

        if (enableButton && !isErrorCP && !isErrorPassFormat && isAllowedAge) {
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    /**
     * The button's clickable flag is toggled instead of its enabled state, and the alpha change is
     * the only visual cue.
     */
    private void enableNextButton() {
        btnContinueStepOne.setAlpha(1f);
        btnContinueStepOne.setClickable(true);
    }

    private void disableNextButton() {
        btnContinueStepOne.setAlpha(0.5f);
        btnContinueStepOne.setClickable(false);
    }

    @OnClick(R.id.btn_continue_step_one)
    public void goToRegisterStepTwo() {
        ViewUtils.hideSoftKeyboard(getActivity());
        // Repeats the password format check at submit time; an invalid password returns without
        // sending anything.
        if (!isSocial && !Utils.isValidPassword(etPassword.getText().toString().trim(),
                new DigitPassword(8,1,1, 0,1))) {
            return;
        }

        UserDataModel userDataModel = new UserDataModel();
        userDataModel.setEmail(email);
        userDataModel.setToken(token);
        userDataModel.setCp(getValue(etPostalCode));
        userDataModel.setFamilyName(getValue(etLastName));
        userDataModel.setGenero(genderSelected);
        // The typed DD/MM/YYYY is sent as YYYY-MM-DD.
        userDataModel.setFechaNacimiento(backDateFormated());
        userDataModel.setGivenName(getValue(etName));
        userDataModel.setPassword(getValue(etPassword));
        userDataModel.setSocial(isSocial);

        getPresenter().registerUserData(userDataModel);
    }

    private String backDateFormated() {
        // Relies on the button being clickable only with a full ten-character date, so the split
        // yields day, month and year.
        String[] array = etBirth.getText().toString().trim().split("/");
        String day = array[0];
        String month = array[1];
        String year = array[2];
        return year + "-" + month + "-" + day;
    }

    private String getValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that don't implement ClubCinepolisNavigation leave callback null.
        if (context instanceof ClubCinepolisNavigation) {
            callback = (ClubCinepolisNavigation) context;
        }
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
    protected int getFragmentLayout() {
        return R.layout.fragment_registro_step_one;
    }

    @Override
    public void showError(CinepolisException exception) {
        // The dialog takes its context from etBirth.
        DialogBuilder.showAlertDialogMessage(exception.getMessage(), getString(R.string.accept),
                etBirth.getContext(), true);
    }

    @Override
    public void showPendingUserError(SignUpResponse signUpResponse) {
        // Accepting the dialog hands control to the host activity's onFinishPendingUserError.
        DialogBuilder.SimpleAlertAction action = new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int which) {
                ((RegistroClubCinepolisActivity) getActivity()).onFinishPendingUserError();
            }
        };
        DialogBuilder.clubCinepolisWelcome(getActivity(), signUpResponse.getMessage(), action, false);
    }

    @Override
    public void showLoader() {
        // progressDialog is inherited; hideLoader checks it for null in case it runs before any
        // loader was shown.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait),
                null, getActivity(), false);
    }

    @Override
    public void hideLoader() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void navigateToProfileScreen(String tokenResponse) {
        // Step three receives the token from the response, the email this fragment was created
        // with and the trimmed last name.
        callback
                .nextFragment(new ClubCinepolisRegistroStepThreeFragment(tokenResponse, email,
                        getValue(etLastName)), "ClubCinepolisRegistroStepThreeFragment");
    }

    @Override
    public void onInfoCP(SearchCpResponse searchCpResponse) {
        // A successful lookup clears the postal-code error and reevaluates the button right away.
        isErrorCP = false;
        tvErrorCP.setVisibility(View.GONE);
        validateForm();
    }

    @Override
    public void onErrorCP(String message) {
        // A failed lookup shows the error and, through isErrorCP, keeps the button disabled.
        isErrorCP = true;
        tvErrorCP.setVisibility(View.VISIBLE);
        validateForm();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding on to an activity it no longer
        // belongs to.
        callback = null;
    }
}
