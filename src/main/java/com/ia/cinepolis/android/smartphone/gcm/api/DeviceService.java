/*
 * Process-wide holder of a Retrofit client for the device endpoints. install must run before
 * getInstance, which otherwise throws, and each install replaces the previous instance. The
 * methods only build Call objects, which callers must enqueue or execute themselves.
 */
package com.ia.cinepolis.android.smartphone.gcm.api;

import air.Cinepolis.R;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.gcm.api.models.Device;
import com.ia.cinepolis.android.smartphone.gcm.api.models.DeviceResponse;

import mx.com.ia.cinepolis.core.connection.ServiceHost;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeviceService {

    private static DeviceService instance;

    public static void install(Context context) {
        instance = new DeviceService(context);
    }

    public static DeviceService getInstance() {
        if (instance == null) {
            throw new RuntimeException("El servicio no ha sido inicializado");
        }
        return instance;
    }

    private Retrofit retrofit;

    private Context mContext;

    private DeviceService(Context context) {
        // The base URL comes from the api_1 string resource, every request passes through
        // ServiceHost's interceptor, and bodies are converted with Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_1))
                .client(new OkHttpClient.Builder().addInterceptor(ServiceHost.interceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mContext = context;
    }


    public Call<DeviceResponse> register(Device device) {
        // A new IDeviceService proxy is created on each call.
        IDeviceService deviceService = retrofit.create(IDeviceService.class);
        return deviceService.registerDevice(device);
    }

    public Call<DeviceResponse> deleteDevice(String token) {
        IDeviceService deviceService = retrofit.create(IDeviceService.class);
        return deviceService.deleteDevice(token);
    }
}
