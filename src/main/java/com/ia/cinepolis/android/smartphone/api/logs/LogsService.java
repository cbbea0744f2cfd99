/*
 * Builds a Retrofit client for the log API and exposes one call that posts a Purchase record.
 * install(Context) must run before getInstance(), which otherwise throws a RuntimeException. Each
 * install replaces the previous instance and its client. logPurchase returns an unexecuted Call,
 * so the caller decides how to run it. A PurchaseOptions object is created along with the instance
 * and is reached through getOptions().
 */
package com.ia.cinepolis.android.smartphone.api.logs;

import air.Cinepolis.R;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.api.logs.interfaces.ILogsService;
import com.ia.cinepolis.android.smartphone.api.logs.models.Purchase;

import mx.com.ia.cinepolis.core.connection.ServiceHost;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogsService {

    private static LogsService instance;
    private Retrofit retrofit;

    private Context mContext;

    //SINGLETON
    private LogsService(Context context){
        // The base URL comes from the api_1 string resource, and every request passes through
        // ServiceHost's interceptor. The Gson converter serializes the Purchase body.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_1))
                .client(new OkHttpClient.Builder().addInterceptor(ServiceHost.interceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.mContext = context;

        this.options = new PurchaseOptions();
    }

    public static void install(Context context) {
        instance = new LogsService(context);
    }

    public static LogsService getInstance() {
        if (instance == null){
            throw new RuntimeException("El servicio no ha sido inicializado");
        }
        return instance;
    }

    /**
     * Creates the Retrofit proxy on each call and does not keep the returned Call, so the request
     * cannot be cancelled from this class.
     */
    public Call<String> logPurchase(final Purchase purchase){
        ILogsService service = retrofit.create(ILogsService.class);
        return service.purchase(purchase);
    }

    private PurchaseOptions options;

    public PurchaseOptions getOptions() {
        return options;
    }

    /**
     * A non-static inner class, so it can only be created through a LogsService instance, as the
     * constructor does.
     */
    public class PurchaseOptions{

        //Opciones de payment_method_ux
        private String LOG_PAYMENT_TCC_CINEPOLIS = "club_cinepolis";
        private String LOG_PAYMENT_CREDIT_CARD = "bank_card";
        private String LOG_PAYMENT_PAYPAL = "paypal";
        private String LOG_PAYMENT_TOKENIZATION = "tokenization";
        private String LOG_PAYMENT_VISA_CHECKOUT = "visa_checkout";
        private String LOG_PAYMENT_UNPAID_BOOKING = "unpaid_booking";
        private String LOG_PAYMENT_ANUAL_PASS = "annual_pass";
        private String LOG_PAYMENT_CINECASH = "cinecash";
        private String LOG_PAYMENT_VOUCHER = "voucher";

        public String getLogPaymentUX(int idPaymentType){
            return "";
        }

    }



}
