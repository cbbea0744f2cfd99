/*
 * Dagger factory for the OkHttpClient binding. Each get() resolves the cache, the interceptor and
 * the certificate pinner from their providers, in that order, and passes them to
 * DataModule.provideOkHttpClient through the static proxy, which refuses a null client.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * The module instance supplied to the component; the client's configuration lives in its
     * provideOkHttpClient method, not here.
     */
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
        // Dependencies are fetched on every call, so each provider's own scoping decides whether
        // repeated get() calls share the same cache and interceptor.
        return proxyProvideOkHttpClient(
                module,
                cacheProvider.get(),
                interceptorProvider.get(),
                certificatePinnerProvider.get());
    }

    public static DataModule_ProvideOkHttpClientFactory create(
            DataModule module,
            Provider<Cache> cacheProvider,
            Provider<Interceptor> interceptorProvider,
            Provider<CertificatePinner> certificatePinnerProvider) {
        return new DataModule_ProvideOkHttpClientFactory(
                module, cacheProvider, interceptorProvider, certificatePinnerProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(
            DataModule instance,
            Cache cache,
            Interceptor interceptor,
            CertificatePinner certificatePinner) {
        // The null check turns a missing client into an immediate NullPointerException here rather
        // than a failure later during Retrofit setup.
        return Preconditions.checkNotNull(
                instance.provideOkHttpClient(cache, interceptor, certificatePinner),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
