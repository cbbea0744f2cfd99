/*
 * Fills the presenter and preferences-helper fields of a generic MVP base fragment from two
 * injected providers. injectMembers pulls one value from each provider per call, presenter first,
 * and hands each to a static setter that writes the fragment field directly, so those fields must
 * stay visible to this package. The static setters also let a caller inject one field without
 * building the injector.
 */
package mx.com.ia.cinepolis4.ui.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public final class BaseFragment_MembersInjector<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> implements
        MembersInjector<BaseFragment<M, V, P>> {
  private final Provider<P> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> MembersInjector<BaseFragment<M, V, P>> create(Provider<P> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseFragment_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
  }

  /**
   * Each call asks the providers again, so whether two fragments share a presenter depends on the
   * provider's scope, not on this class.
   */
  @Override
  public void injectMembers(BaseFragment<M, V, P> instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPresenter(BaseFragment<M, V, P> instance, P presenter) {
    instance.presenter = presenter;
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPreferencesHelper(BaseFragment<M, V, P> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
