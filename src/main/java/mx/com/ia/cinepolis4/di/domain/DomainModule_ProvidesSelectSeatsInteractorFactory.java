/*
 * Supplies SelectSeatsInteractor through DomainModule.providesSelectSeatsInteractor. Its entity
 * type is SeatsSelectEntity, a different type from the SeatsEntity the GetSeatsInteractor factory
 * uses. create fixes the module and provider. get pulls the entity and calls the static proxy,
 * which calls the module and rejects null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis.core.connection.domain.SelectSeatsInteractor;

/**
 * Supplies SelectSeatsInteractor over the SeatsSelectEntity the graph yields.
 */
public final class DomainModule_ProvidesSelectSeatsInteractorFactory implements Factory<SelectSeatsInteractor> {
  private final DomainModule module;

  private final Provider<SeatsSelectEntity> seatsSelectEntityProvider;

  public DomainModule_ProvidesSelectSeatsInteractorFactory(DomainModule module, Provider<SeatsSelectEntity> seatsSelectEntityProvider) {
    this.module = module;
    this.seatsSelectEntityProvider = seatsSelectEntityProvider;
  }

  /**
   * Requests a SeatsSelectEntity and calls the module on every invocation; this factory holds no
   * result between calls.
   */
  @Override
  public SelectSeatsInteractor get() {
    return proxyProvidesSelectSeatsInteractor(module, seatsSelectEntityProvider.get());
  }

  public static DomainModule_ProvidesSelectSeatsInteractorFactory create(DomainModule module, Provider<SeatsSelectEntity> seatsSelectEntityProvider) {
    return new DomainModule_ProvidesSelectSeatsInteractorFactory(module, seatsSelectEntityProvider);
  }

  /**
   * Static, so it needs no factory instance; throws NullPointerException with the fixed message if
   * the module returns null.
   */
  public static SelectSeatsInteractor proxyProvidesSelectSeatsInteractor(DomainModule instance, SeatsSelectEntity seatsSelectEntity) {
    return Preconditions.checkNotNull(instance.providesSelectSeatsInteractor(seatsSelectEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
