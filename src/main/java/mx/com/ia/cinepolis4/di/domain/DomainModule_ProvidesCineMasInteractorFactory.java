/*
 * Supplies GetCinemasInteractor by resolving a CinemasEntity and a CacheManager from their
 * providers and passing both to DomainModule.providesCineMasInteractor. Both providers are called
 * on every get(), in that order, and the module method constructs a new interactor each time
 * because the binding is unscoped. Changing the module method's parameter list means changing the
 * providers this factory takes and passes.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CinemasEntity;
import mx.com.ia.cinepolis.core.connection.domain.CacheManager;
import mx.com.ia.cinepolis.core.connection.domain.GetCinemasInteractor;

public final class DomainModule_ProvidesCineMasInteractorFactory
    implements Factory<GetCinemasInteractor> {
  private final DomainModule module;

  private final Provider<CinemasEntity> cinemasEntityProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DomainModule_ProvidesCineMasInteractorFactory(
      DomainModule module,
      Provider<CinemasEntity> cinemasEntityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.cinemasEntityProvider = cinemasEntityProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GetCinemasInteractor get() {
    // Both providers are resolved per call, cinemas entity first, before the module method runs.
    return proxyProvidesCineMasInteractor(
        module, cinemasEntityProvider.get(), cacheManagerProvider.get());
  }

  public static DomainModule_ProvidesCineMasInteractorFactory create(
      DomainModule module,
      Provider<CinemasEntity> cinemasEntityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DomainModule_ProvidesCineMasInteractorFactory(
        module, cinemasEntityProvider, cacheManagerProvider);
  }

  public static GetCinemasInteractor proxyProvidesCineMasInteractor(
      DomainModule instance, CinemasEntity cinemasEntity, CacheManager cacheManager) {
    // The module's result is null-checked; a null throws NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        instance.providesCineMasInteractor(cinemasEntity, cacheManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
