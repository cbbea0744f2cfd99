/*
 * Dagger factory that builds a ComboInteractor by asking the entity provider for a ComboEntity and
 * passing it to DomainModule.providesComboInteractor. It keeps no instance, so each get() call
 * yields a new interactor around whatever entity the provider returns then.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.connection.domain.ComboInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesComboInteractorFactory
    implements Factory<ComboInteractor> {
  private final DomainModule module;

  private final Provider<ComboEntity> comboEntityProvider;

  public DomainModule_ProvidesComboInteractorFactory(
      DomainModule module, Provider<ComboEntity> comboEntityProvider) {
    // These asserts only run when assertions are enabled; otherwise a null module or provider is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert comboEntityProvider != null;
    this.comboEntityProvider = comboEntityProvider;
  }

  @Override
  public ComboInteractor get() {
    // The entity is fetched first, then the module builds the interactor; a null result raises a
    // NullPointerException carrying this message instead of being handed to the caller.
    return Preconditions.checkNotNull(
        module.providesComboInteractor(comboEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component; it does the same as calling the constructor directly.
   */
  public static Factory<ComboInteractor> create(
      DomainModule module, Provider<ComboEntity> comboEntityProvider) {
    return new DomainModule_ProvidesComboInteractorFactory(module, comboEntityProvider);
  }
}
