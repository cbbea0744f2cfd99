/*
 * Sets a CompraFinalizadaFragment's presenter and PreferencesHelper for Dagger. Each injectMembers
 * call takes one value from each provider. The values are written through
 * BaseFragment_MembersInjector, so the fields belong to the base fragment type.
 */
package com.ia.alimentoscinepolis.ui.compra;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public final class CompraFinalizadaFragment_MembersInjector implements MembersInjector<CompraFinalizadaFragment> {
  private final Provider<CompraFinalizadaPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CompraFinalizadaFragment_MembersInjector(
      Provider<CompraFinalizadaPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CompraFinalizadaFragment> create(
      Provider<CompraFinalizadaPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CompraFinalizadaFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CompraFinalizadaFragment instance) {
    // The presenter is injected before the preferences helper; both come from fresh provider calls
    // on each injection.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }
}
