package com.ia.cinepolis.android.smartphone.compras;

import java.io.Serializable;

public class Asiento implements Serializable{
	/**
	 * Keep this value fixed. Serialized seats with a different id fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7861963993314692140L;
	
	public float X;
	public float Y;
	
	// Tipo de asiento para colorear el seat map
	public TipoAsiento tipoAsiento;
	
	// El id fisico del asiento segun le informa el servicio de venta de boletos
	// Este debe de enviarse en cada boleto, indicado por el usuario, que se desea comprar
	public String IdFisico;

	// Estos textos indican el nombre de la fila y columna a la que pertenece el asiento dentro de su area
	// No tienen mas funcion que mostrarlos al usuario
	// NO ES NECESARIO ENVIARLOS PARA SOLICITAR LA COMPRA DE UN BOLETO
	public String TextoFila;
	public String TextoColumna;
	
	public String CodigoArea;
	public int NumeroArea;
	public int IdFila;
	public int IdColumna;
	
	public int IndexArea;

	public enum TipoAsiento {
		SELECCIONADO, OCUPADO, DISPONIBLE0, DISPONIBLE1, DISPONIBLE2, DISPONIBLE3, DISPONIBLE4, DISPONIBLE5, SPECIAL
	}

	public boolean special;

	/**
	 * x and y are boxed, so passing null throws NullPointerException on unboxing. The special flag
	 * is stored separately from tipoAsiento.
	 */
	public Asiento(Float x, Float y, TipoAsiento tipoAsiento, String IdFisico, String textoFila, String textoColumna, String codigoArea, int numeroArea, int idFila, int idColumna, int indexArea, boolean _special) {
		X = x;
		Y = y;
		this.tipoAsiento = tipoAsiento;
		this.IdFisico = IdFisico;
		TextoFila = textoFila;
		TextoColumna = textoColumna;
		CodigoArea = codigoArea;
		NumeroArea = numeroArea;
		IdFila = idFila;
		IdColumna = idColumna;
		IndexArea = indexArea;
		this.special = _special;
	}	
}
