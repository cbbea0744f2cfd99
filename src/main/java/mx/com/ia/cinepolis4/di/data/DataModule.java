/*
 * Wires the app's networking stack for Dagger. A base URL passed in at construction becomes a
 * DataConfiguration, while a response cache, the app interceptor and a RefreshTokenAuthenticator
 * feed one OkHttpClient, and that client plus the URL build the Retrofit instance. Most of the
 * remaining providers ask Retrofit for a proxy of a service interface and wrap it in a Net* entity
 * that callers receive through the matching entity interface. Most bindings are @Singleton, so the
 * component builds the client, Retrofit and those entities once and shares them; the few unscoped
 * ones are rebuilt on each injection.
 */
package mx.com.ia.cinepolis4.di.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import mx.com.ia.cinepolis.core.connection.data.entities.BuzonEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CineCashEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CinemasEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CityEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.ComboLunesEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CountryEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.SeatsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.SettingsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Help.HelpEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.PersonalData.PersonalDataEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Profile.ProfileEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Vinculacion.VinculacionEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.BuzonService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CineCashService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CinemasService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CinepolisIdService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CityService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ClubCinepolisRegisterService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ClubCinepolisService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CompraService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CountriesService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoliosBenefitsService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoodService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.GoogleWalletService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.HelpService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.MastercardBrandService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.MoviesService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PaymentService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PaymentServiceApp;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PersonalDataService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ProfileService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PromotionsService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ScheduleService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SeatsSelectService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SeatsService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SettingsService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.TaxInvoicingService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.TicketsService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.VinculacionService;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetBuzonEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetCineCashEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetCinemasEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetCinepolisIdEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetCityEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetClubCinepolisEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetComboLunesEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetCompraEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetCountriesEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetFolioBenefitsEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetGoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetHelpEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetMastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetMoviesEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetPaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetPaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetPersonalDataEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetProfileEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetPromotionsEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetScheduleEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetSeatsEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetSeatsSelectEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetSettingsEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetTaxInvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetTicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.NetVinculacionEntity;
import mx.com.ia.cinepolis.core.connection.data.netentities.purchases.RefoundPreferencesDataEntity;
import mx.com.ia.cinepolis.core.connection.ServiceHost;
import mx.com.ia.cinepolis.core.connection.data.utils.CinepolisInterceptor;
import mx.com.ia.cinepolis.core.connection.di.data.RefreshTokenAuthenticator;
import mx.com.ia.cinepolis.core.data.DataConfiguration;
import mx.com.ia.cinepolis4.CinepolisApplication;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.schedulers.Schedulers;

/**
 * Because the module takes a constructor argument, Dagger cannot create it itself, so the
 * component builder has to be handed a DataModule instance carrying the base URL. The generated
 * factories in this package all call back into that instance.
 */
@dagger.Module
public class DataModule {
    /**
     * Set once and read only by providesDataConfiguration, so changing the endpoint means building
     * a new module and component.
     */
    private final String baseUrl;

    /**
     * Stored without checks; the value is first validated when Retrofit is built, where Retrofit
     * rejects a malformed URL or one whose path does not end in '/'.
     */
    public DataModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    DataConfiguration providesDataConfiguration() {
        // Retrofit reads the base URL from this object rather than from the field, so anything
        // else that injects DataConfiguration sees the same URL that the HTTP calls use.
        return new DataConfiguration(baseUrl);
    }

    @Provides
    @Singleton
    Interceptor providesInterceptor(Context context) {
        // Bound as the plain Interceptor type, but provideOkHttpClient casts it back to
        // CinepolisInterceptor to get its Context, so this binding must keep returning that class
        // or client creation fails with ClassCastException.
        return new CinepolisInterceptor(context);
    }

    @Provides
    @Singleton
    CertificatePinner providesCertificatePinner() {
        return new CertificatePinner.Builder().build();
    }


