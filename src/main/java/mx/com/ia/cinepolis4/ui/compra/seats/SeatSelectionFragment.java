/*
 * Drives the seat-map step of a ticket purchase: onCreate pulls the seat layout, showtime, ticket
 * areas and analytics payload from the fragment arguments, and initView fills the header, ticket
 * summary, total and seat legend from them. The interactive map is only built after seatsView's
 * first layout pass, because its constructor needs the container height. From then on the map
 * drives the screen through two callbacks: onSelection rebuilds the seat labels and writes seat
 * type and number into ticketSelecteds by position, and onDrawFinished toggles the next button
 * through validaSeleccionAsientos. Tapping next sends a SeatsSelectRequest to
 * CompraActivity.selectSeats. The ticket list is kept across recreation, on API 24+ through the
 * application's save-state utility instead of the framework bundle.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ia.alimentoscinepolis.App;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.AreaCategory;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsArea;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.adapters.SeatStatusAdapter;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatStatus;
import mx.com.ia.cinepolis4.ui.compra.seats.tutorial.SeatLockAlertDialog;
import mx.com.ia.cinepolis4.ui.compra.seats.widgets.MapSeatSelectionView;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogSeatsZoom;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Implements SeatSelectionView, but the loading and error callbacks below have empty bodies, so
 * nothing reaches the screen through them.
 */
