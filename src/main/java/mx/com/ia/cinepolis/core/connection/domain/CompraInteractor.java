/*
 * Connects callers to the RxJava observables of CompraEntity for show schedules, Club Cinépolis
 * loyalty checks, food orders, payments and user attributes. Each public request method subscribes
 * to one entity observable, moves delivery to the Android main thread, and passes the outcome to
 * the listener registered for that kind of call, dropping it when that listener is null. Failures
 * mostly go through one mapping: an IOException becomes a CinepolisNetworkException with a
 * localized network message, a CinepolisException passes through, and anything else is wrapped in
 * a CinepolisException. The card, PayPal, Spreedly and Visa Checkout payments also pass the
 * response code of a CinepolisHttpException, and report -1 otherwise. Every request stores its
 * handle in one shared subscription field, which stop() cancels; listener fields are read only
 * when a result arrives, not when the call starts.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.domain.purchase.KueskiListener;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypalfoods.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds one entity, one shared subscription handle and at most one listener per callback family.
 * Nothing here is synchronized; the setters write plain fields, and the callbacks read those
 * fields on the main thread when results arrive.
 */
public class CompraInteractor
{

    /**
     * Source of every observable this class subscribes to. It is final and assigned only in the
     * constructor, so all requests made through one interactor go to the same entity; a null
     * entity would only fail when the first request method dereferences it.
     */
    private final CompraEntity compraEntity;

    /**
     * Handle of the most recently started request only. Each request method overwrites it without
     * unsubscribing the previous value, so after two calls stop() cancels the second one while the
     * first can still complete and reach its listener.
     */
    private Subscription subscription;

    /**
     * Besides its own flows, this listener receives the failures of validaTokenClubCinepolis,
     * whose successes go to loyaltyListener instead, so a token check needs both listeners set to
     * report both outcomes.
     */
    private ClubcinepolisListener clubcinepolisListener;

    private HorariosListener horariosListener;

    /**
     * Shared by the four payment flows: bank card, PayPal, Spreedly and Visa Checkout payment. The
     * callbacks carry no marker of which flow produced a response or error.
     */
    private PagoConTarjetaListener pagoConTarjetaListener;

    /**
     * Also receives the outcome of cancelarOrden, through onDelete and onDeleteError, alongside
     * the session refresh callbacks.
     */
    private RefreshSessionListener refreshSessionListener;

    private OrdenListener ordenListener;

    private CoffeeTreeListener coffeeTreeListener;

    private PaymentListener paymentListener;

    private UserAttributesListener userAttributesListener;

    /**
     * Receives both outcomes of validatePinLoyalty but only the success of
     * validaTokenClubCinepolis.
     */
    private LoyaltyDetailsListener loyaltyListener;

    private RecuperarPinListener recuperarPinListener;

    private PagoConPuntosListener pagoConPuntosListener;

    private KueskiListener kueskiListener;

    private CancelFoodsOrderListener cancelFoodsOrderListener;

    public CompraInteractor(CompraEntity compraEntity)
    {
        this.compraEntity = compraEntity;
    }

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

