/*
 * Sets a view's alpha only on API 11 and later, where View.setAlpha exists; on older versions the
 * view is left unchanged.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.os.Build;
import android.view.View;

public class ViewUtils {

    public static void changeAlpha(View view, float alpha){
        if(Build.VERSION.SDK_INT>=11){
            view.setAlpha(alpha);
        }
    }
}
