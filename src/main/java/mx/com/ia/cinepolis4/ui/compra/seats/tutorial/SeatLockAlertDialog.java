/*
 * Shows ticket alerts in a dialog, one page per alert in a ViewPager, with a row of dot indicators
 * and a button that either advances or closes. The alert list comes from setAlertList or, when the
 * dialog is recreated, from its arguments in onCreate. onViewCreated binds the views and then
 * builds the adapter and dots. Both of those read index 0, so the list must not be empty. A
 * page-change listener keeps the dots and the button label in step with the visible page, and
 * onNext uses the same last-index test to dismiss.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.tutorial;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis.core.widgets.CinepolisButton;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.adapters.LockAlertViewPager;

public class SeatLockAlertDialog extends DialogFragment {

    /**
     * Key under which setAlertList stores the copied list and onCreate reads it back.
     */
    private static final String ARG_ALERTS = "alerts";

    @BindView(R.id.vpSlider)
    ViewPager vpSlider;
    @BindView(R.id.llCustomIndicator)
    LinearLayout llCustomIndicator;
    @BindView(R.id.btn_next)
    CinepolisButton btnNext;
    @BindView(R.id.tv_title_header)
    TextView tvTitleHeader;

    /**
     * Set this through setAlertList with at least one alert before the view is created; a
     * recreated dialog takes it back from its arguments. initAdapter and initIndicators read
     * index 0 and throw on an empty list.
     */
    List<TicketAlert> alertList = new ArrayList<>();
    private LockAlertViewPager mLockAlertViewPager;
    /**
     * One indicator per alert, index-aligned with alertList and the pages; filled by
     * initIndicators and read by the page listener.
     */
    private ImageView[] dots;

    /**
     * Returns a dialog with no arguments, so the caller must follow with setAlertList before
     * showing it.
     */
    public static SeatLockAlertDialog newInstance() {
        return new SeatLockAlertDialog();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps whatever setAlertList assigned directly, or the empty
        // default.
        if (getArguments() != null) {
            alertList = (List<TicketAlert>) getArguments().getSerializable(ARG_ALERTS);
        }
        // The style is set in onCreate so it is in place before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogIntro);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the root's layout parameters are not resolved against
        // any container.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_seat_lock_alert, null);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initAdapter and initIndicators both use the bound
        // views.
        ButterKnife.bind(this, view);
        initAdapter();
        initIndicators();

    }

    private void initAdapter() {
        // The header shows the first alert's message only, and no page change updates it.
        tvTitleHeader.setText(alertList.get(0).getMessage());
        mLockAlertViewPager = new LockAlertViewPager(getActivity(), alertList);
        vpSlider.setAdapter(mLockAlertViewPager);
        // The page is set before the listener is added, so no onPageSelected fires while dots is
        // still null.
        vpSlider.setCurrentItem(0);
        vpSlider.addOnPageChangeListener(OnPageChangeListener);
    }


    @OnClick(R.id.ivClose)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.btn_next)
    public void onNext() {

        int currentItem = vpSlider.getCurrentItem();

        // With 3 alerts, page 2 is the last, so the button dismisses; on pages 0 and 1 it moves
        // forward, which fires onPageSelected.
        if (currentItem == (alertList.size() - 1)) {
            dismiss();
        } else {
            vpSlider.setCurrentItem(currentItem + 1);
        }
    }

    private ViewPager.OnPageChangeListener OnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // All dots are reset and then the current one is marked. For example, at position 1 of
            // 3, dots 0 and 2 are unselected and dot 1 is selected. The label switches to agree2
            // only on the last page.
            for (int i = 0; i < alertList.size(); i++) {
                dots[i].setImageDrawable(getDotUnselected());
            }
            dots[position].setImageDrawable(getDotSelected());
            btnNext.setText(position == (alertList.size() - 1) ? R.string.agree2 : R.string.siguiente);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void initIndicators() {
        dots = new ImageView[alertList.size()];
        for (int i = 0; i < alertList.size(); i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(getDotUnselected());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, 7 on each side, not density-scaled units.
            params.setMargins(7, 0, 7, 0);

            llCustomIndicator.addView(dots[i], params);
        }
        // Page 0 is shown first without an onPageSelected call, so its dot is marked here.
        dots[0].setImageDrawable(getDotSelected());
    }

    /**
     * Keeps a copy of the list in the arguments, so that the system can recreate the dialog. It
     * must be called before the dialog is shown.
     */
    public void setAlertList(List<TicketAlert> alertList) {
        this.alertList = alertList;
        Bundle args = new Bundle();
        // The copy is an ArrayList so it can be stored as Serializable. A recreated dialog reads
        // the copy, while this field holds the caller's own list.
        args.putSerializable(ARG_ALERTS, new ArrayList<>(alertList));
        setArguments(args);
    }

    /**
     * Each call loads a fresh drawable from resources.
     */
    private Drawable getDotUnselected(){
        return getResources().getDrawable(R.drawable.dot_unselected_circle);
    }

    private Drawable getDotSelected(){
        return getResources().getDrawable(R.drawable.dot_selected_circle);
    }
}
