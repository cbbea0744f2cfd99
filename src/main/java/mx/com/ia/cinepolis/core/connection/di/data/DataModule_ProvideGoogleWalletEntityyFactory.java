/*
 * Dagger factory that builds the GoogleWalletEntity. Each get() takes a Retrofit from its provider
 * and passes it to DataModule.provideGoogleWalletEntityy.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideGoogleWalletEntityyFactory implements Factory<GoogleWalletEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideGoogleWalletEntityyFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleWalletEntity get() {
    // The factory keeps no instance, so every call pulls a Retrofit and runs the module method
    // again.
    return proxyProvideGoogleWalletEntityy(module, retrofitProvider.get());
  }

  public static DataModule_ProvideGoogleWalletEntityyFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideGoogleWalletEntityyFactory(module, retrofitProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException carrying the
   * message below, instead of handing null to the graph.
   */
  public static GoogleWalletEntity proxyProvideGoogleWalletEntityy(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideGoogleWalletEntityy(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
