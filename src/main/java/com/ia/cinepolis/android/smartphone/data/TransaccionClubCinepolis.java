/*
 * Holds one membership transaction record: its id, the member's first and last names, the balance
 * type id and name, the time and date-time, the complex name and its alternate-language name, box
 * office and concessions values, points earned and redeemed, and customer savings. Every field is
 * a String, including amounts and points, so any sum, comparison or formatting needs the caller to
 * parse the value first. Every setter returns this, so a record can be filled in one chain. The
 * fields are package-private, so code in this package can also set them without the setters.
 */
package com.ia.cinepolis.android.smartphone.data;

/**
 * Modelo de transaccion del Club Cinepolis
 */
public class TransaccionClubCinepolis {

    String transaction_id;
    String member_firstName;
    String member_lastName;
    /**
     * Kept as text like the other ids, with no numeric check, so a non-numeric value is stored as
     * given.
     */
    String transactionMembershipBalance_balanceType_id;
    String balanceType_name;
    /**
     * The time and the date-time are two separate strings, and nothing here keeps them consistent
     * or checks their format.
     */
    String transaction_time;
    String transaction_dateTime;
    String complex_name;
    /**
     * A second name for the same complex, set on its own, so either name can be null if only the
     * other was set.
     */
    String complex_nameAltLang;
    /**
     * These capitalised names differ in style from the lower-case ones above, but each getter and
     * setter still matches its own field, for example getBoxOfficeValue reads BoxOfficeValue.
     */
    String BoxOfficeValue;
    String ConcessionsValue;
    /**
     * Points are text, so "10" and "010" compare as different strings until they are parsed, after
     * which both give 10.
     */
    String PointsEarned;
    String PointsRedeemed;
    String customerSavingsValue;

    public String getTransaction_id() {
        return transaction_id;
    }

    public TransaccionClubCinepolis setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
        return this;
    }

    public String getMember_firstName() {
        return member_firstName;
    }

    public TransaccionClubCinepolis setMember_firstName(String member_firstName) {
        this.member_firstName = member_firstName;
        return this;
    }

    public String getMember_lastName() {
        return member_lastName;
    }

    public TransaccionClubCinepolis setMember_lastName(String member_lastName) {
        this.member_lastName = member_lastName;
        return this;
    }

    public String getTransactionMembershipBalance_balanceType_id() {
        return transactionMembershipBalance_balanceType_id;
    }

    public TransaccionClubCinepolis setTransactionMembershipBalance_balanceType_id(String transactionMembershipBalance_balanceType_id) {
        this.transactionMembershipBalance_balanceType_id = transactionMembershipBalance_balanceType_id;
        return this;
    }

    public String getBalanceType_name() {
        return balanceType_name;
    }

    public TransaccionClubCinepolis setBalanceType_name(String balanceType_name) {
        this.balanceType_name = balanceType_name;
        return this;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public TransaccionClubCinepolis setTransaction_time(String transaction_time) {
        this.transaction_time = transaction_time;
        return this;
    }

    public String getTransaction_dateTime() {
        return transaction_dateTime;
    }

    public TransaccionClubCinepolis setTransaction_dateTime(String transaction_dateTime) {
        this.transaction_dateTime = transaction_dateTime;
        return this;
    }

    public String getComplex_name() {
        return complex_name;
    }

    public TransaccionClubCinepolis setComplex_name(String complex_name) {
        this.complex_name = complex_name;
        return this;
    }

    public String getComplex_nameAltLang() {
        return complex_nameAltLang;
    }

    public TransaccionClubCinepolis setComplex_nameAltLang(String complex_nameAltLang) {
        this.complex_nameAltLang = complex_nameAltLang;
        return this;
    }

    public String getBoxOfficeValue() {
        return BoxOfficeValue;
    }

    /**
     * The parameter boxOfficeValue differs from the field BoxOfficeValue only by case, so the
     * assignment needs no this.
     */
    public TransaccionClubCinepolis setBoxOfficeValue(String boxOfficeValue) {
        BoxOfficeValue = boxOfficeValue;
        return this;
    }

    public String getConcessionsValue() {
        return ConcessionsValue;
    }

    public TransaccionClubCinepolis setConcessionsValue(String concessionsValue) {
        ConcessionsValue = concessionsValue;
        return this;
    }

    public String getPointsEarned() {
        return PointsEarned;
    }

    public TransaccionClubCinepolis setPointsEarned(String pointsEarned) {
        PointsEarned = pointsEarned;
        return this;
    }

    public String getPointsRedeemed() {
        return PointsRedeemed;
    }

    public TransaccionClubCinepolis setPointsRedeemed(String pointsRedeemed) {
        PointsRedeemed = pointsRedeemed;
        return this;
    }

    public String getCustomerSavingsValue() {
        return customerSavingsValue;
    }

    public TransaccionClubCinepolis setCustomerSavingsValue(String customerSavingsValue) {
        this.customerSavingsValue = customerSavingsValue;
        return this;
    }
}
