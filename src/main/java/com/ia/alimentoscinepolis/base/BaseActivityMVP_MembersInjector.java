/*
 * Dagger members injector that fills the presenter and preferencesHelper fields of a
 * BaseActivityMVP from two providers. injectMembers asks each provider for a value on every call,
 * presenter first, then preferences. The static inject methods each assign a single field
 * directly, which requires those fields to be visible in this package.
 */
package com.ia.alimentoscinepolis.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public final class BaseActivityMVP_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> implements MembersInjector<BaseActivityMVP<M, V, P>> {
  private final Provider<P> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseActivityMVP_MembersInjector(Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Factory for this injector; its arguments, presenter then preferences, follow the constructor's
   * order.
   */
  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> MembersInjector<BaseActivityMVP<M, V, P>> create(Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseActivityMVP_MembersInjector<>(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivityMVP<M, V, P> instance) {
    // Each call does a fresh get() on the provider; whether that yields a new object depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> void injectPresenter(BaseActivityMVP<M, V, P> instance, P presenter) {
    instance.presenter = presenter;
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> void injectPreferencesHelper(BaseActivityMVP<M, V, P> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
