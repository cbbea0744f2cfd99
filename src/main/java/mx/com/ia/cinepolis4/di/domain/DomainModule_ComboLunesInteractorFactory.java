/*
 * Supplies ComboLunesInteractor from the domain layer. get() obtains a ComboLunesEntity from
 * comboLunesEntityProvider and passes it, with the held DomainModule, to
 * proxyComboLunesInteractor. The proxy calls comboLunesInteractor and rejects null. The entity
 * comes from elsewhere in the graph, so this factory only links data to domain.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.ComboLunesEntity;
import mx.com.ia.cinepolis.core.connection.domain.ComboLunesInteractor;

/**
 * Supplies ComboLunesInteractor over the ComboLunesEntity the graph yields.
 */
public final class DomainModule_ComboLunesInteractorFactory implements Factory<ComboLunesInteractor> {
  private final DomainModule module;

  /**
   * Resolved on every get(); whether the entity is reused is decided by the provider, not here.
   */
  private final Provider<ComboLunesEntity> comboLunesEntityProvider;

  public DomainModule_ComboLunesInteractorFactory(DomainModule module, Provider<ComboLunesEntity> comboLunesEntityProvider) {
    this.module = module;
    this.comboLunesEntityProvider = comboLunesEntityProvider;
  }

  @Override
  public ComboLunesInteractor get() {
    return proxyComboLunesInteractor(module, comboLunesEntityProvider.get());
  }

  public static DomainModule_ComboLunesInteractorFactory create(DomainModule module, Provider<ComboLunesEntity> comboLunesEntityProvider) {
    return new DomainModule_ComboLunesInteractorFactory(module, comboLunesEntityProvider);
  }

  public static ComboLunesInteractor proxyComboLunesInteractor(DomainModule instance, ComboLunesEntity comboLunesEntity) {
    // A null interactor raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.comboLunesInteractor(comboLunesEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
