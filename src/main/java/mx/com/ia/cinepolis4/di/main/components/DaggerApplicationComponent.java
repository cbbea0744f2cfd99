/*
 * Builds and holds the app's object graph. A builder collects three modules, and the constructor
 * keeps two of them and runs initialize, which wraps each shared binding in a memoizing provider.
 * The inject methods then put presenters, preference helpers and entities into activities,
 * fragments and other screen objects. Shared objects form a chain: the context and application
 * feed an HTTP cache, interceptor and certificate pinner; those feed one OkHttpClient; that client
 * and a DataConfiguration feed one Retrofit; and most entities are built on that Retrofit and
 * wrapped by an interactor. Presenters, and some interactors and entities, are not cached: the
 * private get methods build new ones on each call over the cached pieces. The code needs
 * initialize to assign each provider field after the fields it reads, and a built component before
 * any inject call.
 */
package mx.com.ia.cinepolis4.di.main.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
import mx.com.ia.cinepolis.core.connection.domain.BuzonInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CacheManager;
import mx.com.ia.cinepolis.core.connection.domain.CinepolisIdInteractor;
import mx.com.ia.cinepolis.core.connection.domain.ComboLunesInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCountryInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMisBoletosDetailInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMisBoletosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMovieIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;
import mx.com.ia.cinepolis.core.connection.domain.MastercardBrandInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractorApp;
import mx.com.ia.cinepolis.core.connection.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.TaxInvoicingInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisInicioSesionInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisProfileInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRecuperarContrasenaInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterUserDataInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisValidatePhoneInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.help.HelpInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.personaldata.PersonalDataInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.profile.ProfileInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.vinculacion.VinculacionInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;
import mx.com.ia.cinepolis.core.data.DataConfiguration;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.presenter.PaymentMethodPresenter;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideBuzonEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCineCashEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCinemasEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCinepolisEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideClubCinepolisEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideClubCinepolisRegisterEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideComboLunesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCompraEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideFoliosBenefitsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideGoogleWalletEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideHelpEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideMasterCardBrandEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideOkHttpCacheFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideOkHttpClientFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidePaymentEntityAlimentosFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidePaymentEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidePersonalDataEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideProfileEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideRefoundEntityyFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideSeatsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideSeatsSelectEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideTaxInvoicingEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideTicketsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideVinculacionEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesCertificatePinnerFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesCountryEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesDataConfigurationFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesInterceptorFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesMoviesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesPromotionsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesRetrofitFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesSchedulesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesSettingsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesUserEntityFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ClubCinepolisRecuperarContrasenaInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ComboLunesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvideRefoundKueskitInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProviderBuzonInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProviderHelpInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProviderPersonalDataInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProviderProfileInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProviderVinculacionInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCacheManagerFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCineCashInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCineMasInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCinepolisIdFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisInicioSesionInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisProfileInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisRegisterInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisRegisterUserDataInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisValidatePhoneInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesFoliosBenefitsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetCitiesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetCountriesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetMovieInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetMoviesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetPromotionsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetSeatsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetSettingsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetTicketsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGoogleWalletInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesMastercardBrandInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesPaymentInteractorAlimentosFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesPaymentInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesSelectSeatsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesTaxInvoicingInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesUserAttributesFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesApplicationFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesContextFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesPreferencesHelperFactory;
import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor;
import mx.com.ia.cinepolis4.domain.GetMyPurchasesInteractor;
import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailPresenter;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosPresenter;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonLatamActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonPresenter;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashFragment;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashPresenter;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdPresenter;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.cities.CountriesPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.VinculacionActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion.ClubCinepolisInicioSesionFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion.ClubCinepolisValidatePhoneFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisInicioSesionPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisRecuperarContrasenaPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisRegisterPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisRegisterUserDataPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisUserProfilePresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisValidatePhonePresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.ClubCinepolisMiPerfilFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.presenter.ProfilePresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.recuperarcontrasena.fragments.ClubCinepolisRecuperarContrasenaFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepOneFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepThreeFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepTwoFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.presenter.VinculacionPresenter;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraPresenter;
import mx.com.ia.cinepolis4.ui.compra.CompraPresenter_Factory;
import mx.com.ia.cinepolis4.ui.compra.CompraPresenter_MembersInjector;
import mx.com.ia.cinepolis4.ui.compra.formapago.CompraFinalizadaFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.CompraFinalizadaPresenter;
import mx.com.ia.cinepolis4.ui.compra.formapago.CreditCardSpreedlyFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.PaymentMethodFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.WebviewPurchaseFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.presenter.MasterCardBrandPresenter;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionPresenter;
import mx.com.ia.cinepolis4.ui.facturacion.TaxInvoicingFragment;
import mx.com.ia.cinepolis4.ui.facturacion.TaxInvoicingPresenter;
import mx.com.ia.cinepolis4.ui.help.HelpActivity;
import mx.com.ia.cinepolis4.ui.help.presenter.HelpPresenter;
import mx.com.ia.cinepolis4.ui.home.DialogSearchMovie;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.HomePresenter;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesFragment;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesPresenter;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.movie.MoviePresenter;
import mx.com.ia.cinepolis4.ui.movie.SynopsisFragment;
import mx.com.ia.cinepolis4.ui.movie.SynopsisPresenter;
import mx.com.ia.cinepolis4.ui.notifications.fragments.MyNotificationFragment;
import mx.com.ia.cinepolis4.ui.notifications.presenter.MyNotificationPresenter;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualPresenter;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosFragment;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosPresenter;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments_MembersInjector;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasPresenter;
import mx.com.ia.cinepolis4.ui.perfil.HeaderSesionIniciada;
import mx.com.ia.cinepolis4.ui.personaldata.PersonalDataActivity;
import mx.com.ia.cinepolis4.ui.personaldata.presenter.PersonalDataPresenter;
import mx.com.ia.cinepolis4.ui.qa.InfoQAFragment;
import mx.com.ia.cinepolis4.ui.qa.InfoQAFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.sugerencia.SugerenciaComboLunesFragment;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesPresenter;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasFragment;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasPresenter;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectPresenter;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Caching is per component instance, since the DoubleCheck providers live in instance fields. Two
 * components built from the same modules would each create their own OkHttpClient, Retrofit,
 * entities and interactors on first use.
 */
