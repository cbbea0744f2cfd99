/*
 * Adapts DomainModule.providesTaxInvoicingInteractor to a Factory for the component. The
 * TaxInvoicingEntity provider captured at create is queried inside get. The entity then goes
 * through the static proxy to the module, whose result is null-checked before it is returned.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis.core.connection.domain.TaxInvoicingInteractor;

/**
 * Supplies TaxInvoicingInteractor over the TaxInvoicingEntity the graph yields.
 */
public final class DomainModule_ProvidesTaxInvoicingInteractorFactory implements Factory<TaxInvoicingInteractor> {
  private final DomainModule module;

  /**
   * Queried lazily, once per get, so no TaxInvoicingEntity is requested until an interactor is.
   */
  private final Provider<TaxInvoicingEntity> taxInvoicingEntityProvider;

  public DomainModule_ProvidesTaxInvoicingInteractorFactory(DomainModule module, Provider<TaxInvoicingEntity> taxInvoicingEntityProvider) {
    this.module = module;
    this.taxInvoicingEntityProvider = taxInvoicingEntityProvider;
  }

  @Override
  public TaxInvoicingInteractor get() {
    // Builds a fresh TaxInvoicingInteractor per call as far as this factory is concerned; it keeps
    // no copy.
    return proxyProvidesTaxInvoicingInteractor(module, taxInvoicingEntityProvider.get());
  }

  public static DomainModule_ProvidesTaxInvoicingInteractorFactory create(DomainModule module, Provider<TaxInvoicingEntity> taxInvoicingEntityProvider) {
    return new DomainModule_ProvidesTaxInvoicingInteractorFactory(module, taxInvoicingEntityProvider);
  }

  /**
   * Throws NullPointerException carrying the fixed message if the module method returns null.
   */
  public static TaxInvoicingInteractor proxyProvidesTaxInvoicingInteractor(DomainModule instance, TaxInvoicingEntity taxInvoicingEntity) {
    return Preconditions.checkNotNull(instance.providesTaxInvoicingInteractor(taxInvoicingEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
