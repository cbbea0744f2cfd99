/*
 * Supplies ViewPager pages built in code, one per URL in the list, each a FrameLayout holding a
 * centred spinner and a full-size image. The image loader fills the image asynchronously, and its
 * listener hides the spinner on both success and failure, showing a default thumbnail when loading
 * fails. Pages are created in instantiateItem and removed in destroyItem. The page view itself is
 * the key object, which is why isViewFromObject compares by identity.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

/**
 * Pages of the full-screen gallery: each page shows one image of the list, whole, with a spinner
 * until it has loaded.
 */
public class ImagenFullGaleriaAdapter extends PagerAdapter {

    Activity context;
    List<String> list_ulrs;
    private DisplayImageOptions options;

    public ImagenFullGaleriaAdapter(Activity context, List<String> urls) {
        super();
        this.context = context;
        this.list_ulrs = urls;
        // Memory caching is off and images are decoded as RGB_565 with power-of-two subsampling,
        // keeping full-screen bitmaps small; the disc cache still avoids downloading an image
        // again.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .build();
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor, which is held by reference.
        return list_ulrs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        final ImageView imagen = new ImageView(context);
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        imagen.setScaleType(ScaleType.FIT_CENTER);
        // Index 0 then 1 draws the image above the spinner; the image is empty until it loads, so
        // the spinner shows through.
        page.addView(progressBar, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        page.addView(imagen, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // The listener captures this page's own views, so a late result fills only the page it was
        // started for.
        ImageLoader.getInstance().displayImage(list_ulrs.get(position), imagen, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
                imagen.setImageResource(R.drawable.default_thumb);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                imagen.setImageBitmap(loadedImage);
            }
        });

        ((ViewPager) container).addView(page);
        // The returned page is the key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
