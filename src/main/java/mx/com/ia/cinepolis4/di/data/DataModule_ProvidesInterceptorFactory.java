/*
 * Supplies the okhttp3 Interceptor by calling DataModule.providesInterceptor with a Context taken
 * from contextProvider. Unlike the entity factories, it depends on a Context rather than Retrofit.
 * get() resolves the Context on each call, and the static proxy guarantees a non-null Interceptor.
 */
package mx.com.ia.cinepolis4.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Supplies the request interceptor, built on the application Context.
 */
public final class DataModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;

  /**
   * Consulted on every get(); whichever Context it returns at that moment is the one handed to the
   * module.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesInterceptorFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return proxyProvidesInterceptor(module, contextProvider.get());
  }

  public static DataModule_ProvidesInterceptorFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidesInterceptorFactory(module, contextProvider);
  }

  public static Interceptor proxyProvidesInterceptor(DataModule instance, Context context) {
    // Throws a NullPointerException if providesInterceptor returns null.
    return Preconditions.checkNotNull(instance.providesInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
