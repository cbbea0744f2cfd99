/*
 * Dagger factory for the CertificatePinner binding; get() delegates to
 * DataModule.providesCertificatePinner through the static proxy, which throws NullPointerException
 * if the module returns null. DataModule_ProvideOkHttpClientFactory consumes the pinner through
 * its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class DataModule_ProvidesCertificatePinnerFactory
        implements Factory<CertificatePinner> {
    private final DataModule module;

    public DataModule_ProvidesCertificatePinnerFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public CertificatePinner get() {
        return proxyProvidesCertificatePinner(module);
    }

    /**
     * Used by the component to build the factory; nothing is created until get() runs.
     */
    public static DataModule_ProvidesCertificatePinnerFactory create(DataModule module) {
        return new DataModule_ProvidesCertificatePinnerFactory(module);
    }

    public static CertificatePinner proxyProvidesCertificatePinner(DataModule instance) {
        return Preconditions.checkNotNull(
                instance.providesCertificatePinner(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
