/*
 * Runs the personal-data step of a food purchase, or of a combined ticket-and-food purchase. The
 * step collects name, surname and email, shows an order summary header, and then hands off to the
 * payment-method screen. Setup restores data saved in preferences, fills in and locks the fields
 * for a signed-in club user, and sets the card field for the current country. The Next button
 * validates the form and stores a new data object in the presenter. It sets executeEvent to block
 * repeat taps, then either asks the presenter to check the loyalty card or continues at once. Both
 * paths end in siguienteFragmento, which can persist the data and passes it to the host activity.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.R2;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.List;
import java.util.regex.Pattern;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.EventsManager;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.StringUtils;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

/**
 * Acts as the view for DatosUsuarioPresenter. Most methods cast getActivity() to
 * CompraAlimentosActivity without checking, so the fragment only works inside that activity.
 */
public class DatosUsuarioFragment extends BaseFragment<DatosUsuarioModel, DatosUsuarioView, DatosUsuarioPresenter> implements DatosUsuarioView {
    private static final String TAG = "DatosUsuarioFragment";
    /**
     * Matches exactly eight digits, a hyphen and one check character that is a digit, K or k. For
     * example, "12345678-K" matches, while "1234567-K" and "12345678K" do not. validaDatos applies
     * it only for CL and only when the card field is not empty.
     */
    private static final Pattern RUTPattern = Pattern.compile(
            "^\\d{8}-[Kk0-9]{1}$");
    private final boolean isFinalConsumer = true;
    /**
     * Created by showLoading and cancelled by hideLoading and showError. showLoading must run
     * before either of those, since both dereference this field.
     */
    private AlertDialog progressDialog;
    @BindView(R2.id.et_nombre)
    EditText etNombre;
    @BindView(R2.id.et_apellidos)
    EditText etApellidos;
    @BindView(R2.id.et_email)
    EditText etEmail;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_fiscal_name)
    EditText etFiscalName;
    @BindView(R2.id.et_nit_number)
    EditText etNitNumber;
    @BindView(R2.id.btn_siguiente)
    Button btnAdelante;
    @BindView(R2.id.btn_atras_usuario)
    Button btnAtras;
    @BindView(R2.id.switch_tyc_alimentos)
    SwitchCompat swTYC;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.tv_cinepolis_club)
    CinepolisTextView tvCinepolisClub;
    @BindView(R2.id.iv_logo_cc)
    ImageView ivLogoCc;
    @BindView(R2.id.et_tarjeta_club_cinepolis)
    EditText etTarjetaClubCinepolis;
    @BindView(R2.id.switch_guardar_datos_alimentos)
    SwitchCompat swGuardarDatos;
    @BindView(R2.id.rl_data_save)
    LinearLayout llDataSave;
    @BindView(R2.id.contenedor)
    LinearLayout layoutInputBilling;
    @BindView(R2.id.tv_termsandconditions_alimentos)
    TextView tvTYC;
    @BindView(R2.id.box_function)
    View box_function;
    @BindView(R2.id.layout_billing)
    LinearLayout layoutBilling;
    @BindView(R2.id.rg_billing)
    RadioGroup rgBilling;
    //header
    @BindView(R2.id.iv_poster)
    ImageView imgPoster;
    @BindView(R2.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R2.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R2.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R2.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R2.id.tv_screen)
    TextView tvScreen;
    @BindView(R2.id.tv_ticketstype)
    CinepolisTextView tvTickets;
    @BindView(R2.id.tv_tickets_label)
    TextView tvTicketsLabel;
    @BindView(R2.id.tv_seats_label)
    TextView tvSeatsLabel;
    @BindView(R2.id.tv_seats_data)
    TextView tvSeats;
    @BindView(R2.id.img_divider)
    ImageView img_divider;
    @BindView(R2.id.tv_totalprice)
    TextView tvTotal;
    /**
     * Set from the "TipoCompra" argument in createPresentationModel. onViewCreated calls equals on
     * it, so the argument must be present by then.
     */
    private String tipoCompra;
    /**
     * Read in onViewCreated from the "current.country" preference, with "MX" as the default. It
     * decides the card field's hint and input type, and whether validaDatos checks RUT format.
     */
    private String currentCountryCode;
    /**
     * Taken from App in onCreate and may be null. siguienteFragmento notifies it only when the
     * save-data switch is on.
     */
    private UpdateUserDataListener updateUserDataListener;
    /**
     * Guards against a double submit while card validation or navigation is in progress. The Next
     * click sets it to true. onResume, showError and a failed validateWebView check set it back to
     * false.
     */
    private boolean executeEvent = false;
    @BindView(R2.id.ll_booking_fee_mc)
    LinearLayout llBookingFeeContent;
    @BindView(R2.id.tv_booking_fee_message)
    TextView tvBookingFeeMessage;
    private ConfigurationResponse configurationResponse;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so it is ready before any click can reach siguienteFragmento.
        updateUserDataListener = App.getInstance().getUpdateUserDataListener();
    }

    /**
     * Logs the personal-data analytics event. createPresentationModel uses it for any non-empty
     * purchase type other than "BOLETOS_ALIMENTOS".
     */
    private void sendStepThree() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.personal_data_analytics));
    }

    /**
     * Logs the mixed variant of the personal-data event, used when the purchase type is
     * "BOLETOS_ALIMENTOS".
     */
    private void sendStepFourMix() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.personal_data_mix_analytics));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_compra_alimentos_datos_usuario;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected DatosUsuarioModel createPresentationModel() {
        // Besides building the model, reads the purchase type from the arguments and fires the
        // matching step event. For example, "BOLETOS_ALIMENTOS" logs the mix event and "ALIMENTOS"
        // logs step three. With no arguments, or an empty type, no event is logged.
        if (getArguments() != null) {
            tipoCompra = getArguments().getString("TipoCompra");

            if (tipoCompra != null && !tipoCompra.isEmpty()) {
                if (tipoCompra.equals("BOLETOS_ALIMENTOS")) {
                    sendStepFourMix();
                } else {
                    sendStepThree();
                }
            }
        }
        return new DatosUsuarioModel();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Hides the club login controls for a signed-in user. They are also hidden for a
        // zero-ticket order with an annual pass active: because && binds tighter than ||, that
        // second case needs both flags to be true.
        if (!AppUtils.getInstance().getTokenSesion(requireContext()).isEmpty() ||
                ((CompraAlimentosActivity) getActivity()).isZeroTicket() && ((CompraAlimentosActivity) getActivity()).isPaseAnualActive()) {
            btnLogin.setVisibility(View.GONE);
            tvCinepolisClub.setVisibility(View.GONE);
            ivLogoCc.setVisibility(View.GONE);
        }

        btnAdelante.setOnClickListener(clickListenerSiguiente);
        btnLogin.setOnClickListener(clickListenerLogin);

        // Observes back clicks with this fragment as lifecycle owner and asks the activity to
        // cancel the food order. The null check skips the call when the fragment is detached.
        EventsManager.clickEvent(btnAtras).observe(this, (b) -> {
            if (getActivity() != null) {
                ((CompraAlimentosActivity) getActivity()).cancelBackFoodsOrder();
            }
        });

        initTermsAndConditions();
        initUserInfo();

    }

    /**
     * A signed-in user gets name, surname and email from the cached club user response, and those
     * fields are disabled. The save-data switch is disabled and its row hidden. If no response is
     * cached, the fields stay editable. A guest instead gets the last stored club card number, if
     * one exists.
     */
    private void initUserInfo() {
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
                disableTextfield();
                llDataSave.setVisibility(View.GONE);
            }
        } else {
            if (App.getInstance().getPrefs().contains("clubcinepolis.tarjeta")) {
                etTarjetaClubCinepolis.setText(App.getInstance().getPrefs().getString("clubcinepolis.tarjeta", ""));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the data last saved under KEY_USER_DATA. A missing or empty card number is
        // filled from the separately stored card key, or else set to "". When nothing is saved, a
        // new object gets the card only if that key exists.
        DatosUsuarioNew datosUsuario = preferencesHelper.getObject("KEY_USER_DATA", DatosUsuarioNew.class);
        if (datosUsuario != null) {
            if (datosUsuario.getTarjetaCC() == null || datosUsuario.getTarjetaCC().isEmpty()) {
                if (preferencesHelper.contains("clubcinepolis.tarjeta")) {
                    datosUsuario.setTarjetaCC(preferencesHelper.getString("clubcinepolis.tarjeta", ""));
                }else {
                    datosUsuario.setTarjetaCC("");
                }
            }
        } else {
            datosUsuario = new DatosUsuarioNew();
            if (preferencesHelper.contains("clubcinepolis.tarjeta")) {
                datosUsuario.setTarjetaCC(preferencesHelper.getString("clubcinepolis.tarjeta",""));
            }
        }

        currentCountryCode = preferencesHelper.getString("current.country", "MX");
        // Chile takes a RUT, which can contain a K, so the field accepts free text there. Every
        // other country gets a numeric keyboard for a card number.
        if (currentCountryCode.equals("CL")) {
            etTarjetaClubCinepolis.setHint(R.string.user_data_tcc_rut);
            etTarjetaClubCinepolis.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etTarjetaClubCinepolis.setHint(R.string.club_cinepolis_numero_tarjeta);
            etTarjetaClubCinepolis.setInputType(InputType.TYPE_CLASS_NUMBER);
        }


        // Runs after the country setup so the field listeners and the switch listener are in place
        // before the rest of the view is filled.
        showDatosUsuario(datosUsuario);

        // A food-only purchase has no show, so the function box and its divider are hidden.
        if (tipoCompra.equals(TipoCompra.ALIMENTOS.toString())) {
            box_function.setVisibility(View.GONE);
            img_divider.setVisibility(View.GONE);
        }

        showMovieDetails();
        setMulticoloredHit();

        // For a food-only purchase opened without "DatosEntrega", clears the delivery data held by
        // the activity.
        if (tipoCompra.equals(TipoCompra.ALIMENTOS.toString()) && !getArguments().containsKey("DatosEntrega")) {
            ((CompraAlimentosActivity) getActivity()).setDatosEntrega(null);
        }
    }

    /**
     * Colours characters 0 to 22 of the string. The string resource must therefore have at least
     * 23 characters, since setSpan rejects an end beyond the text length.
     */
    private void setMulticoloredHit() {
        SpannableString str = new SpannableString(getString(R.string.user_data_tcc));
        str.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.color_text_date_movie)),
                0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets Next work again when the user returns to this screen. After
        // that, the toolbar is updated, login visibility is refreshed and the club token is
        // revalidated.
        executeEvent = false;
        ((CompraAlimentosActivity) getActivity()).changeTitleToolbar(getString(R.string.title_user_data));
        ((CompraAlimentosActivity) getActivity()).setGravityTitle(Gravity.CENTER);
        showHideLogin();
        validaTokenTCC();
    }

    /**
     * Hides the login controls when the club is disabled or a session token exists. In that case
     * the card field is visible only when the club is disabled and loyalty is enabled.
     * initUserInfo then runs again to refresh the prefilled fields. Otherwise the login controls
     * are shown and the card field is left as it was.
     */
    public void showHideLogin() {
        if (!AppUtils.getInstance().isClubCinepolisEnabled() || !AppUtils.getInstance().getTokenSesion(getContext()).isEmpty()) {
            btnLogin.setVisibility(View.GONE);
            tvCinepolisClub.setVisibility(View.GONE);
            ivLogoCc.setVisibility(View.GONE);
            etTarjetaClubCinepolis.setVisibility(
                    AppUtils.getInstance().isClubCinepolisEnabled() ||
                            !SettingsUtils.isLoyaltyEnabled() ?
                            View.GONE : View.VISIBLE);
            initUserInfo();
        } else {
            btnLogin.setVisibility(View.VISIBLE);
            tvCinepolisClub.setVisibility(View.VISIBLE);
            ivLogoCc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTarjetaCCValidada(RecuperarPinResponse recuperarPinResponse) {
        getPresenter().sendUserAttributes();
        siguienteFragmento();
    }

    @Override
    public void hideLoading() {
        // Requires an earlier showLoading call, because progressDialog is only assigned there.
        progressDialog.cancel();
    }

    @Override
    public void showLoading() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void showError(String errorMessage) {
        // Closes the loading dialog and clears executeEvent so the user can correct the data and
        // tap Next again.
        hideLoading();
        executeEvent = false;
        DialogBuilder.showAlertDialogMessage(errorMessage, getString(R.string.accept),
                getActivity(), true);
    }



    /**
     * Only changes alpha and clickability. The button stays enabled, so looks and click handling
     * are tied together through these two methods.
     */
    private void enableNextButton() {
        btnAdelante.setAlpha(1f);
        btnAdelante.setClickable(true);
    }

    private void disableNextButton() {
        btnAdelante.setAlpha(0.5f);
        btnAdelante.setClickable(false);
    }

    /**
     * Attaches the text watchers before filling the fields. Each setText therefore fires
     * onTextChanged, which updates the backgrounds and runs validateText. The phone is prefilled
     * but is never required.
     */
    private void showDatosUsuario(DatosUsuarioNew datosUsuario) {
        setTextFieldsListaner();
        etNombre.setText(datosUsuario.getFirstName());
        etApellidos.setText(datosUsuario.getLastName());
        etEmail.setText(datosUsuario.getEmail());
        etPhone.setText(datosUsuario.getPhone());

        // Unchecking the terms switch always disables Next. Checking it reruns the full check, so
        // Next turns on only if the required fields are also filled.
        swTYC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    disableNextButton();
                } else {
                    validateText();
                }
            }
        });

        // Disables Next after the prefill, overriding whatever validateText decided during
        // setText. Next stays off until a required field or the terms switch changes.
        disableNextButton();
        if (!swTYC.isChecked()) {
            disableNextButton();
        }
    }

    /**
     * Fills the header from the arguments. With "Boletos", it shows poster, cinema, movie, time,
     * screen, ticket types and seats. With only "DatosEntrega", it shows the delivery fields and
     * hides the ticket and seat rows. The total is an int argument, 0 when there are no arguments.
     * Ticket types and concessions come from the activity's intent extras.
     */
    private void showMovieDetails() {
        Boletos boletos = getArguments() != null ? (Boletos) getArguments().getSerializable("Boletos") : null;
        Delivery delivery = getArguments() != null ? (Delivery) getArguments().getSerializable("DatosEntrega") : null;
        int total = getArguments() != null ? getArguments().getInt("Total") : 0;
        List ticketsTypesNotPotato = (List) getActivity().getIntent().getSerializableExtra("tickets_details");
        String concession = PurchaseUtils.getConcessionsString((ConcessionDataResponse)
                getActivity().getIntent().getSerializableExtra("Concessions"));


        if (boletos != null) {
            if (boletos.getPelicula().getPoster() != null) {
                Glide.with(getContext())
                        .load(boletos.getPelicula().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(imgPoster));
            }
            tvCinemaName.setText(boletos.getComplejo());
            tvMovieName.setText(boletos.getPelicula().getNombrePelicula());
            // Show time and full date both come from the same function timestamp, formatted two
            // ways by DateUtil.
            tvShowTime.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            tvDateTime.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
            // Converts the screen number to text first, since TextView.setText(int) would treat an
            // int as a string resource id.
            tvScreen.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
            tvTickets.setTextCapSentences(PurchaseUtils.getTicketString(ticketsTypesNotPotato, concession, getContext()));
            tvSeats.setText(boletos.getAsientos());

            //total
            tvTotal.setText(String.format(App.getInstance().getApplicationContext()
                    .getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(),
                    CurrencyUtils.getTotalFloat(total))));

            // Reads the booking fee message from the activity's settings. Both branches go through
            // showBookingFeeMessage, which hides the container when the text is empty.
            String bookingFeeMeesage = ((CompraAlimentosActivity) getActivity()).getSettingsApp().others.bookingFeeMeesage;
            if (!bookingFeeMeesage.isEmpty()) {
                showBookingFeeMessage(bookingFeeMeesage);
            } else {
                showBookingFeeMessage("");
            }
        } else if (delivery != null) {
            if (delivery.getPoster() != null) {
                Glide.with(getContext())
                        .load(delivery.getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(imgPoster));
            }
            tvCinemaName.setText(delivery.getNombreCinema());
            tvMovieName.setText(delivery.getNombrePelicula());
            tvShowTime.setText(delivery.getHoraFuncion());
            tvDateTime.setText(DateUtil.getDateComingSoonComplete(delivery.getDateDelivery()));
            tvScreen.setText(delivery.getSala());
            tvTotal.setText(String.format(App.getInstance().getApplicationContext()
                    .getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(),
                    CurrencyUtils.getTotalFloat(total))));
            tvTickets.setVisibility(View.GONE);
            tvTicketsLabel.setVisibility(View.GONE);
            tvSeats.setVisibility(View.GONE);
            tvSeatsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the total with the same format string and CurrencyUtils conversion that
     * showMovieDetails uses. amount is in the integer unit that getTotalFloat expects.
     */
    public void setTotal(int amount) {
        tvTotal.setText(String.format(App.getInstance().getApplicationContext()
                .getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(),
                CurrencyUtils.getTotalFloat(amount))));
    }

    public void validaTokenTCC() {
        // Asks the presenter to validate the club token only when all four hold: a session token
        // exists, the order is not zero-ticket, no annual pass is active, and the activity already
        // has an order response. The country default here is "", not the "MX" used in
        // onViewCreated.
        if (!AppUtils.getInstance().getTokenSesion(getContext()).isEmpty() &&
                !((CompraAlimentosActivity) getActivity()).isZeroTicket() &&
                !((CompraAlimentosActivity) getActivity()).isPaseAnualActive() &&
                ((CompraAlimentosActivity) getActivity()).getOrderResponse() != null) {
            getPresenter().validaTokenTCC(AppUtils.getInstance().getPreferences().getString("current.country", ""),
                    ((CompraAlimentosActivity) getActivity()).getFoodSession());
        }
    }

    private void showBookingFeeMessage(String message) {
        // Hides the fee row for an empty message. The text is set in both cases.
        if (message.isEmpty()) {
            llBookingFeeContent.setVisibility(View.GONE);
        } else {
            llBookingFeeContent.setVisibility(View.VISIBLE);
        }
        tvBookingFeeMessage.setText(message);
    }

    /**
     * Every field switches to the filled background while it has text and back when it is cleared.
     * Only name, surname and email rerun validateText, because those are the fields that gate
     * Next. Phone, fiscal name and NIT only change their look.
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
                validateText();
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
                validateText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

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
                validateText();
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

    private void validateText() {
        // Next is enabled only when name, surname and email are non-empty and the terms switch is
        // checked. For example, clearing the email disables Next. Whitespace-only text counts as
        // non-empty here.
        if (etNombre.getText().toString().isEmpty()
                || etApellidos.getText().toString().isEmpty()
                || etEmail.getText().toString().isEmpty()
                || !swTYC.isChecked()) {
            disableNextButton();
        } else {
            enableNextButton();
        }
    }

    private boolean isValidRUT(CharSequence target) {
        return RUTPattern.matcher(target).matches();
    }

    /**
     * Checks in order and shows only the first failure: empty name, empty email, email not
     * matching Patterns.EMAIL_ADDRESS, then for CL a non-empty card that fails the RUT pattern,
     * then the unchecked terms switch. The surname is not checked here, though validateText
     * requires it. The country is compared ignoring case here.
     */
    private boolean validaDatos() {
        String message;
        if (etNombre.getText().toString().isEmpty()) {
            message = getString(R.string.user_data_name_empty);
            DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
            return false;
        } else if (etEmail.getText().toString().isEmpty()) {
            message = getString(R.string.user_data_email_empty);
            DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            message = getString(R.string.user_data_email_invalid);
            DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
            return false;
        } else if (currentCountryCode.equalsIgnoreCase("CL")) {
            if (!etTarjetaClubCinepolis.getText().toString().isEmpty() && !isValidRUT(etTarjetaClubCinepolis.getText().toString())) {
                message = getString(R.string.invalid_cardnumber_rut);
                DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
                return false;
            }
        }
        if (!swTYC.isChecked()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.terms_and_conditions), getString(R.string.accept), getActivity(), true);
            return false;
        }
        return true;
    }

    /**
     * Requires a non-blank fiscal name and a non-blank NIT. The NIT's untrimmed length must be at
     * least 2 and its trimmed text must match the NIT expression from resources; only then is it
     * padded. For example, "7" fails the length test and shows the invalid-NIT message.
     */
    private boolean validaDatosFacturación() {
        if (etFiscalName.getText().toString().trim().isEmpty()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_empty_fical_name),
                    getString(R.string.accept), getActivity(), true);
            return false;
        } else if (etNitNumber.getText().toString().trim().isEmpty()) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_invalid_nit),
                    getString(R.string.accept), getActivity(), true);
            return false;
        } else if (etNitNumber.getText().length() >= 2) {
            if (!etNitNumber.getText().toString().trim().matches(getString(R.string.nit_regular_expression))) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_invalid_nit),
                        getString(R.string.accept), getActivity(), true);
                return false;
            } else {
                completeNitNumber();
            }
        } else {
            DialogBuilder.showAlertDialogMessage(getString(R.string.billing_msg_invalid_nit),
                    getString(R.string.accept), getActivity(), true);
            return false;
        }
        return true;
    }

    /**
     * Prepends the padding string from resources until the NIT is at least 12 characters long. For
     * example, a 9-character NIT gets three one-character prefixes. The loop ends only if that
     * resource is non-empty. Each setText also fires the NIT watcher.
     */
    private void completeNitNumber() {
        if (etNitNumber.getText().toString().trim().matches(getString(R.string.nit_regular_expression))) {
            while (etNitNumber.getText().length() < 12) {
                etNitNumber.setText(getString(R.string.to_complete_nit_char)
                        .concat(etNitNumber.getText().toString()));
            }
        }
    }

    /**
     * Reads the cached "Settings" object, which must be present. When the terms feature is on and
     * purchase settings exist, it formats the terms URL, privacy URL and privacy title into HTML.
     * LinkMovementMethod makes those links tappable. Otherwise the text and switch are hidden and
     * the switch is pre-checked, so the terms condition in validaDatos and validateText passes.
     */
    private void initTermsAndConditions() {
        ConfigurationResponse settingsNew =
                preferencesHelper.getObject("Settings", ConfigurationResponse.class);

        if (SettingsUtils.isPropertySettingsEnabled(settingsNew.features, getString(R.string.feature_terms)) && settingsNew.purchases != null) {
            String termsConditionsUrl = settingsNew.purchases.terms;
            String privacyPolicyUrl = settingsNew.purchases.privacyPolicy;
            String privacePolicyTitle = StringUtils.getPrivacePolicyTitle(getContext());
            String cinemexTermsAndConditions = String.format(getString(R.string.format_checkbox_tyc),
                    termsConditionsUrl, privacyPolicyUrl, privacePolicyTitle);

            tvTYC.setText(Html.fromHtml(cinemexTermsAndConditions));
            tvTYC.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvTYC.setVisibility(View.GONE);
            swTYC.setVisibility(View.GONE);
            swTYC.setChecked(true);
        }
    }

    /**
     * Shows fiscal name, email and NIT in a non-cancelable dialog. Accept stores the data through
     * setUserData. Cancel only closes the dialog.
     */
    private void showConfirmBillingDataAlert() {
        String message = String.format(getString(R.string.billing_data_verification_alert),
                etFiscalName.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etNitNumber.getText().toString().trim());

        DialogBuilder.showQuestionDialog("", message, getString(R.string.accept),
                getString(R.string.cancel),
                getContext(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(final DialogInterface dialog, int id) {
                        setUserData();
                        dialog.dismiss();
                    }

                    @Override
                    public void NegativeMethod(final DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Builds the user data with the card from AppUtils' TCC Latam cache rather than from the card
     * field, and stores it in the presenter. It does not advance the flow.
     */
    private void setUserData() {
        DatosUsuarioNew datosUsuario = new DatosUsuarioNew();
        datosUsuario.setFirstName(etNombre.getText().toString());
        datosUsuario.setLastName(etApellidos.getText().toString());
        datosUsuario.setEmail(etEmail.getText().toString());
        datosUsuario.setTarjetaCC(AppUtils.getInstance().getTCCLatamCache());
        getPresenter().setDatosUsuario(datosUsuario);
    }

    /**
     * When the save-data switch is on, persists the presenter's data and notifies the listener.
     * The data is always handed to the activity. The payment-method screen opens only if
     * validateWebView passes; otherwise executeEvent is cleared so Next can be tapped again.
     */
    private void siguienteFragmento() {
        if (swGuardarDatos.isChecked()) {
            saveUserData();
            if (updateUserDataListener != null) {
                updateUserDataListener.onUpdate(getPresenter().getDatosUsuario());
            }
        }

        ((CompraAlimentosActivity) getActivity()).setDatosUsuario(getPresenter().getDatosUsuario());
        if (((CompraAlimentosActivity) getActivity()).validateWebView(getActivity())) {
            ((CompraAlimentosActivity) getActivity()).startNextFragment(new MetodoPagoFragment(), "FRAGMENT_PAYMENT_METHODS");
        } else {
            executeEvent = false;
        }
    }

    /**
     * Hides the keyboard, asks the activity to start the club login, and logs a redirect-click
     * analytics event using the button's label.
     */
    private final View.OnClickListener clickListenerLogin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtils.hideSoftKeyboard(getActivity());
            ((CompraAlimentosActivity) getActivity()).loginCC();
            App.getInstance().getGaController().sendRedirectClickData(AnalyticsUtils.getRedirectClickData(
                    btnLogin.getText().toString().trim(), "https://auth.example/api/v2/"));
        }
    };

    /**
     * Stores the card only when it is non-empty. If the stored card differs from the new one, any
     * stored PIN is removed first, so a PIN saved with one card is not kept with another. For
     * example, stored "111" with a PIN, then new "222", drops the PIN and saves "222". The whole
     * data object is then saved under KEY_USER_DATA.
     */
    private void saveUserData() {
        if (getPresenter().getDatosUsuario().getTarjetaCC() != null && !getPresenter().getDatosUsuario().getTarjetaCC().isEmpty()) {
            if (!preferencesHelper.getString("clubcinepolis.tarjeta", "").equals(getPresenter().getDatosUsuario().getTarjetaCC()) && preferencesHelper.contains("clubcinepolis.pin"))
                preferencesHelper.clear("clubcinepolis.pin");
            preferencesHelper.saveString("clubcinepolis.tarjeta", getPresenter().getDatosUsuario().getTarjetaCC());
        }

        preferencesHelper.saveObject("KEY_USER_DATA", getPresenter().getDatosUsuario());
    }

    /**
     * validaDatos runs before the executeEvent check, so its dialogs can appear even during a
     * submit. The new data object holds only name, surname and email, not phone or card.
     * executeEvent is set before the card check starts, so further taps are ignored until the flag
     * is cleared.
     */
    private final View.OnClickListener clickListenerSiguiente = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtils.hideSoftKeyboard(getActivity());
            if (validaDatos() && !executeEvent) {

                DatosUsuarioNew datosUsuario = new DatosUsuarioNew();
                datosUsuario.setFirstName(etNombre.getText().toString());
                datosUsuario.setLastName(etApellidos.getText().toString());
                datosUsuario.setEmail(etEmail.getText().toString());

                getPresenter().setDatosUsuario(datosUsuario);

                executeEvent = true;
                sendAttributes(((CompraAlimentosActivity) getActivity()).getFoodSession());
                App.getInstance().getGaController().sendPersonalInfo(AnalyticsUtils.getPersonalInfoData());
            }
        }
    };

    /**
     * With a card entered, the presenter validates it with the food session, and this method does
     * not advance the flow. With an empty card field, the attributes are sent and the flow
     * advances at once.
     */
    private void sendAttributes(String foodSession) {
        if (!etTarjetaClubCinepolis.getText().toString().isEmpty()) {
            getPresenter().validaTarjetaCC(etTarjetaClubCinepolis.getText().toString(), foodSession);
        } else {
            getPresenter().sendUserAttributes();
            siguienteFragmento();
        }
    }

    @Override
    public void onValidateLoyalty(LoyaltyDetailsResponse response) {
        showHideLogin();
    }

    @Override
    public void onRefreshTokenError() {
        hideLoading();
        DialogBuilder.showAlertDialogMessageWithActionAccept(
                getString(R.string.club_cinepois_expired_session_guest_continue),
                getString(R.string.continue_string), getContext(), false, new DialogBuilder.AlertActionOk() {
                    @Override
                    public void OnAccept(DialogInterface dialogInterface, int id) {
                        ((CompraAlimentosActivity) getActivity()).revokeRefreshToken();
                        AppUtils.getInstance().getPreferences().clearSession(getContext());
                        showHideLogin();
                        enableleTextfield();
                        resetInputs();
                        dialogInterface.dismiss();
                    }
                });
    }

    /**
     * Clearing name, surname and email fires their watchers, so validateText disables Next.
     */
    public void resetInputs() {
        etNombre.setText("");
        etApellidos.setText("");
        etEmail.setText("");
        etPhone.setText("");
    }

    /**
     * Reverses the locking that initUserInfo and disableTextfield apply, restoring both full
     * opacity and editability.
     */
    public void enableleTextfield() {
        etNombre.setAlpha(1f);
        etApellidos.setAlpha(1f);
        etEmail.setAlpha(1f);
        etNombre.setEnabled(true);
        etApellidos.setEnabled(true);
        etEmail.setEnabled(true);
    }

    /**
     * Only dims the three fields. They are disabled separately by setEnabled(false) in
     * initUserInfo.
     */
    public void disableTextfield() {
        etNombre.setAlpha(0.35f);
        etApellidos.setAlpha(0.35f);
        etEmail.setAlpha(0.35f);
    }
}
