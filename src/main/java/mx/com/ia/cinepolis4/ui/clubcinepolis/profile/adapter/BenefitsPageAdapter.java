/*
 * Turns a list of booleans into a row of dots: its size is the dot count, and each entry picks the
 * active or inactive drawable when that position is bound.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.profile.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mx.com.ia.cinepolis4.R;

/**
 * Page dots under the benefits carousel, one per entry; the active one is highlighted. The list is
 * the caller's, changed in place before notifyDataSetChanged.
 */
public class BenefitsPageAdapter extends RecyclerView.Adapter<BenefitsPageAdapter.DotViewHolder> {

    private final List<Boolean> itemsActive;
    private final Activity activity;

    public BenefitsPageAdapter(List<Boolean> itemsActive, Activity activity) {
        this.itemsActive = itemsActive;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Activity supplies the inflater; the parent is passed only for layout params and the
        // view is not attached, as RecyclerView requires.
        return new DotViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_benefit_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DotViewHolder holder, int position) {
        // With [false, true, false] only the middle dot gets dot_benefit_active. A null entry
        // fails with NullPointerException when unboxed.
        holder.ivDot.setImageResource(itemsActive.get(position)
                ? R.drawable.dot_benefit_active : R.drawable.dot_benefit_inactive);
    }

    @Override
    public int getItemCount() {
        return itemsActive.size();
    }

    static class DotViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivDot;

        DotViewHolder(View itemView) {
            super(itemView);
            ivDot = itemView.findViewById(R.id.iv_benefit_dot);
        }
    }
}
