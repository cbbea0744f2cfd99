package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a tax invoicing request to the data layer and reports the result on the main thread.
 */
public class TaxInvoicingInteractor {
  /**
   * Instance of the data layer
   * {@link TaxInvoicingEntity} class
   */
  private TaxInvoicingEntity taxInvoicingEntity;

  /**
   * {@link Subscription} variable to keep the subscription currently active
   */
  private Subscription subscription;

  /**
   * A {TaxInvoicingInteractorCallback} listener to make a callback from this interactor
   */
  private TaxInvoicingInteractorCallback mListener;

  public TaxInvoicingInteractor(TaxInvoicingEntity taxInvoicingEntity) {
    this.taxInvoicingEntity = taxInvoicingEntity;
  }

  /**
   * Set the listener
   *
   * @param mListener the callback
   */
  public void setTaxInvoicingInteractorListener(TaxInvoicingInteractorCallback mListener) {
    this.mListener = mListener;
  }

  /**
   * the method to connect to the data layer and get the response
   *
   * @param taxInvoicingRequest the request
   */
  public void taxInvoicing(TaxInvoicingRequest taxInvoicingRequest) {
    // The request runs on the io scheduler and the callbacks run on the Android main thread. A
    // later call replaces the stored subscription.
    subscription = taxInvoicingEntity.taxInvoicing(taxInvoicingRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            (TaxInvoicingResponse taxInvoicingResponse) -> {
              // The success path calls mListener directly, so a listener must be set before a
              // response arrives. Only the error path checks for null.
              mListener.onTaxInvoicing(taxInvoicingResponse);
            },
            (Throwable error) -> {
              if (mListener != null) {
                // Network failures are wrapped, project exceptions are passed through, and any
                // other throwable is wrapped as an unknown exception.
                if (error instanceof IOException) {
                  mListener.onTaxInvoicingError(new CinepolisNetworkException("Network error", error));
                }//Check this to send errors from be
                else if (error instanceof CinepolisException) {
                  mListener.onTaxInvoicingError((CinepolisException) error);
                } else {
                  mListener.onTaxInvoicingError(new CinepolisException("Unknown exception", error));
                }
              }
            }
        );
  }

  /**
   * Cancels only the latest request. Any callback still pending is not delivered.
   */
  public void stop() {
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  public interface TaxInvoicingInteractorCallback {
    void onTaxInvoicing(TaxInvoicingResponse taxInvoicingResponse);

    void onTaxInvoicingError(Exception exception);
  }
}
