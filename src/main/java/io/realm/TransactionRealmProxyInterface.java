/*
 * Declares the accessor contract for a purchase transaction kept in Realm: a realmGet$ reader and
 * a realmSet$ writer for each persisted field, including the tickets list of Boleto records. A
 * Realm proxy implements these methods so that field access on a managed object goes through the
 * database.
 */
package io.realm;

import mx.com.ia.cinepolis.core.models.compra.Boleto;

public interface TransactionRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$formatName();
    public int realmGet$screen();
    /**
     * total, subtotal and serviceCharge are long values while totalPoints is a double, so
     * combining any of them with totalPoints in one expression widens the result to double.
     */
    public long realmGet$total();
    /**
     * tickets holds Boleto records, the second model class that the transactions module mediator
     * dispatches for.
     */
    public RealmList<Boleto> realmGet$tickets();
    public String realmGet$typeOrder();
    /**
     * seats is stored as one String, not as a list.
     */
    public String realmGet$seats();
    public String realmGet$reservationDate();
    public String realmGet$showtimeID();
    public String realmGet$sessionId();
    public String realmGet$poster();
    public String realmGet$iconFormat();
    public double realmGet$totalPoints();
    public String realmGet$bookingId();
    public String realmGet$bookingNumber();
    public String realmGet$cinemaName();
    public String realmGet$cinemaVistaId();
    public boolean realmGet$isInvoicing();
    public String realmGet$movieName();
    public String realmGet$showtime();
    public String realmGet$transactionNumber();
    public boolean realmGet$googleWalletSaved();
    public String realmGet$paymentMethod();
    public long realmGet$subtotal();
    public String realmGet$fullFormatName();
    public long realmGet$serviceCharge();
    public String realmGet$movieID();
    public String realmGet$currentCountry();
    public String realmGet$language();
    public void realmSet$id(String value);
    public void realmSet$formatName(String value);
    public void realmSet$screen(int value);
    public void realmSet$total(long value);
    public void realmSet$tickets(RealmList<Boleto> value);
    public void realmSet$typeOrder(String value);
    public void realmSet$seats(String value);
    public void realmSet$reservationDate(String value);
    public void realmSet$showtimeID(String value);
    public void realmSet$sessionId(String value);
    public void realmSet$poster(String value);
    public void realmSet$iconFormat(String value);
    public void realmSet$totalPoints(double value);
    public void realmSet$bookingId(String value);
    public void realmSet$bookingNumber(String value);
    public void realmSet$cinemaName(String value);
    public void realmSet$cinemaVistaId(String value);
    public void realmSet$isInvoicing(boolean value);
    public void realmSet$movieName(String value);
    public void realmSet$showtime(String value);
    public void realmSet$transactionNumber(String value);
    public void realmSet$googleWalletSaved(boolean value);
    public void realmSet$paymentMethod(String value);
    public void realmSet$subtotal(long value);
    public void realmSet$fullFormatName(String value);
    public void realmSet$serviceCharge(long value);
    public void realmSet$movieID(String value);
    public void realmSet$currentCountry(String value);
    public void realmSet$language(String value);
}
