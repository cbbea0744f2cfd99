/*
 * Provides GetTicketsInteractor to the graph by passing the TicketsEntity from its provider to
 * DomainModule.providesGetTicketsInteractor. Each get() asks the provider and the module again, so
 * this factory keeps no instance. The static create() and proxy let other code build the factory
 * or reach the module directly.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;

public final class DomainModule_ProvidesGetTicketsInteractorFactory implements Factory<GetTicketsInteractor> {
  private final DomainModule module;

  private final Provider<TicketsEntity> ticketsEntityProvider;

  public DomainModule_ProvidesGetTicketsInteractorFactory(DomainModule module, Provider<TicketsEntity> ticketsEntityProvider) {
    this.module = module;
    this.ticketsEntityProvider = ticketsEntityProvider;
  }

  @Override
  public GetTicketsInteractor get() {
    return proxyProvidesGetTicketsInteractor(module, ticketsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetTicketsInteractorFactory create(DomainModule module, Provider<TicketsEntity> ticketsEntityProvider) {
    return new DomainModule_ProvidesGetTicketsInteractorFactory(module, ticketsEntityProvider);
  }

  public static GetTicketsInteractor proxyProvidesGetTicketsInteractor(DomainModule instance, TicketsEntity ticketsEntity) {
    // Null is not allowed from the module; it would become a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.providesGetTicketsInteractor(ticketsEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
