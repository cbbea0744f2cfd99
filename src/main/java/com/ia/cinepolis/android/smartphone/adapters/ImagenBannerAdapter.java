/*
 * Pager adapter that builds a frame for each position, with a centred spinner and a full-size
 * image that starts as a bundled default banner. Each list entry is either the literal "default",
 * which keeps the placeholder with no loading or click handling, or "image[,target]". For the
 * second form, the image part is appended to the base path and loaded asynchronously, and the
 * optional target is kept as the frame's tag. A tap opens an http target in a viewing activity;
 * any other target is read as a numeric movie id, looked up through CarteleraDAO and passed to
 * MainActivity, which shows the movie-detail fragment.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.ia.cinepolis.android.smartphone.DetallePeliculaFragment;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.data.PeliculaSimple;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Adapter personalizado para mostrar imagenes de banner
 *
 */

public class ImagenBannerAdapter extends PagerAdapter {

    /**
     * The click handler casts this to MainActivity for numeric targets, so it must be that
     * activity whenever such entries exist.
     */
    Activity context;
    List<String> list_ulrs;
    private DisplayImageOptions options;
    /**
     * Prefix placed before the image part of each entry to build the full image address.
     */
    private String ruta;


    public ImagenBannerAdapter(Activity context, List<String> banners, String ruta){
        super();
        this.context = context;
        this.list_ulrs = banners;
        this.ruta = ruta;

        // Images use the disc cache only, with sampled scaling and RGB_565 (two bytes per pixel
        // instead of four), which keeps the memory per banner low.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .build();
    }

    @Override
    public int getCount() {
        return list_ulrs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's FrameLayout itself, so an identity check is enough to
        // match a view to its key.
        return view == ((FrameLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutParams layoutparamsProgress = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        LayoutParams layoutparamsImage = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);

        String url = list_ulrs.get(position);
        FrameLayout rowView = new FrameLayout(context);
        final ImageView imagen = new ImageView(context);
        final ProgressBar progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleLarge);
        imagen.setLayoutParams(layoutparamsImage);
        try {
            // The placeholder shows until the remote image arrives; an OutOfMemoryError while
            // decoding it is swallowed, so the page still appears, just without the placeholder.
            imagen.setImageDrawable(context.getResources().getDrawable(R.drawable.banner_default));
            imagen.setScaleType(ScaleType.CENTER_CROP);
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        progressBar.setLayoutParams(layoutparamsProgress);
        // The spinner goes in first and the image second, so in the frame the image is drawn above
        // the spinner.
        rowView.addView(progressBar, 0);
        rowView.addView(imagen, 1);

        if (!url.equals("default")) {
            // formato: imagen[,enlace o id de pelicula]
            String info[] = url.split(",");
            imagen.setScaleType(ScaleType.CENTER_CROP);
            if (info.length > 1) {
                rowView.setTag(info[1]);
            }

            rowView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is null when the entry had no target, and then the tap does nothing.
                    String link = (String) v.getTag();
                    if (link != null) {
                        if (link.startsWith("http")) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        }
                        else {
                            CarteleraDAO dao = new CarteleraDAO(context);
                            // A target that does not start with "http" must be an integer id, as
                            // parseInt requires. The DAO is closed right after the single lookup.
                            PeliculaSimple peli = dao.obtienePelicula(Integer.parseInt(link));
                            dao.close();
                            // When the lookup returns null, no fragment is shown.
                            if (peli != null) {
                                ((MainActivity) context).onFragmentInteraction(
                                        DetallePeliculaFragment.newInstance(peli.getIdPelicula(), peli.getIdPeliculaVista(), peli.isEstreno(), -1L, true, false),
                                        -2,
                                        false,
                                        false, false, 0,
                                        false);
                            }
                        }
                    }
                }
            });

            // Loads asynchronously from ruta + image part. Both callbacks hide the spinner; a
            // failure shows a generic front image and a success shows the bitmap.
            ImageLoader.getInstance().displayImage(ruta + info[0], imagen, options, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressBar.setVisibility(View.GONE);
                    ((ImageView) view).setImageResource(R.drawable.img_front_generica);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                    ((ImageView) view).setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

        }

        ((ViewPager) container).addView(rowView);
        // The frame is both the view in the pager and the key that isViewFromObject and
        // destroyItem later receive.
        return rowView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((FrameLayout) object);
    }

}
