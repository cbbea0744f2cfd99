/*
 * Shows the user's purchased tickets in a vertical list, asks the presenter for them on every
 * resume, and lets a left swipe delete a ticket with an undo snackbar. A swipe takes the row out
 * of the adapter at once, but the stored transaction is only deleted when the snackbar is
 * dismissed without undo, or when the fragment pauses while the snackbar is still showing.
 * confirmDelete, bookingID and snackbar carry that pending deletion between the swipe, snackbar
 * and lifecycle callbacks. onGetBoletos refills the shared list the adapter was built with and
 * switches the empty message, and tapping a ticket asks the host activity to open its detail.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.adapters.MisBoletosAdapter;

/**
 * Fragmento de la vista de Mis boletos
 */
public class MisBoletosFragment extends
        BaseFragment<MisBoletosModel, MisBoletosView, MisBoletosPresenter>
        implements OnBoletoSelected, MisBoletosView {
    @BindView(R.id.rv_mis_boletos)
    RecyclerView mRecyclerBoletos;
    @BindView(R.id.mis_boletos_progress_bar)
    ProgressBar mProgressBar;
    /**
     * Empty-state message; it is shown whenever the list has no tickets, including right after the
     * last row is swiped away.
     */
    @BindView(R.id.ll_no_hay_boletos)
    LinearLayout mMsgBoletos;
    /**
     * Root layout used as the anchor for the undo snackbar.
     */
    @BindView(R.id.rl_main)
    RelativeLayout mainContent;

    /**
     * The same list instance is given to the adapter in initView; onGetBoletos refills it in place
     * and then notifies the adapter.
     */
    private List<Transaction> boletosdList = new ArrayList<>();
    private MisBoletosAdapter mAdapter;
    private Snackbar snackbar;
    /**
     * True while a swiped ticket still waits to be deleted; undo sets it false, and onPause sets
     * it false after deleting so the later dismissal does not delete again.
     */
    private boolean confirmDelete = true;
    /**
     * Booking id of the most recently swiped ticket; only onPause reads it, while the dismiss
     * callback uses the ticket it captured.
     */
    private String bookingID;
    /**
     * One Paint reused for every swipe frame drawn in onChildDraw.
     */
    private Paint paint = new Paint();

    /**
     * Obtenemos una instancia de este fragmento de Mis boletos
     */
    public static MisBoletosFragment newInstance() {
        return new MisBoletosFragment();
    }

    /**
     * Cargamos el layout del fragmento de mis boletos
     *
     * @return int con el recurso del layout
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_boletos;
    }

    /**
     * Inicializar vista
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // The fragment passes itself as the listener, so taps reach onBoletoSelected.
        mAdapter = new MisBoletosAdapter(getActivity(), boletosdList, this);
        mRecyclerBoletos.setHasFixedSize(true);
        mRecyclerBoletos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerBoletos.setAdapter(mAdapter);

        // No drag directions and only LEFT as swipe direction: rows can be swiped left to delete
        // and cannot be dragged.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false rejects every move, so rows are never reordered.
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The position is captured before removal so undo can put the ticket back at the
                // same index.
                final int position = viewHolder.getAdapterPosition();

                //si se borro
                confirmDelete = true;
                final Transaction boletos = mAdapter.getItem(position);
                bookingID = boletos.getBookingId();
                // Only the adapter loses the row here; the stored transaction stays until the
                // snackbar is dismissed without undo or the fragment pauses.
                mAdapter.removeItem(position);
                if (mAdapter.getItemCount() == 0) {
                    mMsgBoletos.setVisibility(View.VISIBLE);
                }

                // Each swipe replaces the snackbar field and resets the shared confirmDelete flag,
                // while each snackbar's dismiss callback deletes the ticket it captured.
                snackbar = Snackbar
                        .make(mainContent, getString(R.string.boletos_eliminado), Snackbar.LENGTH_LONG)
                        .setActionTextColor(getResources().getColor(R.color.color_bg_intro_old))
                        .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Undo reinserts at the saved index, e.g. swiping row 2 of 5 and
                                // tapping undo puts the ticket back at index 2.
                                confirmDelete = false;
                                mAdapter.addItem(boletos, position);
                            }
                        });

                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int i) {
                        // Skipped when undo was tapped or onPause already deleted this ticket.
                        if (confirmDelete) {
                            getPresenter().borrarBoletos(boletos.getBookingId());
                        }

                        // Recomputed because undo may have restored a row after the message was
                        // shown at swipe time.
                        if (mAdapter.getItemCount() == 0) {
                            mMsgBoletos.setVisibility(View.VISIBLE);
                        } else {
                            mMsgBoletos.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {

                    }
                });

                snackbar.show();

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // The red background and icon are drawn only during a swipe, not while idle or
                // dragging.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;

                    //Tamaño icono de borrar
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();

                    // 12dp turned into pixels with the system display density.
                    float padding = 12 * Resources.getSystem().getDisplayMetrics().density;

                    // Leaves a 24dp tall box centered in the row, e.g. a 72px row at density 1
                    // gives a margin of 36 - 12 = 24, so the icon spans top + 24 to bottom - 24.
                    float verticalMargin = height / 2 - padding;

                    // Icon box is 24dp wide and ends 30dp from the row's right edge.
                    float widthIcon = 24 * Resources.getSystem().getDisplayMetrics().density;
                    float rightMarginIcon = 30 * Resources.getSystem().getDisplayMetrics().density;

                    //Color de fondo
                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.delete_red));

                    //Dibuja rectangulo de color de fondo
                    RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    // For a left swipe dX is negative, so the rectangle runs from right + dX to
                    // the right edge and covers just the area the row has uncovered.
                    c.drawRect(background, paint);

                    // The delete icon is decoded from resources each time a swipe frame is drawn.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
                    //dibuja en lienso de icono de delete
                    RectF icon_dest = new RectF(itemView.getRight() - widthIcon - rightMarginIcon,
                            itemView.getTop() + verticalMargin,
                            itemView.getRight() - rightMarginIcon,
                            itemView.getBottom() - verticalMargin);

                    // A null source rect scales the whole bitmap into icon_dest; the icon stays
                    // fixed at the right edge while the row slides over it.
                    c.drawBitmap(icon, null, icon_dest, paint);
                }

                // The base class moves the row by dX, which uncovers the background drawn above.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }


        };

        ItemTouchHelper helper = new ItemTouchHelper(itemTouchHelperCallback);
        helper.attachToRecyclerView(mRecyclerBoletos);

    }

    @Override
    protected void performFieldInjection() {
        // Supplies this fragment's injected members from the application component.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    /**
     * Obtener mis boletos mediante el presentador
     */
    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so returning from the detail screen shows
        // fresh data.
        getPresenter().getMisBoletos();
    }

    @Override
    public void onPause() {
        // If the fragment pauses while the undo snackbar is showing and no undo was tapped, the
        // deletion is committed now; clearing the flag keeps the later dismissal from deleting a
        // second time.
        if (snackbar != null && snackbar.isShown() && confirmDelete && bookingID != null) {
            getPresenter().borrarBoletos(bookingID);
            confirmDelete = false;
        }
        super.onPause();
    }

    /**
     * Crear el modelo de presentación
     *
     * @return para efecto de utilizar mvp
     */
    @Override
    protected MisBoletosModel createPresentationModel() {
        return new MisBoletosModel();
    }

    /**
     * Actualizar el listado de boletos
     *
     * @param boletos listado de boletos
     */
    @Override
    public void onGetBoletos(List<Transaction> boletos) {
        // Cleared first so a null or empty result leaves an empty list and shows the empty
        // message.
        boletosdList.clear();

        if (boletos != null && boletos.size() > 0) {
            boletosdList.addAll(boletos);
            mMsgBoletos.setVisibility(View.GONE);
        } else {
            mMsgBoletos.setVisibility(View.VISIBLE);
        }

        // Full refresh, since the whole list content may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Cuando no se obtengan boletos
     *
     * @param message del error
     */
    @Override
    public void onGetBoletosError(String message) {

    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Abrir detalle de la compra boletos
     *
     * @param boleto de la compra
     */
    @Override
    public void onBoletoSelected(Transaction boleto) {
        ((MisBoletosActivity) getActivity()).showBoletoDetailFragment(boleto);
    }

}
