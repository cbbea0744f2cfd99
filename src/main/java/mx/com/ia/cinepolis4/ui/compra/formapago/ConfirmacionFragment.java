/*
 * Shows the purchase summary screen before payment and starts the payment the user picked.
 * onCreate gathers the showtime, payment method and seat reservation, either from the saved state
 * or from the hosting CompraActivity. onViewCreated binds the views and then, after a delay, fills
 * the buyer and payment details, the ticket, concession and seat lines, and the totals. Pressing
 * pay checks the CVV and then hands the purchase to the activity method for the chosen payment
 * method. For card methods with the fingerprint feature on, the payment waits for the profiler
 * callbacks. Almost all data is read from CompraActivity, so the fragment only works when hosted
 * by that activity.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.PaymentMethodUtils;
import com.ia.alimentoscinepolis.utils.purchase.TrustDefenderProfiler;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.cinecash.CompraCinecashRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.reserva.ReservaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.tarjeta.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visanet.PaymentVisanetRequest;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Concession;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsLayout;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.IOnBackPressed;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethodObject;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

import rx.Observable;

/**
 * Acts as the listener for TrustDefenderProfiler results and as the back handler the activity
 * calls. Every cast of context or getActivity() to CompraActivity throws ClassCastException under
 * any other host.
 */
