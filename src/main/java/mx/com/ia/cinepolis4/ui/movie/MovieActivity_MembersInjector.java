/*
 * Dagger members injector for MovieActivity: create wraps three providers, and injectMembers takes
 * one value from each and stores it on the activity. The two base fields go through
 * BaseActivity_MembersInjector first, then the activity's own presenter field. The static
 * injectPresenter writes that field directly, so it can be used without a provider.
 */
package mx.com.ia.cinepolis4.ui.movie;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;

/**
 * Fills the movie screen: the base presenter and preferences of BaseActivity, then its own
 * SynopsisPresenter field, which must stay visible to this package.
 */
public final class MovieActivity_MembersInjector implements MembersInjector<MovieActivity> {
  /**
   * Supplies the MoviePresenter that is stored through the BaseActivity injector.
   */
  private final Provider<MoviePresenter> basePresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SynopsisPresenter> presenterProvider;

  public MovieActivity_MembersInjector(Provider<MoviePresenter> basePresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SynopsisPresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MovieActivity> create(Provider<MoviePresenter> basePresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SynopsisPresenter> presenterProvider) {
    return new MovieActivity_MembersInjector(basePresenterProvider, preferencesHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MovieActivity instance) {
    // Base-class fields are set before the subclass's own field. Each provider's get runs once per
    // injection, so whether the activity gets a fresh or a shared instance depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenterProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MovieActivity instance, SynopsisPresenter presenter) {
    instance.presenter = presenter;
  }
}
