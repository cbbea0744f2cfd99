/*
 * Fills BaseActivity's injected presenter and preferences helper from two providers. Each
 * injectMembers call asks each provider once, presenter first. The static setters let either field
 * be set on its own. BaseActivity.onCreate reads preferencesHelper and createPresenter returns
 * presenter, so injection must finish before either of those runs or they see null.
 */
package mx.com.ia.cinepolis4.ui.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public final class BaseActivity_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> implements MembersInjector<BaseActivity<M, V, P>> {
  private final Provider<P> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * create only wraps the providers; nothing is fetched from them until injectMembers is called.
   */
  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> MembersInjector<BaseActivity<M, V, P>> create(
      Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseActivity_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity<M, V, P> instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPresenter(
      BaseActivity<M, V, P> instance, P presenter) {
    // This direct write compiles only because the class shares BaseActivity's package, since
    // presenter has no access modifier.
    instance.presenter = presenter;
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPreferencesHelper(
      BaseActivity<M, V, P> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
