/*
 * Holds one ticket type offered in a seating area: its codes, description, price, counts and the
 * seats chosen for it. Most fields are public and are read directly or through getters. Of the
 * private fields, only hopk has a setter. The constructor gives every reference field a non-null
 * default (empty strings and an empty seat list), so callers can use them without null checks.
 */
package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketType implements Serializable {

  /**
   * A fixed value keeps the serialized form compatible across builds while the field layout stays
   * the same.
   */
  public static final long serialVersionUID = 134;
  public int Qty;
  public int SeatsQty;
  public int max;
  public String HOcode;
  public String OptionalAreaCatSequence;
  public String areaDescription;
  public boolean areaAllowsSeatSelection;
  public int areaNumber;
  public String TicketTypeCode;
  public String ticketTypeDescription;
  public int PriceInCents;
  public ArrayList<Asiento> Asientos_Seleccionados;
  public int totalBoletosArea;
  public boolean isDynamicallyPriced;
  public boolean isPackage;
  public int seatsPerPackage;
  /**
   * These two flags are never assigned in the class, so a fresh instance reports false for both.
   */
  private boolean isVCOPromotion;
  private boolean isLatamMCPromotion;
  private String hopk;

  public TicketType() {
    this.Qty = 0;
    this.max = 0;
    this.SeatsQty = 0;
    this.HOcode = "";
    this.OptionalAreaCatSequence = "";
    this.areaDescription = "";
    this.areaAllowsSeatSelection = false;
    this.areaNumber = 0;
    this.TicketTypeCode = "";
    this.ticketTypeDescription = "";
    this.PriceInCents = 0;
    // A new mutable list. The getter returns this same instance, so callers that add seats change
    // this ticket type directly.
    this.Asientos_Seleccionados = new ArrayList<>();
    this.totalBoletosArea = 0;
    // This overrides the 0 set above, so a new instance has max equal to -1.
    this.max = -1;
    this.isDynamicallyPriced = false;
    this.isPackage = false;
    // Defaults to 1 rather than 0, even though isPackage starts false.
    this.seatsPerPackage = 1;
    hopk = "";
  }

  public String getOptionalAreaCatSequence() {
    return OptionalAreaCatSequence;
  }

  public boolean isAreaAllowsSeatSelection() {
    return areaAllowsSeatSelection;
  }

  public String getTicketTypeCode() {
    return TicketTypeCode;
  }

  public String getTicketTypeDescription() {
    return ticketTypeDescription;
  }

  public int getPriceInCents() {
    return PriceInCents;
  }

  public int getQty() {
    return Qty;
  }

  public int getSeatsQty() {
    return this.SeatsQty;
  }

  public int getMax() {
    return this.max;
  }

  public String getAreaDescription() {
    return this.areaDescription;
  }

  public int getAreaNumber() {
    return this.areaNumber;
  }

  public ArrayList<Asiento> getAsientos_Seleccionados() {
    return this.Asientos_Seleccionados;
  }

  public int getTotalBoletosArea() {
    return this.totalBoletosArea;
  }

  public boolean isDynamicallyPriced() {
    return isDynamicallyPriced;
  }

  public boolean isPackage() {
    return isPackage;
  }

  public int getSeatsPerPackage() {
    return this.seatsPerPackage;
  }

  public boolean isVCOPromotion() {
    return isVCOPromotion;
  }

  public boolean isLatamMCPromotion() {
    return isLatamMCPromotion;
  }

  public String getHOcode() {
    return HOcode;
  }

  public String getHopk() {
    return hopk;
  }

  public void setHopk(String hopk) {
    this.hopk = hopk;
  }

  public static long getSerialVersionUID() {
    return serialVersionUID;
  }
}
