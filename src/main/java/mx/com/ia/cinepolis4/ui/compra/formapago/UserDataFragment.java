/*
 * Collects the buyer's name, surname, email, phone and optional loyalty card during a ticket
 * purchase, plus invoicing data when the invoicing feature in the stored settings is on, and hands
 * them to the hosting CompraActivity. onViewCreated binds the views, reads the country code from
 * preferences and wires the listeners. Every text or switch change reruns validateNextButton,
 * which dims the Next button and makes it unclickable until the required fields are filled. On
 * Next, validaDatos shows a dialog for the first failed check, an optional billing confirmation
 * follows, and setUserData builds Invoicing and DatosUsuarioNew and picks the next step. Colombia
 * gets its own billing form whose ID field limits change with the chosen document type.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.Invoicing;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.AlphanumericFilter;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.KeyboardUtil;
import mx.com.ia.cinepolis.core.utils.KeyboardVisibilityListener;
import mx.com.ia.cinepolis.core.utils.NumericWithDashFilter;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.StringUtils;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.dialogs.BuzonDialog;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

public class UserDataFragment extends BaseFragmentNoVMP implements CompraActivity.CinepolisActivityPurchaseService {

    @BindView(R.id.iv_logo_cc)
    ImageView ivLogoCc;

    @BindView(R.id.input_billing_layout_colombia)
    LinearLayout inputBillingLayoutColombia;
    @BindView(R.id.input_billing_layout)
    LinearLayout layoutInputBilling;
    @BindView(R.id.tv_fiscal_type_co_error)
    CinepolisTextView tvFiscalTypeCoError;
    @BindView(R.id.ll_fiscal_id_co)
    LinearLayout llFiscalIdCo;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_use_club)
    CinepolisTextView tvCinepolisClub;
    @BindView(R.id.et_fiscal_type)
    CinepolisEditText etFiscalType;
    @BindView(R.id.billing_global)
    LinearLayout billingGlobal;
    @BindView(R.id.et_fiscal_id_co)
    CinepolisEditText etFiscalIdCo;
    @BindView(R.id.et_fiscal_name_co)
    CinepolisEditText etFiscalNameCo;
    @BindView(R.id.tv_fiscal_name_co_error)
    CinepolisTextView tvFiscalNameCoError;
    @BindView(R.id.tv_fiscal_id_co_error)
    CinepolisTextView tvFiscalIdCoError;
    @BindView(R.id.tv_fiscal_id_co_invalid_error)
    CinepolisTextView tvFiscalIdCoInvalidError;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.billing_layout)
    LinearLayout layoutBilling;
    @BindView(R.id.img_poster_movie)
    ImageView imgPoster;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_showtime)
    TextView tvShowTime;
    @BindView(R.id.tv_datetime)
    TextView tvDateTime;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    /**
     * Shown together with layoutInputBilling only while the custom billing data option is checked.
     */
    @BindView(R.id.tv_envio_factura)
    TextView tv_envio_factura;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_tickets)
    CinepolisTextView tvTickets;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.total)
    TextView tvTotal;

    @BindView(R.id.tv_label_tyc)
    TextView tvTYC;

    @BindView(R.id.switch_terms_conditions)
    SwitchCompat swBoxTYC;
    @BindView(R.id.switch_guardarDatos)
    SwitchCompat swGuardarDatos;

    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;

    @BindView(R.id.billing_radio_group)
    RadioGroup rgBilling;

    @BindView(R.id.booking_fee_content)
    LinearLayout llBookingFeeContent;

    @BindView(R.id.tv_booking_fee_message)
    TextView tvBookingFeeMessage;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.btn_previous)
    Button btnAtras;

    @BindView(R.id.et_name)
    EditText etNombre;
    @BindView(R.id.et_last_name)
    EditText etApellidos;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_nit_number)
    EditText etNitNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_fiscal_name)
    EditText etFiscalName;
    @BindView(R.id.et_tcc)
    EditText etTarjetaClubCinepolis;

    @BindView(R.id.ll_data_save)
    LinearLayout llDataSave;

    @BindView(R.id.ll_content_info)
    LinearLayout layoutContentInfo;

    private float mTotal;
    /**
     * Tickets for the summary. They come from the saved state when it has the key, otherwise from
     * the activity, otherwise an empty list.
     */
    private List<TicketSelected> ticketSelecteds;
    /**
     * When the activity returns null, the whole summary block in onViewCreated is skipped,
     * including the tickets, total and seats.
     */
    private ShowtimeDetails showtimeDetails;

    /**
     * Id of the Colombian document type picked in the dialog, taken from fiscal_types_id. It stays
     * empty until a type is chosen and is sent as the tax id in setUserData.
     */
    private String invoiceId = "";
    /**
     * Rebuilt by initTextWatcherNitColombia. The current instance must be removed before
     * rebuilding, because removeTextChangedListener only detaches the exact object it is given.
     */
    private TextWatcher textWatcherNit;
    /**
     * Read once in onViewCreated, with MX as the default. validateNextButton calls equals on it,
     * so it must be set before any watched field receives text.
     */
    private String currentCountryCode;

    // Chilean RUT: eight digits, a dash and a check digit (0-9 or K)
    private static final Pattern RUTPattern = Pattern.compile("^\\d{8}-[Kk0-9]{1}$");

    /**
     * Starts true. With invoicing enabled and no radio change, Next goes straight to setUserData
     * and the invoice uses final-consumer values.
     */
    private boolean isFinalConsumer = true;

    /**
     * Guards initUserInfo so that saved data is copied into the fields only once. Later
     * showHideLogin calls from onResume then do not overwrite the user's edits.
     */
    private boolean savedUserDataShown = false;

    /**
     * One listener for all three buttons, told apart by view id. The keyboard is hidden first for
     * every button.
     */
    private final View.OnClickListener clickListener = v -> {
        Utils.hideSoftKeyboard(getActivity());
        int id = v.getId();
        // Next only reaches here while enableNextButton has left it clickable, but validaDatos
        // still rechecks each field and shows a dialog for the first one that fails.
        if (id == R.id.btn_next) {
            if (!validaDatos()) return;
            // Only custom billing data asks for confirmation. CO shows the Colombian fields in the
            // dialog, other countries show the fiscal name and NIT fields, and setUserData runs
            // only when the dialog's positive button is pressed.
            if (isInvoicingGTEnable() && !isFinalConsumer) {
                if (currentCountryCode.equals("CO")) {
                    showConfirmBillingDataAlertCO();
                } else {
                    showConfirmBillingDataAlert();
                }
            } else {
                // Without custom billing data there is no confirmation step, so the data is handed
                // over at once and the personal info analytics event is sent.
                setUserData();

                App.getInstance().getGaController().sendPersonalInfo(AnalyticsUtils.getPersonalInfoData());
            }

        } else if (id == R.id.btn_login) {
            loginCC();
            App.getInstance().getGaController().sendRedirectClickData(AnalyticsUtils.getRedirectClickData(btnLogin.getText().toString(), "https://login.example/api/v2/"));

        } else if (id == R.id.btn_previous) {
            // The back press is posted on a new Handler and runs 500 ms later instead of
            // immediately.
            new Handler().postDelayed(() -> context.onBackPressed(), 500L);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compra_datos_usuario, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every call below reads the bound views.
        ButterKnife.bind(this, view);
        // The watchers added here call validateNextButton, which reads currentCountryCode. No
        // field gets text before the next line sets it, because the first text is set later by
        // showHideLogin.
        setTextFieldsListaner();
        currentCountryCode = preferences.getString("current.country", "MX");

        // A CL card field takes a RUT, which validaDatos checks against RUTPattern, so it gets a
        // different hint.
        if (currentCountryCode.equalsIgnoreCase("CL")) {
            etTarjetaClubCinepolis.setHint(R.string.user_data_tcc_rut);
        } else {
            etTarjetaClubCinepolis.setHint(R.string.user_data_tcc);
        }

        // The concessions text is computed up front and later merged into the tickets line of the
        // summary.
        String concessions = PurchaseUtils.getConcessionsString(((CompraActivity) context).getConcessionData());

        btnAtras.setOnClickListener(clickListener);
        // The back button is wired but hidden, so its branch in clickListener runs only if
        // something makes it visible again.
        btnAtras.setVisibility(View.GONE);
        btnNext.setOnClickListener(clickListener);
        btnLogin.setOnClickListener(clickListener);
        ((CompraActivity) context).setCinepolisActivityPurchaseService(this);

        // Billing radio buttons are wired and shown only when the invoicing feature is enabled in
        // the stored settings.
        if (isInvoicingGTEnable()) {
            rgBilling.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.option_billing_final_consumer:
                        layoutInputBilling.setVisibility(View.GONE);
                        tv_envio_factura.setVisibility(View.GONE);
                        isFinalConsumer = true;
                        break;
                    case R.id.option_billing_custom_data:
                        layoutInputBilling.setVisibility(View.VISIBLE);
                        tv_envio_factura.setVisibility(View.VISIBLE);
                        isFinalConsumer = false;
                        showBillingFormByCountry();
                        break;
                }

                // Next is re-evaluated for the new option before the Colombian fields are cleared.
                // For CO, clearing them fires the watchers from validateInvoiceFields, which
                // re-evaluate Next again.
                validateNextButton();
                resetInvoiceFields();
            });

            layoutBilling.setVisibility(View.VISIBLE);
        }

        showtimeDetails = ((CompraActivity) context).getShowtimeDetails();
        if (showtimeDetails != null) {
            tvCinemaName.setText(showtimeDetails.getCinema().getName());
            tvMovieName.setText(showtimeDetails.getMovie().getName());
            tvShowTime.setText(DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime(), getContext()));
            tvDateTime.setText(DateUtil.getDateComingSoonComplete(showtimeDetails.getShowtime().getDatetime()));
            tvScreen.setText(Integer.toString(showtimeDetails.getShowtime().getScreen()));
            if (showtimeDetails.getMovie().getPoster() != null) {
                Glide.with(context).load(showtimeDetails.getMovie().getPoster()).asBitmap()
                        .placeholder(R.drawable.img_generico_individual).error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(imgPoster));
            }

            // Source order for tickets: saved state, then the activity, then an empty list, so
            // PurchaseUtils always receives a non-null list.
            if (savedInstanceState != null && savedInstanceState.containsKey("ticketSelecteds")) {
                ticketSelecteds = (List<TicketSelected>) savedInstanceState.getSerializable("ticketSelecteds");
            } else if (context != null) {
                ticketSelecteds = ((CompraActivity) context).getTicketsSelected();
            } else {
                ticketSelecteds = new ArrayList<>();
            }

            // The total is the ticket count from PurchaseUtils, turned into a float by
            // CurrencyUtils.getTotalFloat and formatted as money into the tickets_total string.
            Integer ticketTotal = PurchaseUtils.getTotalTickets(ticketSelecteds);
            tvTotal.setText(String.format(getString(R.string.tickets_total),
                    CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(ticketTotal.intValue()))));

            tvTickets.setTextCapSentences(PurchaseUtils.getTicketString(ticketSelecteds, concessions, getContext()).toLowerCase());
            // Seats come straight from the activity's ticket data, not from ticketSelecteds.
            tvSeats.setText(((CompraActivity)context).getDatosBoletos().getAsientos());
        }

        // Both branches go through showBookingFeeMessage, which hides the fee block when the text
        // is empty.
        String bookingMessage = ((CompraActivity) getActivity()).getSettingsApp().others.bookingFeeMeesage;

        if (!bookingMessage.isEmpty()) {
            showBookingFeeMessage(bookingMessage);
        } else {
            showBookingFeeMessage("");
        }

        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.data_analytics));

        // When the KEY_CHANGE_ZERO_TICKET preference is false or missing, the activity's
        // zero-ticket flag is cleared. showHideLogin below reads that flag.
        if (!App.getInstance().getPrefs().getBoolean("KEY_CHANGE_ZERO_TICKET", false)) {
            ((CompraActivity) context).setZeroTicket(false);
        }

        // Must run before the switch listener is added and before validateNextButton. When the
        // terms feature is off it checks the switch, and at that point no listener exists yet to
        // fire.
        initTermsAndConditions();
        validateNextButton();

        // Toggling terms acceptance is one of the inputs of validateBasicTextFields, so Next is
        // re-evaluated on every change.
        swBoxTYC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                validateNextButton();
            }
        });

        setMulticoloredHit();
        // Also fills the fields from the session or from saved data through initUserInfo. Their
        // watchers then update Next.
        showHideLogin();

        new KeyboardUtil(getActivity(), scrollView);
        setFiscalTypes();

        // Hides the bottom buttons while the soft keyboard is open.
        keyBoardVisibleListener();

        // Adds the Colombian error watchers, only for CO with invoicing enabled.
        validateInvoiceFields();
    }

    /**
     * Wires the document type field to a picker dialog built from fiscal_types. The position it
     * returns is used as an index into fiscal_types_id, so the two arrays must stay in the same
     * order.
     */
    private void setFiscalTypes() {
        List<String> listFiscalTypes = Arrays.asList(getResources().getStringArray(R.array.fiscal_types));
        List<String> listFiscalTypesIds = Arrays.asList(getResources().getStringArray(R.array.fiscal_types_id));

        initTextWatcherNitColombia();

        // Each tap clears the ID field and detaches the NIT watcher before the dialog opens, so
        // the dash from a previous NIT choice cannot carry over. If no type is picked, the field
        // stays empty with no NIT watcher.
        etFiscalType.setOnClickListener(view -> {
            etFiscalIdCo.removeTextChangedListener(textWatcherNit);
            etFiscalIdCo.setText("");
            llFiscalIdCo.setVisibility(View.VISIBLE);
            BuzonDialog dialog = BuzonDialog.newInstance(listFiscalTypes);
            dialog.setDialogListener((description, id) -> {
                etFiscalType.setText(description);
                // The dialog's id is used as a list index here. An id outside fiscal_types_id
                // would throw IndexOutOfBoundsException.
                invoiceId = listFiscalTypesIds.get(id);

                // Sets the input rules for the ID field from the description text. The NIT case
                // reattaches textWatcherNit.
                setRulesForInvoiceColombia(description);

                etFiscalType.isError(false);
                tvFiscalTypeCoError.setVisibility(View.GONE);
            });

            dialog.show(getActivity().getSupportFragmentManager(), BuzonDialog.class.getName());
        });
    }

    /**
     * Resets the ID field's key listener, input type and key handler, then applies a length limit
     * and an input kind for the given description. Matching uses exact string equality, so the
     * strings in R.array.fiscal_types must equal these case labels. A description matching no case
     * keeps plain text input and leaves the filters as they were.
     */
    private void setRulesForInvoiceColombia(String invoiceType) {
        // A leftover DigitsKeyListener or delete handler from a previous type must not survive a
        // change of type.
        etFiscalIdCo.setKeyListener(null);
        etFiscalIdCo.setInputType(InputType.TYPE_CLASS_TEXT);
        etFiscalIdCo.setOnKeyListener(null);

        switch (invoiceType) {
            case "Tarjeta de identidad":
            case "C\u00e9dula de ciudadan\u00eda":
            case "Registro civil":
                // These three types accept digits only, up to 10 characters, with the allowed
                // characters taken from the numeric_co string.
                etFiscalIdCo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                etFiscalIdCo.setHint(R.string.fiscal_id_co);
                etFiscalIdCo.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.numeric_co)));
                etFiscalIdCo.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            // Numeric like the cases above, but limited to 6 characters.
            case "C\u00e9dula de extranjer\u00eda":
                etFiscalIdCo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                etFiscalIdCo.setHint(R.string.fiscal_id_co);
                etFiscalIdCo.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.numeric_co)));
                etFiscalIdCo.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Tarjeta de extranjer\u00eda":
                // Text input restricted by AlphanumericFilter to at most 7 characters. No
                // DigitsKeyListener is set because letters are allowed.
                etFiscalIdCo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7), new AlphanumericFilter()});
                etFiscalIdCo.setHint(R.string.fiscal_id_co);
                etFiscalIdCo.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "NUIP":
                etFiscalIdCo.setHint(R.string.fiscal_id_co);
                // Up to 15 characters, with the character set decided by NumericWithDashFilter.
                etFiscalIdCo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new NumericWithDashFilter()});
                etFiscalIdCo.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            // The limit of 11 leaves room for nine digits, the dash that textWatcherNit inserts
            // and one check digit: for example 123456789-0.
            case "NIT":
                etFiscalIdCo.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.numeric_co)));
                etFiscalIdCo.setHint(R.string.fiscal_id_co);
                etFiscalIdCo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                etFiscalIdCo.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Added only for NIT. The ID field may then carry this watcher and the error
                // watcher from validateInvoiceFields at the same time.
                etFiscalIdCo.addTextChangedListener(textWatcherNit);
                etFiscalIdCo.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        // Any delete key press clears the whole NIT. The key handler returns
                        // false, so the delete event itself is not consumed.
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            etFiscalIdCo.setText("");
                        }
                        return false;
                    }
                });
                break;
            case "Pasaporte":
                etFiscalIdCo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9), new AlphanumericFilter()});
                etFiscalIdCo.setHint(R.string.fiscal_id_co);
                etFiscalIdCo.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "Documento de identificaci\u00f3n extranjero":
                etFiscalIdCo.setHint(R.string.fiscal_id_co);
                etFiscalIdCo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new AlphanumericFilter()});
                etFiscalIdCo.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    // Adds the dash before the check digit once nine digits are typed, and drops it when the number gets shorter
    private void initTextWatcherNitColombia() {
        // Calling setText inside onTextChanged fires this watcher again. Example: typing the ninth
        // digit of 123456789 makes it 123456789-, and the nested call sees length 10 and changes
        // nothing. Shortening a dashed value to 8 characters such as 1234567- gives 1234567, which
        // has no dash, so the recursion ends there too.
        textWatcherNit = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A dash in a value shorter than nine characters is removed, and the cursor is
                // moved to the end because setText resets it.
                if (s.length() < 9 && s.toString().contains("-")) {
                    String nitClean = s.toString().replace("-", "");
                    etFiscalIdCo.setText((nitClean));
                    etFiscalIdCo.setSelection(etFiscalIdCo.getText().length());
                }

                // Exactly nine characters without a dash get one appended, so the next digit typed
                // lands after the dash.
                if (s.length() == 9 && !s.toString().contains("-")) {
                    String nitCleanHype = s + "-";
                    etFiscalIdCo.setText((nitCleanHype));
                    etFiscalIdCo.setSelection((nitCleanHype)
                            .length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Picks which custom billing form is visible: the Colombian one for CO, the general one with
     * fiscal name and NIT for every other country.
     */
    private void showBillingFormByCountry() {
        if (currentCountryCode.equalsIgnoreCase("CO")) {
            inputBillingLayoutColombia.setVisibility(View.VISIBLE);
            billingGlobal.setVisibility(View.GONE);
        } else {
            inputBillingLayoutColombia.setVisibility(View.GONE);
            billingGlobal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the personal fields from one of three sources, checked in order: a logged-in session,
     * saved user data, or only the stored card number.
     */
    private void initUserInfo() {
        // With a session token, the stored user info fills the name, surname and email and locks
        // them. The save-data switch is disabled and its row hidden. If no user info is stored,
        // nothing changes.
        if (!AppUtils.getInstance().getTokenSesion(requireContext()).isEmpty()) {
            UserInfoResponse userInfoResponse = AppUtils.getInstance().getPreferences().getObject("clubcinepolis.user.response", UserInfoResponse.class);
            if (userInfoResponse != null) {
                etNombre.setText(userInfoResponse.getGivenName());
                etNombre.setEnabled(false);

                etApellidos.setText(userInfoResponse.getApellidos());
                etApellidos.setEnabled(false);

                etEmail.setText(userInfoResponse.getEmail());
                etEmail.setEnabled(false);

                swGuardarDatos.setEnabled(false);

                llDataSave.setVisibility(View.GONE);

                // The fields are already disabled; this also dims them to 0.35 alpha.
                disableTextfield();
            }
        } else if (App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
            // Saved data is shown only on the first call. The switch is checked so a later
            // setUserData keeps saving the data.
            if (!savedUserDataShown) {
                DatosUsuarioNew datosUsuarioNew = App.getInstance().getPrefs().getObject("KEY_USER_DATA", DatosUsuarioNew.class);
                String clubCinepolisCache = AppUtils.getInstance().getTCCLatamCache();
                showDatosUsuario(datosUsuarioNew, clubCinepolisCache);
                swGuardarDatos.setChecked(true);
                savedUserDataShown = true;
            }
        } else {
            // Without a session or saved data, only a stored card number is restored, and the save
            // switch starts unchecked.
            if (App.getInstance().getPrefs().contains("clubcinepolis.tarjeta")) {
                etTarjetaClubCinepolis.setText(App.getInstance().getPrefs().getString("clubcinepolis.tarjeta", ""));
            }
            swGuardarDatos.setChecked(false);
        }
    }

    private void setMulticoloredHit() {
        SpannableString str = new SpannableString(getString(R.string.user_data_tcc));
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_date_movie)),
                0,
                23,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Asks for confirmation before starting the activity's login flow. Cancel and dismiss only
     * close the dialog.
     */
    private void loginCC() {

        DialogBuilder.showQuestionDialogTCC(null,
                getString(R.string.club_cinepoli_UL_purchased_procces),
                getString(R.string.club_cinepoli_UL_accept_purchased_procces),
                getString(R.string.club_cinepoli_UL_cancel_purchased_procces),
                getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // start the universal login
                        ((CompraActivity) getActivity()).loginUniversalLoginRCC();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows the login prompt only when the club feature is enabled, there is no session token, and
     * the purchase is neither a zero ticket nor an annual pass. Otherwise it hides the prompt and
     * decides whether to show the card field. Both paths end in initUserInfo, so this runs on
     * every onResume.
     */
    public void showHideLogin() {
        if (AppUtils.getInstance().isClubCinepolisEnabled()
                && AppUtils.getInstance().getTokenSesion(getContext()).isEmpty()
                && !((CompraActivity) getActivity()).isZeroTicket()
                && !((CompraActivity) getActivity()).isPaseAnualActive()) {
            btnLogin.setVisibility(View.VISIBLE);
            tvCinepolisClub.setVisibility(View.VISIBLE);
            ivLogoCc.setVisibility(View.VISIBLE);
        } else {
            btnLogin.setVisibility(View.GONE);
            tvCinepolisClub.setVisibility(View.GONE);
            ivLogoCc.setVisibility(View.GONE);
            // The manual card field is shown only when the club feature is off and loyalty is
            // enabled in the settings.
            etTarjetaClubCinepolis.setVisibility(!AppUtils.getInstance().isClubCinepolisEnabled()
                    && SettingsUtils.isLoyaltyEnabled() ? View.VISIBLE : View.GONE);

            // A CL RUT contains a dash and may end in K, so it needs text input. Other countries
            // take numeric card numbers.
            if (currentCountryCode.equalsIgnoreCase("CL")) {
                etTarjetaClubCinepolis.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etTarjetaClubCinepolis.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

        }

        initUserInfo();
    }

    /**
     * Each watcher swaps the field background between filled and empty as text appears or
     * disappears. Only name, surname and email also re-evaluate Next, because those are the fields
     * validateBasicTextFields checks.
     */
    private void setTextFieldsListaner() {
        etNombre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etNombre.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    etNombre.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etApellidos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etApellidos.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    etApellidos.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Phone is optional, so its watcher only changes the background and does not touch Next.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    etPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTarjetaClubCinepolis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etTarjetaClubCinepolis.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    etTarjetaClubCinepolis.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etFiscalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etFiscalName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    etFiscalName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNitNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etNitNumber.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    etNitNumber.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Decides whether Next is enabled. The basic rule is terms accepted plus non-empty name,
     * surname and email. For CO with custom billing data, the Colombian fiscal name, type and ID
     * must also be non-empty, and Utils.validateFiscalId must accept the ID for the chosen type.
     */
    private void validateNextButton() {
        boolean currentDataIsCompleted;

        if (isInvoicingGTEnable() && currentCountryCode.equals("CO") && !isFinalConsumer) {
            currentDataIsCompleted = validateBasicTextFields();

            if (currentDataIsCompleted) {
                if (!etFiscalNameCo.getText().toString().trim().isEmpty() &&
                        !etFiscalType.getText().toString().trim().isEmpty() &&
                        !etFiscalIdCo.getText().toString().trim().isEmpty()) {

                    // The raw text, including any NIT dash, is passed together with the type
                    // description.
                    if (Utils.validateFiscalId(etFiscalIdCo.getText().toString(),etFiscalType.getText().toString())) {
                        enableNextButton();
                    } else {
                        disableNextButton();
                    }

                } else {
                    disableNextButton();
                }
            } else {
                disableNextButton();
            }
        } else {
            currentDataIsCompleted = validateBasicTextFields();
            if (currentDataIsCompleted) {
                enableNextButton();
            } else {
                disableNextButton();
            }
        }
    }

    /**
     * Values are trimmed, so fields holding only spaces count as empty. When the terms switch is
     * hidden it was checked in initTermsAndConditions, so it passes.
     */
    private boolean validateBasicTextFields() {
        return swBoxTYC.isChecked() &&
                !etNombre.getText().toString().trim().isEmpty() &&
                !etApellidos.getText().toString().trim().isEmpty() &&
                !etEmail.getText().toString().trim().isEmpty();
    }

    /**
     * Only for CO with invoicing enabled. It clears the three Colombian fields and hides the ID
     * row until a type is picked again.
     */
    private void resetInvoiceFields() {
        if (isInvoicingGTEnable() && currentCountryCode.equals("CO")) {
            etFiscalType.setText("");
            etFiscalIdCo.setText("");
            etFiscalNameCo.setText("");

            llFiscalIdCo.setVisibility(View.GONE);

            // The type error is shown right after clearing, because no type is selected any more.
            etFiscalType.isError(true);
            tvFiscalTypeCoError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pairs full opacity with clickable. A non-clickable Button does not deliver clicks to
     * clickListener.
     */
    private void enableNextButton() {
        btnNext.setAlpha(1);
        btnNext.setClickable(true);
    }

    /**
     * Half opacity shows the disabled state. Clicks are blocked by setClickable(false), not by
     * setEnabled.
     */
    private void disableNextButton() {
        btnNext.setAlpha(0.5f);
        btnNext.setClickable(false);
    }

    /**
     * An empty message hides the fee container. The text is set in both cases.
     */
    private void showBookingFeeMessage(String message) {
        if (message.isEmpty()) {
            llBookingFeeContent.setVisibility(View.GONE);
        } else {
            llBookingFeeContent.setVisibility(View.VISIBLE);
        }

        tvBookingFeeMessage.setText(message);
    }

    /**
     * Runs on each return to this screen. Besides setting the title and back arrow, it reruns
     * showHideLogin, so a login finished in the activity hides the prompt and locks the fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.title_user_data));

        showHideLogin();

        // A filled ID field is re-enabled so the user can edit it after coming back.
        if (!etFiscalIdCo.getText().toString().isEmpty()) {
            etFiscalIdCo.setEnabled(true);
        }

        // With a type already chosen, the old NIT watcher is removed, a new one is built and the
        // rules are applied again. This keeps exactly one NIT watcher attached when the type is
        // NIT.
        if (!etFiscalType.getText().toString().isEmpty()) {
            etFiscalIdCo.removeTextChangedListener(textWatcherNit);
            initTextWatcherNitColombia();
            setRulesForInvoiceColombia(etFiscalType.getText().toString());
        }
    }

    /**
     * Copies saved user data into the form. The card value comes from the tcc argument, or from
     * the stored card preference when tcc is null or empty.
     */
    private void showDatosUsuario(DatosUsuarioNew datosUsuarioNew, String tcc) {
        etNombre.setText(datosUsuarioNew.getFirstName());
        etApellidos.setText(datosUsuarioNew.getLastName());
        etEmail.setText(datosUsuarioNew.getEmail());
        etPhone.setText(datosUsuarioNew.getPhone());

        etTarjetaClubCinepolis.setText(tcc);

        if (tcc != null && !tcc.isEmpty()) {
            etTarjetaClubCinepolis.setText(tcc);
        } else if (App.getInstance().getPrefs().contains("clubcinepolis.tarjeta")) {
            etTarjetaClubCinepolis.setText(App.getInstance().getPrefs().getString("clubcinepolis.tarjeta", ""));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with an alert: name, email
     * present, email format, card format, terms, then billing. The surname is not checked here,
     * but validateBasicTextFields keeps Next disabled without it.
     */
    private boolean validaDatos() {
        if (etNombre.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.user_data_name_empty),
                    getString(R.string.accept), context, true);
            return false;
        }

        if (etEmail.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.user_data_email_empty),
                    getString(R.string.accept), context, true);
            return false;
        }

        // Email format is matched with Android's Patterns.EMAIL_ADDRESS, so a value like name@
        // fails even though it is not empty.
        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.buzon_msg_email_invalido),
                    getString(R.string.accept), context, true);
            return false;
        }

        // An empty card field always passes. For CL a non-empty value must match RUTPattern, for
        // example 12345678-K passes and 1234567-K fails.
        if (currentCountryCode.equalsIgnoreCase("CL")) {
            if (!etTarjetaClubCinepolis.getText().toString().isEmpty() && !isValidRUT(etTarjetaClubCinepolis.getText().toString())) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.invalid_cardnumber_rut),
                        getString(R.string.accept), context, true);
                return false;
            }
        } else {
            // Outside CL a non-empty card must have at least 16 characters: 15 characters fail and
            // 16 pass.
            if (!etTarjetaClubCinepolis.getText().toString().isEmpty() && etTarjetaClubCinepolis.getText().toString().length() < 16) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.invalid_tcc),
                        getString(R.string.accept), context, true);
                return false;
            }
        }

        if (!swBoxTYC.isChecked()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.terms_and_conditions),
                    getString(R.string.accept), context, true);
            return false;
        }


        // Every data was valid. Now I will verify if the country requires facturation
        if (isInvoicingGTEnable() && !isFinalConsumer) {
            return validaDatosFacturacion();
        }

        return true;
    }

    /**
     * Matches the whole string against RUTPattern; an extra leading or trailing space makes it
     * fail.
     */
    private boolean isValidRUT(CharSequence rut) {
        return RUTPattern.matcher(rut).matches();
    }

    /**
     * Checks the general billing form for countries other than CO. CO returns true because its
     * fields are already enforced through validateNextButton and the validateInvoiceFields
     * watchers.
     */
    private boolean validaDatosFacturacion() {
        if (currentCountryCode.equals("CO")) {
            return true;
        }

        if (etFiscalName.getText().toString().trim().isEmpty()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_empty_fical_name),
                    getString(R.string.accept), context, true);
            return false;
        }

        if (etNitNumber.getText().toString().trim().isEmpty()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_invalid_nit),
                    getString(R.string.accept), context, true);
            return false;
        }

        // Uses the untrimmed length, so a single character fails here even before the pattern
        // check.
        if (etNitNumber.getText().length() < 2) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_invalid_nit),
                    getString(R.string.accept), context, true);
            return false;
        }

        // The NIT must fully match the nit_regular_expression string resource after trimming.
        if (!etNitNumber.getText().toString().trim().matches(getString(R.string.nit_regular_expression))) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_invalid_nit),
                    getString(R.string.accept), context, true);
            return false;
        }

        return true;
    }

    /**
     * Shows the Colombian fiscal name, email and ID for confirmation. Only Continue calls
     * setUserData. Change data and cancel only close the dialog, so the user stays on the form.
     */
    private void showConfirmBillingDataAlertCO() {
        DialogBuilder.showQuestionDialog("",
                String.format(getString(R.string.billing_data_verification_alert),
                        etFiscalNameCo.getText().toString().trim(),
                        etEmail.getText().toString().trim(),
                        etFiscalIdCo.getText().toString().trim()),
                getString(R.string.continue_btn),
                getString(R.string.change_data_btn),
                getContext(), false,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        setUserData();
                        dialog.dismiss();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same confirmation as the Colombian version, but it reads the general fiscal name and NIT
     * fields.
     */
    private void showConfirmBillingDataAlert() {
        DialogBuilder.showQuestionDialog("",
                String.format(getString(R.string.billing_data_verification_alert),
                        etFiscalName.getText().toString().trim(),
                        etEmail.getText().toString().trim(),
                        etNitNumber.getText().toString().trim()),
                getString(R.string.continue_btn),
                getString(R.string.change_data_btn),
                getContext(), false,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        setUserData();
                        dialog.dismiss();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Reads the settings from preferences. When the terms feature is enabled and purchase settings
     * exist, it renders the formatted HTML with clickable links.
     */
    private void initTermsAndConditions() {


        ConfigurationResponse configurationResponse = preferences.getObject("Settings", ConfigurationResponse.class);
        // Both conditions are required. If either is missing, the else branch hides the switch.
        if (SettingsUtils.isPropertySettingsEnabled(configurationResponse.features
                , getString(R.string.feature_terms)) && configurationResponse.purchases != null) {
            String terms = configurationResponse.purchases.terms;
            String privacyPolicy = configurationResponse.purchases.privacyPolicy;

            String checkboxText = String.format(getString(R.string.format_checkbox_tyc), terms, privacyPolicy, StringUtils.getPrivacePolicyTitle(getContext()));

            tvTYC.setText(Html.fromHtml(checkboxText));
            tvTYC.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvTYC.setVisibility(View.GONE);
            swBoxTYC.setVisibility(View.GONE);
            // Checking the hidden switch keeps validateBasicTextFields and validaDatos from
            // blocking Next on a switch the user cannot see.
            swBoxTYC.setChecked(true);
        }

    }

    /**
     * The activity's sendAttributes is called only when no card number was entered.
     */
    private void sendAttributes() {
        if (etTarjetaClubCinepolis.getText().toString().isEmpty()) {
            ((CompraActivity) context).sendAttributes();
        }
    }

    /**
     * Hands the form to the activity. It first sets Invoicing when the feature is on, then either
     * sends a typed card to the activity for validation or stores the user data and moves on
     * according to the purchase value.
     */
    private void setUserData() {

        if (isInvoicingGTEnable()) {
            Invoicing invoicing = new Invoicing();
            // CO final consumers get fixed name, number and id values from resources. Custom data
            // uses the form, with dashes removed from the ID: 123456789-0 becomes 1234567890.
            if (currentCountryCode.equals("CO")) {
                if (isFinalConsumer) {
                    invoicing.setTaxName(getString(R.string.final_consumer_name));
                    invoicing.setTaxNumber(getString(R.string.final_consumer_tax_number));
                    invoicing.setTaxId(getString(R.string.final_consumer_id));
                    invoicing.setEmail(etEmail.getText().toString());
                } else {
                    invoicing.setTaxName(etFiscalNameCo.getText().toString().trim());
                    invoicing.setTaxNumber(etFiscalIdCo.getText().toString().replace("-", "").trim());
                    invoicing.setTaxId(invoiceId);
                    invoicing.setEmail(etEmail.getText().toString());
                }
            } else {
                // Other countries use the customer tax fields; final consumers send empty strings.
                if (isFinalConsumer) {
                    invoicing.setCustomerTaxName("");
                    invoicing.setCustomerTaxNumber("");
                } else {
                    invoicing.setCustomerTaxName(etFiscalName.getText().toString().trim());
                    invoicing.setCustomerTaxNumber(etNitNumber.getText().toString().trim());
                }
            }

            ((CompraActivity) context).setInvoicing(invoicing);
        }


        DatosUsuarioNew datosUsuarioNew = new DatosUsuarioNew();
        datosUsuarioNew.setFirstName(etNombre.getText().toString());
        datosUsuarioNew.setLastName(etApellidos.getText().toString());
        datosUsuarioNew.setEmail(etEmail.getText().toString());
        datosUsuarioNew.setPhone(etPhone.getText().toString());

        // A typed card goes to the activity's validaTarjetaClubCinepolis unless either loyalty
        // preference flag is set. The next step then depends on the activity, which may call
        // onLoyaltyResponse or onCinecashBalanceResponse.
        if (!etTarjetaClubCinepolis.getText().toString().isEmpty()
                && !App.getInstance().getPrefs().getBoolean("TYPE_FOLIO_LOYALTY", false)
                && !App.getInstance().getPrefs().getBoolean("KEY_CHANGE_ZERO_TICKET", false)) {
            ((CompraActivity) context).validaTarjetaClubCinepolis(datosUsuarioNew, etTarjetaClubCinepolis.getText().toString(),
                    swGuardarDatos.isChecked());
        } else {
            // Saving happens only when the switch is checked. An unchecked switch does not delete
            // data saved earlier.
            if (swGuardarDatos.isChecked()) {
                saveUserData(datosUsuarioNew);
            }

            ((CompraActivity) context).setFromPaymentMethod(false);
            ((CompraActivity) context).setUserData(datosUsuarioNew, swGuardarDatos.isChecked());

            // A positive purchase value leads to the payment methods screen through
            // webViewEnabled. A zero value leads to the zero-ticket confirmation, the annual pass
            // confirmation, or otherwise the payment methods screen.
            if (((CompraActivity) context).currentPurchaseValue > 0.0) {
                sendAttributes();
                webViewEnabled();
            } else if (((CompraActivity) context).isZeroTicket()) {
                ((CompraActivity) context).startConfirmationTicketZero(datosUsuarioNew);
            } else {
                if (((CompraActivity) context).isBuyWithAnnualPass()) {
                    ((CompraActivity) context).startConfirmationAnnualPass();
                } else {
                    ((CompraActivity) context).startNextFragment(new PaymentMethodFragment(),
                            "FRAGMENT_PAYMENT_METHODS");
                }
            }
        }
    }

    /**
     * Both activity callbacks continue the flow through webViewEnabled.
     */
    @Override
    public void onLoyaltyResponse() {
        webViewEnabled();
    }

    @Override
    public void onCinecashBalanceResponse() {
        webViewEnabled();
    }

    /**
     * The payment methods fragment starts only when the activity's validateWebView returns true.
     */
    private void webViewEnabled() {
        if (((CompraActivity) getActivity()).validateWebView(getActivity())) {
            ((CompraActivity) context).startNextFragment(new PaymentMethodFragment(), "FRAGMENT_PAYMENT_METHODS");
        }
    }

    /**
     * Reads the stored settings on every call, so the result follows the latest saved settings.
     */
    private boolean isInvoicingGTEnable() {
        ConfigurationResponse configurationResponse = CinepolisApplication.getInstance().getPreferences().getObject("Settings", ConfigurationResponse.class);
        return SettingsUtils.isPropertySettingsEnabled(configurationResponse.features, getString(R.string.feature_invoicing_service));
    }

    /**
     * Stored under KEY_USER_DATA, the same key that initUserInfo checks and loads on the next
     * visit.
     */
    private void saveUserData(DatosUsuarioNew datos) {
        App.getInstance().getPrefs().saveObject("KEY_USER_DATA", datos);
    }

    /**
     * Only dims the three fields. Disabling them is done separately in initUserInfo.
     */
    public void disableTextfield() {
        etNombre.setAlpha(0.35f);
        etApellidos.setAlpha(0.35f);
        etEmail.setAlpha(0.35f);
    }

    /**
     * Bottom buttons are hidden while the keyboard is visible and shown again when it closes. On
     * showing, the view may also scroll to the end.
     */
    private void keyBoardVisibleListener() {
        KeyboardVisibilityListener
                .setVisibilityListener(requireActivity(), new KeyboardVisibilityListener.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardVisibilityChanged(boolean isShowing) {
                        if (isShowing) {
                            llButtons.setVisibility(View.GONE);
                            focusEndOfScrollView();
                        } else {
                            llButtons.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * If an ID field already has focus, it scrolls now. Otherwise it installs focus listeners that
     * scroll when either ID field gains focus. Each call replaces the previous focus listeners of
     * those fields.
     */
    private void focusEndOfScrollView() {
        Runnable focusScroll = () -> scrollView.smoothScrollBy(0, scrollView.getMaxScrollAmount());

        if (etFiscalIdCo.isFocused() || etNitNumber.isFocused()) {
            focusScroll.run();
        } else {
            etFiscalIdCo.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    focusScroll.run();
                }
            });

            etNitNumber.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    focusScroll.run();
                }
            });
        }
    }

    /**
     * Adds live error display for the Colombian fiscal name and ID, only for CO with invoicing
     * enabled. Both watchers end by re-evaluating Next.
     */
    private void validateInvoiceFields() {
        if (currentCountryCode.equals("CO") && isInvoicingGTEnable()) {
            etFiscalNameCo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Any non-blank name clears the name error. An empty or spaces-only name shows
                    // it.
                    if (editable.toString().trim().length() >= 1) {
                        etFiscalNameCo.isError(false);
                        tvFiscalNameCoError.setVisibility(View.GONE);
                    } else {
                        etFiscalNameCo.isError(true);
                        tvFiscalNameCoError.setVisibility(View.VISIBLE);
                    }

                    validateNextButton();
                }
            });

            etFiscalIdCo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                   // An empty ID shows the required error. A non-empty ID that
                   // Utils.validateFiscalId rejects for the chosen type shows the invalid error.
                   // Only one of the two messages is visible at a time.
                   if (editable.toString().trim().length() >= 1) {
                       if (!Utils.validateFiscalId(etFiscalIdCo.getText().toString(), etFiscalType.getText().toString())) {
                           etFiscalIdCo.isError(true);
                           tvFiscalIdCoInvalidError.setVisibility(View.VISIBLE);
                           tvFiscalIdCoError.setVisibility(View.GONE);
                       } else {
                           etFiscalIdCo.isError(false);
                           tvFiscalIdCoError.setVisibility(View.GONE);
                           tvFiscalIdCoInvalidError.setVisibility(View.GONE);
                       }
                   } else {
                       etFiscalIdCo.isError(true);
                       tvFiscalIdCoError.setVisibility(View.VISIBLE);
                       tvFiscalIdCoInvalidError.setVisibility(View.GONE);
                    }
                    validateNextButton();
                }

            });
        }
    }
}
