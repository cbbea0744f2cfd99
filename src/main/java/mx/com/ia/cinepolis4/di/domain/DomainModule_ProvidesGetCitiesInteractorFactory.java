/*
 * Supplies a GetCitiesInteractor to Dagger, combining a CityEntity and a CacheManager through
 * DomainModule's providesGetCitiesInteractor. This factory keeps two providers. get() draws from
 * both and passes the values to the static proxy, which rejects a null interactor.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CityEntity;
import mx.com.ia.cinepolis.core.connection.domain.CacheManager;
import mx.com.ia.cinepolis.core.connection.domain.GetCitiesInteractor;

public final class DomainModule_ProvidesGetCitiesInteractorFactory implements Factory<GetCitiesInteractor> {
  private final DomainModule module;

  private final Provider<CityEntity> cityEntityProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DomainModule_ProvidesGetCitiesInteractorFactory(DomainModule module,
      Provider<CityEntity> cityEntityProvider, Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.cityEntityProvider = cityEntityProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GetCitiesInteractor get() {
    // Java evaluates arguments left to right, so cityEntityProvider is asked before
    // cacheManagerProvider. If the first throws, the second is never queried.
    return proxyProvidesGetCitiesInteractor(module, cityEntityProvider.get(), cacheManagerProvider.get());
  }

  public static DomainModule_ProvidesGetCitiesInteractorFactory create(DomainModule module,
      Provider<CityEntity> cityEntityProvider, Provider<CacheManager> cacheManagerProvider) {
    return new DomainModule_ProvidesGetCitiesInteractorFactory(module, cityEntityProvider, cacheManagerProvider);
  }

  /**
   * The parameter named BDClubCinepolisEntity receives the CityEntity and PreferencesManager
   * receives the CacheManager; they go to the module in that order.
   */
  public static GetCitiesInteractor proxyProvidesGetCitiesInteractor(DomainModule instance, CityEntity BDClubCinepolisEntity, CacheManager PreferencesManager) {
    return Preconditions.checkNotNull(instance.providesGetCitiesInteractor(BDClubCinepolisEntity, PreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
