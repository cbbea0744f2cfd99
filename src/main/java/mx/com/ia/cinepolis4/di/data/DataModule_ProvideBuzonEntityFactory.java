/*
 * Builds a BuzonEntity whenever the dependency graph asks: the constructor or create stores the
 * module and a Retrofit provider, and get looks up a Retrofit and hands it to the module's
 * provideBuzonEntity through the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.BuzonEntity;

import retrofit2.Retrofit;

/**
 * Supplies BuzonEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideBuzonEntityFactory implements Factory<BuzonEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideBuzonEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Keeps no instance of its own; each call asks the provider and the module again.
   */
  @Override
  public BuzonEntity get() {
    return proxyProvideBuzonEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideBuzonEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideBuzonEntityFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the message below instead of
   * reaching the caller.
   */
  public static BuzonEntity proxyProvideBuzonEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideBuzonEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
