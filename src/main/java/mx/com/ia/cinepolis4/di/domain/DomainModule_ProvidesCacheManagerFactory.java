/*
 * Supplies CacheManager by calling DomainModule.providesCacheManager with no arguments. Unlike the
 * other factories, it keeps no Provider field and holds only the module.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis.core.connection.domain.CacheManager;

/**
 * Supplies CacheManager; it takes no dependencies.
 */
public final class DomainModule_ProvidesCacheManagerFactory implements Factory<CacheManager> {
  private final DomainModule module;

  public DomainModule_ProvidesCacheManagerFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public CacheManager get() {
    return proxyProvidesCacheManager(module);
  }

  public static DomainModule_ProvidesCacheManagerFactory create(DomainModule module) {
    return new DomainModule_ProvidesCacheManagerFactory(module);
  }

  public static CacheManager proxyProvidesCacheManager(DomainModule instance) {
    // Each call reaches providesCacheManager again; a null result throws a NullPointerException
    // here.
    return Preconditions.checkNotNull(instance.providesCacheManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
