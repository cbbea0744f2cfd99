/*
 * Exposes CountryEntity to Dagger. get() delegates to proxyProvidesCountryEntity with the stored
 * DataModule and a Retrofit pulled from retrofitProvider. The proxy returns the result of
 * providesCountryEntity once it is confirmed non-null.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CountryEntity;

import retrofit2.Retrofit;

/**
 * Supplies CountryEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidesCountryEntityFactory implements Factory<CountryEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores references only; neither the module nor the provider is invoked here.
   */
  public DataModule_ProvidesCountryEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountryEntity get() {
    return proxyProvidesCountryEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesCountryEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesCountryEntityFactory(module, retrofitProvider);
  }

  public static CountryEntity proxyProvidesCountryEntity(DataModule instance, Retrofit retrofit) {
    // A null entity raises a NullPointerException with the message below rather than being
    // returned.
    return Preconditions.checkNotNull(instance.providesCountryEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
