/*
 * Builds a GoogleWalletEntity for the dependency graph: the module and a Retrofit provider are
 * held, and each get resolves a Retrofit and passes it to provideGoogleWalletEntity through the
 * static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;

import retrofit2.Retrofit;

/**
 * Supplies GoogleWalletEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideGoogleWalletEntityFactory implements Factory<GoogleWalletEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideGoogleWalletEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Caches nothing; whether one entity is reused depends on the provider and module, not on this
   * class.
   */
  @Override
  public GoogleWalletEntity get() {
    return proxyProvideGoogleWalletEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideGoogleWalletEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideGoogleWalletEntityFactory(module, retrofitProvider);
  }

  /**
   * A null from the module is refused with a NullPointerException carrying the message below.
   */
  public static GoogleWalletEntity proxyProvideGoogleWalletEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideGoogleWalletEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
