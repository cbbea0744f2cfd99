/*
 * Binds CinepolisIdInteractor for Dagger, creating it from a CinepolisIdEntity resolved on each
 * call. get() gathers the entity from cinepolisIdEntityProvider. The static proxy runs
 * DomainModule.providesCinepolisId and returns the interactor only once it is confirmed non-null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis.core.connection.domain.CinepolisIdInteractor;

/**
 * Supplies CinepolisIdInteractor over the CinepolisIdEntity the graph yields.
 */
public final class DomainModule_ProvidesCinepolisIdFactory implements Factory<CinepolisIdInteractor> {
  private final DomainModule module;

  /**
   * Lazy source of the entity; nothing is requested until get() runs.
   */
  private final Provider<CinepolisIdEntity> cinepolisIdEntityProvider;

  public DomainModule_ProvidesCinepolisIdFactory(DomainModule module, Provider<CinepolisIdEntity> cinepolisIdEntityProvider) {
    this.module = module;
    this.cinepolisIdEntityProvider = cinepolisIdEntityProvider;
  }

  @Override
  public CinepolisIdInteractor get() {
    return proxyProvidesCinepolisId(module, cinepolisIdEntityProvider.get());
  }

  public static DomainModule_ProvidesCinepolisIdFactory create(DomainModule module, Provider<CinepolisIdEntity> cinepolisIdEntityProvider) {
    return new DomainModule_ProvidesCinepolisIdFactory(module, cinepolisIdEntityProvider);
  }

  public static CinepolisIdInteractor proxyProvidesCinepolisId(DomainModule instance, CinepolisIdEntity cinepolisIdEntity) {
    // Throws a NullPointerException if providesCinepolisId returns null.
    return Preconditions.checkNotNull(instance.providesCinepolisId(cinepolisIdEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
