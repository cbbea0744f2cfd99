/*
 * Supplies ProfileEntity instances to Dagger by passing a Retrofit from retrofitProvider into
 * DataModule.provideProfileEntity. The constructor and create() only store the two collaborators,
 * and the work happens in get(). get() delegates to the static proxy, so the same null check
 * applies whether the factory or the proxy is called directly.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Profile.ProfileEntity;

import retrofit2.Retrofit;

/**
 * Supplies ProfileEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideProfileEntityFactory implements Factory<ProfileEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideProfileEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileEntity get() {
    return proxyProvideProfileEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideProfileEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideProfileEntityFactory(module, retrofitProvider);
  }

  public static ProfileEntity proxyProvideProfileEntity(DataModule instance, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideProfileEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
