/*
 * Mutable set of sixteen strings for one mailbox message, filled field by field through setters
 * because there is no constructor with arguments. Fields with SerializedName use snake_case JSON
 * keys, while city, cinema and image use their field names. Any field never set stays null.
 */
package mx.com.ia.cinepolis.core.models.api.requests.buzon;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A message to the suggestions mailbox.
 */
public class BuzonRequest extends BaseBean {

    /**
     * Sender data: country code, name, e-mail, phone and message text, each sent under a
     * "user_"-prefixed key except the country code.
     */
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_email")
    private String userEmail;

    @SerializedName("user_phone_number")
    private String userPhoneNumber;

    @SerializedName("user_message")
    private String userMessage;

    /**
     * city and cinema have no annotation, so their JSON keys are "city" and "cinema" as written.
     */
    private String city;

    private String cinema;

    /**
     * cinemaType, serviceType and commentType are free strings; this class enforces no set of
     * values.
     */
    @SerializedName("cinema_type")
    private String cinemaType;

    @SerializedName("service_type")
    private String serviceType;

    @SerializedName("comment_type")
    private String commentType;

    /**
     * validationType and validationData are separate strings sent under "validation_type" and
     * "validation_data"; this class does not check that they agree.
     */
    @SerializedName("validation_type")
    private String validationType;

    @SerializedName("validation_data")
    private String validationData;

    /**
     * image is a String like every other field, and its key is "image".
     */
    private String image;

    @SerializedName("device_type")
    private String deviceType;

    /**
     * The field is spelled deviceSOVersion but its JSON key is "device_os_version". Renaming the
     * field does not change the key, but changing the annotation does.
     */
    @SerializedName("device_os_version")
    private String deviceSOVersion;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * Getters and setters do no checks or trimming, so a value is sent exactly as set.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getCinemaType() {
        return cinemaType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getValidationType() {
        return validationType;
    }

    public void setValidationType(String validationType) {
        this.validationType = validationType;
    }

    public String getValidationData() {
        return validationData;
    }

    public void setValidationData(String validationData) {
        this.validationData = validationData;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSOVersion() {
        return deviceSOVersion;
    }

    public void setDeviceSOVersion(String deviceSOVersion) {
        this.deviceSOVersion = deviceSOVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
