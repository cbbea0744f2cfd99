/*
 * Supplies ProfileInteractor from a ProfileEntity. get() resolves the entity through
 * profileEntityProvider and calls the static proxy. The proxy runs
 * DomainModule.providerProfileInteractor and checks that the result is non-null before returning
 * it.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Profile.ProfileEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.profile.ProfileInteractor;

/**
 * Supplies ProfileInteractor over the ProfileEntity the graph yields.
 */
public final class DomainModule_ProviderProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final DomainModule module;

  /**
   * The only dependency; the module method receives exactly what this provider returns.
   */
  private final Provider<ProfileEntity> profileEntityProvider;

  public DomainModule_ProviderProfileInteractorFactory(DomainModule module, Provider<ProfileEntity> profileEntityProvider) {
    this.module = module;
    this.profileEntityProvider = profileEntityProvider;
  }

  @Override
  public ProfileInteractor get() {
    return proxyProviderProfileInteractor(module, profileEntityProvider.get());
  }

  /**
   * Static counterpart to the constructor, storing the same state.
   */
  public static DomainModule_ProviderProfileInteractorFactory create(DomainModule module, Provider<ProfileEntity> profileEntityProvider) {
    return new DomainModule_ProviderProfileInteractorFactory(module, profileEntityProvider);
  }

  public static ProfileInteractor proxyProviderProfileInteractor(DomainModule instance, ProfileEntity profileEntity) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.providerProfileInteractor(profileEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
