/*
 * Carries one purchase order through the buying flow: movie, cinema, session, chosen seats, ticket
 * types, customer and card data, payment provider data, and the booking numbers returned at the
 * end. Fields are public and are set directly by other code. The only computation is
 * obtenerTotalBoletos, which sums ticket quantities over boletos. Serialization fails at runtime
 * if any non-null field holds an object that is not Serializable.
 */
package com.ia.cinepolis.android.smartphone.vo;

import com.ia.cinepolis.android.smartphone.compras.BoletoArea;
import com.ia.cinepolis.android.smartphone.compras.DecryptVisaCheckoutRequest;
import com.ia.cinepolis.android.smartphone.compras.DecryptVisaCheckoutResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Orden implements Serializable {

	private static final long serialVersionUID = -3830659191969283380L;

	// Información de película
	public String idPelicula;
	public String idPeliculaVista;
	public String nombrePelicula;
	public String rutaCartel;

	// Información de conjunto
	public int idPais;
	public String nombreConjunto;
	public String ciudad;
	public String formatoPelicula;
	public String clasificacionPelicula;
    
	// Sesión
	public String idSesion;
	public String sala;
	public String fechaOriginal;
	public String fechaFuncion;
	public String horaFuncion;
	public String fechaCompra;

	// Datos de compra (boletos)
	public ArrayList<DatosAsiento> asientos;
	/**
	 * Separate from obtenerTotalBoletos, which sums into a local and neither reads nor updates
	 * this field.
	 */
	public int totalBoletos;
    public HashMap<String, BoletoArea> boletosArea;
    
    public String callID;
    
    
    public ArrayList<TicketType> boletos;
	public int fee;
	public String idShowtime;
	public String idConjunto;
	
	// Datos de cliente
	public String nombreCliente;
	public String telefonoCliente;
	public String numeroTarjeta;
	public String tipoTarjeta;
	public String mesExpiracionTarjeta;
	public String anioExpiracionTarjeta;
	public String codigoSeguridadTarjeta;
	public String mailCliente;
	/**
	 * These fields default to "" so callers can concatenate or compare them without null checks;
	 * tcc starts null instead.
	 */
	public String tipoCompra = "";
	public String companiaCelular = "TELCEL";
	public String idMembresia = "";
	public String tcc = null;
	public String idPaseAnual = "";
	/**
	 * PayPalRequest multiplies comision by 100 before adding it to totalCompra, so the two are
	 * combined on different scales.
	 */
	public float comision = 0;
	public float comisionTempo = 0;
	public String idConcession = "";
	public boolean comisionRealizada = false;
	public int totalCompra;
	
	//Visa Checkout
	public String idTemporalTransaccion;
	public DecryptVisaCheckoutResponse decryptVisaCheckoutResponse;
	public DecryptVisaCheckoutRequest decryptVisaCheckoutRequest;
		
	
	// Datos de cinecash
	public String passwordCinecash;
	public float creditoCinecash;
	public String idTransaccionCinecash;
	public String cinepolisId;
	public String Result;
	
	//Transaction info
	public String VistaTransNumber;
	public String VistaBookingId;
	public String VistaBookingNumber;
	
	/**
	 * Adds up Qty over every entry of boletos and returns 0 when boletos is null or empty;
	 * quantities 2 and 3 give 5. The running sum is a short, so totals above 32767 wrap around.
	 */
	public short obtenerTotalBoletos() {
        short totalBoletos = 0;
        if (boletos!=null) {
            short totalTipoBoletos = (short)boletos.size();
            /**
             * Se recorren los boletos para obtener los totales
             */
            TicketType boleto;
            
            if(totalTipoBoletos>=0) {
                for(short i=0;i<totalTipoBoletos;i++) { 
                    boleto = boletos.get(i);
                    
                    totalBoletos+=(short)boleto.Qty;
                }
            }
        }
        return totalBoletos;
    }
	
	
	@Override
	public String toString() {
		return "{";
	}
}
