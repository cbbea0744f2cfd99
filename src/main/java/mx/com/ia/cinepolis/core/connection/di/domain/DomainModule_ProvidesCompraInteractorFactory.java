/*
 * Provides CompraInteractor to the Dagger graph by calling DomainModule.providesCompraInteractor
 * with the CompraEntity taken from its provider. Each get() resolves the entity and calls the
 * module again, so nothing is cached here. The static create() and proxy let other code build the
 * factory or call the module directly.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;

public final class DomainModule_ProvidesCompraInteractorFactory implements Factory<CompraInteractor> {
  private final DomainModule module;

  private final Provider<CompraEntity> compraEntityProvider;

  public DomainModule_ProvidesCompraInteractorFactory(DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    this.module = module;
    this.compraEntityProvider = compraEntityProvider;
  }

  @Override
  public CompraInteractor get() {
    return proxyProvidesCompraInteractor(module, compraEntityProvider.get());
  }

  public static DomainModule_ProvidesCompraInteractorFactory create(DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    return new DomainModule_ProvidesCompraInteractorFactory(module, compraEntityProvider);
  }

  public static CompraInteractor proxyProvidesCompraInteractor(DomainModule instance, CompraEntity compraEntity) {
    // The module must not return null; a null becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesCompraInteractor(compraEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
