/*
 * Shows the summary screen after a ticket purchase. It takes the purchase response from saved
 * state or from the hosting CompraActivity, asks GetMisBoletosDetailInteractor to load the stored
 * transaction by booking id, and fills the QR code, movie, showtime, seats, amounts and billing
 * rows when onGetTicket is called back. When the activity asks for the sonic brand animation, the
 * toolbar is hidden and the invoice-failure check waits until the animation completes; otherwise
 * that check runs as soon as the view is created. onResume hooks the fragment into the app's
 * wallet calls, and the wallet callbacks show or hide the wallet button. Pressing back ends the
 * purchase by finishing the activity with RESULT_CANCELED.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.jakewharton.rxbinding3.view.RxView;
import com.mastercard.sonic.widget.SonicView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.connection.domain.GetMisBoletosDetailInteractor;
import mx.com.ia.cinepolis.core.models.WalletApiInterface;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.purchase.SonicBrandManager;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.miscompras.CallbackWalletAPI;
import mx.com.ia.cinepolis.core.ui.miscompras.PurchaseDetailView;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AnimationsUtils;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.NotificationsAlarms.AlarmBuilder;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethodObject;

/**
 * Acts as the view for CompraFinalizadaPresenter, which produces the wallet JWT and the
 * MyPurchasesModelFoods record. It also listens to the ticket interactor, the sonic animation
 * manager and the wallet availability callbacks. Every cast of the host to CompraActivity assumes
 * the fragment is attached to that activity.
 */
