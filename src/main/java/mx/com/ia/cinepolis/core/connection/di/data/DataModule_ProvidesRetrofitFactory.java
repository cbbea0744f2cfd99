/*
 * Dagger factory that builds the Retrofit instance by fetching the OkHttpClient and the
 * DataConfiguration from their providers and handing them to DataModule.providesRetrofit. The
 * client is fetched before the configuration on each get. The static proxy turns a null result
 * into a NullPointerException.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.data.DataConfiguration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DataConfiguration> dataConfigurationProvider;

  public DataModule_ProvidesRetrofitFactory(
      DataModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<DataConfiguration> dataConfigurationProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.dataConfigurationProvider = dataConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    // No instance is held here, so each get builds a new Retrofit unless a caller caches the
    // result.
    return proxyProvidesRetrofit(module, clientProvider.get(), dataConfigurationProvider.get());
  }

  public static DataModule_ProvidesRetrofitFactory create(
      DataModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<DataConfiguration> dataConfigurationProvider) {
    return new DataModule_ProvidesRetrofitFactory(module, clientProvider, dataConfigurationProvider);
  }

  /** Proxies {@link DataModule#providesRetrofit(OkHttpClient, DataConfiguration)}. */
  public static Retrofit proxyProvidesRetrofit(
      DataModule instance, OkHttpClient client, DataConfiguration dataConfiguration) {
    // The module reads the base URL from dataConfiguration inside this call, and a null Retrofit
    // fails here with the Dagger message.
    return Preconditions.checkNotNull(
        instance.providesRetrofit(client, dataConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
