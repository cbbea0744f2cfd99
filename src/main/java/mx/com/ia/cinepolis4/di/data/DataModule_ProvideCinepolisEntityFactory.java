/*
 * Builds a CinepolisIdEntity on demand, though the module method it calls is
 * provideCinepolisEntity: the module and a Retrofit provider are kept, and each get hands a
 * looked-up Retrofit to that method.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CinepolisIdEntity;

import retrofit2.Retrofit;

/**
 * Supplies CinepolisIdEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideCinepolisEntityFactory implements Factory<CinepolisIdEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCinepolisEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves the Retrofit anew and asks the module again; this class caches nothing.
   */
  @Override
  public CinepolisIdEntity get() {
    return proxyProvideCinepolisEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideCinepolisEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCinepolisEntityFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null from the module by throwing NullPointerException with the message below.
   */
  public static CinepolisIdEntity proxyProvideCinepolisEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCinepolisEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
