/*
 * Supplies HelpInteractor on top of a HelpEntity. Each get() fetches the entity from
 * helpEntityProvider and calls DomainModule.providerHelpInteractor through the static proxy, which
 * enforces a non-null return.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Help.HelpEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.help.HelpInteractor;

/**
 * Supplies HelpInteractor over the HelpEntity the graph yields.
 */
public final class DomainModule_ProviderHelpInteractorFactory implements Factory<HelpInteractor> {
  private final DomainModule module;

  private final Provider<HelpEntity> helpEntityProvider;

  /**
   * Stores the module and the entity provider without calling either.
   */
  public DomainModule_ProviderHelpInteractorFactory(DomainModule module, Provider<HelpEntity> helpEntityProvider) {
    this.module = module;
    this.helpEntityProvider = helpEntityProvider;
  }

  @Override
  public HelpInteractor get() {
    return proxyProviderHelpInteractor(module, helpEntityProvider.get());
  }

  public static DomainModule_ProviderHelpInteractorFactory create(DomainModule module, Provider<HelpEntity> helpEntityProvider) {
    return new DomainModule_ProviderHelpInteractorFactory(module, helpEntityProvider);
  }

  public static HelpInteractor proxyProviderHelpInteractor(DomainModule instance, HelpEntity helpEntity) {
    // A null interactor is turned into a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providerHelpInteractor(helpEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
