/*
 * Retrofit declaration of the device endpoints: registration POSTs a Device as the request body to
 * devices, and deletion sends DELETE to devices with the token as a query parameter.
 */
package com.ia.cinepolis.android.smartphone.gcm.api;

import com.ia.cinepolis.android.smartphone.gcm.api.models.Device;
import com.ia.cinepolis.android.smartphone.gcm.api.models.DeviceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IDeviceService {

    @POST("devices")
    Call<DeviceResponse> registerDevice(@Body Device device);

    @DELETE("devices")
    Call<DeviceResponse> deleteDevice(@Query("token") String token);
}
