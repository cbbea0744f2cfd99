/*
 * Supplies a CompraInteractor from DomainModule.providesUserAttributes, built over a CompraEntity
 * from the graph. create stores the module and entity provider, and get fetches the entity and
 * calls the static proxy. The proxy calls the module and rejects null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;

/**
 * Supplies CompraInteractor over the CompraEntity the graph yields.
 */
public final class DomainModule_ProvidesUserAttributesFactory implements Factory<CompraInteractor> {
  private final DomainModule module;

  private final Provider<CompraEntity> compraEntityProvider;

  public DomainModule_ProvidesUserAttributesFactory(DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    this.module = module;
    this.compraEntityProvider = compraEntityProvider;
  }

  /**
   * Every call requests a CompraEntity and runs providesUserAttributes again; nothing is cached.
   */
  @Override
  public CompraInteractor get() {
    return proxyProvidesUserAttributes(module, compraEntityProvider.get());
  }

  public static DomainModule_ProvidesUserAttributesFactory create(DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    return new DomainModule_ProvidesUserAttributesFactory(module, compraEntityProvider);
  }

  /**
   * A null from providesUserAttributes surfaces as NullPointerException here.
   */
  public static CompraInteractor proxyProvidesUserAttributes(DomainModule instance, CompraEntity compraEntity) {
    return Preconditions.checkNotNull(instance.providesUserAttributes(compraEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
