/*
 * Feeds a ViewPager2 carousel of promotion banners. Each image is loaded with Glide from the
 * response's base image route joined with the banner's file name. Taps on the image report that
 * banner to the listener, and touch events are forwarded too. The touch handlers return false, so
 * they do not consume the event and click handling still runs. The banner list is grown in place
 * whenever the second-to-last page is bound, so the pager keeps gaining pages as the user scrolls.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.banners.PromotionBanner;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.ImageViewSlider;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderVieweHolder> {

    private final GetPromotionsResponse promotions;
    private final ViewPager2 slider;
    private final Context context;
    private final OnSliderItemListener mListener;
    /**
     * Appends the current banners to the same list, doubling it (3 banners become 6), then
     * refreshes the whole adapter. This changes the response object that was passed in.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            promotions.banners.addAll(promotions.banners);
            notifyDataSetChanged();
        }
    };

    public SliderAdapter(GetPromotionsResponse promotions, ViewPager2 slider, Context context,
                         OnSliderItemListener mListener) {
        this.promotions = promotions;
        this.slider = slider;
        this.context = context;
        this.mListener = mListener;
    }

    @Override
    public SliderVieweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderVieweHolder(
                LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.slider_home_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(SliderVieweHolder holder, int position) {
        PromotionBanner banner = promotions.banners.get(position);
        holder.setImage(banner);

        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mListener.onTouch(event);
                return false;
            }
        });

        // Posted to the slider rather than run at once, so the list changes after the current bind
        // instead of during it. With 3 banners, binding position 1 triggers the doubling. With a
        // single banner, size - 2 is -1, so the list never grows.
        if (position == promotions.banners.size() - 2) {
            slider.post(mRunnable);
        }
    }

    @Override
    public int getItemCount() {
        return promotions.banners.size();
    }

    class SliderVieweHolder extends RecyclerView.ViewHolder {

        private final ImageViewSlider imageViewSlider;

        SliderVieweHolder(View itemView) {
            super(itemView);

            imageViewSlider = itemView.findViewById(R.id.image_slider);
        }

        void setImage(PromotionBanner banner) {
            // Without a base route no load starts, and the view keeps whatever it already shows.
            if (promotions.routes.image != null) {
                Glide.with(context)
                        .load(promotions.routes.image.concat(banner.image))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.img_generico_carousel)
                        .into(new BitmapImageViewTarget(imageViewSlider) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                            }
                        });
            }

            imageViewSlider.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mListener.onTouch(event);
                    return false;
                }
            });
            // Only clicks on the image report a banner. Each bind installs a new listener that
            // holds the banner now at this position.
            imageViewSlider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSliderItem(banner);
                }
            });
        }
    }

    /**
     * Implemented by the host to open a tapped banner and to observe touch events on the carousel.
     */
    public interface OnSliderItemListener {
        void onSliderItem(PromotionBanner banner);

        void onTouch(MotionEvent motionEvent);
    }
}
