/*
 * Runs the notifications list screen: it owns the list that the adapter shows, fills it on every
 * resume through the presenter, and shows an empty-state view when there are no notifications. A
 * tap marks the notification read and asks the presenter to act on it. A left swipe removes the
 * row at once and shows a snackbar with an undo action. The presenter deletes the notification
 * only if the snackbar closes without undo. The flags nextDelete and confirmDelete are shared
 * between the swipe, the undo click and the snackbar callback, so only one deletion can wait at a
 * time.
 */
package mx.com.ia.cinepolis4.ui.notifications.fragments;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;

import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.notifications.MyNotificationView;
import mx.com.ia.cinepolis4.ui.notifications.adapter.MyNotificationsAdapter;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;
import mx.com.ia.cinepolis4.ui.notifications.presenter.MyNotificationPresenter;

public class MyNotificationFragment extends BaseFragment<MyNotificationModel, MyNotificationView, MyNotificationPresenter> implements MyNotificationView
{
    @BindView(R.id.my_notifications) RecyclerView recyclerViewNotificaciones;
    @BindView(R.id.viewNotificationEmpty) LinearLayout viewNotificationEmpty;

    private MyNotificationsAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private ArrayList<MyNotificationModel> models;
    private Snackbar snackbar;
    private Paint paint = new Paint();
    /**
     * Stays true after a swipe unless undo is pressed; when the snackbar closes, it decides
     * whether the presenter deletes the record.
     */
    private boolean confirmDelete = true;
    /**
     * Set to false while a removed item waits on its snackbar; further swipes are ignored and not
     * drawn until undo or dismissal sets it back to true.
     */
    private boolean nextDelete = true;

    public static MyNotificationFragment newInstance() {
        return new MyNotificationFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_notification;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);

        // Sets up the adapter before the swipe helper, which attaches to the same RecyclerView.
        initAdapter();
        deleteNotification();

        getPresenter().setRepository(new RealmHelper());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Empties the shared list before reloading, so notifications from the last visit are not
        // shown again beside the new results.
        if (models != null)
            models.clear();

        getPresenter().getNotifications();
    }

    @Override
    protected MyNotificationModel createPresentationModel() {
        return new MyNotificationModel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //region PRIVATES

    private void initAdapter()
    {
        models = new ArrayList<>();
        adapter = new MyNotificationsAdapter(models, getContext());

        // Marks the notification read, then shows its action in the host activity. If the fragment
        // is detached it uses the app's current activity; if neither exists, nothing is shown.
        adapter.setOnItemClickListener((id) ->
        {
            getPresenter().markNotificationRead(id);

            if (getActivity() != null)
                getPresenter().showNotificationAction(id, getActivity());
            else if (App.getInstance().getCurrentActivity() != null)
                getPresenter().showNotificationAction(id, App.getInstance().getCurrentActivity());
        });

        recyclerViewNotificaciones.setAdapter(adapter);
        recyclerViewNotificaciones.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void deleteNotification()
    {

        // No drag directions and left swipe only, so the true returned by onMove is never used for
        // reordering.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT)
        {

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction)
            {
                if (nextDelete)
                {

                    recyclerViewNotificaciones.setClickable(false);

                    nextDelete = false;

                    // The position is read before removal; undo puts the copy back at this same
                    // index.
                    int position = viewHolder.getAdapterPosition();

                    // Copies the model before it leaves the list, so undo can restore it and the
                    // dismissal can still read its id.
                    MyNotificationModel aux = auxModel(models.get(position));
                    models.remove(position);
                    adapter.notifyItemRemoved(position);

                    confirmDelete = true;

                    snackbar = Snackbar.make(recyclerViewNotificaciones, "Notificación Eliminada", Snackbar.LENGTH_LONG)
                            .setActionTextColor(getResources().getColor(R.color.color_bg_intro_old))
                            .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {
                                    confirmDelete = false;
                                    // Reinserts the copy and cancels the pending delete;
                                    // confirmDelete false makes onDismissed skip deleteWithId.
                                    models.add(position, aux);
                                    adapter.notifyDataSetChanged();
                                    nextDelete = true;
                                }
                            });

                    snackbar.setCallback(new Snackbar.Callback()
                    {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event)
                        {
                            // Called for every way the snackbar closes, including after undo, so
                            // this flag alone decides whether the record is deleted.
                            if (confirmDelete)
                                getPresenter().deleteWithId(aux.getId());

                            nextDelete = true;
                        }

                        @Override
                        public void onShown(Snackbar transientBottomBar) {
                        }
                    });

                    snackbar.show();
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
            {
                // While a deletion is pending, the red background is not drawn and the base class
                // does not move the row.
                if (nextDelete)
                {
                    getOnChildDraw(viewHolder, actionState, dX, c);
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return true;
            }
        };

        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewNotificaciones);
    }

    private void getOnChildDraw(RecyclerView.ViewHolder viewHolder, int actionState, float dX, Canvas c)
    {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
        {
            View itemView = viewHolder.itemView;
            // Centres a 24dp-square icon vertically, 30dp from the right edge. Example: a 100px
            // row at density 2 gives height 50, dpHeight 24, width 26, so the icon spans top+26 to
            // bottom-26, which is 48px, or 24dp.
            float height = (float) (itemView.getBottom() - itemView.getTop()) / 2;
            float dpHeight = 12 * Resources.getSystem().getDisplayMetrics().density;
            float width = height - dpHeight;
            float widthCalc = (30 * Resources.getSystem().getDisplayMetrics().density);
            float dpWidth = 24 * Resources.getSystem().getDisplayMetrics().density;
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.delete_red));
            // dX is negative on a left swipe, so the red area grows from the right edge as far as
            // the row has moved.
            RectF background = new RectF((float) itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            c.drawRect(background, paint);
            Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);

            RectF icon_dest = new RectF((float) itemView.getRight() - (widthCalc + dpWidth), itemView.getTop() + width, (float) itemView.getRight() - widthCalc, itemView.getBottom() - width);
            c.drawBitmap(myBitmap, null, icon_dest, paint);
        }
    }

    /**
     * Copies every field into a new model instead of keeping the removed reference.
     */
    private MyNotificationModel auxModel(MyNotificationModel model)
    {
        MyNotificationModel aux = new MyNotificationModel();
        aux.setId(model.getId());
        aux.setTitle(model.getTitle());
        aux.setBody(model.getBody());
        aux.setDeepLink(model.getDeepLink());
        aux.setCodigo(model.getCodigo());
        aux.setUrl(model.getUrl());
        aux.setCartelera(model.isCartelera());
        aux.setCity(model.isCity());
        aux.setDate(model.getDate());
        aux.setType(model.getType());
        aux.setRead(model.isRead());

        return aux;
    }

    //endregion

    @Override
    public void getNotifications(ArrayList<MyNotificationModel> notificationList)
    {
        // Replaces the shared list contents with the new list and redraws them, then switches
        // between the empty-state view and the list according to whether the list is empty.
        adapter.setRefreshData(notificationList);

        if (notificationList.isEmpty())
        {
            viewNotificationEmpty.setVisibility(View.VISIBLE);
            recyclerViewNotificaciones.setVisibility(View.GONE);
        }
        else
        {
            viewNotificationEmpty.setVisibility(View.GONE);
            recyclerViewNotificaciones.setVisibility(View.VISIBLE);
        }
    }
}
