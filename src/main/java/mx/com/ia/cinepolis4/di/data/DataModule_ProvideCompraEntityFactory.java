/*
 * Builds a CompraEntity whenever the graph needs one: the module and a Retrofit provider are kept,
 * and each get fetches a Retrofit and passes it to provideCompraEntity through the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;

import retrofit2.Retrofit;

/**
 * Supplies CompraEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideCompraEntityFactory implements Factory<CompraEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCompraEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Keeps no entity between calls; each one asks the provider and module afresh.
   */
  @Override
  public CompraEntity get() {
    return proxyProvideCompraEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideCompraEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCompraEntityFactory(module, retrofitProvider);
  }

  /**
   * Turns a null from the module into a NullPointerException carrying the message below.
   */
  public static CompraEntity proxyProvideCompraEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCompraEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
