/*
 * Lets Dagger fill a presenter's compraEntity field once the presenter exists, taking a value from
 * the provider each time injectMembers runs.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;

/**
 * Fills the injected compraEntity field of a ConfirmarCompraPresenter after it is built.
 */
public final class ConfirmarCompraPresenter_MembersInjector implements MembersInjector<ConfirmarCompraPresenter> {
  private final Provider<CompraEntity> compraEntityProvider;

  public ConfirmarCompraPresenter_MembersInjector(Provider<CompraEntity> compraEntityProvider) {
    this.compraEntityProvider = compraEntityProvider;
  }

  public static MembersInjector<ConfirmarCompraPresenter> create(Provider<CompraEntity> compraEntityProvider) {
    return new ConfirmarCompraPresenter_MembersInjector(compraEntityProvider);
  }

  @Override
  public void injectMembers(ConfirmarCompraPresenter instance) {
    // Each call asks the provider again, so whether two presenters share one CompraEntity depends
    // on how the provider is scoped.
    injectCompraEntity(instance, compraEntityProvider.get());
  }

  /**
   * This is static so a caller holding a CompraEntity can set the field without a provider. The
   * direct assignment needs the field to be non-private.
   */
  public static void injectCompraEntity(ConfirmarCompraPresenter instance, CompraEntity compraEntity) {
    instance.compraEntity = compraEntity;
  }
}