    public void setCoffeeTreeListener(CoffeeTreeListener coffeeTreeListener) {
        this.coffeeTreeListener = coffeeTreeListener;
    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public void setLoyaltyListener(LoyaltyDetailsListener loyaltyListener) {
        this.loyaltyListener = loyaltyListener;
    }

    public void setRecuperarPinListener(RecuperarPinListener recuperarPinListener) {
        this.recuperarPinListener = recuperarPinListener;
    }

    /**
     * Returns whatever was last set, which is null until setPagoConPuntosListener is called.
     */
    public PagoConPuntosListener getPagoConPuntosListener() {
        return pagoConPuntosListener;
    }

    public void setPagoConPuntosListener(PagoConPuntosListener pagoConPuntosListener) {
        this.pagoConPuntosListener = pagoConPuntosListener;
    }

    public void setKueskiListener(KueskiListener kueskiListener){
        this.kueskiListener = kueskiListener;
    }

    /**
     * Sends the loyalty details request through the entity's card validation call. On success the
     * emitted response is not read and onValidaTarjeta receives null, so the listener learns only
     * that validation succeeded; failures go to onClubCinepolisException.
     */
    public void validaTarjeta(LoyaltyDetailsRequest loyaltyDetailsRequest)
    {

        // observeOn(mainThread) makes both lambdas run on the Android main thread, which lets
        // listeners update the UI directly; without it they would run on whatever thread the
        // entity emits on. Every request method below repeats this step.
        subscription = compraEntity.validaTarjeta(loyaltyDetailsRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(recuperarPinResponse -> {
                    // The listener is checked at delivery time: if it was never set, or was set to
                    // null before the response arrived, the result is dropped with no error. The
                    // same guard appears in each callback below.
                    if (clubcinepolisListener != null) {
                        clubcinepolisListener.onValidaTarjeta(null);
                    }
                },
                throwable -> {
                    if (clubcinepolisListener != null) {
                        // Worked case: a java.net.SocketTimeoutException is an IOException, so it
                        // lands here and the listener gets a CinepolisNetworkException whose
                        // message is the network_error_2 string read through the application
                        // context, with the original throwable kept as the cause.
                        if (throwable instanceof IOException) {
                            clubcinepolisListener.onClubCinepolisException(new CinepolisNetworkException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            // Domain exceptions pass through unchanged so their own message
                            // survives; the instanceof test above makes the cast succeed.
                            clubcinepolisListener.onClubCinepolisException((CinepolisException) throwable);
                        } else {
                            // Any other throwable, for example a NullPointerException raised
                            // downstream, is wrapped with the unknown_error message, so in this
                            // method the listener only ever receives a CinepolisException or
                            // CinepolisNetworkException.
                            clubcinepolisListener.onClubCinepolisException(new CinepolisException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Splits its outcome between two listeners: a successful token check goes to
     * loyaltyListener.onValidateToken with the LoyaltyDetailsResponse, while every failure, after
     * the usual mapping, goes to clubcinepolisListener.onClubCinepolisException.
     */
    public void validaTokenClubCinepolis(TokenValidateRequest tokenValidateRequest)
    {

        subscription = compraEntity.validaTokenClubCinepolis(tokenValidateRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loyaltyDetailsResponse -> {
                    if (loyaltyListener != null) {
                        loyaltyListener.onValidateToken(loyaltyDetailsResponse);
                    }
                },
                throwable -> {
                    if (clubcinepolisListener != null) {
                        if (throwable instanceof IOException) {
                            clubcinepolisListener.onClubCinepolisException(new CinepolisNetworkException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            clubcinepolisListener.onClubCinepolisException((CinepolisException) throwable);
                        } else {
                            clubcinepolisListener.onClubCinepolisException(new CinepolisException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Forwards the cinema, movie list, date and showAll flag unchanged to the entity's schedule
     * query and hands the GetSchedulesResponse to onGetHorarios.
     */
    public void getFunciones(String cinemaId, final List<Integer> movieId, String fecha, boolean showAll)
    {

        subscription = compraEntity.getSchedules(cinemaId, movieId, fecha, showAll)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                    if (horariosListener != null) {
                        horariosListener.onGetHorarios(response);
                    }
                },
                throwable -> {
                    if (horariosListener != null) {
                        if (throwable instanceof IOException) {
                            horariosListener.onGetHorariosError(new CinepolisNetworkException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            // onGetHorariosError takes a Throwable, so the domain exception is
                            // passed without a cast.
                            horariosListener.onGetHorariosError(throwable);
                        } else {
                            horariosListener.onGetHorariosError(new CinepolisException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }


    /**
     * Uses the same listener and error mapping as getFunciones; both deliver a
     * GetSchedulesResponse to onGetHorarios, so when both kinds of query are made the listener
     * cannot tell which one answered. The member detail object and both flags go to the entity
     * unchanged.
     */
    public void getVipFoodsSchedules(String cinemaId, List<Integer> movieId, String fecha, boolean showAll,
                                     String vipFoodsMemberDetailObject, boolean useDefaultCardStatus, boolean isOnlineShowtime) {

        subscription = compraEntity.getVipFoodsSchedules(cinemaId, movieId, fecha, showAll, vipFoodsMemberDetailObject,
                useDefaultCardStatus, isOnlineShowtime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (horariosListener != null) {
                                horariosListener.onGetHorarios(response);
                            }
                        },
                        throwable -> {
                            if (horariosListener != null) {
                                if (throwable instanceof IOException) {
                                    horariosListener.onGetHorariosError(new CinepolisNetworkException(AppUtils
                                            .getInstance()
                                            .getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    horariosListener.onGetHorariosError(throwable);
                                } else {
                                    horariosListener.onGetHorariosError(new CinepolisException(AppUtils
                                            .getInstance()
                                            .getApplicationContext()
                                            .getString(R.string.unknown_error), throwable));
                                }
                            }
                        });
    }

    /**
     * The value emitted on success is not read and onRefresh takes no arguments, so nothing from
     * the refresh response is passed on by this class; callers only learn that the refresh
     * completed or failed.
     */
    public void refrescaSesion(String accessToken, String refreshToken, String deviceID){
        subscription = compraEntity.refrescarSesion(accessToken, refreshToken, deviceID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(registerResponse -> {
                if(refreshSessionListener != null){
                    refreshSessionListener.onRefresh();
                }
            }, throwable -> {
                if(refreshSessionListener != null){
                    if (throwable instanceof IOException) {
                        refreshSessionListener.onRefreshError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        refreshSessionListener.onRefreshError(throwable);
                    } else {
                        refreshSessionListener.onRefreshError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable));
                    }
                }
            });
    }

    /**
     * Cancels an order by id and chain id and reports through refreshSessionListener's onDelete
     * and onDeleteError, not through cancelFoodsOrderListener; the success value is ignored.
     */
    public void cancelarOrden(String orderId, String cadenaId){
        subscription = compraEntity.cancelarOrden(orderId, cadenaId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(registerResponse -> {
                if(refreshSessionListener != null){
                    refreshSessionListener.onDelete();
                }
            }, throwable -> {
                if(refreshSessionListener != null){
                    if (throwable instanceof IOException) {
                        refreshSessionListener.onDeleteError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        refreshSessionListener.onDeleteError(throwable);
                    } else {
                        refreshSessionListener.onDeleteError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable));
                    }
                }
            });
    }

    /**
     * The lambda captures the original request and passes it back with the OrderResponse, so the
     * listener can match the response to the order it sent without keeping its own copy.
     */
    public void generarOrden(OrderRequest request){
        subscription = compraEntity.generarOrden(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(orderResponse -> {
                if(ordenListener != null){
                    ordenListener.onOrdenGenerada(orderResponse, request);
                }
            }, throwable -> {
                if(ordenListener != null){
                    if (throwable instanceof IOException) {
                        ordenListener.onOrdenError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        ordenListener.onOrdenError(throwable);
                    } else {
                        ordenListener.onOrdenError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable));
                    }
                }
            });
    }

    /**
     * Takes the same OrderRequest type as generarOrden but reports through
     * cancelFoodsOrderListener; the response is discarded and onCancelFoodsOrderSuccess carries no
     * data.
     */
    public void cancelFoodsOrders(OrderRequest request) {
        subscription = compraEntity.cancelFoodsOrders(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(orderResponse -> {
                if(cancelFoodsOrderListener != null){
                    cancelFoodsOrderListener.onCancelFoodsOrderSuccess();
                }
            }, throwable -> {
                if(cancelFoodsOrderListener != null){
                    if (throwable instanceof IOException) {
                        cancelFoodsOrderListener.onCancelFoodsOrderError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        cancelFoodsOrderListener.onCancelFoodsOrderError(throwable);
                    } else {
                        cancelFoodsOrderListener.onCancelFoodsOrderError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable));
                    }
                }
            });
    }

    /**
     * Shares coffeeTreeListener with getOrderType; each has its own success and error callbacks,
     * so the listener can tell the two results apart even though they share the subscription
     * field.
     */
    public void getCinemaData(String cinemaId) {

        subscription = compraEntity.getCinemaData(cinemaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (coffeeTreeListener != null) {
                                coffeeTreeListener.onGetCinemaData(response);
                            }
                        },
                        throwable -> {
                            if (coffeeTreeListener != null) {
                                if (throwable instanceof IOException) {
                                    coffeeTreeListener.onGetCinemaDataError(new CinepolisNetworkException(AppUtils
                                            .getInstance()
                                            .getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    coffeeTreeListener.onGetCinemaDataError(throwable);
                                } else {
                                    coffeeTreeListener.onGetCinemaDataError(new CinepolisException(AppUtils
                                            .getInstance()
                                            .getApplicationContext()
                                            .getString(R.string.unknown_error), throwable));
                                }
                            }
                        });
    }

    /**
     * The isPagoKueski flag is handed to the entity as-is; this class does not branch on it.
     * Success delivers the CompraResponse to onPagoExitoso.
     */
    public void pagoConTarjeta(CompraConTarjetaRequest request, boolean isPagoKueski) {

        subscription = compraEntity.pagoTarjetaBancaria(request, isPagoKueski)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                    if (pagoConTarjetaListener != null) {
                        pagoConTarjetaListener.onPagoExitoso(response);
                    }
                },
                throwable -> {
                    if (pagoConTarjetaListener != null) {
                        if (throwable instanceof IOException) {
                            // Network failures carry status -1 because there is no HTTP response
                            // to read a code from.
                            pagoConTarjetaListener.onPagoError(new CinepolisNetworkException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException){
                            // This branch comes before the general CinepolisException one, so an
                            // HTTP failure keeps its response code: one carrying, say, 402 yields
                            // onPagoError(throwable, 402). Every other branch passes -1, so -1
                            // means no HTTP status is known.
                            pagoConTarjetaListener.onPagoError(throwable,
                                ((CinepolisHttpException) throwable).getResponseCode());
                        } else if (throwable instanceof CinepolisException) {
                            pagoConTarjetaListener.onPagoError(throwable, -1);
                        } else {
                            pagoConTarjetaListener.onPagoError(new CinepolisException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.unknown_error), throwable), -1);
                        }
                    }
                });
    }

    /**
     * Same delivery and status rules as pagoConTarjeta, including the pass-through of
     * isPagoKueski, but calls the entity's PayPal purchase.
     */
    public void pagoPayPal(CompraPayPalRequest request, boolean isPagoKueski){
        subscription = compraEntity.compraPayPal(request, isPagoKueski)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                    if (pagoConTarjetaListener != null) {
                        pagoConTarjetaListener.onPagoExitoso(response);
                    }
                },
                throwable -> {
                    if (pagoConTarjetaListener != null) {
                        if (throwable instanceof IOException) {
                            pagoConTarjetaListener.onPagoError(new CinepolisNetworkException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            pagoConTarjetaListener.onPagoError(throwable,
                                ((CinepolisHttpException) throwable).getResponseCode());
                        } else if (throwable instanceof CinepolisException) {
                            pagoConTarjetaListener.onPagoError(throwable, -1);
                        } else {
                            pagoConTarjetaListener.onPagoError(new CinepolisException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.unknown_error), throwable), -1);
                        }
                    }
                });
    }

    /**
     * Takes no Kueski flag, unlike the card, PayPal and Visa Checkout payments; results use the
     * same listener and status rules.
     */
    public void paymentWithSpreedly(PaymentSpreedlyRequest request) {
        subscription = compraEntity.paymentSpreedly(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                    if (pagoConTarjetaListener != null) {
                        pagoConTarjetaListener.onPagoExitoso(response);
                    }
                },
                throwable -> {
                    if (pagoConTarjetaListener != null) {
                        if (throwable instanceof IOException) {
                            pagoConTarjetaListener.onPagoError(new CinepolisNetworkException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException){
                            pagoConTarjetaListener.onPagoError(throwable, ((CinepolisHttpException) throwable).getResponseCode());
                        } else if (throwable instanceof CinepolisException) {
                            pagoConTarjetaListener.onPagoError(throwable,-1);
                        } else {
                            // The fallback message here is a fixed literal rather than the
                            // unknown_error string resource, so this path alone is not localized.
                            pagoConTarjetaListener.onPagoError(new CinepolisException("Unknow exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Requests a PayPal URL and passes the PayPalResponse to onUrlPayPal. There is no HTTP branch
     * here, so onPaymentError always receives status -1, even for HTTP failures.
     */
    public void getUrlPayPal(PayPalRequest payPalRequest){
        subscription = compraEntity.getUrLPayPal(payPalRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if(paymentListener !=null){
                    paymentListener.onUrlPayPal(response);
                }
            },
                throwable -> {
                    if(paymentListener !=null){
                        if(throwable instanceof IOException){
                            paymentListener.onPaymentError(new CinepolisNetworkException(AppUtils.getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable), -1);
                        } else if (throwable instanceof CinepolisException){
                            // The instanceof test above makes the cast succeed; the callback is
                            // declared with Exception, so the cast only narrows the static type.
                            paymentListener.onPaymentError((CinepolisException) throwable, -1);
                        }else{
                            paymentListener.onPaymentError(new CinepolisException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.unknown_error), throwable), -1);
                        }
                    }
                });
    }

    /**
     * Sends the decrypt request and delivers the DecryptVisaCheckoutResponse to paymentListener,
     * not pagoConTarjetaListener; errors always carry status -1.
     */
    public void startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest){
        subscription = compraEntity.startDecryptVisaCheckout(decryptVisaCheckoutRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if(paymentListener != null){
                    paymentListener.onDecryptVisaCheckout(response);
                }
            }, throwable -> {
                if(paymentListener != null){
                    if(throwable instanceof IOException){
                        paymentListener.onPaymentError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable), -1);
                    } else if(throwable instanceof CinepolisException){
                        paymentListener.onPaymentError((CinepolisException) throwable, -1);
                    } else {
                        paymentListener.onPaymentError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable), -1);
                    }
                }
            });
    }


    /**
     * Unlike the decrypt step, both outcomes go to pagoConTarjetaListener and HTTP failures keep
     * their response code; isPagoKueski is forwarded unchanged.
     */
    public void startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest, boolean isPagoKueski){
        subscription = compraEntity.startPaymentVisaCheckout(paymentVisaCheckoutRequest, isPagoKueski)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response ->{
                if(pagoConTarjetaListener != null){
                    pagoConTarjetaListener.onPagoExitoso(response);
                }
            }, throwable -> {
                if(pagoConTarjetaListener != null){
                    if(throwable instanceof IOException){
                        pagoConTarjetaListener.onPagoError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable), -1);
                    } else if (throwable instanceof CinepolisHttpException) {
                        pagoConTarjetaListener.onPagoError(throwable,
                            ((CinepolisHttpException) throwable).getResponseCode());
                    } else if (throwable instanceof CinepolisException) {
                        pagoConTarjetaListener.onPagoError(throwable, -1);
                    } else {
                        pagoConTarjetaListener.onPagoError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable), -1);
                    }
                }
            });
    }

    /**
     * Success passes the RegisterAttributesResponse to onAttributeSended; failures share
     * onAttributeError with deleteUserAttributes, so the error callback cannot tell which call
     * failed.
     */
    public  void sendUserAttributes(UserAttributesRequest userAttributesRequest){
        subscription = compraEntity.sendUserAttributes(userAttributesRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if(userAttributesListener != null){
                    userAttributesListener.onAttributeSended(response);
                }
            }, throwable -> {
                if (userAttributesListener != null) {
                    if (throwable instanceof IOException) {
                        userAttributesListener.onAttributeError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        userAttributesListener.onAttributeError(throwable);
                    } else {
                        userAttributesListener.onAttributeError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable));
                    }
                }
            });
    }

    public void deleteUserAttributes(UserAttributesRequest userAttributesRequest){
        subscription = compraEntity.deleteUserAttributes(userAttributesRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(error -> {
                if(userAttributesListener != null){
                    userAttributesListener.onAttributeDelete(error);
                }
            }, throwable -> {
                if (userAttributesListener != null) {
                    if (throwable instanceof IOException) {
                        userAttributesListener.onAttributeError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        userAttributesListener.onAttributeError(throwable);
                    } else {
                        userAttributesListener.onAttributeError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable));
                    }
                }
            });
    }

