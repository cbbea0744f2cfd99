/*
 * Builds a ClubCinepolisRegisterInteractor for Dagger from DomainModule and a
 * ClubCinepolisRegisterEntity. get() reads the entity from its provider, then hands off to the
 * static proxy, which calls the module's providesClubCinepolisRegisterInteractor and checks the
 * result for null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterInteractor;

public final class DomainModule_ProvidesClubCinepolisRegisterInteractorFactory implements Factory<ClubCinepolisRegisterInteractor> {
  private final DomainModule module;

  private final Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider;

  public DomainModule_ProvidesClubCinepolisRegisterInteractorFactory(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    this.module = module;
    this.clubCinepolisRegisterEntityProvider = clubCinepolisRegisterEntityProvider;
  }

  @Override
  public ClubCinepolisRegisterInteractor get() {
    // The provider is asked again on each call and no interactor is cached here, so each request
    // runs the module method anew.
    return proxyProvidesClubCinepolisRegisterInteractor(module, clubCinepolisRegisterEntityProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does no checks of its own, so a null module only
   * fails later, when get() runs the proxy.
   */
  public static DomainModule_ProvidesClubCinepolisRegisterInteractorFactory create(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    return new DomainModule_ProvidesClubCinepolisRegisterInteractorFactory(module, clubCinepolisRegisterEntityProvider);
  }

  public static ClubCinepolisRegisterInteractor proxyProvidesClubCinepolisRegisterInteractor(DomainModule instance, ClubCinepolisRegisterEntity BDClubCinepolisEntity) {
    return Preconditions.checkNotNull(instance.providesClubCinepolisRegisterInteractor(BDClubCinepolisEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
