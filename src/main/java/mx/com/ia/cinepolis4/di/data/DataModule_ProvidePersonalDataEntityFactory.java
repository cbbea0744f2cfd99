/*
 * Builds a PersonalDataEntity for the Dagger graph. get() pulls a Retrofit from its provider and
 * hands it, with the held DataModule, to the static proxy. The proxy calls
 * providePersonalDataEntity and rejects a null result. No instance is cached here, so every get()
 * asks both the provider and the module again.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.PersonalData.PersonalDataEntity;

import retrofit2.Retrofit;

/**
 * Supplies PersonalDataEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidePersonalDataEntityFactory implements Factory<PersonalDataEntity> {
  private final DataModule module;

  /**
   * Resolved lazily, only when get() runs, not when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidePersonalDataEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalDataEntity get() {
    return proxyProvidePersonalDataEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidePersonalDataEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidePersonalDataEntityFactory(module, retrofitProvider);
  }

  public static PersonalDataEntity proxyProvidePersonalDataEntity(DataModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providePersonalDataEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
