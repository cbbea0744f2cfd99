/*
 * Supplies GetCineCashInteractor. get() takes a CineCashEntity from cineCashEntityProvider and
 * passes it, with the held DomainModule, to proxyProvidesCineCashInteractor. The proxy invokes
 * providesCineCashInteractor and throws if the module returns null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CineCashEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetCineCashInteractor;

/**
 * Supplies GetCineCashInteractor over the CineCashEntity the graph yields.
 */
public final class DomainModule_ProvidesCineCashInteractorFactory implements Factory<GetCineCashInteractor> {
  private final DomainModule module;

  /**
   * Asked for an entity on each get(), since this factory caches nothing.
   */
  private final Provider<CineCashEntity> cineCashEntityProvider;

  public DomainModule_ProvidesCineCashInteractorFactory(DomainModule module, Provider<CineCashEntity> cineCashEntityProvider) {
    this.module = module;
    this.cineCashEntityProvider = cineCashEntityProvider;
  }

  @Override
  public GetCineCashInteractor get() {
    return proxyProvidesCineCashInteractor(module, cineCashEntityProvider.get());
  }

  public static DomainModule_ProvidesCineCashInteractorFactory create(DomainModule module, Provider<CineCashEntity> cineCashEntityProvider) {
    // Same effect as the constructor.
    return new DomainModule_ProvidesCineCashInteractorFactory(module, cineCashEntityProvider);
  }

  public static GetCineCashInteractor proxyProvidesCineCashInteractor(DomainModule instance, CineCashEntity cineCashEntity) {
    // A null interactor becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCineCashInteractor(cineCashEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
