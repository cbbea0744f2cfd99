/*
 * Supplies MoviesEntity to the graph. get() asks retrofitProvider for Retrofit, then
 * proxyProvidesMoviesEntity calls DataModule.providesMoviesEntity and passes the result through a
 * non-null check.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;

import retrofit2.Retrofit;

/**
 * Supplies MoviesEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidesMoviesEntityFactory implements Factory<MoviesEntity> {
  private final DataModule module;

  /**
   * Deferred source of Retrofit; no Retrofit is requested until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesMoviesEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoviesEntity get() {
    return proxyProvidesMoviesEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesMoviesEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesMoviesEntityFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance, given a module and a Retrofit; a null return becomes a
   * NullPointerException.
   */
  public static MoviesEntity proxyProvidesMoviesEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesMoviesEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
