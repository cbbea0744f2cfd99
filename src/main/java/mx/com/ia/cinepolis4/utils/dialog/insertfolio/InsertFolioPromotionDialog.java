/*
 * A bottom-sheet dialog that takes a folio or card number, plus a PIN when the promotion needs
 * one, and hands them to a listener for redemption. It then shows a success check or an error,
 * depending on what the caller reports back through statusResponseAnimate. setData must run before
 * the dialog is built, because setupDialog reads foliosRedemption and the listeners straight away.
 * One shared TextWatcher formats card input and turns the add button on or off. The flag
 * isClickAddFolio, set on submit, stops the bottom-sheet callback from dismissing the sheet while
 * a request is pending.
 */
package mx.com.ia.cinepolis4.utils.dialog.insertfolio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;
import java.util.regex.Pattern;

import me.grantland.widget.AutofitTextView;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.EventsManager;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.StringUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.DrawableUtil;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnCloseDialogAnimateCardListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnInsertFolioPromotionListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnShowLayoutHelpListener;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;
import mx.com.ia.cinepolis4.widgets.CreditCardView;

public class InsertFolioPromotionDialog extends BottomSheetDialogFragment {

    @BindView(R.id.rl_add_ticket)
    ViewGroup rootLayout;
    @BindView(R.id.rl_progress_status)
    RelativeLayout rlProgressStatus;
    @BindView(R.id.btn_close_ticket_type)
    ImageView btnCloseTicketType;
    @BindView(R.id.btn_close_ticket_type_others)
    ImageView btnCloseTicketTypeOthers;
    @BindView(R.id.et_enter_folio_other)
    CinepolisEditText etEnterFolioOther;
    @BindView(R.id.et_enter_folio)
    CreditCardView etEnterFolio;
    @BindView(R.id.tv_recover_pin)
    TextView tvRecoverPin;
    @BindView(R.id.et_nip)
    CinepolisEditText etNIP;
    @BindView(R.id.ll_enter_nip_folio)
    LinearLayout llEnterNipContainer;
    @BindView(R.id.ll_success_validate_data)
    LinearLayout llSuccessValidateData;
    @BindView(R.id.ll_error_validate_data)
    LinearLayout llErrorValidateData;
    @BindView(R.id.rl_card_folio_outstandings)
    RelativeLayout rlCardFolioOutstandings;
    @BindView(R.id.rl_card_folio_others)
    RelativeLayout rlCardFolioOthers;
    @BindView(R.id.iv_card_folio)
    ImageView ivCardFolio;
    @BindView(R.id.iv_confirm_data)
    ImageView ivConfirmData;
    @BindView(R.id.tv_success_validate_data)
    TextView etSuccessValidateData;
    @BindView(R.id.ll_enter_folio_cinepass)
    LinearLayout llEnterFolioCinepass;
    @BindView(R.id.tv_status_folio)
    AutofitTextView tvStatusFolio;
    @BindView(R.id.btn_add_benefits)
    Button btnAddBenefits;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.pb_checking_data)
    ProgressBar pbCheckingData;
    @BindView(R.id.benefit_message)
    CinepolisTextView bennefitMessage;
    @BindView(R.id.ll_label_promotion)
    LinearLayout llLabelPromotion;
    @BindView(R.id.line_label_promotion)
    RelativeLayout linePromotion;
    @BindView(R.id.tv_label_promotion)
    TextView tvLabelPromotion;
    @BindView(R.id.tv_pin_label)
    TextView tvPinLabel;

    /**
     * Matches exactly eight digits, a hyphen, then one digit or K/k; "12345678-K" matches, while
     * "1234567-K" and "12345678-KK" do not.
     */
    private static final Pattern RUTPattern = Pattern.compile("^\\d{8}-[Kk0-9]{1}$");
    private InputMethodManager inputMethodManager;
    /**
     * Set by the global layout listener when the soft keyboard seems open; addFolio resets it to
     * false.
     */
    private boolean isOpenKeyboard = false;
    /**
     * Only addFolio assigns true and no shown code resets it, so once a folio is submitted,
     * collapsing the sheet and keyboard tracking no longer react.
     */
    private boolean isClickAddFolio = false;
    private FoliosRedemptionResponse foliosRedemption;
    private OnInsertFolioPromotionListener onInsertFolioPromotionListener;
    private OnCloseDialogAnimateCardListener onCloseDialogAnimateCardListener;
    private OnShowLayoutHelpListener onShowLayoutHelpListener;
    private String currentCountryCode;
    /**
     * Minimum folio length for the add button; setupDialog raises it to 19 for card promotions,
     * which is 16 digits plus the 3 spaces that arrangeDigits inserts.
     */
    private int minFolioInput = 11;
    private CoordinatorLayout.Behavior behavior;
    protected PreferencesHelper preferences;

    /**
     * Treats a drag to collapsed or hidden as a close: the keyboard is hidden first, using the PIN
     * field's window token, then the fragment is dismissed. This is skipped after a submit so the
     * pending request keeps its dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if ((newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN)
                    && !isClickAddFolio) {
                inputMethodManager.hideSoftInputFromWindow(etNIP.getWindowToken(),
                        0);
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Detects the keyboard by comparing the root view height with the bottom of the visible window
     * frame; with a root of 2000 px and a visible bottom of 1200 px, the 800 px gap is over the
     * 300 px (15%) threshold, so the keyboard counts as open.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(r);
            int heightDiff = rootLayout.getRootView()
                    .getHeight() - r.bottom;
            if (!isClickAddFolio) {
                if (heightDiff > rootLayout.getRootView().getHeight() * 0.15) {
                    isOpenKeyboard = true;
                } else if (isOpenKeyboard) {

                }
            }
        }
    };

    /**
     * One watcher serves the PIN, the other-folio and the main folio fields. Each edit re-checks
     * the button using the current contents of etEnterFolio and etNIP, not only the field being
     * edited.
     */
    private TextWatcher textWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // The code check is case-sensitive after trimming; for "mastercard", the promotion
            // line turns to the highlight colour while the edited field has any text and back to
            // grey when it is empty.
            if (foliosRedemption.getCode().trim().equals("mastercard")){
                if(s.length() > 0){
                    linePromotion.setBackgroundColor(getActivity().getResources().getColor(R.color.color_notification));
                }else {
                    linePromotion.setBackgroundColor(getActivity().getResources().getColor(R.color.color_border_gray));
                }
            }
        }

        private boolean isValidRUT(CharSequence value) {
            return RUTPattern.matcher(value).matches();
        }
        // Formatting runs before validation so that the length checks see the spaced text;
        // arrangeDigits edits the Editable, which makes the watchers fire again for that change.
        @Override
        public void afterTextChanged(Editable s) {
            //TextFomart Application CARDS
            if (foliosRedemption.isCard()) {
                arrangeDigits(s);
            }
            // TextFomart Application CARDS END

            if (currentCountryCode.equalsIgnoreCase("CL") && isValidRUT(etEnterFolio.getText().toString().replace(" ", "")) && foliosRedemption.getCode().equals("rut")){
               // In Chile with the "rut" code, a valid RUT with spaces removed turns the button on
               // even when it is shorter than minFolioInput: "12345678-9" has 10 characters, which
               // the length rule below would reject.
               enableAddFolioBtn(true);
            }else {
               // && binds tighter than ||, so the button is off when the folio is shorter than
               // minFolioInput, or when the PIN is in use and has fewer than 4 characters; a full
               // 19-character card with PIN "12" and usePin stays disabled.
               enableAddFolioBtn(!(etEnterFolio.getText().toString().length() < minFolioInput || etNIP.getText().toString().length() < 4
                          && foliosRedemption.isUsePin()));
            }

        }
    };

    /**
     * Drives the last step of a successful submit: the spinner hides as the check animation
     * starts, and 200 ms after it ends the check is removed and the dialog closes.
     */
    private Animation.AnimationListener animationListenerViewCheck = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            pbCheckingData.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Runnable runnable = () -> viewCheckValidateConfirmSuccess();
            new Handler().postDelayed(runnable, 200);
        }
    };

    /**
     * Stores the promotion and the three callbacks used throughout the dialog; it must be called
     * before the dialog is shown, since setupDialog reads foliosRedemption without a null check.
     */
    public void setData(FoliosRedemptionResponse foliosRedemption,
                        OnInsertFolioPromotionListener onInsertFolioPromotionListener,
                        OnCloseDialogAnimateCardListener onCloseDialogAnimateCardListener,
                        OnShowLayoutHelpListener onShowLayoutHelpListener) {
        this.foliosRedemption = foliosRedemption;
        this.onInsertFolioPromotionListener = onInsertFolioPromotionListener;
        this.onCloseDialogAnimateCardListener = onCloseDialogAnimateCardListener;
        this.onShowLayoutHelpListener = onShowLayoutHelpListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the framework builds the Dialog that
        // setupDialog then fills.
        setStyle(STYLE_NORMAL, R.style.FolioDialogStyle);
    }

    /**
     * Builds and configures the whole sheet once per dialog. The view is bound, then the behaviour
     * and keyboard service are looked up, the fields are styled by promotion code, the listeners
     * are attached, and finally code-specific flows and length limits are applied.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {

        View contentView = View.inflate(getActivity(), R.layout.dialog_insert_promotion, null);
        // Binding must come first; every @BindView field used below is null until this call.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        setCancelable(true);

        preferences = CoreApplication.getInstance().getPreferences();
        currentCountryCode = preferences.getString("current.country", "MX");

        // The content view gets its bottom-sheet parent only after setContentView, so this lookup
        // must follow it; the cast assumes the parent's LayoutParams come from a
        // CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView
                .getParent()).getLayoutParams();
        behavior = params.getBehavior();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The collapse-to-dismiss callback is attached only when the parent's behaviour really is
        // a BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        // Starts with the main card layout visible and the alternative and cinepass entry layouts
        // hidden.
        rlCardFolioOutstandings.setVisibility(View.VISIBLE);
        rlCardFolioOthers.setVisibility(View.GONE);
        llEnterFolioCinepass.setVisibility(View.GONE);

        DrawableUtil.setDrawableURL(foliosRedemption.getImages().getReference(), ivCardFolio,
                2, getActivity());
        btnAddBenefits.setText(getString(R.string.add_lowercase));
        etSuccessValidateData.setText(getString(R.string.ticket_insert_success_validate_card));

        etEnterFolio.requestFocus();
        // Non-card promotions get a pass hint, different text colours and a dark close icon.
        if(!foliosRedemption.isCard()){
            etEnterFolio.setHint(getString(R.string.payment_method_label_pass));
            etEnterFolio.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_show_time));
            etEnterFolio.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_label));
            btnCloseTicketType.setBackground(ContextCompat.getDrawable(CinepolisApplication.getInstance()
                    .getApplicationContext(), R.drawable.ic_down_ticket_type_black));
        }
        // Hint and label are picked by code: "rut" gets the RUT hint; "otros" in Chile shows the
        // folio label instead of the line; any other code shows the line with the ticket hint.
        if (foliosRedemption.getCode().equals("rut")){
            etEnterFolio.setHint(R.string.rut_card_hint);
        }else {
            if (foliosRedemption.getCode().equals("otros") && currentCountryCode.equals("CL")){
                etEnterFolio.setHint(R.string.folio_card_hint);
                tvLabelPromotion.setText(R.string.folio_cinepass);
                llLabelPromotion.setVisibility(View.VISIBLE);
                linePromotion.setVisibility(View.GONE);
            }else {
                etEnterFolio.setHint(R.string.ticket_card_hint);
                tvLabelPromotion.setText(R.string.ticket_label_hint_folio_mastercard);
                llLabelPromotion.setVisibility(View.GONE);
                linePromotion.setVisibility(View.VISIBLE);
            }
        }

        // Both fields get only the no-suggestions flag; setCapsOnMastercardPromotion, called at
        // the end, replaces this for Mastercard codes, so it must stay after this line.
        etEnterFolio.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etEnterFolioOther.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etEnterFolio.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.black_opacity_30));
        etEnterFolioOther.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.black_opacity_30));

        // Transicion al aparecer
        Animation slideUp = AnimationUtils.loadAnimation(CinepolisApplication.getInstance()
                        .getApplicationContext(),
                R.anim.slide_up_add_ticket);
        rootLayout.startAnimation(slideUp);
        // The keyboard listener and the text watchers are attached only after the fields are
        // configured, so the setup above does not trigger validation.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        etNIP.addTextChangedListener(textWatcherListener);
        etEnterFolioOther.addTextChangedListener(textWatcherListener);
        etEnterFolio.addTextChangedListener(textWatcherListener);

        // Help hides the keyboard before the listener shows its help layout, so the layout is not
        // covered.
        EventsManager.clickEvent(ivHelp).observe(this, aBoolean -> {
            inputMethodManager.hideSoftInputFromWindow(etNIP.getWindowToken(), 0);
            onShowLayoutHelpListener.showLayoutHelpListener();
        });
        // Both close buttons play the slide-down animation and dismiss only when it ends, so the
        // sheet is seen leaving before it is removed.
        EventsManager.clickEvent(btnCloseTicketType).observe(this, aBoolean -> {
            Animation slideDown = AnimationUtils.loadAnimation(CinepolisApplication.getInstance()
                            .getApplicationContext(),
                    R.anim.slide_down);
            slideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rootLayout.startAnimation(slideDown);
        });
        EventsManager.clickEvent(btnCloseTicketTypeOthers).observe(this, aBoolean -> {
            Animation slideDown = AnimationUtils.loadAnimation(CinepolisApplication.getInstance()
                            .getApplicationContext(),
                    R.anim.slide_down);
            slideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            rootLayout.startAnimation(slideDown);
        });
        // The watchers are already attached here, so clearing the folio evaluates the button for
        // an empty input, which leaves it disabled.
        etEnterFolio.setText("");
        // Opens the club activity with a flag asking it to start PIN recovery.
        tvRecoverPin.setOnClickListener(v -> {
            Intent ClubIntent = new Intent(getActivity(), ClubCinepolisActivity.class);
            ClubIntent.putExtra("recoverPinFromTickets", true);
            startActivity(ClubIntent);
        });

        // The PIN row is shown only for promotions that use a PIN; when it is hidden the PIN
        // length never blocks the button.
        llEnterNipContainer.setVisibility(foliosRedemption.isUsePin() ? View.VISIBLE : View.GONE);
        String annualPassNumber = null;
        // "club-cinepolis" never uses this form: without a session token it starts browser login,
        // otherwise it asks the listener to validate the token, and in both cases it dismisses at
        // once. Login results go to the listener, not to this dialog.
        switch (foliosRedemption.getCode()) {
            case "club-cinepolis":
                String tknSession = AppUtils.getInstance().getTokenSesion(getContext());
                if (tknSession == null || tknSession.isEmpty()) {
                    UniversalLoginRCC.getInstance().loginWithBrowser(getContext(), UniversalLoginRCC.Methods.login, new UniversalLoginRCC.UniversalLoginCallback<Credentials, AuthenticationException>() {
                        @Override
                        public void onSuccess(Credentials payload) {
                            onInsertFolioPromotionListener.onSuccessUniversalLogin(payload);
                        }

                        @Override
                        public void onFailure(AuthenticationException exception) {
                            onInsertFolioPromotionListener.onFailureUniversalLogin(exception);
                        }
                    });
                } else {
                    onInsertFolioPromotionListener.validateToken();
                }
                dismiss();
                break;
            // Reads the stored annual pass JSON; annualPassNumber stays null if nothing parses or
            // the number is missing.
            case "pase-anual"://PASE ANUAL
                PaseAnual anual = (PaseAnual) ParseUtil.jsonToObject(CinepolisApplication.getInstance().getPreferences().loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
                if (anual != null) {
                    if (anual.getNumber() != null) {
                        annualPassNumber = anual.getNumber();
                    }
                }
                break;
        }

        // Card promotions cap the folio at 19 characters and the PIN at 4, and raise the minimum
        // to 19. A stored annual pass number is prefilled in groups of four, and focus moves to
        // the PIN when a number was found. Other promotions cap the folio at 16 characters and
        // keep the minimum of 11.
        if (foliosRedemption.isCard()) {
            // Limitar a 19 el entry folio en caso de ser de tipo tarjeta
            etEnterFolio.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(19)});
            etNIP.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(4)});
            minFolioInput = 19;
            if (annualPassNumber != null) {
                etEnterFolio.setText(cardCopyFormatted(annualPassNumber));
                if (annualPassNumber.isEmpty()) {
                    etEnterFolio.requestFocus();
                } else {
                    etNIP.requestFocus();
                }
            }
        } else {
            // Limitar a 16 el entry folio
            etEnterFolio.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(16)});
        }
        // Must run after the setInputType calls above, which it overrides.
        setCapsOnMastercardPromotion();
    }

    /**
     * The match ignores case, unlike the watcher's colour check, and the cap-characters flag
     * replaces the earlier no-suggestions input type.
     */
    private void setCapsOnMastercardPromotion() {
        if (foliosRedemption.getCode().equalsIgnoreCase("Mastercard")) {
            etEnterFolio.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }
    }

    /**
     * When disabled, the click listener is removed as well as being dimmed to 30% alpha, so
     * addFolio cannot run; enabling restores both.
     */
    private void enableAddFolioBtn(Boolean enable) {
        if (enable) {
            btnAddBenefits.setOnClickListener(onClickListener);
            btnAddBenefits.setAlpha(1f);
            btnAddBenefits.setClickable(true);
        } else {
            btnAddBenefits.setOnClickListener(null);
            btnAddBenefits.setAlpha(0.3f);
            btnAddBenefits.setClickable(false);
        }
    }

    /**
     * Keeps card text in groups of four digits separated by spaces, reacting to the length after
     * each edit.
     */
    private void arrangeDigits(Editable s) {
        // Backspacing onto a boundary: "1234 " has length 5 and ends in a space, so the space is
        // removed and "1234" is left.
        if (s.length() > 0 && (s.length() % (5)) == 0) {
            final char c = s.charAt(s.length() - 1);
            if (' ' == c) {
                s.delete(s.length() - 1,
                        s.length());
            }
        }

        // Typing a fifth character: "12345" has length 5 and ends in a digit, and splitting gives
        // 1 group (3 or fewer), so a space goes before the last digit, giving "1234 5"; the same
        // happens at lengths 10 and 15.
        if (s.length() > 0 && (s.length() % (5)) == 0) {
            char c = s.charAt(s.length() - 1);

            if (Character.isDigit(c) && TextUtils
                    .split(s.toString(), String.valueOf(' ')).length <= 3) {
                s.insert(s.length() - 1, String.valueOf(' '));
            }
        } else {
            // A 16-character entry with no spaces, such as a paste, gets spaces at 4, 9 and 14:
            // "1234567890123456" becomes "1234 5678 9012 3456".
            if (s.length() == 16) {
                if (!s.toString().contains(" ")) {
                    s.insert(4, String.valueOf(' '));
                    s.insert(9, String.valueOf(' '));
                    s.insert(14, String.valueOf(' '));
                }
            }
        }
    }

    /**
     * Attached only while the button is enabled; the add button is the only id it handles.
     */
    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.btn_add_benefits:
                addFolio();
                break;
        }
    };

    /**
     * Locks the form for the request. The flag stops collapse-dismissal, a spinner replaces the
     * button, and cancel and all fields are disabled. The folio is sent without spaces and
     * upper-cased for Mastercard, with the raw PIN and an empty fourth argument. The listener is
     * expected to answer through statusResponseAnimate.
     */
    private void addFolio() {
        isOpenKeyboard = false;
        isClickAddFolio = true;
        pbCheckingData.setVisibility(View.VISIBLE);
        btnAddBenefits.setVisibility(View.GONE);
        setDialogCancelable(false);
        enableEnterFolio(false);
        onInsertFolioPromotionListener.onInsertFolioPromotion(foliosRedemption,
                upperFolioOnMastercardPromotion(StringUtils.removeSpaces(etEnterFolio.getText().toString())),
                etNIP.getText().toString(), "");
    }

    /**
     * The match ignores case, so "Mastercard" and "mastercard" both upper-case the folio.
     */
    private String upperFolioOnMastercardPromotion(String folio) {
        if(foliosRedemption.getCode().equalsIgnoreCase("Mastercard")){
            return folio.toUpperCase();
        }
        return folio;
    }

    /**
     * Entry point for the caller's result: success plays the check animation, which then dismisses
     * the dialog, while failure re-enables the fields and reports the error.
     */
    public void statusResponseAnimate(boolean result, String errorMessage) {
        if (result) {
            viewCheckValidateSuccess();
        } else {
            enableEnterFolio(true);
            viewCheckValidateConfirmError(errorMessage);
        }
    }

    /**
     * Toggles all three inputs together and attaches or removes the add button's click listener to
     * match.
     */
    private void enableEnterFolio(boolean enable) {
        etEnterFolio.setEnabled(enable);
        etEnterFolioOther.setEnabled(enable);
        etNIP.setEnabled(enable);
        btnAddBenefits.setOnClickListener(enable ? onClickListener : null);
    }

    /**
     * Shows the check icon with its growing animation and the benefit message;
     * animationListenerViewCheck then chains to the delayed dismiss.
     */
    private void viewCheckValidateSuccess() {
        // Animacion al momento de aparecer el 'check' de verificacion de datos exitosos
        Animation growing_circle = AnimationUtils.loadAnimation(CinepolisApplication.getInstance()
                        .getApplicationContext(),
                R.anim.growing_circle);

        growing_circle.setAnimationListener(animationListenerViewCheck);
        ivConfirmData.setVisibility(View.VISIBLE);
        ivConfirmData.startAnimation(growing_circle);
        bennefitMessage.setVisibility(View.VISIBLE);
        btnAddBenefits.setVisibility(View.GONE);
    }

    /**
     * Last step of success, run 200 ms after the check animation ends.
     */
    private void viewCheckValidateConfirmSuccess() {
        ivConfirmData.setVisibility(View.GONE);
        dismiss();
    }

    /**
     * Restores the button and cancelability and clears the PIN. Through the watcher, the cleared
     * PIN disables the button again when a PIN is required. Errors go to an alert unless the code
     * is "club-cinepolis" or the fragment has no context; then the listener gets the message, with
     * null turned into "".
     */
    private void viewCheckValidateConfirmError(String errorMessage) {
        pbCheckingData.setVisibility(View.GONE);
        btnAddBenefits.setVisibility(View.VISIBLE);
        setDialogCancelable(true);
        etNIP.setText("");
        if (!Objects.equals(foliosRedemption.getCode(), "club-cinepolis") && getContext() != null) {
            DialogBuilder.showAlertDialogMessageWithAction(errorMessage, requireContext().getString(R.string.accept), getContext(), true, (dialog, which) -> dialog.dismiss());
        } else {
            onInsertFolioPromotionListener.onErrorFolioTcc(errorMessage == null ? "" : errorMessage);
        }
    }

    /**
     * getDialog() is null when the fragment has no dialog, so the check avoids a crash then.
     */
    private void setDialogCancelable(Boolean cancelable) {
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }
    }


    /**
     * Puts a space before every fourth character after the first, so "1234567890123456" becomes
     * "1234 5678 9012 3456" and an empty string stays empty; it is called with the annual pass
     * number.
     */
    private String cardCopyFormatted(String pin) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < pin.length(); i++) {
            if (i != 0 && (i % 4) == 0) {
                result.append(" " + pin.charAt(i));
            } else {
                result.append(pin.charAt(i));
            }
        }
        return result.toString();
    }

}
