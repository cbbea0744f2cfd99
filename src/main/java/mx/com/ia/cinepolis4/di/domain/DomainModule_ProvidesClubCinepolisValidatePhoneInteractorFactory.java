/*
 * Creates ClubCinepolisValidatePhoneInteractor objects for Dagger, each built by DomainModule from
 * a ClubCinepolisRegisterEntity drawn from a provider. get() is the instance path. The static
 * proxy is the shared step that calls providesClubCinepolisValidatePhoneInteractor and enforces a
 * non-null result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisValidatePhoneInteractor;

public final class DomainModule_ProvidesClubCinepolisValidatePhoneInteractorFactory implements Factory<ClubCinepolisValidatePhoneInteractor> {
  private final DomainModule module;

  private final Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider;

  /**
   * Stores the arguments without validating them; both fields are final, so the factory cannot
   * change after this point.
   */
  public DomainModule_ProvidesClubCinepolisValidatePhoneInteractorFactory(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    this.module = module;
    this.clubCinepolisRegisterEntityProvider = clubCinepolisRegisterEntityProvider;
  }

  @Override
  public ClubCinepolisValidatePhoneInteractor get() {
    // The entity is fetched before the module runs, so any exception from the provider ends the
    // call before an interactor is built.
    return proxyProvidesClubCinepolisValidatePhoneInteractor(module, clubCinepolisRegisterEntityProvider.get());
  }

  public static DomainModule_ProvidesClubCinepolisValidatePhoneInteractorFactory create(DomainModule module,
      Provider<ClubCinepolisRegisterEntity> clubCinepolisRegisterEntityProvider) {
    return new DomainModule_ProvidesClubCinepolisValidatePhoneInteractorFactory(module, clubCinepolisRegisterEntityProvider);
  }

  public static ClubCinepolisValidatePhoneInteractor proxyProvidesClubCinepolisValidatePhoneInteractor(DomainModule instance, ClubCinepolisRegisterEntity BDClubCinepolisEntity) {
    // A null from the module becomes a NullPointerException here instead of an unusable injected
    // value.
    return Preconditions.checkNotNull(instance.providesClubCinepolisValidatePhoneInteractor(BDClubCinepolisEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
