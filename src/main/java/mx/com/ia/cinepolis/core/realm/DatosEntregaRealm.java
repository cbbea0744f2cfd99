/*
 * Keeps the delivery details of a food order in Realm: cinema, movie, showtime, room, seat,
 * delivery time and poster. Values are copied once from a Delivery request object. Apart from the
 * poster, the class offers only getters, so the other fields change only through that constructor.
 */
package mx.com.ia.cinepolis.core.realm;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;

import io.realm.RealmObject;

public class DatosEntregaRealm extends RealmObject {

    private String idCinema;
    private String nombreCinema;
    private String idPelicula;
    private String nombrePelicula;
    private String idFuncion;
    private String horaFuncion;
    private String horaFuncionOriginalFormat;
    private String sala;
    private String asiento;
    private String horaEntrega;
    private String posterMovie;

    public DatosEntregaRealm() {

    }

    public DatosEntregaRealm(Delivery datosEntrega) {

        idCinema = datosEntrega.getIdCinema();
        nombreCinema = datosEntrega.getNombreCinema();
        idPelicula = datosEntrega.getIdPelicula();
        nombrePelicula = datosEntrega.getNombrePelicula();
        idFuncion = datosEntrega.getIdFuncion();
        horaFuncion = datosEntrega.getHoraFuncion();
        // The delivery's room number is stored under sala.
        sala = datosEntrega.getNumeroSala();
        asiento = datosEntrega.getAsiento();
        horaEntrega = datosEntrega.getHoraEntrega();
        // Both the showtime and its original-format variant are kept, each taken as given from the
        // Delivery.
        horaFuncionOriginalFormat = datosEntrega.getHoraFuncionOriginalFormat();
        posterMovie = datosEntrega.getPoster();
    }

    public String getIdCinema() {
        return idCinema;
    }

    public String getNombreCinema() {
        return nombreCinema;
    }

    public String getIdPelicula() {
        return idPelicula;
    }

    public String getNombrePelicula() {
        return nombrePelicula;
    }

    public String getIdFuncion() {
        return idFuncion;
    }

    public String getHoraFuncion() {
        return horaFuncion;
    }


    /**
     * Removes every occurrence of the word Sala and trims, so a stored value of "Sala 7" returns
     * "7". sala must be non-null, or this throws NullPointerException.
     */
    public String getSala() {
        return sala.replace( "Sala", "" ).trim();
    }

    public String getAsiento() {
        return asiento;
    }

    public String getHoraEntrega() {
        return horaEntrega;
    }

    public String getHoraFuncionOriginalFormat() {
        return horaFuncionOriginalFormat;
    }

    /**
     * Poster of the movie the order was delivered for.
     */
    public String getPosterMovie() {
        return posterMovie;
    }

    public void setPosterMovie(String posterMovie) {
        this.posterMovie = posterMovie;
    }
}
