/*
 * Serializable seat position, filled field by field by DatosAsiento.setPosition from a SOAP
 * position object.
 */
package com.ia.cinepolis.android.smartphone.vo;

import java.io.Serializable;

public class PosicionAsiento  implements Serializable{
	private static final long serialVersionUID = -2613541978682221937L;
	public String AreaNumber;
	public int ColumnIndex;
	public int RowIndex;
	public String RowPhysicalName;
}
