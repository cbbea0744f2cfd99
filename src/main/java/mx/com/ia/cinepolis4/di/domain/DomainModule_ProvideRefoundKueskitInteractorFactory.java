/*
 * Supplies RefoundKueskiInteractor by resolving a RefoundDataEntity and a CompraEntity from their
 * providers and passing both to DomainModule.provideRefoundKueskitInteractor. Both providers are
 * consulted on every get(), and the module method builds a new interactor each time. The
 * CompraEntity type also backs CompraInteractor, so changes to how CompraEntity is bound affect
 * both interactors.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;

public final class DomainModule_ProvideRefoundKueskitInteractorFactory
    implements Factory<RefoundKueskiInteractor> {
  private final DomainModule module;

  private final Provider<RefoundDataEntity> refoundDataEntityProvider;

  /**
   * Same CompraEntity binding that DomainModule.providesUserAttributes receives for
   * CompraInteractor.
   */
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
    // Arguments are evaluated left to right, so the refund entity is fetched before the purchase
    // entity; a failure in the first provider keeps the second from being called.
    return proxyProvideRefoundKueskitInteractor(
        module, refoundDataEntityProvider.get(), compraEntityProvider.get());
  }

  public static DomainModule_ProvideRefoundKueskitInteractorFactory create(
      DomainModule module,
      Provider<RefoundDataEntity> refoundDataEntityProvider,
      Provider<CompraEntity> compraEntityProvider) {
    return new DomainModule_ProvideRefoundKueskitInteractorFactory(
        module, refoundDataEntityProvider, compraEntityProvider);
  }

  public static RefoundKueskiInteractor proxyProvideRefoundKueskitInteractor(
      DomainModule instance, RefoundDataEntity refoundDataEntity, CompraEntity compraEntity) {
    // A null interactor from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideRefoundKueskitInteractor(refoundDataEntity, compraEntity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
