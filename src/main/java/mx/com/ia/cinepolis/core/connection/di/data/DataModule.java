/*
 * Dagger module that wires the app's shared HTTP stack: one cached OkHttpClient with a
 * FoodInterceptor, the ServiceHost interceptor and a RefreshTokenAuthenticator, one Retrofit on
 * top of it, and one network-backed entity per service interface. Dagger follows the parameters:
 * Cache and Interceptor feed the client, the client and DataConfiguration feed Retrofit, and
 * Retrofit feeds each Net entity provider. Providers marked @Singleton give one instance per
 * component, while the tickets, Mastercard, Google Wallet, club registration and refund providers
 * build a new one per request. The refund entity alone is backed by preferences rather than
 * Retrofit.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import mx.com.ia.cinepolis.core.connection.data.entities.ComboEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.FoodEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.InvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.OrderTrackerEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ClubCinepolisRegisterService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ComboService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CompraService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoodService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.GoogleWalletService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.InvoicingService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.MastercardBrandService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.OrderTrackerService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PaymentService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.TicketsService;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetComboEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetCompraEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetFoodEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetGoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetInvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetMastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetOrderTrackerEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetPaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetTicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.purchases.RefoundPreferencesDataEntity;
import mx.com.ia.cinepolis.core.connection.ServiceHost;
import mx.com.ia.cinepolis.core.connection.data.utils.FoodInterceptor;
import mx.com.ia.cinepolis.core.data.DataConfiguration;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class DataModule {

    /**
     * In seconds, used for both the connect and read timeouts of the shared client, twice the 60
     * seconds of the refresh client.
     */
    public static final int TIME_OUT = 120;

    @Provides
    @Singleton
    DataConfiguration providesDataConfiguration() {
        // Every service path of the shared Retrofit resolves against this URL; OAuthRefreshFactory
        // sets the same URL separately for its own client.
        return new DataConfiguration("https://global-api.movies.example");
    }

    @Provides
    @Singleton
    Interceptor providesInterceptor(Context context) {
        // The concrete type matters: provideOkHttpClient casts this Interceptor back to
        // FoodInterceptor to get its Context, so binding another implementation would make that
        // cast throw.
        return new FoodInterceptor(context);
    }

    @Provides
    @Singleton
    CertificatePinner providesCertificatePinner() {
        return new CertificatePinner.Builder()
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, Interceptor interceptor,
                                     CertificatePinner certificatePinner) {
        // Interceptors run in the order added, so FoodInterceptor sees each request before the
        // ServiceHost interceptor. OkHttp consults the authenticator when a response is 401, so
        // token renewal can also happen inside this client, apart from OAuthRefreshFactory's Rx
        // handler.
        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(ServiceHost.interceptor())
                .authenticator(new RefreshTokenAuthenticator(
                                ((FoodInterceptor)interceptor).getContext()
                        ))
                .build();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // The directory sits under the app cache dir, which the system may clear, so it is
        // recreated when missing.
        File cacheDir = new File(application.getCacheDir(), "cinepolis4-http-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes, and OkHttp evicts entries beyond
        // it.
        return new Cache(cacheDir, 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient client, DataConfiguration dataConfiguration) {
        // Converter order matters: Retrofit asks ScalarsConverterFactory first, so String and
        // primitive bodies are handled as plain text and everything else falls to Gson. Calls are
        // subscribed on the io scheduler by default.
        return new Retrofit.Builder()
                .baseUrl(dataConfiguration.getBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(
                        RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * Each Net entity wraps a Retrofit proxy for its service interface, so all of them share the
     * single client with its interceptors, cache and authenticator.
     */
    @Provides
    @Singleton
    FoodEntity providesFoodEntity(Retrofit retrofit) {
        return new NetFoodEntity(retrofit.create(FoodService.class));
    }

    @Provides
    @Singleton
    CompraEntity providesCompraEntity(Retrofit retrofit) {
        return new NetCompraEntity(retrofit.create(CompraService.class));
    }

    @Provides
    @Singleton
    ComboEntity providesComboEntity(Retrofit retrofit) {
        return new NetComboEntity(retrofit.create(ComboService.class));
    }

    @Provides
    @Singleton
    OrderTrackerEntity providesOrderTrackerEntity(Retrofit retrofit) {
        return new NetOrderTrackerEntity(retrofit.create(OrderTrackerService.class));
    }

    @Provides
    @Singleton
    PaymentEntity providesPaymentEntity(Retrofit retrofit) {
        return new NetPaymentEntity(retrofit.create(PaymentService.class));
    }

    @Provides
    @Singleton
    InvoicingEntity providesInvoicingEntity(Retrofit retrofit) {
        return new NetInvoicingEntity(retrofit.create(InvoicingService.class));
    }

    @Provides
    TicketsEntity provideTicketsEntity(Retrofit retrofit) {
        return new NetTicketsEntity(retrofit.create(TicketsService.class));
    }

    @Provides
    MastercardBrandEntity provideMasterCardBrandEntity(Retrofit retrofit) {
        return new NetMastercardBrandEntity(retrofit.create(MastercardBrandService.class));
    }

    @Provides
    GoogleWalletEntity provideGoogleWalletEntityy(Retrofit retrofit) {
        return new NetGoogleWalletEntity(retrofit.create(GoogleWalletService.class));
    }

    @Provides
    ClubCinepolisRegisterEntity provideClubCinepolisRegisterEntity(Retrofit retrofit) {
        return new NetClubCinepolisRegisterEntity(retrofit.create(ClubCinepolisRegisterService.class));
    }

    @Provides
    RefoundDataEntity provideRefoundEntityy() {
        // Takes no Retrofit: refund data is served from a preferences-backed entity.
        return new RefoundPreferencesDataEntity();
    }

}
