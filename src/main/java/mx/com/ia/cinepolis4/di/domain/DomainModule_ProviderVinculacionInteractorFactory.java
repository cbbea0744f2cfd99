/*
 * Produces VinculacionInteractor by feeding a VinculacionEntity, fetched from
 * vinculacionEntityProvider at call time, into DomainModule.providerVinculacionInteractor. The
 * constructor and create() only record the module and the provider. get() does the work through
 * proxyProviderVinculacionInteractor. The proxy is also public, so the same construction and null
 * check can run without a factory.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Vinculacion.VinculacionEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.vinculacion.VinculacionInteractor;

/**
 * Supplies VinculacionInteractor over the VinculacionEntity the graph yields.
 */
public final class DomainModule_ProviderVinculacionInteractorFactory implements Factory<VinculacionInteractor> {
  private final DomainModule module;

  private final Provider<VinculacionEntity> vinculacionEntityProvider;

  public DomainModule_ProviderVinculacionInteractorFactory(DomainModule module, Provider<VinculacionEntity> vinculacionEntityProvider) {
    this.module = module;
    this.vinculacionEntityProvider = vinculacionEntityProvider;
  }

  @Override
  public VinculacionInteractor get() {
    // Any exception from the entity provider surfaces here, before the module is invoked.
    return proxyProviderVinculacionInteractor(module, vinculacionEntityProvider.get());
  }

  public static DomainModule_ProviderVinculacionInteractorFactory create(DomainModule module, Provider<VinculacionEntity> vinculacionEntityProvider) {
    return new DomainModule_ProviderVinculacionInteractorFactory(module, vinculacionEntityProvider);
  }

  public static VinculacionInteractor proxyProviderVinculacionInteractor(DomainModule instance, VinculacionEntity vinculacionEntity) {
    // NullPointerException with this message on a null interactor.
    return Preconditions.checkNotNull(instance.providerVinculacionInteractor(vinculacionEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
