/*
 * Builds the cache on request: the constructor or create stores the module and a provider of the
 * application, and each get looks up the application and passes it to provideOkHttpCache through
 * the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.CinepolisApplication;

import okhttp3.Cache;

/**
 * Supplies the OkHttp cache, which lives under the application's cache directory.
 */
public final class DataModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final DataModule module;

  private final Provider<CinepolisApplication> applicationProvider;

  public DataModule_ProvideOkHttpCacheFactory(DataModule module, Provider<CinepolisApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Keeps no Cache between calls; every call resolves the application and asks the module again.
   */
  @Override
  public Cache get() {
    return proxyProvideOkHttpCache(module, applicationProvider.get());
  }

  public static DataModule_ProvideOkHttpCacheFactory create(DataModule module, Provider<CinepolisApplication> applicationProvider) {
    return new DataModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  /**
   * A null cache from the module throws NullPointerException with the message below instead of
   * being returned.
   */
  public static Cache proxyProvideOkHttpCache(DataModule instance, CinepolisApplication application) {
    return Preconditions.checkNotNull(instance.provideOkHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
