/*
 * Fills a PeliculasFragments with its dependencies. injectMembers pulls one value from each of the
 * three providers and passes the presenter and preferences to BaseFragment_MembersInjector for the
 * base class fields. The CinemasPresenter is then set directly on the fragment.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter;

/**
 * Fills the billboard fragment: the base presenter and preferences, then its own CinemasPresenter
 * field, which must stay visible to this package.
 */
public final class PeliculasFragments_MembersInjector implements MembersInjector<PeliculasFragments> {
  /**
   * Each provider is asked with get() on every injectMembers call, so each injected fragment gets
   * whatever the provider returns at that moment.
   */
  private final Provider<PeliculasPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CinemasPresenter> cinemasPresenterProvider;

  public PeliculasFragments_MembersInjector(Provider<PeliculasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CinemasPresenter> cinemasPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.cinemasPresenterProvider = cinemasPresenterProvider;
  }

  /**
   * Static factory with the same three providers, in the same order, as the constructor.
   */
  public static MembersInjector<PeliculasFragments> create(Provider<PeliculasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CinemasPresenter> cinemasPresenterProvider) {
    return new PeliculasFragments_MembersInjector(presenterProvider, preferencesHelperProvider, cinemasPresenterProvider);
  }

  @Override
  public void injectMembers(PeliculasFragments instance) {
    // The base class fields are filled first, and the fragment's own field last.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectCinemasPresenter(instance, cinemasPresenterProvider.get());
  }

  /**
   * Public and static, so a CinemasPresenter can be set on a fragment without an injector
   * instance.
   */
  public static void injectCinemasPresenter(PeliculasFragments instance, CinemasPresenter cinemasPresenter) {
    instance.cinemasPresenter = cinemasPresenter;
  }
}
