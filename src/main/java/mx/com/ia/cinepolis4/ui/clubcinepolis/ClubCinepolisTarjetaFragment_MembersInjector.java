/*
 * Dagger members injector for ClubCinepolisTarjetaFragment. It keeps one provider per injected
 * field, and injectMembers asks each provider for a value and writes it directly into the
 * fragment's package-visible field through the static inject methods. The providers are fixed at
 * construction and reused for every fragment this injector fills. Whether each call yields a new
 * or a shared object depends on the provider's binding, not on this class.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Sets the three @Inject fields of ClubCinepolisTarjetaFragment, which has no presenter of its
 * own to inject.
 */
public final class ClubCinepolisTarjetaFragment_MembersInjector
    implements MembersInjector<ClubCinepolisTarjetaFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ClubCinepolisEntity> clubCinepolisEntityProvider;

  /**
   * Supplies the value written to the fragment's netCompraEntity field.
   */
  private final Provider<CompraEntity> netCompraEntityProvider;

  public ClubCinepolisTarjetaFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider,
      Provider<CompraEntity> netCompraEntityProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.clubCinepolisEntityProvider = clubCinepolisEntityProvider;
    this.netCompraEntityProvider = netCompraEntityProvider;
  }

  /**
   * Static factory used by the generated component; it only wraps the constructor.
   */
  public static MembersInjector<ClubCinepolisTarjetaFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider,
      Provider<CompraEntity> netCompraEntityProvider) {
    return new ClubCinepolisTarjetaFragment_MembersInjector(
        preferencesHelperProvider, clubCinepolisEntityProvider, netCompraEntityProvider);
  }

  @Override
  public void injectMembers(ClubCinepolisTarjetaFragment instance) {
    // Fields are filled in a fixed order: preference helper, club entity, then purchase entity.
    // Each get() runs once per injectMembers call, so an unscoped binding gives every injected
    // fragment its own instance.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectClubCinepolisEntity(instance, clubCinepolisEntityProvider.get());
    injectNetCompraEntity(instance, netCompraEntityProvider.get());
  }

  /**
   * The static setters let a component or a test set a single field without providers; they assign
   * whatever they are given, null included.
   */
  public static void injectPreferencesHelper(
      ClubCinepolisTarjetaFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectClubCinepolisEntity(
      ClubCinepolisTarjetaFragment instance, ClubCinepolisEntity clubCinepolisEntity) {
    instance.clubCinepolisEntity = clubCinepolisEntity;
  }

  public static void injectNetCompraEntity(
      ClubCinepolisTarjetaFragment instance, CompraEntity netCompraEntity) {
    instance.netCompraEntity = netCompraEntity;
  }
}
