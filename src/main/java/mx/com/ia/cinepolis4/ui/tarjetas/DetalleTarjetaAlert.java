/*
 * Dialog that shows one saved card's expiry date and last four digits over a transparent window
 * background. Its two text fields are bound only in onCreate, so callers fill them after show.
 * Tapping the close label dismisses it.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.PaymentMethodSpreedlyResponse;
import mx.com.ia.cinepolis4.R;

public class DetalleTarjetaAlert extends AlertDialog {


    private PaymentMethodSpreedlyResponse paymentMethodSpreedlyResponse;

    @BindView(R.id.textView7)
    TextView textFechaVencimiento;

    @BindView(R.id.text_position_cuatro)
    TextView textPositionCuatro;


    public DetalleTarjetaAlert(@NonNull Context context, PaymentMethodSpreedlyResponse paymentMethodSpreedlyResponse) {
        super(context);
        this.paymentMethodSpreedlyResponse = paymentMethodSpreedlyResponse;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detalle_tarjeta);
        // Binding must follow setContentView, because the views are looked up inside the dialog's
        // window.
        ButterKnife.bind(this);

        if (getWindow() != null) {
            // Removes the default dialog background so that only the layout's own drawing shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @OnClick(R.id.text_cerrar)
         public void closeAlert(){
        this.dismiss();
     }

}