@SuppressWarnings("unused")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept after construction because many private get methods pass it to a static proxy method at
   * each call, for bindings that initialize does not wrap in a provider. The ApplicationModule is
   * not kept, because initialize captures all of its bindings in providers.
   */
  private final DomainModule domainModule;

  /**
   * Read at request time by getRefoundKueskiInteractor, getTicketsEntity,
   * getMastercardBrandEntity, getGoogleWalletEntity and getClubCinepolisRegisterEntity, which call
   * DataModule proxies directly instead of going through a cached provider.
   */
  private final DataModule dataModule;

  /**
   * Each provider field below is assigned once, in initialize, and wraps a factory in Dagger's
   * DoubleCheck. The first get runs the module method, and later gets return that same object. The
   * context goes to getContext, the interceptor factory and the PreferencesHelper factory.
   */
  private Provider<Context> providesContextProvider;

  /**
   * The cache factory takes the application provider rather than the context provider. initialize
   * therefore assigns providesApplicationProvider first, even though that field is declared after
   * this one.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * Read only by the HTTP cache factory in initialize; nothing else in this class asks for the
   * application object.
   */
  private Provider<CinepolisApplication> providesApplicationProvider;

  /**
   * Built from the context provider and passed on only to the OkHttpClient factory.
   */
  private Provider<Interceptor> providesInterceptorProvider;

  /**
   * Its factory takes nothing but the DataModule, so initialize can assign it at any point before
   * the client line.
   */
  private Provider<CertificatePinner> providesCertificatePinnerProvider;

  /**
   * Combines the cache, interceptor and pinner providers. The first get on this field pulls all
   * three, which in turn pulls the application and context.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Needs only the DataModule; the Retrofit factory reads it together with the client.
   */
  private Provider<DataConfiguration> providesDataConfigurationProvider;

  /**
   * The one Retrofit of this component. Most entity providers and the uncached entity getters read
   * it, and InfoQAFragment receives it directly, so a change to its client or configuration
   * reaches every network entity at once.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Holds a CityEntity under this name; the cities interactor is its only reader.
   */
  private Provider<CityEntity> providesUserEntityProvider;

  /**
   * One CacheManager passed both to the cities interactor and to each GetCinemasInteractor that
   * getGetCinemasInteractor builds, so the cinemas interactors share it even though they are not
   * cached themselves.
   */
  private Provider<CacheManager> providesCacheManagerProvider;

  /**
   * Shared by each BaseGeolocationPresenter and each BuzonPresenter built here.
   */
  private Provider<GetCitiesInteractor> providesGetCitiesInteractorProvider;

  private Provider<SettingsEntity> providesSettingsEntityProvider;

  /**
   * BaseGeolocationPresenter and CountriesPresenter both receive this same cached instance.
   */
  private Provider<GetSettingsInteractor> providesGetSettingsInteractorProvider;

  private Provider<FoliosBenefitsEntity> provideFoliosBenefitsEntityProvider;

  /**
   * Same sharing as the settings interactor: BaseGeolocationPresenter and CountriesPresenter get
   * this one object.
   */
  private Provider<FoliosBenefitsInteractor> providesFoliosBenefitsInteractorProvider;

  private Provider<ClubCinepolisEntity> provideClubCinepolisEntityProvider;

  /**
   * Handed to BaseGeolocation, TicketsSelect, Compra, ClubCinepolis, PaseAnual and PersonalData
   * presenters. Any state it keeps is therefore visible across all those screens.
   */
  private Provider<ClubCinepolosInteractor> providesClubCinepolisInteractorProvider;

  /**
   * A PaymentEntity binding, separate from the PaymentEntityApp binding in
   * providePaymentEntityProvider. Each has its own factory and its own cached instance.
   */
  private Provider<PaymentEntity> providePaymentEntityAlimentosProvider;

  /**
   * Received by BaseGeolocation, Countries, MisTarjetas and PaymentMethod presenters.
   */
  private Provider<PaymentInteractor> providesPaymentInteractorAlimentosProvider;

  /**
   * Built from the context. Nearly every non-empty inject helper passes it in; the exception is
   * the InfoQAFragment helper, which sets only Retrofit.
   */
  private Provider<PreferencesHelper> providesPreferencesHelperProvider;

  private Provider<CountryEntity> providesCountryEntityProvider;

  /**
   * Used only by CountriesPresenter, so only CitiesActivity and CinemasFragment reach it.
   */
  private Provider<GetCountryInteractor> providesGetCountriesInteractorProvider;

  /**
   * Its only reader is getGetScheduleInteractor. That method builds a new interactor on each call,
   * and all of those interactors share this entity.
   */
  private Provider<SchedulesEntity> providesSchedulesEntityProvider;

  /**
   * Read by each call of getGetCinemasInteractor rather than by a cached interactor provider.
   */
  private Provider<CinemasEntity> provideCinemasEntityProvider;

  /**
   * Read by the CompraInteractor provider and by each getRefoundKueskiInteractor call. It is also
   * set directly into the ClubCinepolis transactions and card fragments.
   */
  private Provider<CompraEntity> provideCompraEntityProvider;

  /**
   * Holds a CompraInteractor under this name. HomePresenter, SynopsisPresenter, CompraPresenter,
   * CinepolisIdPresenter, ClubCinepolisPresenter and MisTarjetasPresenter all receive this single
   * object.
   */
  private Provider<CompraInteractor> providesUserAttributesProvider;

  /**
   * One MoviesEntity feeds two interactor providers, the single-movie one and the movie-list one.
   */
  private Provider<MoviesEntity> providesMoviesEntityProvider;

  private Provider<GetMovieIneractor> providesGetMovieInteractorProvider;

  private Provider<SeatsEntity> provideSeatsEntityProvider;

  /**
   * Shared by each TicketsSelectPresenter.
   */
  private Provider<GetSeatsInteractor> providesGetSeatsInteractorProvider;

  private Provider<SeatsSelectEntity> provideSeatsSelectEntityProvider;

  /**
   * Read by TicketsSelectPresenter and CompraPresenter, so seat selection done through one is held
   * by the same object the other uses.
   */
  private Provider<SelectSeatsInteractor> providesSelectSeatsInteractorProvider;

  /**
   * The PaymentEntityApp binding. It feeds PaymentInteractorApp and is also set into
   * CompraPresenter's field by injectCompraPresenter.
   */
  private Provider<PaymentEntityApp> providePaymentEntityProvider;

  /**
   * Received only by CompraPresenter.
   */
  private Provider<PaymentInteractorApp> providesPaymentInteractorProvider;

  private Provider<CineCashEntity> provideCineCashEntityProvider;

  /**
   * Shared between CompraPresenter and CineCashPresenter.
   */
  private Provider<GetCineCashInteractor> providesCineCashInteractorProvider;

  private Provider<CinepolisIdEntity> provideCinepolisEntityProvider;

  /**
   * Received only by CinepolisIdPresenter, for the CinepolisIdLogin fragment.
   */
  private Provider<CinepolisIdInteractor> providesCinepolisIdProvider;

  private Provider<BuzonEntity> provideBuzonEntityProvider;

  /**
   * Shared by each BuzonPresenter, so both mailbox activities use one interactor.
   */
  private Provider<BuzonInteractor> providerBuzonInteractorProvider;

  private Provider<PromotionsEntity> providesPromotionsEntityProvider;

  /**
   * Read only by PeliculasPresenter.
   */
  private Provider<GetPromotionsInteractor> providesGetPromotionsInteractorProvider;

  /**
   * Built over the same movies entity provider as the single-movie interactor.
   */
  private Provider<GetMoviesIneractor> providesGetMoviesInteractorProvider;

  /**
   * Only the entity is cached. getTaxInvoicingInteractor builds a new interactor around it on each
   * call.
   */
  private Provider<TaxInvoicingEntity> provideTaxInvoicingEntityProvider;

  /**
   * As with tax invoicing, the entity is cached and the interactor around it is built per call by
   * getComboLunesInteractor.
   */
  private Provider<ComboLunesEntity> provideComboLunesEntityProvider;

  private Provider<HelpEntity> provideHelpEntityProvider;

  /**
   * Both entity and interactor are cached for help; only HelpPresenter is built per call.
   */
  private Provider<HelpInteractor> providerHelpInteractorProvider;

  private Provider<PersonalDataEntity> providePersonalDataEntityProvider;

  /**
   * Cached, and shared by each PersonalDataPresenter.
   */
  private Provider<PersonalDataInteractor> providerPersonalDataInteractorProvider;

  private Provider<ProfileEntity> provideProfileEntityProvider;

  /**
   * Cached, and shared by each ProfilePresenter.
   */
  private Provider<ProfileInteractor> providerProfileInteractorProvider;

  private Provider<VinculacionEntity> provideVinculacionEntityProvider;

  /**
   * Cached, and shared by each VinculacionPresenter.
   */
  private Provider<VinculacionInteractor> providerVinculacionInteractorProvider;

  /**
   * Private so that components come only from Builder.build, which has already checked the
   * required modules and filled in a default DomainModule. After this constructor returns, every
   * provider field is set.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      DomainModule domainModuleParam, DataModule dataModuleParam) {
    this.domainModule = domainModuleParam;
    this.dataModule = dataModuleParam;
    initialize(applicationModuleParam, domainModuleParam, dataModuleParam);
  }

  /**
   * Entry point for callers: set modules on the Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on each call over five cached interactors. SplashActivity and
   * IntroActivity therefore get separate presenters that share the same interactors.
   */
  private BaseGeolocationPresenter getBaseGeolocationPresenter() {
    return new BaseGeolocationPresenter(providesGetCitiesInteractorProvider.get(), providesGetSettingsInteractorProvider.get(), providesFoliosBenefitsInteractorProvider.get(), providesClubCinepolisInteractorProvider.get(), providesPaymentInteractorAlimentosProvider.get());
  }

  /**
   * Built with new rather than through DomainModule, over the cached schedules entity. Movie,
   * Peliculas and Countries presenters each get their own interactor wrapping that one entity.
   */
  private GetScheduleInteractor getGetScheduleInteractor() {
    return new GetScheduleInteractor(providesSchedulesEntityProvider.get());
  }

  /**
   * Calls the module proxy on each request, so the module method runs again every time. The
   * cinemas entity and CacheManager it receives are the shared cached ones.
   */
  private GetCinemasInteractor getGetCinemasInteractor() {
    return DomainModule_ProvidesCineMasInteractorFactory.proxyProvidesCineMasInteractor(domainModule, provideCinemasEntityProvider.get(), providesCacheManagerProvider.get());
  }

  /**
   * Seven arguments: five are cached objects, and the schedule and cinemas interactors are built
   * fresh for this presenter. CitiesActivity and CinemasFragment each get their own.
   */
  private CountriesPresenter getCountriesPresenter() {
    return new CountriesPresenter(providesGetCountriesInteractorProvider.get(), providesGetSettingsInteractorProvider.get(), providesPreferencesHelperProvider.get(), getGetScheduleInteractor(), getGetCinemasInteractor(), providesFoliosBenefitsInteractorProvider.get(), providesPaymentInteractorAlimentosProvider.get());
  }

  /**
   * The refund entity comes straight from a DataModule proxy at each call, with no provider, and
   * is paired with the shared CompraEntity. HomePresenter and CompraPresenter each trigger this,
   * so each holds its own refund interactor and refund entity.
   */
  private RefoundKueskiInteractor getRefoundKueskiInteractor() {
    return DomainModule_ProvideRefoundKueskitInteractorFactory.proxyProvideRefoundKueskitInteractor(domainModule, DataModule_ProvideRefoundEntityyFactory.proxyProvideRefoundEntityy(dataModule), provideCompraEntityProvider.get());
  }

  /**
   * Pairs the shared CompraInteractor with a refund interactor built just for this presenter.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(providesUserAttributesProvider.get(), getRefoundKueskiInteractor());
  }

  /**
   * Prefs and the movie interactor are shared; the schedule interactor is new for this presenter.
   */
  private MoviePresenter getMoviePresenter() {
    return new MoviePresenter(providesPreferencesHelperProvider.get(), providesGetMovieInteractorProvider.get(), getGetScheduleInteractor());
  }

  /**
   * Needs only the shared CompraInteractor. It ends up in MovieActivity's own presenter field, not
   * the base one.
   */
  private SynopsisPresenter getSynopsisPresenter() {
    return new SynopsisPresenter(providesUserAttributesProvider.get());
  }

  /**
   * Not cached: each call asks the DataModule for a new TicketsEntity over the shared Retrofit.
   */
  private TicketsEntity getTicketsEntity() {
    return DataModule_ProvideTicketsEntityFactory.proxyProvideTicketsEntity(dataModule, providesRetrofitProvider.get());
  }

  /**
   * Builds its own tickets entity through getTicketsEntity. TicketsSelectPresenter and
   * PaseAnualPresenter therefore hold different ticket entities.
   */
  private GetTicketsInteractor getGetTicketsInteractor() {
    return DomainModule_ProvidesGetTicketsInteractorFactory.proxyProvidesGetTicketsInteractor(domainModule, getTicketsEntity());
  }

  /**
   * Mixes one per-call interactor (tickets) with three cached ones (seats, seat selection,
   * ClubCinepolis).
   */
  private TicketsSelectPresenter getTicketsSelectPresenter() {
    return new TicketsSelectPresenter(getGetTicketsInteractor(), providesGetSeatsInteractorProvider.get(), providesSelectSeatsInteractorProvider.get(), providesClubCinepolisInteractorProvider.get());
  }

  /**
   * Two steps. The factory runs the constructor with six dependencies, then injectCompraPresenter
   * sets the PaymentEntityApp field. Code running inside the constructor cannot see that field
   * yet; CompraActivity receives the presenter only after both steps.
   */
  private CompraPresenter getCompraPresenter() {
    return injectCompraPresenter(CompraPresenter_Factory.newCompraPresenter(providesSelectSeatsInteractorProvider.get(), providesPaymentInteractorProvider.get(), providesClubCinepolisInteractorProvider.get(), providesCineCashInteractorProvider.get(), providesUserAttributesProvider.get(), getRefoundKueskiInteractor()));
  }

  /**
   * Both arguments are cached objects; only the presenter itself is new.
   */
  private CinepolisIdPresenter getCinepolisIdPresenter() {
    return new CinepolisIdPresenter(providesCinepolisIdProvider.get(), providesUserAttributesProvider.get());
  }

  /**
   * The interactor is created with new and no arguments, so it draws nothing from this graph.
   */
  private MisBoletosPresenter getMisBoletosPresenter() {
    return new MisBoletosPresenter(new GetMisBoletosInteractor());
  }

  /**
   * Same shape as the tickets list presenter: a new no-argument interactor per presenter.
   */
  private MisBoletosDetailPresenter getMisBoletosDetailPresenter(
      ) {
    return new MisBoletosDetailPresenter(new GetMisBoletosDetailInteractor());
  }

  /**
   * The orders interactor also takes no arguments here and is created per presenter.
   */
  private MisPedidosPresenter getMisPedidosPresenter() {
    return new MisPedidosPresenter(new GetMiPedidosInteractor());
  }

  /**
   * Goes to HeaderSesionIniciada through the fragment injector.
   */
  private ClubCinepolisPresenter getClubCinepolisPresenter() {
    return new ClubCinepolisPresenter(providesClubCinepolisInteractorProvider.get(), providesUserAttributesProvider.get());
  }

  /**
   * Used for both BuzonActivity and BuzonLatamActivity. Each gets its own presenter and cinemas
   * interactor, while the cities and mailbox interactors are shared.
   */
  private BuzonPresenter getBuzonPresenter() {
    return new BuzonPresenter(providesGetCitiesInteractorProvider.get(), getGetCinemasInteractor(), providerBuzonInteractorProvider.get());
  }

  /**
   * Builds a fresh tickets interactor and entity, and adds the shared ClubCinepolis interactor.
   */
  private PaseAnualPresenter getPaseAnualPresenter() {
    return new PaseAnualPresenter(getGetTicketsInteractor(), providesClubCinepolisInteractorProvider.get());
  }

  /**
   * Combines the CompraInteractor with the PaymentEntity-side interactor, not the PaymentEntityApp
   * one.
   */
  private MisTarjetasPresenter getMisTarjetasPresenter() {
    return new MisTarjetasPresenter(providesUserAttributesProvider.get(), providesPaymentInteractorAlimentosProvider.get());
  }

  /**
   * Receives the same CineCash interactor that CompraPresenter holds.
   */
  private CineCashPresenter getCineCashPresenter() {
    return new CineCashPresenter(providesCineCashInteractorProvider.get());
  }

  /**
   * Promotions and movie list interactors are shared; the schedule interactor is new.
   */
  private PeliculasPresenter getPeliculasPresenter() {
    return new PeliculasPresenter(providesGetPromotionsInteractorProvider.get(), providesGetMoviesInteractorProvider.get(), getGetScheduleInteractor());
  }

  /**
   * Wraps a fresh cinemas interactor. It is installed only as PeliculasFragments' second
   * presenter.
   */
  private CinemasPresenter getCinemasPresenter() {
    return new CinemasPresenter(getGetCinemasInteractor());
  }

  /**
   * The interactor is built per call around the cached tax invoicing entity.
   */
  private TaxInvoicingInteractor getTaxInvoicingInteractor() {
    return DomainModule_ProvidesTaxInvoicingInteractorFactory.proxyProvidesTaxInvoicingInteractor(domainModule, provideTaxInvoicingEntityProvider.get());
  }

  /**
   * One new presenter and interactor per TaxInvoicingFragment injection.
   */
  private TaxInvoicingPresenter getTaxInvoicingPresenter() {
    return new TaxInvoicingPresenter(getTaxInvoicingInteractor());
  }

  /**
   * The interactor is built per call around the cached combo entity.
   */
  private ComboLunesInteractor getComboLunesInteractor() {
    return DomainModule_ComboLunesInteractorFactory.proxyComboLunesInteractor(domainModule, provideComboLunesEntityProvider.get());
  }

  /**
   * Installed into SugerenciaComboLunesFragment.
   */
  private ComboLunesPresenter getComboLunesPresenter() {
    return new ComboLunesPresenter(getComboLunesInteractor());
  }

  /**
   * The purchases interactor is created with new and no arguments.
   */
  private MyPurchasesPresenter getMyPurchasesPresenter() {
    return new MyPurchasesPresenter(new GetMyPurchasesInteractor());
  }

  /**
   * A presenter type from the core package, fed with the PaymentEntity-side interactor.
   */
  private PaymentMethodPresenter getPaymentMethodPresenter() {
    return new PaymentMethodPresenter(providesPaymentInteractorAlimentosProvider.get());
  }

  /**
   * Not cached: a new entity over the shared Retrofit on each call.
   */
  private MastercardBrandEntity getMastercardBrandEntity() {
    return DataModule_ProvideMasterCardBrandEntityFactory.proxyProvideMasterCardBrandEntity(dataModule, providesRetrofitProvider.get());
  }

  /**
   * Each presenter gets a fresh interactor and entity; only Retrofit is shared.
   */
  private MastercardBrandInteractor getMastercardBrandInteractor() {
    return DomainModule_ProvidesMastercardBrandInteractorFactory.proxyProvidesMastercardBrandInteractor(domainModule, getMastercardBrandEntity());
  }

  /**
   * Installed into CreditCardSpreedlyFragment.
   */
  private MasterCardBrandPresenter getMasterCardBrandPresenter() {
    return new MasterCardBrandPresenter(getMastercardBrandInteractor());
  }

  /**
   * Not cached: a new wallet entity over the shared Retrofit on each call.
   */
  private GoogleWalletEntity getGoogleWalletEntity() {
    return DataModule_ProvideGoogleWalletEntityFactory.proxyProvideGoogleWalletEntity(dataModule, providesRetrofitProvider.get());
  }

  /**
   * Each call builds a new entity through getGoogleWalletEntity before wrapping it.
   */
  private GoogleWalletInteractor getGoogleWalletInteractor() {
    return DomainModule_ProvidesGoogleWalletInteractorFactory.proxyProvidesGoogleWalletInteractor(domainModule, getGoogleWalletEntity());
  }

  /**
   * Installed into CompraFinalizadaFragment.
   */
  private CompraFinalizadaPresenter getCompraFinalizadaPresenter() {
    return new CompraFinalizadaPresenter(getGoogleWalletInteractor());
  }

  /**
   * Not cached. Each of the five ClubCinepolis interactor getters below calls this, so every
   * register, user data, phone, profile, sign-in and password interactor gets its own entity over
   * the shared Retrofit.
   */
  private ClubCinepolisRegisterEntity getClubCinepolisRegisterEntity() {
    return DataModule_ProvideClubCinepolisRegisterEntityFactory.proxyProvideClubCinepolisRegisterEntity(dataModule, providesRetrofitProvider.get());
  }

  /**
   * New entity and interactor per call.
   */
  private ClubCinepolisRegisterInteractor getClubCinepolisRegisterInteractor() {
    return DomainModule_ProvidesClubCinepolisRegisterInteractorFactory.proxyProvidesClubCinepolisRegisterInteractor(domainModule, getClubCinepolisRegisterEntity());
  }

  /**
   * Goes to the main registration fragment.
   */
  private ClubCinepolisRegisterPresenter getClubCinepolisRegisterPresenter() {
    return new ClubCinepolisRegisterPresenter(getClubCinepolisRegisterInteractor());
  }

  /**
   * Same register entity type as the other ClubCinepolis getters, but a separate instance.
   */
  private ClubCinepolisRegisterUserDataInteractor getClubCinepolisRegisterUserDataInteractor(
      ) {
    return DomainModule_ProvidesClubCinepolisRegisterUserDataInteractorFactory.proxyProvidesClubCinepolisRegisterUserDataInteractor(domainModule, getClubCinepolisRegisterEntity());
  }

  /**
   * Goes to registration step one.
   */
  private ClubCinepolisRegisterUserDataPresenter getClubCinepolisRegisterUserDataPresenter(
      ) {
    return new ClubCinepolisRegisterUserDataPresenter(getClubCinepolisRegisterUserDataInteractor());
  }

  /**
   * Backs both registration step two and the standalone phone validation fragment.
   */
  private ClubCinepolisValidatePhoneInteractor getClubCinepolisValidatePhoneInteractor(
      ) {
    return DomainModule_ProvidesClubCinepolisValidatePhoneInteractorFactory.proxyProvidesClubCinepolisValidatePhoneInteractor(domainModule, getClubCinepolisRegisterEntity());
  }

  /**
   * A new presenter per injection, so the two fragments that use this type never share one.
   */
  private ClubCinepolisValidatePhonePresenter getClubCinepolisValidatePhonePresenter(
      ) {
    return new ClubCinepolisValidatePhonePresenter(getClubCinepolisValidatePhoneInteractor());
  }

  /**
   * Wraps its own register entity.
   */
  private ClubCinepolisProfileInteractor getClubCinepolisProfileInteractor() {
    return DomainModule_ProvidesClubCinepolisProfileInteractorFactory.proxyProvidesClubCinepolisProfileInteractor(domainModule, getClubCinepolisRegisterEntity());
  }

  /**
   * Goes to registration step three.
   */
  private ClubCinepolisUserProfilePresenter getClubCinepolisUserProfilePresenter() {
    return new ClubCinepolisUserProfilePresenter(getClubCinepolisProfileInteractor());
  }

  /**
   * Also built on a fresh register entity, not on the cached ClubCinepolis entity.
   */
  private ClubCinepolisInicioSesionInteractor getClubCinepolisInicioSesionInteractor() {
    return DomainModule_ProvidesClubCinepolisInicioSesionInteractorFactory.proxyProvidesClubCinepolisInicioSesionInteractor(domainModule, getClubCinepolisRegisterEntity());
  }

  /**
   * Installed into the sign-in fragment.
   */
  private ClubCinepolisInicioSesionPresenter getClubCinepolisInicioSesionPresenter(
      ) {
    return new ClubCinepolisInicioSesionPresenter(getClubCinepolisInicioSesionInteractor());
  }

  /**
   * Note the module proxy name lacks the Provides prefix used by its neighbours; call it as it
   * stands.
   */
  private ClubCinepolisRecuperarContrasenaInteractor getClubCinepolisRecuperarContrasenaInteractor(
      ) {
    return DomainModule_ClubCinepolisRecuperarContrasenaInteractorFactory.proxyClubCinepolisRecuperarContrasenaInteractor(domainModule, getClubCinepolisRegisterEntity());
  }

  /**
   * Installed into the password recovery fragment.
   */
  private ClubCinepolisRecuperarContrasenaPresenter getClubCinepolisRecuperarContrasenaPresenter(
      ) {
    return new ClubCinepolisRecuperarContrasenaPresenter(getClubCinepolisRecuperarContrasenaInteractor());
  }

  /**
   * Only the presenter is new; the help interactor is cached.
   */
  private HelpPresenter getHelpPresenter() {
    return new HelpPresenter(providerHelpInteractorProvider.get());
  }

  /**
   * Pairs the cached personal data interactor with the shared ClubCinepolis interactor.
   */
  private PersonalDataPresenter getPersonalDataPresenter() {
    return new PersonalDataPresenter(providerPersonalDataInteractorProvider.get(), providesClubCinepolisInteractorProvider.get());
  }

  /**
   * Only the presenter is new per injection.
   */
  private ProfilePresenter getProfilePresenter() {
    return new ProfilePresenter(providerProfileInteractorProvider.get());
  }

  /**
   * Only the presenter is new per injection.
   */
  private VinculacionPresenter getVinculacionPresenter() {
    return new VinculacionPresenter(providerVinculacionInteractorProvider.get());
  }

  /**
   * Order matters. Each create call receives the provider fields it depends on as they stand at
   * that moment, so a provider must be assigned before any line that passes it. Moving the
   * Retrofit line below an entity line would give that entity factory a null provider. DoubleCheck
   * builds nothing here: objects appear on first get, so the first injection that needs a
   * Retrofit-backed interactor also builds the client, cache, interceptor and pinner.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final DomainModule domainModuleParam, final DataModule dataModuleParam) {
    // Context and application come first, because the cache, interceptor and preferences factories
    // read them.
    this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(applicationModuleParam));
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
    // Reads providesApplicationProvider, which the line above has just set.
    this.provideOkHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideOkHttpCacheFactory.create(dataModuleParam, providesApplicationProvider));
    this.providesInterceptorProvider = DoubleCheck.provider(DataModule_ProvidesInterceptorFactory.create(dataModuleParam, providesContextProvider));
    // The pinner has no dependencies, but it must still be set before the client line reads it.
    this.providesCertificatePinnerProvider = DoubleCheck.provider(DataModule_ProvidesCertificatePinnerFactory.create(dataModuleParam));
    // All three inputs are assigned on the lines above, so this captures non-null providers.
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideOkHttpCacheProvider, providesInterceptorProvider, providesCertificatePinnerProvider));
    this.providesDataConfigurationProvider = DoubleCheck.provider(DataModule_ProvidesDataConfigurationFactory.create(dataModuleParam));
    // Retrofit depends on the client and DataConfiguration providers. From here on, entity lines
    // can pass providesRetrofitProvider.
    this.providesRetrofitProvider = DoubleCheck.provider(DataModule_ProvidesRetrofitFactory.create(dataModuleParam, provideOkHttpClientProvider, providesDataConfigurationProvider));
    this.providesUserEntityProvider = DoubleCheck.provider(DataModule_ProvidesUserEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    // The CacheManager needs only the DomainModule, but it must precede the cities interactor line
    // that reads it.
    this.providesCacheManagerProvider = DoubleCheck.provider(DomainModule_ProvidesCacheManagerFactory.create(domainModuleParam));
    // Reads the CityEntity provider and CacheManager provider set on the two lines above.
    this.providesGetCitiesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetCitiesInteractorFactory.create(domainModuleParam, providesUserEntityProvider, providesCacheManagerProvider));
    this.providesSettingsEntityProvider = DoubleCheck.provider(DataModule_ProvidesSettingsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesGetSettingsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetSettingsInteractorFactory.create(domainModuleParam, providesSettingsEntityProvider));
    this.provideFoliosBenefitsEntityProvider = DoubleCheck.provider(DataModule_ProvideFoliosBenefitsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesFoliosBenefitsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesFoliosBenefitsInteractorFactory.create(domainModuleParam, provideFoliosBenefitsEntityProvider));
    this.provideClubCinepolisEntityProvider = DoubleCheck.provider(DataModule_ProvideClubCinepolisEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesClubCinepolisInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesClubCinepolisInteractorFactory.create(domainModuleParam, provideClubCinepolisEntityProvider));
    this.providePaymentEntityAlimentosProvider = DoubleCheck.provider(DataModule_ProvidePaymentEntityAlimentosFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesPaymentInteractorAlimentosProvider = DoubleCheck.provider(DomainModule_ProvidesPaymentInteractorAlimentosFactory.create(domainModuleParam, providePaymentEntityAlimentosProvider));
    // PreferencesHelper depends only on the context, so its position among the network lines does
    // not matter, provided it comes after the context line.
    this.providesPreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesPreferencesHelperFactory.create(applicationModuleParam, providesContextProvider));
    this.providesCountryEntityProvider = DoubleCheck.provider(DataModule_ProvidesCountryEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesGetCountriesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetCountriesInteractorFactory.create(domainModuleParam, providesCountryEntityProvider));
    this.providesSchedulesEntityProvider = DoubleCheck.provider(DataModule_ProvidesSchedulesEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.provideCinemasEntityProvider = DoubleCheck.provider(DataModule_ProvideCinemasEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    // The CompraEntity is set here because the CompraInteractor line below and the refund getter
    // both need it.
    this.provideCompraEntityProvider = DoubleCheck.provider(DataModule_ProvideCompraEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    // The field name says user attributes, but the factory builds the CompraInteractor from the
    // CompraEntity.
    this.providesUserAttributesProvider = DoubleCheck.provider(DomainModule_ProvidesUserAttributesFactory.create(domainModuleParam, provideCompraEntityProvider));
    // The movies entity provider set here is read again further down by the movie list interactor,
    // so both interactors share one entity.
    this.providesMoviesEntityProvider = DoubleCheck.provider(DataModule_ProvidesMoviesEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesGetMovieInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetMovieInteractorFactory.create(domainModuleParam, providesMoviesEntityProvider));
    this.provideSeatsEntityProvider = DoubleCheck.provider(DataModule_ProvideSeatsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesGetSeatsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetSeatsInteractorFactory.create(domainModuleParam, provideSeatsEntityProvider));
    this.provideSeatsSelectEntityProvider = DoubleCheck.provider(DataModule_ProvideSeatsSelectEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesSelectSeatsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesSelectSeatsInteractorFactory.create(domainModuleParam, provideSeatsSelectEntityProvider));
    // The PaymentEntityApp provider. It is read here by the payment interactor factory and later
    // by injectCompraPresenter.
    this.providePaymentEntityProvider = DoubleCheck.provider(DataModule_ProvidePaymentEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesPaymentInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesPaymentInteractorFactory.create(domainModuleParam, providePaymentEntityProvider));
    this.provideCineCashEntityProvider = DoubleCheck.provider(DataModule_ProvideCineCashEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesCineCashInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesCineCashInteractorFactory.create(domainModuleParam, provideCineCashEntityProvider));
    this.provideCinepolisEntityProvider = DoubleCheck.provider(DataModule_ProvideCinepolisEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesCinepolisIdProvider = DoubleCheck.provider(DomainModule_ProvidesCinepolisIdFactory.create(domainModuleParam, provideCinepolisEntityProvider));
    this.provideBuzonEntityProvider = DoubleCheck.provider(DataModule_ProvideBuzonEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providerBuzonInteractorProvider = DoubleCheck.provider(DomainModule_ProviderBuzonInteractorFactory.create(domainModuleParam, provideBuzonEntityProvider));
    this.providesPromotionsEntityProvider = DoubleCheck.provider(DataModule_ProvidesPromotionsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesGetPromotionsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetPromotionsInteractorFactory.create(domainModuleParam, providesPromotionsEntityProvider));
    // Reuses providesMoviesEntityProvider from above rather than creating a second movies entity.
    this.providesGetMoviesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetMoviesInteractorFactory.create(domainModuleParam, providesMoviesEntityProvider));
    // No interactor provider follows for tax invoicing or combos; those interactors are built per
    // call by their getters.
    this.provideTaxInvoicingEntityProvider = DoubleCheck.provider(DataModule_ProvideTaxInvoicingEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.provideComboLunesEntityProvider = DoubleCheck.provider(DataModule_ProvideComboLunesEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    // From here down, help, personal data, profile and linking each get a cached entity and a
    // cached interactor in pairs.
    this.provideHelpEntityProvider = DoubleCheck.provider(DataModule_ProvideHelpEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providerHelpInteractorProvider = DoubleCheck.provider(DomainModule_ProviderHelpInteractorFactory.create(domainModuleParam, provideHelpEntityProvider));
    this.providePersonalDataEntityProvider = DoubleCheck.provider(DataModule_ProvidePersonalDataEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providerPersonalDataInteractorProvider = DoubleCheck.provider(DomainModule_ProviderPersonalDataInteractorFactory.create(domainModuleParam, providePersonalDataEntityProvider));
    this.provideProfileEntityProvider = DoubleCheck.provider(DataModule_ProvideProfileEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providerProfileInteractorProvider = DoubleCheck.provider(DomainModule_ProviderProfileInteractorFactory.create(domainModuleParam, provideProfileEntityProvider));
    this.provideVinculacionEntityProvider = DoubleCheck.provider(DataModule_ProvideVinculacionEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providerVinculacionInteractorProvider = DoubleCheck.provider(DomainModule_ProviderVinculacionInteractorFactory.create(domainModuleParam, provideVinculacionEntityProvider));
  }

  /**
   * Returns the memoized context, the same object the interceptor and PreferencesHelper were built
   * from.
   */
  @Override
  public Context getContext() {
    return providesContextProvider.get();
  }

  /**
   * Each public inject method forwards to a private helper that does the field setting. The helper
   * returns the instance, which these void methods discard.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    injectIntroActivity(introActivity);
  }

  /**
   * Sets a CountriesPresenter into this activity's base presenter slot.
   */
  @Override
  public void inject(CitiesActivity citiesActivity) {
    injectCitiesActivity(citiesActivity);
  }

  @Override
  public void inject(HomeActivityMVP homeActivityMVP) {
    injectHomeActivityMVP(homeActivityMVP);
  }

  /**
   * Sets two presenters; see injectMovieActivity.
   */
  @Override
  public void inject(MovieActivity movieActivity) {
    injectMovieActivity(movieActivity);
  }

  @Override
  public void inject(TicketsSelectActivity ticketsSelectActivity) {
    injectTicketsSelectActivity(ticketsSelectActivity);
  }

  /**
   * Sets a CompraPresenter that has been constructed and then field-injected.
   */
  @Override
  public void inject(CompraActivity compraActivity) {
    injectCompraActivity(compraActivity);
  }

  /**
   * Sets a no-argument presenter; see injectSeatSelectionFragment.
   */
  @Override
  public void inject(SeatSelectionFragment seatSelectionFragment) {
    injectSeatSelectionFragment(seatSelectionFragment);
  }

  @Override
  public void inject(CinepolisIdLogin cinepolisIdLogin) {
    injectCinepolisIdLogin(cinepolisIdLogin);
  }

  @Override
  public void inject(CinemasFragment cinemasFragment) {
    injectCinemasFragment(cinemasFragment);
  }

  @Override
  public void inject(MisBoletosFragment misBoletosFragment) {
    injectMisBoletosFragment(misBoletosFragment);
  }

  @Override
  public void inject(MisBoletosDetailFragment misBoletosDetailFragment) {
    injectMisBoletosDetailFragment(misBoletosDetailFragment);
  }

  @Override
  public void inject(MisPedidosFragment misPedidosFragment) {
    injectMisPedidosFragment(misPedidosFragment);
  }

  /**
   * HeaderSesionIniciada goes through the fragment injector, like the fragments around it.
   */
  @Override
  public void inject(HeaderSesionIniciada headerSesionIniciada) {
    injectHeaderSesionIniciada(headerSesionIniciada);
  }

  @Override
  public void inject(BuzonActivity buzonActivity) {
    injectBuzonActivity(buzonActivity);
  }

  @Override
  public void inject(BuzonLatamActivity buzonLatamActivity) {
    injectBuzonLatamActivity(buzonLatamActivity);
  }

  @Override
  public void inject(PaseAnualFragment paseAnualFragment) {
    injectPaseAnualFragment(paseAnualFragment);
  }

  @Override
  public void inject(MisTarjetasFragment misTarjetasFragment) {
    injectMisTarjetasFragment(misTarjetasFragment);
  }

  @Override
  public void inject(CineCashFragment cineCashFragment) {
    injectCineCashFragment(cineCashFragment);
  }

  @Override
  public void inject(PeliculasFragments peliculasFragments) {
    injectPeliculasFragments(peliculasFragments);
  }

  @Override
  public void inject(TaxInvoicingFragment taxInvoicingFragment) {
    injectTaxInvoicingFragment(taxInvoicingFragment);
  }

  @Override
  public void inject(SugerenciaComboLunesFragment sugerenciaComboLunesFragment) {
    injectSugerenciaComboLunesFragment(sugerenciaComboLunesFragment);
  }

  /**
   * Uses this fragment's own injector rather than the base fragment one, so no presenter is set.
   */
  @Override
  public void inject(ClubCinepolisTransactionsFragment clubCinepolisTransactionsFragment) {
    injectClubCinepolisTransactionsFragment(clubCinepolisTransactionsFragment);
  }

  /**
   * Same pattern as the transactions fragment: its own injector and no presenter.
   */
  @Override
  public void inject(ClubCinepolisTarjetaFragment clubCinepolisTarjetaFragment) {
    injectClubCinepolisTarjetaFragment(clubCinepolisTarjetaFragment);
  }

  @Override
  public void inject(MyPurchasesFragment myPurchasesFragment) {
    injectMyPurchasesFragment(myPurchasesFragment);
  }

  @Override
  public void inject(MyNotificationFragment myNotificationFragment) {
    injectMyNotificationFragment(myNotificationFragment);
  }

  /**
   * Sets only Retrofit on the fragment.
   */
  @Override
  public void inject(InfoQAFragment infoQAFragment) {
    injectInfoQAFragment(infoQAFragment);
  }

  @Override
  public void inject(PaymentMethodFragment paymentMethodFragment) {
    injectPaymentMethodFragment(paymentMethodFragment);
  }

  @Override
  public void inject(CreditCardSpreedlyFragment creditCardSpreedlyFragment) {
    injectCreditCardSpreedlyFragment(creditCardSpreedlyFragment);
  }

  @Override
  public void inject(CompraFinalizadaFragment compraFinalizadaFragment) {
    injectCompraFinalizadaFragment(compraFinalizadaFragment);
  }

  @Override
  public void inject(ClubCinepolisRegistroFragment clubCinepolisRegistroFragment) {
    injectClubCinepolisRegistroFragment(clubCinepolisRegistroFragment);
  }

  /**
   * Step one receives the user data presenter, step two the phone validation presenter, and step
   * three the user profile presenter.
   */
  @Override
  public void inject(ClubCinepolisRegistroStepOneFragment clubCinepolisRegistroStepOneFragment) {
    injectClubCinepolisRegistroStepOneFragment(clubCinepolisRegistroStepOneFragment);
  }

  @Override
  public void inject(ClubCinepolisRegistroStepTwoFragment clubCinepolisRegistroStepTwoFragment) {
    injectClubCinepolisRegistroStepTwoFragment(clubCinepolisRegistroStepTwoFragment);
  }

  @Override
  public void inject(
      ClubCinepolisRegistroStepThreeFragment clubCinepolisRegistroStepThreeFragment) {
    injectClubCinepolisRegistroStepThreeFragment(clubCinepolisRegistroStepThreeFragment);
  }

  @Override
  public void inject(ClubCinepolisInicioSesionFragment clubCinepolisInicioSesionFragment) {
    injectClubCinepolisInicioSesionFragment(clubCinepolisInicioSesionFragment);
  }

  /**
   * Receives the same presenter type as registration step two, as a separate instance.
   */
  @Override
  public void inject(ClubCinepolisValidatePhoneFragment clubCinepolisValidatePhoneFragment) {
    injectClubCinepolisValidatePhoneFragment(clubCinepolisValidatePhoneFragment);
  }

  @Override
  public void inject(
      ClubCinepolisRecuperarContrasenaFragment clubCinepolisRecuperarContrasenaFragment) {
    injectClubCinepolisRecuperarContrasenaFragment(clubCinepolisRecuperarContrasenaFragment);
  }

  @Override
  public void inject(HelpActivity helpActivity) {
    injectHelpActivity(helpActivity);
  }

  @Override
  public void inject(PersonalDataActivity personalDataActivity) {
    injectPersonalDataActivity(personalDataActivity);
  }

  @Override
  public void inject(ClubCinepolisMiPerfilFragment clubCinepolisMiPerfilFragment) {
    injectClubCinepolisMiPerfilFragment(clubCinepolisMiPerfilFragment);
  }

  @Override
  public void inject(VinculacionActivity vinculacionActivity) {
    injectVinculacionActivity(vinculacionActivity);
  }

  /**
   * Splash and Intro get the same wiring: a fresh BaseGeolocationPresenter and the shared
   * PreferencesHelper. The presenter is set before the PreferencesHelper.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBaseGeolocationPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private IntroActivity injectIntroActivity(IntroActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBaseGeolocationPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Because getCountriesPresenter builds anew each time, this activity's schedule and cinemas
   * interactors are not the ones CinemasFragment holds.
   */
  private CitiesActivity injectCitiesActivity(CitiesActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getCountriesPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The refund interactor inside this presenter is built for it alone; the CompraInteractor is the
   * shared one.
   */
  private HomeActivityMVP injectHomeActivityMVP(HomeActivityMVP instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getHomePresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The base presenter slot gets the MoviePresenter, and the subclass injector then sets the
   * SynopsisPresenter into MovieActivity's own field. The base fields are set first.
   */
  private MovieActivity injectMovieActivity(MovieActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getMoviePresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    MovieActivity_MembersInjector.injectPresenter(instance, getSynopsisPresenter());
    return instance;
  }

  /**
   * The presenter brings a fresh tickets interactor; the seat interactors are shared.
   */
  private TicketsSelectActivity injectTicketsSelectActivity(TicketsSelectActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getTicketsSelectPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Sets the cached PaymentEntityApp, the object whose provider also feeds the payment interactor
   * this presenter received in its constructor.
   */
  private CompraPresenter injectCompraPresenter(CompraPresenter instance) {
    CompraPresenter_MembersInjector.injectPaymentEntity(instance, providePaymentEntityProvider.get());
    return instance;
  }

  /**
   * getCompraPresenter has already run both construction and field injection before the presenter
   * is set here.
   */
  private CompraActivity injectCompraActivity(CompraActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getCompraPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The presenter is created with new and no arguments, so it gets nothing from this graph.
   */
  private SeatSelectionFragment injectSeatSelectionFragment(SeatSelectionFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new SeatSelectionPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Uses the base fragment injector with the Cinepolis Id presenter and shared prefs.
   */
  private CinepolisIdLogin injectCinepolisIdLogin(CinepolisIdLogin instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getCinepolisIdPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Receives a CountriesPresenter, the same type CitiesActivity gets. A CinemasPresenter goes only
   * to PeliculasFragments.
   */
  private CinemasFragment injectCinemasFragment(CinemasFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getCountriesPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The presenter wraps a new no-argument interactor.
   */
  private MisBoletosFragment injectMisBoletosFragment(MisBoletosFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getMisBoletosPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The detail presenter also wraps a new no-argument interactor.
   */
  private MisBoletosDetailFragment injectMisBoletosDetailFragment(MisBoletosDetailFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getMisBoletosDetailPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The orders presenter wraps a new no-argument interactor.
   */
  private MisPedidosFragment injectMisPedidosFragment(MisPedidosFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getMisPedidosPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Gets the ClubCinepolisPresenter, which holds the shared ClubCinepolis and CompraInteractor
   * objects.
   */
  private HeaderSesionIniciada injectHeaderSesionIniciada(HeaderSesionIniciada instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Both mailbox activities run the same two steps with separate presenters.
   */
  private BuzonActivity injectBuzonActivity(BuzonActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBuzonPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Identical to injectBuzonActivity except for the instance type.
   */
  private BuzonLatamActivity injectBuzonLatamActivity(BuzonLatamActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBuzonPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The presenter carries its own tickets interactor and entity.
   */
  private PaseAnualFragment injectPaseAnualFragment(PaseAnualFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getPaseAnualPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The cards presenter reaches the PaymentEntity-side interactor.
   */
  private MisTarjetasFragment injectMisTarjetasFragment(MisTarjetasFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getMisTarjetasPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The presenter shares its CineCash interactor with CompraPresenter.
   */
  private CineCashFragment injectCineCashFragment(CineCashFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getCineCashPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Three steps: the base presenter and prefs, then a second CinemasPresenter through the
   * fragment's own injector.
   */
  private PeliculasFragments injectPeliculasFragments(PeliculasFragments instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getPeliculasPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    PeliculasFragments_MembersInjector.injectCinemasPresenter(instance, getCinemasPresenter());
    return instance;
  }

  /**
   * New presenter and interactor each time, over the cached tax invoicing entity.
   */
  private TaxInvoicingFragment injectTaxInvoicingFragment(TaxInvoicingFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getTaxInvoicingPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * New presenter and interactor each time, over the cached combo entity.
   */
  private SugerenciaComboLunesFragment injectSugerenciaComboLunesFragment(
      SugerenciaComboLunesFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getComboLunesPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * No presenter. This fragment's injector sets the PreferencesHelper plus the cached
   * ClubCinepolisEntity and CompraEntity, the objects whose providers also feed the ClubCinepolis
   * and Compra interactors.
   */
  private ClubCinepolisTransactionsFragment injectClubCinepolisTransactionsFragment(
      ClubCinepolisTransactionsFragment instance) {
    ClubCinepolisTransactionsFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    ClubCinepolisTransactionsFragment_MembersInjector.injectClubCinepolisEntity(instance, provideClubCinepolisEntityProvider.get());
    ClubCinepolisTransactionsFragment_MembersInjector.injectCompraEntity(instance, provideCompraEntityProvider.get());
    return instance;
  }

  /**
   * Same three objects as the transactions fragment; the CompraEntity goes through a setter named
   * injectNetCompraEntity.
   */
  private ClubCinepolisTarjetaFragment injectClubCinepolisTarjetaFragment(
      ClubCinepolisTarjetaFragment instance) {
    ClubCinepolisTarjetaFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    ClubCinepolisTarjetaFragment_MembersInjector.injectClubCinepolisEntity(instance, provideClubCinepolisEntityProvider.get());
    ClubCinepolisTarjetaFragment_MembersInjector.injectNetCompraEntity(instance, provideCompraEntityProvider.get());
    return instance;
  }

  /**
   * The purchases presenter wraps a new no-argument interactor.
   */
  private MyPurchasesFragment injectMyPurchasesFragment(MyPurchasesFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getMyPurchasesPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The notification presenter is created with new and no arguments.
   */
  private MyNotificationFragment injectMyNotificationFragment(MyNotificationFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new MyNotificationPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Only Retrofit is set: no presenter and no PreferencesHelper. The first injection here can
   * trigger building the whole HTTP chain.
   */
  private InfoQAFragment injectInfoQAFragment(InfoQAFragment instance) {
    InfoQAFragment_MembersInjector.injectRetrofit(instance, providesRetrofitProvider.get());
    return instance;
  }

  /**
   * The presenter is the core-package PaymentMethodPresenter.
   */
  private PaymentMethodFragment injectPaymentMethodFragment(PaymentMethodFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getPaymentMethodPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Receives the MasterCardBrandPresenter, with its own brand interactor and entity.
   */
  private CreditCardSpreedlyFragment injectCreditCardSpreedlyFragment(
      CreditCardSpreedlyFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getMasterCardBrandPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Receives the wallet presenter, with its own wallet interactor and entity.
   */
  private CompraFinalizadaFragment injectCompraFinalizadaFragment(
      CompraFinalizadaFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getCompraFinalizadaPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The main registration fragment gets the register presenter.
   */
  private ClubCinepolisRegistroFragment injectClubCinepolisRegistroFragment(
      ClubCinepolisRegistroFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisRegisterPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Step one gets the user data presenter.
   */
  private ClubCinepolisRegistroStepOneFragment injectClubCinepolisRegistroStepOneFragment(
      ClubCinepolisRegistroStepOneFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisRegisterUserDataPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Step two gets the phone validation presenter.
   */
  private ClubCinepolisRegistroStepTwoFragment injectClubCinepolisRegistroStepTwoFragment(
      ClubCinepolisRegistroStepTwoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisValidatePhonePresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Step three gets the user profile presenter.
   */
  private ClubCinepolisRegistroStepThreeFragment injectClubCinepolisRegistroStepThreeFragment(
      ClubCinepolisRegistroStepThreeFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisUserProfilePresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The sign-in fragment gets its presenter over a fresh register entity.
   */
  private ClubCinepolisInicioSesionFragment injectClubCinepolisInicioSesionFragment(
      ClubCinepolisInicioSesionFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisInicioSesionPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Same presenter type as registration step two, built separately.
   */
  private ClubCinepolisValidatePhoneFragment injectClubCinepolisValidatePhoneFragment(
      ClubCinepolisValidatePhoneFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisValidatePhonePresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The password recovery fragment gets its presenter and the shared prefs.
   */
  private ClubCinepolisRecuperarContrasenaFragment injectClubCinepolisRecuperarContrasenaFragment(
      ClubCinepolisRecuperarContrasenaFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getClubCinepolisRecuperarContrasenaPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Only the help presenter is new; the interactor and entity are cached.
   */
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getHelpPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The personal data presenter shares the ClubCinepolis interactor with other screens.
   */
  private PersonalDataActivity injectPersonalDataActivity(PersonalDataActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getPersonalDataPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The profile fragment gets a presenter over the cached profile interactor.
   */
  private ClubCinepolisMiPerfilFragment injectClubCinepolisMiPerfilFragment(
      ClubCinepolisMiPerfilFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getProfilePresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * The linking activity gets a presenter over the cached linking interactor.
   */
  private VinculacionActivity injectVinculacionActivity(VinculacionActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getVinculacionPresenter());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Sets nothing on the instance, so calling it has no effect on the activity. The same holds for
   * the four inject methods that follow.
   */
  @Override
  public void inject(MisBoletosActivity misBoletosActivity) {
  }

  /**
   * Sets nothing on the fragment.
   */
  @Override
  public void inject(WebviewPurchaseFragment webviewPurchaseFragment) {
  }

  /**
   * Sets nothing on the dialog.
   */
  @Override
  public void inject(DialogSearchMovie dialogSearchMovie) {
  }

  /**
   * Sets nothing on the adapter.
   */
  @Override
  public void inject(SearchMoviesAdapter searchMoviesAdapter) {
  }

  /**
   * Sets nothing on the fragment, unlike MovieActivity, which does receive a SynopsisPresenter.
   */
  @Override
  public void inject(SynopsisFragment synopsisFragment) {
  }

  /**
   * Collects modules before build. The setters may be called in any order and more than once; the
   * last value given wins.
   */
  public static final class Builder {
    /**
     * Optional: build supplies a default if it is still null.
     */
    private DomainModule domainModule;

    /**
     * Required: build throws if this is still null.
     */
    private DataModule dataModule;

    /**
     * Required, and checked first in build.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so callers must start from DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null is never stored here.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null rule as the other setters; this module is also required by build.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * A non-null module given here replaces the default that build would otherwise create.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * Checks run in this order: a missing ApplicationModule throws IllegalStateException before
     * DataModule is examined, a missing DomainModule becomes new DomainModule(), and then
     * DataModule is checked. builder().applicationModule(a).dataModule(d).build() succeeds, while
     * leaving out dataModule throws with DataModule named. Each call returns a new component with
     * empty caches over the same module objects.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (domainModule == null) {
        // The default is stored back into the builder, so a later build on the same builder reuses
        // this DomainModule.
        this.domainModule = new DomainModule();
      }
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      return new DaggerApplicationComponent(applicationModule, domainModule, dataModule);
    }
  }
}
