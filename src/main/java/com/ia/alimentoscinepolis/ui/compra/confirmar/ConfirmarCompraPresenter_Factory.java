/*
 * Builds ConfirmarCompraPresenter for Dagger. get() constructs the presenter from the interactor
 * providers, then sets its compraEntity field through ConfirmarCompraPresenter_MembersInjector.
 * Each get() asks all three providers again and returns a new presenter.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;

public final class ConfirmarCompraPresenter_Factory implements Factory<ConfirmarCompraPresenter> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  private final Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider;

  private final Provider<CompraEntity> compraEntityProvider;

  public ConfirmarCompraPresenter_Factory(Provider<CompraInteractor> compraInteractorProvider,
      Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider,
      Provider<CompraEntity> compraEntityProvider) {
    this.compraInteractorProvider = compraInteractorProvider;
    this.refoundKueskiInteractorProvider = refoundKueskiInteractorProvider;
    this.compraEntityProvider = compraEntityProvider;
  }

  @Override
  public ConfirmarCompraPresenter get() {
    ConfirmarCompraPresenter instance = newConfirmarCompraPresenter(compraInteractorProvider.get(), refoundKueskiInteractorProvider.get());
    // Field injection has to follow construction because compraEntity is not a constructor
    // parameter.
    ConfirmarCompraPresenter_MembersInjector.injectCompraEntity(instance, compraEntityProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static ConfirmarCompraPresenter_Factory create(
      Provider<CompraInteractor> compraInteractorProvider,
      Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider,
      Provider<CompraEntity> compraEntityProvider) {
    return new ConfirmarCompraPresenter_Factory(compraInteractorProvider, refoundKueskiInteractorProvider, compraEntityProvider);
  }

  /**
   * Builds the presenter without field injection, so compraEntity stays null for callers that use
   * this method directly.
   */
  public static ConfirmarCompraPresenter newConfirmarCompraPresenter(
      CompraInteractor compraInteractor, RefoundKueskiInteractor refoundKueskiInteractor) {
    return new ConfirmarCompraPresenter(compraInteractor, refoundKueskiInteractor);
  }
}
