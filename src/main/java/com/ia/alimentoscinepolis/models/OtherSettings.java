/*
 * Carries a group of app settings read from JSON, each under the snake_case key named in its
 * @SerializedName annotation. Every value is a String, so a setting that holds a number or an id
 * must be parsed by the caller. Fields are public and also have getters and setters; only
 * getSchedulesMinutesLess turns a missing value into an empty string, while the other getters
 * return null when the key was absent.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class OtherSettings extends BaseBean {

    /**
     * Gson fills this and the other annotated fields by reflection under the given key, not
     * through the setters, so the setters are not called while parsing.
     */
    @SerializedName("schedules_minutes_less")
    public String schedulesMinutesLess;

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
     * Keeps the key's underscore form in its Java name, so its accessors are getSpreedly_iframe
     * and setSpreedly_iframe.
     */
    @SerializedName("spreedly_iframe")
    public String spreedly_iframe;

    @SerializedName("club_cinepolis_pin")
    public String clubCinepolisPin;

    @SerializedName("cybersource_org_id")
    public String cybersourceOrgId;

    @SerializedName("visacheckout_org_id")
    public String visacheckoutOrgId;

    @SerializedName("booking_fee_message")
    public String bookingFeeMessage;

    @SerializedName("youtube_tutorial_id")
    public String youtubeTutorialID;

    /**
     * Returns an empty string instead of null so callers can use the value without a null check;
     * an empty JSON string and a missing key look the same here.
     */
    public String getSchedulesMinutesLess() {
        return (schedulesMinutesLess != null) ? schedulesMinutesLess : "";
    }

    public void setSchedulesMinutesLess(String scschedulesMinutesLess) {
        this.schedulesMinutesLess = scschedulesMinutesLess;
    }

    /**
     * Returns the raw field, which is null when the key was missing from the JSON.
     */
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
        return bookingFeeMessage;
    }

    public void setBookingFeeMessage(String bookingFeeMessage) {
        this.bookingFeeMessage = bookingFeeMessage;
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

    /**
     * Like the other check-in values, stored as text with no parsing or range check.
     */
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

    /**
     * Accessor name mirrors the field, underscore included.
     */
    public String getSpreedly_iframe() {
        return spreedly_iframe;
    }

    public void setSpreedly_iframe(String spreedly_iframe) {
        this.spreedly_iframe = spreedly_iframe;
    }
}
