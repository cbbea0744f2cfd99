/*
 * Drives a RecyclerView of payment methods, drawing each element either as a saved Card with an
 * inline CVV entry or as a generic method whose key, description and icon name come from
 * PaymentMethodResponse.Methods. Generic rows map their key to a PaymentMethod value, pick a
 * fallback drawable for it and build an icon URL from the held routes, then report a tap through
 * OnPaymentMethodSelected. Card rows share itemViewList, so opening one row's CVV field hides
 * every other one. The CVV button hands the Card with its CVV to onPaymentMethodSpreedly once the
 * entered length is valid. Because holders are recycled, each bind resets background, separator,
 * CVV field and watcher state.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.widgets.CinepolisEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.utils.DensityUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisButton;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethodObject;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {


    //Variables necesarias
    private Context context;
    private List<PaymentMethodResponse.Methods> paymentMethods;
    private PaymentMethodListener listener;
    private ArrayList<String> routes;

    /**
     * Holds the CVV container of every holder that has been bound to a Card. Each container is
     * added once, so the list grows only with the number of holders, and the row click loops over
     * it to close the others.
     */
    List<LinearLayout> itemViewList = new ArrayList<>();

    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethodResponse.Methods> paymentMethods, PaymentMethodListener listener, ArrayList<String> routes) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
        this.routes = routes;
    }

    @NonNull
    @Override
    public PaymentMethodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_metodo_pago_parcial, parent, false);
        return new PaymentMethodAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        // The element is read as an Object so it can be tested against Card; any other element
        // goes through the generic branch.
        Object method = paymentMethods.get(position);
        if (method instanceof Card) {

            if (!itemViewList.contains(viewHolder.cvvContainer)) {
                itemViewList.add(viewHolder.cvvContainer);
            }

            // Card rows restyle a shared, recycled holder, so the background and separator are set
            // explicitly, and the CVV field starts closed and empty on every bind, whatever the
            // holder showed before.
            viewHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_metodo_pago));
            viewHolder.separator.setVisibility(View.VISIBLE);
            viewHolder.cvvContainer.setVisibility(View.GONE);
            viewHolder.tvCVV.setText("");

            Card card = (Card) method;

            // Brand strings map to logos: "visa", "master" and "american_express" get their own
            // drawable, and any other brand gets the generic card icon.
            if (card.getBrand().equals("visa")) {
                viewHolder.imgPaymentMethod.setImageResource(R.drawable.ic_visa);
            } else if (card.getBrand().equals("master")) {
                viewHolder.imgPaymentMethod.setImageResource(R.drawable.ic_master);
            } else if (card.getBrand().equals("american_express")) {
                viewHolder.imgPaymentMethod.setImageResource(R.drawable.ic_amex);
            } else {
                viewHolder.imgPaymentMethod.setImageResource(R.drawable.ic_payment_tarjeta);
            }

            // The maskedpan resource is a format string filled with the card's last four digits.
            String maskedPan = String.format(context.getString(R.string.maskedpan), card.getLastFourDigits());
            viewHolder.tvPaymentMethod.setText(maskedPan);

            // Tapping the row works like an accordion: every known CVV container, this one
            // included, is hidden, then only this row's container is shown with a cleared field.
            viewHolder.itemView.setOnClickListener(view -> {
                for (LinearLayout itemView : itemViewList) {
                    itemView.setVisibility(View.GONE);
                }
                viewHolder.cvvContainer.setVisibility(View.VISIBLE);
                viewHolder.tvCVV.setText("");
            });

            // The field was just cleared, so the confirm button starts disabled and dimmed until a
            // valid length is typed.
            viewHolder.btnCVV.setClickable(false);
            viewHolder.btnCVV.setAlpha(0.5f);
            // The previous watcher is removed first. Otherwise a recycled holder would keep the
            // watchers from earlier binds, and each of them would toggle the same button.
            viewHolder.tvCVV.removeTextChangedListener(viewHolder.cvvWatcher);
            viewHolder.cvvWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The result is recomputed on every edit from the field's text; requireNonNull
                    // throws if the field reports null text.
                    if (validateCVV(Objects.requireNonNull(viewHolder.tvCVV.getText()).toString())) {
                        viewHolder.btnCVV.setClickable(true);
                        viewHolder.btnCVV.setAlpha(1f);
                    } else {
                        viewHolder.btnCVV.setClickable(false);
                        viewHolder.btnCVV.setAlpha(0.5f);
                    }
                }
            };
            viewHolder.tvCVV.addTextChangedListener(viewHolder.cvvWatcher);

            viewHolder.btnCVV.setOnClickListener(view -> {
                if (listener != null) {
                    // The length is checked again at tap time. The CVV is then written onto the
                    // Card itself, so the listener receives the same Card instance bound to this
                    // row.
                    if (validateCVV(Objects.requireNonNull(viewHolder.tvCVV.getText()).toString())) {
                        card.setCVV(viewHolder.tvCVV.getText().toString());
                        listener.onPaymentMethodSpreedly(card);
                    }
                }
            });
        } else {
            // Generic rows hide any CVV container that an earlier Card bind may have opened on
            // this recycled holder.
            viewHolder.cvvContainer.setVisibility(View.GONE);
            PaymentMethodResponse.Methods paymentMethod = paymentMethods.get(position);

            //Hidrtamos con los datos necesarios
            PaymentMethodObject paymentMethodObject = new PaymentMethodObject();
            // The key decides the enum value and, through it, the fallback drawable passed to
            // Glide's error(), which is shown when the icon URL fails to load.
            paymentMethodObject.setPaymentMethod(getPaymentMethod(paymentMethod.key));
            paymentMethodObject.setPaymentMethodLabel(paymentMethod.description);
            paymentMethodObject.setPaymentMethodIcon(getIcon(DensityUtils.getDensity(context), paymentMethod.icon, "png"));
            paymentMethodObject.setPaymentMethodDefaultIcon(getDefatultIcon(paymentMethodObject.getPaymentMethod()));

            //Seteamos los datos
            viewHolder.tvPaymentMethod.setText(paymentMethod.description);

            //Cargamos la imagen
            Glide.with(context)
                    .load(paymentMethodObject.getPaymentMethodIcon())
                    .error(paymentMethodObject.getPaymentMethodDefaultIcon())
                    .into(viewHolder.imgPaymentMethod);


            //Agreamos el comportamiento del click
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.OnPaymentMethodSelected(paymentMethodObject);
                }
            });

            // The spreedly_new row reuses the card background without a separator. All other rows
            // restore the background and separator visibility captured when the holder was
            // created, undoing any card styling from an earlier bind.
            if (paymentMethod.getKey().equals(context.getString(R.string.spreedly_new))){
                viewHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_metodo_pago));
                viewHolder.separator.setVisibility(View.GONE);
            } else {
                viewHolder.itemLayout.setBackground(viewHolder.defaultBackground);
                viewHolder.separator.setVisibility(viewHolder.defaultSeparatorVisibility);
            }
        }
    }

    /**
     * Only the length is checked: "123" and "1234" pass, "12" and "12345" do not, and the
     * characters themselves are not inspected.
     */
    public Boolean validateCVV(String cvv) {
        return cvv.length() == 3 || cvv.length() == 4;
    }

    public List<PaymentMethodResponse.Methods> getPaymentMethods() {
        return paymentMethods;
    }

    public ArrayList<String> getRoutes() {
        return routes;
    }

    /**
     * Maps a server key to a PaymentMethod. cinecash and cinecash_tickets both give CINECASH,
     * spreedly and spreedly_new both give CREDIT_CARD_SPREEDLY, and an unknown key gives
     * NOT_FOUND. A null key throws NullPointerException from the string switch.
     */
    private PaymentMethod getPaymentMethod(String paymentKey) {
        switch (paymentKey) {
            case "amex":
                return PaymentMethod.AMEX_CARD;
            case "visa_net":
                return PaymentMethod.VISA_NET;
            case "visa_checkout":
                return PaymentMethod.VISA_CHECKOUT;
            case "paypal":
                return PaymentMethod.PAYPAL;
            case "c2p":
                return PaymentMethod.C2P;
            case "zip":
                return PaymentMethod.ZIP;
            case "kueski":
                return PaymentMethod.KUESKI;
            case "cinecash":
            case "cinecash_tickets":
                return PaymentMethod.CINECASH;
            case "loyalty":
                return PaymentMethod.CLUB_CINEPOLIS;
            case "bank_card":
                return PaymentMethod.CREDIT_CARD;
            case "spreedly":
            case "spreedly_new":
                return PaymentMethod.CREDIT_CARD_SPREEDLY;
            case "unpaid_booking":
                return PaymentMethod.RESERVE;
            case "citibanamex-spreedly":
                return PaymentMethod.CITIBANAMEX_SPREEDLY;
            default:
                return PaymentMethod.NOT_FOUND;
        }
    }

    /**
     * Gives the local drawable used when the remote icon fails. Values without a case, such as
     * AMEX_CARD, CREDIT_CARD and NOT_FOUND, get the generic card icon.
     */
    private int getDefatultIcon(PaymentMethod paymentMethod) {
        switch (paymentMethod) {
            case KUESKI:
                return R.drawable.ico_kueski_pay;
            case ZIP:
                return R.drawable.ico_zip;
            case C2P:
                return R.drawable.ic_click_to_pay;
            case
                    PAYPAL:
                return R.drawable.ic_payment_paypal;
            case VISA_CHECKOUT:
                return R.drawable.ico_visa;
            case VISA_NET:
                return R.drawable.ico_visanet;
            case CINECASH:
                return R.drawable.ico_cinecash;
            case CLUB_CINEPOLIS:
                return R.drawable.ic_payment_tcc;
            case RESERVE:
                return R.drawable.ico_reservar;
            case CITIBANAMEX_SPREEDLY:
                return R.drawable.ic_payment_citi;
            case CREDIT_CARD_SPREEDLY:
                return R.drawable.ic_add_product;
            default:
                return R.drawable.ic_payment_tarjeta;
        }
    }

    /**
     * Replaces the contents of the lists held since construction rather than the references, so
     * those lists must be mutable, then redraws all rows.
     */
    public void setPaymentMethods(List<PaymentMethodResponse.Methods> paymentMethods, List<String> routes) {
        this.paymentMethods.clear();
        this.routes.clear();
        this.routes.addAll(routes);
        this.paymentMethods.addAll(paymentMethods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.paymentMethods.size();
    }


    /**
     * Views are looked up once per inflated row. cvvWatcher keeps the watcher attached to tvCVV so
     * the next bind can detach it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgPaymentMethod;
        public TextView tvPaymentMethod;
        public RelativeLayout itemLayout;
        public View separator;
        public LinearLayout cvvContainer;
        public CinepolisEditText tvCVV;
        public CinepolisButton btnCVV;
        public TextWatcher cvvWatcher;
        public Drawable defaultBackground;
        public int defaultSeparatorVisibility;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPaymentMethod = itemView.findViewById(R.id.img_payment_method);
            tvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
            itemLayout = itemView.findViewById(R.id.item_layout);
            separator = itemView.findViewById(R.id.item_separator);
            cvvContainer = itemView.findViewById(R.id.cvv_container);
            tvCVV = itemView.findViewById(R.id.tv_cvv);
            btnCVV = itemView.findViewById(R.id.btn_cvv);
            // These defaults are captured from the freshly inflated layout, before any bind
            // restyles it, so generic rows can restore the original look.
            defaultBackground = itemLayout.getBackground();
            defaultSeparatorVisibility = separator.getVisibility();
        }
    }

    /**
     * Builds the icon URL by appending the image name to the first route that contains "xxxhdpi".
     * With routes ["img/hdpi/", "img/xxxhdpi/"] and image "paypal.png" it returns
     * "img/xxxhdpi/paypal.png". With no routes, no matching route or a null image it returns an
     * empty string.
     */
    public String getIcon(String density, String image, String urlType) {
        if (!routes.isEmpty() && image != null) {
            for (String route : routes) {
                if (route.contains("xxxhdpi")) {
                    return route.concat(image);
                }
            }
        }
        return "";
    }

    /**
     * Receives taps: OnPaymentMethodSelected for generic rows, with the built PaymentMethodObject,
     * and onPaymentMethodSpreedly for a saved Card once a valid CVV is confirmed.
     */
    public interface PaymentMethodListener {
        void OnPaymentMethodSelected(PaymentMethodObject paymentMethod);

        void onPaymentMethodSpreedly(Card card);
    }
}