    /**
     * Builds the HTTP client that Retrofit uses. Both timeouts are 120 seconds, so a stalled
     * connect or read can each hold a request for up to two minutes before it errors.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, Interceptor interceptor, CertificatePinner certificatePinner) {
        // OkHttp consults the authenticator when a server answers 401 and resends whatever request
        // it returns; the authenticator is built here from the interceptor's Context instead of
        // being injected. Application interceptors run in the order added, so CinepolisInterceptor
        // sees each request before ServiceHost's interceptor and sees each response after it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .authenticator(new RefreshTokenAuthenticator(((CinepolisInterceptor) interceptor).getContext()))
                .addInterceptor(interceptor)
                .addInterceptor(ServiceHost.interceptor());
        return builder.build();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(CinepolisApplication application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts the least recently used entries once
        // stored responses exceed this.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // Lives under the app's cache directory, which Android may clear under storage pressure,
        // so the HTTP cache can start empty on any launch.
        File cacheDirectory = new File(application.getCacheDir(), "cinepolis4-http-cache");
        // Creates the folder and its parents on first launch; later launches find it already
        // present and skip this.
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        // Being a singleton, only one Cache object touches this directory within the component,
        // and OkHttp expects a single Cache per directory.
        return new Cache(cacheDirectory, cacheSize);
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient okHttpClient, DataConfiguration dataConfiguration) {

        // Converter order matters: Retrofit asks factories in the order added, so the scalars
        // converter takes String and primitive bodies first and Gson handles every other type.
        // Reversing them would let Gson claim String bodies too. The RxJava adapter subscribes
        // each call on Schedulers.io(), so observables returned by the services do their network
        // work off the calling thread without an explicit subscribeOn.
        Retrofit.Builder build = new Retrofit.Builder()
                .baseUrl(dataConfiguration.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));

        return build.build();
    }

    @Provides
    @Singleton
    SettingsEntity providesSettingsEntity(Retrofit retrofit) {
        return new NetSettingsEntity(retrofit.create(SettingsService.class));
    }

    @Provides
    @Singleton
    CountryEntity providesCountryEntity(Retrofit retrofit) {
        return new NetCountriesEntity(retrofit.create(CountriesService.class));
    }

    /**
     * Dagger binds by return type, so this method supplies every CityEntity injection, whatever
     * the method is called.
     */
    @Provides
    @Singleton
    CityEntity providesUserEntity(Retrofit retrofit) {
        return new NetCityEntity(retrofit.create(CityService.class));
    }

    @Provides
    @Singleton
    PromotionsEntity providesPromotionsEntity(Retrofit retrofit) {
        return new NetPromotionsEntity(retrofit.create(PromotionsService.class));
    }

    @Provides
    @Singleton
    MoviesEntity providesMoviesEntity(Retrofit retrofit) {
        return new NetMoviesEntity(retrofit.create(MoviesService.class));
    }

    @Provides
    @Singleton
    SchedulesEntity providesSchedulesEntity(Retrofit retrofit) {
        return new NetScheduleEntity(retrofit.create(ScheduleService.class));
    }

    /**
     * No scope here: each injection of TicketsEntity gets a new NetTicketsEntity and a new service
     * proxy, unlike the singletons around it.
     */
    @Provides
    TicketsEntity provideTicketsEntity(Retrofit retrofit) {
        return new NetTicketsEntity(retrofit.create(TicketsService.class));
    }

    @Provides
    @Singleton
    SeatsEntity provideSeatsEntity(Retrofit retrofit) {
        return new NetSeatsEntity(retrofit.create(SeatsService.class));
    }

    @Provides
    @Singleton
    SeatsSelectEntity provideSeatsSelectEntity(Retrofit retrofit) {
        return new NetSeatsSelectEntity(retrofit.create(SeatsSelectService.class));
    }

    @Provides
    @Singleton
    ClubCinepolisEntity provideClubCinepolisEntity(Retrofit retrofit) {
        return new NetClubCinepolisEntity(retrofit.create(ClubCinepolisService.class));
    }

