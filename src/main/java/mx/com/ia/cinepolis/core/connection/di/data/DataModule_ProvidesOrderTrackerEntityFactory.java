/*
 * Builds the OrderTrackerEntity for the graph from the Retrofit instance, by way of
 * DataModule.providesOrderTrackerEntity. Each get() asks the Retrofit provider and the module
 * anew, with no caching here. The static create() and proxy let other code build the factory or
 * call the module directly.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.OrderTrackerEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesOrderTrackerEntityFactory implements Factory<OrderTrackerEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesOrderTrackerEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderTrackerEntity get() {
    return proxyProvidesOrderTrackerEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesOrderTrackerEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesOrderTrackerEntityFactory(module, retrofitProvider);
  }

  public static OrderTrackerEntity proxyProvidesOrderTrackerEntity(DataModule instance, Retrofit retrofit) {
    // The module must not return null; if it does, a NullPointerException carrying this message is
    // thrown.
    return Preconditions.checkNotNull(
        instance.providesOrderTrackerEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
