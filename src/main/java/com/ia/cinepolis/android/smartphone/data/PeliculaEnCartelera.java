/*
 * Extends the movie model with a complex name, a premiere flag and a second numeric id. Its seal
 * accessors read and write the inherited Sello and SelloStatus fields through super, so the values
 * stay shared with the methods of the base class.
 */
package com.ia.cinepolis.android.smartphone.data;

/**
 * Modelo Pelicula extendida con los campos sello mas sello status
 */
public class PeliculaEnCartelera extends Pelicula {

    String complejonombre;
    boolean estreno;
    int idpeliculavista;
    String sello;

    public boolean isEstreno() {
        return estreno;
    }

    public void setEstreno(boolean estreno) {
        this.estreno = estreno;
    }

    public String getComplejonombre() {
        return complejonombre;
    }

    public PeliculaEnCartelera setComplejonombre(String complejonombre) {
        this.complejonombre = complejonombre;
        return this;
    }

    public int getIdpeliculavista() {
        return idpeliculavista;
    }

    public PeliculaEnCartelera setIdpeliculavista(int idpeliculavista) {
        this.idpeliculavista = idpeliculavista;
        return this;
    }

    @Override
    public String getSello() {
        return super.Sello;
    }

    /**
     * Declared to return Pelicula, so a chain that continues after setSello or setSelloStatus sees
     * only Pelicula methods unless the result is cast back.
     */
    @Override
    public Pelicula setSello(String sello) {
        super.Sello = sello;
        return this;
    }

    @Override
    public String getSelloStatus() {
        return super.SelloStatus;
    }

    @Override
    public Pelicula setSelloStatus(String sellostatus) {
        super.SelloStatus = sellostatus;
        return this;
    }
}
