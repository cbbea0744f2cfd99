/*
 * Adapts the injected CompraService into the CompraEntity contract, covering purchases, food
 * orders, loyalty checks, schedules, session tokens and cinema data. Each overridden method gets
 * an Observable<Response<T>> from the service, and flatMap turns it into an Observable<T>. A 2xx
 * reply emits its body once, and any other status becomes onError carrying the throwable built by
 * ResponseUtils.processErrorResponse. Some methods first shape their inputs: two join a route list
 * into one string, and three pick an annual-pass endpoint over the regular payment endpoint. The
 * only state is the final service reference, so the methods need no call order among themselves.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CompraService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;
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
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;

import retrofit2.Response;

import rx.Observable;

/**
 * Entity Implementation
 * Implementation of Entity interfaces. Entities are responsible to distribute calls and share data from external sources.
 */

public class NetCompraEntity implements CompraEntity{

    /**
     * Set once by the constructor and never reassigned, and every request goes through it. A null
     * passed in surfaces as a NullPointerException on the first method call, not at construction.
     */
    private final CompraService compraService;

    /**
     * Stores the service as given, with no copying or validation; the HTTP setup lives entirely in
     * the CompraService implementation.
     */
    public NetCompraEntity(CompraService compraService) {
        this.compraService = compraService;
    }
    @Override
    public Observable<java.lang.Void> validaTarjeta(LoyaltyDetailsRequest request)
    {
        // The service returns the Response wrapper so the status code can be checked before the
        // body is used. With a Void body type, a successful call emits null, which RxJava 1
        // permits, so subscribers should rely on onNext or onCompleted rather than the value.
        Observable<Response<java.lang.Void>>call=compraService.validaTarjeta(request);
        return call
                .flatMap(response->{
                    // isSuccessful covers HTTP 200 to 299. Retrofit does not throw for 4xx or 5xx
                    // replies, so this branch is what turns them into onError. Network or parsing
                    // failures raised by the service Observable skip the lambda and reach the
                    // subscriber unchanged.
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });

    }
    @Override
    public Observable<LoyaltyDetailsResponse> validaTokenClubCinepolis(TokenValidateRequest request)
    {
        // Same unwrapping as validaTarjeta, but with a typed body: on a 2xx reply the parsed
        // LoyaltyDetailsResponse is emitted once and the stream completes.
        Observable<Response<LoyaltyDetailsResponse>>call=compraService.validaTokenClubCinepolis(request);
        return call
                .flatMap(response->{
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }
    @Override
    public Observable<GetSchedulesResponse> getSchedules(String cinema, List<Integer> routes, String date, boolean isNineToFive) {
        // Stays null when routes is null or empty, so in those two cases the service receives null
        // for the routes parameter instead of an empty string.
        String routesArray = null;
        if(routes != null && !routes.isEmpty() ) {
            // Only a non-empty list is joined. For example, routes [1, 2] becomes one String built
            // by ResponseUtils.implode, whose exact format is defined there.
            routesArray = ResponseUtils.implode(routes);
        }
        // cinema, date and isNineToFive pass through unchanged, and the third argument is the
        // constant true on every call from this method.
        final Observable<Response<GetSchedulesResponse>>call=compraService.getSchedules(cinema,routesArray,true,date,isNineToFive);
        return call
                .flatMap(response->{
                    // Emits the schedule body once and completes; non-2xx replies take the shared
                    // error branch.
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    /**
     * routesArray is built here from the routes list, while the vipFoodsMemberDetail parameter is
     * forwarded unchanged. Swapping them changes which request parameter each one fills.
     */
    @Override
    public Observable<GetSchedulesResponse> getVipFoodsSchedules(String cinema, List<Integer> routes, String date, boolean isFoodVip, String vipFoodsMemberDetail, boolean useDefaultCardStatus, boolean isOnlineShowtime) {
        // Same null-or-empty rule for routes as getSchedules: a null or empty list sends null,
        // anything else is joined first.
        String routesArray = null;
        if(routes != null && !routes.isEmpty() ) {
            routesArray = ResponseUtils.implode(routes);
        }
        // Every remaining argument is forwarded in the service's parameter order. The constant
        // true sits in the same third position as in getSchedules.
        final Observable<Response<GetSchedulesResponse>>call=compraService.getVipFoodsSchedules(cinema,routesArray,true,date,isFoodVip,vipFoodsMemberDetail,useDefaultCardStatus, isOnlineShowtime);
        return call
                .flatMap(response->{
                    // A successful reply emits the GetSchedulesResponse body; a null body on a 2xx
                    // reply would be emitted as null rather than as an error.
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<java.lang.Void> refrescarSesion(String refreshToken,String sessionToken,String apiKey) {
        // Forwards the three strings positionally to refreshSession, so the argument order must
        // match that method. Success is signalled only by a null onNext followed by completion,
        // because the body type is Void.
        Observable<Response<java.lang.Void>> call = compraService.refreshSession(refreshToken,sessionToken, apiKey);
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<java.lang.Void> cancelarOrden(String orden, String userId) {
        // Order id and user id go straight to the service. A successful cancellation emits null,
        // since the body type is Void.
        Observable<Response<java.lang.Void>> call = compraService.cancelarOrden(orden, userId );
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<OrderResponse> generarOrden(OrderRequest request) {
        // Emits the parsed OrderResponse on success. The same OrderRequest type is later accepted
        // by cancelFoodsOrders.
        final Observable<Response<OrderResponse>> call = compraService.generarOrden(request);
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest request, boolean isAnnualPass) {

        // The regular bank-card Observable is built before the choice, even when the annual-pass
        // endpoint wins. Only the Observable assigned to call below is part of the returned chain.
        final Observable<Response<CompraResponse>> callCompra = compraService.pagoTarjetaBancaria(request);
        // isAnnualPass selects the endpoint while the request object stays the same. For example,
        // true sends it to pagoPaseAnualTarjetaBancaria and false keeps pagoTarjetaBancaria.
        Observable<Response<CompraResponse>> call = isAnnualPass? compraService.pagoPaseAnualTarjetaBancaria(request):callCompra;

        return call
                .flatMap(response -> {
                    // Both endpoints share this unwrapping, so callers get a CompraResponse either
                    // way and cannot tell from the result which endpoint was used.
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<PayPalResponse> getUrLPayPal(PayPalRequest request) {
        // Sends the PayPalRequest and emits the PayPalResponse body on a 2xx reply.
        final Observable<Response<PayPalResponse>> call = compraService.getUrLPayPal(request);
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<CompraResponse> compraPayPal(CompraPayPalRequest request, boolean isAnnualPass) {
        final Observable<Response<CompraResponse>> callCompra = compraService.pagoPayPal(request);
        // Same endpoint selection as pagoTarjetaBancaria: true routes the CompraPayPalRequest to
        // pagoPaseAnualPayPal, false to pagoPayPal.
        Observable<Response<CompraResponse>> call = isAnnualPass? compraService.pagoPaseAnualPayPal(request):callCompra;

        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest request) {
        // Emits the DecryptVisaCheckoutResponse from decryptVisaCheckout. This call is separate
        // from startPaymentVisaCheckout, and this class does not chain the two.
        Observable<Response<DecryptVisaCheckoutResponse>> call = compraService.decryptVisaCheckout(request);
        return  call.flatMap(response->{
            if(response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest request, boolean isAnnualPass) {
        final Observable<Response<CompraResponse>> callCompra = compraService.pagoVisaCheckout(request);
        // Annual-pass switch again, here choosing between pagoPaseAnualVisaCheckout and
        // pagoVisaCheckout for the same request.
        Observable<Response<CompraResponse>> call = isAnnualPass? compraService.pagoPaseAnualVisaCheckout(request):callCompra;

        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });


    }

    @Override
    public Observable<RegisterAttributesResponse> sendUserAttributes(UserAttributesRequest attributesRequest) {
        // Sends the attribute request and emits the RegisterAttributesResponse body once on
        // success.
        final Observable<Response<RegisterAttributesResponse>> call = compraService.sendUserAttributes(attributesRequest);
        return  call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<mx.com.ia.cinepolis.core.models.Error> deleteUserAttributes(UserAttributesRequest attributesRequest) {
        // The success body is parsed as the Error model and delivered through onNext; only a
        // non-2xx reply reaches onError.
        final Observable<Response<mx.com.ia.cinepolis.core.models.Error>> call = compraService.deleteUserAttributes(attributesRequest);
        return call
                .flatMap(response->{
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<java.lang.Void> cancelFoodsOrders(OrderRequest orderRequest){
        // Takes the same OrderRequest type as generarOrden but calls cancelFoodsOrders. Success
        // emits null, since the body type is Void.
        final Observable<Response<java.lang.Void>> call = compraService.cancelFoodsOrders(orderRequest);
        return call
                .flatMap(response->{
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });

    }
    @Override
    public Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest request) {
        // Calls the service's validatePinLoyalty method and emits its LoyaltyDetailsResponse.
        final Observable<Response<LoyaltyDetailsResponse>> call = compraService.validatePinLoyalty(request);
        return call
                .flatMap(response->{
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<RecuperarPinResponse> sendRecuperarPin(RecuperarPinRequest request) {
        // Forwards the RecuperarPinRequest unchanged and emits the RecuperarPinResponse body.
        final Observable<Response<RecuperarPinResponse>> call = compraService.sendRecuperarPin(request);
        return call
                .flatMap(response->{
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest request) {
        // No annual-pass selection here: the request always goes to compraClubCinepolis, and the
        // CompraResponse is emitted on success.
        final Observable<Response<CompraResponse>> call = compraService.compraClubCinepolis(request);
        return call
                .flatMap(response->{
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<CompraResponse> paymentSpreedly(PaymentSpreedlyRequest request) {
        // Sends the Spreedly payment request and emits the same CompraResponse type as the other
        // payment methods.
        final Observable<Response<CompraResponse>> call = compraService.paymentSpreedly(request);
        return call
                .flatMap(response->{
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<KueskiResponse> getUrLKueski(KueskiRequest request) {
        // Forwards to the service's getUrlKueski method and emits the KueskiResponse body.
        final Observable<Response<KueskiResponse>> call = compraService.getUrlKueski(request);
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });

    }

    @Override
    public Observable<CompraResponse> compraKueski(CompraKueskiRequest request, boolean isAnnualPass) {
        // The request always goes to pagoKueski; on success the CompraResponse is emitted once.
        final Observable<Response<CompraResponse>> call = compraService.pagoKueski(request);
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<RevokeRefreshTokenResponse> revokeRefreshToken(RevokeRefreshTokenRequest request) {
        // Emits the RevokeRefreshTokenResponse body on a 2xx reply; other statuses take the shared
        // error branch.
        final Observable<Response<RevokeRefreshTokenResponse>> call = compraService.revokeRefreshToken(request);
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<java.lang.Void>kueskiRefund(RefoundKueskiRequest request) {
        // Calls the service's refundKueski method. Success emits null, since the body type is
        // Void.
        final Observable<Response<java.lang.Void>> call = compraService.refundKueski(request);
        return call
                .flatMap(response -> {
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<CinemaDataResponse> getCinemaData(String cinemaId) {
        // cinemaId is passed as-is, and the CinemaDataResponse body is emitted once.
        final Observable<Response<CinemaDataResponse>> call = compraService.getCinemaData(cinemaId);
        return call
                .flatMap(response -> {
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    @Override
    public Observable<OrderTypeResponse> getOrderType(String cinemaId) {
        // Same pattern with the same cinemaId argument, emitting the OrderTypeResponse body.
        final Observable<Response<OrderTypeResponse>> call = compraService.getOrderType(cinemaId);
        return call
                .flatMap(response -> {
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }



}
