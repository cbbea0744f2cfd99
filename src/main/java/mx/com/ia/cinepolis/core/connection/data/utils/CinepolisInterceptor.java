package mx.com.ia.cinepolis.core.connection.data.utils;

import android.content.Context;

import java.io.IOException;

import mx.com.ia.cinepolis.core.utils.AppUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session token of the signed-in Cinepolis ID user ("type token") to the requests that
 * do not carry their own Authorization header.
 */
public class CinepolisInterceptor implements Interceptor {

    private final Context context;

    public CinepolisInterceptor(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null) {
            String token = AppUtils.getInstance().getTokenSesion(context);
            if (token != null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", token).build();
            }
        }
        return chain.proceed(request);
    }
}
