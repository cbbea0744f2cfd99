package mx.com.ia.cinepolis.core.connection.data.utils;

import android.content.Context;

/**
 * Interceptor of the food module's client: the same session token handling as the app's.
 */
public class FoodInterceptor extends CinepolisInterceptor {

    public FoodInterceptor(Context context) {
        super(context);
    }
}
