/*
 * Builds the interactor bound by DomainModule's two-argument provider. get() asks both providers
 * for values, left to right, and passes them with the module to the static proxy, which calls the
 * module and throws a NullPointerException if it returned null.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;

public final class DomainModule_ProvideRefoundKueskitInteractorFactory implements Factory<RefoundKueskiInteractor> {
  private final DomainModule module;

  /**
   * Kept for the factory's life; each get() asks it again rather than caching a value.
   */
  private final Provider<RefoundDataEntity> refoundDataEntityProvider;

  private final Provider<CompraEntity> compraEntityProvider;

  public DomainModule_ProvideRefoundKueskitInteractorFactory(
      DomainModule module,
      Provider<RefoundDataEntity> refoundDataEntityProvider,
      Provider<CompraEntity> compraEntityProvider) {
    this.module = module;
    this.refoundDataEntityProvider = refoundDataEntityProvider;
    this.compraEntityProvider = compraEntityProvider;
  }

  @Override
  public RefoundKueskiInteractor get() {
    return proxyProvideRefoundKueskitInteractor(
        module, refoundDataEntityProvider.get(), compraEntityProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments.
   */
  public static DomainModule_ProvideRefoundKueskitInteractorFactory create(
      DomainModule module,
      Provider<RefoundDataEntity> refoundDataEntityProvider,
      Provider<CompraEntity> compraEntityProvider) {
    return new DomainModule_ProvideRefoundKueskitInteractorFactory(
        module, refoundDataEntityProvider, compraEntityProvider);
  }

  /**
   * Works without a factory instance when the entities are already at hand; the message names the
   * rule broken when the module returns null.
   */
  public static RefoundKueskiInteractor proxyProvideRefoundKueskitInteractor(
      DomainModule instance, RefoundDataEntity refoundDataEntity, CompraEntity compraEntity) {
    return Preconditions.checkNotNull(
        instance.provideRefoundKueskitInteractor(refoundDataEntity, compraEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
