/*
 * Holds one seat's data from a SOAP reply. setPosition copies the position fields from a
 * SoapObject into a fresh PosicionAsiento and builds idAsiento from the row name and Id, so Id
 * must be set before setPosition runs.
 */
package com.ia.cinepolis.android.smartphone.vo;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class DatosAsiento implements Serializable{
	
	private static final long serialVersionUID = 3949855934557665837L;
	public String Priority = "";
    public String Id = "";
    public String Status = "";
    public String SeatStyle = "";
    public String AreaCategoryCode = "";
    public String idAsiento;
    
	private PosicionAsiento Position;
	
	/**
	 * idAsiento stays null until setPosition runs.
	 */
	public DatosAsiento() {
		Position = new PosicionAsiento();
	}
	
	public PosicionAsiento getPosition() {
		return this.Position;
	}
	
	public void setPosition(SoapObject position) {
		this.Position = new PosicionAsiento();
		this.Position.AreaNumber = position.getPropertyAsString("AreaNumber");
		// Integer.valueOf throws NumberFormatException when ColumnIndex or RowIndex is not a
		// decimal integer, leaving the new Position only partly filled.
		this.Position.ColumnIndex = Integer.valueOf(position.getPropertyAsString("ColumnIndex"));
		this.Position.RowIndex = Integer.valueOf(position.getPropertyAsString("RowIndex"));
		this.Position.RowPhysicalName = position.getPropertyAsString("RowPhysicalName");
		
		// Plain concatenation: row "F" and Id "12" give "F12"; with Id still "" the result is just
		// the row name.
		idAsiento = this.Position.RowPhysicalName+this.Id;
	}	
}
