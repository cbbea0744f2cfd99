/*
 * Provides OrderTrackerInteractor by passing the OrderTrackerEntity from its provider to
 * DomainModule.providesOrderTrackerInteractor. Every get() resolves the entity and calls the
 * module anew, so the factory holds no instance of its own. create() and the static proxy let
 * other code build this factory or call the module directly.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.OrderTrackerEntity;
import mx.com.ia.cinepolis.core.connection.domain.OrderTrackerInteractor;

public final class DomainModule_ProvidesOrderTrackerInteractorFactory implements Factory<OrderTrackerInteractor> {
  private final DomainModule module;

  private final Provider<OrderTrackerEntity> orderTrackerEntityProvider;

  public DomainModule_ProvidesOrderTrackerInteractorFactory(DomainModule module, Provider<OrderTrackerEntity> orderTrackerEntityProvider) {
    this.module = module;
    this.orderTrackerEntityProvider = orderTrackerEntityProvider;
  }

  @Override
  public OrderTrackerInteractor get() {
    return proxyProvidesOrderTrackerInteractor(module, orderTrackerEntityProvider.get());
  }

  public static DomainModule_ProvidesOrderTrackerInteractorFactory create(DomainModule module, Provider<OrderTrackerEntity> orderTrackerEntityProvider) {
    return new DomainModule_ProvidesOrderTrackerInteractorFactory(module, orderTrackerEntityProvider);
  }

  public static OrderTrackerInteractor proxyProvidesOrderTrackerInteractor(DomainModule instance, OrderTrackerEntity orderTrackerEntity) {
    // A null result from the module becomes a NullPointerException with this message rather than
    // entering the graph.
    return Preconditions.checkNotNull(
        instance.providesOrderTrackerInteractor(orderTrackerEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
