/*
 * Holds a short movie summary: id, title, poster image, a second id, seal and seal status,
 * art-house and premiere flags, format, genre and cast. The setters for the ids, title, image,
 * seals and both flags return this for chaining, while those for Formato, Genero and Actores
 * return void. toString returns only the title, so anything that renders the object through
 * toString shows its title, or null when none was set.
 */
package com.ia.cinepolis.android.smartphone.data;

/**
 * Clase que agrupa la informacion resumida de una pelicula
 */
public class PeliculaSimple {
    /**
     * Both ids are primitive ints and read as 0 until they are set.
     */
    int IdPelicula;
    String titulo;
    String ImagenCartel;
    int IdPeliculaVista;
    String Sello;
    String SelloStatus;
    /**
     * Set to false explicitly, which is the same as the boolean default, so a summary counts as
     * not art-house until setSalaDeArte(true) is called.
     */
    boolean salaDeArte=false;
    boolean estreno;
    String Formato;
    String Genero;
    String Actores;

    //getters y setters


    public String getFormato() {
        return Formato;
    }

    public void setFormato(String formato) {
        Formato = formato;
    }

    public String getGenero() {
        return Genero;
    }

    public void setGenero(String genero) {
        Genero = genero;
    }

    public String getActores() {
        return Actores;
    }

    public void setActores(String actores) {
        Actores = actores;
    }

    public boolean isEstreno() {
        return estreno;
    }

    public PeliculaSimple setEstreno(boolean estreno) {
        this.estreno = estreno;
        return this;
    }

    public int getIdPelicula() {
        return IdPelicula;
    }

    public PeliculaSimple setIdPelicula(int idPelicula) {
        IdPelicula = idPelicula;
        return this;
    }

    public String getTitulo() {
        return titulo;
    }

    public PeliculaSimple setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getImagenCartel() {
        return ImagenCartel;
    }

    public PeliculaSimple setImagenCartel(String imagenCartel) {
        ImagenCartel = imagenCartel;
        return this;
    }

    public int getIdPeliculaVista() {
        return IdPeliculaVista;
    }

    public PeliculaSimple setIdPeliculaVista(int idPeliculaVista) {
        IdPeliculaVista = idPeliculaVista;
        return this;
    }

    public String getSello() {
        return Sello;
    }

    public PeliculaSimple setSello(String sello) {
        Sello = sello;
        return this;
    }

    public String getSelloStatus() {
        return SelloStatus;
    }

    public PeliculaSimple setSelloStatus(String selloStatus) {
        SelloStatus = selloStatus;
        return this;
    }

    public boolean isSalaDeArte() {
        return salaDeArte;
    }

    public PeliculaSimple setSalaDeArte(boolean salaDeArte) {
        this.salaDeArte = salaDeArte;
        return this;
    }

    @Override
    public String toString(){
        return titulo;
    }

}
