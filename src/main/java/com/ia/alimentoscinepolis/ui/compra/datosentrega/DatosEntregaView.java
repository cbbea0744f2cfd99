package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * The delivery data screen as its presenter sees it: the movies playing today with their
 * showtimes, or the tickets already bought, to choose where the food is delivered.
 */
public interface DatosEntregaView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    /**
     * Movies with showtimes left today, every showtime of them and the screen of each showtime.
     */
    void setMovies(List<Movie> peliculas, List<HorariosPelicula> horarios, List<SalasFunciones> salas);

    /**
     * The showtimes of the movie chosen.
     */
    void setHorarios(List<HorariosPelicula> horarios);

    /**
     * The movie of the tickets the food joins; it cannot be changed.
     */
    void setMoviesBoletos(List<Movie> movies);

    void setHorariosBoletos(List<HorariosPelicula> horarios);

    void setFila(String fila);

    void setAsiento(int asiento);

    void showBoletosComprados(List<Delivery> boughtTickets);
}
