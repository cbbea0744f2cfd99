/*
 * Bridges DomainModule.providesGetCountriesInteractor into a Factory the component can call.
 * create pairs the module with a CountryEntity provider. get pulls an entity from that provider
 * and passes it through the static proxy, which calls the module and fails fast on null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CountryEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetCountryInteractor;

/**
 * Supplies GetCountryInteractor over the CountryEntity the graph yields.
 */
public final class DomainModule_ProvidesGetCountriesInteractorFactory implements Factory<GetCountryInteractor> {
  private final DomainModule module;

  /**
   * Read on each get, so each GetCountryInteractor receives whatever CountryEntity the provider
   * yields at that moment.
   */
  private final Provider<CountryEntity> countryEntityProvider;

  public DomainModule_ProvidesGetCountriesInteractorFactory(DomainModule module, Provider<CountryEntity> countryEntityProvider) {
    this.module = module;
    this.countryEntityProvider = countryEntityProvider;
  }

  @Override
  public GetCountryInteractor get() {
    return proxyProvidesGetCountriesInteractor(module, countryEntityProvider.get());
  }

  public static DomainModule_ProvidesGetCountriesInteractorFactory create(DomainModule module, Provider<CountryEntity> countryEntityProvider) {
    return new DomainModule_ProvidesGetCountriesInteractorFactory(module, countryEntityProvider);
  }

  /**
   * A null from providesGetCountriesInteractor becomes a NullPointerException here instead of
   * reaching the object being injected.
   */
  public static GetCountryInteractor proxyProvidesGetCountriesInteractor(DomainModule instance, CountryEntity countryEntity) {
    return Preconditions.checkNotNull(instance.providesGetCountriesInteractor(countryEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
