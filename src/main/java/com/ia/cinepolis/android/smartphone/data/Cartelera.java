/*
 * Plain data holder for one showtime entry: movie and complex ids in numeric and string form,
 * showtime id, time, date, stamp and room. Each setter returns the same instance, so several
 * fields can be set in one chained expression.
 */
package com.ia.cinepolis.android.smartphone.data;

public class Cartelera {

	/**
	 * The fields are package-private, so other classes in this data package can read and write
	 * them directly without the accessors.
	 */
	int IdPelicula;
	int IdComplejo;
	String IdComplejoVista;
	String IdPeliculaVista;
	int IdShowtime;
	String Horario;
	String Fecha;
	String Sello;
	int Sala;

	public int getIdPelicula() {
		return IdPelicula;
	}
	/**
	 * Returns this so that calls chain, for example new Cartelera().setIdPelicula(5).setSala(3).
	 */
	public Cartelera setIdPelicula(int idPelicula) {
		IdPelicula = idPelicula;
		return this;
	}
	public String getIdComplejoVista() {
		return IdComplejoVista;
	}
	public Cartelera setIdComplejoVista(String idComplejoVista) {
		IdComplejoVista = idComplejoVista;
		return this;
	}
	public int getIdComplejo() {
		return IdComplejo;
	}
	public Cartelera setIdComplejo(int idComplejo) {
		IdComplejo = idComplejo;
		return this;
	}
	public String getIdPeliculaVista() {
		return IdPeliculaVista;
	}
	public Cartelera setIdPeliculaVista(String idPeliculaVista) {
		IdPeliculaVista = idPeliculaVista;
		return this;
	}
	public int getIdShowtime() {
		return IdShowtime;
	}
	public Cartelera setIdShowtime(int idShowtime) {
		IdShowtime = idShowtime;
		return this;
	}
	public String getHorario() {
		return Horario;
	}
	public Cartelera setHorario(String horario) {
		Horario = horario;
		return this;
	}
	public String getFecha() {
		return Fecha;
	}
	public Cartelera setFecha(String fecha) {
		Fecha = fecha;
		return this;
	}
	public String getSello() {
		return Sello;
	}
	public Cartelera setSello(String sello) {
		Sello = sello;
		return this;
	}
	public int getSala() {
		return Sala;
	}
	public Cartelera setSala(int sala) {
		Sala = sala;
		return this;
	}
	
}
