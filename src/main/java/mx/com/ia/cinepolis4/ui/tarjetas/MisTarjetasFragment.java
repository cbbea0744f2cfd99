/*
 * Lists the user's saved payment cards and lets a card be deleted by swiping it left. The swipe
 * callback blocks swiping for cards with no number and paints a red background with a delete icon
 * while the row moves. It then asks for confirmation: yes calls the presenter's delete for that
 * card type, no redraws the list. The presenter sends cards through onGetTarjetas and drives the
 * progress dialog, snackbar and alerts through the view methods. Closing the progress dialog also
 * redraws the list, so a swiped row slides back. A card click from the adapter opens
 * DetalleTarjetaAlert.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.TipoTarjeta;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.tarjetas.adapter.TarjetasAdapter;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class MisTarjetasFragment extends BaseFragment<TarjetasModel, MisTarjetasView, MisTarjetasPresenter>
        implements MisTarjetasView, TarjetasAdapter.TarjetaSpreedlyImp {

    private TarjetasAdapter adapter;
    private AlertDialog progressDialog;
    /**
     * Reused by onChildDraw on every frame instead of allocating a Paint per draw.
     */
    private final Paint paint = new Paint();

    @BindView(R.id.rv_mis_tarjetas)
    RecyclerView rvTarjetas;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_tarjetas;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected TarjetasModel createPresentationModel() {
        return new TarjetasModel();
    }

    @Override
    public void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Starts empty; onGetTarjetas fills it later.
        adapter = new TarjetasAdapter(getActivity(), new ArrayList<Card>());
        adapter.setInterfaceTarjetaSpreedly(this);
        rvTarjetas.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTarjetas.setAdapter(adapter);
        rvTarjetas.setHasFixedSize(true);
        // Turns off the list's own nested scrolling so it scrolls with its parent.
        rvTarjetas.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Zero drag directions and left swipe only.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                final Card card = adapter.getItem(position);
                // Uses the last four digits when they are non-empty, otherwise the full number. A
                // card with neither gets 0 here and cannot be swiped.
                String code = card.getLastFourDigits() != null && !card.getLastFourDigits().equals("") ? card.getLastFourDigits() : card.getNumeroTarjeta();
                if (code == null || code.isEmpty()) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false keeps reordering off.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();

                final Card card = adapter.getItem(position);

                String mensaje = "";

                if (card.getTipoTarjeta() == TipoTarjeta.BANCARIA) {
                    mensaje = "esta ".concat(getString(R.string.payment_method_label_bank_card));
                } else if (card.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
                    mensaje = "tu ".concat(getString(R.string.payment_method_label_annual_pass));
                } else if (card.getTipoTarjeta() == TipoTarjeta.CLUB_CINEPOLIS) {
                    mensaje = "tu ".concat(getString(R.string.title_tcc));
                } else {
                    mensaje = "esta ".concat(getString(R.string.payment_method_label_bank_card));
                }

                // The swiped row stays slid out while the question is open; both answers dismiss
                // the dialog.
                DialogBuilder.showQuestionDialog(
                        getString(R.string.eliminar_tarjeta),
                        "",
                        getString(R.string.si),
                        getString(R.string.no),
                        getActivity(), false, new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                String mensaje = "";
                                if (card.getTipoTarjeta() == TipoTarjeta.BANCARIA) {
                                    // Bank card, annual pass and club card deletes take no
                                    // argument; only the last branch passes the card to the
                                    // presenter.
                                    getPresenter().borrarTarjetaBancaria();
                                    mensaje = getString(R.string.tarjeta_eliminada);

                                } else if (card.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
                                    getPresenter().borrarPaseAnual();
                                    mensaje = getString(R.string.pase_anual_eliminado);

                                } else if (card.getTipoTarjeta() == TipoTarjeta.CLUB_CINEPOLIS) {
                                    // With the pinpoint feature on, the loyalty attribute is
                                    // deleted before the club card itself.
                                    if (isPinpoinEnable()) {
                                        getPresenter().deleteLoyaltyAttribute();
                                    }
                                    getPresenter().borrarTarjetaClubCinepolis();
                                    mensaje = getString(R.string.tcc_eliminada);
                                } else if (card.getTipoTarjeta() == TipoTarjeta.SPREEDLY) {
                                    getPresenter().borrarTarjetaWalletSpreedly(card);

                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                // Rebinding every row brings the swiped row back into place after
                                // a no.
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    //Draw bg
                    View itemView = viewHolder.itemView;

                    // This is half the row height. For a 100 px row at density 2: height is 50,
                    // width is 50 − 44 = 6 px of inset, and iconWidth is 88 px.
                    float height = ((float) itemView.getBottom() - (float) itemView.getTop()) / 2;
                    float width = height - (22 * Resources.getSystem().getDisplayMetrics().density);
                    float corner = 1 * Resources.getSystem().getDisplayMetrics().density;
                    float iconWidth = (44 * Resources.getSystem().getDisplayMetrics().density);
                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.delete_red));
                    // Spans from the right edge plus dX (negative while swiping left) to the right
                    // edge, so the red area grows with the swipe.
                    RectF rectF = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                    c.drawRect(rectF, paint);

                    //draw Delete
                    Bitmap icon = BitmapUtils.getBitmap(getActivity(), R.drawable.ic_icodelete);
                    // With the numbers above, the icon box runs from right − 94 to right − 6 and
                    // from top + 6 to bottom − 6, an 88 by 88 square.
                    RectF rectF1 = new RectF((float) itemView.getRight() - (iconWidth + width), (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                    c.drawBitmap(icon, null, rectF1, paint);

                }
                // Called after the custom drawing so the default row translation still happens.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(rvTarjetas);
    }

    @Override
    public void onGetTarjetas(List<Card> cards) {
        for (Card card : cards) {
            // When the club feature is enabled, the first CLUB_CINEPOLIS card is removed from the
            // passed list itself. The break stops the for-each right after the removal, where the
            // next iteration step would throw ConcurrentModificationException.
            if (AppUtils.getInstance().isClubCinepolisEnabled() &&
                    card.getTipoTarjeta().name().trim().equals("CLUB_CINEPOLIS")) {
                cards.remove(card);
                break;
            }
        }
        adapter.update(cards);
    }

    @Override
    public void onClickTarjetaSpreedly(Card card) {
        // The fields are set after show because show triggers onCreate, where they get bound. A
        // month of 3 and a year of 7 print "03/07"; %02d only pads, so a four-digit year prints
        // whole.
        DetalleTarjetaAlert detalle = new DetalleTarjetaAlert(getActivity(), null);
        detalle.show();
        detalle.textPositionCuatro.setText(card.getLastFourDigits());
        detalle.textFechaVencimiento.setText(String.format(Locale.ROOT, "%02d/%02d", card.getExpiryMonth(), card.getExpiryYear()));
    }


    @Override
    public void showProgressDialog() {
        // Kept so dismissProgresDialog can close it.
        progressDialog = DialogBuilder.showProgressDialog(
                getString(R.string.wait),
                null,
                getActivity(),
                false);

    }

    @Override
    public void onErrorReCachingCVV(String message) {

    }

    @Override
    public void onSuccessReCachingCVV(ReCachingResponse error) {

    }

    @Override
    public void dismissProgresDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so a second dismiss call does nothing.
            progressDialog = null;
        }
        // Runs even when no dialog is open, putting any swiped row back once the presenter
        // finishes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShowMessage(String message) {
        // An indefinite snackbar stays on screen until its accept action is tapped.
        final Snackbar snackbar = Snackbar
                .make(rvTarjetas, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.accept, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.color_bg_intro_old)).show();
    }

    @Override
    public void onShowAlertSpreedly(String message) {
        // The builder returns the dialog without showing it, hence the show call.
        DialogBuilder.showAlertDialogMessage(
                message,
                getContext().getString(R.string.accept),
                getContext(), true
        ).show();

    }


    private boolean isPinpoinEnable() {
        // Missing feature settings count as disabled.
        if (CinepolisApplication.getInstance().getSettings().features != null) {
            return SettingsUtils.isPropertySettingsEnabled(CinepolisApplication.getInstance().getSettings().features, getString(R.string.feature_pinpoint));
        }
        return false;
    }
}
