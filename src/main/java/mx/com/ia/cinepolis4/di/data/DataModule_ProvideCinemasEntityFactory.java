/*
 * Builds a CinemasEntity for the dependency graph: the constructor or create keeps the module and
 * a Retrofit provider, and each get resolves a Retrofit and passes it to provideCinemasEntity
 * through the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CinemasEntity;

import retrofit2.Retrofit;

/**
 * Supplies CinemasEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideCinemasEntityFactory implements Factory<CinemasEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCinemasEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Stores nothing between calls; any reuse of one entity comes from the provider or module, not
   * this class.
   */
  @Override
  public CinemasEntity get() {
    return proxyProvideCinemasEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideCinemasEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCinemasEntityFactory(module, retrofitProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below.
   */
  public static CinemasEntity proxyProvideCinemasEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCinemasEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
