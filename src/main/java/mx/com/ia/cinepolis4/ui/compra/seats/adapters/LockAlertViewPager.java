/*
 * Adapts a list of ticket alerts to a ViewPager, with one page per alert. instantiateItem inflates
 * a fresh page, fills it with the alert's title and an image loaded by Glide, adds it to the
 * container and returns the view itself as the page key. destroyItem removes that same view. The
 * list is held by reference, so if the caller changes it, notifyDataSetChanged is needed before
 * the change shows.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis4.R;

/**
 * Pages of the seat lock alert dialog: one alert per page, with its title and image.
 */
public class LockAlertViewPager extends PagerAdapter {

    private final Context context;
    private final List<TicketAlert> alerts;

    public LockAlertViewPager(Context context, List<TicketAlert> alerts) {
        this.context = context;
        this.alerts = alerts;
    }

    @Override
    public int getCount() {
        // An empty alert list gives a pager with no pages.
        return alerts.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so an identity check is all that's
        // needed.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seat_lock_alert, container, false);
        ImageView imgAlert = view.findViewById(R.id.img_alert);
        TextView tvTitle = view.findViewById(R.id.tv_alert_title);

        TicketAlert alert = alerts.get(position);
        tvTitle.setText(alert.getTitle());
        // The generic image covers both the time spent loading and an image address that is
        // missing or fails.
        Glide.with(context)
                .load(alert.getImage())
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .fitCenter()
                .into(imgAlert);

        // A PagerAdapter must add the page to the container itself; the ViewPager does not do it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
