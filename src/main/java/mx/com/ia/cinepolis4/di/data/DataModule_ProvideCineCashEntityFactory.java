/*
 * Builds a CineCashEntity on request: the module and a Retrofit provider are stored once, and
 * every get fetches a Retrofit from the provider and passes it to the module's
 * provideCineCashEntity via the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CineCashEntity;

import retrofit2.Retrofit;

/**
 * Supplies CineCashEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideCineCashEntityFactory implements Factory<CineCashEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCineCashEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Holds no entity between calls, so each get reaches the module's provide method afresh.
   */
  @Override
  public CineCashEntity get() {
    return proxyProvideCineCashEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideCineCashEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCineCashEntityFactory(module, retrofitProvider);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException carrying the message
   * given here.
   */
  public static CineCashEntity proxyProvideCineCashEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCineCashEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
