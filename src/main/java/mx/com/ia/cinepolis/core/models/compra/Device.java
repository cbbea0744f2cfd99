/*
 * Bean sent with a purchase, carrying the push token and device serial under snake_case keys plus
 * a fixed operating system value.
 */
package mx.com.ia.cinepolis.core.models.compra;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Device data sent with a purchase: the push notification token and the device id.
 */
public class Device extends BaseBean {

    @SerializedName("firebase_token")
    private String firebaseToken;

    @SerializedName("serial_number")
    private String serialNumber;

    /**
     * Set to "android" with no setter; Gson keeps this value when reading JSON without an "os"
     * key, because the class has a no-arg constructor.
     */
    private String os = "android";

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getOs() {
        return os;
    }
}