public class SeatSelectionFragment extends BaseFragment<SeatSelectionModel, SeatSelectionView, SeatSelectionPresenter>
        implements SeatSelectionView {

    /**
     * Bundle key under which onSaveInstanceState stores ticketSelecteds and initView reads it
     * back.
     */
    private static final String KEY_TICKET_SELECTED = "ticketSelecteds";

    @BindView(R.id.img_poster_movie)
    ImageView imgPoster;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_showtime)
    TextView tvShowTime;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.seats_view)
    LinearLayout seatsView;
    @BindView(R.id.btn_previous)
    Button btnAtras;
    @BindView(R.id.btn_next)
    Button btnAdelante;
    @BindView(R.id.tv_boletos)
    CinepolisTextView tvBoletos;
    @BindView(R.id.total)
    TextView tvTotal;
    @BindView(R.id.tv_seats_selects)
    TextView tvSeatsSelects;
    @BindView(R.id.recycler_view_seat_status)
    RecyclerView seatStatus;
    @BindView(R.id.seat_label)
    TextView seatLabel;
    @BindView(R.id.tv_seats_message)
    TextView tvSeatsMessage;
    @BindView(R.id.seats_alert_content)
    LinearLayout llSeatsAlertContent;
    @BindView(R.id.tv_datetime)
    TextView tvDateTime;

    /**
     * Stays null until the global layout listener in initView runs, so validaSeleccionAsientos and
     * the next button both depend on that first layout having happened.
     */
    private MapSeatSelectionView mapSeatSelectionView;
    /**
     * Labels made of the row's physical name followed by the seat id, rebuilt from scratch on
     * every selection change.
     */
    private List<String> listSeats;
    /**
     * Comma-joined form of listSeats; because it is a fragment field, a rebuilt view shows the
     * last selection again in initView.
     */
    private String newSeats = "";
    /**
     * isFirstTime limits the zoom tutorial to one showing per fragment instance;
     * isReadySeatsImageAlert limits the seat-lock alert dialog to at most one showing.
     */
    private boolean isFirstTime, isReadySeatsImageAlert;
    private SeatsResponse seatsResponse;
    private ShowtimeDetails showtimeDetails;
    /**
     * Matched by position to the selected seats in onSelection, so ticket i receives the i-th seat
     * label.
     */
    private List<TicketSelected> ticketSelecteds;
    private TicketsResponse ticketsResponse;
    private SeatStatusAdapter adapter;
    private DialogSeatsZoom dialogSeatsZoom;
    private Activity context;
    /**
     * Handed to the map's constructor and replaced by the map's own list whenever selection is
     * validated or submitted.
     */
    private List<SeatSelected> seatsSelected;
    private AppDynamics appDynamics;

    /**
     * Read from preferences in initView and passed to the map; getSeatStatus reads the same
     * preference into a local of its own.
     */
    boolean isJunior;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // On API 24+ the state handed in is replaced by the copy that onSaveInstanceState stored
        // in the application's save-state utility under this class name, and it must be swapped in
        // before super.onCreate sees it.
        savedInstanceState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName()) : savedInstanceState;

        super.onCreate(savedInstanceState);

        context = getActivity();

        Bundle bundle = this.getArguments();

        // With no arguments all four fields stay null; initView only handles a missing
        // showtimeDetails, showing an error dialog.
        if (bundle != null) {
            seatsResponse = (SeatsResponse) bundle.getSerializable("seats_response");
            showtimeDetails = (ShowtimeDetails) bundle.getSerializable("showtime_details");
            ticketsResponse = (TicketsResponse) bundle.getSerializable("tickets_response");
            appDynamics = (AppDynamics) bundle.getSerializable("AppDynamics");
        }
        seatsSelected = new ArrayList<>();

        listSeats = new ArrayList<>();

        isFirstTime = true;

        isReadySeatsImageAlert = true;

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Concession text is fed into the ticket summary shown in tvBoletos.
        String concesion = PurchaseUtils.getConcessionsString(((CompraActivity) context).getConcessionData());

        // The back button is hidden, although it still gets a click listener further down.
        btnAtras.setVisibility(View.GONE);

        if (!newSeats.isEmpty()) {
            seatLabel.setVisibility(View.VISIBLE);
            tvSeats.setText(newSeats);
            tvSeatsSelects.setVisibility(View.VISIBLE);
            tvSeatsSelects.setText(String.format(getString(R.string.seat_selection_title_bottom), newSeats));

        } else {
            seatLabel.setVisibility(View.GONE);
            tvSeatsSelects.setVisibility(View.GONE);
        }

        isJunior = preferencesHelper.getBoolean("IS_JUNIOR", false);
        // The legend is built from both seatsResponse and ticketsResponse, so both must be present
        // by now.
        adapter = new SeatStatusAdapter(getContext(), getSeatStatus());

        // Flexbox rows wrap the legend items and keep them centred on both axes.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);

        seatStatus.setLayoutManager(layoutManager);
        seatStatus.setAdapter(adapter);
        seatStatus.setHasFixedSize(true);
        seatStatus.setNestedScrollingEnabled(false);

        if (showtimeDetails != null) {
            tvCinemaName.setText(showtimeDetails.getCinema().getName());
            tvMovieName.setText(showtimeDetails.getMovie().getName());
            tvShowTime.setText(DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime(), getContext()));
            tvDateTime.setText(DateUtil.getDateComingSoonComplete(showtimeDetails.getShowtime().getDatetime()));
            tvScreen.setText(Integer.toString(showtimeDetails.getShowtime().getScreen()));

            if (showtimeDetails.getMovie().getPoster() != null) {

                Glide.with(context)
                        .load(showtimeDetails.getMovie().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(imgPoster));
            }

            // A saved ticket list wins over the activity's, so tickets keep the seat numbers that
            // onSelection wrote before recreation.
            if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TICKET_SELECTED))
                ticketSelecteds = (List<TicketSelected>) savedInstanceState.getSerializable(KEY_TICKET_SELECTED);
            else {
                if (context != null)
                    ticketSelecteds = ((CompraActivity) context).getTicketsSelected();
                else ticketSelecteds = new ArrayList<>();
            }

            // The integer part of the ticket sum goes through getTotalFloat and is then formatted
            // as money inside the tickets_total string.
            tvTotal.setText(String.format(getString(R.string.tickets_total),
                    CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(PurchaseUtils.getTotalTickets(ticketSelecteds).intValue()))));
            tvBoletos.setTextCapSentences(PurchaseUtils.getTicketString(ticketSelecteds, concesion, getContext()).toLowerCase());

            // The container's height is known only after layout; the listener removes itself first
            // so the map is built and added once rather than on every later layout pass.
            seatsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    seatsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mapSeatSelectionView = new MapSeatSelectionView(getActivity(), seatsResponse, seatsView.getHeight(),
                            seatsSelected, isJunior);
                    mapSeatSelectionView.setMapSeatSelectionViewCallback(mapSeatSelectionViewCallback);
                    mapSeatSelectionView.setMapSeatSelection(mapSeatSelectionCallback);
                    seatsView.addView(mapSeatSelectionView);
                }
            });

            btnAtras.setOnClickListener(clickListener);
            btnAdelante.setOnClickListener(clickListener);
            // The zoom tutorial shows only on first entry; closing it triggers the seat-lock
            // alert, and startTimer closes it by itself after three seconds.
            if (isFirstTime) {
                dialogSeatsZoom = new DialogSeatsZoom();
                dialogSeatsZoom.show(getFragmentManager(), DialogSeatsZoom.class.getName());
                dialogSeatsZoom.setListener(new DialogSeatsZoom.DialogSeatsZoomListener() {
                    @Override
                    public void onDispose() {
                        showSeatsImageAlert();
                    }
                });
                startTimer();
                isFirstTime = false;
            }

            //analytics
            App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.seats_analytics));

        } else {
            // Without showtime details nothing else can be shown, so the dialog's accept action
            // closes the whole hosting activity.
            DialogBuilder.showAlertDialogMessageWithAction(getString(R.string.error_showtime_detail),
                    getString(R.string.accept), context, false, new DialogBuilder.SimpleAlertAction() {
                        @Override
                        public void OnAcept(DialogInterface dialogInterface, int i) {
                            context.finish();
                        }
                    });
        }
        // Both steps run on either branch: the booking fee banner is set, and next starts
        // disabled. This has to come after setOnClickListener, which makes the button clickable
        // again on Android.
        showSeatsAlert();
        disableNextButton();
    }

    /**
     * Fires once the map has drawn. When it reports false, the legend drops its special-seat
     * entries; next is enabled only if the seats already chosen, such as ones passed in at
     * construction, meet the required count.
     */
    private MapSeatSelectionView.MapSeatSelectionViewCallback mapSeatSelectionViewCallback = new MapSeatSelectionView.MapSeatSelectionViewCallback() {
        @Override
        public void onDrawFinished(Boolean drawn) {
            if (!drawn) {
                adapter.removeSpecialSeats();
            }
            if(validaSeleccionAsientos(false)){
                enableNextButton();
            }else{
                disableNextButton();
            }
        }
    };

    /**
     * For each selected seat, every area with the same category code is searched for a seat at the
     * same row and column index, and each match adds a label. The counter stops moving at the last
     * ticket index, so ticket i always gets listSeats entry i as its seat number, while its seat
     * type comes from the most recent match made at that index.
     */
    private MapSeatSelectionView.MapSeatSelection mapSeatSelectionCallback = new MapSeatSelectionView.MapSeatSelection() {
        @Override
        public void onSelection(List<SeatSelected> seatsSel, Area row) {
            newSeats = "";
            listSeats.clear();
            int contSeats = 0;
            for (SeatSelected seatSel : seatsSel) {
                int rowIndex = seatSel.getRowIndex();
                int columnIndex = seatSel.getColumnIndex();

                for (Area area : seatsResponse.getSeatsLayout().getAreas()) {
                    if (area.getAreaCategoryCode().equals(seatSel.getAreaCategoryCode())) {
                        for (SeatsRow row1 : area.getRows()) {
                            for (Seat seat : row1.getSeats()) {
                                if (seat.getPosition().getColumnIndex() == columnIndex && seat.getPosition().getRowIndex() == rowIndex) {
                                    listSeats.add(row1.getPhysicalName() + seat.getId());
                                    ticketSelecteds.get(contSeats).setSeatType(getSeatType(seat.getStatus(), ticketSelecteds.get(contSeats)));
                                    ticketSelecteds.get(contSeats).setSeatNumber(listSeats.get(contSeats));
                                    if(contSeats < ticketSelecteds.size() -1)
                                        contSeats++;

                                }
                            }
                        }

                    }
                }
            }

            // Labels are joined with a comma and a space, so ["F5", "F6"] becomes "F5, F6".
            for (int i = 0; i < listSeats.size(); i++) {
                if (i == 0) {
                    newSeats = listSeats.get(i);
                } else {
                    newSeats = newSeats.concat(", " + listSeats.get(i));
                }
            }

            // The seat labels are hidden while nothing is selected; tvSeats still gets the empty
            // string below.
            if(listSeats.size() == 0){
                seatLabel.setVisibility(View.GONE);
                tvSeatsSelects.setVisibility(View.GONE);

            }else{
                seatLabel.setVisibility(View.VISIBLE);
                tvSeatsSelects.setVisibility(View.VISIBLE);
            }

            tvSeats.setText(newSeats);
            tvSeatsSelects.setText(String.format(getString(R.string.seat_selection_title_bottom), newSeats));

            //analytics
            if (listSeats.size() > 0) {
                // Only the most recently appended label, the last entry in listSeats, is sent to
                // analytics.
                App.getInstance().getGaController().sendSeatSelected(AnalyticsUtils.getSeatSelectedData(listSeats.get(listSeats.size() - 1)));
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_next:
                    // Validation shows the incomplete-selection dialog here, on tap. The request
                    // combines the session ID, the cinema and showtime ids, the stored country
                    // code (defaulting to "MX"), the map's selected seats and the analytics
                    // payload.
                    if (validaSeleccionAsientos(true)) {
                        SeatsSelectRequest request = new SeatsSelectRequest(seatsResponse.getSessionID(),
                                showtimeDetails.getCinema().getVistaId(), showtimeDetails.getShowtime().getVistaId(),
                                preferencesHelper.getString("current.country", "MX"), mapSeatSelectionView.getSeatsSelected(),
                                appDynamics);
                        // The map's current list is stored before handing off, so a later initView
                        // passes the same seats back to a new map.
                        seatsSelected = mapSeatSelectionView.getSeatsSelected();
                        ((CompraActivity) context).selectSeats(request);

                        App.getInstance().getGaController().sendAddToCart(
                                AnalyticsUtils.getAddTicketsToCartData(showtimeDetails, ticketSelecteds,
                                        PurchaseUtils.getTotalTickets(ticketSelecteds), showtimeDetails.getMovie().getFormatName()));
                    }
                    break;

                case R.id.btn_previous:
                    // Clears the KEY_BACK_VIEW_TICKETS flag before leaving, which closes the whole
                    // activity rather than going back one step.
                    preferencesHelper.saveBoolean("KEY_BACK_VIEW_TICKETS", false);
                    context.finish();
                    break;


            }
        }
    };

    /**
     * Dimming alone does not block taps; clickability is switched together with the alpha.
     */
    private void enableNextButton() {
        btnAdelante.setAlpha(1f);
        btnAdelante.setClickable(true);
    }

    private void disableNextButton() {
        btnAdelante.setAlpha(0.5f);
        btnAdelante.setClickable(false);
    }

    /**
     * The required count is the sum of seatsToAllocate over all area categories, for example 2 + 1
     * = 3, and selecting 2 seats then returns false. Any count at or above the total passes. The
     * dialog appears only when shouldShowAlert is true, which keeps the draw callback silent.
     */
    private boolean validaSeleccionAsientos(boolean shouldShowAlert) {
        int seatsToAllocate = 0;
        for (AreaCategory area : seatsResponse.getSeatsLayout().getAreasCategories()) {
            seatsToAllocate += area.getSeatsToAllocate();
        }

        // Also refreshes the seatsSelected field from the map as a side effect.
        seatsSelected = mapSeatSelectionView.getSeatsSelected();
        if (seatsSelected.size() < seatsToAllocate) {
            if (shouldShowAlert) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.seat_selection_incomplete),
                        getString(R.string.accept), getActivity(), true);
            }
            return false;
        }
        return true;
    }

    @Override
    protected void performFieldInjection() {
        // Fields are filled from the application's dependency graph, which is why
        // preferencesHelper can be used in initView and getSeatStatus.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_seats_select;
    }

    @Override
    protected SeatSelectionModel createPresentationModel() {
        return new SeatSelectionModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    /**
     * The legend always starts with three fixed entries: selected, sold and special. Next comes
     * one entry per area, skipped when its label is already present, and at the end one
     * house/broken entry if any seat has either status. Each area label is the matching ticket
     * area name, or the area description when that is empty, with only its first letter
     * capitalised.
     */
    private List<SeatStatus> getSeatStatus(){

        boolean isJunior = preferencesHelper.getBoolean("IS_JUNIOR", false);

        List<SeatStatus> list = new ArrayList<>();
        SeatStatus status;
        boolean containsHouse = false, containsBroken = false;

        status = new SeatStatus();
        status.imageSeat = R.drawable.ic_new_seat_select;
        status.status = getString(R.string.seat_selection_selected_label);
        list.add(status);

        status = new SeatStatus();
        status.imageSeat = R.drawable.ic_new_seat_occupied;
        status.status = getString(R.string.seat_selection_sold_label);
        list.add(status);

        status = new SeatStatus();
        status.imageSeat = R.drawable.ic_new_wheel_chair;
        status.status = getString(R.string.seat_selection_special_label);
        list.add(status);

        for (Area area : seatsResponse.getSeatsLayout().getAreas()) {
            status = new SeatStatus();

            status.imageSeat = getSeatByAreaNumber(area );

            // The last matching ticket area wins; "TRADICIONAL" is ignored for junior rooms
            String descriptionStatus = "";
            for (TicketsArea ticketsArea : ticketsResponse.getTicketAreas()){
                if (ticketsArea.areaCode.equals(area.getAreaCategoryCode())){
                    descriptionStatus = ticketsArea.areaName;

                    if (descriptionStatus.equalsIgnoreCase("TRADICIONAL") && isJunior)
                        descriptionStatus = "";
                }
            }

            if (descriptionStatus.isEmpty()) descriptionStatus = area.getDescription();

            status.status = stringToCapital(descriptionStatus);
            // Duplicates are detected by label text only, so two areas that both become
            // "Tradicional" share one entry showing the first area's icon.
            if (!seatStatusListContainsStatus(list, status.status))
                list.add(status);

            for (SeatsRow row : area.getRows()){
                for (Seat seat : row.getSeats()){
                    // Seat statuses are compared with string resources, and the comparison is
                    // case-sensitive.
                    if (seat.getStatus().equals(getString(R.string.seat_status_house)))
                        containsHouse = true;
                    else if (seat.getStatus().equals(getString(R.string.seat_status_broken)))
                        containsBroken = true;
                }
            }
        }

        if (containsHouse || containsBroken) {
            status = new SeatStatus();
            status.imageSeat = R.drawable.ic_new_seat_broken;
            status.status = getString(R.string.seat_selection_house_label);
            list.add(status);
        }

        return list;
    }

    /**
     * A status of "special" in any letter case becomes "discapacitados"; any other status uses the
     * ticket's area name in lower case.
     */
    private String getSeatType(String status, TicketSelected ticketSelected){
        if(status.equalsIgnoreCase("special")){
            return "discapacitados";
        }
        else {
            return ticketSelected.getAreaName().toLowerCase();

        }
    }

    private boolean seatStatusListContainsStatus(List<SeatStatus> list, String status){
        for (SeatStatus s : list){
            if (s.status.equals(status))
                return true;
        }
        return false;
    }

    /**
     * Returns the 1-based position of the category whose code matches the area, or the category
     * count plus one when none matches; with three categories, a match on the second gives 2 and
     * no match gives 4.
     */
    private int getAreaCategoryNumber(Area area){
        int number = 1;
        for (AreaCategory areaCategory : seatsResponse.getSeatsLayout().getAreasCategories()){
            if (areaCategory.getAreaCategoryCode().equals(area.getAreaCategoryCode()))
                return number;
            number++;
        }
        return number;
    }

    /**
     * Checks run in order and the first match wins, so a lounge area that is also available gets
     * the lounge icon. The traditional category code from resources also maps to the secondary
     * icon, and any area that matches nothing gets the preferential icon.
     */
    private int getSeatByAreaNumber(Area area){
        if (area.isLounge())
            return R.drawable.ic_new_seat_loungue;
        else if (area.isDisponible() || area.getAreaCategoryCode().equals(getContext().getString(R.string.seat_area_category_code_tradicional)))
            return R.drawable.ic_new_seat_secondary;
        else if (area.isPuffFamily())
            return R.drawable.ic_new_seat_puff_jr_family;
        else if (area.isPuffDoble())
            return R.drawable.ic_new_seat_puff_jr;
        else if (area.isPuffZen() || area.isButacaDuo())
            return R.drawable.ic_new_seat_puff_zen;
        else if (area.isCamastro())
            return R.drawable.ic_new_seat_camastro;
        else if (area.isPalco())
            return R.drawable.ic_new_seat_palco;
        else if (area.isFestival()){
            return R.drawable.ic_new_seat_festival;
        }

        return  R.drawable.ic_new_seat_preferential;
    }

    private String stringToCapital(String value){
        if (value == null || value.isEmpty()) return "";
        // "pREMIUM" becomes "Premium"; null or empty input returns "" before substring can be
        // reached.
        return value.substring(0, 1).toUpperCase().concat(value.substring(1, value.length()).toLowerCase());
    }

    /**
     * The background thread sleeps 3000 ms, and the dismissal sits in finally, so it runs even if
     * the sleep is interrupted.
     */
    public void startTimer() {
        Thread t = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dialogSeatsZoom.dismiss();
                }
            }
        };
        t.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // dialogSeatsZoom stays null when initView took the error branch or the tutorial was
        // skipped, and the empty catch absorbs that case along with any failure to dismiss.
        try {
            dialogSeatsZoom.dismiss();
        }catch (Exception e){

        }
    }

    /**
     * Each time the fragment returns, the toolbar is reset: back arrow shown, options menu rebuilt
     * and the seat-selection title set.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity)getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.seat_selection_title_toolbar));
    }

    private void showSeatsAlert() {
        // The booking fee text comes from the activity's app settings. Both branches forward to
        // showAlert, where an empty message hides the banner.
        String message = ((CompraActivity) getActivity()).getSettingsApp().others.bookingFeeMeesage;

        if (!message.isEmpty()) showAlert(message);
        else showAlert("");
    }

    private void showAlert(String message) {
        if (message.isEmpty()) {
            llSeatsAlertContent.setVisibility(View.GONE);
        }
        else {
            llSeatsAlertContent.setVisibility(View.VISIBLE);
        }
        tvSeatsMessage.setText(message);
    }

    private void showSeatsImageAlert() {
        if (getActivity() != null && isReadySeatsImageAlert) {
            // The flag is cleared before the alert list is read, so even an empty list means no
            // further attempt is made.
            isReadySeatsImageAlert = false;
            List<TicketAlert> ticketAlerts = ((CompraActivity) getActivity()).getSeatsImageAlert();
            if (ticketAlerts.size() > 0) {
                SeatLockAlertDialog alertDialog = SeatLockAlertDialog.newInstance();
                alertDialog.setAlertList(ticketAlerts);
                alertDialog.show(getFragmentManager(), SeatLockAlertDialog.class.getName());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast assumes the list is a serializable implementation. On API 24+ the bundle goes
        // to the application's utility instead of super, matching the restore at the top of
        // onCreate.
        outState.putSerializable(KEY_TICKET_SELECTED, (Serializable) ticketSelecteds);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }
}
