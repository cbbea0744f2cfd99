/*
 * Fills the presenter and PreferencesHelper of CreditCardSpreedlyFragment from two providers given
 * at construction, writing them through BaseFragment's static injection helpers.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.ui.compra.formapago.presenter.MasterCardBrandPresenter;

public final class CreditCardSpreedlyFragment_MembersInjector
    implements MembersInjector<CreditCardSpreedlyFragment> {
  private final Provider<MasterCardBrandPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CreditCardSpreedlyFragment_MembersInjector(
      Provider<MasterCardBrandPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Builds the same injector as the constructor, from the same two providers.
   */
  public static MembersInjector<CreditCardSpreedlyFragment> create(
      Provider<MasterCardBrandPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CreditCardSpreedlyFragment_MembersInjector(
        presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CreditCardSpreedlyFragment instance) {
    // Each call pulls a value from both providers, setting the presenter first and the preferences
    // helper second. Both fields belong to BaseFragment, which is why its injector writes them.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }
}
