/*
 * Realm model for one food order that also implements Serializable. It holds delivery data, line
 * items, totals in money and points, payment and booking details, cinema and showtime ids, and the
 * delivery types offered. detalleAlimentos and the fields from total onward match columns that
 * later migration steps add. Delivery data can be set either from a Delivery request model, which
 * is converted, or from an existing DatosEntregaRealm.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;

//Model para el pedido.
public class PedidoAlimentos extends RealmObject implements Serializable {

    /**
     * Always stored as a DatosEntregaRealm, whichever setDatosEntrega overload fills it.
     */
    private DatosEntregaRealm datosEntrega;
    private String codigoConfirmacion;
    private String fecha;
    private String datetime;
    private String tipoCinema;
    /**
     * Migration step 3 replaced an earlier field of this name with this list of line items.
     */
    private RealmList<DetalleAlimentos> detalleAlimentos;
    private double total;
    private String paymentMethod;
    /**
     * The field keeps the is prefix because the column added in migration step 7 is named
     * isBuyWithCents; the accessors drop it in setBuyWithCents.
     */
    private boolean isBuyWithCents;
    private double totalPoints;
    /**
     * One entry per delivery type offered for the order, each holding only a name.
     */
    private RealmList<DeliveryTypeRealm> deliveryTypes;
    private String bookingId;
    private String cinemaName;
    private String cinemaId;
    private String showtimeVistaId;

    /**
     * Realm needs a no-argument constructor to build instances from stored rows.
     */
    public PedidoAlimentos(){}

    public DatosEntregaRealm getDatosEntrega() {
        return datosEntrega;
    }

    /**
     * Converts the Delivery request model into a new DatosEntregaRealm; a null argument clears the
     * link instead of building an empty object.
     */
    public void setDatosEntrega(Delivery datosEntrega) {
        this.datosEntrega = datosEntrega != null ? new DatosEntregaRealm(datosEntrega) : null;
    }

    public String getCodigoConfirmacion() {
        return codigoConfirmacion;
    }

    public void setCodigoConfirmacion(String codigoConfirmacion) {
        this.codigoConfirmacion = codigoConfirmacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTipoCinema() {
        return tipoCinema;
    }

    public void setTipoCinema(String tipoCinema) {
        this.tipoCinema = tipoCinema;
    }

    /**
     * Overload for a value that is already a Realm object; it is stored as given, with no
     * conversion.
     */
    public void setDatosEntrega(DatosEntregaRealm datosEntrega) {
        this.datosEntrega = datosEntrega;
    }

    public RealmList<DetalleAlimentos> getDetalleAlimentos() {
        return detalleAlimentos;
    }

    /**
     * Replaces the whole list reference rather than adding items to the current list.
     */
    public void setDetalleAlimentos(RealmList<DetalleAlimentos> detalleAlimentos) {
        this.detalleAlimentos = detalleAlimentos;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean isBuyWithCents() {
        return isBuyWithCents;
    }

    public void setBuyWithCents(boolean buyWithCents) {
        isBuyWithCents = buyWithCents;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public RealmList<DeliveryTypeRealm> getDeliveryTypes() {
        return deliveryTypes;
    }

    public void setDeliveryTypes(RealmList<DeliveryTypeRealm> deliveryTypes) {
        this.deliveryTypes = deliveryTypes;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getShowtimeVistaId() {
        return showtimeVistaId;
    }

    public void setShowtimeVistaId(String showtimeVistaId) {
        this.showtimeVistaId = showtimeVistaId;
    }
}
