/*
 * Wires SettingsEntity into Dagger. The factory holds a DataModule and a Retrofit provider. Each
 * get() resolves Retrofit, calls providesSettingsEntity through proxyProvidesSettingsEntity and
 * returns the value after checking that it is non-null.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.SettingsEntity;

import retrofit2.Retrofit;

/**
 * Supplies SettingsEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidesSettingsEntityFactory implements Factory<SettingsEntity> {
  /**
   * Owner of providesSettingsEntity; apart from the null check, the factory adds nothing to what
   * this method builds.
   */
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesSettingsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsEntity get() {
    return proxyProvidesSettingsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesSettingsEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesSettingsEntityFactory(module, retrofitProvider);
  }

  public static SettingsEntity proxyProvidesSettingsEntity(DataModule instance, Retrofit retrofit) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesSettingsEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
