/*
 * Reads cinema complexes from the Complejo table into Complejo objects. Queries can return all
 * rows, one numeric id, one IdComplejoVista, a site URL pattern, or only complexes linked to
 * showcase films. Each list query replaces the shared complejos field and returns it. Every method
 * catches its own errors and records them through Crashlytics, then returns whatever list or
 * result it had built up to that point.
 */
package com.ia.cinepolis.android.smartphone.db.dao;

import air.Cinepolis.R;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.ia.cinepolis.android.smartphone.data.Complejo;

import java.util.ArrayList;

public class ComplejoDAO extends AbstractDAO{

	private final static String COMPLEJOS ="Complejo";

	/**
	 * Each list query rebuilds this field, and the method returns this same object.
	 */
	ArrayList<Complejo> complejos=null;

	public ComplejoDAO(Context context) {
		super(context);
	}

	public ArrayList<Complejo> consultaComplejos(boolean esVIP, boolean todos){
		// Cursor indexes below follow this array's order: for example, 3 is Nombre, 7 is Direccion
		// and 8 is MerchId.
		String[] columns ={ "id", "IdComplejoVista", "IdCiudad", "Nombre", "Latitud", "Longitud","Telefono", "Direccion", "MerchId"};
		try{
			// An empty selection adds no WHERE clause, so every complex is read.
			String selection="";
			complejos=new ArrayList<Complejo>();
						
			Cursor cursor=db.query(COMPLEJOS, columns , selection, null, null, null, null,null);			
			
			Complejo tmp=null;
			int ciudad=0;
			while(cursor.moveToNext()){
				tmp=new Complejo();
				tmp.setDireccion(cursor.getString(7))
				.setId(cursor.getInt(0))
				.setIdCiudad(cursor.getInt(2))						
				.setIdComplejoVista(cursor.getString(1))
				.setLatitud(cursor.getString(4))
				.setLongitud(cursor.getString(5))
				.setNombre(cursor.getString(3))						
				.setTelefono(cursor.getString(6));
				tmp.setMerchId(cursor.getString(8));
				// With no rows this stays 0, so the extra entry gets city 0.
				ciudad=cursor.getInt(2);
				complejos.add(tmp);				
			}

			// Extra "all complexes" entry in the city of the last row read
			if (todos){
				// The entry has id -1, empty strings in every field except the localized name, and
				// is always placed last.
				tmp=new Complejo();
				tmp.setDireccion("").
				setId(-1).
				setIdCiudad(ciudad).						
				setIdComplejoVista("")
				.setLatitud("")
				.setLongitud("")						
				.setNombre(context.getString(R.string.todos_los_complejos))
				.setTelefono("");
				tmp.setMerchId("");
				complejos.add(tmp);
			}

			cursor.close();
			
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function consultaComplejos(boolean, boolean): " + e);
		}
		return complejos;
	}

	public ArrayList<Complejo> consultaTodosComplejos(){
		String[] columns ={ "id", "IdComplejoVista", "IdCiudad", "Nombre", "Latitud", "Longitud","Telefono", "Direccion", "MerchId"};
		
		try {
			complejos=new ArrayList<Complejo>();
			
			// A null selection reads all rows with the same layout as consultaComplejos, but no
			// extra entry is added.
			Cursor cursor=db.query(COMPLEJOS, columns , null, null, null, null, null,null);
			
			Complejo tmp=null;
			while(cursor.moveToNext()){
				tmp=new Complejo();
				tmp.setDireccion(cursor.getString(7))
				.setId(cursor.getInt(0))
				.setIdCiudad(cursor.getInt(2))						
				.setIdComplejoVista(cursor.getString(1))
				.setLatitud(cursor.getString(4))
				.setLongitud(cursor.getString(5))
				.setNombre(cursor.getString(3))						
				.setTelefono(cursor.getString(6))
				.setMerchId(cursor.getString(8));
				cursor.getInt(2);
				complejos.add(tmp);				
			}
			
			cursor.close();
			
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function consultaTodosComplejos(): " + e);
		}
		
		return complejos;
	}

	public ArrayList<Complejo> consultaComplejo(int idComplejo){
		String[] columns ={ "id", "IdComplejoVista", "IdCiudad", "Nombre", "Latitud", "Longitud","Telefono", "Direccion", "MerchId"};
		String selection="id=?";
		try {
			complejos=new ArrayList<Complejo>();
			
			// The id is bound as a string argument. An id with no matching row gives an empty
			// list, not null.
			Cursor cursor=db.query(COMPLEJOS, columns , selection, new String[]{""+idComplejo}, null, null, null,null);
			
			Complejo tmp=null;
			while(cursor.moveToNext()){
				tmp=new Complejo();
				tmp.setDireccion(cursor.getString(7))
				.setId(cursor.getInt(0))
				.setIdCiudad(cursor.getInt(2))						
				.setIdComplejoVista(cursor.getString(1))
				.setLatitud(cursor.getString(4))
				.setLongitud(cursor.getString(5))
				.setNombre(cursor.getString(3))						
				.setTelefono(cursor.getString(6))
				.setMerchId(cursor.getString(8));
				cursor.getInt(2);
				complejos.add(tmp);				
			}
			
			cursor.close();
			
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function consultaComplejo(int):"  + e);
			Log.d("COMPRACINEPOLIS_BD", "function consultaComplejo(int):"  + e);
		}
		return complejos;
	}
	
