/*
 * Holds the outcome of a purchase as Gson reads it: a BoletosConfirmacion for the tickets, a
 * nested FoodsConfirmation for the food, an invoice code, and whether the card was saved. Every
 * field is read-only. A part missing from the JSON stays null, or false for wasCardSaved.
 */
package mx.com.ia.cinepolis.core.models.api.responses.purchases;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Result of a purchase: the ticket and food confirmations.
 */
public class CompraResponse extends BaseBean {

    @SerializedName("tickets_confirmation")
    private BoletosConfirmacion ticketsConfirmation;

    @SerializedName("foods_confirmation")
    private FoodsConfirmation foodsConfirmation;

    /**
     * "-1" when the invoice could not be made.
     */
    @SerializedName("invoice_confirmation")
    private String invoiceConfirmation;

    @SerializedName("was_card_saved")
    private boolean wasCardSaved;

    public BoletosConfirmacion getTicketsConfirmation() {
        return ticketsConfirmation;
    }

    public FoodsConfirmation getFoodsConfirmation() {
        return foodsConfirmation;
    }

    public String getInvoiceConfirmation() {
        return invoiceConfirmation;
    }

    public boolean isWasCardSaved() {
        return wasCardSaved;
    }


    /**
     * Confirmation of the food order.
     */
    public static class FoodsConfirmation extends BaseBean {

        /**
         * An int, so an absent "status" reads as 0.
         */
        private int status;

        /**
         * Unlike the other fields it has no annotation, so Gson matches it to a JSON key by its
         * own name.
         */
        private String booking_id;

        @SerializedName("transaction_number")
        private String transactionNumber;

        private String message;

        public int getStatus() {
            return status;
        }

        public String getBooking_id() {
            return booking_id;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getMessage() {
            return message;
        }
    }
}
