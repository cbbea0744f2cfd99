/*
 * Shows the detail screen for one ticket purchase, reading a serialized MyPurchasesModelFoods from
 * the arguments in onCreate, binding views in onViewCreated and then filling every section through
 * initComponents. An unpaid booking hides the QR image and invoice data and shows a reservation
 * message; any other purchase shows transaction and payment-method data. When arguments are
 * present, the fragment registers as the app-wide Google Wallet availability listener and, inside
 * MyPurchasesDetailActivity, as the activity's wallet callback. The wallet button appears only
 * after an enable event whose checks all pass, and any disable, add or cancel event hides it. Back
 * press finishes the host activity with RESULT_CANCELED instead of popping the fragment.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.R2;
import com.ia.alimentoscinepolis.utils.ExpandLayoutAnimationUtils;
import com.ia.alimentoscinepolis.utils.PaymentMethodUtils;

import java.util.List;

import mx.com.ia.cinepolis.core.models.WalletApiInterface;
import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.miscompras.CallbackWalletAPI;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

/**
 * The presentation model is an OrderTrackerResponse, but the tracker and error callbacks of
 * OrderTrackerView are empty here, so that model is never filled with server data.
 */
public class MyPurchasesDetailTicketsFragment extends
        BaseFragment<OrderTrackerResponse, OrderTrackerView, MyPurchasesDetailPresenter>
        implements
        OrderTrackerView,
        WalletApiInterface,
        CallbackWalletAPI {

    @BindView(R2.id.iv_poster_movie_detail) ImageView ivPosterMovieDetail;
    @BindView(R2.id.cinema_name) TextView tvCinemaName;
    @BindView(R2.id.show_time_detail) TextView tvShowTimeDetail;
    @BindView(R2.id.screen_detail) TextView tvScreenDetail;
    @BindView(R2.id.seats_detail) TextView tvSeatsDetail;
    @BindView(R2.id.transaction_number_qr) TextView tvTransactionNumberQr;
    @BindView(R2.id.tv_label_detail) TextView tvLabelDetail;
    @BindView(R2.id.cl_show_detail) ConstraintLayout clShowDetail;
    @BindView(R2.id.iv_icon_expand_detail) ImageView ivIconExpandDetail;
    @BindView(R2.id.transaction_number) TextView tvTransactionNumber;
    @BindView(R2.id.label_total_points) TextView tvLabelPoints;
    @BindView(R2.id.total_points) TextView tvTotalPoints;
    @BindView(R2.id.subtotal_purchases) TextView tvSubtotalPurchases;
    @BindView(R2.id.label_subtotal) TextView tvLabelSubtotal;
    @BindView(R2.id.label_service_charge) TextView tvLabelServiceCharge;
    @BindView(R2.id.service_charge) TextView tvServiceCharge;
    @BindView(R2.id.total_purchases) TextView tvTotalPurchases;
    @BindView(R2.id.payment_method) TextView tvPaymentMethod;
    @BindView(R2.id.iv_payment_method_icon) ImageView ivPaymentMethod;
    @BindView(R2.id.label_payment_method) TextView tvLabelPaymentMethod;
    @BindView(R2.id.invoice_data_content) LinearLayout clInvoiceDataContent;
    @BindView(R2.id.invoice_gt_text) TextView tvInvoiceGT;
    @BindView(R2.id.label_detail_invoice) TextView tvLabelDetailInvoice;
    @BindView(R2.id.iv_icon_expand_detail_invoice) ImageView ivIconExpandDetailInvoice;
    @BindView(R2.id.ll_invoice_layout) LinearLayout llInvoiceLayout;
    @BindView(R2.id.iv_help_invoicing) ImageView ivHelpInvoicing;
    @BindView(R2.id.tv_help_cineticket) TextView tvHelpCineticket;
    @BindView(R2.id.tv_qr_description_reserva) TextView tvQrDescriptionReserve;
    @BindView(R2.id.qr_img_purchases_detail) ImageView ivQrPurchasesDetail;
    @BindView(R2.id.cinema_id) TextView tvCinemaId;
    @BindView(R2.id.tv_purchases_reservation_qr) TextView tvPurchasesReservationQr;
    @BindView(R2.id.cinema_label) TextView tvCinemaLabel;
    @BindView(R2.id.movie_name) TextView tvMovieName;
    @BindView(R2.id.cinema_name_detail) TextView tvCinemaNameDetail;
    @BindView(2419) ImageView ivIconFormat;

    //Labels
    @BindView(R2.id.tv_label_screen_detail) TextView tvLabelScreenDetail;
    @BindView(R2.id.tv_label_seats_detail) TextView tvLabelSeatsDetail;
    @BindView(R2.id.tv_label_tickets_detail) TextView tvLabelTicketsDetail;

    @BindView(R2.id.tv_tickets_detail) TextView tvTicketsDetail;

    /**
     * Starts in its layout state and is toggled only by the wallet callbacks at the end of the
     * class; a click asks the presenter for a wallet pass.
     */
    @BindView(R2.id.imgBtnWallet) ImageButton imgBtnGoogleWallet;
    @BindView(R2.id.tv_format_name) TextView tvFormatName;

    /**
     * Assigned only in onCreate and only when arguments exist. While null, initComponents is
     * skipped and onGoogleWalletApiEnable returns after hiding the wallet button.
     */
    private MyPurchasesModelFoods myPurchases;

    /**
     * OnClickListener Methods
     */
    private View.OnClickListener helpCineticket = v -> DialogBuilder.showQuestionDialog(getString(R.string.title_help_cineticket_purchases), getString(R.string.message_help_cineticket_purchases)
            , getString(R.string.call), getString(R.string.cancel), getActivity(), true, new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still confirms the call and no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The phone number comes from a string resource and is wrapped in a tel: URI
                    // so the dialer can parse it.
                    intent.setData(Uri.parse(String.format("tel:%s", getString(R.string.setting_phone_cineticket))));
                    startActivity(intent);
                }
                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
                @Override
                public void onCancel() {
                }
            });

    private View.OnClickListener helpInvoicing = v -> DialogBuilder.showQuestionDialogOption(getString(R.string.message_help_invoicing), getString(R.string.access)
            , getString(R.string.cancel), getActivity(), true, new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    // Opens the external invoicing web portal in whatever app handles ACTION_VIEW
                    // for that address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://webportal.edicomgroup.com/customers/cinepolis/search.htm")));
                }
                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                    // Uses cancel() rather than dismiss(), so a cancel listener set on the dialog,
                    // if any, also runs.
                    dialog.cancel();
                }
                @Override
                public void onCancel() {
                }
            });

    @Override
    protected OrderTrackerResponse createPresentationModel() {
        // Returns a fresh, empty response; nothing in this fragment later fills it.
        return new OrderTrackerResponse();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set before the availability check so the check's result is delivered to
        // this fragment's wallet callbacks.
        if (getArguments() != null){
            App.getInstance().setGoogleWalletApilistener(this);
            App.getInstance().isGoogleWalletApiAvailable(getActivity());
            myPurchases = (MyPurchasesModelFoods) getArguments().getSerializable("MyPurchases");
            // getContext() is cast only after the instanceof check on getActivity(), so the cast
            // targets the same host activity; it lets that activity report wallet add and cancel
            // events back here.
            if (getActivity() instanceof MyPurchasesDetailActivity)
                ((MyPurchasesDetailActivity) getContext()).setCallbackGoogleWalletAPI(MyPurchasesDetailTicketsFragment.this);
        }
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        Intent i = new Intent();
                        i.putExtra("EndSession", true);
                        i.putExtra("EndPurchase", true);
                        // Both extras are true and the result is RESULT_CANCELED, telling the
                        // caller to end the session and the purchase flow rather than return to an
                        // earlier step.
                        requireActivity().setResult(requireActivity().RESULT_CANCELED, i);
                        requireActivity().finish();
                    }
                }
        );
    }

    @OnClick(R2.id.imgBtnWallet)
    public void onClickWallet(View v) {
        // The presenter requests a pass JWT for this purchase; success arrives in
        // onGetGoogleWalletJwt and failure in onErrorGoogleWalletJwt.
        getPresenter().getGoogleWallet(myPurchases);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_purchases_detail_tickets, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every @BindView field is null until this bind, so initComponents must run after it.
        ButterKnife.bind(this, view);
        if (myPurchases != null) initComponents();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapses an open show-detail section and rotates its arrow from 180 back to 0 degrees,
        // so after resuming the arrow matches the collapsed section.
        if (clShowDetail.getVisibility() == View.VISIBLE) {
            ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                    180.0F,
                    0.0F)
                    .start();
            ExpandLayoutAnimationUtils.collapse(clShowDetail);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the app-wide listener only while it still points at this fragment, so a newer
        // fragment that registered later keeps its registration.
        if (App.getInstance().googleWalletListener == this) App.getInstance().setGoogleWalletApilistener(null);
        super.onDestroy();
    }

    private void initComponents() {
        // initQRValues runs first because it picks the paid or unpaid layout; setTotalPurchases
        // then fills points and totals, and the help listeners are attached last.
        initQRValues();
        initExpandableDetail();
        showDeliveryDetail();
        setTotalPurchases();
        setFormatInfo();
        tvHelpCineticket.setOnClickListener(helpCineticket);
        ivHelpInvoicing.setOnClickListener(helpInvoicing);
    }

    private void initQRValues() {
        String bookingId = myPurchases.getBookingId();
        tvCinemaLabel.setText(getResources().getString(R.string.label_confirmacion_fecha));
        tvMovieName.setText(myPurchases.getMovieName());
        // The view bound as cinema_name_detail shows the full show date here, beneath the date
        // label set two lines above.
        tvCinemaNameDetail.setText(DateUtil.getDateComingSoonComplete(getDate()));
        tvTransactionNumberQr.setText(bookingId);

        // Unpaid bookings are recognized by exact equality with a localized resource string. A
        // null payment method fails equals and takes the paid branch, where setTransactionData
        // hides the payment rows.
        if (getString(R.string.payment_method_unpaid_booking).equals(myPurchases.getPaymentMethod())){
            clInvoiceDataContent.setVisibility(View.GONE);
            customReserve();
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so the QR block does not
            // shift.
            tvQrDescriptionReserve.setVisibility(View.INVISIBLE);
            setTransactionData();
        }
        // The QR code is encoded in both branches; for unpaid bookings customReserve has already
        // set the image view to GONE, so the code stays hidden.
        generateCodeQr(bookingId, ivQrPurchasesDetail);
    }

    private void generateCodeQr(String bookingId, ImageView ivImgQr) {
        // Clearing first means a failed encoding leaves an empty view instead of an earlier code.
        ivImgQr.setImageBitmap(null);
        try {
            // Converts 150 dp to pixels and truncates; density 2.0 gives a 300 by 300 bitmap, and
            // density 2.625 gives 393.75, cut to 393.
            int dimen = (int) (getResources().getDisplayMetrics().density * 150.0F);
            ivImgQr.setImageBitmap(BitmapUtils.encodeAsBitmap(bookingId, BarcodeFormat.QR_CODE, Color.BLACK, dimen, dimen));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the QR image and its caption and shows the reservation text instead.
     */
    private void customReserve(){
        tvQrDescriptionReserve.setVisibility(View.VISIBLE);
        tvPurchasesReservationQr.setVisibility(View.INVISIBLE);
        ivQrPurchasesDetail.setVisibility(View.GONE);
        // Uses the configured unpaid-booking message from the cached Settings object only when the
        // settings exist, others is non-null and the message is non-null and non-empty. Any
        // missing level falls back to the default string; for example, saved settings with an
        // empty message still show the default.
        if (preferencesHelper.contains("Settings")){
            ConfigurationResponse configurationResponse = preferencesHelper
                    .getObject("Settings", ConfigurationResponse.class);
            if (configurationResponse.others != null) {
                if (configurationResponse.others.getUnpaidBokingMessage() != null) {
                    if (!configurationResponse.others.getUnpaidBokingMessage().equals("")) {
                        tvQrDescriptionReserve.setText(configurationResponse.others.getUnpaidBokingMessage());
                    } else {
                        tvQrDescriptionReserve.setText(getString(R.string.message_default_reserva));
                    }
                } else {
                    tvQrDescriptionReserve.setText(getString(R.string.message_default_reserva));
                }
            } else {
                tvQrDescriptionReserve.setText(getString(R.string.message_default_reserva));
            }
        } else {
            tvQrDescriptionReserve.setText(getString(R.string.message_default_reserva));
        }
    }

    private void showDeliveryDetail(){
        //Loading poster
        Glide.with(getActivity())
                .load(myPurchases.getPoster())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.img_generico_individual)
                .override(225, 328)
                .error(R.drawable.img_generico_individual)
                .into(ivPosterMovieDetail);

        //Set details data
        tvCinemaName.setText(myPurchases.getCinemaName());
        tvShowTimeDetail.setText(DateUtil.getShowTime(getDate()));
        tvScreenDetail.setText(String.valueOf(myPurchases.getScreen()));
        // With no ticket descriptions, the screen and seat rows become INVISIBLE, keeping their
        // space, and the tickets row is relabeled to show the screen number. Otherwise the tickets
        // row lists the descriptions, and the seat row collapses with GONE when there are no
        // seats.
        if (getSeatsFunction().isEmpty()) {
            tvScreenDetail.setVisibility(View.INVISIBLE);
            tvLabelScreenDetail.setVisibility(View.INVISIBLE);
            tvSeatsDetail.setVisibility(View.INVISIBLE);
            tvLabelSeatsDetail.setVisibility(View.INVISIBLE);
            tvLabelTicketsDetail.setText(getString(R.string.label_confirmacion_sala));
            tvTicketsDetail.setText(String.valueOf(myPurchases.getScreen()));
        } else {
            tvTicketsDetail.setText(getSeatsFunction());
            if (!myPurchases.getSeats().isEmpty()) {
                tvSeatsDetail.setText(myPurchases.getSeats());
            } else {
                tvLabelSeatsDetail.setVisibility(View.GONE);
                tvSeatsDetail.setVisibility(View.GONE);
            }
        }
    }

    // Comma-separated ticket descriptions, without the trailing separator
    private String getSeatsFunction() {
        // Rebuilt on every call, including twice in showDeliveryDetail and once in
        // setTransactionData. For descriptions Adult and Child the loop builds "Adult, Child, ";
        // the last comma is at index 12, and trimming then cutting there gives "Adult, Child". A
        // null or empty list gives lastComma -1 and returns "".
        String seats = "";
        List<Boleto> kitchenEvent = myPurchases.getTickets();
        if(kitchenEvent != null) {
            if (myPurchases.getTickets().size() > 0){
                for (Boleto boleto : myPurchases.getTickets()) {
                    seats = seats.concat(boleto.getDescription() + ", ");
                }
            }
        }
        int lastComma = seats.lastIndexOf(',');
        seats = lastComma < 0 ? seats.trim() : seats.trim().substring(0, lastComma);
        return seats;
    }

    /**
     * Each section has a label and an arrow that do the same thing. Because the state is read from
     * the section's visibility, tapping either one keeps the section and the arrow in step: GONE
     * expands the section and turns the arrow 0 to 180, anything else collapses it and turns it
     * back.
     */
    private void initExpandableDetail() {
        tvLabelDetail.setOnClickListener(v -> {
            if (clShowDetail.getVisibility() == View.GONE) {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                        0.0F,
                        180.0F)
                        .start();
                ExpandLayoutAnimationUtils.expand(clShowDetail);
            } else {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                        180.0F,
                        0.0F)
                        .start();
                ExpandLayoutAnimationUtils.collapse(clShowDetail);
            }
        });

        ivIconExpandDetail.setOnClickListener(v -> {
            if (clShowDetail.getVisibility() == View.GONE) {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                        0.0F,
                        180.0F)
                        .start();
                ExpandLayoutAnimationUtils.expand(clShowDetail);
            } else {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                        180.0F,
                        0.0F)
                        .start();
                ExpandLayoutAnimationUtils.collapse(clShowDetail);
            }
        });

        // Same toggle as the show-detail section, applied to the invoice section and its own
        // arrow.
        tvLabelDetailInvoice.setOnClickListener(v -> {
            if (llInvoiceLayout.getVisibility() == View.GONE) {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetailInvoice,
                        0.0F,
                        180.0F)
                        .start();
                ExpandLayoutAnimationUtils.expand(llInvoiceLayout);
            } else {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetailInvoice,
                        180.0F,
                        0.0F)
                        .start();
                ExpandLayoutAnimationUtils.collapse(llInvoiceLayout);
            }
        });

        ivIconExpandDetailInvoice.setOnClickListener(v -> {
            if (llInvoiceLayout.getVisibility() == View.GONE) {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetailInvoice,
                        0.0F,
                        180.0F)
                        .start();
                ExpandLayoutAnimationUtils.expand(llInvoiceLayout);
            } else {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetailInvoice,
                        180.0F,
                        0.0F)
                        .start();
                ExpandLayoutAnimationUtils.collapse(llInvoiceLayout);
            }
        });
    }

    /**
     * The subtotal and service-charge rows are shown only when both amounts are positive; a
     * subtotal of 100 with a service charge of 0 leaves both rows in their layout state.
     */
    private void setTotalPurchases() {
        setInfoPoints();
        if (myPurchases.getSubTotal() > 0 && myPurchases.getServiceCharge() > 0) {
            tvLabelSubtotal.setVisibility(View.VISIBLE);
            tvSubtotalPurchases.setVisibility(View.VISIBLE);
            tvSubtotalPurchases.setText(CurrencyUtils
                    .floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(myPurchases.getSubTotal())));
            tvLabelServiceCharge.setVisibility(View.VISIBLE);
            tvServiceCharge.setVisibility(View.VISIBLE);
            tvServiceCharge.setText(CurrencyUtils
                    .floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(myPurchases.getServiceCharge())));
        }
    }

    private void setInfoPoints() {
        // When points were used, the total text becomes the zero-total string and the points row
        // shows the deduction; otherwise the stored total is formatted as money after a cast to
        // float.
        if (myPurchases.getTotalPoints() > 0) {
            tvLabelPoints.setVisibility(View.VISIBLE);
            tvTotalPoints.setVisibility(View.VISIBLE);
            // For 120 points this builds the text "- 120 pts.".
            tvTotalPoints.setText("- ".concat(String.valueOf(myPurchases.getTotalPoints()).concat(" pts.")));
            tvTotalPurchases.setText(getString(R.string.total_zero));
        } else {
            tvTotalPurchases.setText(CurrencyUtils.floatToMoney(getActivity(), (float) myPurchases.getTotal()));
        }
    }

    /**
     * Runs only for purchases that are not unpaid bookings, filling the cinema id, transaction
     * number and payment method.
     */
    private void setTransactionData() {
        tvCinemaId.setText(myPurchases.getIdCinema());
        tvTransactionNumber.setText(myPurchases.getTransactionNumber());
        if (myPurchases.getPaymentMethod() != null && !myPurchases.getPaymentMethod().isEmpty()) {
            // When any ticket description contains the keyword checked below, in any letter case,
            // that keyword replaces the stored payment method before it is resolved. The resolved
            // display label is both shown and passed to setPaymentIcon.
            String paymentMethod = PaymentMethodUtils
                    .getPaymentMethod(!getSeatsFunction().toLowerCase().contains("cinepass") ? myPurchases.getPaymentMethod() : "cinepass"
                            , getActivity());
            tvPaymentMethod.setText(paymentMethod);
            setPaymentIcon(paymentMethod);
        } else {
            tvLabelPaymentMethod.setVisibility(View.GONE);
            tvPaymentMethod.setVisibility(View.GONE);
            ivPaymentMethod.setVisibility(View.GONE);
        }
        if (myPurchases.isInvoicingGT()) {
            tvInvoiceGT.setVisibility(View.VISIBLE);
        }
    }

    private void setPaymentIcon(String paymentMethod) {
        // Matches the lower-cased, trimmed display label against known labels. A label that
        // matches no case leaves the icon view with its layout image.
        switch (paymentMethod.toLowerCase().trim()) {
            case "club cin\u00e9polis":
            case "club cin\u00e9polis\u00ae":
                ivPaymentMethod.setImageResource(R.drawable.ico_club);
                break;
            case "visa checkout":
                ivPaymentMethod.setImageResource(R.drawable.ico_visa);
                break;
            case "tarjeta bancaria":
            case "folio/tarjeta":
                ivPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                break;
            case "pase anual":
                ivPaymentMethod.setImageResource(R.drawable.ico_pass_zero);
                break;
            case "paypal":
                ivPaymentMethod.setImageResource(R.drawable.ico_paypal);
                break;
            case "citibanamex":
                ivPaymentMethod.setImageResource(R.drawable.ico_citi);
                break;
            case "Kueski":
            case "kueski":
            case "kueski pay":
            case "kueski_tickets":
                ivPaymentMethod.setImageResource(R.drawable.ico_kueski_pay);
                break;
            case "c2p":
            case "click to pay":
            case "c2p_tickets":
                ivPaymentMethod.setImageResource(R.drawable.ico_c2p);
                break;
        }
    }

    private void setFormatInfo() {
        // The format name is set only when it is non-null and non-empty; otherwise the layout's
        // text stays.
        if (!(myPurchases.getFormatName() == null) && !myPurchases.getFormatName().isEmpty())
            tvFormatName.setText(myPurchases.getFormatName());
    }

    private String getDate() {
        // The shared date string feeds both the show-time line and the full date in the QR block.
        return DateUtil.getDateString(myPurchases.getDateTime());
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_purchases_detail_tickets;
    }

    @Override
    protected void performFieldInjection() {
        // Fills this fragment's injected dependencies from the app-wide component.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onGetGoogleWalletJwt(GoogleWalletResponse googleWalletResponse) {
        // Hands the JWT from the response to App, which starts the pass-saving flow using this
        // activity.
        App.getInstance().startGoogleWalletPass(googleWalletResponse.getJwt(), getActivity());
    }

    @Override
    public void onErrorGoogleWalletJwt(String message) {
        // Shows the error message in a dialog with an accept button.
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void showStatusLoading() {
        // Dismisses any earlier progress dialog first, so repeated calls replace the dialog
        // instead of stacking new ones.
        hideStatusLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void hideStatusLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Both OrderTrackerView callbacks below are no-ops in this fragment.
     */
    @Override
    public void showStatusError(String errorResource) {}

    @Override
    public void showTrackerStatus(OrderTrackerResponse response) {}

    @Override
    public void onGoogleWalletApiEnable() {
        // Hides the button first, so every early return leaves it hidden. It becomes visible only
        // when a purchase is loaded, a stored transaction exists for its booking id,
        // DateUtil.isPurchasesOn accepts the date, the pass is not already saved and the host is
        // MyPurchasesDetailActivity.
        onGoogleWalletApiDisabled();

        if (myPurchases == null)
            return;

        Transaction transaction = App.getInstance().realmHelper.getTransactionObject(myPurchases.getBookingId());

        if (transaction == null)
            return;

        if (DateUtil.isPurchasesOn(myPurchases.getDateTime()) && !transaction.isGoogleWalletSaved()) {
            if (getActivity() instanceof MyPurchasesDetailActivity)
                imgBtnGoogleWallet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGoogleWalletApiDisabled() {
        imgBtnGoogleWallet.setVisibility(View.GONE);
    }

    @Override
    public void onAddWalletAPI() {
        // Once a pass is added, the button is hidden for the rest of this screen.
        onGoogleWalletApiDisabled();
    }

    @Override
    public void onCancelWalletAPI() {
        // Cancelling the wallet flow also hides the button; only a later enable event can show it
        // again.
        onGoogleWalletApiDisabled();
    }
}
