/*
 * Dagger members injector for ClubCinepolisTransactionsFragment. It holds one provider per
 * injected field, and injectMembers takes a value from each and writes it into the fragment's
 * package-visible field through the static inject methods. The same providers serve every fragment
 * this injector fills. Whether each call returns a fresh or a shared object depends on each
 * binding's scope.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Sets the three @Inject fields of ClubCinepolisTransactionsFragment, which has no presenter of its
 * own to inject.
 */
public final class ClubCinepolisTransactionsFragment_MembersInjector
    implements MembersInjector<ClubCinepolisTransactionsFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ClubCinepolisEntity> clubCinepolisEntityProvider;

  /**
   * Supplies the value written to the fragment's compraEntity field.
   */
  private final Provider<CompraEntity> compraEntityProvider;

  public ClubCinepolisTransactionsFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider,
      Provider<CompraEntity> compraEntityProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.clubCinepolisEntityProvider = clubCinepolisEntityProvider;
    this.compraEntityProvider = compraEntityProvider;
  }

  /**
   * Static factory used by the generated component; it only wraps the constructor.
   */
  public static MembersInjector<ClubCinepolisTransactionsFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider,
      Provider<CompraEntity> compraEntityProvider) {
    return new ClubCinepolisTransactionsFragment_MembersInjector(
        preferencesHelperProvider, clubCinepolisEntityProvider, compraEntityProvider);
  }

  @Override
  public void injectMembers(ClubCinepolisTransactionsFragment instance) {
    // Called from the fragment's onAttach through the component. Each provider's get() runs once
    // per call, and the fields are filled in the order shown.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectClubCinepolisEntity(instance, clubCinepolisEntityProvider.get());
    injectCompraEntity(instance, compraEntityProvider.get());
  }

  /**
   * The static setters assign one field without providers, for the component or for tests; a null
   * argument is stored as it is.
   */
  public static void injectPreferencesHelper(
      ClubCinepolisTransactionsFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectClubCinepolisEntity(
      ClubCinepolisTransactionsFragment instance, ClubCinepolisEntity clubCinepolisEntity) {
    instance.clubCinepolisEntity = clubCinepolisEntity;
  }

  public static void injectCompraEntity(
      ClubCinepolisTransactionsFragment instance, CompraEntity compraEntity) {
    instance.compraEntity = compraEntity;
  }
}
