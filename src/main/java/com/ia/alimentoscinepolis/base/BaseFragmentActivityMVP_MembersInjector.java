/*
 * Dagger members injector for BaseFragmentActivityMVP that assigns its preferencesHelper and
 * presenter fields from two providers. Unlike the activity injector, the constructor, create and
 * injectMembers all take preferences first and presenter second, so callers must pass arguments in
 * that order. The static inject methods each write one package-visible field and can be called on
 * their own.
 */
package com.ia.alimentoscinepolis.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public final class BaseFragmentActivityMVP_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> implements MembersInjector<BaseFragmentActivityMVP<M, V, P>> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<P> presenterProvider;

  public BaseFragmentActivityMVP_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider, Provider<P> presenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Argument order, preferences then presenter, matches the constructor.
   */
  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> MembersInjector<BaseFragmentActivityMVP<M, V, P>> create(Provider<PreferencesHelper> preferencesHelperProvider, Provider<P> presenterProvider) {
    return new BaseFragmentActivityMVP_MembersInjector<>(preferencesHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivityMVP<M, V, P> instance) {
    // Preferences are set before the presenter, and each get() happens anew for every injected
    // instance.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> void injectPreferencesHelper(BaseFragmentActivityMVP<M, V, P> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V,  M>> void injectPresenter(BaseFragmentActivityMVP<M, V, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
