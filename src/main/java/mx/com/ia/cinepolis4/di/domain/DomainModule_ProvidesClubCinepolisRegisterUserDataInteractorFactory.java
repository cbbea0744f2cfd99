/*
 * Provides a ClubCinepolisRegisterUserDataInteractor by passing a ClubCinepolisRegisterEntity into
 * DomainModule's matching provides method. The object holds only the module and the entity
 * provider, both set once in the constructor. Each get() call fetches an entity and goes through
 * the static proxy.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterUserDataInteractor;

public final class DomainModule_ProvidesClubCinepolisRegisterUserDataInteractorFactory implements Factory<ClubCinepolisRegisterUserDataInteractor> {
  private final DomainModule module;

  /**
   * Final and set once; get() reads from it on every call rather than storing the entity.
   */
  private final Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider;

  public DomainModule_ProvidesClubCinepolisRegisterUserDataInteractorFactory(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    this.module = module;
    this.clubCinepolisRegisterEntityProvider = clubCinepolisRegisterEntityProvider;
  }

  @Override
  public ClubCinepolisRegisterUserDataInteractor get() {
    return proxyProvidesClubCinepolisRegisterUserDataInteractor(module, clubCinepolisRegisterEntityProvider.get());
  }

  public static DomainModule_ProvidesClubCinepolisRegisterUserDataInteractorFactory create(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    return new DomainModule_ProvidesClubCinepolisRegisterUserDataInteractorFactory(module, clubCinepolisRegisterEntityProvider);
  }

  /**
   * This can be called without a factory instance. The module's return value must be non-null, or
   * Preconditions.checkNotNull throws NullPointerException with the message below.
   */
  public static ClubCinepolisRegisterUserDataInteractor proxyProvidesClubCinepolisRegisterUserDataInteractor(DomainModule instance, ClubCinepolisRegisterEntity BDClubCinepolisEntity) {
    return Preconditions.checkNotNull(instance.providesClubCinepolisRegisterUserDataInteractor(BDClubCinepolisEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
