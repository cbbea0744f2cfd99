/*
 * Dagger factory that produces the OkHttpClient by pulling a Cache, an Interceptor and a
 * CertificatePinner from their providers and passing them to DataModule.provideOkHttpClient.
 * create and the constructor only store the providers. get resolves the three dependencies on each
 * call, in that order, and goes through the static proxy, which rejects a null client.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  public DataModule_ProvideOkHttpClientFactory(
      DataModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // This class keeps no instance, so each get resolves the providers and calls the module again
    // unless a caller wraps it to cache the result.
    return proxyProvideOkHttpClient(
        module, cacheProvider.get(), interceptorProvider.get(), certificatePinnerProvider.get());
  }

  public static DataModule_ProvideOkHttpClientFactory create(
      DataModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new DataModule_ProvideOkHttpClientFactory(
        module, cacheProvider, interceptorProvider, certificatePinnerProvider);
  }

  /** Proxies {@link DataModule#provideOkHttpClient(Cache, Interceptor, CertificatePinner)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      DataModule instance,
      Cache cache,
      Interceptor interceptor,
      CertificatePinner certificatePinner) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(cache, interceptor, certificatePinner),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
