package mx.com.ia.cinepolis4.ui.qa;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.interfaces.BuzonService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CinemasService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CityService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ClubCinepolisService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ComboService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CompraService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CountriesService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoodService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.MoviesService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.OrderTrackerService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PaymentService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ScheduleService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SeatsSelectService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SeatsService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SettingsService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.TaxInvoicingService;
import mx.com.ia.cinepolis.core.connection.data.interfaces.TicketsService;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import tec.android.com.qadebbuger.enums.EndpointsType;

/**
 * What the QA screen reports about the app's network setup: certificate pinning, the keys the
 * requests carry and the endpoints of each module, read from the Retrofit service interfaces.
 */
public class ApiKeyManager {

    /**
     * Service interfaces of the tickets module and of the food module.
     */
    private static final Class<?>[] TICKETS_SERVICES = {
            SettingsService.class, CountriesService.class, CityService.class, CinemasService.class,
            MoviesService.class, ScheduleService.class, SeatsService.class, SeatsSelectService.class,
            TicketsService.class, CompraService.class, ClubCinepolisService.class,
            TaxInvoicingService.class, BuzonService.class
    };
    private static final Class<?>[] FOOD_SERVICES = {
            FoodService.class, ComboService.class, PaymentService.class, OrderTrackerService.class
    };

    private final BaseInstance baseInstance;

    public ApiKeyManager(WeakReference<Activity> activityReference) {
        this.baseInstance = new BaseInstance(activityReference);
    }

    /**
     * True when the client of the given Retrofit pins any certificate.
     */
    public boolean getCertificatePinnerStatus(Retrofit retrofit) {
        if (retrofit == null || !(retrofit.callFactory() instanceof OkHttpClient)) {
            return false;
        }
        OkHttpClient client = (OkHttpClient) retrofit.callFactory();
        // Building gives the pinner the client's chain cleaner, so the client's pinner is compared
        // with an empty one built the same way.
        CertificatePinner unpinned = client.newBuilder().certificatePinner(CertificatePinner.DEFAULT).build().certificatePinner();
        return !unpinned.equals(client.certificatePinner());
    }

    public BaseInstance getBaseInstance() {
        return baseInstance;
    }

    /**
     * Emits the device's push token once Firebase returns it. forceRefresh is ignored: the token
     * is always asked for again.
     */
    public LiveData<String> getFirebasePushId(boolean forceRefresh) {
        MutableLiveData<String> pushId = new MutableLiveData<>();
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(result -> pushId.postValue(result.getToken()));
        return pushId;
    }

    /**
     * The configuration values shown on the QA screen.
     */
    public static class BaseInstance {

        private final WeakReference<Activity> activityReference;

        BaseInstance(WeakReference<Activity> activityReference) {
            this.activityReference = activityReference;
        }

        /**
         * Every endpoint declared by the module's services, as its annotation declares it: a full
         * URL, or a path on the REST base address.
         */
        public List<String> getEndpointsFromDataConfiguration(EndpointsType endpointsType) {
            List<String> endpoints = new ArrayList<>();
            Class<?>[] services = endpointsType == EndpointsType.Food ? FOOD_SERVICES : TICKETS_SERVICES;
            for (Class<?> service : services) {
                for (Method method : service.getDeclaredMethods()) {
                    for (Annotation annotation : method.getAnnotations()) {
                        String endpoint = getEndpoint(annotation);
                        if (endpoint != null && !endpoints.contains(endpoint)) {
                            endpoints.add(endpoint);
                        }
                    }
                }
            }
            return endpoints;
        }

        private String getEndpoint(Annotation annotation) {
            if (annotation instanceof GET) {
                return ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                return ((POST) annotation).value();
            } else if (annotation instanceof PUT) {
                return ((PUT) annotation).value();
            } else if (annotation instanceof DELETE) {
                return ((DELETE) annotation).value();
            } else if (annotation instanceof PATCH) {
                return ((PATCH) annotation).value();
            } else if (annotation instanceof HTTP) {
                return ((HTTP) annotation).path();
            }
            return null;
        }

        /**
         * The API key sent with the requests; the same for every country and module.
         */
        public String getHeaderApiKey(String countryCode, boolean isFood) {
            return App.getApiKey() == null ? "" : App.getApiKey();
        }

        /**
         * The OAuth client secret sent when signing in; the same for every country and module.
         */
        public String getHeaderClientSecret(String countryCode, boolean isFood) {
            return AppUtils.OAUTH_CLIENT_SECRET;
        }

        /**
         * The Pinpoint application id (pinpoint true) or the Cognito identity pool id (false) of
         * the AWS configuration; "" when the app has none.
         */
        public String getAWSKey(boolean pinpoint) {
            Context context = activityReference.get();
            if (context == null) {
                return "";
            }
            try {
                AWSConfiguration configuration = new AWSConfiguration(context);
                if (pinpoint) {
                    return configuration.optJsonObject("PinpointAnalytics").getString("AppId");
                }
                return configuration.optJsonObject("CredentialsProvider").getJSONObject("CognitoIdentity")
                        .getJSONObject(configuration.getConfiguration()).getString("PoolId");
            } catch (Exception e) {
                return "";
            }
        }
    }
}
