package com.ia.cinepolis.android.smartphone.vo;

import com.ia.cinepolis.android.smartphone.compras.Asiento;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Clase TicketType, contiene las propiedades que
 * contendra un boleto.
 */
public class TicketType implements Serializable {
 
    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = 134L;
    public final static String PROMOTION_VCO_HOCODE = "X87";
    public final static String PROMOTION_VCO_DESCRIPTION = "2X1 VISA CHECKOUT";
    public final static String PROMOTION_VCO_TICKET_TYPE = "1390";
    public final static String PROMOTION_LATAM_MASTERCARD_DESCRIPTION_1 = "MASTERCARD";
    public final static String PROMOTION_LATAM_MASTERCARD_DESCRIPTION_2 = "2X1";
    public final static String PROMOTION_LATAM_MASTERCARD__VCO_TICKET_TYPE = "0418";

    /**
     * Holds only the result of the last isVCOPromotion call. The method recomputes it on every
     * call.
     */
    private boolean isVCOPromotion;
    private boolean isLatamMCPromotion; 
    
	/**
     * Cantidad de boletos.
     */
    public int Qty = 0;

    public int SeatsQty = 0;
    
    /**
     * Cantidad maxima de boletos.
     */
    public int max = 0;

    /**
     * H0Code.
     */
    public String HOcode = "";


    /**
     * AreaCategoryCode.
     */
    public String OptionalAreaCatSequence = "";


    /**
     * AreaDescription.
     */
    public String areaDescription = "";



    /**
     * AreaAllowsSeatSelection.
     */
    public boolean areaAllowsSeatSelection = false;


    /*<AreaNumber>?</AreaNumber>*/
    public int areaNumber = 0;
    


    /**
     * TicketTypeCode.
     */
    public String TicketTypeCode = "";



    /**
     * Descripcion del Boleto.
     */
    public String ticketTypeDescription = "";
    
    
    /**
     * Precio del Boleto.
     */
    public int PriceInCents = 0;
    
    /**
     * Lista de Asientos.
     */
    public ArrayList<Asiento> Asientos_Seleccionados;
    
    
    /**
     * Total de Boletos del area 
     */
    public int totalBoletosArea;
    
    /** Precio dinámico y paquetes **/
    
    public boolean isDynamicallyPriced;
    
    public boolean isPackage;
    
    public int seatsPerPackage;

    /**
     * Constructor de la clase TicketType inicializa variables.
     */
    public TicketType() {
        // max becomes -1 here, replacing its field default of 0. seatsPerPackage starts at 1
        // rather than 0.
        Qty = 0;
        Asientos_Seleccionados = new ArrayList<Asiento>();
        totalBoletosArea = 0;
        max=-1;
        isDynamicallyPriced = false;
        isPackage=false;
        seatsPerPackage=1;
    }
    
    /**
     * Indica si el boleto no seleccionado en ese momento(Qty) es promoción(es un 2x1)
     * **/
    public boolean isVCOPromotion() {
        // Matches if any one of three fields matches. Description and HO code are upper-cased with
        // the default locale, but TicketTypeCode must match exactly. A null field would throw.
        isVCOPromotion = ((this.ticketTypeDescription.toUpperCase().equals(PROMOTION_VCO_DESCRIPTION))
                        || (this.TicketTypeCode.equals(PROMOTION_VCO_TICKET_TYPE))
                        || (this.HOcode.toUpperCase().equals(PROMOTION_VCO_HOCODE)) );
        return isVCOPromotion;
    }    

    /**
     * Evalúa si el boleto es promoción LATAM MasterCard; siempre devuelve false.
     * **/
    public boolean isLatamMasterCardPromotion() {
        // contains is case-sensitive here, unlike the upper-cased comparison in isVCOPromotion.
        isLatamMCPromotion = ((this.ticketTypeDescription.contains(PROMOTION_LATAM_MASTERCARD_DESCRIPTION_1)
                && this.ticketTypeDescription.contains(PROMOTION_LATAM_MASTERCARD_DESCRIPTION_2))
                ||
                (this.ticketTypeDescription.contains("NIÑOS"))
                ||                
                (this.TicketTypeCode.equals(PROMOTION_LATAM_MASTERCARD__VCO_TICKET_TYPE)) );
        return false;
    }        
    
    
}
