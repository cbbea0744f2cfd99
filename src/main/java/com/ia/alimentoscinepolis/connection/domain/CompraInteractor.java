/*
 * Runs purchase-flow requests through the compraEntity, which returns RxJava observables, and
 * hands each result back on the Android main thread to a listener set through a setter. Each
 * request method subscribes at once and stores the handle in the one subscription field, so only
 * the most recently started request can be cancelled by stop(). Failures are mapped the same way
 * in every error handler: an IOException is wrapped in CinepolisNetworkException, a
 * CinepolisException is passed on as it is, and anything else is wrapped in a generic
 * CinepolisException. Some listeners serve several requests, and when a listener is null its
 * results and errors are dropped.
 */
package com.ia.alimentoscinepolis.connection.domain;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.Error;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypalfoods.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;

import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompraInteractor {

    /**
     * Supplies every observable this class subscribes to; it is set once in the constructor and
     * never replaced.
     */
    private CompraEntity compraEntity;
    private ClubcinepolisListener clubcinepolisListener;
    private PagoConTarjetaListener pagoConTarjetaListener;
    private RefreshSessionListener refreshSessionListener;
    private UserAttributesListener userAttributesListener;
    private HorariosListener horariosListener;
    private OrdenListener ordenListener;
    private PaymentListener paymentListener;
    private CancelFoodsOrderListener cancelFoodsOrderListener;
    /**
     * Handle of the last request started; every request method overwrites it, and stop()
     * unsubscribes only what it holds at that moment.
     */
    private Subscription subscription;

    public CompraInteractor(CompraEntity compraEntity) {
        this.compraEntity = compraEntity;
    }

    /**
     * Receives the outcome of validaTarjeta; onValidaTarjeta always gets null, because the
     * entity's success value is Void and is not passed on.
     */
    public interface ClubcinepolisListener {
        void onValidaTarjeta(final ValidaTarjetaClubCinepolisResponse validaTarjetaClubCinepolisResponse);
        void onClubCinepolisException(final Exception exception);
    }

    /**
     * Receives the schedule response from getFunciones, or its mapped error.
     */
    public interface HorariosListener {
        void onGetHorarios(final GetSchedulesResponse getSchedulesResponse);
        void onGetHorariosError(final Throwable throwable);

    }

    /**
     * Shared by pagoConTarjeta, pagoPayPal and startPaymentVisaCheckout. The int code is the HTTP
     * response code only when the card or PayPal call fails with a CinepolisHttpException; every
     * other failure, and every Visa Checkout payment failure, reports -1.
     */
    public interface PagoConTarjetaListener {
        void onPagoExitoso(CompraResponse response);
        void onPagoError(Throwable exception, int code);
    }

    /**
     * Serves two requests: onRefresh and onRefreshError belong to refrescaSesion, while onDelete
     * and onDeleteError belong to cancelarOrden.
     */
    public interface RefreshSessionListener {
        void onRefresh();
        void onRefreshError(Throwable throwable);

        void onDelete();
        void onDeleteError(Throwable throwable);
    }

    /**
     * Used by both sendUserAttributes and deleteUserAttributes, so onAttributeSended alone does
     * not tell which of the two finished.
     */
    public interface UserAttributesListener{
        void onAttributeSended(Error error);
        void onAttributeError(Throwable throwable);
    }

    /**
     * The chekIn flag is taken from the delivery of the request that was sent, not from the
     * OrderResponse.
     */
    public interface OrdenListener {
        void onOrdenGenerada(OrderResponse orderResponse, boolean chekIn);
        void onOrdenError(Throwable throwable);
    }

    /**
     * Serves getUrlPayPal and startDecryptVisaCheckout; the code passed to onPaymentError is -1 on
     * every path.
     */
    public interface PaymentListener {
        void onUrlPayPal(final PayPalResponse response);
        void onDecryptVisaCheckout(final DecryptVisaCheckoutResponse response);
        void onPaymentError(Exception exception, int code);
    }
    /**
     * As with OrdenListener, checkIn is read from the request's delivery, not from the response.
     */
    public interface CancelFoodsOrderListener {
        void onCancelFoodsOrderSuccess(OrderResponse response, boolean checkIn);
        void onCancelFoodsOrderError(Throwable throwable);
    }

    /**
     * Listener fields are read only when a result arrives, so a listener set or replaced after a
     * request has started still receives that request's outcome.
     */
    public void setClubcinepolisListener(ClubcinepolisListener clubcinepolisListener) {
        this.clubcinepolisListener = clubcinepolisListener;
    }

    public void setHorariosListener(HorariosListener horariosListener) {
        this.horariosListener = horariosListener;
    }

    public void setPagoConTarjetaListener(PagoConTarjetaListener pagoConTarjetaListener) {
        this.pagoConTarjetaListener = pagoConTarjetaListener;
    }

    public void setRefreshSessionListener(RefreshSessionListener refreshSessionListener) {
        this.refreshSessionListener = refreshSessionListener;
    }

    public void setUserAttributesListener(UserAttributesListener userAttributesListener) {
        this.userAttributesListener = userAttributesListener;
    }

    public void setOrdenListener(OrdenListener ordenListener) {
        this.ordenListener = ordenListener;
    }

    public void setCancelFoodsOrderListener(CancelFoodsOrderListener cancelFoodsOrderListener) {
        this.cancelFoodsOrderListener = cancelFoodsOrderListener;
    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    /**
     * observeOn moves only the delivery of results to the main thread, so the listener callbacks
     * may touch UI. The thread the request itself runs on is decided by the entity's observable.
     */
    public void validaTarjeta(@NonNull ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest) {
        subscription = compraEntity.validaTarjeta(validaTarjetaClubCinepolisRequest)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(response -> onValidaTarjetaSuccess(response),
                                           throwable -> onValidaTarjetaError(throwable));
    }

    /**
     * The Void payload is ignored; the listener is told only that the validation succeeded.
     */
    final void onValidaTarjetaSuccess(final Void empty) {
        if(clubcinepolisListener != null){
            clubcinepolisListener.onValidaTarjeta(null);
        }
    }

    /**
     * The order of checks decides the mapping. For example, a socket timeout is an IOException and
     * becomes CinepolisNetworkException("Network error"), while a plain RuntimeException falls to
     * the last branch. Because an error handler is always given to subscribe, a failure with no
     * listener set is simply dropped.
     */
    final void onValidaTarjetaError(final Throwable throwable) {
        if(clubcinepolisListener != null) {
            if(throwable instanceof IOException){
                clubcinepolisListener.onClubCinepolisException(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                clubcinepolisListener.onClubCinepolisException((CinepolisException) throwable);
            }else{
                clubcinepolisListener.onClubCinepolisException(new CinepolisException("Unknown exception", throwable));
            }
        }
    }

    /**
     * All four arguments are passed to getSchedules unchanged; this method adds only thread
     * switching and listener dispatch.
     */
    public void getFunciones(final String countryCode, List<Integer> cinemaSelected,
                             String date, boolean getVersionByTickets) {
        subscription = compraEntity.getSchedules(countryCode, cinemaSelected, date, getVersionByTickets)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(response -> onFuncionesSuccess(response),
                                           throwable -> onFuncionesError(throwable));
    }

    final void onFuncionesSuccess(final GetSchedulesResponse getSchedulesResponse) {
        if(horariosListener != null){
            horariosListener.onGetHorarios(getSchedulesResponse);
        }
    }

    /**
     * Same three-way error mapping as validaTarjeta, delivered to horariosListener.
     */
    final void onFuncionesError(final Throwable throwable) {
        if(horariosListener != null) {
            if(throwable instanceof IOException){
                horariosListener.onGetHorariosError(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                horariosListener.onGetHorariosError((CinepolisException) throwable);
            }else{
                horariosListener.onGetHorariosError(new CinepolisException("Unknown exception", throwable));
            }
        }
    }

    /**
     * Completion is signalled through refreshSessionListener.onRefresh, with no payload, because
     * the entity emits Void.
     */
    public void refrescaSesion(String sessionKey, String countryCode, String orderType){
        subscription = compraEntity.refrescarSesion(sessionKey, countryCode, orderType)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(response -> onRefrescaSesionSuccess(response),
                                           throwable -> onRefrescaSesionError(throwable));
    }

    final void onRefrescaSesionSuccess(final Void empty) {
        if(refreshSessionListener != null){
            refreshSessionListener.onRefresh();
        }
    }

    /**
     * Failures go to onRefreshError, which keeps them apart from cancelarOrden failures on the
     * same listener.
     */
    final void onRefrescaSesionError(final Throwable throwable) {
        if(refreshSessionListener!= null) {
            if(throwable instanceof IOException){
                refreshSessionListener.onRefreshError(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                refreshSessionListener.onRefreshError((CinepolisException) throwable);
            }else{
                refreshSessionListener.onRefreshError(new CinepolisException("Unknown exception", throwable));
            }
        }
    }

    /**
     * Reports through refreshSessionListener's delete callbacks, so a caller that needs both
     * refresh and cancel results sets one listener that implements all four methods.
     */
    public void cancelarOrden(String sessionID, String countryCode){
        subscription = compraEntity.cancelarOrden(sessionID, countryCode)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(response -> onCancelarOrdenSuccess(response),
                                           throwable -> onCancelarOrdenError(throwable));
    }

    final void onCancelarOrdenSuccess(final Void empty) {
        if(refreshSessionListener != null){
            refreshSessionListener.onDelete();
        }
    }

    /**
     * Same mapping as the other handlers, but routed to onDeleteError.
     */
    final void onCancelarOrdenError(final Throwable throwable) {
        if(refreshSessionListener!= null) {
            if(throwable instanceof IOException){
                refreshSessionListener.onDeleteError(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                refreshSessionListener.onDeleteError((CinepolisException) throwable);
            }else{
                refreshSessionListener.onDeleteError(new CinepolisException("Unknown exception", throwable));
            }
        }
    }

    /**
     * orderRequest is captured by the success lambda so that the check-in flag can be read from it
     * when the response arrives.
     */
    public void generarOrden(@NonNull OrderRequest orderRequest){
        subscription = compraEntity.generarOrden(orderRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onGenerarOrdenSuccess(orderRequest, response),
                        throwable -> onGenerarOrdenError(throwable));
    }

    /**
     * getDelivery() must not return null when a listener is set, or the chained getChekIn() call
     * throws on the main thread. The flag is not read at all when ordenListener is null.
     */
    final void onGenerarOrdenSuccess(@NonNull OrderRequest orderRequest, OrderResponse orderResponse) {
        if(ordenListener != null){
            ordenListener.onOrdenGenerada(orderResponse, orderRequest.getDelivery().getChekIn());
        }
    }

    /**
     * Same three-way mapping, delivered to ordenListener.onOrdenError.
     */
    final void onGenerarOrdenError(final Throwable throwable) {
        if(ordenListener != null) {
            if(throwable instanceof IOException){
                ordenListener.onOrdenError(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                ordenListener.onOrdenError((CinepolisException) throwable);
            }else{
                ordenListener.onOrdenError(new CinepolisException("Unknown exception", throwable));
            }
        }
    }

    /**
     * Like generarOrden, the request is kept so the success handler can forward its check-in flag
     * together with the response.
     */
    public void cancelFoodsOrders(@NonNull OrderRequest orderRequest) {
        subscription = compraEntity.cancelFoodsOrders(orderRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCancelFoodsOrdersSuccess(orderRequest, response),
                        throwable -> onCancelFoodsOrdersError(throwable));
    }

    /**
     * Has the same precondition as onGenerarOrdenSuccess: the request's delivery must be set when
     * cancelFoodsOrderListener is not null.
     */
    final void onCancelFoodsOrdersSuccess(@NonNull OrderRequest orderRequest, OrderResponse orderResponse) {
        if(cancelFoodsOrderListener != null){
            cancelFoodsOrderListener.onCancelFoodsOrderSuccess(orderResponse, orderRequest.getDelivery().getChekIn());
        }
    }

    final void onCancelFoodsOrdersError(final Throwable throwable) {
        if(cancelFoodsOrderListener != null) {
            if(throwable instanceof IOException){
                cancelFoodsOrderListener.onCancelFoodsOrderError(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                cancelFoodsOrderListener.onCancelFoodsOrderError((CinepolisException) throwable);
            }else{
                cancelFoodsOrderListener.onCancelFoodsOrderError(new CinepolisException("Unknown exception", throwable));
            }
        }
    }

    /**
     * masPaseAnual is passed through to the entity unchanged; success and failure both reach
     * pagoConTarjetaListener.
     */
    public void pagoConTarjeta(@NonNull CompraConTarjetaRequest compraConTarjetaRequest, boolean masPaseAnual){
        subscription = compraEntity.pagoTarjetaBancaria(compraConTarjetaRequest, masPaseAnual)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(response -> onPagoConTarjetaSuccess(response),
                                           throwable -> onPagoConTarjetaError(throwable));
    }

    final void onPagoConTarjetaSuccess(CompraResponse response) {
        if(pagoConTarjetaListener != null){
            pagoConTarjetaListener.onPagoExitoso(response);
        }
    }

    /**
     * The CinepolisHttpException branch comes before the general CinepolisException branch so that
     * an HTTP failure carries its code. For example, one with response code 500 reaches
     * onPagoError(e, 500), while a network failure reaches onPagoError(networkException, -1).
     */
    final void onPagoConTarjetaError(final Throwable throwable) {
        if(pagoConTarjetaListener != null) {
            if(throwable instanceof IOException){
                pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if(throwable instanceof CinepolisHttpException) {
                pagoConTarjetaListener.onPagoError(throwable, ((CinepolisHttpException) throwable).getResponseCode());
            } else if(throwable instanceof CinepolisException){
                pagoConTarjetaListener.onPagoError(throwable, -1);
            }else{
                pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * The PayPal purchase reports to the same pagoConTarjetaListener as the card payment, so that
     * listener cannot tell the two apart by callback.
     */
    public void pagoPayPal(@NonNull CompraPayPalRequest compraConTarjetaRequest, boolean masPaseAnual){
        subscription = compraEntity.compraPayPal(compraConTarjetaRequest, masPaseAnual)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(response -> onPagoPayPalSuccess(response),
                                           throwable -> onPagoPayPalError(throwable));
    }

    final void onPagoPayPalSuccess(CompraResponse response) {
        if(pagoConTarjetaListener != null){
            pagoConTarjetaListener.onPagoExitoso(response);
        }
    }

    /**
     * Same branches and codes as onPagoConTarjetaError; the casts to CinepolisException do not
     * change which object is passed on.
     */
    final void onPagoPayPalError(final Throwable throwable) {
        if(pagoConTarjetaListener != null) {
            if(throwable instanceof IOException){
                pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if(throwable instanceof CinepolisHttpException) {
                pagoConTarjetaListener.onPagoError((CinepolisException) throwable, ((CinepolisHttpException) throwable).getResponseCode());
            } else if(throwable instanceof CinepolisException) {
                pagoConTarjetaListener.onPagoError((CinepolisException) throwable, -1);
            }else{
                pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Fetches the PayPal response for paymentListener; the purchase itself is made separately
     * through pagoPayPal.
     */
    public void getUrlPayPal(@NonNull PayPalRequest payPalRequest) {
        subscription = compraEntity.getUrLPayPal(payPalRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onGetUrlPayPalSuccess(response),
                        throwable -> onGetUrlPayPalError(throwable));
    }

    final void onGetUrlPayPalSuccess(PayPalResponse response) {
        if(paymentListener != null){
            paymentListener.onUrlPayPal(response);
        }
    }

    /**
     * Has no HTTP-code branch, so the code is -1 in every case, including failures that carry a
     * response code.
     */
    final void onGetUrlPayPalError(final Throwable throwable) {
        if(paymentListener != null) {
            if(throwable instanceof IOException){
                paymentListener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if(throwable instanceof CinepolisException) {
                paymentListener.onPaymentError((CinepolisException) throwable, -1);
            }else{
                paymentListener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Decrypt results go to paymentListener.onDecryptVisaCheckout, while the later payment step
     * reports through pagoConTarjetaListener.
     */
    public void startDecryptVisaCheckout(@NonNull DecryptVisaCheckoutRequest request) {
        subscription = compraEntity.startDecryptVisaCheckout(request)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(response -> onStartDecryptVisaCheckoutSuccess(response),
                                           throwable -> onStartDecryptVisaCheckoutError(throwable));
    }

    final void onStartDecryptVisaCheckoutSuccess(DecryptVisaCheckoutResponse response) {
        if(paymentListener != null){
            paymentListener.onDecryptVisaCheckout(response);
        }
    }

    /**
     * Same mapping as onGetUrlPayPalError, with -1 as the code on every path.
     */
    final void onStartDecryptVisaCheckoutError(final Throwable throwable) {
        if(paymentListener != null) {
            if(throwable instanceof IOException){
                paymentListener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if(throwable instanceof CinepolisException) {
                paymentListener.onPaymentError((CinepolisException) throwable, -1);
            }else{
                paymentListener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Unlike the decrypt step, success and failure here go to pagoConTarjetaListener, the same as
     * card and PayPal purchases.
     */
    public void startPaymentVisaCheckout(@NonNull PaymentVisaCheckoutRequest paymentVisaCheckoutRequest, boolean masPaseAnual){
        subscription = compraEntity
                .startPaymentVisaCheckout(paymentVisaCheckoutRequest, masPaseAnual)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onStartPaymentVisaCheckoutSuccess(response),
                        throwable -> onStartPaymentVisaCheckoutError(throwable));
    }

    final void onStartPaymentVisaCheckoutSuccess(CompraResponse response) {
        if(pagoConTarjetaListener != null){
            pagoConTarjetaListener.onPagoExitoso(response);
        }
    }

    /**
     * Has no CinepolisHttpException branch, so every failure of this payment is reported with code
     * -1.
     */
    final void onStartPaymentVisaCheckoutError(final Throwable throwable) {
        if(pagoConTarjetaListener != null) {
            if(throwable instanceof IOException){
                pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if(throwable instanceof CinepolisException) {
                pagoConTarjetaListener.onPagoError((CinepolisException) throwable, -1);
            }else{
                pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * The success value is an Error model emitted by the entity, and it is passed to the listener
     * as it is, whatever it holds.
     */
    public void sendUserAttributes(UserAttributesRequest userAttributesRequest){
        subscription = compraEntity.sendUserAttributes(userAttributesRequest)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(error -> onSendUserAttributesSuccess(error),
                                           throwable -> onSendUserAttributesError(throwable));
    }

    final void onSendUserAttributesSuccess(Error error) {
        if(userAttributesListener != null){
            userAttributesListener.onAttributeSended(error);
        }
    }

    /**
     * Same three-way mapping, delivered to onAttributeError.
     */
    final void onSendUserAttributesError(final Throwable throwable) {
        if(userAttributesListener!= null) {
            if(throwable instanceof IOException){
                userAttributesListener.onAttributeError(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                userAttributesListener.onAttributeError((CinepolisException) throwable);
            }else{
                userAttributesListener.onAttributeError(new CinepolisException("Unknown exception", throwable));
            }
        }
    }
    /**
     * Reuses the send callbacks: a successful delete also calls onAttributeSended with the emitted
     * Error.
     */
    public void deleteUserAttributes(UserAttributesRequest userAttributesRequest){
        subscription = compraEntity.deleteUserAttributes(userAttributesRequest)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(error -> onDeleteUserAttributesSuccess(error),
                                           throwable -> onDeleteUserAttributesError(throwable));
    }

    final void onDeleteUserAttributesSuccess(Error error) {
        if(userAttributesListener != null){
            userAttributesListener.onAttributeSended(error);
        }
    }

    /**
     * Same mapping as onSendUserAttributesError, so send and delete failures look identical to the
     * listener.
     */
    final void onDeleteUserAttributesError(final Throwable throwable) {
        if(userAttributesListener!= null) {
            if(throwable instanceof IOException){
                userAttributesListener.onAttributeError(new CinepolisNetworkException("Network error", throwable));
            } else if(throwable instanceof CinepolisException) {
                userAttributesListener.onAttributeError((CinepolisException) throwable);
            }else{
                userAttributesListener.onAttributeError(new CinepolisException("Unknown exception", throwable));
            }
        }
    }

    /**
     * Does nothing before the first request. The field is not cleared, so calling stop() twice
     * unsubscribes the same handle again, which RxJava treats as a no-op. Once a request is
     * unsubscribed, none of its callbacks reach a listener.
     */
    public void stop() {
        if(subscription != null){
            subscription.unsubscribe();
        }
    }
}
