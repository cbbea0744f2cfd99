/*
 * Builds the Retrofit binding. get() pulls an OkHttpClient and a DataConfiguration from their
 * providers and passes both to DataModule.providesRetrofit, then null-checks the result. Both
 * providers are asked again on every get(), client first and configuration second, and this class
 * keeps no built Retrofit between calls.
 */
package mx.com.ia.cinepolis4.di.data;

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
    // Java evaluates the arguments left to right, so clientProvider.get() runs before
    // dataConfigurationProvider.get(); any scoping of those two values lives in the providers
    // themselves.
    return proxyProvidesRetrofit(module, clientProvider.get(), dataConfigurationProvider.get());
  }

  public static DataModule_ProvidesRetrofitFactory create(
      DataModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<DataConfiguration> dataConfigurationProvider) {
    return new DataModule_ProvidesRetrofitFactory(
        module, clientProvider, dataConfigurationProvider);
  }

  public static Retrofit proxyProvidesRetrofit(
      DataModule instance, OkHttpClient client, DataConfiguration dataConfiguration) {
    // A null Retrofit from the module becomes a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(
        instance.providesRetrofit(client, dataConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