    /**
     * Validates the PIN by calling the entity's loyalty details query; the LoyaltyDetailsResponse
     * goes to onValidateLoyalty, and every failure reaches onPaymentError with status -1.
     */
    public void validatePinLoyalty(LoyaltyDetailsRequest loyaltyDetailsRequest){
        subscription = compraEntity.getLoyaltyDetails(loyaltyDetailsRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if(loyaltyListener != null){
                    loyaltyListener.onValidateLoyalty(response);
                }
            }, throwable -> {
                if(loyaltyListener != null){
                    if(throwable instanceof IOException){
                        loyaltyListener.onPaymentError(new CinepolisNetworkException(AppUtils.getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable), -1);
                    } else if (throwable instanceof CinepolisException){
                        loyaltyListener.onPaymentError((CinepolisException) throwable, -1);
                    }else{
                        loyaltyListener.onPaymentError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable), -1);
                    }
                }
            });
    }

    /**
     * Delivers the RecuperarPinResponse to onSendPinRecuperar; failures are mapped as usual and
     * sent to onSendPinRecuperarError.
     */
    public void sendRecuperarPin(RecuperarPinRequest recuperarPinRequest){
        subscription = compraEntity.sendRecuperarPin(recuperarPinRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(recuperarPinResponse -> {
                if(recuperarPinListener != null){
                    recuperarPinListener.onSendPinRecuperar(recuperarPinResponse);
                }
            }, throwable -> {
                if(recuperarPinListener != null){
                    if (throwable instanceof IOException) {
                        recuperarPinListener.onSendPinRecuperarError(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2),
                            throwable));
                    } else if (throwable instanceof CinepolisException) {
                        recuperarPinListener.onSendPinRecuperarError((CinepolisException) throwable);
                    } else {
                        recuperarPinListener.onSendPinRecuperarError(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error),
                            throwable));
                    }
                }
            });
    }

    /**
     * Points purchase with the same CompraResponse type as the other payments but its own
     * listener. There is no HTTP branch, so onPagoPuntosError always gets status -1.
     */
    public void pagoConClubCinepolis(CompraClubCinepolisRequest request)
    {

        subscription = compraEntity.compraClubCinepolis(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                    if (pagoConPuntosListener != null) {
                        pagoConPuntosListener.onPagoPuntos(response);
                    }
                },
                throwable -> {
                    if (pagoConPuntosListener != null) {
                        if (throwable instanceof IOException) {
                            pagoConPuntosListener.onPagoPuntosError(new CinepolisNetworkException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.network_error_2), throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            pagoConPuntosListener.onPagoPuntosError((CinepolisException) throwable, -1);
                        } else {
                            pagoConPuntosListener.onPagoPuntosError(new CinepolisException(AppUtils
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.unknown_error), throwable), -1);
                        }
                    }
                });
    }


    /**
     * Both outcomes go to clubcinepolisListener, through a callback pair separate from
     * onClubCinepolisException, so revoke errors are not confused with validation errors.
     */
    public void revokeRefreshToken(RevokeRefreshTokenRequest request)
    {

        subscription = compraEntity.revokeRefreshToken(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if (clubcinepolisListener != null) {
                    clubcinepolisListener.onRevokeRefreshToken(response);
                }
            }, throwable -> {
                if (clubcinepolisListener != null) {
                    if (throwable instanceof IOException) {
                        clubcinepolisListener.onRevokeRefreshTokenException(new CinepolisNetworkException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        clubcinepolisListener.onRevokeRefreshTokenException((CinepolisException) throwable);
                    } else {
                        clubcinepolisListener.onRevokeRefreshTokenException(new CinepolisException(AppUtils
                            .getInstance()
                            .getApplicationContext()
                            .getString(R.string.unknown_error), throwable));
                    }
                }
            });
    }

    /**
     * Shares coffeeTreeListener with getCinemaData and uses its own callback pair, onGetOrderType
     * and onGetOrderTypeError.
     */
    public void getOrderType(String cinemaID) {

        subscription = compraEntity.getOrderType(cinemaID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (coffeeTreeListener != null) {
                                coffeeTreeListener.onGetOrderType(response);
                            }
                        },
                        throwable -> {
                            if (coffeeTreeListener != null) {
                                if (throwable instanceof IOException) {
                                    coffeeTreeListener.onGetOrderTypeError(new CinepolisNetworkException(AppUtils
                                            .getInstance()
                                            .getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    coffeeTreeListener.onGetOrderTypeError(throwable);
                                } else {
                                    coffeeTreeListener.onGetOrderTypeError(new CinepolisException(AppUtils
                                            .getInstance()
                                            .getApplicationContext()
                                            .getString(R.string.unknown_error), throwable));
                                }
                            }
                        });
    }

    /**
     * Cancels only the handle in the shared field, the latest request started; after unsubscribe
     * that request no longer calls its listener. The null check covers an interactor with no
     * request yet; the field is not cleared, and a repeated call is a no-op in RxJava.
     */
    public void stop()
    {

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Callbacks for the card validation, token validation failures and refresh token revocation
     * flows.
     */
    public interface ClubcinepolisListener
    {
        /**
         * Called by validaTarjeta with a null argument, never with the response.
         */
        void onValidaTarjeta(RecuperarPinResponse response);

        /**
         * Receives mapped failures from both validaTarjeta and validaTokenClubCinepolis.
         */
        void onClubCinepolisException(Exception e);

        void onRevokeRefreshToken(RevokeRefreshTokenResponse response);

        void onRevokeRefreshTokenException(Exception e);
    }

    /**
     * Shared by getFunciones and getVipFoodsSchedules; the error callback gets a Throwable that
     * this class has already mapped.
     */
    public interface HorariosListener
    {
        void onGetHorarios(GetSchedulesResponse response);

        void onGetHorariosError(Throwable throwable);
    }

    public interface PagoConTarjetaListener
    {
        void onPagoExitoso(CompraResponse response);

        /**
         * status is the HTTP response code when the failure was a CinepolisHttpException, and -1
         * otherwise.
         */
        void onPagoError(Throwable throwable, int status);
    }

    /**
     * onRefresh and onRefreshError serve refrescaSesion; onDelete and onDeleteError serve
     * cancelarOrden.
     */
    public interface RefreshSessionListener{
        void onRefresh();
        void onRefreshError(Throwable throwable);
        void onDelete();
        void onDeleteError(Throwable throwable);
    }

    public interface OrdenListener{
        /**
         * Receives the response together with the request that generarOrden sent.
         */
        void onOrdenGenerada(OrderResponse response, OrderRequest request);
        void onOrdenError(Throwable throwable);
    }

    public interface CancelFoodsOrderListener{
        /**
         * Called without data: the cancel response is not forwarded.
         */
        void onCancelFoodsOrderSuccess();
        void onCancelFoodsOrderError(Throwable throwable);
    }

    /**
     * One callback pair for getCinemaData and another for getOrderType.
     */
    public interface CoffeeTreeListener {
        void onGetCinemaData(CinemaDataResponse response);

        void onGetCinemaDataError(Throwable throwable);

        void onGetOrderType(OrderTypeResponse response);

        void onGetOrderTypeError(Throwable throwable);
    }

    /**
     * Serves getUrlPayPal and startDecryptVisaCheckout; both share onPaymentError.
     */
    public interface PaymentListener{
        void onUrlPayPal(PayPalResponse response);
        void onDecryptVisaCheckout(DecryptVisaCheckoutResponse response);
        /**
         * status is always -1 when called from this class.
         */
        void onPaymentError(Exception e, int status);

    }

    public interface UserAttributesListener{
        void onAttributeSended(RegisterAttributesResponse response);
        void onAttributeError(Throwable throwable);
        /**
         * Receives the Error model object that deleteUserAttributes gets as its success value.
         */
        void onAttributeDelete(mx.com.ia.cinepolis.core.models.Error error);
    }

    /**
     * validatePinLoyalty uses onValidateLoyalty and onPaymentError; validaTokenClubCinepolis uses
     * only onValidateToken.
     */
    public interface LoyaltyDetailsListener{
        void onValidateLoyalty(LoyaltyDetailsResponse response);
        /**
         * Called only by validatePinLoyalty, always with status -1.
         */
        void onPaymentError(Exception e, int status);
        void onValidateToken(LoyaltyDetailsResponse response);
    }

    public interface RecuperarPinListener{
        void onSendPinRecuperar(RecuperarPinResponse response);
        /**
         * Receives a CinepolisException or CinepolisNetworkException built by sendRecuperarPin's
         * error mapping.
         */
        void onSendPinRecuperarError(Exception e);
    }

    public interface PagoConPuntosListener {
        void onPagoPuntos(CompraResponse response);

        /**
         * Called only by pagoConClubCinepolis, always with status -1.
         */
        void onPagoPuntosError(Exception e, int status);
    }
}
