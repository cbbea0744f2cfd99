package com.ia.cinepolis.android.smartphone.api.base;

import air.Cinepolis.R;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.connection.ServiceHost;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one OkHttp client and one Retrofit instance per service object; subclasses build their API
 * proxies from retrofit.
 */
public class BaseService {

    private static final int TIEMOUT_SECONDS = 60;

    protected Retrofit retrofit;
    protected OkHttpClient okHttpClient;
    protected Context mContext;
    protected String endpoint;

    public  BaseService(Context context){
        mContext = context;
        // Must run before the Retrofit builder below, which is handed okHttpClient and needs it
        // non-null.
        configRetrofitClient();
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_produccion))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mContext = context;
    }

    protected void configRetrofitClient(){
        //Intercepting HTTP REQUEST / RESPONSE para ver las peticiones en LOG
        //sin exponer cabeceras (Authorization, api_key) ni cuerpos
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        //Se construye el cliente de restrofit con los respectivos tiempos de time out
        // y se le agrega el interceptor para el LOG
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIEMOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(ServiceHost.interceptor())
                .connectTimeout(TIEMOUT_SECONDS, TimeUnit.SECONDS)
                .build();

    }

    /**
     * Hook for subclasses to cancel their pending calls; the base class tracks none, so here it
     * does nothing.
     */
    public void cancelServices(){

    }
}
