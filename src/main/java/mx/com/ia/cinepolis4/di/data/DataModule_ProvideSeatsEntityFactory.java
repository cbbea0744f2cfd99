/*
 * Turns DataModule.provideSeatsEntity into a Dagger Factory. Each get() fetches the current
 * Retrofit, calls the module through proxyProvideSeatsEntity and returns the non-null result.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.SeatsEntity;

import retrofit2.Retrofit;

/**
 * Supplies SeatsEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideSeatsEntityFactory implements Factory<SeatsEntity> {
  private final DataModule module;

  /**
   * Held as a Provider rather than a Retrofit, so building the factory does not require a Retrofit
   * to exist yet. The first get() is the earliest point one is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideSeatsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeatsEntity get() {
    return proxyProvideSeatsEntity(module, retrofitProvider.get());
  }

  /**
   * Static alternative to the constructor with identical effect.
   */
  public static DataModule_ProvideSeatsEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideSeatsEntityFactory(module, retrofitProvider);
  }

  public static SeatsEntity proxyProvideSeatsEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSeatsEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
