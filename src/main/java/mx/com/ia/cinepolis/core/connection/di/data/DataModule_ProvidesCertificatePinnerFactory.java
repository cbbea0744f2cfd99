/*
 * Dagger factory for the OkHttp CertificatePinner. It has no dependencies because
 * DataModule.providesCertificatePinner takes no arguments.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class DataModule_ProvidesCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final DataModule module;

  public DataModule_ProvidesCertificatePinnerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    // Each get() calls the module method again; no pinner is kept in the factory.
    return proxyProvidesCertificatePinner(module);
  }

  public static DataModule_ProvidesCertificatePinnerFactory create(DataModule module) {
    return new DataModule_ProvidesCertificatePinnerFactory(module);
  }

  /**
   * A null pinner from the module throws a NullPointerException with the message below.
   */
  public static CertificatePinner proxyProvidesCertificatePinner(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
