/*
 * Dagger factory for the OkHttp Cache. It feeds the Application from its provider into
 * DataModule.provideOkHttpCache and refuses a null result.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideOkHttpCacheFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Nothing is stored here, so each get() runs provideOkHttpCache again with the current
    // Application.
    return proxyProvideOkHttpCache(module, applicationProvider.get());
  }

  public static DataModule_ProvideOkHttpCacheFactory create(DataModule module, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  /**
   * Static so the module method can be called without a factory instance. A null return throws a
   * NullPointerException with the given message.
   */
  public static Cache proxyProvideOkHttpCache(DataModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