    /**
     * Supplies PaymentEntityApp over PaymentServiceApp; the next method supplies the separate
     * PaymentEntity type, and the two must stay distinct types or Dagger reports a duplicate
     * binding.
     */
    @Provides
    @Singleton
    PaymentEntityApp providePaymentEntity(Retrofit retrofit) {
        return new NetPaymentEntityApp(retrofit.create(PaymentServiceApp.class));
    }

    @Provides
    @Singleton
    PaymentEntity providePaymentEntityAlimentos(Retrofit retrofit) {
        return new NetPaymentEntity(retrofit.create(PaymentService.class));
    }

    @Provides
    @Singleton
    CinepolisIdEntity provideCinepolisEntity(Retrofit retrofit) {
        return new NetCinepolisIdEntity(retrofit.create(CinepolisIdService.class));
    }

    @Provides
    @Singleton
    CinemasEntity provideCinemasEntity(Retrofit retrofit){
        return new NetCinemasEntity(retrofit.create(CinemasService.class));
    }

    @Provides
    @Singleton
    BuzonEntity provideBuzonEntity(Retrofit retrofit){
        return new NetBuzonEntity(retrofit.create(BuzonService.class));
    }

    @Provides
    @Singleton
    CineCashEntity provideCineCashEntity(Retrofit retrofit){
        return new NetCineCashEntity(retrofit.create(CineCashService.class));
    }

    @Provides
    @Singleton
    CompraEntity provideCompraEntity(Retrofit retrofit){
        return new NetCompraEntity(retrofit.create(CompraService.class));
    }

    @Provides
    @Singleton
    FoliosBenefitsEntity provideFoliosBenefitsEntity(Retrofit retrofit) {
        return new NetFolioBenefitsEntity(retrofit.create(FoliosBenefitsService.class));
    }

    @Provides
    @Singleton
    TaxInvoicingEntity provideTaxInvoicingEntity(Retrofit retrofit){
        return new NetTaxInvoicingEntity(retrofit.create(TaxInvoicingService.class));
    }

    /**
     * ComboLunesEntity is backed by FoodService rather than a service of its own name, so changes
     * to FoodService's endpoints reach this entity too.
     */
    @Provides
    @Singleton
    ComboLunesEntity  provideComboLunesEntity(Retrofit retrofit){
        return new NetComboLunesEntity(retrofit.create(FoodService.class));
    }

    /**
     * This and the next two providers are unscoped, so every injection site gets its own wrapper
     * and service proxy.
     */
    @Provides
    MastercardBrandEntity provideMasterCardBrandEntity(Retrofit retrofit){
        return new NetMastercardBrandEntity(retrofit.create(MastercardBrandService.class));
    }

    @Provides
    GoogleWalletEntity provideGoogleWalletEntity(Retrofit retrofit){
        return new NetGoogleWalletEntity(retrofit.create(GoogleWalletService.class));
    }

    @Provides
    ClubCinepolisRegisterEntity provideClubCinepolisRegisterEntity(Retrofit retrofit){
        return new NetClubCinepolisRegisterEntity(retrofit.create(ClubCinepolisRegisterService.class));
    }
    @Provides
    @Singleton
    HelpEntity provideHelpEntity(Retrofit retrofit) {
        return new NetHelpEntity(retrofit.create(HelpService.class));
    }

    @Provides
    @Singleton
    PersonalDataEntity providePersonalDataEntity(Retrofit retrofit) {
        return new NetPersonalDataEntity(retrofit.create(PersonalDataService.class));
    }
    @Provides
    @Singleton
    ProfileEntity provideProfileEntity(Retrofit retrofit) {
        return new NetProfileEntity(retrofit.create(ProfileService.class));
    }
    @Provides
    @Singleton
    VinculacionEntity provideVinculacionEntity(Retrofit retrofit) {
        return new NetVinculacionEntity(retrofit.create(VinculacionService.class));
    }
    /**
     * Needs no Retrofit: it returns a RefoundPreferencesDataEntity built with no arguments, and
     * because the method is unscoped a fresh one is made per injection, so instances are not
     * shared between injection sites.
     */
    @Provides
    RefoundDataEntity provideRefoundEntityy(){
        return new RefoundPreferencesDataEntity();
    }
}
