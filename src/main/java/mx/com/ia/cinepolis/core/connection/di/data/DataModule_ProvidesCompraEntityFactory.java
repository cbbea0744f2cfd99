/*
 * Dagger factory for the CompraEntity. Each get() takes a Retrofit from its provider and hands it
 * to DataModule.providesCompraEntity.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesCompraEntityFactory implements Factory<CompraEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesCompraEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompraEntity get() {
    // No instance is held, so every get() fetches a Retrofit and calls the module again.
    return proxyProvidesCompraEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesCompraEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesCompraEntityFactory(module, retrofitProvider);
  }

  /**
   * Static so the module method can be used without a factory. A null return throws a
   * NullPointerException with this message.
   */
  public static CompraEntity proxyProvidesCompraEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesCompraEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