public class ConfirmacionFragment extends BaseFragmentNoVMP implements TrustDefenderProfiler.TrustDefenderProfilerListener,
        IOnBackPressed {

    @BindView(R.id.tv_boletos)
    TextView tvBoletos;
    @BindView(R.id.tv_precios)
    TextView tvPrecios;
    @BindView(R.id.tv_name)
    TextView tvNameUser;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_fecha)
    TextView tvFecha;
    @BindView(R.id.tv_showtime)
    TextView tvFuncion;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.service_charge_value_tickets)
    TextView tvServiceChargeValueTictets;
    @BindView(R.id.subtotal_value_tickets)
    TextView tvSubtotalValueTickets;
    @BindView(R.id.lbl_service_charge_tickets)
    TextView lblServiceChargeTickets;
    @BindView(R.id.lbl_subtotal_tickets)
    TextView lblSubtotalTickets;
    @BindView(R.id.lbl_club_cinepolis)
    TextView lblClubCinepolis;
    @BindView(R.id.tv_total_puntos_cinepolis)
    TextView tvTotalPuntosCinepolis;
    @BindView(R.id.btn_cancel)
    Button btnCancelar;
    @BindView(R.id.btn_realizar_compra)
    Button btnPagar;
    @BindView(R.id.tv_metodo_pago)
    TextView tvMetodoPago;
    @BindView(R.id.tv_detalle_pago)
    TextView tvDetallePago;
    @BindView(R.id.box_boletos)
    LinearLayout boxTickets;
    @BindView(R.id.item_cvv)
    LinearLayout linearLayoutCvv;
    @BindView(R.id.tv_cvv)
    CinepolisEditText textCvv;

    /**
     * Kept across recreation through onSaveInstanceState and read back in onCreate.
     */
    private ShowtimeDetails showtimeDetails;
    private SeatsSelectResponse seatsSelectResponse;

    /**
     * Set at the end of onCreate; onViewCreated and setupAnnualPass read it, so onCreate must run
     * first.
     */
    private PreferencesHelper preferencesHelper;
    /**
     * Read from the inherited preferences under "Settings"; its features list decides whether card
     * payments go through fingerprint profiling.
     */
    private ConfigurationResponse configurationResponse;
    private PaymentMethodObject paymentMethodObject;
    private ReservaRequest reservaRequest;
    private CompraConTarjetaRequest compraConTarjetaRequest;
    private CompraClubCinepolisRequest clubCinepolisRequest;
    private CompraCinecashRequest cinecashRequest;
    private PaymentVisaCheckoutRequest paymentVisaCheckoutRequest;
    private PaymentSpreedlyRequest paymentSpreedlyRequest;
    private CompraKueskiRequest compraKueskiRequest;
    private PaymentVisanetRequest paymentVisanetRequest;
    private CompraPayPalRequest compraPayPalRequest;
    /**
     * Stays 0 unless setSubtotal runs for CLUB_CINEPOLIS. Pressing pay passes it to the activity
     * for every method, so other methods send 0.
     */
    private float totalPoints = 0f;
    /**
     * Filled by setTotal in the delayed summary and sent with the analytics payment event. If pay
     * is pressed before that runnable runs, 0 is sent.
     */
    private int total = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From Android N on, the state is kept by SaveStateUtil instead of the bundle
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null result on these versions means there is no saved state, and the else branch
            // below loads fresh data from the activity.
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().
                    restoreState(getClass().getName());
        }
        // Runs after the possible replacement, so the base class sees the same bundle this method
        // restores from.
        super.onCreate(savedInstanceState);

        ((CompraActivity) context).setiOnBackPressed(this);

        // The keys "showtimeDetails", "paymentMethod" and "seatsSelectResponse" must match the
        // ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            showtimeDetails = (ShowtimeDetails) savedInstanceState.getSerializable("showtimeDetails");
            paymentMethodObject = (PaymentMethodObject) savedInstanceState.getSerializable("paymentMethod");
            seatsSelectResponse = (SeatsSelectResponse) savedInstanceState.getSerializable("seatsSelectResponse");
        } else {
            // On a fresh start the activity is the source of truth for what the user chose in
            // earlier steps.
            showtimeDetails = ((CompraActivity) context).getShowtimeDetails();
            paymentMethodObject = ((CompraActivity) context).getPaymentMethod();
            seatsSelectResponse = ((CompraActivity) context).getSeatSelectRespose();
        }
        configurationResponse = preferences.getObject("Settings", ConfigurationResponse.class);
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is attached by the framework itself (attachToRoot false), which is what
        // fragments require.
        return inflater.inflate(R.layout.fragment_confirm_buy_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // One shared listener handles both buttons and tells them apart by view id.
        btnCancelar.setOnClickListener(clickListener);
        btnPagar.setOnClickListener(clickListener);
        // The CVV row is shown only when the activity says the chosen card needs a CVV;
        // realizarPago applies the same flag when pay is pressed.
        if (getActivity() != null) {
            if (!((CompraActivity) getActivity()).isRequiereCVV()) {
                linearLayoutCvv.setVisibility(View.GONE);
            } else {
                linearLayoutCvv.setVisibility(View.VISIBLE);
            }
        }
        ConfigurationResponse configurationResponse = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
        Handler handler = new Handler();
        // The summary is filled 500 ms after the view is created. The order inside matters:
        // setupSeatSelection ends in setTotal, and setSubtotal then replaces the total with
        // "$0.00" for Club Cinepolis. Until this runs, total stays 0. When the user has left the
        // screen by then, the detached fragment has nothing to fill and the summary is skipped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fragment that is no longer added has no context for getString or the activity
                // casts, so the runnable stops here.
                if (!isAdded()) return;
                setupRequestDetails();
                setupSeatSelection();

                setSubtotal();
            }
        }, 500);
        // The event name comes from a string resource and is logged on each view creation,
        // including recreation.
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_data_analytics));

        // Throws NullPointerException if no payment method was restored or handed over by the
        // activity.
        PaymentMethod paymentMethod = paymentMethodObject.getPaymentMethod();

        // Only KUESKI gets its own button text here. For RESERVE, setupReserva later overwrites it
        // when the delayed summary runs.
        if (paymentMethod.equals(PaymentMethod.KUESKI)) {

            btnPagar.setText(R.string.kueskei_end);
        } else {
            btnPagar.setText(R.string.pay);
        }

    }

    /**
     * Runs each time the screen returns to the foreground, so the back arrow and title are
     * restored after other screens change them.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        // Asks the activity to rebuild its options menu for this step.
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.title_confirmar));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only these three objects are saved. Everything else is read again from the activity or
        // preferences when the screen is rebuilt.
        outState.putSerializable("showtimeDetails", showtimeDetails);
        outState.putSerializable("paymentMethod", paymentMethodObject);
        outState.putSerializable("seatsSelectResponse", seatsSelectResponse);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Stored under the class name, the same key restoreState uses in onCreate.
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Rebuilds the whole ticket box, so calling it again does not duplicate rows. It ends by
     * calling setTotal, which setSubtotal may then override.
     */
    private void setupSeatSelection() {

        // Tickets with quantity 0 are skipped. Each remaining type becomes one row, e.g. type
        // "ADULTO" with quantity 2 gives "Adulto (2)" before case formatting.
        List<TicketSelected> ticketsSelected = ((CompraActivity) context).getTicketsSelected();
        boxTickets.removeAllViews();
        for (TicketSelected ticketSelected : ticketsSelected) {
            if (ticketSelected.getQuantity() > 0) {
                String typeTicket = ticketSelected.getTypeTicket();
                String nameTypeTicket = typeTicket + " (" + ticketSelected.getQuantity() + ")";
                // The seat-type ticket gets the two-person text inserted before the count, e.g.
                // "<type> <two_person_seats> (1)".
                if (ticketSelected.getTypeTicket().equalsIgnoreCase(context.getString(R.string.seat_type))) {
                    nameTypeTicket = ticketSelected.getTypeTicket() + " " + getString(R.string.two_person_seats) + " (" + Integer.toString(ticketSelected.getQuantity()) + ")";
                }
                // The row price is unit price times quantity, e.g. 50 × 2 = 100, passed through
                // getTotalFloat and then formatted as money.
                String priceTicket = CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(ticketSelected.getPrice() * ticketSelected.getQuantity()));
                View view = getDynamicDataTicket(Utils.uppercaseFirstWord(nameTypeTicket.toLowerCase()), priceTicket, boxTickets);
                boxTickets.addView(view);
            }
        }

        // All concessions share one row: the names, each followed by " \n", with one combined
        // price from getConcessionsTotal.
        ConcessionDataResponse concessionDataResponse = ((CompraActivity) context).getConcessionData();

        if (concessionDataResponse != null && concessionDataResponse.getConcessions() != null) {
            String priceConcession = CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(concessionDataResponse.getConcessionsTotal()));
            // Built by concatenation, so with two items the text is "Item a (1) \nItem b (2) \n",
            // including the trailing line break.
            String concessionFormat = "";

            for (Concession concession : concessionDataResponse.getConcessions()) {
                String nameConcession = concession.getName() + " (" + concession.getQuantity() + ")";
                concessionFormat = concessionFormat + (Utils.uppercaseFirstWord(nameConcession.toLowerCase())) + " " + "\n";

            }

            View boxConcessionView = getDynamicDataTicket(concessionFormat, priceConcession, boxTickets);
            boxTickets.addView(boxConcessionView);
        }

        // Throws if showtimeDetails or its movie, cinema or showtime is null.
        tvMovieName.setText(showtimeDetails.getMovie().getName());
        tvCinemaName.setText(showtimeDetails.getCinema().getName());
        tvFecha.setText(DateUtil.getDateComingSoonComplete(showtimeDetails.getShowtime().getDatetime()));
        tvFuncion.setText(DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime(), context));


        // Each selected seat is looked up by its area code, then by row index, then by column
        // index, to build text like "F7, F8".
        SeatsLayout seatsLayout = ((CompraActivity) context).getSeatsLayout();
        String seatsLabel = "";
        if (seatsSelectResponse != null) {
            for (SeatSelected seatSelected : seatsSelectResponse.getTickets()) {
                // Seats whose area is not in the layout add nothing to the label.
                Area area = seatsLayout.findArea(seatSelected.getAreaCategoryCode());
                if (area != null) {
                    String seatsZone = "";
                    List<SeatsRow> rows = new ArrayList<>();

                    // A row matches when its first seat has the selected row index. Every row is
                    // assumed to hold at least one seat, otherwise get(0) throws.
                    Observable.from(area.getRows()).filter(seatsRow -> seatsRow.getSeats().get(0)
                            .getPosition().getRowIndex() == seatSelected.getRowIndex()).subscribe(rows::add);
                    // If no row matches, seatsZone stays empty. If the row matches but no seat
                    // does, only the row name is added, with no ", " after it.
                    if (rows.size() > 0) {
                        SeatsRow seatsRow = rows.get(0);
                        seatsZone = seatsRow.getPhysicalName();
                        List<Seat> seats = new ArrayList<>();
                        Observable.from(seatsRow.getSeats()).filter(seat -> seat.getPosition().getColumnIndex()
                                == seatSelected.getColumnIndex()).subscribe(seats::add);
                        if (seats.size() > 0) {
                            Seat seat = seats.get(0);
                            // Each seat adds the row's physical name, its id and ", ". For row "F"
                            // and seat id "7" this gives "F7, ".
                            seatsZone = seatsZone.concat(seat.getId() + ", ");
                        }
                    }
                    seatsLabel = seatsLabel.concat(seatsZone);
                }
            }
        }
        // Drops the last separator: "F7, F8, " becomes "F7, F8". A label of two characters or
        // fewer is left as is.
        if (seatsLabel.length() > 2) {
            seatsLabel = seatsLabel.substring(0, seatsLabel.length() - 2);
        }
        tvSeats.setText(seatsLabel);
        // Shows the screen number from the showtime.
        tvSala.setText(Integer.toString(showtimeDetails.getShowtime().getScreen()));
        setTotal();

    }

    /**
     * Inflates one summary row without attaching it (attachToRoot false); callers add it to
     * boxTickets themselves. The root is still passed so the row's layout params are resolved
     * against that parent.
     */
    private View getDynamicDataTicket(String name, String price, ViewGroup root) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = vi.inflate(R.layout.item_purchase_confirmation, root, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_ticket_descriptio);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_item_price_descriptio);
        tvName.setText(name);
        tvPrice.setText(price);
        return view;
    }

    private void setTotal() {
        // getTotalPayment is unboxed into the int field, so a null total from the activity throws
        // here.
        total = ((CompraActivity) getActivity()).getTotalPayment();
        tvTotal.setText(String.format(getString(R.string.label_total_compra), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(total))));
    }

    private void setSubtotal() {
        // For CLUB_CINEPOLIS the money total becomes points: the label and point count are shown
        // and the total text is forced to "$0.00". Other methods hide both point views.
        if (paymentMethodObject.getPaymentMethod() == PaymentMethod.CLUB_CINEPOLIS) {
            lblClubCinepolis.setVisibility(View.VISIBLE);
            tvTotalPuntosCinepolis.setVisibility(View.VISIBLE);

            lblClubCinepolis.setText(getString(R.string.puntos_cinepolis_label));
            // Points come from the same activity total as setTotal, after getTotalFloat, and are
            // kept in totalPoints for the pay button.
            totalPoints = CurrencyUtils.getTotalFloat(((CompraActivity) getActivity()).getTotalPayment().intValue());
            // The count is prefixed with "- " and formatted with points_format, e.g. "- " followed
            // by the formatted value of 120.0.
            tvTotalPuntosCinepolis.setText("- " + (String.format(getString(R.string.points_format), String.valueOf(totalPoints))));
            tvTotal.setText("$0.00");
        } else {
            lblClubCinepolis.setVisibility(View.GONE);
            tvTotalPuntosCinepolis.setVisibility(View.GONE);
        }

        // The fee and subtotal rows appear only when the reservation reports a booking fee above
        // 0; a fee of 0 or a missing reservation hides their labels.
        if (seatsSelectResponse != null && seatsSelectResponse.getBookingFeeValue() > 0) {
            Integer Surcharge = seatsSelectResponse.getBookingFeeValue();
            Integer subtotal = seatsSelectResponse.getSubtotalValue();

            lblServiceChargeTickets.setVisibility(View.VISIBLE);
            lblSubtotalTickets.setVisibility(View.VISIBLE);

            tvServiceChargeValueTictets.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(Surcharge)));
            tvSubtotalValueTickets.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(subtotal)));
        } else {
            lblServiceChargeTickets.setVisibility(View.GONE);
            lblSubtotalTickets.setVisibility(View.GONE);
        }


    }

    /**
     * Created as a field initializer, so it exists before onViewCreated sets it on both buttons.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_cancel: {
                    // Cancel ends the whole purchase activity with RESULT_CANCELED and the extra
                    // "EndSession" = true, so the caller can tell a cancel apart from other
                    // results.
                    Intent intent = new Intent();
                    intent.putExtra("EndSession", true);
                    ConfirmacionFragment.this.context.setResult(Activity.RESULT_CANCELED, intent);
                    ConfirmacionFragment.this.context.finish();
                }
                break;
                case R.id.btn_realizar_compra:
                    // Nothing happens unless realizarPago accepts the CVV state. A rejected CVV
                    // shows a dialog and sends no analytics.
                    if (realizarPago()) {
                        ((CompraActivity) context).setTotalPoints(totalPoints);

                        // Each branch sets the label the payment will be recorded with and calls
                        // the activity's payment method for that type. A method with no case here
                        // starts no payment, but analytics below are still sent.
                        switch (paymentMethodObject.getPaymentMethod()) {
                            case RESERVE:
                                ((CompraActivity) context).reserva();
                                break;
                            case CREDIT_CARD:
                                paymentMethodObject.setPaymentMethodLabel("Card");
                                // With the fingerprint feature on, the payment is not started
                                // here: obtenerFingerprintCybersource runs the profiler and
                                // onProfilerOk then calls pagoConTarjeta with the profile id.
                                // Without it, an empty id is passed straight away.
                                if (SettingsUtils.isPropertySettingsEnabled(configurationResponse.features
                                        , getString(R.string.feature_cybersource))) {
                                    obtenerFingerprintCybersource();

                                } else {
                                    ((CompraActivity) context).pagoConTarjeta("");
                                }
                                break;
                            case CITIBANAMEX_SPREEDLY:
                            case CREDIT_CARD_SPREEDLY:
                            case C2P:

                                // C2P shares the card-token flow with the two Spreedly methods and
                                // differs only in its label.
                                if (paymentMethodObject.getPaymentMethod() != PaymentMethod.C2P) {
                                    paymentMethodObject.setPaymentMethodLabel("Card");
                                } else {
                                    paymentMethodObject.setPaymentMethodLabel("Click to Pay");
                                }
                                // The typed CVV is written into the activity's Spreedly request
                                // before payment. realizarPago has already checked its length is 3
                                // or 4.
                                if (getActivity() != null && ((CompraActivity) getActivity()).isRequiereCVV()) {
                                    ((CompraActivity) getActivity()).getPaymentSpreedlyRquest().setCvv(textCvv.getText().toString());
                                }
                                if (SettingsUtils.isPropertySettingsEnabled(configurationResponse.features
                                        , getString(R.string.feature_cybersource))) {
                                    obtenerFingerprintCybersource();
                                } else {
                                    ((CompraActivity) context).pagoConSpreedly("");
                                }
                                break;
                            case AMEX_CARD:
                                paymentMethodObject.setPaymentMethodLabel("Amex");
                                if (SettingsUtils.isPropertySettingsEnabled(configurationResponse.features
                                        , getString(R.string.feature_cybersource))) {
                                    obtenerFingerprintCybersource();
                                } else {
                                    ((CompraActivity) context).pagoConTarjeta("");
                                }


                                break;
                            case ANNUAL_PASS:
                                paymentMethodObject.setPaymentMethodLabel("Pase anual");
                                ((CompraActivity) context).compraPaseAnual();
                                break;
                            case CLUB_CINEPOLIS:
                                paymentMethodObject.setPaymentMethodLabel("Club Cinepolis");

                                ((CompraActivity) context).pagoConClubCinepolis();
                                break;
                            case CINECASH:
                                paymentMethodObject.setPaymentMethodLabel("Cinecash");
                                ((CompraActivity) context).pagoConCinecash();
                                break;
                            case PAYPAL:
                                paymentMethodObject.setPaymentMethodLabel("Paypal");
                                ((CompraActivity) context).pagoConPayPal();
                                break;
                            case KUESKI:
                                paymentMethodObject.setPaymentMethodLabel("Kueski Pay");
                                ((CompraActivity) context).pagoConKueski();
                                break;
                            case VISA_CHECKOUT:
                                paymentMethodObject.setPaymentMethodLabel("Visa");
                                ((CompraActivity) context).pagoVisaCheckout();
                                break;
                            case VISA_NET:
                                paymentMethodObject.setPaymentMethodLabel("Visa");
                                ((CompraActivity) context).getNextCounterVisanet();
                                break;
                            case PASS_ZERO:
                                ((CompraActivity) context).compraPaseZeroTicket();
                                break;

                        }
                        // Sent right after the dispatch, so with fingerprint profiling it goes out
                        // before the profiler has answered and before payment has run. It uses the
                        // total stored by setTotal.
                        App.getInstance()
                                .getGaController()
                                .sendPaymentData(
                                        AnalyticsUtils.getPaymentData(showtimeDetails.getMovie().getId().toString(),
                                                total,
                                                PaymentMethodUtils.getPaymentMethodAnalyticsValue(paymentMethodObject.getPaymentMethod().toString(), getContext()),
                                                ((CompraActivity) context).getTicketsSelected()));
                    }
                    break;
            }
        }
    };

    /**
     * Fills the buyer's name, the payment method and its detail for the chosen payment method.
     */
    private void setupRequestDetails() {
        // Every handler reads its request from the activity; methods with no case, including the
        // default, leave the name and payment views unfilled.
        switch (paymentMethodObject.getPaymentMethod()) {
            case RESERVE:
                setupReserva();
                break;
            case CREDIT_CARD:
                setupCardBank();
                break;
            case AMEX_CARD:
                setupAmexCard();
                break;
            case CREDIT_CARD_SPREEDLY:
                setupSpreedly();
                break;
            case CITIBANAMEX_SPREEDLY:
                setupCitibanamex();
                break;
            case C2P:
                setupC2P();
                break;
            case ANNUAL_PASS:
                setupAnnualPass();
                break;
            case PASS_ZERO:
                setupPassZero();
                break;
            case CLUB_CINEPOLIS:
                setupLoyalty();
                break;
            case CINECASH:
                setupCinecash();
                break;
            case PAYPAL:
                setupPayPal();
                break;
            case KUESKI:
                setupKueski();
                break;
            case VISA_CHECKOUT:
                setupVisaCheckout();
                break;
            case VISA_NET:
                setupVisaNet();
                break;
            default:
                break;
        }
    }

    private void setupC2P() {
        // Sets provider "c2p" on the request object the activity returns, the same object the pay
        // path later gives the CVV to.
        paymentSpreedlyRequest = ((CompraActivity) context).getPaymentSpreedlyRquest();
        paymentSpreedlyRequest.setPaymentProvider("c2p");
        String detailBuy = ((CompraActivity) context).getDetailBuy();


        tvNameUser.setText(paymentSpreedlyRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_c2p));
        // Shows only the last four characters of the activity's detail text, e.g.
        // "4111111111111111" gives "1111" in the maskedpan format. The text must be at least four
        // characters long or substring throws.
        tvDetallePago.setText(String.format(getString(R.string.maskedpan), detailBuy.substring(detailBuy.length() - 4, detailBuy.length())));
    }


    /**
     * Maps the payment method to its display label. C2P, KUESKI and PASS_ZERO have no case here
     * and return "".
     */
    private String getOptionGA() {
        PaymentMethod paymentMethod = paymentMethodObject.getPaymentMethod();
        switch (paymentMethod) {
            case RESERVE:
                return getString(R.string.payment_method_label_unpaid_booking);
            case CREDIT_CARD:
                return getString(R.string.payment_method_label_bank_card);
            case CITIBANAMEX_SPREEDLY:
                return getString(R.string.payment_method_label_citibanamex);
            case CREDIT_CARD_SPREEDLY:
                return getString(R.string.payment_method_label_bank_card_spreedly);
            case AMEX_CARD:
                return getString(R.string.payment_method_label_amex_card);
            case ANNUAL_PASS:
                return getString(R.string.payment_method_label_annual_pass);
            case CLUB_CINEPOLIS:
                return getString(R.string.payment_method_label_loyalty_points);
            case CINECASH:
                return getString(R.string.payment_method_label_cinecash);
            case PAYPAL:
                return getString(R.string.payment_method_label_paypal);
            case VISA_CHECKOUT:
                return getString(R.string.payment_method_label_visa_checkout);
            case VISA_NET:
                return getString(R.string.payment_method_label_visa_peru);
            default:
                return "";
        }
    }

    private void setupLoyalty() {
        // The card number is shown in groups of four: "1234567890123456" becomes "1234 5678 9012
        // 3456". Numbers of 12 characters or fewer are shown unchanged.
        String maskedTcc = getTCC();

        String loyaltyPoints = "" + ((CompraActivity) context).getUserLoyaltyBalance();
        String detailBuy = String.format(getString(R.string.points_format2), loyaltyPoints);

        clubCinepolisRequest = ((CompraActivity) context).getCompraClubCinepolisRequest();

        tvNameUser.setText(clubCinepolisRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_loyalty_points));
        // For lengths 13 to 15 the last group is shorter, e.g. 14 characters gives "1234 5678 9012
        // 34".
        maskedTcc = maskedTcc.length() > 12 ? (maskedTcc.substring(0, 4) + " " + maskedTcc.substring(4, 8) + " "
                + maskedTcc.substring(8, 12) + " "
                + maskedTcc.substring(12)) : maskedTcc;
        tvDetallePago.setText(maskedTcc);
    }

    /**
     * With club login enabled and a non-empty session token, the card comes from the logged-in
     * user's info. Otherwise the activity's card number is used with surrounding and inner spaces
     * removed.
     */
    private String getTCC() {

        if (AppUtils.getInstance().isClubCinepolisEnabled() && !AppUtils.getInstance().getTokenSesion(getActivity()).isEmpty()) {
            return UniversalLoginRCC.getInstance().getInfoUser().getTarjeta();
        } else {
            return ((CompraActivity) context).getTccClubCinepolis().trim().replace(" ", "");
        }
    }

    private void setupReserva() {
        // A reservation shows the buyer's email as its detail and renames the pay button to the
        // booking label.
        reservaRequest = ((CompraActivity) context).getReservaRequest();
        tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_unpaid_booking));
        btnPagar.setText(getString(R.string.payment_method_label_unpaid_booking));
        tvDetallePago.setText(reservaRequest.getBillTo().getEmail());
    }

    private void setupCardBank() {
        compraConTarjetaRequest = ((CompraActivity) context).getCompraConTarjetaRequest();
        tvNameUser.setText(compraConTarjetaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card));
        // Shows only the last four digits of the entered card number; the number must be at least
        // four characters or substring throws.
        String pan = compraConTarjetaRequest.getCard().getNumber();
        tvDetallePago.setText(String.format(getString(R.string.maskedpan), pan.substring(pan.length() - 4, pan.length())));
    }

    private void setupAmexCard() {
        // Same display as setupCardBank but with the Amex label. Both read the same request from
        // the activity.
        compraConTarjetaRequest = ((CompraActivity) context).getCompraConTarjetaRequest();
        tvNameUser.setText(compraConTarjetaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_amex_card));
        String pan = compraConTarjetaRequest.getCard().getNumber();
        tvDetallePago.setText(String.format(getString(R.string.maskedpan), pan.substring(pan.length() - 4, pan.length())));

    }

    private void setupCitibanamex() {
        paymentSpreedlyRequest = ((CompraActivity) context).getPaymentSpreedlyRquest();
        // Marks the shared Spreedly request with provider "spreedly", as setupSpreedly does, and
        // shows the last four characters of the detail text.
        paymentSpreedlyRequest.setPaymentProvider("spreedly");

        String detailBuy = ((CompraActivity) context).getDetailBuy();


        tvNameUser.setText(paymentSpreedlyRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_citibanamex));
        tvDetallePago.setText(String.format(getString(R.string.maskedpan), detailBuy.substring(detailBuy.length() - 4, detailBuy.length())));
    }

    private void setupAnnualPass() {

        // The buyer name comes from the reservation request, while the card number comes from the
        // pass stored as JSON in sensitive preferences under "KEY_ANNUAL_PASS".
        reservaRequest = ((CompraActivity) context).getReservaRequest();
        tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_annual_pass));
        PaseAnual paseAnual = (PaseAnual) ParseUtil.jsonToObject(preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
        String cardNumber = paseAnual.getNumber();
        // Needs a stored pass with a number of at least four characters; otherwise getNumber or
        // substring throws.
        tvDetallePago.setText(String.format(getString(R.string.maskedpan), cardNumber.substring(cardNumber.length() - 4, cardNumber.length())));
    }

    private void setupPassZero() {
        // Uses the reservation request like setupReserva but with the pass-folio label, and leaves
        // the pay button text alone.
        reservaRequest = ((CompraActivity) context).getReservaRequest();
        tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_pass_folio));
        tvDetallePago.setText(reservaRequest.getBillTo().getEmail());
    }

    private void setupPayPal() {
        // PayPal and Kueski show the billing email as the payment detail instead of a card number.
        compraPayPalRequest = ((CompraActivity) context).getCompraPayPalRequest();
        tvNameUser.setText(compraPayPalRequest.getBillTo().getFullName());
        tvDetallePago.setText(compraPayPalRequest.getBillTo().getEmail());
        tvMetodoPago.setText(getString(R.string.payment_method_label_paypal));
    }

    private void setupKueski() {
        compraKueskiRequest = ((CompraActivity) context).getCompraKueskiRequest();
        tvNameUser.setText(compraKueskiRequest.getBillTo().getFullName());
        tvDetallePago.setText(compraKueskiRequest.getBillTo().getEmail());
        tvMetodoPago.setText(getString(R.string.payment_method_label_kueski));
    }

    private void setupCinecash() {
        cinecashRequest = ((CompraActivity) context).getCinecashPurchaseRequest();
        tvNameUser.setText(cinecashRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_cinecash));
        // The balance is shown as the raw float text plus the credits label, e.g. 150.0 gives
        // "150.0 " followed by that label.
        float balance = ((CompraActivity) context).getUserCinecashBalance();
        tvDetallePago.setText(String.valueOf(balance) + " " + getString(R.string.cinecash_credits));
    }

    private void setupVisaCheckout() {
        paymentVisaCheckoutRequest = ((CompraActivity) context).getPaymentVisaCheckoutRequest();
        tvNameUser.setText(paymentVisaCheckoutRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_visa_checkout));
        tvDetallePago.setText(paymentVisaCheckoutRequest.getCard().getCardNumber());
    }

    private void setupVisaNet() {
        // Unlike the other methods, the name and email come from the user data stored under
        // "KEY_USER_DATA" rather than from a purchase request.
        DatosUsuarioNew datosUsuarioNew = App.getInstance().getPrefs().getObject("KEY_USER_DATA", DatosUsuarioNew.class);
        tvNameUser.setText(datosUsuarioNew.getFullName());
        tvDetallePago.setText(datosUsuarioNew.getEmail());
        tvMetodoPago.setText(getString(R.string.payment_method_label_visa_peru));
    }

    private void setupSpreedly() {
        paymentSpreedlyRequest = ((CompraActivity) context).getPaymentSpreedlyRquest();
        paymentSpreedlyRequest.setPaymentProvider("spreedly");
        String detailBuy = ((CompraActivity) context).getDetailBuy();
        tvNameUser.setText(paymentSpreedlyRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card_spreedly));
        // Same last-four rule as setupC2P, written with the one-argument substring.
        tvDetallePago.setText(String.format(getString(R.string.maskedpan), detailBuy.substring(detailBuy.length() - 4)));
    }

    /**
     * Shows the loading state, then profiles the device with the app session id, the cinema's
     * vista id, its merchant id from the cinema settings, and the org id. The outcome arrives
     * later in onProfilerOk or onProfilerError.
     */
    private void obtenerFingerprintCybersource() {
        ((CompraActivity) context).showLoading();
        App app = App.getInstance();
        String sessionId = app.getSessionID();
        Cinema cinema = showtimeDetails.getCinema();
        String orgId = CinepolisApplication.getInstance().getTdcOrgId();
        TrustDefenderProfiler mTrustDefenderProfiler = new TrustDefenderProfiler(context, this);
        mTrustDefenderProfiler.setIdSesion(sessionId);
        mTrustDefenderProfiler.setCinemaIdVista(cinema.getVistaId());
        mTrustDefenderProfiler.setMerchantId(cinema.getSettings().getCsMerchantId());
        mTrustDefenderProfiler.setOrgId(orgId);
        mTrustDefenderProfiler.doProfile();

    }


    @Override
    public void onProfilerOk(String profileRequestId) {
        // Passes the profile id on: CREDIT_CARD and AMEX_CARD go to pagoConTarjeta;
        // CREDIT_CARD_SPREEDLY, CITIBANAMEX_SPREEDLY and C2P go to pagoConSpreedly. Any other
        // method is ignored.
        if (paymentMethodObject.getPaymentMethod() == PaymentMethod.CREDIT_CARD || paymentMethodObject.getPaymentMethod() == PaymentMethod.AMEX_CARD) {
            ((CompraActivity) context).pagoConTarjeta(profileRequestId);
        } else if (paymentMethodObject.getPaymentMethod() == PaymentMethod.CREDIT_CARD_SPREEDLY || paymentMethodObject.getPaymentMethod() == PaymentMethod.CITIBANAMEX_SPREEDLY || paymentMethodObject.getPaymentMethod() == PaymentMethod.C2P) {
            ((CompraActivity) context).pagoConSpreedly(profileRequestId);
        }


    }

    /**
     * On profiler failure no payment is made: loading is hidden and the fingerprint error is
     * shown, leaving the user on this screen to try again.
     */
    @Override
    public void onProfilerError() {
        ((CompraActivity) context).hideLoading();
        ((CompraActivity) context).showError(getString(R.string.error_cybersource), false);
    }

    /**
     * Builds a 300 ms rotation from "from" to "to" degrees on the given view. The property name
     * comes from a string resource and the interpolator from the expandable-layout library with
     * argument 8.
     */
    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, getString(R.string.rotation), from, to);
        animator.setDuration(300);
        animator.setInterpolator(com.github.aakira.expandablelayout.Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Returns false without an activity. When a CVV is required, only 3 or 4 characters pass: "12"
     * shows the CVV dialog and returns false, "123" or "1234" returns true. When no CVV is
     * required it returns true.
     */
    private boolean realizarPago() {
        if (getActivity() != null) {
            if (((CompraActivity) getActivity()).isRequiereCVV() && (textCvv.getText().length() == 3 || textCvv.getText().length() == 4)) {
                return true;
            } else {
                if (((CompraActivity) getActivity()).isRequiereCVV()) {
                    DialogBuilder.showAlertDialogMessage(getString(R.string.ingresa_el_cvv_de_tu_tarjeta_bancaria),
                            getString(R.string.accept), getActivity(), false);
                    return false;
                } else {
                    return true;
                }

            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // KUESKI asks for confirmation before leaving. Any other method just removes this fragment
        // through the activity.
        PaymentMethod paymentMethod = paymentMethodObject.getPaymentMethod();
        if (paymentMethod.equals(PaymentMethod.KUESKI)) {

            mx.com.ia.cinepolis.core.utils.DialogBuilder.showQuestionDialog(getString(R.string.confirm_exit_kueski), getString(R.string.advertencia_kueski_complete_order),
                    getString(R.string.accept), getString(R.string.cancel), context, false, new mx.com.ia.cinepolis.core.utils.DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            // Confirming leaves with removeFragments and then calls aplyRefound,
                            // so leaving a KUESKI order always goes through that call.
                            dialog.dismiss();
                            ((CompraActivity) context).removeFragments();
                            App.getInstance().aplyRefound();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {

            ((CompraActivity) context).removeFragment();
        }

        // Always returns false, whichever branch ran.
        return false;
    }
}
