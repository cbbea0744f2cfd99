/*
 * Control runs from consultarDatosEntrega to the interactor's schedules request, then to
 * onGetHorarios or onGetHorariosError, which either list movies and showtimes or fix them from the
 * tickets. The screen's choices come back through consultarHorarios, setHorario and setAsiento,
 * each writing into the model's datosEntrega. generarOrden then adds the cinema and passes that
 * object to the activity. Between calls, state lives in the model's horarios map, keyed by movie
 * id, and in the peliculas list; both are rebuilt on each response.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ScheduleCinemaMovie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.SchedulesDate;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.utils.DateUtil;

/**
 * Presenter of the delivery data screen. It reads today's schedules of the selected cinema and
 * offers the movies that still have a showtime to come; the movie, showtime and seat chosen make
 * the delivery data the food order is created with. When the food joins bought tickets, their
 * movie, showtime and seat are used.
 */
public class DatosEntregaPresenter extends SimpleDroidMVPPresenter<DatosEntregaView, DatosEntregaModel>
        implements CompraInteractor.HorariosListener {

    private final CompraInteractor compraInteractor;
    /**
     * Movies from the last response that have at least one upcoming showtime; cleared and refilled
     * by each onGetHorarios.
     */
    private final List<Movie> peliculas = new ArrayList<>();

    @Inject
    public DatosEntregaPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        // Registering here routes the interactor's schedule results and errors to this presenter's
        // callbacks.
        this.compraInteractor.setHorariosListener(this);
    }

    @Override
    public void detachView() {
        // The interactor is stopped before the view is dropped. Any result that still arrives is
        // ignored by the null-view checks in the callbacks.
        compraInteractor.stop();
        super.detachView();
    }

    public Cinema getCinema() {
        return getPresentationModel().getCinema();
    }

    public Delivery getDatosEntrega() {
        return getPresentationModel().getDatosEntrega();
    }

    /**
     * Shows the tickets already bought (if any) and asks for today's schedules of the cinema.
     */
    public void consultarDatosEntrega() {
        // With no view attached, nothing is shown, but the request below is still sent.
        if (getMvpView() != null) {
            if (getPresentationModel().getBoletosComprados() != null) {
                getMvpView().showBoletosComprados(getPresentationModel().getBoletosComprados());
            }
            getMvpView().showLoading();
        }
        Cinema cinema = getCinema();
        // Asks for the single selected cinema's schedules for today, using the country saved in
        // preferences.
        compraInteractor.getFunciones(App.getInstance().getPrefs().getString("current.country", ""),
                Collections.singletonList(cinema.getId()), DateUtil.getToday(), true);
    }

    @Override
    public void onGetHorarios(GetSchedulesResponse response) {
        // With the view gone, the response is dropped and the model is left untouched.
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoading();
        // Both collections are cleared so a repeated response replaces the previous one instead of
        // adding to it.
        peliculas.clear();
        getPresentationModel().getHorarios().clear();
        List<HorariosPelicula> todos = new ArrayList<>();
        List<SalasFunciones> salas = new ArrayList<>();
        Date now = new Date();
        int cinemaId = getCinema().getId();
        if (response != null && response.getSchedules() != null) {
            for (ScheduleCinemaMovie schedule : response.getSchedules()) {
                // Entries for any other cinema are skipped, as are entries with no dates.
                if (schedule.getCinemaID() != cinemaId || schedule.getDates() == null) {
                    continue;
                }
                ArrayList<HorariosPelicula> horariosPelicula = new ArrayList<>();
                for (SchedulesDate date : schedule.getDates()) {
                    if (date.getFormats() == null) {
                        continue;
                    }
                    for (FormatShowTimesV2 format : date.getFormats()) {
                        if (format.getShowtimes() == null) {
                            continue;
                        }
                        for (ShowtimeV2 showtime : format.getShowtimes()) {
                            Date start = DateUtil.toDateShowTime(showtime.getDatetime());
                            // Only showtimes that start after now are kept; a datetime that fails
                            // to parse gives null and is skipped. For example, at 18:00 a 17:30
                            // showtime is dropped and a 19:10 one is kept.
                            if (start != null && start.after(now)) {
                                String sala = Integer.toString(showtime.getScreen());
                                HorariosPelicula horario = new HorariosPelicula(showtime.getVistaId(), sala,
                                        DateUtil.getShowTime(showtime.getDatetime()), showtime.getDatetime());
                                horariosPelicula.add(horario);
                                todos.add(horario);
                                salas.add(new SalasFunciones(showtime.getVistaId(), sala));
                            }
                        }
                    }
                }
                if (!horariosPelicula.isEmpty()) {
                    // A movie can come in several schedule entries; later entries' showtimes are
                    // appended to the list already stored under its id. For example, two entries
                    // with 2 and 3 showtimes leave 5 under that id.
                    ArrayList<HorariosPelicula> known = getPresentationModel().getHorarios().get(schedule.getMovieID());
                    if (known == null) {
                        getPresentationModel().getHorarios().put(schedule.getMovieID(), horariosPelicula);
                    } else {
                        known.addAll(horariosPelicula);
                    }
                }
            }
        }
        if (response != null && response.getMovies() != null) {
            for (Movie movie : response.getMovies()) {
                // Only movies that got at least one upcoming showtime above are offered.
                if (getPresentationModel().getHorarios().containsKey(movie.getId())) {
                    peliculas.add(movie);
                }
            }
        }

        Boletos boletos = getPresentationModel().getBoletos();
        // Tickets with a movie take the fixed path. Otherwise, no movie with a showtime to come
        // gives an error, including when the response is null. The remaining case lists the movies
        // with all showtimes and screens.
        if (boletos != null && boletos.getPelicula() != null) {
            showBoletos(boletos);
        } else if (peliculas.isEmpty()) {
            getMvpView().showError(getMvpView().getContext().getString(R.string.error_get_data_try_again));
        } else {
            getMvpView().setMovies(peliculas, todos, salas);
        }
    }

    /**
     * The movie, showtime and seat of the tickets the food joins are fixed.
     */
    private void showBoletos(Boletos boletos) {
        List<Movie> pelicula = new ArrayList<>();
        // This is matched by id, so the list is empty when the ticket's movie has no upcoming
        // showtime today.
        for (Movie movie : peliculas) {
            if (movie.getId() == boletos.getPelicula().getIdPelicula()) {
                pelicula.add(movie);
            }
        }
        getMvpView().setMoviesBoletos(pelicula);
        List<HorariosPelicula> horario = new ArrayList<>();
        List<HorariosPelicula> horarios = getPresentationModel().getHorarios().get(boletos.getPelicula().getIdPelicula());
        if (horarios != null && boletos.getDetalleFuncion() != null) {
            for (HorariosPelicula item : horarios) {
                // setHorario runs for each match, so if several match, the last one is what
                // datosEntrega keeps.
                if (item.getIdFuncion().equals(boletos.getDetalleFuncion().getIdFuncion())) {
                    horario.add(item);
                    setHorario(item);
                }
            }
        }
        getMvpView().setHorariosBoletos(horario);
        if (!pelicula.isEmpty()) {
            // The movie is written into datosEntrega only when it was found above.
            setPelicula(pelicula.get(0));
        }
        String asientos = boletos.getAsientos();
        // Only the first seat of a comma list is used: its first character is the row and the rest
        // is the number. For example, "F12, F13" gives row "F" and seat 12. "FA" gives row "F" and
        // seat 0 through the catch. A single character such as "F" is skipped.
        if (asientos != null && asientos.length() > 1) {
            String primero = asientos.split(",")[0].trim();
            getMvpView().setFila(primero.substring(0, 1));
            try {
                getMvpView().setAsiento(Integer.parseInt(primero.substring(1)));
            } catch (NumberFormatException e) {
                getMvpView().setAsiento(0);
            }
        }
    }

    @Override
    public void onGetHorariosError(Throwable throwable) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // The error shown is the throwable's own message.
            getMvpView().showError(throwable.getMessage());
        }
    }

    /**
     * Shows the showtimes of the movie chosen.
     */
    public void consultarHorarios(Movie pelicula) {
        setPelicula(pelicula);
        // A movie with no stored showtimes gets an empty list rather than null.
        List<HorariosPelicula> horarios = getPresentationModel().getHorarios().get(pelicula.getId());
        if (getMvpView() != null) {
            getMvpView().setHorarios(horarios != null ? horarios : new ArrayList<>());
        }
    }

    private void setPelicula(Movie pelicula) {
        Delivery datosEntrega = getDatosEntrega();
        // The movie id is stored as a string in the delivery data.
        datosEntrega.setIdPelicula(Integer.toString(pelicula.getId()));
        datosEntrega.setNombrePelicula(pelicula.getName());
        datosEntrega.setPoster(pelicula.getPoster());
        datosEntrega.setLength(pelicula.getLength());
    }

    /**
     * The food is delivered for the showtime chosen, in its screen.
     */
    public void setHorario(HorariosPelicula horario) {
        Delivery datosEntrega = getDatosEntrega();
        datosEntrega.setIdFuncion(horario.getIdFuncion());
        // Both the server-format datetime and the display time are kept, and the display time
        // doubles as the delivery time.
        datosEntrega.setHoraFuncionServerFormat(horario.getFechaHoraServidor());
        datosEntrega.setSala(horario.getSala());
        datosEntrega.setHoraEntrega(horario.getHoraFuncion());
    }

    public void setDatosCinema() {
        Delivery datosEntrega = getDatosEntrega();
        // The cinema's Vista id goes into the delivery data, while the schedules query above used
        // getId.
        datosEntrega.setIdCinema(getCinema().getVistaId());
        datosEntrega.setNombreCinema(getCinema().getName());
    }

    public void setBoletoSeleccionado(Delivery boleto) {
        getPresentationModel().setBoletoSeleccionado(boleto);
    }

    public void setAsiento(String asiento) {
        getDatosEntrega().setAsiento(asiento);
    }

    /**
     * Hands the delivery data to the purchase and creates the food order. Food for a bought ticket
     * the buyer picked goes to that ticket's seat.
     */
    public void generarOrden(Activity activity) {
        setDatosCinema();
        if (getPresentationModel().getBoletoSeleccionado() != null) {
            // A picked bought ticket's seat overwrites any seat set earlier through setAsiento.
            setAsiento(getPresentationModel().getBoletoSeleccionado().getAsiento());
        }
        // The activity must be a CompraAlimentosActivity, or this cast throws ClassCastException.
        CompraAlimentosActivity compraAlimentosActivity = (CompraAlimentosActivity) activity;
        // The delivery data is handed over before generarOrden is called on the activity, so that
        // call happens after the data is set.
        compraAlimentosActivity.setDatosEntrega(getDatosEntrega());
        compraAlimentosActivity.generarOrden();
    }
}
