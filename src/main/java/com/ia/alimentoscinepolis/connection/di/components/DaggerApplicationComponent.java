/*
 * Builds the object graph behind ApplicationComponent without code generation. The constructor
 * keeps the domain and data modules, then initialize wires one Provider per binding in dependency
 * order: context, application and preferences, then the HTTP cache, interceptor and certificate
 * pinner, the client, the Retrofit instance and finally the entities built on it. Each inject call
 * assembles fresh interactors and a fresh presenter from those providers and writes them, with the
 * shared preferences helper, into the target's fields through the members injectors. Builder
 * checks the required modules before any of this runs.
 */
package com.ia.alimentoscinepolis.connection.di.components;

import android.app.Application;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.BaseActivityMVP_MembersInjector;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesApplicationFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesContextFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesPreferencesHelperFactory;
import com.ia.alimentoscinepolis.ui.carrito.CarritoFragment;
import com.ia.alimentoscinepolis.ui.carrito.CarritoPresenter;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosPresenter;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosPresenter_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.CompraFinalizadaFragment;
import com.ia.alimentoscinepolis.ui.compra.CompraFinalizadaPresenter;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraPresenter;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraPresenter_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaPresenter;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioPresenter;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoPresenter;
import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailFoodsFragment;
import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailPresenter;
import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailTicketsFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoPresenter;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;
import com.ia.alimentoscinepolis.ui.setup.AlimentosPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.FoodEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.OrderTrackerEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvideGoogleWalletEntityyFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvideOkHttpCacheFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvideOkHttpClientFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvideRefoundEntityyFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvideTicketsEntityFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesCertificatePinnerFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesCompraEntityFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesDataConfigurationFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesFoodEntityFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesInterceptorFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesOrderTrackerEntityFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesPaymentEntityFactory;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule_ProvidesRetrofitFactory;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule_ProvideRefoundKueskitInteractorFactory;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule_ProvidesCompraInteractorFactory;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule_ProvidesFoodInteractorFactory;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule_ProvidesGetTicketsInteractorFactory;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule_ProvidesGoogleWalletInteractorFactory;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule_ProvidesOrderTrackerInteractorFactory;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule_ProvidesPaymenInteractorFactory;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.FoodInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;
import mx.com.ia.cinepolis.core.connection.domain.OrderTrackerInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;
import mx.com.ia.cinepolis.core.data.DataConfiguration;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.presenter.PaymentMethodPresenter;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Hand-written counterpart of the Dagger-generated component for ApplicationComponent. Singleton
 * bindings are memoized with DoubleCheck; interactors and presenters are unscoped, so every
 * injection gets new ones over the shared entities.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept as a field because interactors are built on every request through its proxy methods
   * rather than through stored providers.
   */
  private final DomainModule domainModule;

  private final DataModule dataModule;

  /**
   * Memoized, so ApplicationModule is asked for the context once and the same one feeds the
   * preferences helper and the interceptor.
   */
  private Provider<Context> providesContextProvider;

  private Provider<Application> providesApplicationProvider;

  /**
   * One helper per component, handed to every screen injected here.
   */
  private Provider<PreferencesHelper> providesPreferencesHelperProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<Interceptor> providesInterceptorProvider;

  private Provider<CertificatePinner> providesCertificatePinnerProvider;

  /**
   * Combines the cache, interceptor and pinner providers; memoized, so all entities share one
   * client and its cache.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<DataConfiguration> providesDataConfigurationProvider;

  /**
   * Needs the client and the data configuration; every entity provider below reads this single
   * Retrofit.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<FoodEntity> providesFoodEntityProvider;

  private Provider<CompraEntity> providesCompraEntityProvider;

  /**
   * Memoized, so the compra entity set directly into presenters is the same object their
   * interactors wrap.
   */
  private Provider<OrderTrackerEntity> providesOrderTrackerEntityProvider;

  private Provider<PaymentEntity> providesPaymentEntityProvider;

  /**
   * Each get() makes a new tickets entity, so the interactor built for one
   * CompraAlimentosPresenter never shares it with another.
   */
  private Provider<TicketsEntity> provideTicketsEntityProvider;

  private Provider<GoogleWalletEntity> provideGoogleWalletEntityyProvider;

  /**
   * Built from the module alone, without Retrofit; getRefoundKueskiInteractor pairs it with the
   * shared compra entity.
   */
  private Provider<RefoundDataEntity> provideRefoundEntityyProvider;

  /**
   * Private: components are only created by Builder.build, after the modules are checked.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      DomainModule domainModuleParam, DataModule dataModuleParam) {
    this.domainModule = domainModuleParam;
    this.dataModule = dataModuleParam;
    // Must run here, since every getter and injector below reads the providers it assigns.
    initialize(applicationModuleParam, domainModuleParam, dataModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private FoodInteractor getFoodInteractor() {
    // A new interactor on each call, wrapped around the one memoized food entity.
    return DomainModule_ProvidesFoodInteractorFactory.proxyProvidesFoodInteractor(domainModule, providesFoodEntityProvider.get());
  }

  private CompraInteractor getCompraInteractor() {
    return DomainModule_ProvidesCompraInteractorFactory.proxyProvidesCompraInteractor(domainModule, providesCompraEntityProvider.get());
  }

  private OrderTrackerInteractor getOrderTrackerInteractor() {
    return DomainModule_ProvidesOrderTrackerInteractorFactory.proxyProvidesOrderTrackerInteractor(domainModule, providesOrderTrackerEntityProvider.get());
  }

  private PaymentInteractor getPaymentInteractor() {
    return DomainModule_ProvidesPaymenInteractorFactory.proxyProvidesPaymenInteractor(domainModule, providesPaymentEntityProvider.get());
  }

  /**
   * Gets a brand-new tickets entity on each call as well, since that provider is not memoized.
   */
  private GetTicketsInteractor getGetTicketsInteractor() {
    return DomainModule_ProvidesGetTicketsInteractorFactory.proxyProvidesGetTicketsInteractor(domainModule, provideTicketsEntityProvider.get());
  }

  private GoogleWalletInteractor getGoogleWalletInteractor() {
    return DomainModule_ProvidesGoogleWalletInteractorFactory.proxyProvidesGoogleWalletInteractor(domainModule, provideGoogleWalletEntityyProvider.get());
  }

  private RefoundKueskiInteractor getRefoundKueskiInteractor() {
    // Joins a new refund entity with the shared compra entity, so refund and purchase calls go
    // through the same compra entity object.
    return DomainModule_ProvideRefoundKueskitInteractorFactory.proxyProvideRefoundKueskitInteractor(domainModule, provideRefoundEntityyProvider.get(), providesCompraEntityProvider.get());
  }

  /**
   * Presenters get new interactors every time: injecting AlimentosFragment twice builds two
   * presenters and two FoodInteractors over one FoodEntity.
   */
  private AlimentosPresenter getAlimentosPresenter() {
    return new AlimentosPresenter(getFoodInteractor());
  }

  private CarritoPresenter getCarritoPresenter() {
    return new CarritoPresenter(getCompraInteractor());
  }

  private CompraAlimentosPresenter getCompraAlimentosPresenter() {
    // Built in two steps: the factory supplies the constructor arguments, then
    // injectCompraAlimentosPresenter sets its compra entity field, so the presenter reaches the
    // shared entity both directly and through its interactors.
    return injectCompraAlimentosPresenter(CompraAlimentosPresenter_Factory.newCompraAlimentosPresenter(
        getCompraInteractor(), getGetTicketsInteractor(), getRefoundKueskiInteractor()));
  }

  private DatosEntregaPresenter getDatosEntregaPresenter() {
    return new DatosEntregaPresenter(getCompraInteractor());
  }

  private DatosUsuarioPresenter getDatosUsuarioPresenter() {
    return new DatosUsuarioPresenter(getCompraInteractor());
  }

  private PaymentMethodPresenter getPaymentMethodPresenter() {
    // A presenter type from the shared core package, built on a new payment interactor.
    return new PaymentMethodPresenter(getPaymentInteractor());
  }

  private ConfirmarCompraPresenter getConfirmarCompraPresenter() {
    // Same two steps as CompraAlimentosPresenter: constructor arguments first, then the compra
    // entity field.
    return injectConfirmarCompraPresenter(ConfirmarCompraPresenter_Factory.newConfirmarCompraPresenter(
        getCompraInteractor(), getRefoundKueskiInteractor()));
  }

  private CompraFinalizadaPresenter getCompraFinalizadaPresenter() {
    return new CompraFinalizadaPresenter(getGoogleWalletInteractor());
  }

  private MyPurchasesDetailPresenter getMyPurchasesDetailPresenter() {
    // Used by both purchase-detail fragments; each injection gets its own presenter with its own
    // interactors.
    return new MyPurchasesDetailPresenter(getOrderTrackerInteractor(), getGoogleWalletInteractor());
  }

  /**
   * Order matters: each factory's create keeps the provider reference it is given, so a provider
   * must be assigned before any line that passes it on, or the later one holds null.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final DomainModule domainModuleParam, final DataModule dataModuleParam) {
    this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(applicationModuleParam));
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
    // Depends on the context provider assigned just above.
    this.providesPreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesPreferencesHelperFactory.create(applicationModuleParam, providesContextProvider));
    this.provideOkHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideOkHttpCacheFactory.create(dataModuleParam, providesApplicationProvider));
    this.providesInterceptorProvider = DoubleCheck.provider(DataModule_ProvidesInterceptorFactory.create(dataModuleParam, providesContextProvider));
    this.providesCertificatePinnerProvider = DoubleCheck.provider(DataModule_ProvidesCertificatePinnerFactory.create(dataModuleParam));
    // Takes the three providers created above; each is resolved only when the client is first
    // requested.
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideOkHttpCacheProvider, providesInterceptorProvider, providesCertificatePinnerProvider));
    this.providesDataConfigurationProvider = DoubleCheck.provider(DataModule_ProvidesDataConfigurationFactory.create(dataModuleParam));
    this.providesRetrofitProvider = DoubleCheck.provider(DataModule_ProvidesRetrofitFactory.create(dataModuleParam, provideOkHttpClientProvider, providesDataConfigurationProvider));
    // The four memoized entities share the one Retrofit from the line above.
    this.providesFoodEntityProvider = DoubleCheck.provider(DataModule_ProvidesFoodEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesCompraEntityProvider = DoubleCheck.provider(DataModule_ProvidesCompraEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesOrderTrackerEntityProvider = DoubleCheck.provider(DataModule_ProvidesOrderTrackerEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    this.providesPaymentEntityProvider = DoubleCheck.provider(DataModule_ProvidesPaymentEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    // The three bindings below have no scope in DataModule: each get() builds a new entity.
    this.provideTicketsEntityProvider = DataModule_ProvideTicketsEntityFactory.create(dataModuleParam, providesRetrofitProvider);
    this.provideGoogleWalletEntityyProvider = DataModule_ProvideGoogleWalletEntityyFactory.create(dataModuleParam, providesRetrofitProvider);
    this.provideRefoundEntityyProvider = DataModule_ProvideRefoundEntityyFactory.create(dataModuleParam);
  }

  @Override
  public void inject(App app) {
    // Each inject delegates to a private helper that writes the fields directly; calling inject
    // again on the same object replaces its presenter with a new one.
    injectApp(app);
  }

  @Override
  public void inject(AlimentosFragment alimentosFragment) {
    injectAlimentosFragment(alimentosFragment);
  }

  @Override
  public void inject(ProductoFragment productoFragment) {
    injectProductoFragment(productoFragment);
  }

  @Override
  public void inject(CarritoFragment carritoFragment) {
    injectCarritoFragment(carritoFragment);
  }

  @Override
  public void inject(CompraAlimentosActivity compraAlimentosActivity) {
    injectCompraAlimentosActivity(compraAlimentosActivity);
  }

  @Override
  public void inject(DatosEntregaFragment datosEntregaFragment) {
    injectDatosEntregaFragment(datosEntregaFragment);
  }

  @Override
  public void inject(DatosUsuarioFragment datosUsuarioFragment) {
    injectDatosUsuarioFragment(datosUsuarioFragment);
  }

  @Override
  public void inject(MetodoPagoFragment metodoPagoFragment) {
    injectMetodoPagoFragment(metodoPagoFragment);
  }

  @Override
  public void inject(ConfirmarCompraFragment confirmarCompraFragment) {
    injectConfirmarCompraFragment(confirmarCompraFragment);
  }

  @Override
  public void inject(CompraFinalizadaFragment compraFinalizadaFragment) {
    injectCompraFinalizadaFragment(compraFinalizadaFragment);
  }

  @Override
  public void inject(DetallePedidoFragment detallePedidoFragment) {
    injectDetallePedidoFragment(detallePedidoFragment);
  }

  @Override
  public void inject(MyPurchasesDetailFoodsFragment myPurchasesDetailFoodsFragment) {
    injectMyPurchasesDetailFoodsFragment(myPurchasesDetailFoodsFragment);
  }

  @Override
  public void inject(MyPurchasesDetailTicketsFragment myPurchasesDetailTicketsFragment) {
    injectMyPurchasesDetailTicketsFragment(myPurchasesDetailTicketsFragment);
  }

  private App injectApp(App instance) {
    // The only injected member of the application is CoreApplication's public compraInteractor.
    instance.compraInteractor = getCompraInteractor();
    return instance;
  }

  private CompraAlimentosPresenter injectCompraAlimentosPresenter(CompraAlimentosPresenter instance) {
    // The entity comes from the memoized provider, so it is the same object the interactors built
    // alongside it wrap.
    CompraAlimentosPresenter_MembersInjector.injectCompraEntity(instance, providesCompraEntityProvider.get());
    return instance;
  }

  private ConfirmarCompraPresenter injectConfirmarCompraPresenter(ConfirmarCompraPresenter instance) {
    ConfirmarCompraPresenter_MembersInjector.injectCompraEntity(instance, providesCompraEntityProvider.get());
    return instance;
  }

  private AlimentosFragment injectAlimentosFragment(AlimentosFragment instance) {
    // These fragments use the imported core BaseFragment_MembersInjector, not the food module's
    // own, so they must extend the core base fragment.
    BaseFragment_MembersInjector.injectPresenter(instance, getAlimentosPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private ProductoFragment injectProductoFragment(ProductoFragment instance) {
    // ProductoPresenter takes no dependencies, so it is constructed directly.
    BaseFragment_MembersInjector.injectPresenter(instance, new ProductoPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private CarritoFragment injectCarritoFragment(CarritoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getCarritoPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private CompraAlimentosActivity injectCompraAlimentosActivity(CompraAlimentosActivity instance) {
    // The activity goes through BaseActivityMVP's injector, which fills the two fields declared in
    // BaseActivityMVP.
    BaseActivityMVP_MembersInjector.injectPresenter(instance, getCompraAlimentosPresenter());
    BaseActivityMVP_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private DatosEntregaFragment injectDatosEntregaFragment(DatosEntregaFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getDatosEntregaPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private DatosUsuarioFragment injectDatosUsuarioFragment(DatosUsuarioFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getDatosUsuarioPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private MetodoPagoFragment injectMetodoPagoFragment(MetodoPagoFragment instance) {
    // The payment screen gets the core PaymentMethodPresenter rather than a presenter from the
    // food module.
    BaseFragment_MembersInjector.injectPresenter(instance, getPaymentMethodPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private ConfirmarCompraFragment injectConfirmarCompraFragment(ConfirmarCompraFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getConfirmarCompraPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private CompraFinalizadaFragment injectCompraFinalizadaFragment(CompraFinalizadaFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getCompraFinalizadaPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private DetallePedidoFragment injectDetallePedidoFragment(DetallePedidoFragment instance) {
    // DetallePedidoFragment extends the food module's own BaseFragment, hence the fully qualified
    // injector; its presenter has no dependencies and is built directly.
    com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector.injectPresenter(instance, new DetallePedidoPresenter());
    com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private MyPurchasesDetailFoodsFragment injectMyPurchasesDetailFoodsFragment(MyPurchasesDetailFoodsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getMyPurchasesDetailPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  private MyPurchasesDetailTicketsFragment injectMyPurchasesDetailTicketsFragment(MyPurchasesDetailTicketsFragment instance) {
    // Same presenter type as the foods detail fragment, built again for this one.
    BaseFragment_MembersInjector.injectPresenter(instance, getMyPurchasesDetailPresenter());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
    return instance;
  }

  /**
   * Requires the application and data modules; the domain module defaults to a new instance.
   */
  public static final class Builder {
    /**
     * applicationModule and dataModule have no default, so both must be set before build.
     */
    private ApplicationModule applicationModule;

    private DomainModule domainModule;

    private DataModule dataModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull rejects null in the setter itself, so a null module fails at the call that
      // passed it.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when it was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      // Checked after the domain default is filled in, so a missing data module still fails here
      // even when the domain module was left out.
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      // Each build makes a separate graph with its own memoized providers, so two builds yield two
      // HTTP clients and two preferences helpers.
      return new DaggerApplicationComponent(applicationModule, domainModule, dataModule);
    }
  }
}
