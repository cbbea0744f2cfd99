/*
 * Chooses the density-specific URL of a food icon and reports the screen's density bucket and
 * pixel size. getUrlIconsFoods passes each route's content URL through getResolutionFoods, which
 * keeps the URL only when its last path segment and its plain or selected state fit the screen;
 * the caller then appends the icon's file name. The food images are picked one bucket below the
 * screen's own bucket, so getDensity, which names the screen's own bucket, gives a different
 * answer for the same screen.
 */
package mx.com.ia.cinepolis.core.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;

import mx.com.ia.cinepolis.core.models.RouteBD;

import java.util.List;

public class DensityUtils {

    /**
     * Returns "" when no route fits the screen, and then no icon name is appended.
     */
    public static String getUrlIconsFoods(Context context,List<RouteBD> listImages,String icon,boolean selected){
        String urlImage = "";
        if (selected){

            // Every route is checked and a later match replaces an earlier one, so with several
            // fitting routes the last one in the list wins.
            for (RouteBD routeBD:listImages
                 ) {
                urlImage = getResolutionFoods(context,routeBD.getContent(),"selected",urlImage);
            }
        }else {
            for (RouteBD routeBD:listImages
            ) {
                urlImage = getResolutionFoods(context,routeBD.getContent(),"plain",urlImage);
            }
        }


        // The icon is concatenated directly after the matched content, with no separator added:
        // icon "popcorn" becomes "popcorn.png", while "popcorn.png" is appended unchanged.
        if( urlImage != null && !urlImage.isEmpty() && !icon.isEmpty() ){

            if( !icon.contains("png") ){

                urlImage = urlImage.concat(String.format("%s.png",icon));

            }else{

                urlImage = urlImage.concat(icon);

            }

        }

        return urlImage;
    }


    /**
     * Returns content when it fits the density and the status, otherwise the urlImage it was
     * given, which lets the caller chain calls across a list.
     */
    private static String getResolutionFoods(Context context,String content,String status,String urlImage){
        int density = context.getResources().getDisplayMetrics().densityDpi;
        Uri uri = Uri.parse(content);
        // For "…/plain/hdpi" this is "hdpi"; the content must also contain the status word, so a
        // "selected" URL never answers a "plain" request.
        String resolution = uri.getLastPathSegment();
            switch (density) {
                // A low-density screen (120 dpi) takes the mdpi image, the same as the medium
                // group below.
                case DisplayMetrics.DENSITY_LOW: {
                    if (resolution.equalsIgnoreCase("mdpi") && status.equalsIgnoreCase("plain") && content.contains("plain")){
                        urlImage = content;
                    }else if (resolution.equalsIgnoreCase("mdpi") && status.equalsIgnoreCase("selected") && content.contains("selected")){
                        urlImage = content;
                    }
                    break;
                }
                // 160 to 300 dpi, which includes hdpi screens at 240, all take the mdpi image.
                case DisplayMetrics.DENSITY_DEFAULT:
                case DisplayMetrics.DENSITY_HIGH:
                case DisplayMetrics.DENSITY_260:
                case DisplayMetrics.DENSITY_280:
                case DisplayMetrics.DENSITY_300: {
                    if (resolution.equalsIgnoreCase("mdpi") && status.equalsIgnoreCase("plain") && content.contains("plain")){
                        urlImage = content;
                    }else if (resolution.equalsIgnoreCase("mdpi") && status.equalsIgnoreCase("selected") && content.contains("selected")){
                        urlImage = content;
                    }
                    break;
                }
                // 320 to 420 dpi take the hdpi image: a 320 dpi screen whose routes end in "hdpi"
                // and "xhdpi" gets the "hdpi" one.
                case DisplayMetrics.DENSITY_XHIGH:
                case DisplayMetrics.DENSITY_340:
                case DisplayMetrics.DENSITY_360:
                case DisplayMetrics.DENSITY_400:
                case DisplayMetrics.DENSITY_420: {
                    if (resolution.equalsIgnoreCase("hdpi") && status.equalsIgnoreCase("plain") && content.contains("plain")){
                        urlImage = content;
                    }else if (resolution.equalsIgnoreCase("hdpi") && status.equalsIgnoreCase("selected") && content.contains("selected")){
                        urlImage = content;
                    }
                    break;
                }
                // 480 and 560 dpi take the xhdpi image.
                case DisplayMetrics.DENSITY_XXHIGH:
                case DisplayMetrics.DENSITY_560: {
                    if (resolution.equalsIgnoreCase("xhdpi") && status.equalsIgnoreCase("plain") && content.contains("plain")){
                        urlImage = content;
                    }else if (resolution.equalsIgnoreCase("xhdpi") && status.equalsIgnoreCase("selected") && content.contains("selected")){
                        urlImage = content;
                    }
                    break;
                }
                // 640 dpi takes xxhdpi, the highest bucket this method looks for.
                case DisplayMetrics.DENSITY_XXXHIGH:
                    if (resolution.equalsIgnoreCase("xxhdpi") && status.equalsIgnoreCase("plain") && content.contains("plain")){
                        urlImage = content;
                    }else if (resolution.equalsIgnoreCase("xxhdpi") && status.equalsIgnoreCase("selected") && content.contains("selected")){
                        urlImage = content;
                    }
                    break;
                // Densities not listed above, such as 440, fall back to the xhdpi image.
                default: {
                    if (resolution.equalsIgnoreCase("xhdpi") && status.equalsIgnoreCase("plain") && content.contains("plain")){
                        urlImage = content;
                    }else if (resolution.equalsIgnoreCase("xhdpi") && status.equalsIgnoreCase("selected") && content.contains("selected")){
                        urlImage = content;
                    }
                }
            }

        return urlImage;

    }

    /**
     * Name of the density bucket of the screen ("mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi").
     */
    public static String getDensity(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        // Each bucket runs up to its standard value: 160 gives mdpi, 240 gives hdpi, 320 gives
        // xhdpi, 420 gives xxhdpi and 560 gives xxxhdpi.
        if (density <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (density <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (density <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (density <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getPixelsWidht(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills fresh metrics from the window's default display, so each call reads the current
        // size; getPixelsHeight does the same for the height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Height of the screen in pixels.
     */
    public static int getPixelsHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
