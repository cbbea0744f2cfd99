/*
 * Feeds DomainModule.providesGetSeatsInteractor through Dagger's Factory contract. create captures
 * the module and a SeatsEntity provider, and get asks that provider for an entity. The static
 * proxy calls the module and null-checks its answer.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.SeatsEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetSeatsInteractor;

/**
 * Supplies GetSeatsInteractor over the SeatsEntity the graph yields.
 */
public final class DomainModule_ProvidesGetSeatsInteractorFactory implements Factory<GetSeatsInteractor> {
  private final DomainModule module;

  private final Provider<SeatsEntity> seatsEntityProvider;

  public DomainModule_ProvidesGetSeatsInteractorFactory(DomainModule module, Provider<SeatsEntity> seatsEntityProvider) {
    this.module = module;
    this.seatsEntityProvider = seatsEntityProvider;
  }

  /**
   * The factory stores nothing; every call yields whatever the module builds for the SeatsEntity
   * returned at that moment.
   */
  @Override
  public GetSeatsInteractor get() {
    return proxyProvidesGetSeatsInteractor(module, seatsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetSeatsInteractorFactory create(DomainModule module, Provider<SeatsEntity> seatsEntityProvider) {
    return new DomainModule_ProvidesGetSeatsInteractorFactory(module, seatsEntityProvider);
  }

  /**
   * A null from the module raises NullPointerException with the fixed message.
   */
  public static GetSeatsInteractor proxyProvidesGetSeatsInteractor(DomainModule instance, SeatsEntity seatsEntity) {
    return Preconditions.checkNotNull(instance.providesGetSeatsInteractor(seatsEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
