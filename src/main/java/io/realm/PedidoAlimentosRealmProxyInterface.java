/*
 * Declares the accessor contract for a food order record: each persisted field has a realmGet$
 * reader and a matching realmSet$ writer, so a Realm proxy that implements it reads and writes the
 * values through the database instead of through plain Java fields.
 */
package io.realm;

import mx.com.ia.cinepolis.core.realm.DatosEntregaRealm;
import mx.com.ia.cinepolis.core.realm.DeliveryTypeRealm;
import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;

public interface PedidoAlimentosRealmProxyInterface {
    public String realmGet$bookingId();
    public String realmGet$datetime();
    public String realmGet$cinemaId();
    public String realmGet$cinemaName();
    /**
     * total and totalPoints are held as double here, whereas the transaction contract stores its
     * total as a long.
     */
    public double realmGet$total();
    /**
     * The two list fields hold RealmList values, while datosEntrega links a single
     * DatosEntregaRealm object.
     */
    public RealmList<DetalleAlimentos> realmGet$detalleAlimentos();
    public String realmGet$fecha();
    public String realmGet$showtimeVistaId();
    public boolean realmGet$isBuyWithCents();
    public String realmGet$tipoCinema();
    public String realmGet$codigoConfirmacion();
    public DatosEntregaRealm realmGet$datosEntrega();
    public double realmGet$totalPoints();
    public String realmGet$paymentMethod();
    public RealmList<DeliveryTypeRealm> realmGet$deliveryTypes();
    public void realmSet$bookingId(String value);
    public void realmSet$datetime(String value);
    public void realmSet$cinemaId(String value);
    public void realmSet$cinemaName(String value);
    public void realmSet$total(double value);
    public void realmSet$detalleAlimentos(RealmList<DetalleAlimentos> value);
    public void realmSet$fecha(String value);
    public void realmSet$showtimeVistaId(String value);
    public void realmSet$isBuyWithCents(boolean value);
    public void realmSet$tipoCinema(String value);
    public void realmSet$codigoConfirmacion(String value);
    public void realmSet$datosEntrega(DatosEntregaRealm value);
    public void realmSet$totalPoints(double value);
    public void realmSet$paymentMethod(String value);
    public void realmSet$deliveryTypes(RealmList<DeliveryTypeRealm> value);
}
