/*
 * Fills a BaseFragment's presenter and preferencesHelper fields from two Providers. create wraps
 * the providers in an injector. injectMembers calls get() on each provider once per call,
 * presenter first, and hands the results to the two static setters. The setters write the fields
 * directly, so those fields must be visible from this package. Each injection receives whatever
 * instance its provider returns at that moment.
 */
package mx.com.ia.cinepolis.core.ui.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public final class BaseFragment_MembersInjector<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    implements MembersInjector<BaseFragment<M, V, P>> {
  /**
   * Supplies the presenter of type P and is queried anew on every injectMembers call, so the
   * provider's scope decides whether fragments share a presenter.
   */
  private final Provider<P> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseFragment_MembersInjector(
      Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
      MembersInjector<BaseFragment<M, V, P>> create(
          Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseFragment_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment<M, V, P> instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
      void injectPresenter(BaseFragment<M, V, P> instance, P presenter) {
    instance.presenter = presenter;
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
      void injectPreferencesHelper(
          BaseFragment<M, V, P> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
