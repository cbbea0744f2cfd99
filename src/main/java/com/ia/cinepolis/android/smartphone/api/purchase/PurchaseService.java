/*
 * Sends purchase requests through the retrofit client inherited from BaseService. It keeps the
 * last Call so cancelServices can cancel it. install must run before getInstance, which otherwise
 * throws a RuntimeException.
 */
package com.ia.cinepolis.android.smartphone.api.purchase;

import air.Cinepolis.R;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.api.base.BaseService;
import com.ia.cinepolis.android.smartphone.api.purchase.interfaces.IPurchaseService;
import com.ia.cinepolis.android.smartphone.api.purchase.models.BodyPurchase;
import com.ia.cinepolis.android.smartphone.api.purchase.models.HeaderPurchase;
import com.ia.cinepolis.android.smartphone.api.purchase.models.ResponsePurchase;

import retrofit2.Call;

public class PurchaseService extends BaseService{

    private static PurchaseService instance;
    private Call<ResponsePurchase> responsePurchase;

    public PurchaseService(Context context){
        super(context);
    }

    public static void install(Context context) {
        instance = new PurchaseService(context);
    }

    public static PurchaseService getInstance() {
        if (instance == null){
            throw new RuntimeException("El servicio no ha sido inicializado");
        }
        return instance;
    }

    public Call<ResponsePurchase> doPurchse(HeaderPurchase header, BodyPurchase bodyPurchase){
        IPurchaseService service = retrofit.create(IPurchaseService.class);
        // Only the api key is taken from the header object; Content-Type comes from a string
        // resource. Each call overwrites responsePurchase, so cancelServices reaches only the
        // newest request.
        responsePurchase = service.purchase(header.getApiKey(), mContext.getString(R.string.content_type), bodyPurchase);
        return responsePurchase;
    }

    @Override
    public void cancelServices() {
        // This field stays null until the first doPurchse call.
        if(responsePurchase != null) {
            responsePurchase.cancel();
        }
    }
}
