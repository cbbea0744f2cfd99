/*
 * Adapts DomainModule.providesFoliosBenefitsInteractor to Dagger's Factory contract so the
 * component can request a FoliosBenefitsInteractor on demand. The component builds this factory
 * through create with the module and an entity provider. Each get then fetches an entity and hands
 * it, with the module, to the static proxy. The proxy calls the module and rejects a null result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis.core.connection.domain.FoliosBenefitsInteractor;

/**
 * Supplies FoliosBenefitsInteractor over the FoliosBenefitsEntity the graph yields.
 */
public final class DomainModule_ProvidesFoliosBenefitsInteractorFactory implements Factory<FoliosBenefitsInteractor> {
  private final DomainModule module;

  /**
   * Read only inside get, so the FoliosBenefitsEntity is obtained lazily on each request rather
   * than when the factory is built.
   */
  private final Provider<FoliosBenefitsEntity> foliosBenefitsEntityProvider;

  public DomainModule_ProvidesFoliosBenefitsInteractorFactory(DomainModule module, Provider<FoliosBenefitsEntity> foliosBenefitsEntityProvider) {
    this.module = module;
    this.foliosBenefitsEntityProvider = foliosBenefitsEntityProvider;
  }

  /**
   * The factory caches nothing: every call asks the entity provider again and runs the module
   * method again.
   */
  @Override
  public FoliosBenefitsInteractor get() {
    return proxyProvidesFoliosBenefitsInteractor(module, foliosBenefitsEntityProvider.get());
  }

  public static DomainModule_ProvidesFoliosBenefitsInteractorFactory create(DomainModule module, Provider<FoliosBenefitsEntity> foliosBenefitsEntityProvider) {
    return new DomainModule_ProvidesFoliosBenefitsInteractorFactory(module, foliosBenefitsEntityProvider);
  }

  /**
   * Static, so a caller holding a module and an entity can invoke the module without a factory.
   * checkNotNull throws NullPointerException with the given message if the module returns null.
   */
  public static FoliosBenefitsInteractor proxyProvidesFoliosBenefitsInteractor(DomainModule instance, FoliosBenefitsEntity foliosBenefitsEntity) {
    return Preconditions.checkNotNull(instance.providesFoliosBenefitsInteractor(foliosBenefitsEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
