/*
 * Turns movie, showtime, ticket, product and transaction data into Bundles keyed by the PARAM_
 * constants, with a new Bundle on each call. The ticket events share getTicketsData and
 * ticketItems, which store one nested Bundle per line item under PARAM_ITEMS. Integer totals and
 * ticket prices pass through CurrencyUtils.getTotalFloat before they are stored as doubles. A null
 * object or list leaves keys out instead of throwing, but the elements inside a list must not be
 * null.
 */
package mx.com.ia.cinepolis.core.utils;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;

/**
 * Builds the parameters of the analytics events sent through
 * {@link mx.com.ia.cinepolis.core.managers.AnalyticsManager}.
 */
public class AnalyticsUtils {

    /**
     * Each value is the key every builder writes, so changing a constant renames that parameter in
     * every event that uses it.
     */
    public static final String PARAM_ITEM_ID = "item_id";
    public static final String PARAM_ITEM_NAME = "item_name";
    public static final String PARAM_ITEM_VARIANT = "item_variant";
    public static final String PARAM_ITEMS = "items";
    public static final String PARAM_QUANTITY = "quantity";
    public static final String PARAM_VALUE = "value";
    public static final String PARAM_PAYMENT_TYPE = "payment_type";
    public static final String PARAM_TRANSACTION_ID = "transaction_id";
    public static final String PARAM_LOCATION_ID = "location_id";
    public static final String PARAM_CINEMA = "cinema";
    public static final String PARAM_SHOWTIME = "showtime";
    public static final String PARAM_DATE = "date";
    public static final String PARAM_SECTION = "section";
    public static final String PARAM_SEAT = "seat";
    public static final String PARAM_TEXT = "text";
    public static final String PARAM_URL = "url";
    public static final String PARAM_MESSAGE_TYPE = "message_type";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_SERVICE = "service";
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_STEP = "step";

    /**
     * All members are static, and the private constructor prevents instances.
     */
    private AnalyticsUtils() {
    }

    /**
     * A null movie drops the item id and name. The other three strings are stored even when null.
     * The id is turned into text, so an id of 123 becomes "123".
     */
    public static Bundle getShowtimeSelectedData(Movie movie, String showtime, String cinema, String format) {
        Bundle bundle = new Bundle();
        if (movie != null) {
            bundle.putString(PARAM_ITEM_ID, String.valueOf(movie.getId()));
            bundle.putString(PARAM_ITEM_NAME, movie.getName());
        }
        bundle.putString(PARAM_SHOWTIME, showtime);
        bundle.putString(PARAM_CINEMA, cinema);
        bundle.putString(PARAM_ITEM_VARIANT, format);
        return bundle;
    }

