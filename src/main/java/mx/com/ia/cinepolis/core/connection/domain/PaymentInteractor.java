/*
 * Starts payment requests through the PaymentEntity and hands each outcome to one of three
 * optional listeners. Payment method results go to PaymentListener. CVV re-caching, the saved card
 * list and card deletion go to PaymentSpreedlyListener, and the wallet ID goes to
 * WalletSpreedlyListener. Every request moves its callbacks onto the Android main thread with
 * observeOn and turns any failure into an Exception through toException before delivery. All
 * requests store their handle in one subscription field, which stop() unsubscribes. Listeners are
 * read only when a result arrives, so they can be set before or after a request starts.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletIDResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Payment methods offered for a purchase and the Spreedly wallet of saved cards. Each kind of
 * request answers its own listener, on the main thread.
 */
public class PaymentInteractor {

    /**
     * Source of every request; each method subscribes to the rx stream it returns and keeps
     * nothing of the result.
     */
    private final PaymentEntity paymentEntity;
    /**
     * May stay null; each callback checks it at delivery time and silently drops the result or
     * error when it is unset.
     */
    private PaymentListener listener;
    /**
     * Shared by three requests: CVV re-caching, card list and card deletion. Only the re-caching
     * callbacks have default bodies, so an implementer must handle the other two.
     */
    private PaymentSpreedlyListener listenerSpreedly;
    private WalletSpreedlyListener listenerWalletSpreedly;
    /**
     * Handle of the request started last; each call overwrites it. stop() therefore unsubscribes
     * only that request, and earlier ones still deliver to their listener when they finish.
     */
    private Subscription subscription;

    public PaymentInteractor(PaymentEntity paymentEntity) {
        this.paymentEntity = paymentEntity;
    }

    public void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    public void setListenerSpreddly(PaymentSpreedlyListener listenerSpreedly) {
        this.listenerSpreedly = listenerSpreedly;
    }

    public void setListenerWalletSpreedly(WalletSpreedlyListener listenerWalletSpreedly) {
        this.listenerWalletSpreedly = listenerWalletSpreedly;
    }

    public void paymentMethod(String uuid, String flowType, String countryCode, String category,
                              PaymentMethodsRequest request) {
        // The success branch passes the response unchanged; the failure branch goes through
        // toException, so the listener sees only the three mapped error shapes.
        subscription = paymentEntity.getPaymentMethods(uuid, flowType, countryCode, category, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetPaymentMethods(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onGetPaymentMethodError(toException(throwable));
                    }
                });
    }

    public void getReCachingTokenCVV(String token, String cvv, String cardToken, String reference) {
        // Re-caching results and errors use their own callbacks, so they never reach
        // onGetPaymentSpreedlyError.
        subscription = paymentEntity.getReCachingTokenCVV(token, cvv, cardToken, reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listenerSpreedly != null) {
                        listenerSpreedly.onGetReCacheCVV(response);
                    }
                }, throwable -> {
                    if (listenerSpreedly != null) {
                        listenerSpreedly.onReCachingCvvError(toException(throwable));
                    }
                });
    }

    public void getWalletCardList(String countryCode, List<String> emails, String walletId) {
        subscription = paymentEntity.getWalletCardList(countryCode, emails, walletId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cards -> {
                    if (listenerSpreedly != null) {
                        // A null list from the entity becomes a new empty ArrayList, so
                        // onGetWalletCardList never receives null from here, and an empty wallet
                        // and a null answer look the same.
                        listenerSpreedly.onGetWalletCardList(cards != null ? cards : new ArrayList<>());
                    }
                }, throwable -> {
                    if (listenerSpreedly != null) {
                        listenerSpreedly.onGetPaymentSpreedlyError(toException(throwable));
                    }
                });
    }

    /**
     * Answers the wallet as it is after the card was removed.
     */
    public void deleteWalletCard(String countryCode, String paymentMethodToken, String email, String walletId) {
        // Deletion failures share onGetPaymentSpreedlyError with the card list request, so the
        // listener cannot tell from the callback alone which of the two failed.
        subscription = paymentEntity.deleteWalletCard(countryCode, paymentMethodToken, email, walletId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cards -> {
                    if (listenerSpreedly != null) {
                        // A null answer becomes an empty list here as well, which the listener
                        // sees as a wallet with no cards left.
                        listenerSpreedly.deleteWalletCard(cards != null ? cards : new ArrayList<>());
                    }
                }, throwable -> {
                    if (listenerSpreedly != null) {
                        listenerSpreedly.onGetPaymentSpreedlyError(toException(throwable));
                    }
                });
    }

    public void getWalletID(String userId) {
        // Only listenerWalletSpreedly hears this request; the other two listeners are not called.
        subscription = paymentEntity.getWalletID(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listenerWalletSpreedly != null) {
                        listenerWalletSpreedly.onGetWalletID(response);
                    }
                }, throwable -> {
                    if (listenerWalletSpreedly != null) {
                        listenerWalletSpreedly.onGetWalletSpreedlyError(toException(throwable));
                    }
                });
    }

    /**
     * Maps a stream failure for the listeners. An IOException, for example a
     * SocketTimeoutException, becomes a CinepolisNetworkException with the network_error_2 text. A
     * CinepolisException passes through as the same object. Anything else, such as a
     * NullPointerException, is wrapped in a CinepolisException with the unknown_error text. The
     * original throwable is kept as the cause in both wrapped cases. The texts come from the
     * application context held by AppUtils, so that context must be available when a failure
     * arrives.
     */
    private static Exception toException(Throwable throwable) {
        if (throwable instanceof IOException) {
            return new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                    .getString(R.string.network_error_2), throwable);
        } else if (throwable instanceof CinepolisException) {
            return (CinepolisException) throwable;
        }
        return new CinepolisException(AppUtils.getInstance().getApplicationContext()
                .getString(R.string.unknown_error), throwable);
    }

    /**
     * Stops delivery from the last started request, for example when the screen goes away. The
     * null check covers a stop() before any request was made.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Receives the outcome of paymentMethod(); its errors are already mapped by toException.
     */
    public interface PaymentListener {
        void onGetPaymentMethods(PaymentMethodResponse paymentMethodResponse);

        void onGetPaymentMethodError(Exception e);
    }

    /**
     * The CVV re-caching answers come here too; screens that never ask for it need not handle
     * them.
     */
    public interface PaymentSpreedlyListener {
        /**
         * Called for failures of the card list and card deletion requests.
         */
        void onGetPaymentSpreedlyError(Exception e);

        void onGetWalletCardList(ArrayList<WalletCard> walletCardList);

        void deleteWalletCard(ArrayList<WalletCard> walletCardList);

        /**
         * The empty default means a re-caching result sent to a listener that does not override it
         * is discarded without notice.
         */
        default void onGetReCacheCVV(ReCachingResponse reCachingResponse) {
        }

        default void onReCachingCvvError(Exception e) {
        }
    }

    /**
     * Set through setListenerWalletSpreedly and used only by getWalletID.
     */
    public interface WalletSpreedlyListener {
        void onGetWalletID(WalletIDResponse walletIDResponse);

        void onGetWalletSpreedlyError(Exception e);
    }
}
