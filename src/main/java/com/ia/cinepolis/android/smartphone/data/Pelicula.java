/*
 * Describes a full movie record: numeric id, titles, genre, rating, duration, director, cast,
 * synopsis, poster image, release date, a seal with its status, and a key. The fields are
 * package-private, so classes in this package, such as PeliculaEnCartelera, read and write them
 * directly without the setters. Every setter except setClave returns this, so calls can be
 * chained, and setClave, which returns void, can only come last.
 */
package com.ia.cinepolis.android.smartphone.data;

public class Pelicula {
    /**
     * Primitive int, so an unset id reads as 0, while all the String fields read as null until
     * they are set.
     */
    int Id;
    String Titulo;
    String TituloOriginal;
    String Genero;
    String Clasificacion;
    /**
     * Duration and release date are free text, and no format or unit is checked here.
     */
    String Duracion;
    String Director;
    String Actores;
    String Sinopsis;
    String ImagenCartel;
    String FechaEstreno;
    String Sello;
    String SelloStatus;
    String Clave;


    public int getId() {
        return Id;
    }

    /**
     * The parameter id differs from the field Id only by case, so the plain assignment reaches the
     * field; the same naming lets every setter here leave out this.
     */
    public Pelicula setId(int id) {
        Id = id;
        return this;
    }

    public String getTitulo() {
        return Titulo;
    }

    public Pelicula setTitulo(String titulo) {
        Titulo = titulo;
        return this;
    }

    public String getTituloOriginal() {
        return TituloOriginal;
    }

    public Pelicula setTituloOriginal(String tituloOriginal) {
        TituloOriginal = tituloOriginal;
        return this;
    }

    public String getGenero() {
        return Genero;
    }

    public Pelicula setGenero(String genero) {
        Genero = genero;
        return this;
    }

    public String getClasificacion() {
        return Clasificacion;
    }

    public Pelicula setClasificacion(String clasificacion) {
        Clasificacion = clasificacion;
        return this;
    }

    public String getDuracion() {
        return Duracion;
    }

    public Pelicula setDuracion(String duracion) {
        Duracion = duracion;
        return this;
    }

    public String getDirector() {
        return Director;
    }

    public Pelicula setDirector(String director) {
        Director = director;
        return this;
    }

    public String getActores() {
        return Actores;
    }

    public Pelicula setActores(String actores) {
        Actores = actores;
        return this;
    }

    public String getSinopsis() {
        return Sinopsis;
    }

    public Pelicula setSinopsis(String sinopsis) {
        Sinopsis = sinopsis;
        return this;
    }

    public String getImagenCartel() {
        return ImagenCartel;
    }

    public Pelicula setImagenCartel(String imagenCartel) {
        ImagenCartel = imagenCartel;
        return this;
    }

    public String getFechaEstreno() {
        return FechaEstreno;
    }

    public Pelicula setFechaEstreno(String fechaEstreno) {
        FechaEstreno = fechaEstreno;
        return this;
    }

    public String getSello() {
        return Sello;
    }

    public Pelicula setSello(String sello) {
        Sello = sello;
        return this;
    }

    public String getSelloStatus() {
        return SelloStatus;
    }

    public Pelicula setSelloStatus(String sellostatus) {
        SelloStatus = sellostatus;
        return this;
    }

    public String getClave() {
        return Clave;
    }

    public void setClave(String clave) {
        Clave = clave;
    }
}
