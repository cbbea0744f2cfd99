/*
 * Holds the miscellaneous settings object from the configuration JSON: messages, identifiers,
 * flags and nested objects that Gson binds through the annotated keys. Most members are plain
 * accessors, but a few getters turn null into an empty string so callers can use the result
 * directly. getAlertLegal and getVipMessage scan foodsAlertsList synchronously with RxJava 1. Each
 * returns the first alert whose section matches a fixed string, or null when none does.
 */
package mx.com.ia.cinepolis.core.models.api.responses.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.AlertUpdate;
import mx.com.ia.cinepolis.core.models.LoyaltyCC;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

import rx.Observable;

public class OtherSettings extends BaseBean {

    @SerializedName("club_cinepolis_email")
    public String clubCinepolisEmail;
    @SerializedName("club_cinepolis_pin")
    public String clubCinepolisPin;

    @SerializedName("youtube_tutorial_id")
    public String youtubeTutorialID;
    @SerializedName("booking_fee_message")
    public String bookingFeeMeesage;

    @SerializedName("cybersource_org_id")
    public String cybersourceOrgId;
    @SerializedName("visacheckout_org_id")
    public String visacheckoutOrgId;

    @SerializedName("check_in_before")
    public String checkInBefore;
    @SerializedName("check_in_after")
    public String checkInAfter;
    @SerializedName("check_in_title")
    public String checkInTitle;
    @SerializedName("check_in_question")
    public String checkInQuestion;
    @SerializedName("check_in_yes")
    public String checkInYes;
    @SerializedName("check_in_no")
    public String checkInNo;
    @SerializedName("check_in_instructions_yes")
    public String checkInInstructionsYes;
    @SerializedName("check_in_instructions_no")
    public String checkInInstructionsNo;

    @SerializedName("title_membership")
    public String titleMembership;
    /**
     * These two fields keep the JSON key as their own name, and their accessors getSpreedly_iframe
     * and getSpreedly_c2p_iframe follow the same underscore spelling.
     */
    @SerializedName("spreedly_iframe")
    public String spreedly_iframe;
    @SerializedName("spreedly_c2p_iframe")
    public String spreedly_c2p_iframe;

    /**
     * The field and accessor names spell Boking with one o while the JSON key uses booking; the
     * annotation is what ties them to the server key.
     */
    @SerializedName("unpaid_booking_message")
    public String unpaidBokingMessage;

    @SerializedName("unpaid_booking_message_button")
    public String unpaidBokingMessageButton;

    @SerializedName("loyalty_cc")
    public LoyaltyCC loyaltyCC;

    /**
     * The JSON key contains a hyphen, which a Java identifier cannot, so this binding exists only
     * through the annotation.
     */
    @SerializedName("widget-klic")
    public WidgetKlic widgetKlic;

    @SerializedName("spreedly_tenant_id")
    public String spreddyTenandtId;
    @SerializedName("alert_update")
    public AlertUpdate alertUpdate;
    /**
     * Primitive boolean flags read false when the key is absent, so a missing key and an explicit
     * false look the same to callers.
     */
    @SerializedName("active_sonic_brand_mastercard")
    public boolean activeSonicBrandMasterCard;
    /**
     * Source list for getAlertLegal and getVipMessage; it is null when the key is missing, which
     * both methods check before scanning.
     */
    @SerializedName("foods_alerts")
    public List<FoodsAlerts> foodsAlertsList;

    @SerializedName("push_notification_foods_alerts")
    public List<NotificationsFoodsAlert> notificationsFoodsAlert;

    /**
     * Stored as received text; the getter maps null to an empty string, so callers that parse it
     * must handle "" rather than null.
     */
    @SerializedName("schedules_minutes_less")
    public String schedulesMinutesLess;

    @SerializedName("spreedly_wallet_enabled")
    public boolean spreedlyWalletEnabled;

    /**
     * spEnvironmentKey and spEndPoint start as empty strings, so a freshly constructed instance
     * holds "" rather than null.
     */
    @SerializedName("sp_environment_key")
    public String spEnvironmentKey = "";

