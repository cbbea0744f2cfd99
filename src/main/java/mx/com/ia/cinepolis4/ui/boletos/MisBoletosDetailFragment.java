/*
 * Displays one stored ticket purchase, loaded by its booking id. newInstance puts the id in the
 * arguments, and onResume asks the presenter for that ticket on every resume. The presenter
 * answers through updateTicket, which fills the movie and show fields, draws the booking id as a
 * QR code, then fills the amounts and transaction data. Because updateTicket can run again on each
 * resume, the extra rows it adds are tagged and removed before new ones go in. The fold-out
 * amounts panel starts hidden and is toggled from its label or its arrow.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.utils.PaymentMethodUtils;

import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Detail of one stored ticket purchase: movie, cinema, show, tickets and seats, the booking QR
 * code, the amounts and the transaction data. The amounts panel folds open from its label.
 */
public class MisBoletosDetailFragment extends BaseFragment<Transaction, MisBoletosDetailView, MisBoletosDetailPresenter>
        implements MisBoletosDetailView {

    /**
     * Key of the booking id in the fragment arguments; newInstance writes it and onResume reads
     * it.
     */
    private static final String ARG_BOOKING_ID = "bookingId";
    /**
     * Tag placed on each inflated extra-data row, so removeExtraRows can tell those rows from the
     * invoice container's fixed children.
     */
    private static final String EXTRA_ROW_TAG = "extraRow";

    @BindView(R.id.poster_movie_detail)
    ImageView mMovieCoverImageView;
    @BindView(R.id.movie_name)
    TextView mMovieTitleTextView;
    @BindView(R.id.cinema_name)
    TextView mComplexNameTextView;
    @BindView(R.id.cinema_label)
    TextView mCinemaLabel;
    @BindView(R.id.cinema_name_detail)
    TextView mDateValueTextView;
    @BindView(R.id.showtime_detail)
    TextView mFunctionTimeTextView;
    @BindView(R.id.tickets_detail)
    TextView mTicketsValueTextView;
    @BindView(R.id.label_seats_detail)
    TextView tvSeatsLabel;
    @BindView(R.id.seats_detail)
    TextView mSeatsValueTextView;
    @BindView(R.id.screen_detail)
    TextView mScreenValueTextView;
    @BindView(R.id.qr_content)
    ConstraintLayout llQrBoletos;
    @BindView(R.id.qr_purchases_detail_tickets)
    ImageView mImgQRBoletos;
    @BindView(R.id.transaction_number_qr)
    TextView tvCodeBoletos;
    @BindView(R.id.label_subtotal)
    TextView tvLabelSubtotal;
    @BindView(R.id.subtotal_purchases)
    TextView tvSubtotalPurchases;
    @BindView(R.id.label_service_charge)
    TextView tvLabelServiceCharge;
    @BindView(R.id.service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.total_purchases)
    TextView tvTransactionTotal;
    @BindView(R.id.invoice_content)
    LinearLayout mInformationContainer;
    @BindView(R.id.cinema_id)
    TextView mCine;
    @BindView(R.id.transaction_number)
    TextView mTransaction;
    @BindView(R.id.label_payment_method)
    TextView tvLabelPaymentMethod;
    @BindView(R.id.payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.ico_payment_method)
    ImageView ivPaymentMethod;
    @BindView(R.id.label_invoicing_send)
    TextView tvInvoiceGT;
    @BindView(R.id.label_detail)
    TextView tvLabelDetail;
    @BindView(R.id.show_detail_content)
    ConstraintLayout clShowDetail;
    @BindView(R.id.icon_expand_detail)
    ImageView ivIconExpandDetail;

    /**
     * Arguments survive the fragment being recreated, so the booking id is kept there rather than
     * in a field.
     */
    public static MisBoletosDetailFragment newInstance(String bookingId) {
        MisBoletosDetailFragment fragment = new MisBoletosDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BOOKING_ID, bookingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The panel starts folded; toggleDetail reads this GONE state to decide which way to
        // switch.
        clShowDetail.setVisibility(View.GONE);
        tvLabelDetail.setOnClickListener(v -> toggleDetail());
        ivIconExpandDetail.setOnClickListener(v -> toggleDetail());
    }

    /**
     * The ticket is read once the view is attached to the presenter, which happens in onStart.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Relies on the fragment having been created through newInstance; otherwise getArguments()
        // is null here.
        getPresenter().loadTicket(getArguments().getString(ARG_BOOKING_ID));
    }

    /**
     * The arrow points down while folded and up while open.
     */
    private void toggleDetail() {
        // open is true when the panel is currently folded, so each tap flips it. GONE becomes
        // VISIBLE with the arrow turned to 180 degrees, and VISIBLE becomes GONE with the arrow
        // back at 0.
        boolean open = clShowDetail.getVisibility() == View.GONE;
        clShowDetail.setVisibility(open ? View.VISIBLE : View.GONE);
        ivIconExpandDetail.setRotation(open ? 180F : 0F);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_boletos_detail;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected Transaction createPresentationModel() {
        return new Transaction();
    }

    @Override
    public void updateTicket(Transaction transaction, String formattedIva, ExtraCompras extra) {
        // Glide shows the generic image while loading and again if the poster fails, so a missing
        // or broken poster URL still shows a picture.
        Glide.with(getActivity())
                .load(transaction.getPoster())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(mMovieCoverImageView);

        mMovieTitleTextView.setText(transaction.getMovieName());
        mComplexNameTextView.setText(transaction.getCinemaName());
        mCinemaLabel.setText(getString(R.string.label_confirmacion_fecha));
        // The same showtime feeds both the full date and the time text, each formatted by
        // DateUtil.
        mDateValueTextView.setText(DateUtil.getDateComingSoonComplete(transaction.getShowtime()));
        mFunctionTimeTextView.setText(DateUtil.getShowTime(transaction.getShowtime()));
        mTicketsValueTextView.setText(formattedIva);
        // String.valueOf turns the screen number into text; an int passed directly to setText
        // would be read as a string resource id.
        mScreenValueTextView.setText(String.valueOf(transaction.getScreen()));
        // A purchase without assigned seats hides the seats row.
        if (transaction.getSeats() == null || transaction.getSeats().isEmpty()) {
            tvSeatsLabel.setVisibility(View.GONE);
            mSeatsValueTextView.setVisibility(View.GONE);
        } else {
            mSeatsValueTextView.setText(transaction.getSeats());
        }

        tvCodeBoletos.setText(transaction.getBookingId());
        generateCodeQr(transaction.getBookingId());

        setAmounts(transaction);
        setTransactionData(transaction, extra);
    }

    private void generateCodeQr(String bookingId) {
        // Clearing first means a failed encode leaves no stale QR from an earlier ticket.
        mImgQRBoletos.setImageBitmap(null);
        try {
            // Side length in pixels of a 150dp square: density 2.0 gives 300 px and density 1.5
            // gives 225, with the cast dropping any fraction.
            int dimen = (int) (getResources().getDisplayMetrics().density * 150.0F);
            mImgQRBoletos.setImageBitmap(BitmapUtils.encodeAsBitmap(bookingId, BarcodeFormat.QR_CODE, Color.BLACK, dimen, dimen));
        } catch (WriterException e) {
            // If the id cannot be encoded, the whole QR block is hidden instead of showing an
            // empty image.
            llQrBoletos.setVisibility(View.GONE);
        }
    }

    /**
     * Amounts are stored in cents. Subtotal and service charge show only when both exist.
     */
    private void setAmounts(Transaction transaction) {
        // Both amounts must be positive. For example, a subtotal of 0 with a service charge of 500
        // hides all four subtotal and charge views, while the total below is still shown.
        if (transaction.getSubtotal() > 0 && transaction.getServiceCharge() > 0) {
            tvSubtotalPurchases.setText(CurrencyUtils.floatToMoney(getActivity(),
                    CurrencyUtils.getTotalFloat(transaction.getSubtotal())));
            tvServiceCharge.setText(CurrencyUtils.floatToMoney(getActivity(),
                    CurrencyUtils.getTotalFloat(transaction.getServiceCharge())));
        } else {
            tvLabelSubtotal.setVisibility(View.GONE);
            tvSubtotalPurchases.setVisibility(View.GONE);
            tvLabelServiceCharge.setVisibility(View.GONE);
            tvServiceCharge.setVisibility(View.GONE);
        }
        tvTransactionTotal.setText(CurrencyUtils.floatToMoney(getActivity(),
                CurrencyUtils.getTotalFloat(transaction.getTotal())));
    }

    /**
     * Cinema, transaction number and payment method, plus one row for each piece of extra data
     * stored with the purchase.
     */
    private void setTransactionData(Transaction transaction, ExtraCompras extra) {
        mCine.setText(transaction.getCinemaVistaId());
        mTransaction.setText(transaction.getTransactionNumber());
        // A null or empty payment method hides its label, value and icon together; otherwise
        // PaymentMethodUtils turns the stored value into display text.
        if (transaction.getPaymentMethod() != null && !transaction.getPaymentMethod().isEmpty()) {
            tvPaymentMethod.setText(PaymentMethodUtils.getPaymentMethod(transaction.getPaymentMethod(), getActivity()));
        } else {
            tvLabelPaymentMethod.setVisibility(View.GONE);
            tvPaymentMethod.setVisibility(View.GONE);
            ivPaymentMethod.setVisibility(View.GONE);
        }
        // The invoicing notice shows only when the transaction is flagged for invoicing.
        tvInvoiceGT.setVisibility(transaction.getInvoicing() ? View.VISIBLE : View.GONE);

        // Old extra rows are cleared first because this runs on every updateTicket; without it,
        // each resume would append another copy of the rows.
        removeExtraRows();
        if (extra != null) {
            // Rows are appended in this fixed order after the container's own children; values
            // that are null or empty add nothing.
            addExtraRow(extra.getNumeroOrden());
            addExtraRow(extra.getNombreUsuario());
            addExtraRow(extra.getPan());
            addExtraRow(extra.getFechaYHora());
            addExtraRow(extra.getImporteAutorizado());
            addExtraRow(extra.getExtras());
        }
    }

    private void addExtraRow(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        // Inflating with the container as parent but without attaching gives the row its layout
        // params. The root of that layout must be a TextView for the cast to work.
        TextView row = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.item_mis_boletos_extra, mInformationContainer, false);
        row.setText(value);
        row.setTag(EXTRA_ROW_TAG);
        mInformationContainer.addView(row);
    }

    private void removeExtraRows() {
        // Walking from the last child down keeps the indices not yet visited valid as views are
        // removed. With children [fixed, extra, extra], index 2 and then index 1 are removed, and
        // index 0 stays.
        for (int i = mInformationContainer.getChildCount() - 1; i >= 0; i--) {
            if (EXTRA_ROW_TAG.equals(mInformationContainer.getChildAt(i).getTag())) {
                mInformationContainer.removeViewAt(i);
            }
        }
    }
}
