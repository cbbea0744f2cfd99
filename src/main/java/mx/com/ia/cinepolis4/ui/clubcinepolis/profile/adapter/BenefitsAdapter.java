/*
 * Lists benefit cards whose width is set once, when each holder is created, as the list's measured
 * width divided by countItems; binding then puts the title in the text view and loads the image
 * with Glide. The Activity serves both to inflate the item layout and as Glide's lifecycle owner.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.profile.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis.core.models.clubcinepolis.Benefits;
import mx.com.ia.cinepolis4.R;

/**
 * Cards of the member benefits carousel. countItems cards share the width of the list, so that
 * many are visible at once.
 */
public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder> {

    private final Activity activity;
    private final List<Benefits> benefits;
    private final int countItems;

    public BenefitsAdapter(Activity activity, List<Benefits> benefits, int countItems) {
        this.activity = activity;
        this.benefits = benefits;
        this.countItems = countItems;
    }

    @NonNull
    @Override
    public BenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_benefit_tcc, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division: a 1080 px list with countItems 3 gives 360 px cards, and 1000 px gives
        // 333 px with 1 px left over. countItems must be above zero, since zero throws
        // ArithmeticException. Recycled holders keep the width computed at creation.
        params.width = parent.getMeasuredWidth() / countItems;
        view.setLayoutParams(params);
        return new BenefitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitViewHolder holder, int position) {
        Benefits benefit = benefits.get(position);
        holder.tvTitle.setText(benefit.getTitle());
        Glide.with(activity)
                .load(benefit.getImage())
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    static class BenefitViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;

        BenefitViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_benefit_image);
            tvTitle = itemView.findViewById(R.id.tv_benefit_title);
        }
    }
}