    @SerializedName("url_poster_online_snack_bar")
    public String urlPosterOnlineSnackBar;

    @SerializedName("sp_end_point")
    public String spEndPoint = "";

    /**
     * Returns "" instead of null so the value can be compared or split without a null check; a
     * present value is returned unchanged.
     */
    public String getSchedulesMinutesLess() {
        return schedulesMinutesLess == null ? "" : schedulesMinutesLess;
    }

    public String getSpreedly_c2p_iframe() {
        return spreedly_c2p_iframe;
    }

    public void setSpreedly_c2p_iframe(String spreedly_c2p_iframe) {
        this.spreedly_c2p_iframe = spreedly_c2p_iframe;
    }

    public void setSchedulesMinutesLess(String schedulesMinutesLess) {
        this.schedulesMinutesLess = schedulesMinutesLess;
    }

    public String getCybersourceOrgId() {
        return cybersourceOrgId;
    }

    public void setCybersourceOrgId(String cybersourceOrgId) {
        this.cybersourceOrgId = cybersourceOrgId;
    }

    public String getVisacheckoutOrgId() {
        return visacheckoutOrgId;
    }

    public void setVisacheckoutOrgId(String visacheckoutOrgId) {
        this.visacheckoutOrgId = visacheckoutOrgId;
    }

    public String getBookingFeeMessage() {
        return bookingFeeMeesage;
    }

    public void setBookingFeeMessage(String bookingFeeMeesage) {
        this.bookingFeeMeesage = bookingFeeMeesage;
    }

    public String getYoutubeTutorialID() {
        return youtubeTutorialID;
    }

    public void setYoutubeTutorialID(String youtubeTutorialID) {
        this.youtubeTutorialID = youtubeTutorialID;
    }

    public String getClubCinepolisPin() {
        return clubCinepolisPin;
    }

    public void setClubCinepolisPin(String clubCinepolisPin) {
        this.clubCinepolisPin = clubCinepolisPin;
    }

    public String getCheckInBefore() {
        return checkInBefore;
    }

    public void setCheckInBefore(String checkInBefore) {
        this.checkInBefore = checkInBefore;
    }

    public String getCheckInAfter() {
        return checkInAfter;
    }

    public void setCheckInAfter(String checkInAfter) {
        this.checkInAfter = checkInAfter;
    }

    public String getCheckInTitle() {
        return checkInTitle;
    }

    public void setCheckInTitle(String checkInTitle) {
        this.checkInTitle = checkInTitle;
    }

    public String getCheckInQuestion() {
        return checkInQuestion;
    }

    public void setCheckInQuestion(String checkInQuestion) {
        this.checkInQuestion = checkInQuestion;
    }

    public String getCheckInYes() {
        return checkInYes;
    }

    public void setCheckInYes(String checkInYes) {
        this.checkInYes = checkInYes;
    }

    public String getCheckInNo() {
        return checkInNo;
    }

    public void setCheckInNo(String checkInNo) {
        this.checkInNo = checkInNo;
    }

    public String getCheckInInstructionsYes() {
        return checkInInstructionsYes;
    }

    public void setCheckInInstructionsYes(String checkInInstructionsYes) {
        this.checkInInstructionsYes = checkInInstructionsYes;
    }

    public String getCheckInInstructionsNo() {
        return checkInInstructionsNo;
    }

    public void setCheckInInstructionsNo(String checkInInstructionsNo) {
        this.checkInInstructionsNo = checkInInstructionsNo;
    }

    public String getTitleMembership() {
        return titleMembership;
    }

    public void setTitleMembership(String titleMembership) {
        this.titleMembership = titleMembership;
    }

    public String getSpreedly_iframe() {
        return spreedly_iframe;
    }

    public void setSpreedly_iframe(String spreedly_iframe) {
        this.spreedly_iframe = spreedly_iframe;
    }

    public String getUnpaidBokingMessage() {
        return unpaidBokingMessage;
    }

    public void setUnpaidBokingMessage(String unpaidBokingMessage) {
        this.unpaidBokingMessage = unpaidBokingMessage;
    }

    public String getUnpaidBokingMessageButton() {
        return unpaidBokingMessageButton;
    }

