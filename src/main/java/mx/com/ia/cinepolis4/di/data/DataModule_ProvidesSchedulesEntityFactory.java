/*
 * Provides SchedulesEntity by running DataModule.providesSchedulesEntity on a Retrofit from
 * retrofitProvider. get() reaches the module only through the static proxy. The proxy applies
 * Dagger's non-null rule and throws a NullPointerException when the module yields null.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.SchedulesEntity;

import retrofit2.Retrofit;

/**
 * Supplies SchedulesEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidesSchedulesEntityFactory implements Factory<SchedulesEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Takes both collaborators eagerly but invokes neither until get().
   */
  public DataModule_ProvidesSchedulesEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchedulesEntity get() {
    return proxyProvidesSchedulesEntity(module, retrofitProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static DataModule_ProvidesSchedulesEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesSchedulesEntityFactory(module, retrofitProvider);
  }

  public static SchedulesEntity proxyProvidesSchedulesEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesSchedulesEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