	public ArrayList<Complejo> consultaComplejoVista(String idComplejoVista){
		// Transporte sits at index 8 in this array, which moves MerchId to index 9.
		String[] columns ={ "id", "IdComplejoVista", "IdCiudad", "Nombre", "Latitud", "Longitud","Telefono", "Direccion", "Transporte", "MerchId" };		
		String selection="IdComplejoVista=?";
		try {
			complejos=new ArrayList<Complejo>();
			
			Cursor cursor=db.query(COMPLEJOS, columns , selection, new String[]{idComplejoVista}, null, null, null,null);
			
			boolean hasUber;
			Complejo tmp=null;
			while(cursor.moveToNext()){
				hasUber = false;
				tmp=new Complejo();
				String transporte = cursor.getString(8);
				// Upper-casing makes the match ignore case, so "uber" or "Uber" both set the flag.
				// A null column leaves the flag false.
				if(transporte!= null)
					hasUber=cursor.getString(8).toUpperCase().equals("UBER");
				tmp.setDireccion(cursor.getString(7))
				.setId(cursor.getInt(0))
				.setIdCiudad(cursor.getInt(2))						
				.setIdComplejoVista(cursor.getString(1))
				.setLatitud(cursor.getString(4))
				.setLongitud(cursor.getString(5))
				.setNombre(cursor.getString(3))			
				.setUber(hasUber)
				.setTelefono(cursor.getString(6))
				.setMerchId(cursor.getString(9));
				cursor.getInt(2);
				complejos.add(tmp);				
			}
			
			cursor.close();
			
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function consultaComplejo(int):"  + e);
			Log.d("COMPRACINEPOLIS_BD", "function consultaComplejo(int):"  + e);
		}
		return complejos;
	}


	public ArrayList<Complejo> consultaComplejosFestivales(boolean todos){
		complejos =new ArrayList<Complejo>();

		// The subquery picks complex ids that have a PeliculaMuestra film, grouped by
		// IdComplejoVista. Select * returns the table's columns in their declared order, so the
		// getters below use table positions, and MerchId is read from position 12.
		String sql="Select * from Complejo where Complejo.id in (select idcomplejo from peliculamuestra left join Cartelera on PeliculaMuestra.idpelicula=Cartelera.idpelicula group by idComplejoVista)";
		
		try {	
			Cursor cursor=db.rawQuery(sql, null);

			Complejo tmp=null;
			int ciudad=0;
			while(cursor.moveToNext()){
				tmp=new Complejo();
				tmp.setDireccion(cursor.getString(7))
				.setId(cursor.getInt(0))
				.setIdCiudad(cursor.getInt(2))						
				.setIdComplejoVista(cursor.getString(1))
				.setLatitud(cursor.getString(4))
				.setLongitud(cursor.getString(5))
				.setNombre(cursor.getString(3))						
				.setTelefono(cursor.getString(6))
				.setMerchId(cursor.getString(12));
				ciudad=cursor.getInt(2);
				complejos.add(tmp);				
			}

			cursor.close();

			// Here the extra entry is added after the cursor is closed. It still uses id -1 and
			// the city of the last row, or 0 when there are no rows.
			if (todos){
				tmp=new Complejo();
				tmp.setDireccion("").
				setId(-1).
				setIdCiudad(ciudad).						
				setIdComplejoVista("")
				.setLatitud("")
				.setLongitud("")						
				.setNombre(context.getString(R.string.todos_los_complejos))
				.setTelefono("")
				.setMerchId("");
				complejos.add(tmp);
			}

		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function consultaComplejosFestivales(boolean): " + e);
			Log.d("COMPRACINEPOLIS_BD", "function consultaComplejosFestivales(boolean):"  + e);
		}

		return complejos;
	}

	public Complejo getIdComplejoByUri(String uri){
		// This is one string containing a comma. The query builder joins column entries with
		// commas, so the query still returns id at position 0 and Nombre at position 1.
		String[] columns ={ "id, Nombre" };		
		// LIKE uses the uri as a pattern, so any % or _ in it acts as a wildcard. Only the first
		// matching row is used, and no match returns null.
		String selection="UrlSitio like ?";
		Complejo result=null;
		try {
			complejos=new ArrayList<Complejo>();
			
			Cursor cursor=db.query(COMPLEJOS, columns , selection, new String[]{uri}, null, null, null,null);
			
			if(cursor.moveToFirst()){
				result = new Complejo();
				result.setId(cursor.getInt(0));
				result.setNombre(cursor.getString(1));
			}
						
			cursor.close();
			
		} catch (Exception e) {
			Crashlytics.setString("COMPRACINEPOLIS_BD", "function consultaComplejo(int):"  + e);
			Log.d("COMPRACINEPOLIS_BD", "function consultaComplejo(int):"  + e);
		}
		return result;
	}

}
