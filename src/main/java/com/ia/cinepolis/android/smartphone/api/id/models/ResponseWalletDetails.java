/*
 * Gson model of the wallet details response: the available credits as text and a list of
 * transactions. Each Transaction derives its display values from actionId. A purchase (COMPRA)
 * keeps its parsed action and cinema, while any other id shows the label "Recarga" and an empty
 * cinema.
 */
package com.ia.cinepolis.android.smartphone.api.id.models;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;
import com.ia.cinepolis.android.smartphone.utils.DateUtils;
import com.ia.cinepolis.android.smartphone.utils.StringFormatUtils;

import java.util.ArrayList;

public class ResponseWalletDetails extends BaseResponse {


    @SerializedName("credits_available")
    private String credits;

    @SerializedName("transactions")
    private ArrayList<Transaction> transactions;

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }


    public class Transaction {

        /**
         * Action id values compared with actionId; of these, the getters below test only COMPRA.
         */
        public static final int MOVIMIENTOS = 0;
        public static final int COMPRA = 1;
        public static final int RECARGAS = 2;


        private String action,concept, cinema, date;
        @SerializedName("action_id")
        private int actionId;
        private int credits,idConcept;

        public String getAction() {
            // Any id other than COMPRA, e.g. 0 or 2, overwrites the stored action with "Recarga";
            // for 1 the parsed action is returned, and a value passed to setAction survives only
            // while the id is COMPRA.
            action = actionId != COMPRA ? "Recarga" : action;
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getConcept() {
            return concept;
        }

        public void setConcept(String concept) {
            this.concept = concept;
        }

        public int getCredits() {
            return credits;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }

        public String getDate() {
            return date;
        }

        /**
         * Builds the text in two passes: day and month from the full UTC pattern, and the clock
         * time as h:mm a. Each ". " in the time becomes ".", so a marker such as "p. m." reads
         * "p.m.".
         */
        public String getDateWithMonth() {
            String fixedDate = DateUtils.getSimpleDateWithMonthDisplay(date,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    " ",
                    false, true);
            String time = DateUtils.getFullTime(date,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    "h:mm a")
                    .replace(". ", ".");
            // Upper-cases the character after the first space, taken as the month's first letter;
            // with no space, indexOf gives -1, the index becomes 0, and the first character is
            // capitalized.
            int indexPositionMonth = fixedDate.indexOf(" ")+1;
            fixedDate = StringFormatUtils.upperCaseCharAt(fixedDate,indexPositionMonth);

            return fixedDate + " " + time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIdConcept() {
            // Copies actionId into idConcept before returning it, so any parsed idConcept value is
            // replaced.
            idConcept = actionId;
            return idConcept;
        }

        public String getCinema() {
            // Clears the field for non-purchase transactions, so later reads also return an empty
            // cinema.
            cinema = getActionId() == COMPRA ? cinema : "";
            return cinema;
        }

        public void setCinema(String cinema) {
            this.cinema = cinema;
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }
    }
}
