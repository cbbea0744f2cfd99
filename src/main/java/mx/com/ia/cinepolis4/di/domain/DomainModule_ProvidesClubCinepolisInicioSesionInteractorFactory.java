/*
 * Supplies ClubCinepolisInicioSesionInteractor by taking a ClubCinepolisRegisterEntity from its
 * provider and passing it to DomainModule.providesClubCinepolisInicioSesionInteractor. The module
 * method is unscoped and constructs with new, so each get() returns a fresh interactor. The same
 * entity type also feeds the registration, profile, phone validation and password recovery
 * interactors, so how that entity is bound affects all of them.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisInicioSesionInteractor;

public final class DomainModule_ProvidesClubCinepolisInicioSesionInteractorFactory
    implements Factory<ClubCinepolisInicioSesionInteractor> {
  private final DomainModule module;

  /**
   * Resolved lazily inside get(), so creating the factory does not yet build any entity.
   */
  private final Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider;

  public DomainModule_ProvidesClubCinepolisInicioSesionInteractorFactory(
      DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    this.module = module;
    this.clubCinepolisRegisterEntityProvider = clubCinepolisRegisterEntityProvider;
  }

  @Override
  public ClubCinepolisInicioSesionInteractor get() {
    // Each call fetches the entity anew from the provider, then hands it to the module method.
    return proxyProvidesClubCinepolisInicioSesionInteractor(
        module, clubCinepolisRegisterEntityProvider.get());
  }

  public static DomainModule_ProvidesClubCinepolisInicioSesionInteractorFactory create(
      DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    return new DomainModule_ProvidesClubCinepolisInicioSesionInteractorFactory(
        module, clubCinepolisRegisterEntityProvider);
  }

  public static ClubCinepolisInicioSesionInteractor
      proxyProvidesClubCinepolisInicioSesionInteractor(
          DomainModule instance, ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // no injection site ever receives null.
    return Preconditions.checkNotNull(
        instance.providesClubCinepolisInicioSesionInteractor(clubCinepolisRegisterEntity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
