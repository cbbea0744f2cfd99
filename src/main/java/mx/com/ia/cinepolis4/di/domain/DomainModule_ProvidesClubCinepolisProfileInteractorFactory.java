/*
 * Supplies a ClubCinepolisProfileInteractor to Dagger's object graph by passing a
 * ClubCinepolisRegisterEntity to DomainModule's providesClubCinepolisProfileInteractor method. The
 * fields hold the module and the entity provider. get() pulls an entity and sends it through the
 * static proxy method, which can also be called directly and rejects a null result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisProfileInteractor;

public final class DomainModule_ProvidesClubCinepolisProfileInteractorFactory implements Factory<ClubCinepolisProfileInteractor> {
  private final DomainModule module;

  /**
   * The provider is queried on every get() call, so whether the interactor sees a shared entity or
   * a new one depends on how this provider is bound.
   */
  private final Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider;

  public DomainModule_ProvidesClubCinepolisProfileInteractorFactory(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    this.module = module;
    this.clubCinepolisRegisterEntityProvider = clubCinepolisRegisterEntityProvider;
  }

  @Override
  public ClubCinepolisProfileInteractor get() {
    return proxyProvidesClubCinepolisProfileInteractor(module, clubCinepolisRegisterEntityProvider.get());
  }

  public static DomainModule_ProvidesClubCinepolisProfileInteractorFactory create(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    return new DomainModule_ProvidesClubCinepolisProfileInteractorFactory(module, clubCinepolisRegisterEntityProvider);
  }

  public static ClubCinepolisProfileInteractor proxyProvidesClubCinepolisProfileInteractor(DomainModule instance, ClubCinepolisRegisterEntity BDClubCinepolisEntity) {
    // If the module returns null, this throws NullPointerException with the message below, so the
    // null never reaches the caller.
    return Preconditions.checkNotNull(instance.providesClubCinepolisProfileInteractor(BDClubCinepolisEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
