/*
 * Carries assorted app settings that Gson fills from JSON, one String field per key named in its
 * SerializedName annotation. Each field is public and also has a getter and setter, so it can be
 * read or changed either way. The accessors only read and write, except getSchedulesMinutesLess,
 * which turns a missing value into an empty string. The object is reached through the others field
 * of ConfigurationResponse.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class OtherSettings extends BaseBean {
    /**
     * Every field is a String, even those that hold counts or identifiers, so any parsing is left
     * to callers.
     */
    @SerializedName("title_membership")
    public String titleMembership;
    @SerializedName("club_cinepolis_pin")
    public String clubCinepolisPin;
    @SerializedName("club_cinepolis_email")
    public String clubCinepolisEmail;
    @SerializedName("youtube_tutorial_id")
    public String youtubeTutorialID;
    /**
     * The check_in group covers before, after, title, question, yes and no labels, and the
     * instructions for each answer. All are plain strings read from their keys, and each is null
     * when its key is missing.
     */
    @SerializedName("check_in_before")
    public String checkInBefore;
    @SerializedName("check_in_after")
    public String checkInAfter;
    /**
     * The Java name keeps the spelling bookingFeeMeesage, which its getter and setter share, while
     * the JSON key is booking_fee_message.
     */
    @SerializedName("booking_fee_message")
    public String bookingFeeMeesage;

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

    /**
     * Kept as text, and its getter is the only accessor in this class that guards against null.
     */
    @SerializedName("schedules_minutes_less")
    public String schedulesMinutesLess;

    @SerializedName("cybersource_org_id")
    public String cybersourceOrgId;

    @SerializedName("visacheckout_org_id")
    public String visacheckoutOrgId;

    /**
     * Unlike most fields, the Java name copies the JSON key, and its accessors are
     * getSpreedly_iframe and setSpreedly_iframe.
     */
    @SerializedName("spreedly_iframe")
    public String spreedly_iframe;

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

    /**
     * Returns "" when the key was absent or null, so callers can use string methods on the result
     * without a null check. For example, a missing schedules_minutes_less gives "", while "15" is
     * returned unchanged.
     */
    public String getSchedulesMinutesLess() {
        return schedulesMinutesLess != null ? schedulesMinutesLess : "";
    }

    public void setSchedulesMinutesLess(String schedulesMinutesLess) {
        this.schedulesMinutesLess = schedulesMinutesLess;
    }

    public String getBookingFeeMeesage() {
        return bookingFeeMeesage;
    }

    public void setBookingFeeMeesage(String bookingFeeMeesage) {
        this.bookingFeeMeesage = bookingFeeMeesage;
    }

    public String getYoutubeTutorialID() {
        return youtubeTutorialID;
    }

    public void setYoutubeTutorialID(String youtubeTutorialID) {
        this.youtubeTutorialID = youtubeTutorialID;
    }

    /**
     * The remaining accessors read and write the public fields with no checks, so a null from the
     * JSON reaches the caller as null.
     */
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

    public String getClubCinepolisEmail() {
        return clubCinepolisEmail;
    }

    public void setClubCinepolisEmail(String clubCinepolisEmail) {
        this.clubCinepolisEmail = clubCinepolisEmail;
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
}
