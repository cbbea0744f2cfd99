/*
 * Supplies ClubCinepolosInteractor on top of a ClubCinepolisEntity. The factory stores a
 * DomainModule and an entity provider. Each get() resolves the entity and calls
 * proxyProvidesClubCinepolisInteractor, which invokes providesClubCinepolisInteractor and passes
 * the value through Dagger's non-null check. Nothing is cached, so repeated get() calls repeat
 * both the provider lookup and the module call.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;

/**
 * Supplies ClubCinepolosInteractor over the ClubCinepolisEntity the graph yields.
 */
public final class DomainModule_ProvidesClubCinepolisInteractorFactory implements Factory<ClubCinepolosInteractor> {
  private final DomainModule module;

  /**
   * Supplies the entity the module method receives; its lifetime is decided by the provider, not
   * by this factory.
   */
  private final Provider<ClubCinepolisEntity> clubCinepolisEntityProvider;

  public DomainModule_ProvidesClubCinepolisInteractorFactory(DomainModule module, Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    this.module = module;
    this.clubCinepolisEntityProvider = clubCinepolisEntityProvider;
  }

  @Override
  public ClubCinepolosInteractor get() {
    return proxyProvidesClubCinepolisInteractor(module, clubCinepolisEntityProvider.get());
  }

  public static DomainModule_ProvidesClubCinepolisInteractorFactory create(DomainModule module, Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    return new DomainModule_ProvidesClubCinepolisInteractorFactory(module, clubCinepolisEntityProvider);
  }

  public static ClubCinepolosInteractor proxyProvidesClubCinepolisInteractor(DomainModule instance, ClubCinepolisEntity clubCinepolisEntity) {
    // NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.providesClubCinepolisInteractor(clubCinepolisEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
