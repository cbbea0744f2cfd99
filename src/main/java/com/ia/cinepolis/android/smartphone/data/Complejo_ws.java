/*
 * Data holder for a cinema complex with the same fields as Complejo, except that the coordinates
 * are numeric Float values. It has no merch id or uber flag. Every setter returns this for
 * chaining.
 */
package com.ia.cinepolis.android.smartphone.data;

public class Complejo_ws {
	int Id;
	String IdVista;
	int IdCiudad;
	String Nombre;
	/**
	 * Boxed Float, so both coordinates stay null until they are set, and unboxing an unset value
	 * throws.
	 */
	Float Latitud;
	Float Longitud;
	String Telefono;
	String Direccion;
	
	
	public int getId() {
		return Id;
	}
	public Complejo_ws setId(int id) {
		Id = id;
		return this;
	}
	public String getIdVista() {
		return IdVista;
	}
	public Complejo_ws setIdVista(String idVista) {
		IdVista = idVista;
		return this;
	}
	public int getIdCiudad() {
		return IdCiudad;
	}
	public Complejo_ws setIdCiudad(int idCiudad) {
		IdCiudad = idCiudad;
		return this;
	}
	public String getNombre() {
		return Nombre;
	}
	public Complejo_ws setNombre(String nombre) {
		Nombre = nombre;
		return this;
	}
	public Float getLatitud() {
		return Latitud;
	}
	public Complejo_ws setLatitud(Float latitud) {
		Latitud = latitud;
		return this;
	}
	public Float getLongitud() {
		return Longitud;
	}
	public Complejo_ws setLongitud(Float longitud) {
		Longitud = longitud;
		return this;
	}
	public String getTelefono() {
		return Telefono;
	}
	public Complejo_ws setTelefono(String telefono) {
		Telefono = telefono;
		return this;
	}
	public String getDireccion() {
		return Direccion;
	}
	public Complejo_ws setDireccion(String direccion) {
		Direccion = direccion;
		return this;
	}
	
	/**
	 * Returns the name, which is null when it has not been set.
	 */
	@Override
	public String toString() {
		return Nombre;
	}
}