    public void setUnpaidBokingMessageButton(String unpaidBokingMessageButton) {
        this.unpaidBokingMessageButton = unpaidBokingMessageButton;
    }

    public String getClubCinepolisEmail() {
        return clubCinepolisEmail;
    }

    public void setClubCinepolisEmail(String clubCinepolisEmail) {
        this.clubCinepolisEmail = clubCinepolisEmail;
    }

    public WidgetKlic getWidgetKlic() {
        return widgetKlic;
    }

    public void setWidgetKlic(WidgetKlic widgetKlic) {
        this.widgetKlic = widgetKlic;
    }

    public String getSpreddyTenandtId() {
        return spreddyTenandtId;
    }

    public void setSpreddyTenandtId(String spreddyTenandtId) {
        this.spreddyTenandtId = spreddyTenandtId;
    }

    public AlertUpdate getAlertUpdate() {
        return alertUpdate;
    }

    public void setAlertUpdate(AlertUpdate alertUpdate) {
        this.alertUpdate = alertUpdate;
    }

    public boolean isActiveSonicBrandMasterCard() {
        return activeSonicBrandMasterCard;
    }

    public void setActiveSonicBrandMasterCard(boolean activeSonicBrandMasterCard) {
        this.activeSonicBrandMasterCard = activeSonicBrandMasterCard;
    }


    public List<FoodsAlerts> getFoodsAlertsList() {
        return foodsAlertsList;
    }

    public void setFoodsAlertsList(List<FoodsAlerts> foodsAlertsList) {
        this.foodsAlertsList = foodsAlertsList;
    }
    /**
     * Collects every alert whose section equals "foods-packaging" into a local list and returns
     * the first one. It returns null if the list is null, empty or has no match. For example,
     * sections [foods-vip, foods-packaging, foods-packaging] give the element at index 1.
     */
    public FoodsAlerts getAlertLegal() {

        List<FoodsAlerts> legalAlert = new ArrayList<>();
        if (foodsAlertsList != null && !foodsAlertsList.isEmpty()) {
            // Observable.from with no scheduler emits on the calling thread, so legalAlert is
            // fully filled before its size is checked. equals is called on each alert's section,
            // so every alert reaching the filter needs a non-null section.
            Observable.from(foodsAlertsList)
                    .filter(alerts -> alerts.section.equals("foods-packaging"))
                    .subscribe(legalAlert::add);

        }

        // Only the first match is used; later alerts with the same section are collected but
        // ignored, so the order of the server's list decides which one is returned.
        if (legalAlert.size() > 0) {
            return legalAlert.get(0);
        }
        return null;
    }
    /**
     * Same scan as getAlertLegal but for the section "foods-vip": it returns the first matching
     * alert in list order, or null when the list is null, empty or has no match.
     */
    public FoodsAlerts getVipMessage() {

        List<FoodsAlerts> vipMessage = new ArrayList<>();
        if (foodsAlertsList != null && !foodsAlertsList.isEmpty()) {
            Observable.from(foodsAlertsList)
                    .filter(alerts -> alerts.section.equals("foods-vip"))
                    .subscribe(vipMessage::add);

        }

        if (vipMessage.size() > 0) {
            return vipMessage.get(0);
        }
        return null;
    }

    public List<NotificationsFoodsAlert> getNotificationsFoodsAlert() {
        return notificationsFoodsAlert;
    }

    public void setNotificationsFoodsAlert(List<NotificationsFoodsAlert> notificationsFoodsAlert) {
        this.notificationsFoodsAlert = notificationsFoodsAlert;
    }

    /**
     * Reads false when spreedly_wallet_enabled is missing from the JSON.
     */
    public boolean isSpreedlyWalletEnabled() {
        return spreedlyWalletEnabled;
    }

    /**
     * Like getSchedulesMinutesLess, maps a null urlPosterOnlineSnackBar to "" so callers can test
     * with isEmpty instead of checking for null.
     */
    public String getUrlPosterOnlineSnackBar(){
        return urlPosterOnlineSnackBar == null ?  "" : urlPosterOnlineSnackBar;
    }
}