    public static Bundle getSearchDateData(String date) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_DATE, date);
        return bundle;
    }

    /**
     * Delegates to getTicketsData like getAddTicketsToCartData, so both events carry exactly the
     * same parameters.
     */
    public static Bundle getBeginCheckoutData(ShowtimeDetails showtimeDetails, List<TicketSelected> tickets,
                                              int total, String format) {
        return getTicketsData(showtimeDetails, tickets, total, format);
    }

    public static Bundle getAddTicketsToCartData(ShowtimeDetails showtimeDetails, List<TicketSelected> tickets,
                                                 int total, String format) {
        return getTicketsData(showtimeDetails, tickets, total, format);
    }

    public static Bundle getSeatSelectedData(String seat) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SEAT, seat);
        return bundle;
    }

    public static Bundle getPromotionButtonData() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_STEP, "tickets_select");
        return bundle;
    }

    public static Bundle getPaymentMethodSelectedData(String paymentMethod) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PAYMENT_TYPE, paymentMethod);
        return bundle;
    }

    /**
     * The int total is converted by CurrencyUtils.getTotalFloat. The Double overload below stores
     * its total unchanged.
     */
    public static Bundle getPaymentData(String movieId, int total, String paymentMethod, List<TicketSelected> tickets) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ITEM_ID, movieId);
        bundle.putDouble(PARAM_VALUE, CurrencyUtils.getTotalFloat(total));
        bundle.putString(PARAM_PAYMENT_TYPE, paymentMethod);
        bundle.putParcelableArrayList(PARAM_ITEMS, ticketItems(tickets));
        return bundle;
    }

    public static Bundle getPaymentData(String movieId, Double total, String paymentMethod,
                                        List<TipoBoleto> tickets, List<Producto> products) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ITEM_ID, movieId);
        // A null total is recorded as 0.
        bundle.putDouble(PARAM_VALUE, total != null ? total : 0D);
        bundle.putString(PARAM_PAYMENT_TYPE, paymentMethod);
        ArrayList<Bundle> items = new ArrayList<>();
        if (tickets != null) {
            // Ticket items get no item id, unlike product items. The quantity is stored as a long
            // and the price is stored without currency conversion.
            for (TipoBoleto ticket : tickets) {
                Bundle item = new Bundle();
                item.putString(PARAM_ITEM_NAME, ticket.getTipo());
                item.putString(PARAM_ITEM_VARIANT, ticket.getFormatName());
                item.putLong(PARAM_QUANTITY, ticket.getCantidad());
                item.putDouble(PARAM_VALUE, ticket.getPrecio());
                items.add(item);
            }
        }
        if (products != null) {
            for (Producto product : products) {
                Bundle item = new Bundle();
                item.putString(PARAM_ITEM_ID, String.valueOf(product.getId()));
                item.putString(PARAM_ITEM_NAME, product.getNombre());
                item.putLong(PARAM_QUANTITY, product.getCantidad());
                // A product with no price is recorded with value 0.
                item.putDouble(PARAM_VALUE, product.getPrecio() != null ? product.getPrecio() : 0D);
                items.add(item);
            }
        }
        // Tickets come first and products after, each in list order. When both lists are null, the
        // key still holds an empty list.
        bundle.putParcelableArrayList(PARAM_ITEMS, items);
        return bundle;
    }

    public static Bundle getPersonalInfoData() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_STEP, "personal_info");
        return bundle;
    }

    public static Bundle getRedirectClickData(String text, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TEXT, text);
        bundle.putString(PARAM_URL, url);
        return bundle;
    }

    /**
     * A null transaction returns a Bundle with no keys at all, not even an empty item list.
     */
    public static Bundle getSendTicketsPurchaseData(Transaction transaction) {
        Bundle bundle = new Bundle();
        if (transaction == null) {
            return bundle;
        }
        bundle.putString(PARAM_TRANSACTION_ID, transaction.getTransactionNumber());
        bundle.putString(PARAM_ITEM_ID, transaction.getMovieID());
        bundle.putString(PARAM_ITEM_NAME, transaction.getMovieName());
        bundle.putString(PARAM_ITEM_VARIANT, transaction.getFormatName());
        bundle.putString(PARAM_CINEMA, transaction.getCinemaName());
        bundle.putString(PARAM_SHOWTIME, transaction.getShowtime());
        bundle.putString(PARAM_PAYMENT_TYPE, transaction.getPaymentMethod());
        // The total is cast to int before conversion, so anything an int cannot hold is lost.
        bundle.putDouble(PARAM_VALUE, CurrencyUtils.getTotalFloat((int) transaction.getTotal()));
        ArrayList<Bundle> items = new ArrayList<>();
        if (transaction.getTickets() != null) {
            // Each Boleto becomes its own item with only a name and a converted price, with no
            // quantity or id.
            for (Boleto ticket : transaction.getTickets()) {
                Bundle item = new Bundle();
                item.putString(PARAM_ITEM_NAME, ticket.getDescription());
                item.putDouble(PARAM_VALUE, CurrencyUtils.getTotalFloat(ticket.getPrice()));
                items.add(item);
            }
        }
        bundle.putParcelableArrayList(PARAM_ITEMS, items);
        return bundle;
    }

    /**
     * subTotal is stored as given, without conversion. The cinema id goes under location_id, not
     * under the cinema key.
     */
    public static Bundle getGoogleWalletData(String showtimeId, String date, String cinemaId,
                                             String fullFormatName, String formatName, double subTotal) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SHOWTIME, showtimeId);
        bundle.putString(PARAM_DATE, date);
        bundle.putString(PARAM_LOCATION_ID, cinemaId);
        bundle.putString(PARAM_ITEM_NAME, fullFormatName);
        bundle.putString(PARAM_ITEM_VARIANT, formatName);
        bundle.putDouble(PARAM_VALUE, subTotal);
        return bundle;
    }

    public static Bundle getOpenProfileSectionData(String section) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SECTION, section);
        return bundle;
    }

    public static Bundle getSendContactFormData(String messageType, String city, String cinema,
                                                String message, String service) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_MESSAGE_TYPE, messageType);
        bundle.putString(PARAM_CITY, city);
        bundle.putString(PARAM_CINEMA, cinema);
        bundle.putString(PARAM_MESSAGE, message);
        bundle.putString(PARAM_SERVICE, service);
        return bundle;
    }

    /**
     * Each part of showtimeDetails is checked separately. A missing cinema still leaves the movie
     * and showtime keys, and the showtime key holds ShowtimeV2.getDatetime rather than an id.
     */
    private static Bundle getTicketsData(ShowtimeDetails showtimeDetails, List<TicketSelected> tickets,
                                         int total, String format) {
        Bundle bundle = new Bundle();
        if (showtimeDetails != null) {
            if (showtimeDetails.getMovie() != null) {
                bundle.putString(PARAM_ITEM_ID, String.valueOf(showtimeDetails.getMovie().getId()));
                bundle.putString(PARAM_ITEM_NAME, showtimeDetails.getMovie().getName());
            }
            if (showtimeDetails.getCinema() != null) {
                bundle.putString(PARAM_CINEMA, showtimeDetails.getCinema().getName());
            }
            if (showtimeDetails.getShowtime() != null) {
                bundle.putString(PARAM_SHOWTIME, showtimeDetails.getShowtime().getDatetime());
            }
        }
        bundle.putString(PARAM_ITEM_VARIANT, format);
        bundle.putDouble(PARAM_VALUE, CurrencyUtils.getTotalFloat(total));
        bundle.putParcelableArrayList(PARAM_ITEMS, ticketItems(tickets));
        return bundle;
    }

    /**
     * Always returns a list, which is empty for null tickets, so PARAM_ITEMS is present even when
     * no tickets were chosen. Each ticket's price is converted through getTotalFloat in the same
     * way as the order total.
     */
    private static ArrayList<Bundle> ticketItems(List<TicketSelected> tickets) {
        ArrayList<Bundle> items = new ArrayList<>();
        if (tickets != null) {
            for (TicketSelected ticket : tickets) {
                Bundle item = new Bundle();
                item.putString(PARAM_ITEM_ID, ticket.getTicketTypeCode());
                item.putString(PARAM_ITEM_NAME, ticket.getTypeTicket());
                item.putString(PARAM_ITEM_VARIANT, ticket.getFormatName());
                item.putLong(PARAM_QUANTITY, ticket.getQuantity());
                item.putDouble(PARAM_VALUE, CurrencyUtils.getTotalFloat(ticket.getPrice()));
                items.add(item);
            }
        }
        return items;
    }
}
