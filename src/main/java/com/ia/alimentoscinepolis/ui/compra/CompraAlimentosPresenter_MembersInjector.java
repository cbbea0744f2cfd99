/*
 * Lets Dagger set a CompraAlimentosPresenter's compraEntity field after the presenter exists.
 * injectMembers asks the provider for a value on every call and hands it to the static setter,
 * which writes the field directly.
 */
package com.ia.alimentoscinepolis.ui.compra;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;

/**
 * Fills the injected compraEntity field of a CompraAlimentosPresenter after it is built.
 */
public final class CompraAlimentosPresenter_MembersInjector implements MembersInjector<CompraAlimentosPresenter> {
  /**
   * Asked anew on each injectMembers call, so whether presenters share one CompraEntity depends
   * only on how this provider is scoped.
   */
  private final Provider<CompraEntity> compraEntityProvider;

  public CompraAlimentosPresenter_MembersInjector(Provider<CompraEntity> compraEntityProvider) {
    this.compraEntityProvider = compraEntityProvider;
  }

  public static MembersInjector<CompraAlimentosPresenter> create(Provider<CompraEntity> compraEntityProvider) {
    return new CompraAlimentosPresenter_MembersInjector(compraEntityProvider);
  }

  @Override
  public void injectMembers(CompraAlimentosPresenter instance) {
    injectCompraEntity(instance, compraEntityProvider.get());
  }

  public static void injectCompraEntity(CompraAlimentosPresenter instance, CompraEntity compraEntity) {
    instance.compraEntity = compraEntity;
  }
}
