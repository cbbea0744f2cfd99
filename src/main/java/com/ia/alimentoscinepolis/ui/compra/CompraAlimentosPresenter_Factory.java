/*
 * Builds CompraAlimentosPresenter for Dagger in two steps. Each get() call builds a new presenter
 * from the three interactor providers, then sets the CompraEntity through the presenter's members
 * injector. Each call takes a fresh value from every provider, so scoping depends on the providers
 * passed in. create wraps the four providers. newCompraAlimentosPresenter runs only the
 * constructor step.
 */
package com.ia.alimentoscinepolis.ui.compra;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;

public final class CompraAlimentosPresenter_Factory implements Factory<CompraAlimentosPresenter> {
  /**
   * One provider per dependency; the first three feed the constructor and compraEntityProvider
   * feeds member injection.
   */
  private final Provider<CompraInteractor> compraInteractorProvider;

  private final Provider<GetTicketsInteractor> getTicketsInteractorProvider;

  private final Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider;

  private final Provider<CompraEntity> compraEntityProvider;

  public CompraAlimentosPresenter_Factory(Provider<CompraInteractor> compraInteractorProvider,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider,
      Provider<CompraEntity> compraEntityProvider) {
    this.compraInteractorProvider = compraInteractorProvider;
    this.getTicketsInteractorProvider = getTicketsInteractorProvider;
    this.refoundKueskiInteractorProvider = refoundKueskiInteractorProvider;
    this.compraEntityProvider = compraEntityProvider;
  }

  @Override
  public CompraAlimentosPresenter get() {
    // The constructor runs first because member injection needs an existing instance; CompraEntity
    // is therefore not yet set while the constructor runs.
    CompraAlimentosPresenter instance =
        new CompraAlimentosPresenter(
            compraInteractorProvider.get(),
            getTicketsInteractorProvider.get(),
            refoundKueskiInteractorProvider.get());
    // Sets CompraEntity after construction; if this step is skipped, the presenter is returned
    // without that member set.
    CompraAlimentosPresenter_MembersInjector.injectCompraEntity(instance, compraEntityProvider.get());
    return instance;
  }

  public static CompraAlimentosPresenter_Factory create(
      Provider<CompraInteractor> compraInteractorProvider,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider,
      Provider<CompraEntity> compraEntityProvider) {
    // Only stores the providers; no provider is called until get().
    return new CompraAlimentosPresenter_Factory(
        compraInteractorProvider,
        getTicketsInteractorProvider,
        refoundKueskiInteractorProvider,
        compraEntityProvider);
  }

  /**
   * Builds the presenter without CompraEntity, so a caller using this helper must inject that
   * member itself.
   */
  public static CompraAlimentosPresenter newCompraAlimentosPresenter(
      CompraInteractor compraInteractor,
      GetTicketsInteractor getTicketsInteractor,
      RefoundKueskiInteractor refoundKueskiInteractor) {
    return new CompraAlimentosPresenter(
        compraInteractor, getTicketsInteractor, refoundKueskiInteractor);
  }
}
