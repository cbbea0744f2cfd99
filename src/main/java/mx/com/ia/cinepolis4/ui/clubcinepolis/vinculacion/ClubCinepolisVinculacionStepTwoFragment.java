/*
 * Runs the second step of linking a loyalty card: it shows the email and card number from the
 * previous step, collects the user's name, gender, birth date, postal code and optional password,
 * and unlocks the continue button only when every check passes. Input changes flow into
 * validateForm through text watchers, focus listeners and editor actions. The postal code is
 * checked remotely: requestInfoCP asks VinculacionActivity, and onInfoCP or onErrorCP update the
 * shared isCompleteCP flag. Pressing continue starts a compare request, then onInfoCompare sends
 * the signup, and onInfoSignup opens the step four fragment.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

import android.content.Context;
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

import mx.com.ia.cinepolis.core.models.DigitPassword;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.CompareDataRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SignupRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.CompareDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.KeyboardUtil;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.VinculacionActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.dialogs.FullscreenErrorDialog;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

public class ClubCinepolisVinculacionStepTwoFragment extends BaseFragmentNoVMP implements
        VinculacionActivity.VinculacionDataService {

    @BindView(R.id.et_full_name)
    EditText edFullName;
    @BindView(R.id.et_last_name)
    EditText edLastName;
    @BindView(R.id.spn_gender)
    Spinner spnGender;
    @BindView(R.id.et_postal_code)
    EditText edPostalCode;
    @BindView(R.id.et_password)
    EditText edPassOne;
    @BindView(R.id.et_password_two)
    EditText edPassTwo;
    @BindView(R.id.et_birth)
    EditText edBirth;
    @BindView(R.id.btn_continue_step_three)
    Button btnNext;
    @BindView(R.id.view_separator_step_one)
    View viewStepsOne;
    @BindView(R.id.view_separator_step_two)
    View viewStepsTwo;
    @BindView(R.id.view_separator_step_three)
    View viewStepsThree;
    @BindView(R.id.box_data)
    LinearLayout boxData;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_number_card)
    TextView tvNumberCard;
    @BindView(R.id.tv_password_instructions)
    TextView tvPassInstructions;
    @BindView(R.id.header_vinculacion_step_two)
    View headerStepTwo;
    @BindView(R.id.tv_password_instructions_two)
    TextView tvPassInstructionsTwo;
    @BindView(R.id.tv_error_cp)
    TextView tvErrorCP;
    @BindView(R.id.tv_birth_instructions)
    TextView tvBirthInstructions;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.box_password_vinculation)
    LinearLayout boxPassword;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.switch_terms_conditions)
    SwitchCompat swBoxTYC;
    @BindView(R.id.tv_tyc)
    TextView tvTyc;

    /**
     * Loaded from a string-array resource; index 0 is treated as a placeholder rather than a real
     * gender.
     */
    private List<String> genders;

    /**
     * Working buffer that setBirthFormat rebuilds from scratch on each keystroke before writing it
     * back into edBirth.
     */
    private String birth = "";
    /**
     * Only recomputed when the flow is not social, so in the social flow it keeps its initial
     * false and never blocks the form.
     */
    private boolean isErrorPassFormat = Boolean.FALSE;
    private boolean isAllowedAge = Boolean.FALSE;
    /**
     * True only after onInfoCP accepted a lookup for the exact text in the field; any edit of the
     * postal code resets it to false.
     */
    private boolean isCompleteCP;
    /**
     * Postal code sent with the latest lookup, so a late response for an older value can be
     * dropped.
     */
    private String requestedCP;

    private String genderSelected = "";
    /**
     * Lets the spinner listener ignore its first selection callback.
     */
    private boolean selectedGender = false;
    private VinculacionEmailOtpResponse data;
    private VinculacionTccResponse dataTcc;

    /**
     * Length of edBirth after the last formatting pass; comparing it with the new length tells
     * typing apart from deleting.
     */
    private int etBithLastLength = 0;

    private boolean isSocial;

    public ClubCinepolisVinculacionStepTwoFragment() {
    }

    /**
     * Exactly one of data and dataTcc is set, depending on the constructor used. Every later
     * access checks data first and falls back to dataTcc. The values are kept in the arguments,
     * so a fragment the system recreates reads them back in onCreate.
     */
    public ClubCinepolisVinculacionStepTwoFragment(VinculacionEmailOtpResponse data, boolean isSocial) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putBoolean("isSocial", isSocial);
        setArguments(args);
    }

    public ClubCinepolisVinculacionStepTwoFragment(VinculacionTccResponse tccData, boolean isSocial) {
        Bundle args = new Bundle();
        args.putSerializable("dataTcc", tccData);
        args.putBoolean("isSocial", isSocial);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one of these keys is filled by the constructor used, so the other field stays null
        // and each later read checks data before falling back to dataTcc.
        data = (VinculacionEmailOtpResponse) getArguments().getSerializable("data");
        dataTcc = (VinculacionTccResponse) getArguments().getSerializable("dataTcc");
        isSocial = getArguments().getBoolean("isSocial");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vinculacion_step_two, container, false);
        ButterKnife.bind(this, view);
        // Read here rather than in onCreate because it needs resources; initSpinner later depends
        // on it being set.
        genders = Arrays.asList(getResources().getStringArray(R.array.gender_selector));
        tvBirthInstructions.setVisibility(View.GONE);
        tvPassInstructionsTwo.setVisibility(View.GONE);
        tvErrorCP.setVisibility(View.GONE);
        tvPassInstructions.setText(getString(R.string.club_cinepolis_password_instructions));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        edFullName.addTextChangedListener(textWatcher);
        edLastName.addTextChangedListener(textWatcher);
        edPostalCode.addTextChangedListener(textWatcher);
        edPassOne.addTextChangedListener(textWatcher);
        edPassTwo.addTextChangedListener(textWatcher);

        // In the email flow the values come from the nested linkup data, and in the card flow from
        // the response itself.
        tvEmail.setText(data != null ? data.getLinkupData().getEmail() : dataTcc.getEmail());
        tvNumberCard.setText(data != null ? data.getLinkupData().getTcc() : dataTcc.getTcc());

        ((VinculacionActivity) getActivity()).setVinculacionDataService(this);
        ((VinculacionActivity) getActivity()).changeNavigationIcon(null);
        ((VinculacionActivity) getActivity()).stateBtnClose(false);
        ((VinculacionActivity) getActivity())
                .changeTitleToolbar(getString(R.string.create_account_user_data));
        // Highlights the middle indicator so the header shows the user is on step two of three.
        viewStepsOne.setBackgroundColor(getResources().getColor(R.color.club_color_base_steps));
        viewStepsTwo.setBackgroundColor(getResources().getColor(R.color.lightish_blue));
        viewStepsThree.setBackgroundColor(getResources().getColor(R.color.club_color_base_steps));

        // The birth watcher is installed before dataAutocomplete, so a prefilled date passes
        // through setBirthFormat and sets etBithLastLength to 10.
        birthCustom();
        initSpinner();
        initTyC();

        // Only the email flow carries name, surname and birth date to prefill; the birth date
        // arrives as yyyy-MM-dd and is shown as dd/MM/yyyy.
        if (data != null) {
            dataAutocomplete(data.getLinkupData().getNombre(), data.getLinkupData().getApellido(),
                    DateUtil.setDateFormat("yyyy-MM-dd", "dd/MM/yyyy",
                            data.getLinkupData().getFechaNacimiento()));
        }

        // Leaving the postal code field triggers the remote lookup; its result returns through
        // onInfoCP or onErrorCP.
        edPostalCode.setOnFocusChangeListener(((v, hasFocus) -> {
            if (!hasFocus) {
                requestInfoCP();
            }
        }));

        // Returning false lets the keyboard still handle the done action normally after the lookup
        // is started.
        edPostalCode.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                requestInfoCP();
            return false;
        }));

        edPassOne.setOnFocusChangeListener(((v, hasFocus) -> {
            if (!hasFocus) {
                validateForm();
            }
        }));

        edPassTwo.setOnFocusChangeListener(((v, hasFocus) -> {
            if (!hasFocus) {
                validateForm();
            }
        }));

        // Separate from the shared watcher: it shows the mismatch hint as soon as the confirmation
        // differs from the first password.
        edPassTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edPassOne.getText().toString().equals(s.toString())) {
                    tvPassInstructionsTwo.setVisibility(View.GONE);
                } else {
                    tvPassInstructionsTwo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Any change invalidates the earlier lookup, so the switch and the completion flag must be
        // earned again for the new code.
        edPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCompleteCP = false;
                // Unchecking fires the switch listener only if it was checked; with a non-empty,
                // unconfirmed code that listener starts a new lookup.
                swBoxTYC.setChecked(false);
                tvErrorCP.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new KeyboardUtil(getActivity(), rootView);

        customNextFocusSpinner();

        // Social accounts skip the password fields, and validateForm treats both password checks
        // as passed for them.
        boxPassword.setVisibility(isSocial ? View.GONE : View.VISIBLE);

        // With a confirmed or empty postal code the form is just revalidated; otherwise a lookup
        // is sent first and its callback revalidates.
        swBoxTYC.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isCompleteCP || edPostalCode.getText().toString().isEmpty()) {
                validateForm();
            } else {
                requestInfoCP();
            }
        }));
    }

    /**
     * Moves from the surname field straight into the gender spinner: the keyboard is hidden and
     * the dropdown is opened after a short delay.
     */
    private void customNextFocusSpinner() {
        edLastName.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                ViewUtils.hideSoftKeyboard(getActivity());

                new Handler().postDelayed(() -> spnGender.performClick(), 100);
            }
            return false;
        }));
    }

    /**
     * Setting edBirth runs the birth watcher, and a non-empty date is age-checked right away so
     * isAllowedAge reflects the prefilled value.
     */
    private void dataAutocomplete(String givenName, String familyName, String dateString) {
        edFullName.setText(givenName);
        edLastName.setText(familyName);
        edBirth.setText(dateString);

        if (!edBirth.getText().toString().isEmpty()) {
            validateAge();
        }
    }

    private void initTyC() {
        CinepolisApplication.getInstance().getSettings();
        tvTyc.setText(addClickablePart(getString(R.string.format_club_cinepolis_terms_conditions),
                CinepolisApplication.getInstance().getLoyaltyTerms(),
                CinepolisApplication.getInstance().getLoyaltyPrivacyPolicy()));
        // Without a link movement method the clickable spans in the text would not receive taps.
        tvTyc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Underlines the whole text and makes two fixed character ranges clickable, the first opening
     * the terms URL and the second the privacy URL. The ranges are tied to the text of the format
     * string, so a string shorter than 58 characters makes setSpan throw.
     */
    private SpannableStringBuilder addClickablePart(String str, String urlTerms, String urlPolicy) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        ssb.setSpan(new UnderlineSpan(),
                0, str.length(), 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(urlTerms, getString(R.string.web_title_tyc));
            }

            // The empty override keeps the default link colouring from being applied; the
            // underline comes only from the UnderlineSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, 0, 29, 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(urlPolicy, getString(R.string.web_title_aviso_privacidad));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, 30, 58, 0);

        return ssb;
    }

    private void openWebView(String url, String title) {
        // The activity decides whether the web view may open; if it refuses, nothing starts.
        if (!((VinculacionActivity) getActivity()).validateWebView(getActivity())) {
            return;
        }
        startActivity(WebViewActivity.getIntent(getActivity(), url, title));
    }

    private void initSpinner() {
        // The adapter uses separate layouts for the closed spinner and its dropdown rows.
        ArrayAdapter aa = new ArrayAdapter(getContext(), R.layout.spinner_item, genders);
        spnGender.setAdapter(aa);
        aa.setDropDownViewResource(R.layout.spinner_item_dropdown);
        spnGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // The first callback, which the spinner delivers for its initial selection when
                // laid out, only sets the flag; later selections move focus to the birth field and
                // open the keyboard.
                if (!selectedGender) {
                    selectedGender = true;
                } else {
                    edBirth.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                    // Position 0 is the placeholder, so choosing it clears genderSelected and the
                    // form treats gender as missing.
                    if (pos > 0) {
                        genderSelected = genders.get(pos);
                    } else {
                        genderSelected = "";
                    }
                    validateForm();

                    // Greys out the placeholder text so it reads as a hint rather than a chosen
                    // value.
                    if (pos == 0 && v instanceof TextView) {
                        ((TextView) v).setTextColor(Color.GRAY);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Collects the name, surname and birth date with the token and card number of the current flow
     * and asks the activity to compare them. The flow continues in onInfoCompare, which builds the
     * signup, or in onErrorCompare.
     */
    @OnClick(R.id.btn_continue_step_three)
    public void goToVinculacionStepThree() {
        tvPassInstructionsTwo.setVisibility(View.GONE);
        ViewUtils.hideSoftKeyboard(getActivity());
        CompareDataRequest request = new CompareDataRequest();
        request.setGiven_name(edFullName.getText().toString().trim());
        request.setToken(data != null ? data.getToken() : dataTcc.getToken());
        request.setTcc(data != null ? data.getLinkupData().getTcc() : dataTcc.getTcc());
        request.setFamily_name(edLastName.getText().toString().trim());
        // The field holds dd/MM/yyyy, for example 12/05/1990, and the request gets 1990-05-12.
        request.setFecha_nacimiento(DateUtil.setDateFormat("dd/MM/yyyy", "yyyy-MM-dd",
                edBirth.getText().toString().trim()));

        ((VinculacionActivity) getActivity()).compareData(request);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Birth (Date)
     */
    //Validation Date
    private void birthCustom() {
        // Reformats the birth date on every change and then revalidates the whole form.
        edBirth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setBirthFormat calls setText, which would re-enter this watcher; removing it
                // first prevents that recursion.
                edBirth.removeTextChangedListener(this);
                setBirthFormat(s.toString());
                edBirth.addTextChangedListener(this);
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On losing focus an incomplete date, shorter than the 10 characters of dd/MM/yyyy, shows
        // the format hint; a complete one is age-checked.
        edBirth.setOnFocusChangeListener(((v, hasFocus) -> {
            if (!hasFocus && edBirth.getText().length() < 10) {
                tvBirthInstructions.setVisibility(View.VISIBLE);
                tvBirthInstructions.setText(getString(R.string.club_cinepolis_birth_instructions));
            } else if (!hasFocus && edBirth.getText().length() == 10) {
                tvBirthInstructions.setVisibility(View.GONE);
                validateAge();
                validateForm();
            }
        }));

        // Returning false keeps the keyboard's own done handling after validation.
        edBirth.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAge();
                validateForm();
            }
            return false;
        }));
    }

    /**
     * Sets isAllowedAge and shows the matching hint. For example an age of 17 shows the under-age
     * message and 100 shows the other message, while 18 to 99 pass; the hint is hidden later by
     * validateForm.
     */
    private void validateAge() {
        int age = DateUtil.validateAge(edBirth.getText().toString().trim(), "dd/MM/yyyy");
        // Both bounds are inclusive for valid ages, so exactly 18 and exactly 99 are allowed.
        if (age < 18 || age > 99) {
            isAllowedAge = false;
            tvBirthInstructions.setVisibility(View.VISIBLE);
            tvBirthInstructions.setText(age < 18 ?
                    getString(R.string.alert_error_age) : getString(R.string.alert_error_format_age)
            );
        } else {
            isAllowedAge = true;
        }
    }

    /**
     * Inserts slashes after the second and fourth digits while typing. Tracing 1, 2, 0, 5: "1",
     * then "12/", then "12/0", then "12/05/". When the length shrank instead, the deletion branch
     * below runs.
     */
    private void setBirthFormat(String s) {
        if (etBithLastLength <= s.length()) {
            String eString = s.replace("/", "");
            birth = "";
            for (int i = 0; i < eString.length(); i++) {
                String c = String.valueOf(eString.charAt(i));
                // Indexes 1 and 3 are the last digits of day and month, so the slash goes after
                // them.
                if (i == 1 || i == 3) {
                    birth += c + "/";
                    // Day clamp, checked only on the pass right after one digit was typed: typing
                    // 4 then 5 gives 45, above 31, so the field becomes "31/".
                    if (etBithLastLength == 1 && Integer.parseInt(s.replace("/", ""))
                            > 31) {
                        birth = "31/";
                    } else if (etBithLastLength == 4 && Integer.parseInt(s.split("/")[1])
                            > 12) {
                        // Month clamp, checked when the length was 4: "12/1" followed by 3 gives
                        // month 13, so the field becomes "12/12/".
                        birth = s.split("/")[0] + "/12/";
                    } else if (etBithLastLength == 9 && Integer.parseInt(s.split("/")[2])
                            > Integer.parseInt(Utils.getCurrentYear())) {
                        // Year clamp, checked when the length was 9: a year above the current year
                        // is replaced by it, and the loop stops because the date is then complete.
                        birth = s.split("/")[0] + "/" + s.split("/")[1]
                                + "/" + Utils.getCurrentYear();
                        break;
                    }
                } else {
                    birth += c;
                }
            }
            edBirth.setText(birth);
        } else {
            // On deletion the text is cut back to a boundary from the caret position: a caret at 3
            // to 5 keeps "dd/", past 5 keeps "dd/MM/", otherwise the field empties. Deleting the
            // last digit of "12/05/19" leaves "12/05/".
            int index = edBirth.getSelectionStart();
            if (index >= 3 && index <= 5) {
                edBirth.setText(s.substring(0, 3));
            } else if (index > 5) {
                edBirth.setText(s.substring(0, 6));
            } else {
                edBirth.setText("");
            }
        }
        // Stores the length after formatting so the next pass can compare against it, and puts the
        // caret at the end.
        etBithLastLength = edBirth.length();
        edBirth.setSelection(edBirth.length());
    }

    /**
     * Validations
     */

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shared watcher for both name fields, the postal code and both passwords, so each
            // keystroke reruns the full validation.
            validateForm();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Recomputes every check from the current field values and flags, updates the password and age
     * hints, and enables the continue button only when all eleven conditions hold.
     */
    private void validateForm() {
        tvPassInstructionsTwo.setVisibility(View.GONE);
        tvPassInstructions
                .setTextColor(getContext().getResources().getColor(R.color.club_normal_color_pass));
        String password = edPassOne.getText().toString().trim();
        String confirmPass = edPassTwo.getText().toString().trim();

        // Re-checks the age whenever the date is complete, so a date edited without leaving the
        // field still updates isAllowedAge.
        if (edBirth.length() == 10) {
            validateAge();
        }

        if (isAllowedAge) {
            tvBirthInstructions.setVisibility(View.GONE);
        }

        Boolean isFullName = edFullName.length() > 0;
        Boolean isLastName = edLastName.length() > 0;
        Boolean isGender = !genderSelected.isEmpty();
        Boolean isPostalCode = edPostalCode.length() > 0;
        // More than 7 characters means at least 8.
        Boolean isPassOne = isSocial || edPassOne.length() > 7;
        Boolean isSamePass = isSocial || password.equals(confirmPass);
        Boolean isSwitch = swBoxTYC.isChecked();
        Boolean isBirth = edBirth.length() == 10;

        if (!isSocial) {
            // The password rules are whatever Utils.isValidPassword derives from these
            // DigitPassword values; a failure turns the instructions red below.
            DigitPassword digitPassword = new DigitPassword(8, 1, 1, 0, 1);
            String passwd = password.trim();
            isErrorPassFormat = !Utils.isValidPassword(passwd, digitPassword);
        }

        if (!isSamePass) {
            tvPassInstructionsTwo.setVisibility(View.VISIBLE);
        }

        if (isErrorPassFormat && password.length() > 0) {
            tvPassInstructions.setTextColor(getContext()
                    .getResources().getColor(R.color.club_error_color_pass));
        }

        // isCompleteCP ties the button to a successful postal code lookup, so typing a code
        // without a confirmed lookup keeps it disabled.
        if (isFullName && isLastName && isGender && isPostalCode && isPassOne && isSamePass
                && isSwitch && isBirth && isCompleteCP && !isErrorPassFormat && isAllowedAge) {
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    private void enableNextButton() {
        btnNext.setAlpha(1.0f);
        btnNext.setClickable(true);
    }

    /**
     * Disabling works through setClickable(false), and the half alpha gives the visual cue.
     */
    private void disableNextButton() {
        btnNext.setAlpha(0.5f);
        btnNext.setClickable(false);
    }

    @Override
    public void onInfoCompare(CompareDataResponse response) {
        // Email, token and card number come from the compare response; the other values are
        // re-read from the form at this moment.
        SignupRequest signupRequest = new SignupRequest();
        signupRequest.setEmail(response.getEmail());
        signupRequest.setToken(response.getToken());
        signupRequest.setCp(edPostalCode.getText().toString().trim());
        signupRequest.setFamilyName(edLastName.getText().toString().trim());
        signupRequest.setGenero(genderSelected);
        signupRequest.setFechaNacimiento(DateUtil.setDateFormat("dd/MM/yyyy", "yyyy-MM-dd",
                edBirth.getText().toString().trim()));
        signupRequest.setGivenName(edFullName.getText().toString().trim());
        // Read from the field even in the social flow, where the password box is hidden.
        signupRequest.setPassword(edPassOne.getText().toString().trim());
        signupRequest.setTcc(response.getTcc());
        signupRequest.setSocial(isSocial);
        ((VinculacionActivity) getActivity()).signup(signupRequest);
    }

    /**
     * Opens step four with the signup response, the trimmed name and the card number of whichever
     * flow is active.
     */
    @Override
    public void onInfoSignup(SignUpResponse response) {
        ((VinculacionActivity) getActivity())
                .addFragment(new ClubCinepolisVinculacionStepFourFragment(response,
                                edFullName.getText().toString()
                                        .trim(), data != null
                                        ? data.getLinkupData().getTcc()
                                        : dataTcc.getTcc())
                        , "ClubCinepolisVinculacionStepFourFragment");
    }

    @Override
    public void onErrorCompare() {
        // Shows a full-screen error that receives the entered name in its arguments.
        FullscreenErrorDialog frag = new FullscreenErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Name", edFullName.getText().toString().trim());
        frag.setArguments(bundle);
        // Dismissing the dialog finishes the hosting activity, which ends the whole linking flow.
        frag.setDissmissListener((dialog) -> {
            getActivity().finish();
        });
        frag.show(getActivity().getSupportFragmentManager(), "FullscreenErrorDialog");
    }

    @Override
    public void onErrorCP(String message) {
        // Clears the shown location and unchecks the switch, so validateForm leaves the button
        // disabled until a new lookup succeeds.
        tvErrorCP.setVisibility(View.VISIBLE);
        tvCity.setText("");
        tvCountry.setText("");
        isCompleteCP = false;
        swBoxTYC.setChecked(false);
        validateForm();
    }

    @Override
    public void onInfoCP(SearchCpResponse response) {
        // Drops a response whose code no longer matches the field, so a slow reply for an earlier
        // code cannot mark the current one complete.
        if (!edPostalCode.getText().toString().trim().equals(requestedCP)) {
            return;
        }
        isCompleteCP = true;
        tvErrorCP.setVisibility(View.GONE);
        tvCountry.setText(response.getCountry());
        tvCity.setText(response.getTown());
        validateForm();
    }

    private void requestInfoCP() {
        // Records the code before sending, so onInfoCP can match the reply against it.
        requestedCP = edPostalCode.getText().toString().trim();
        ((VinculacionActivity) getActivity()).getInfoCP(requestedCP);
    }

    @Override
    public void showPendingUserError(SignUpResponse response) {
        // Shows the server message in a dialog whose button hands control back to the activity
        // through onFinishPendingUserError.
        DialogBuilder.clubCinepolisWelcome(
                getActivity(),
                response.getMessage(),
                (dialog, which) -> ((VinculacionActivity) getActivity())
                        .onFinishPendingUserError(),
                false
        );
    }
}
