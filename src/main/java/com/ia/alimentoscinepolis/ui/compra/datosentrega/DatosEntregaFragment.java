/*
 * Runs the delivery-details step of a food purchase, where the customer picks a movie and
 * showtime, plus a row and seat when the cinema's food-sales type contains the VIP string. The
 * presentation model is built from the fragment arguments and the stored selected cinema. onResume
 * then builds the spinners once and asks the presenter for delivery data, which comes back through
 * setMovies, setHorarios or the setMoviesBoletos, setHorariosBoletos, setFila and setAsiento
 * callbacks. Spinner listeners are attached only once that data has arrived, and the init flags
 * stop the first programmatic selection from setting off cascading resets. Bought tickets shown in
 * a pager feed onBoletoSelected, and the continue button validates, may confirm through a dialog,
 * then sets the seat and asks the presenter to generate the order.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.BoletosCompradosAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.BoletosCompradosViewPagerAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerAsientoAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerFilaAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerHorarioAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerMoviesAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

/**
 * Serves as the view for its presenter, receives taps on bought tickets from the ticket adapter,
 * and listens to pager swipes to move the dot indicator and select that page's ticket.
 */
public class DatosEntregaFragment extends BaseFragment<DatosEntregaModel, DatosEntregaView, DatosEntregaPresenter>
        implements DatosEntregaView, BoletosCompradosAdapter.OnBoletoSelected, ViewPager.OnPageChangeListener {

    private static final String TAG = "DatosEntregaFragment";

    @BindView(R.id.ll_boletos_comprados)
    LinearLayout llBoletosComprados;
    @BindView(R.id.v_pager)
    ViewPager mSlider;
    @BindView(R.id.pager_indicator)
    LinearLayout mPagerIndicator;
    @BindView(R.id.sp_pelicula)
    Spinner spPelicula;
    @BindView(R.id.sp_horario)
    Spinner spHorario;
    @BindView(R.id.sp_fila)
    Spinner spFila;
    @BindView(R.id.sp_asiento)
    Spinner spAsiento;
    @BindView(R.id.btn_continuar)
    Button btnContinuar;
    @BindView(R.id.rl_pelicula)
    RelativeLayout rlPelicula;
    @BindView(R.id.rl_horario)
    RelativeLayout rlHorario;
    @BindView(R.id.rl_fila)
    RelativeLayout rlFila;
    @BindView(R.id.rl_asiento)
    RelativeLayout rlAsiento;
    @BindView(R.id.fila_layout)
    LinearLayout filaLayout;
    @BindView(R.id.asiento_layout)
    LinearLayout asientoLayout;

    private BoletosCompradosViewPagerAdapter adapter;
    /**
     * One indicator dot per bought ticket, rebuilt by setUiPageViewController; its length always
     * equals boletosCount, which onPageSelected relies on.
     */
    private ImageView[] dots;
    /**
     * Set from the bought-ticket list in showBoletosComprados; bounds both dot loops.
     */
    private int boletosCount;

    private SpinnerMoviesAdapter adapterPelicula;
    private SpinnerHorarioAdapter adapterHorario;
    private SpinnerFilaAdapter adapterFila;
    private SpinnerAsientoAdapter adapterAsiento;

    private boolean initPeliculasListener = false;
    /**
     * While false, the showtime listener treats its next call as the initial one and skips the
     * cascade (non-VIP only); setHorarios also reads it to pick between the placeholder and the
     * first real showtime.
     */
    private boolean initHorariosListener = false;

    private Cinema cinemaSelected;
    /**
     * Reset in initView so that each new view runs the spinner setup and data request in onResume
     * exactly once.
     */
    private boolean init;
    private boolean clickEnabled = true;

    /**
     * Kept so onPageSelected can map a page index to its ticket; stays null until
     * showBoletosComprados accepts a non-empty list.
     */
    private List<Delivery> boughtTickets;

    /**
     * Position 0 of each spinner is the "nothing chosen" entry, so any position above 0 counts as
     * a real choice.
     */
    private final OnItemSelectedListener peliculaSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (!adapterPelicula.isEmpty()) {
                if (spPelicula.getSelectedItemPosition() > 0) {
                    Movie peliculaSelected = adapterPelicula.getItem(spPelicula.getSelectedItemPosition());

                    // Drops the selected bought ticket when the user picks a different movie, so
                    // setHorarios won't preselect that ticket's showtime; e.g. ticket id "42" with
                    // movie 7 chosen clears it. The id must parse as an integer.
                    if (getPresenter().getPresentationModel().getBoletoSeleccionado() != null &&
                            peliculaSelected.getId() != Integer.parseInt(
                                    getPresenter().getPresentationModel().getBoletoSeleccionado().getIdPelicula())) {
                        getPresenter().getPresentationModel().setBoletoSeleccionado(null);
                    }
                    getPresenter().consultarHorarios(peliculaSelected);
                    rlPelicula.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                    setHorarioStatus(true);
                } else {
                    // Going back to the placeholder resets showtime, row and seat to position 0
                    // and marks them inactive, keeping the chain movie → showtime → row → seat
                    // consistent.
                    rlPelicula.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                    spHorario.setSelection(0);
                    setHorarioStatus(false);
                    spFila.setSelection(0);
                    setFilaStatus(false);
                    spAsiento.setSelection(0);
                    setAsientoStatus(false);
                }
            } else {
                // With no movies loaded, VIP only refreshes the continue button, while non-VIP
                // just records that the listener has fired.
                if (isVip()) {
                    if (validaDatos()) {
                        enableNextButton();
                    } else {
                        disableNextButton();
                    }
                } else {
                    initPeliculasListener = true;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private final OnItemSelectedListener horarioSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The first call arrives from the initial selection; non-VIP ignores it apart from
            // setting the flag, so no reset of row and seat happens.
            if (initHorariosListener) {
                if (!adapterHorario.isEmpty()) {
                    if (spHorario.getSelectedItemPosition() > 0) {
                        HorariosPelicula item = adapterHorario.getItem(spHorario.getSelectedItemPosition());
                        // Hands the chosen showtime to the presenter and unlocks the row spinner
                        // as the next step.
                        getPresenter().setHorario(item);
                        clickEnabled = true;
                        rlHorario.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                        setFilaStatus(true);
                    } else {
                        rlHorario.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                        spFila.setSelection(0);
                        setFilaStatus(false);
                        spAsiento.setSelection(0);
                        setAsientoStatus(false);
                    }
                }
            }else {
                if(isVip()) {
                    if (validaDatos()) {
                        enableNextButton();
                    } else {
                        disableNextButton();
                    }
                }else {
                    initHorariosListener = true;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Attached only for VIP cinemas; each seat change recolours its field and recomputes whether
     * continue is allowed.
     */
    private final OnItemSelectedListener seatsSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (spAsiento.getSelectedItemPosition() > 0) {
                rlAsiento.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
            } else {
                rlAsiento.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
            }

            if (validaDatos()) {
                enableNextButton();
            } else {
                disableNextButton();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Clearing the row also clears the seat, so a seat is never left chosen without a row.
     */
    private final OnItemSelectedListener rowSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (spFila.getSelectedItemPosition() > 0) {
                rlFila.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                setAsientoStatus(true);
            } else {
                rlFila.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                spAsiento.setSelection(0);
                setAsientoStatus(false);
            }

            if (validaDatos()) {
                enableNextButton();
            } else {
                disableNextButton();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private final View.OnClickListener continuarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (validaDatos()) {
                // Only the ALIMENTOS purchase type gets a confirmation dialog; every other type
                // continues directly.
                if (getPresenter().getPresentationModel().getTipoCompra() == TipoCompra.ALIMENTOS) {
                    final Cinema cinema = getPresenter().getCinema();
                    final Delivery datosEntrega = getPresenter().getDatosEntrega();
                    String message;
                    if (cinema.getSettings().getTypeFoodSales().contains(getString(R.string.vip))) {
                        // Builds the seat text as row then seat, e.g. "B" and "7" give "B7", the
                        // same way continuarCompra does.
                        String fila = adapterFila.getItem(spFila.getSelectedItemPosition());
                        String asiento = adapterAsiento.getItem(spAsiento.getSelectedItemPosition());
                        message = String.format(getString(R.string.format_alerta_datos_entrega_vip),
                                datosEntrega.getNombrePelicula(), datosEntrega.getHoraFuncion(), fila + asiento);
                    } else {
                        message = String.format(getString(R.string.format_alerta_datos_entrega_tradicional),
                                datosEntrega.getNombrePelicula(), datosEntrega.getHoraFuncion());
                    }
                    DialogBuilder.showQuestionDialogOption(message,
                            getString(R.string.continue_string), getString(R.string.cambiar_datos),
                            getActivity(), false, new DialogBuilder.AlertAction() {
                                @Override
                                public void PositiveMethod(DialogInterface dialog, int which) {
                                    // The order is started before the dialog closes; "change data"
                                    // only closes it and leaves the selections as they are.
                                    continuarCompra();
                                    dialog.cancel();
                                }

                                @Override
                                public void NegativeMethod(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    continuarCompra();
                }
            }
        }
    };


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Cleared so the next onResume reruns setupSpinners for this newly created view.
        init = false;
        btnContinuar.setOnClickListener(continuarClickListener);
        // Starts empty; showBoletosComprados fills it once the presenter reports bought tickets.
        adapter = new BoletosCompradosViewPagerAdapter(getActivity(), new ArrayList<>(), this);
        mSlider.setAdapter(adapter);
        mSlider.setCurrentItem(0);
        mSlider.setOnPageChangeListener(this);
        sendStepTwo();
        // VIP needs row and seat too, so continue starts disabled until the listeners find every
        // field filled.
        if (isVip()) {
            disableNextButton();
        }
    }

    private void sendStepTwo() {
        // Logs an analytics event marking that the user reached this step.
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.deliver_data_analytics));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per view, so coming back to the fragment doesn't rebuild adapters or
        // re-request data.
        if (!init) {
            setupSpinners();
            getPresenter().consultarDatosEntrega();

            ((CompraAlimentosActivity) getActivity()).changeTitleToolbar(getString(R.string.title_datos_entrega));
            ((CompraAlimentosActivity) getActivity()).changeNavigationIcon(R.drawable.ic_arrow_backward);
            ((CompraAlimentosActivity) getActivity()).setGravityTitle(Gravity.CENTER);
            init = true;
        }
    }

    @Override
    protected int getFragmentLayout() {
        // The VIP layout adds the row and seat fields; isVip reads cinemaSelected, which
        // createPresentationModel loads, so it must be set before this runs.
        if (isVip()) {
            return R.layout.fragment_datos_entrega_vip;
        }else {
            return R.layout.fragment_datos_entrega;
        }
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected DatosEntregaModel createPresentationModel() {
        DatosEntregaModel model = new DatosEntregaModel();
        // The stored cinema must exist, because isVip dereferences it on nearly every path.
        cinemaSelected = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
        model.setCinema(cinemaSelected);
        Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
        if (boletos != null)
            model.setBoletos(boletos);
        // Bought tickets are sorted by delivery date for VIP before the model gets them; a null or
        // empty list leaves the model without any.
        List<Delivery> deliveries = (List<Delivery>) getArguments().getSerializable("BoletosComprados");
        if (deliveries != null && !deliveries.isEmpty()) {
            if (isVip()) {
                orderTickets(deliveries);
            }
            model.setBoletosComprados(deliveries);
        }
        // The purchase type decides later whether continue shows the confirmation dialog.
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        model.setTipoCompra(tipoCompra);
        return model;
    }

    @Override
    public void hideLoading() {
        progressDialog.cancel();
    }

    @Override
    public void showLoading() {
        // Each call replaces the dialog reference that hideLoading cancels.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void showError(String message) {
        // Shows a fixed "try again" text; accepting closes the dialog and leaves the screen
        // through the activity's back handling.
        DialogBuilder.showAlertDialogMessageWithAction(getString(R.string.error_get_data_try_again),
                getString(R.string.accept), getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    @Override
    public void setMovies(List<Movie> peliculas,List<HorariosPelicula> horarios, List<SalasFunciones> salas) {
        // The presenter's cinema data is set first, then the movie list is loaded into the
        // spinner.
        getPresenter().setDatosCinema();
        adapterPelicula.update(peliculas);
        // The selections run 100 ms later through a Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have been left (the purchase went on or ended) before this runs
                if (getActivity() == null) {
                    return;
                }
                Delivery datosEntrega = ((CompraAlimentosActivity) getActivity()).getDatosEntrega();
                if (datosEntrega != null) {
                    // Restores earlier delivery data: the first character of the seat is the row
                    // and the rest is the seat number, e.g. "C12" gives row "C" looked up in the
                    // rows array and seat position 12. A row missing from the array gives indexOf
                    // -1.
                    int position = adapterPelicula.getItemPosition(Integer.parseInt(datosEntrega.getIdPelicula()));
                    spPelicula.setSelection(position);
                    String fila = datosEntrega.getAsiento().substring(0, 1);
                    String asiento = datosEntrega.getAsiento().substring(1);
                    int i = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas)).indexOf(fila);
                    spFila.setSelection(i);
                    spAsiento.setSelection(Integer.parseInt(asiento));
                } else {
                    if (!isVip()) {
                        // Non-VIP with nothing saved preselects position 1, the first real movie,
                        // since 0 is the placeholder.
                        spPelicula.setSelection(1);
                    }
                }
                // Listeners are attached only after these selections are made.
                setupSpinnersListeners();
            }
        }, 100);
    }

    @Override
    public void setHorarios(List<HorariosPelicula> horarios) {
        adapterHorario.update(horarios);
        // Showtime priority: the selected bought ticket's time, then the saved delivery's time,
        // then a default.
        if (getPresenter().getPresentationModel().getBoletoSeleccionado() != null) {
            int position = adapterHorario.getItemPosition(getPresenter().getPresentationModel().getBoletoSeleccionado().getHoraFuncion());
            spHorario.setSelection(position);
        } else {
            Delivery datosEntrega = ((CompraAlimentosActivity) getActivity()).getDatosEntrega();
            if (datosEntrega != null && datosEntrega.getHoraFuncion()!= null &&
                    !datosEntrega.getHoraFuncion().isEmpty()) {
                final int position = adapterHorario.getItemPosition(datosEntrega.getHoraFuncion());
                // A position of -1, meaning the saved time isn't in this list, falls back to the
                // placeholder.
                spHorario.setSelection(position != -1 ? position : 0);
            } else {
                // VIP, or any reload after the first, starts at the placeholder; the first non-VIP
                // load picks the first real showtime.
                if(isVip() || initHorariosListener) {
                    spHorario.setSelection(0);
                }else {
                    spHorario.setSelection(1);
                }
                initHorariosListener = true;
            }
        }
    }

    @Override
    public void setMoviesBoletos(List<Movie> movies) {
        // Listeners and both flags are set before the update, so the selection changes below go
        // through the full cascade.
        setupSpinnersListeners();
        initPeliculasListener = true;
        initHorariosListener = true;
        adapterPelicula.update(movies);
        // Fixes the movie at the first entry and disables the spinner so it can't be changed.
        spPelicula.setSelection(0);
        spPelicula.setEnabled(false);
    }

    @Override
    public void setHorariosBoletos(List<HorariosPelicula> horarios) {
        adapterHorario.update(horarios);
        spHorario.setSelection(0);
        spHorario.setEnabled(false);
    }

    @Override
    public void setFila(String fila) {
        // The row is found by its index in the rows array, the same array the row adapter is built
        // from.
        int i = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas)).indexOf(fila);
        spFila.setSelection(i);
        spFila.setEnabled(false);
    }

    @Override
    public void setAsiento(int asiento) {
        // The seat number is used directly as the spinner position.
        spAsiento.setSelection(asiento);
        spAsiento.setEnabled(false);
    }

    @Override
    public void showBoletosComprados(List<Delivery> boughtTickets) {
        // Only non-VIP cinemas take this path; a null or empty list changes nothing.
        if (boughtTickets != null && boughtTickets.size() > 0) {
            if (!isVip()) {
                llBoletosComprados.setVisibility(View.GONE);
                boletosCount = boughtTickets.size();
                adapter.update(boughtTickets);
                this.boughtTickets = boughtTickets;
                // Dots are built after boletosCount is set, because their number comes from it.
                setUiPageViewController();
                mSlider.setCurrentItem(0);
                if(isVip()) {
                    onBoletoSelected(boughtTickets.get(0));
                }
            }
        }
    }

    @Override
    public void onBoletoSelected(Delivery delivery) {
        // Selects the ticket in the presenter and resets the movie to the placeholder; for non-VIP
        // the showtime list is also emptied.
        getPresenter().setBoletoSeleccionado(delivery);
        spPelicula.setSelection(0);
        if (!isVip()) {
            resetAllSpinners();
        }
        // After 200 ms the movie, row and seat are selected from the ticket. Changing the movie
        // asks for showtimes, and setHorarios then selects this ticket's time because it is still
        // the selected one.
        new Handler().postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            int position = adapterPelicula.getItemPosition(Integer.parseInt(delivery.getIdPelicula()));
            spPelicula.setSelection(position);
            String fila = delivery.getAsiento().substring(0, 1);
            String asiento = delivery.getAsiento().substring(1);
            int i = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas)).indexOf(fila);
            spFila.setSelection(i);
            spAsiento.setSelection(Integer.parseInt(asiento));
            if (isVip()) {
                // For VIP the showtime is also set directly from the ticket.
                int posicionHorario = adapterHorario.getItemPosition(delivery.getHoraFuncion());
                spHorario.setSelection(posicionHorario);
            }
        }, 200);
    }

    private void setupSpinners() {
        // Row and seat choices come from fixed string arrays, unlike movies and showtimes, which
        // the presenter loads.
        List<String> filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas));
        List<String> asientos = Arrays.asList(getActivity().getResources().getStringArray(R.array.asientos));

        adapterPelicula = new SpinnerMoviesAdapter(getActivity(), new ArrayList<>());
        spPelicula.setAdapter(adapterPelicula);
        // The movie field starts looking filled, while showtime, row and seat start inactive.
        rlPelicula.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));

        adapterHorario = new SpinnerHorarioAdapter(getActivity());
        spHorario.setAdapter(adapterHorario);
        setHorarioStatus(false);
        adapterHorario.start();

        adapterFila = new SpinnerFilaAdapter(getActivity(), filas);
        adapterFila.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFila.setAdapter(adapterFila);
        setFilaStatus(false);

        adapterAsiento = new SpinnerAsientoAdapter(getActivity(), asientos);
        adapterAsiento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAsiento.setAdapter(adapterAsiento);
        setAsientoStatus(false);

        // Non-VIP cinemas never ask for a row or seat, so those fields are hidden once a cinema is
        // known.
        if (getPresenter().getCinema() != null && !isVip()) {
            filaLayout.setVisibility(View.GONE);
            asientoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Row and seat listeners are attached only for VIP, so for non-VIP those spinners never affect
     * the continue button.
     */
    private void setupSpinnersListeners() {
        spPelicula.setOnItemSelectedListener(peliculaSelectedListener);
        spHorario.setOnItemSelectedListener(horarioSelectedListener);
        if (isVip()) {
            spAsiento.setOnItemSelectedListener(seatsSelectedListener);
            spFila.setOnItemSelectedListener(rowSelectedListener);
        }
    }

    /**
     * Emptying the showtime list forces a new load before any showtime can be chosen.
     */
    private void resetAllSpinners() {
        adapterHorario.clear();
        adapterHorario.notifyDataSetChanged();
        spHorario.setSelection(0);
    }

    /**
     * Checks fields in order and stops at the first one still on position 0. Non-VIP shows an
     * alert naming it, while VIP stays silent because the button state already shows validity. Row
     * and seat are checked only when the presenter's cinema is VIP.
     */
    private boolean validaDatos() {
        if (spPelicula.getSelectedItemPosition() <= 0) {
            if (!isVip()) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.movie_unselected), getString(R.string.accept),
                        getActivity(), true);
            }
            return false;
        }
        if (spHorario.getSelectedItemPosition() <= 0) {
            if (!isVip()) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.schedule_unselected), getString(R.string.accept),
                        getActivity(), true);
            }
            return false;
        }

        if (getPresenter().getCinema().getSettings().getTypeFoodSales().contains(getString(R.string.vip))) {
            if (spFila.getSelectedItemPosition() <= 0) {
                if (!isVip()) {
                    DialogBuilder.showAlertDialogMessage(getString(R.string.row_unselected), getString(R.string.accept),
                            getActivity(), true);
                }
                return false;
            }
            if (spAsiento.getSelectedItemPosition() <= 0) {
                if (!isVip()) {
                    DialogBuilder.showAlertDialogMessage(getString(R.string.seat_unselected), getString(R.string.accept),
                            getActivity(), true);
                }
                return false;
            }
        }
        return true;
    }

    private void continuarCompra() {
        // VIP seats are built from the chosen row and seat text, e.g. "B" + "7" = "B7".
        if (getPresenter().getCinema().getSettings().getTypeFoodSales().contains(getString(R.string.vip))) {
            String fila = adapterFila.getItem(spFila.getSelectedItemPosition());
            String asiento = adapterAsiento.getItem(spAsiento.getSelectedItemPosition());
            getPresenter().setAsiento(fila.concat(asiento));
        } else {
            // Non-VIP orders carry the fixed seat "A1", since no row or seat is chosen; the
            // presenter puts a picked bought ticket's seat in its place.
            getPresenter().setAsiento("A1");
        }
        // The seat must be set before the order is generated.
        getPresenter().generarOrden(getActivity());
    }

    /**
     * Sorts by delivery date, earliest first. Equal date strings compare as 0, and a date that
     * fails to parse also gives 0, so that pair keeps its order.
     */
    private void orderTickets(List<Delivery> deliveries) {
        Collections.sort(deliveries, (lhs, rhs) -> {
            if (lhs.getDateDelivery().equals(rhs.getDateDelivery())) {
                return 0;
            } else {
                try {
                    return DateUtil.getDateOriginFormat(lhs.getDateDelivery()).before(
                            DateUtil.getDateOriginFormat(rhs.getDateDelivery())) ? -1 : 1;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        });
    }

    private void enableNextButton() {
        // Disabling only dims the button and makes it non-clickable, so these two calls undo it.
        btnContinuar.setAlpha(1.0f);
        btnContinuar.setClickable(true);
    }

    private void disableNextButton() {
        btnContinuar.setAlpha(0.5f);
        btnContinuar.setClickable(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is reset before the current one is highlighted, so only one dot is ever
        // marked.
        for (int i = 0; i < boletosCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected_alimentos));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected_alimentos));
        // Swiping selects the ticket on that page, which refills the spinners through
        // onBoletoSelected.
        if (boughtTickets != null) {
            onBoletoSelected(boughtTickets.get(position));
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void setUiPageViewController() {
        // Needs boletosCount of at least 1, since dot 0 is highlighted at the end;
        // showBoletosComprados only calls it with a non-empty list.
        dots = new ImageView[boletosCount];
        for (int i = 0; i < boletosCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected_alimentos));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are raw pixels, 12 on each side of every dot.
            params.setMargins(12, 0, 12, 0);
            mPagerIndicator.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected_alimentos));
    }


    private boolean isVip() {
        // VIP means the stored cinema's food-sales type contains the VIP string; validaDatos and
        // continuarCompra make the same check on the presenter's cinema.
        return cinemaSelected.getSettings().getTypeFoodSales().contains(getString(R.string.vip));
    }


    private void setHorarioStatus(boolean enabled) {
        // Only clickability and background change; the spinner stays enabled, so code can still
        // set its selection while the user can't open it.
        spHorario.setClickable(enabled);
        rlHorario.setBackground(enabled ? getResources().getDrawable(R.drawable.bg_edit_text_filled) :
                getResources().getDrawable(R.drawable.bg_edit_text));
    }

    private void setFilaStatus(boolean enabled) {
        spFila.setClickable(enabled);
        rlFila.setBackground(enabled ? getResources().getDrawable(R.drawable.bg_edit_text_filled) :
                getResources().getDrawable(R.drawable.bg_edit_text));
    }

    private void setAsientoStatus(boolean enabled) {
        spAsiento.setClickable(enabled);
        rlAsiento.setBackground(enabled ? getResources().getDrawable(R.drawable.bg_edit_text_filled) :
                getResources().getDrawable(R.drawable.bg_edit_text));
    }
}
