/*
 * Supplies ClubCinepolisRecuperarContrasenaInteractor by taking a ClubCinepolisRegisterEntity from
 * its provider and passing it to DomainModule.clubCinepolisRecuperarContrasenaInteractor. The
 * module method carries no scope and constructs the interactor with new, so each get() yields a
 * new object. The entity provider is asked again on every call; whether that returns a shared
 * entity depends on that provider's own scope.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRecuperarContrasenaInteractor;

public final class DomainModule_ClubCinepolisRecuperarContrasenaInteractorFactory
    implements Factory<ClubCinepolisRecuperarContrasenaInteractor> {
  private final DomainModule module;

  /**
   * Held as a Provider rather than an entity so the entity is resolved only when get() runs, not
   * when the factory is created.
   */
  private final Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider;

  public DomainModule_ClubCinepolisRecuperarContrasenaInteractorFactory(
      DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    this.module = module;
    this.clubCinepolisRegisterEntityProvider = clubCinepolisRegisterEntityProvider;
  }

  @Override
  public ClubCinepolisRecuperarContrasenaInteractor get() {
    // The entity is resolved before the module is called, so a failure inside the entity provider
    // surfaces before any interactor is built.
    return proxyClubCinepolisRecuperarContrasenaInteractor(
        module, clubCinepolisRegisterEntityProvider.get());
  }

  public static DomainModule_ClubCinepolisRecuperarContrasenaInteractorFactory create(
      DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    return new DomainModule_ClubCinepolisRecuperarContrasenaInteractorFactory(
        module, clubCinepolisRegisterEntityProvider);
  }

  public static ClubCinepolisRecuperarContrasenaInteractor
      proxyClubCinepolisRecuperarContrasenaInteractor(
          DomainModule instance, ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
    // If the module method returns null, checkNotNull throws NullPointerException with the message
    // below rather than injecting null.
    return Preconditions.checkNotNull(
        instance.clubCinepolisRecuperarContrasenaInteractor(clubCinepolisRegisterEntity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