public class CompraFinalizadaFragment extends BaseFragment<GoogleWalletResponse, PurchaseDetailView, CompraFinalizadaPresenter> implements GetMisBoletosDetailInteractor.OnGetTransaction, SonicBrandManager.SonicBrandListener, PurchaseDetailView, WalletApiInterface, CallbackWalletAPI {
    private static final String TAG = "CompraFinalizadaFragmen";
    /**
     * Purchase result shown on screen. After onCreate it is never null, because an empty
     * CompraResponse replaces a missing one. Its tickets confirmation is dereferenced without a
     * check in onCreate, onViewCreated and finishPurchase.
     */
    private CompraResponse compraResponse;
    @BindView(R.id.qr_code_imageview)
    ImageView imgQR;
    @BindView(R.id.tv_cinema)
    TextView tvCinema;
    @BindView(R.id.tv_transaction)
    TextView tvTransaction;
    @BindView(R.id.tv_cinema_id)
    TextView tvCinemaId;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_hora)
    TextView tvHoraFuncion;
    @BindView(R.id.tv_fecha)
    TextView tvFechaFuncion;
    @BindView(R.id.tv_asientos)
    TextView tvAsientos;
    @BindView(R.id.tv_asientos_label)
    TextView tvLabelAsientos;
    @BindView(R.id.tv_boletos)
    TextView tvBoletos;
    @BindView(R.id.tv_pelicula)
    TextView tvPelicula;
    @BindView(R.id.img_poster)
    ImageView imgPoster;
    @BindView(R.id.code_qr)
    TextView tvCode;
    @BindView(R.id.img_payment_method)
    ImageView imgPaymentMethod;
    @BindView(R.id.box_details_billing)
    LinearLayout boxDetailsBilling;
    @BindView(R.id.img_show_detail_top)
    ImageView imgShowDetailTop;
    @BindView(R.id.box_view_detail_layout)
    RelativeLayout boxViewDetailLayout;
    @BindView(R.id.box_boleto)
    LinearLayout lyBoxBoleto;
    @BindView(R.id.btn_tax_invoicing)
    Button btnTaxInvoicing;
    @BindView(R.id.btn_finish_purchase)
    Button btnFinishPurchase;
    @BindView(R.id.puntos_cinepolis_value)
    TextView tvPuntosCinepolis;
    @BindView(R.id.lbl_club_cinepolis)
    TextView lblClubCinepolis;
    @BindView(R.id.lbl_service_charge)
    TextView lblServiceCharge;
    @BindView(R.id.service_charge_value)
    TextView tvServiceChargeValue;
    @BindView(R.id.lbl_subtotal)
    TextView lblSubtotal;
    @BindView(R.id.subtotal_value)
    TextView tvSubtotalValue;
    //ANIMATION
    private SonicView sonicView;
    private SonicBrandManager sonicBrandManager;
    @BindView(R.id.tv_show_detail_label_top)
    TextView tvShowDetailTop;
    @BindView(R.id.code_qr_reservation)
    TextView tvCodeQrReservation;
    @BindView(R.id.description_zona_entrega)
    TextView tvDescripcionZonaEntrega;
    /**
     * Tracks the expand state of the billing detail box. It is flipped on every tap of the detail
     * arrow or label, just before the slide animation starts.
     */
    private boolean isExpanBoleto = true;
    private boolean isExpanFactura = true;
    private PaymentMethodObject paymentMethodObject;
    /**
     * Set in onGetTicket. It must be assigned before showReserveTitle runs, which reads it to
     * switch to the reservation layout.
     */
    private boolean isReservePayment;
    /**
     * Transaction number and Vista cinema id come from the loaded transaction. They stay null
     * until onGetTicket runs, so an invoicing tap made before then passes nulls to
     * showTaxInvoicing.
     */
    private String transactionNumber;
    private GetMisBoletosDetailInteractor mGetMisBoletosDetailInteractor;
    /**
     * Starts empty so that a confirmation without a booking id still gives a non-null key for the
     * purchase lookup and for CompraActivity.setBookingId.
     */
    private String bookingId = "";
    private String cinemaVistaID;
    /**
     * Read once from CompraActivity in onCreate. It decides whether the sonic animation plays and
     * when validateIfInvoiceWasSuccess runs.
     */
    private boolean showMasterCardAnimation;
    /**
     * Country of the purchase, read when the fragment is created.
     */
    private String currentCountryCode;

    /**
     * Help link for the ticket service. The positive button uses ACTION_DIAL with a tel: URI built
     * from the configured phone string, so the dialer opens with the number filled in and the user
     * still has to place the call.
     */
    private View.OnClickListener helpCineticket = view -> DialogBuilder.showQuestionDialog(getString(R.string.title_help_cineticket_purchases),
            getString(R.string.message_help_cineticket_purchases), getString(R.string.call), getString(R.string.cancel), getActivity(), true, new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    Intent phoneCall = new Intent(Intent.ACTION_DIAL);
                    phoneCall.setData(Uri.parse(String.format("tel:%s", getString(R.string.setting_phone_cineticket))));
                    startActivity(phoneCall);
                }

                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });

    /**
     * Opens the purchase detail for the confirmed booking id, passing an empty string as the
     * second argument. It relies on the host being a CompraActivity.
     */
    private View.OnClickListener finishPurchase = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CompraActivity) getActivity()).showDetalleCompra(CompraFinalizadaFragment.this.compraResponse.getTicketsConfirmation().getBooking_id(), "");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From API 24 on, the framework bundle is replaced by the one the app's save-state utility
        // stored under this class name. This pairs with onSaveInstanceState, which writes to that
        // utility instead of calling super on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(this.getClass().getName());
        }
        super.onCreate(savedInstanceState);
        currentCountryCode = preferencesHelper.getString("current.country", "MX");
        // Restored state takes precedence; otherwise the response is taken from CompraActivity. If
        // the activity has none, an empty CompraResponse is used so that later reads do not hit a
        // null response.
        if (savedInstanceState != null && savedInstanceState.containsKey("compraResponse")) {
            compraResponse = (CompraResponse) savedInstanceState.getSerializable("compraResponse");
        } else {
            compraResponse = ((CompraActivity) getContext()).getCompraResponse();
            if (compraResponse == null) {
                compraResponse = new CompraResponse();
            }

        }

        if (null != compraResponse) {
            // A null booking id becomes "". The presenter then looks up the stored purchase
            // record, which stays null if none exists; a null purchase keeps the wallet button
            // hidden.
            bookingId = (compraResponse.getTicketsConfirmation().getBooking_id() != null) ? (compraResponse.getTicketsConfirmation().getBooking_id()) : "";
            purchase = getPresenter().getMyPurchases(bookingId);
        }

        mGetMisBoletosDetailInteractor = new GetMisBoletosDetailInteractor();

        // The listener has to be set here so that the loadTicket call in onViewCreated can report
        // back through onGetTicket.
        mGetMisBoletosDetailInteractor.setListener(this);

        showMasterCardAnimation = ((CompraActivity) getContext()).showMasterCardAnimation();

        Utils.inviteToRate(new WeakReference<>(getActivity()), false);

        // Tied to this fragment's lifecycle, so it only handles back presses while the fragment is
        // active. Back closes the whole activity and flags both the session end and the purchase
        // end to the caller.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent();
                intent.putExtra("EndSession", true);
                intent.putExtra("EndPurchase", true);
                requireActivity().setResult(Activity.RESULT_CANCELED, intent);
                requireActivity().finish();
            }
        });
    }

    private void taxInvoicingVisibility(List<String> features) {
        // The invoicing button is only ever made visible here, never hidden. Its visibility
        // otherwise stays as the layout defines it.
        if (SettingsUtils.isPropertySettingsEnabled(features, getString(R.string.feature_invoicing))) {
            btnTaxInvoicing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The response is stored under the same key that onCreate checks, so it survives
        // recreation through either save path.
        outState.putSerializable("compraResponse", compraResponse);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(this.getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected GoogleWalletResponse createPresentationModel() {
        return new GoogleWalletResponse();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_compra_finalizada_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflates the same layout that getFragmentLayout reports, without attaching it to the
        // container.
        return inflater.inflate(R.layout.fragment_compra_finalizada_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before any listener or visibility call below, since every @BindView
        // field is null until this point.
        ButterKnife.bind(this, view);
        tvHelpCineticket.setOnClickListener(helpCineticket);
        btnFinishPurchase.setOnClickListener(finishPurchase);
        // throttleFirst lets through only the first tap in any one-second window, so quick double
        // taps open the invoicing screen once. Errors in the stream are only printed.
        RxView.clicks(btnTaxInvoicing).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(unit -> {
            if (getActivity() != null) {
                ((CompraActivity) getActivity()).showTaxInvoicing(transactionNumber, cinemaVistaID, bookingId);
            }
        }, Throwable::printStackTrace);
        imgShowDetailTop.setOnClickListener(viewBillingDetailClickListener);
        tvShowDetailTop.setOnClickListener(viewBillingDetailClickListener);
        // Starts the async ticket load. Most of the screen content is filled later in onGetTicket.
        mGetMisBoletosDetailInteractor.loadTicket(compraResponse.getTicketsConfirmation().getBooking_id());
        sonicView = view.findViewById(R.id.sonic_view);
        showAnimation();
        // Both detail containers start collapsed.
        boxViewDetailLayout.setVisibility(View.GONE);
        boxDetailsBilling.setVisibility(View.GONE);
        // With the animation showing, this check is deferred to onCompleteSonicBrandAnimation so
        // the dialog does not pop up over the animation. The error path, onSonicBrandError, does
        // not run the check.
        if (!(showMasterCardAnimation)) {
            validateIfInvoiceWasSuccess(compraResponse.getInvoiceConfirmation());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof CompraActivity) {
            ((CompraActivity) getActivity()).setTitle(getString(R.string.resumen_compra));
            ((CompraActivity) getActivity()).setGravityTitle(Gravity.CENTER);

            // The fragment is set as the app's wallet listener before the availability query, and
            // as CompraActivity's wallet callback, so the wallet answers can reach this screen on
            // each resume.
            App.getInstance().setGoogleWalletApilistener(this);
            App.getInstance().isGoogleWalletApiAvailable(getActivity());
            ((CompraActivity) getContext()).setCallbackWalletAPI(this);
            ((CompraActivity) getContext()).setBookingId(bookingId);
        }
    }

    @Override
    public void onGetTicket(Transaction transaction, String tickets) {

        // The payment method must be read before the QR, subtotal and billing helpers below run,
        // because all of them dereference paymentMethodObject.
        paymentMethodObject = ((CompraActivity) getContext()).getPaymentMethod();
        transactionNumber = transaction.getTransactionNumber();
        cinemaVistaID = transaction.getCinemaVistaId();

        // This may be null when no "Settings" entry is stored. The reservation branch checks
        // contains first, and the invoicing check tests for null.
        ConfigurationResponse settingsObject = preferencesHelper.getObject("Settings", ConfigurationResponse.class);

        // En caso de ser reserva
        isReservePayment = paymentMethodObject.getPaymentMethod() == PaymentMethod.RESERVE;

        if (isReservePayment) {
            tvDescripcionZonaEntrega.setVisibility(View.VISIBLE);
            if (preferencesHelper.contains("Settings")) {
                if (settingsObject.getOthers() != null) {
                    // A configured unpaid-booking message is used only if it is non-null and
                    // non-empty; otherwise the default reservation text is shown.
                    if (settingsObject.getOthers().getUnpaidBokingMessage() != null && !settingsObject.getOthers().getUnpaidBokingMessage().equals("")) {
                        tvDescripcionZonaEntrega.setText(settingsObject.getOthers().getUnpaidBokingMessage());
                    } else {
                        tvDescripcionZonaEntrega.setText(getString(R.string.message_default_reserva));
                    }
                } else {
                    //CALL A COPYS DEFAULT METHOD
                    copysDefault();
                }
            } else {
                //CALL A COPYS DEFAULT METHOD
                copysDefault();
            }

        } else {
            tvDescripcionZonaEntrega.setVisibility(View.GONE);
        }

        if (isReservePayment) {
            getContext().getResources().getColor(R.color.qr_reserve);
        }

        // generarCodeQR runs before showReserveTitle. For reservations the QR is drawn and then
        // hidden, and the spaced booking id is shown instead.
        generarCodeQR(transaction.getBookingId());

        showReserveTitle(transaction.getBookingId());

        tvPelicula.setText(transaction.getMovieName());

        tvCinema.setText(transaction.getCinemaName());

        Glide.with(getContext())
                .load(transaction.getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(imgPoster);

        tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(transaction.getShowtime()));

        tvHoraFuncion.setText(DateUtil.getShowTime(transaction.getShowtime(), getContext()));

        tvBoletos.setText(tickets);

        // With no seat string, both the label and the value are hidden rather than showing an
        // empty row.
        if (transaction.getSeats().isEmpty()) {
            tvLabelAsientos.setVisibility(View.GONE);
            tvAsientos.setVisibility(View.GONE);
        } else
            tvAsientos.setText(transaction.getSeats());

        tvSala.setText(String.valueOf(transaction.getScreen()));
        tvCode.setText(transaction.getBookingId());

        if (settingsObject != null && settingsObject.features != null) {
            taxInvoicingVisibility(settingsObject.features);
        }

        // These calls run in this order after the header fields. setAlarm may throw if the
        // selected cinema or its settings are missing from preferences.
        setSubtotal(transaction);
        setBillingData(transaction);
        setAlarm(transaction);

        // Reports the completed ticket purchase to analytics once per transaction load.
        App.getInstance().getGaController().sendPurchase(AnalyticsUtils.getSendTicketsPurchaseData(transaction));
    }

    // Programa el recordatorio de alimentos 30 minutos antes de la función
    private void setAlarm(Transaction transaction) {
        // Reads the cinema stored under "CINEMA_SELECTED", which is assumed to be present.
        Cinema cinemaSelected = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);

        Calendar currentTime = Calendar.getInstance();
        Calendar timeInCalendar = Calendar.getInstance();
        timeInCalendar.setTime(DateUtil.toDateShowTime(transaction.getShowtime()));

        // Both branches apply the same test: current.country is "MX", the cinema's food sales type
        // is not "none", and the showtime is at least 30 × 60,000 = 1,800,000 ms away. For
        // example, with a showtime at 20:00 and the time now 19:00, the gap is 60 minutes, so an
        // alarm is set for 19:30; at 19:45 no alarm is set.
        if (cinemaSelected.getName().toLowerCase().contains("vip")) {
            if (preferencesHelper.getString("current.country", "").equals("MX") &&
                    !cinemaSelected.getSettings().getTypeFoodSales().equals("none") &&
                    timeInCalendar.getTimeInMillis() - currentTime.getTimeInMillis() >= (30 * 60_000L)) {
                timeInCalendar.add(Calendar.MINUTE, -30);
                // The transaction number doubles as the alarm id. Integer.parseInt throws
                // NumberFormatException if it is not a plain int.
                AlarmBuilder.setFoodAlarm(Integer.parseInt(transaction.getTransactionNumber()),
                        timeInCalendar.getTimeInMillis(), getContext());
            }
        } else {
            if (preferencesHelper.getString("current.country", "").equals("MX") &&
                    !cinemaSelected.getSettings().getTypeFoodSales().equals("none") &&
                    timeInCalendar.getTimeInMillis() - currentTime.getTimeInMillis() >= (30 * 60_000L)) {
                timeInCalendar.add(Calendar.MINUTE, -30);
                AlarmBuilder.setFoodAlarm(Integer.parseInt(transaction.getTransactionNumber()),
                        timeInCalendar.getTimeInMillis(), getContext());
            }
        }
    }

    /**
     * Si la confirmación de factura es -1 y el país es Colombia, muestra un aviso con el correo de soporte.
     */
    private void validateIfInvoiceWasSuccess(String invoiceConfirmation) {
        boolean isWithFlag = false;
        // Only a numeric value of exactly -1 counts as a failed invoice. Null, empty or
        // non-numeric values leave isWithFlag false, so no dialog appears.
        if (invoiceConfirmation != null && !invoiceConfirmation.isEmpty()) {
            try {
                int flag = Integer.parseInt(invoiceConfirmation);
                isWithFlag = flag == -1;
            } catch (NumberFormatException e) {
                // Valor no numérico: no se considera error
            }
        }
        if (isWithFlag &&
                currentCountryCode.equals("CO")) {
            String part1 = getString(R.string.invoice_generating_error_part_1);
            String colombiaSupportEmail = getString(R.string.colombia_invoice_support_email);
            String urlSupportEmail = getString(R.string.colombia_invoice_support_email_link);
            String part2 = " " + getString(R.string.invoice_generating_error_part_2);
            // Builds part1 + email + " " + part2. The clickable and colored spans cover only the
            // email. For example, if part1 has 20 characters and the email 15, the spans run from
            // 20 to 35, excluding 35.
            String message = part1 + colombiaSupportEmail + part2;
            SpannableString spannableStringMessage = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(urlSupportEmail));
                    // ACTION_SENDTO is tried first. If no app can handle it, the same URI is
                    // opened with ACTION_VIEW instead.
                    if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Uri uri = Uri.parse(urlSupportEmail);
                        Intent intentOpenUrl = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentOpenUrl);
                    }
                }
            };
            int startSpan = part1.length();
            int endSpan = startSpan + colombiaSupportEmail.length();
            spannableStringMessage.setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int colorLinkSpan = ContextCompat.getColor(requireContext(), R.color.lightish_blue);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorLinkSpan);
            spannableStringMessage.setSpan(colorSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            DialogBuilder.showAlertDialogWithTitleAndSpannableText(getString(R.string.we_sorry),
                    spannableStringMessage, getString(R.string.accept), getContext(), true);
        }
    }

    private void setSubtotal(Transaction transaction) {

        // For club points payments, the points row shows the activity's total payment as an int
        // converted by CurrencyUtils.getTotalFloat, prefixed with "- ". Other methods hide both
        // points views.
        if (paymentMethodObject.getPaymentMethod() == PaymentMethod.CLUB_CINEPOLIS) {
            lblClubCinepolis.setVisibility(View.VISIBLE);
            tvPuntosCinepolis.setVisibility(View.VISIBLE);
            lblClubCinepolis.setText(getString(R.string.puntos_cinepolis_label));
            float pcFloat = CurrencyUtils.getTotalFloat(((CompraActivity) getActivity()).getTotalPayment().intValue());
            tvPuntosCinepolis.setText("- " + String.format(getString(R.string.points_format), String.valueOf(pcFloat)));
            tvTotal.setText("$0.00");
        } else {
            lblClubCinepolis.setVisibility(View.GONE);
            tvPuntosCinepolis.setVisibility(View.GONE);
        }


        // Subtotal, service charge and total are long values from the transaction, each passed
        // through getTotalFloat and then formatted with floatToMoney for display. The total line
        // is written last.
        long subtotal = transaction.getSubtotal();
        long serviceCharge = transaction.getServiceCharge();
        long total = transaction.getTotal();
        lblServiceCharge.setVisibility(View.VISIBLE);
        lblSubtotal.setVisibility(View.VISIBLE);
        tvServiceChargeValue.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(serviceCharge)));
        tvSubtotalValue.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(subtotal)));
        tvTotal.setText(String.format(getString(R.string.label_total_compra), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(total))));
    }

    private void setBillingData(Transaction transaction) {
        tvCinemaId.setText(transaction.getCinemaVistaId());
        tvTransaction.setText(transaction.getTransactionNumber());
        // The label and icon come from the payment method chosen in CompraActivity. If the icon
        // fails to load, Glide shows the method's default icon.
        tvPaymentMethod.setText(paymentMethodObject.getPaymentMethodLabel());
        Glide.with(getContext())
                .load(paymentMethodObject.getPaymentMethodIcon())
                .error(paymentMethodObject.getPaymentMethodDefaultIcon())
                .into(imgPaymentMethod);
    }

    private void showAnimation() {
        // Runs only when CompraActivity asked for the animation and the fragment is attached. The
        // toolbar stays hidden until one of the two SonicBrandManager callbacks restores it.
        if ((showMasterCardAnimation) && (getActivity()!=null)) {
                    ((CompraActivity) getActivity()).hideToolbar();
                    sonicView.setVisibility(View.VISIBLE);
                    sonicBrandManager = new SonicBrandManager(sonicView, getContext(), this);
                    // Start and close delays are set before startSonicBrand so they apply to this
                    // run.
                    sonicBrandManager.setDelayStart(3000);
                    sonicBrandManager.setDelayClose(2000);
                    sonicBrandManager.startSonicBrand();
        }
    }

    private void copysDefault() {
        tvDescripcionZonaEntrega.setText(getString(R.string.message_default_reserva));
    }

    private void generarCodeQR(String data) {
        // The image is cleared first, so if encoding throws WriterException the old bitmap is not
        // left on screen.
        imgQR.setImageBitmap(null);
        Bitmap bitmap;

        try {
            // The side is 220 dp converted to pixels. At a density of 2.0 this gives 440, so the
            // QR bitmap is 440 × 440 px.
            int pxSize = (int) (220 * getResources().getDisplayMetrics().density);
            int color;

            // Reservations draw the QR in the qr_reserve color; every other payment method draws
            // it in black.
            if (paymentMethodObject.getPaymentMethod() == PaymentMethod.RESERVE) {
                color = getContext().getResources().getColor(R.color.qr_reserve);
            } else {
                color = Color.BLACK;
            }

            bitmap = BitmapUtils.encodeAsBitmap(data, BarcodeFormat.QR_CODE, color, pxSize, pxSize);

            imgQR.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void showReserveTitle(String bookingId) {

        if (isReservePayment) {
            tvCode.setVisibility(View.GONE);
            imgQR.setVisibility(View.GONE);
            // String.replace with an empty target inserts a space before each character and at the
            // end, and trim removes the outer ones. For example, "AB12" becomes " A B 1 2 " and
            // then "A B 1 2", which is easier to read aloud.
            bookingId = bookingId.replace("", " ").trim();
            tvCodeQrReservation.setVisibility(View.VISIBLE);
            tvCodeQrReservation.setText(bookingId);

            // The activity title changes only while attached. onResume later sets the title again,
            // replacing this one.
            if (getActivity() != null) {
                getActivity().setTitle(getString(R.string.qr_title_reserve));
            }

        }
    }

    @Override
    public void onCompleteSonicBrandAnimation() {
        if (getActivity() != null) {
            ((CompraActivity) getActivity()).showToolbar();
        }
        // This is where the invoice check runs when the animation was shown; the finish button
        // appears afterwards.
        validateIfInvoiceWasSuccess(compraResponse.getInvoiceConfirmation());
        btnFinishPurchase.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSonicBrandError() {
        if (getActivity() != null) {
            ((CompraActivity) getActivity()).showToolbar();
        }
        // On an animation error, only the toolbar and the finish button are restored.
        btnFinishPurchase.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener viewBillingDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ValueAnimator slideAnimator;
            if (isExpanFactura) {
                // Collapse animates from the current height to 0, and the box is set to GONE only
                // when the animation ends, so the box keeps its space while it shrinks. The arrow
                // rotates from 180 to 0 degrees.
                slideAnimator = AnimationsUtils.slideAnimator(boxDetailsBilling, boxDetailsBilling.getHeight(), 0);

                slideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        AnimationsUtils.createRotateAnimator(imgShowDetailTop, 180f, 0f).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        boxDetailsBilling.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            } else {
                // To expand, the box is made visible and measured at exactly its parent's width
                // with unbounded height to get its natural height. It then slides from 0 to that
                // height while the arrow turns from 0 to 180 degrees.
                boxDetailsBilling.setVisibility(View.VISIBLE);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) boxDetailsBilling.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                boxDetailsBilling.measure(widthSpec, heightSpec);
                slideAnimator = AnimationsUtils.slideAnimator(boxDetailsBilling, 0, boxDetailsBilling.getMeasuredHeight());
                slideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        AnimationsUtils.createRotateAnimator(imgShowDetailTop, 0f, 180f).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            isExpanFactura = !isExpanFactura;
            slideAnimator.start();
        }
    };

    @OnClick(R.id.imgbtn_google_wallet)
    public void onClickWallet(View view) {
        // purchase comes from the presenter lookup in onCreate. Without it the JWT request cannot
        // be made, so the button is hidden instead.
        if (purchase != null) {
            getPresenter().getGoogleWallet(purchase);
        } else {
            onGoogleWalletApiDisabled();
        }
    }

    @Override
    public void onGetGoogleWalletJwt(GoogleWalletResponse response) {
        // Hands the JWT from the presenter to the app so it can start the save-pass flow from the
        // current activity.
        App.getInstance().startGoogleWalletPass(response.getJwt(), getActivity());
    }

    @Override
    public void onErrorGoogleWalletJwt(String msg) {

        DialogBuilder.showAlertDialogMessage(msg, getString(R.string.accept), getActivity(), true);

    }

    @Override
    public void showStatusLoading() {
        // Any dialog already showing is dismissed first, so repeated loading calls leave only one
        // progress dialog open.
        hideStatusLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void hideStatusLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @BindView(R.id.tv_help_cineticket)
    TextView tvHelpCineticket;
    @BindView(R.id.imgbtn_google_wallet)
    ImageButton imgBtnGoogleWallet;
    private MyPurchasesModelFoods purchase;

    @Override
    public void onGoogleWalletApiEnable() {
        // The button is hidden first and shown again only if every check passes: a stored
        // purchase, a stored transaction for its booking id, an order type other than "alimentos"
        // (compared ignoring case), DateUtil.isPurchasesOn true for the purchase time, and the
        // pass not yet saved.
        onGoogleWalletApiDisabled();
        if (purchase == null) {
            return;
        }

        Transaction transaction = App.getInstance().realmHelper.getTransactionObject(purchase.getBookingId());

        if (transaction == null) {
            return;
        }

        if (!purchase.getOrderType().toLowerCase().equals("Alimentos".toLowerCase())) {
            if (DateUtil.isPurchasesOn(purchase.getDateTime()) && !transaction.isGoogleWalletSaved()) {
                imgBtnGoogleWallet.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGoogleWalletApiDisabled() {
        imgBtnGoogleWallet.setVisibility(View.GONE);
    }

    @Override
    public void onAddWalletAPI() {
        // After a pass is added, the button is hidden so the same purchase is not offered again on
        // this screen.
        onGoogleWalletApiDisabled();
    }

    @Override
    public void onCancelWalletAPI() {
        // Cancelling also hides the button. It can come back only when a later
        // onGoogleWalletApiEnable call passes its checks.
        onGoogleWalletApiDisabled();
    }
}
