package com.ia.cinepolis.android.smartphone.data;

/**
 * A city as the cities service returns it and as it is kept, as JSON, under "ciudades" in the
 * "cinepolis" preferences. Shown by its name in lists.
 */
public class Ciudades {
	int Id;
	String Nombre;
	int IdPais;
	double Latitud;
	double Longitud;

	public int getId() {
		return Id;
	}

	public String getNombre() {
		return Nombre;
	}

	public int getIdPais() {
		return IdPais;
	}

	public double getLatitud() {
		return Latitud;
	}

	public double getLongitud() {
		return Longitud;
	}

	@Override
	public String toString() {
		return Nombre;
	}
}
