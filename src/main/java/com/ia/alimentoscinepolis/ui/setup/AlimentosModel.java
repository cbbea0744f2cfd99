/*
 * Shared state of the food tab, written and read through plain getters and setters with no checks.
 * Reference fields stay null, and numbers stay 0 or false, until set. Lists are stored as given,
 * so a caller that changes a list afterwards changes the model's list too.
 */
package com.ia.alimentoscinepolis.ui.setup;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;

/**
 * State of the food tab: the deep-link values (city, cinema, category, product), the ticket
 * purchase the food order joins, the deal products to open, and the cinema and database being
 * loaded.
 */
public class AlimentosModel extends BaseBean {

    /**
     * Deep-link values kept as raw strings. Nothing here parses or checks them, so an absent value
     * is simply null.
     */
    private String city;
    private String category;
    private String cinema;
    private String product;

    /**
     * Ticket purchase the food order joins: the cinema id, tickets, purchase type, concession data
     * and the deliveries of tickets already bought. This class fills none of them; each stays null
     * until its setter runs.
     */
    private String idCinemaBuy;
    private Boletos boletos;
    private List<TicketSelected> ticketsSelected;
    private TipoCompra tipoCompra;
    private ConcessionDataResponse concessions;
    private List<Delivery> boletosComprados;

    /**
     * Message and title text for the food tab, stored as given.
     */
    private String messageAlimentos;
    private String titleAlimentos;

    /**
     * The three deal ids have getters but no setters of their own. setDealProductsId writes all
     * three together, and each reads 0 until then.
     */
    private int atmosferaDeal;
    private int vipDeal;
    private int tradicionalDeal;

    /**
     * Cinemas known to the tab, stored as the list passed in.
     */
    private List<Cinema> cinemas;
    private Cinema cinemaToUpdate;
    /**
     * Version of the database, kept as text and never compared here.
     */
    private String databaseVersion;
    /**
     * True while a database download is under way, according to whoever sets it; false by default.
     */
    private boolean dataBaseDownloading;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Vista id of the cinema of the ticket purchase; null when the tab is opened on its own.
     */
    public String getIdCinemaBuy() {
        return idCinemaBuy;
    }

    public void setIdCinemaBuy(String idCinemaBuy) {
        this.idCinemaBuy = idCinemaBuy;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public ConcessionDataResponse getConcessions() {
        return concessions;
    }

    public void setConcessions(ConcessionDataResponse concessions) {
        this.concessions = concessions;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public String getMessageAlimentos() {
        return messageAlimentos;
    }

    public void setMessageAlimentos(String messageAlimentos) {
        this.messageAlimentos = messageAlimentos;
    }

    public String getTitleAlimentos() {
        return titleAlimentos;
    }

    public void setTitleAlimentos(String titleAlimentos) {
        this.titleAlimentos = titleAlimentos;
    }

    public int getAtmosferaDeal() {
        return atmosferaDeal;
    }

    public int getVipDeal() {
        return vipDeal;
    }

    public int getTradicionalDeal() {
        return tradicionalDeal;
    }

    /**
     * Product ids of the deal to open for each kind of cinema (atmosfera, vip, traditional).
     */
    public void setDealProductsId(int atmosferaDeal, int vipDeal, int tradicionalDeal) {
        // Argument order matters: atmosfera, then vip, then traditional. Swapping two of these
        // ints still compiles, with no error.
        this.atmosferaDeal = atmosferaDeal;
        this.vipDeal = vipDeal;
        this.tradicionalDeal = tradicionalDeal;
    }

    public List<Cinema> getCinemas() {
        return cinemas;
    }

    /**
     * Replaces the whole list reference; it does not merge with the previous list.
     */
    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    /**
     * The cinema chosen from the host while categories were shown; its database replaces the
     * current one.
     */
    public Cinema getCinemaToUpdate() {
        return cinemaToUpdate;
    }

    public void setCinemaToUpdate(Cinema cinemaToUpdate) {
        this.cinemaToUpdate = cinemaToUpdate;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }

    public boolean isDataBaseDownloading() {
        return dataBaseDownloading;
    }

    public void setDataBaseDownloading(boolean dataBaseDownloading) {
        this.dataBaseDownloading = dataBaseDownloading;
    }
}
