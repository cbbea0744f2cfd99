/*
 * Plain data holder for a cinema complex: ids, city, name, coordinates as text, phone, address, a
 * merch id and an uber flag. Most setters return this for chaining, but setIdVista and setMerchId
 * return void. toString yields the name.
 */
package com.ia.cinepolis.android.smartphone.data;

public class Complejo {

	int Id;
	int IdCiudad;
	String Nombre;
	String Latitud;
	String Longitud;
	String Telefono;
	String Direccion;
	String IdVista;
	/**
	 * Defaults to "" rather than null, so getMerchId returns an empty string until it is set.
	 */
	private String merchId = "";
	/**
	 * Starts as true, so a complex counts as uber-enabled unless setUber(false) is called.
	 */
	private boolean uber = true;
	
	public String getIdVista() {
		return IdVista;
	}

	public void setIdVista(String idVista) {
		IdVista = idVista;
	}

	public int getId() {
		return Id;
	}
	public Complejo setId(int id) {
		Id = id;
		return this;
	}
	/**
	 * Reads the same IdVista field as getIdVista; the two getters, setIdVista and
	 * setIdComplejoVista are interchangeable views of one value.
	 */
	public String getIdComplejoVista() {
		return IdVista;
	}
	public Complejo setIdComplejoVista(String idComplejoVista) {
		IdVista = idComplejoVista;
		return this;
	}
	public int getIdCiudad() {
		return IdCiudad;
	}
	public Complejo setIdCiudad(int idCiudad) {
		IdCiudad = idCiudad;
		return this;
	}
	public String getNombre() {
		return Nombre;
	}
	public Complejo setNombre(String nombre) {
		Nombre = nombre;
		return this;
	}
	public String getLatitud() {
		return Latitud;
	}
	public Complejo setLatitud(String latitud) {
		Latitud = latitud;
		return this;
	}
	public String getLongitud() {
		return Longitud;
	}
	public Complejo setLongitud(String longitud) {
		Longitud = longitud;
		return this;
	}
	public String getTelefono() {
		return Telefono;
	}
	public Complejo setTelefono(String telefono) {
		Telefono = telefono;
		return this;
	}
	public String getDireccion() {
		return Direccion;
	}
	public Complejo setDireccion(String direccion) {
		Direccion = direccion;
		return this;
	}
	
	/**
	 * String conversion of the object, such as concatenation, shows the complex name, and shows
	 * null when no name is set.
	 */
	@Override
	public String toString() {
		return Nombre;
	}

	public boolean isUber() {
		return uber;
	}

	public Complejo setUber(boolean uber) {
		this.uber = uber;
		return this;
	}

	public String getMerchId() {
		return merchId;
	}

	public void setMerchId(String merchId) {
		this.merchId = merchId;
	}
}
