/*
 * List adapter that shows one gallery thumbnail per URL. It inflates item_galeria rows and reuses
 * them through an ItemHolder kept in each row's tag. For every position it makes the row's spinner
 * visible and starts an asynchronous image load into the row's ImageView. The load listener then
 * hides the spinner and shows either the loaded bitmap or, on failure, a default thumbnail.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * Adapter personalizado para mostrar imagenes de galeria
 * 
 */

public class ImagenGaleriaAdapter extends ArrayAdapter<String> {

    Activity context;
    /**
     * This is the same list handed to the ArrayAdapter constructor; getView reads it directly by
     * position.
     */
    ArrayList<String> list_ulrs;
    private DisplayImageOptions options;

    public ImagenGaleriaAdapter(Activity context, ArrayList<String> objects) {
        super(context, R.layout.item_galeria, objects);
        this.context = context;
        this.list_ulrs = objects;
        // Disc cache only, with sampled decoding and RGB_565, so each thumbnail takes little
        // memory.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .build();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        String url = list_ulrs.get(position);
        final ItemHolder item;
        // A new row is inflated and its child views are looked up once into a holder; a recycled
        // row takes the holder back from its tag and skips findViewById.
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_galeria, null);
            item = new ItemHolder();

            item.imageView = (ImageView) rowView.findViewById(R.id.item_foto);
            item.loader = (ProgressBar) rowView
                    .findViewById(R.id.item_progressBar);
            rowView.setTag(item);
        } else {
            item = (ItemHolder) rowView.getTag();
        }

        final ProgressBar progressBar = item.loader;
        final ImageView imagen = item.imageView;
        // A recycled row may have had its spinner hidden by an earlier load, so the spinner is
        // shown again before each new load.
        progressBar.setVisibility(View.VISIBLE);

        // The listener captures this row's views; once the row is recycled for another position,
        // the next load targets the same ImageView.
        ImageLoader.getInstance().displayImage(url, imagen, options,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                            FailReason failReason) {
                        progressBar.setVisibility(View.GONE);
                        imagen.setImageResource(R.drawable.default_thumb);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                            Bitmap loadedImage) {
                        progressBar.setVisibility(View.GONE);
                        imagen.setImageBitmap(loadedImage);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }

                });

        return rowView;
    }

    /**
     * Kept as the row's tag; holds the image and spinner views found when the row was inflated.
     */
    public class ItemHolder {

        protected ImageView imageView;

        protected ProgressBar loader;

    }
}
