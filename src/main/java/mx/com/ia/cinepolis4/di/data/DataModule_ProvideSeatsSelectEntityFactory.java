/*
 * Provides SeatsSelectEntity to Dagger. The factory stores the DataModule and a Retrofit provider.
 * get() resolves Retrofit, then runs provideSeatsSelectEntity through the static proxy, whose null
 * check turns a null into an immediate NullPointerException.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.SeatsSelectEntity;

import retrofit2.Retrofit;

/**
 * Supplies SeatsSelectEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideSeatsSelectEntityFactory implements Factory<SeatsSelectEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideSeatsSelectEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is memoised, so two get() calls return whatever the module returns on two separate
   * calls, which may be distinct objects.
   */
  @Override
  public SeatsSelectEntity get() {
    return proxyProvideSeatsSelectEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideSeatsSelectEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideSeatsSelectEntityFactory(module, retrofitProvider);
  }

  public static SeatsSelectEntity proxyProvideSeatsSelectEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSeatsSelectEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
