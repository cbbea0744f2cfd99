/*
 * Builds BuzonInteractor for Dagger by handing a BuzonEntity from buzonEntityProvider to
 * DomainModule.providerBuzonInteractor. get() asks the provider for the entity, then the static
 * proxy calls the module and enforces a non-null result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.BuzonEntity;
import mx.com.ia.cinepolis.core.connection.domain.BuzonInteractor;

/**
 * Supplies BuzonInteractor over the BuzonEntity the graph yields.
 */
public final class DomainModule_ProviderBuzonInteractorFactory implements Factory<BuzonInteractor> {
  private final DomainModule module;

  /**
   * Deferred, so the BuzonEntity and anything it needs are requested only when an interactor is
   * asked for.
   */
  private final Provider<BuzonEntity> buzonEntityProvider;

  public DomainModule_ProviderBuzonInteractorFactory(DomainModule module, Provider<BuzonEntity> buzonEntityProvider) {
    this.module = module;
    this.buzonEntityProvider = buzonEntityProvider;
  }

  @Override
  public BuzonInteractor get() {
    return proxyProviderBuzonInteractor(module, buzonEntityProvider.get());
  }

  public static DomainModule_ProviderBuzonInteractorFactory create(DomainModule module, Provider<BuzonEntity> buzonEntityProvider) {
    return new DomainModule_ProviderBuzonInteractorFactory(module, buzonEntityProvider);
  }

  public static BuzonInteractor proxyProviderBuzonInteractor(DomainModule instance, BuzonEntity buzonEntity) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNull(instance.providerBuzonInteractor(buzonEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
