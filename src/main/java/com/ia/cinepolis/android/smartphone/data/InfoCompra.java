/*
 * Holds the details of one ticket purchase as plain fields: showtime, complex, movie, date,
 * format, room, rating, city, country, complex coordinates, duration and a URL. Nothing is checked
 * or derived, and each getter returns exactly what its setter stored. The setters for idShowTime,
 * idcomplejo, titulo, complejoNombre, fecha, horario and sala return this, so they can be chained.
 * The rest return void, so a chain has to stop before any of them.
 */
package com.ia.cinepolis.android.smartphone.data;

/**
 * Clase donde se almacena la informacion de compra
 */
public class InfoCompra {
    private String idShowTime;
    private String idcomplejo;
    private String titulo;
    private String complejoNombre;
    private String fecha;
    /**
     * The accessors use this same spelling, getFomato and setFomato, so code that looks for a
     * Formato property will not find one.
     */
    private String Fomato;
    private String horario;
    private String sala;
    private String clasificacion;
    private String idPelicula;
    private String nombreCartel;
    private String idPeliculaVista;
    /**
     * Primitive int, so an object whose city was never set reports 0 rather than null; the same
     * holds for idPais.
     */
    private int idCiudad;
    /**
     * Coordinates are kept as Strings exactly as supplied, so callers must parse them before doing
     * any numeric work with them.
     */
    private String latitudComplejo;
    private String longitudComplejo;
    /**
     * Free text, with no unit or format enforced here.
     */
    private String duration;
    private int idPais;
    private String nombreCiudad;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIdShowTime() {
        return idShowTime;
    }

    public InfoCompra setIdShowTime(String idShowTime) {
        this.idShowTime = idShowTime;
        return this;
    }

    public String getIdcomplejo() {
        return idcomplejo;
    }

    public InfoCompra setIdcomplejo(String idcomplejo) {
        this.idcomplejo = idcomplejo;
        return this;
    }

    public String getTitulo() {
        return titulo;
    }

    public InfoCompra setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getComplejoNombre() {
        return complejoNombre;
    }

    public InfoCompra setComplejoNombre(String complejoNombre) {
        this.complejoNombre = complejoNombre;
        return this;
    }

    public String getFecha() {
        return fecha;
    }

    public InfoCompra setFecha(String fecha) {
        this.fecha = fecha;
        return this;
    }

    public String getHorario() {
        return horario;
    }

    public InfoCompra setHorario(String horario) {
        this.horario = horario;
        return this;
    }

    public String getSala() {
        return sala;
    }

    public InfoCompra setSala(String sala) {
        this.sala = sala;
        return this;
    }

    public String getClasificacion() {
        return clasificacion;
    }

    /**
     * From here on the setters return void, so a chain started with the setters above must end
     * before this call.
     */
    public void setClasificacion(String clasificacion) {
        this.clasificacion = clasificacion;
    }

    public String getIdPelicula() {
        return idPelicula;
    }

    public void setIdPelicula(String idPelicula) {
        this.idPelicula = idPelicula;
    }

    public int getIdPais() {
        return idPais;
    }

    public void setIdPais(int idPais) {
        this.idPais = idPais;
    }

    public String getNombreCiudad() {
        return nombreCiudad;
    }

    public void setNombreCiudad(String nombreCiudad) {
        this.nombreCiudad = nombreCiudad;
    }

    public String getNombreCartel() {
        return nombreCartel;
    }

    public void setNombreCartel(String nombreCartel) {
        this.nombreCartel = nombreCartel;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

    public void setIdCiudad(int idCiudad) {
        this.idCiudad = idCiudad;
    }

    public String getFomato() {
        return Fomato;
    }

    public void setFomato(String fomato) {
        // The assignment needs no this because the parameter fomato differs from the field Fomato
        // only by the case of its first letter.
        Fomato = fomato;
    }

    public String getIdPeliculaVista() {
        return idPeliculaVista;
    }

    public void setIdPeliculaVista(String idPeliculaVista) {
        this.idPeliculaVista = idPeliculaVista;
    }

    public String getLatitudComplejo() {
        return latitudComplejo;
    }

    /**
     * The parameter is spelled latitudeComplejo, but it writes latitudComplejo, which is the field
     * getLatitudComplejo reads.
     */
    public void setLatitudComplejo(String latitudeComplejo) {
        this.latitudComplejo = latitudeComplejo;
    }


    public String getLongitudComplejo() {
        return longitudComplejo;
    }

    public void setLongitudComplejo(String longitudComplejo) {
        this.longitudComplejo = longitudComplejo;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


}
