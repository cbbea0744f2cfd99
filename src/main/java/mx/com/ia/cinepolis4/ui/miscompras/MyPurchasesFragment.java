/*
 * Lists the user's purchases in a vertical RecyclerView and lets the user delete a row by swiping
 * it left, with an undo window. On every resume the fragment asks the presenter to reload. The
 * presenter answers through onGetMyPurchases, which passes the sections straight to the adapter. A
 * swipe removes the row from the adapter at once but delays the real deletion. The purchase's ids
 * are kept in fields, and the presenter's delete runs when the snackbar is dismissed or the
 * fragment pauses, unless undo has already cleared confirmDelete. Tapping a row hands it to the
 * host activity.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.miscompras.adapter.MyPurchasesAdapter;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyPurchasesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyPurchasesFragment extends BaseFragment<MyPurchasesModel, MyPurchasesView, MyPurchasesPresenter>
        implements MyPurchasesAdapter.MyPurchasesSelectedListener, MyPurchasesView {

    @BindView(R.id.my_purchases_in_progress)
    RecyclerView rvMyPurchasesInProgress;

    private MyPurchasesAdapter myPurchasesInProgressAdapter;
    /**
     * True while a swiped purchase still has to be deleted for real. Undo clears it, and so does a
     * deletion already sent from onPause, so onDismissed does not send it a second time.
     */
    private boolean confirmDelete = true;
    /**
     * The snackbar of the latest swipe. onPause checks whether it is still shown to decide whether
     * a deletion is still pending.
     */
    private Snackbar snackbar;
    /**
     * transactionNumber, orderType and bookingId describe the latest swiped purchase. Each swipe
     * overwrites them, and they are passed as they stand to the presenter's delete.
     */
    private String transactionNumber;
    private String orderType;
    private String bookingId;
    /**
     * Shared by every swipe draw call; only its color is set before each use.
     */
    private Paint paint = new Paint();
    /**
     * Lets the undo action run only once per snackbar; onDismissed sets it back to true.
     */
    private boolean clickEnable = true;

    public MyPurchasesFragment() {

    }

    public static MyPurchasesFragment newInstance() {
        return new MyPurchasesFragment();
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The adapter is assigned first because the swipe callbacks query
        // myPurchasesInProgressAdapter on every touch.
        initPurchasesAdapter();
        deletePurchasesOn();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so a deletion sent during onPause is reflected when the user
        // returns.
        getPresenter().getMyPurchases();

    }

    /**
     * The host activity must be a MyPurchasesActivity; with any other host the cast throws.
     */
    @Override
    public void onMyPurchasesSelected(MyPurchasesModel myPurchasesModel) {
        ((MyPurchasesActivity) getActivity()).showMyPurchasesDetailFragment(myPurchasesModel);

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_purchases;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected MyPurchasesModel createPresentationModel() {
        return new MyPurchasesModel();
    }

    @Override
    public void onGetMyPurchases(List<MyPurchasesSection> myPurchasesSection) {
        orderPurchasesByDate(myPurchasesSection);
    }

    @Override
    public void onPause() {
        // A swipe whose snackbar is still visible has not been confirmed yet, so its deletion is
        // sent here before the fragment pauses. Setting confirmDelete to false afterwards stops
        // the later onDismissed from deleting the same purchase again.
        if (snackbar != null && snackbar.isShown() && confirmDelete) {
            if (!transactionNumber.isEmpty() || !bookingId.isEmpty()) {
                getPresenter().deleteMyPurchases(bookingId, transactionNumber, orderType);
                confirmDelete = false;
            }
        }

        super.onPause();
    }

    private void initPurchasesAdapter() {
        myPurchasesInProgressAdapter = new MyPurchasesAdapter();
        rvMyPurchasesInProgress.setNestedScrollingEnabled(false);
        myPurchasesInProgressAdapter.setCompraSelectedListener(this);
        rvMyPurchasesInProgress.setAdapter(myPurchasesInProgressAdapter);
        rvMyPurchasesInProgress.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void orderPurchasesByDate(List<MyPurchasesSection> myPurchasesSection) {
        // The sections arrive already split and sorted by the presenter; nothing is reordered
        // here.
        myPurchasesInProgressAdapter.setMyPurchasesModel(myPurchasesSection);
    }

    private void deletePurchasesOn() {
        // A drag direction of 0 and a swipe direction of LEFT mean rows cannot be moved and can
        // only be swiped left.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // Returning 0 switches swiping off for any position the adapter reports as not
                // deletable.
                return myPurchasesInProgressAdapter.canDeleteItem(position) ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // The header and item positions are read before removeItem so that undo can put
                // the purchase back in the same section and slot.
                final int headerPosition = myPurchasesInProgressAdapter.getHeaderPosition(adapterPosition);
                final int itemPosition = myPurchasesInProgressAdapter.getItemPosition(adapterPosition);
                // Marks this swipe as pending deletion until it is undone.
                confirmDelete = true;
                MyPurchasesModel myPurchase = myPurchasesInProgressAdapter.getItem(adapterPosition);
                transactionNumber = myPurchase.getTransactionNumber();
                orderType = myPurchase.getOrderType();
                bookingId = myPurchase.getBookingId();
                myPurchasesInProgressAdapter.removeItem(adapterPosition);
                snackbar = Snackbar.make(rvMyPurchasesInProgress, "Compra Eliminada", Snackbar.LENGTH_LONG)
                        .setActionTextColor(getResources().getColor(R.color.color_bg_intro_old))
                        .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag and setClickable(false) together stop a second tap from
                                // inserting the same purchase twice.
                                if (clickEnable) {
                                    confirmDelete = false;
                                    clickEnable = false;
                                    view.setClickable(false);
                                    myPurchasesInProgressAdapter.addItem(myPurchase, headerPosition, itemPosition);
                                }
                            }
                        });
                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // Runs on every kind of dismissal. If undo was not used, confirmDelete is
                        // still true and the stored ids are deleted.
                        if (confirmDelete) {
                            getPresenter().deleteMyPurchases(bookingId, transactionNumber, orderType);
                        }
                        clickEnable = true;
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {

                    }
                });
                snackbar.show();
            }


            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The red background is drawn before super.onChildDraw so the row, shifted by dX,
                // is painted on top of it.
                getOnChildDraw(viewHolder, actionState, dX, c);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvMyPurchasesInProgress);
    }

    private void getOnChildDraw(RecyclerView.ViewHolder viewHolder, int actionState, float dX, Canvas c) {
        Bitmap icon;
        // Draws nothing outside the swipe state, for example during idle or drag.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            View itemView = viewHolder.itemView;
            float height = (float) itemView.getBottom() - (float) itemView.getTop();
            // vertical is the inset from the top and bottom that leaves a 24dp-tall band. For
            // example, with density 2 and a 200px row: 100 - 24 = 76, so the icon spans top+76 to
            // bottom-76, which is 48px.
            float vertical = height / 2 - (12 * Resources.getSystem().getDisplayMetrics().density);
            float swipeMargin = 24 * Resources.getSystem().getDisplayMetrics().density;
            float iconSize = 30 * Resources.getSystem().getDisplayMetrics().density;
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.delete_red));
            // dX is negative for a left swipe, so the rectangle runs from right+dX to the right
            // edge and widens as the row slides.
            RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            c.drawRect(background, paint);
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
            // The icon is swipeMargin (24dp) wide and ends iconSize (30dp) short of the right
            // edge. At density 2 that is right-108 to right-60.
            RectF icon_dest = new RectF((float) itemView.getRight() - iconSize - swipeMargin, (float) itemView.getTop() + vertical, (float) itemView.getRight() - iconSize, (float) itemView.getBottom() - vertical);
            c.drawBitmap(icon, null, icon_dest, paint);
        }
    }

    private String getTypePurchases(MyPurchasesModel myPurchasesModel) {
        switch (myPurchasesModel.getOrderType()) {
            case "ALIMENTOS":
                return getString(R.string.ga_dulceria);
            case "BOLETOS_ALIMENTOS":
                return getString(R.string.ga_mix);
            case "BOLETOS":
                return getString(R.string.ga_taquilla);
            default:
                return getString(R.string.ga_taquilla);
        }
    }
}
