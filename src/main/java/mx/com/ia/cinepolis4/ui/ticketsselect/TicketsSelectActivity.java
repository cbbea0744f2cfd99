/*
 * Lets the user pick ticket quantities for one showtime, then hands the choice to CompraActivity.
 * Intent extras give the ids, and the presenter loads tickets and answers through the view
 * callbacks, such as onTickets, onSeats and showFullScreenError. The adapter calls changeListener
 * and setSelected, which keep the count, price and ticketsSelectedMap up to date; the next button
 * turns the map into a seats request. A promotion folio or a club token goes through
 * onInsertFolioPromotion as a new tickets request, and deleteFolio undoes it. State is shared with
 * the presenter's presentation model and with preference flags that later screens read.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.CancelOrdenListener;
import mx.com.ia.cinepolis.core.models.SessionTimerListener;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.Folios;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.Ticket;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsArea;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.fragments.ClubCinepolisDialogFragment;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.AreaTicketAdapter;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.ItemTicketAdapter;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.DrawableUtil;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.InsertFolioPromotionDialog;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnCloseDialogAnimateCardListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnInsertFolioPromotionListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnShowLayoutHelpListener;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.SelectCardPromotionDialog;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.beans.OnSelectCardPromotionListener;

public class TicketsSelectActivity extends BaseActivity<TicketsSelectModel, TicketsSelectView, TicketsSelectPresenter>
        implements TicketsSelectView, ItemTicketAdapter.TicketsListener, CancelOrdenListener, OnSelectCardPromotionListener, OnInsertFolioPromotionListener, OnCloseDialogAnimateCardListener, OnShowLayoutHelpListener,SessionTimerListener {

    /**
     * Request code for every CompraActivity launch. onActivityResult only handles its result here;
     * results under any other request code go to navigationRegistro.
     */
    private static final int COMPRA_REQUEST_CODE = 1;
    public static final int  SUGGESTION_FOOD_CODE = 120;
    public static final int TICKETS_REQUEST_CODE = 100;
    /**
     * Compared against the result code, not the request code, in navigationRegistro. A result of
     * TCC_LOGIN starts the club token validation through getFoliosTcc.
     */
    public static final int TCC_LOGIN = 2;
    @BindView(R.id.tickets)
    RecyclerView tickets;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.btn_next)
    Button btnAdelante;
    @BindView(R.id.btn_promotion)
    Button btnPromotions;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.layout_main)
    CoordinatorLayout layoutMain;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.poster_movie_detail)
    ImageView imgPosterMovie;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_showtime)
    TextView tvShowTime;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_have_card_promotion)
    LinearLayout ivHaveCardPromotion;
    @BindView(R.id.ll_come_back)
    LinearLayout llComeBack;
    @BindView(R.id.rl_data_card)
    RelativeLayout rlDataCard;
    @BindView(R.id.ll_delete_folio_card)
    LinearLayout llDeleteFolioCard;
    @BindView(R.id.iv_delete_card_folio)
    ImageView ivDeleteCardFolio;
    @BindView(R.id.rl_data_card_folio)
    RelativeLayout rlDataCardFolio;
    @BindView(R.id.tv_change_card_folio)
    CinepolisTextView tvChangeCardFolio;
    @BindView(R.id.rl_data_folio_added_help)
    RelativeLayout rlDataFolioAddedHelp;
    @BindView(R.id.rl_data_folio_added)
    RelativeLayout rlDataFolioAdded;
    @BindView(R.id.rl_bg_collapse)
    RelativeLayout rlBgCollapse;
    @BindView(R.id.iv_slide_up)
    ImageView ivSlideUpOpen;
    @BindView(R.id.tv_delete_type_card_folio)
    CinepolisTextView tvDeleteTypeCardFolio;
    @BindView(R.id.tv_number_folio)
    CinepolisTextView tvNumberFolio;
    @BindView(R.id.iv_bg_other)
    ImageView ivBgOther;
    @BindView(R.id.tv_type_card)
    CinepolisTextView tvTypeCArd;
    @BindView(R.id.have_club_cinepolis)
    CardView cvClubCinepolis;
    @BindView(R.id.tv_use_club)
    CinepolisTextView tvUseClub;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_cambiar_folio_cc)
    TextView tvCambiarFolio;

    private String showtimeId;
    private String cinemaId;
    private String formatName;
    private String iconFormat;
    private String languageFunction;
    private String tcc;
    /**
     * The same instance goes into every TicketsRequest, SeatsRequest and CompraActivity intent.
     * onCreate fills in its screen and cinema type before the first request is built.
     */
    AppDynamics appDynamics = new AppDynamics();
    /**
     * Replaced as a whole by onShowTimeAlerts and forwarded unchanged to CompraActivity by
     * onSeats.
     */
    List<TicketAlert> showTimeAlert = new ArrayList<>();

    /**
     * Created by showLoadingSeats. It is cancelled by hideLoadingSeats, and also by
     * showFullScreenError so a failed seats call does not leave the progress dialog up.
     */
    private AlertDialog progressDialogSeats;
    /**
     * Holds the last dialog opened by showTicketAlert, which uses it to skip an alert whose text
     * matches. The login button and deleteFolio set it to null so that the next alert is always
     * shown.
     */
    private AlertDialog ticketsAlertDialog;
    private AreaTicketAdapter areaTicketAdapter;

    /**
     * Keyed by ticket code, so setSelected keeps one entry per code and the newest Ticket replaces
     * the older one. onTickets and clearTicketsOnReload empty it, and the next button reads it.
     */
    private final HashMap<String, Ticket> ticketsSelectedMap = new HashMap<>();
    /**
     * Rebuilt from ticketsSelectedMap on each next click. clearTicketsOnReload swaps in a new
     * list, and that list is what the adapter and the CompraActivity intents receive.
     */
    private List<TicketSelected> ticketsSelected = new ArrayList<>();

    /**
     * totalBoletos counts tickets and precioTotal sums prices in the integer unit that
     * CurrencyUtils.getTotalFloat converts for display.
     */
    private int totalBoletos = 0;
    private int precioTotal = 0;

    private ShowtimeDetails showtimeDetails;
    private PaseAnual anualPass;
    private boolean isBuyWithAnnualPass;

    private boolean isReady = true;
    /**
     * Largest per-ticket maximum found by setMaximoTickets; changeListener rejects any addition
     * that would pass it.
     */
    private int numeroMaximoTickets;

    /**
     * True from the next click until onSeats arrives. If the screen pauses during that window,
     * onPause cancels the pending order.
     */
    private boolean isClickNext;
    /**
     * Set once CompraActivity returns with an ended session. It then stops onDelete and
     * onDeleteError from reloading tickets.
     */
    private boolean isCanceled = false;
    /**
     * Whether rlBgCollapse is expanded. It flips only when an open or close animation ends, not
     * when one starts.
     */
    private boolean isOpenViewCardFolio = true;
    /**
     * True while a folio card is shown (showDataFolio) and false again after deleteFolio. While
     * true, onViewBenefit and showFullScreenError keep the promotions row hidden.
     */
    private boolean isHideButtonAddFolio = false;
    /**
     * Natural height of rlBgCollapse, stored only by closeLayout and used by openLayout as its
     * target height.
     */
    private  int measuredHeight;

    /**
     * Non-null while the promotion picker was opened less than a second ago; the click handler
     * opens no second one during that time.
     */
    private SelectCardPromotionDialog selectCardPromotionDialog;
    private InsertFolioPromotionDialog insertFolioPromotionDialog;
    private final List<TicketsArea> ticketsAreas = new ArrayList<>();
    private List<FoliosRedemptionResponse> foliosRedemptionResponseList;
    /**
     * The promotion applied to the current tickets request, or null when none is applied.
     * deleteFolio clears it, and showFullScreenError rolls it back after a failed folio request.
     */
    private FoliosRedemptionResponse foliosRedemptionSelect;
    /**
     * Folio number sent with the current promotion. showDataFolio shows its last four characters,
     * and it goes to CompraActivity as the "folio-cp2" extra.
     */
    private String folioSelected;
    /**
     * While true, getTicketsRequest ignores the model's stored request and always builds a new
     * one. The first showFullScreenError turns it off after a retry.
     */
    private boolean isFromPaseAnualActivity = false;

    @BindView(R.id.tv_maximo_tickets)
    TextView tvMaximoTickets;

    @BindView(R.id.booking_fee_content)
    LinearLayout llBookingFeeContent;

    @BindView(R.id.tv_booking_fee_message)
    TextView tvBookingFeeMessage;

    @BindView(R.id.tickets_container)
    LinearLayout llTicketsContainer;

    /**
     * The combo fields are filled at the next click from a selected ticket whose type matches
     * type_ticket_combo_lunes, and are then passed to CompraActivity.
     */
    private int idComboLunes = 0;
    private int maxQuantity = 0;
    private int totalPriceComboLunes = 0;

    private ConfigurationResponse configurationResponse;
    /**
     * Positive while at least one change has left the total at zero. setZeroTicket copies it into
     * the model and a preference, and deleteFolio resets it.
     */
    private int zeroTicket = 0;
    /**
     * Makes the automatic club validation in onTickets run at most once. onCreate sets it when
     * there is no token, and onResume clears it once a token exists, so the next tickets response
     * validates that token.
     */
    private boolean isReadyAutoTCC = false;
    @BindView(R.id.ll_login_promotions)
    LinearLayout llLoginPromotions;

    /**
     * With no session token the universal login flow starts, and its callbacks later reach
     * getFoliosTcc. With a token, validation runs at once.
     */
    private void loginCC() {
        if (getToken().isEmpty()) {
            getPresenter().authUniversalLogin(this, UniversalLoginRCC.Methods.login);
        } else {
            getFoliosTcc();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 24 and above the state bundle lives in the app's SaveStateUtil, keyed by class
        // name, and replaces the framework bundle before super.onCreate. It pairs with
        // onSaveInstanceState below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName());
        }
        super.onCreate(savedInstanceState);
        changeColotTitleToolbar( Color.WHITE);
        setUpToolBar();

        // Missing keys leave the string fields null; getBoolean returns false for a missing key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showtimeId = extras.getString("showtime_id");
            cinemaId = extras.getString("cinema_id");
            formatName = extras.getString("formatName");
            anualPass = (PaseAnual) extras.get("anualPass");
            isFromPaseAnualActivity = extras.getBoolean("fromPaseAnualActivity");
            iconFormat = extras.getString("iconFormat");
            languageFunction = extras.getString("languageFunction");
        }

        // showtimeDetails is set by createPresentationModel. When it or its showtime is null, the
        // header and the AppDynamics screen are left unset.
        if(showtimeDetails != null && showtimeDetails.getShowtime() != null) {
            appDynamics.setScreen("Sala "+showtimeDetails.getShowtime().getScreen());

            // The poster is decoded as a bitmap at 225 by 328 pixels, and the generic image is
            // shown both while loading and on failure.
            Glide.with(getContext())
                    .load(showtimeDetails.getMovie().getPoster())
                    .asBitmap()
                    .fitCenter()
                    .placeholder(R.drawable.img_generico_individual)
                    .override(225, 328)
                    .error(R.drawable.img_generico_individual)
                    .into(imgPosterMovie);

            tvMovieName.setText(showtimeDetails.getMovie().getName());
            tvCinemaName.setText(showtimeDetails.getCinema().getName());
            tvDate.setText(DateUtil.getDateComingSoonComplete(showtimeDetails.getShowtime().getDatetime()));
            tvShowTime.setText(DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime()));
            tvScreen.setText(Integer.toString(showtimeDetails.getShowtime().getScreen()));
        }

        appDynamics.setCinemaType(formatName);
        btnAdelante.setOnClickListener(onClickListener);
        llComeBack.setOnClickListener(onClickListener);
        btnPromotions.setOnClickListener(onClickListener);
        tvChangeCardFolio.setOnClickListener(onClickListener);
        ivDeleteCardFolio.setOnClickListener(onClickListener);
        rlDataFolioAddedHelp.setOnClickListener(onClickListener);
        tvDeleteTypeCardFolio.setOnClickListener(onClickListener);
        tvCambiarFolio.setOnClickListener(onClickListener);
        btnLogin.setOnClickListener(onClickListener);

        // Settings were stored as an object under the "Settings" key; a missing entry leaves this
        // field null.
        configurationResponse = preferencesHelper.getObject( "Settings", ConfigurationResponse.class );

        // The first adapter gets the still-empty area list and no junior or double-seat flags;
        // onTickets replaces it with one built from the server response.
        areaTicketAdapter = new AreaTicketAdapter(this, ticketsAreas, this, false, false);
        tickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tickets.setAdapter(areaTicketAdapter);
        tickets.setNestedScrollingEnabled(false);
        tickets.setFocusable(false);
        llTicketsContainer.requestFocus();

        btnAdelante.setOnClickListener(onClickListener);
        // The total starts at zero and the next button stays disabled until changeListener counts
        // a ticket.
        total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), 0)));
        disableNextButton();
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.tickets_analytics));
        ivSlideUpOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_chevron_up));
        // The folio loyalty and combo preferences are reset on entry, so flags from an earlier
        // purchase are not read by later screens.
        foliosRedemptionResponseList = CinepolisApplication.getInstance().getFoliosRedemptionResponseList();
        preferencesHelper.saveBoolean("TYPE_FOLIO_LOYALTY", false);
        preferencesHelper.saveBoolean("KEY_IS_COMBO_LUNES", false);

        showBookingFee();

        // With the club feature enabled and nobody logged in, the welcome dialog is offered.
        // isReadyAutoTCC is set so onTickets does not try the automatic validation.
        if(AppUtils.getInstance().isClubCinepolisEnabled() && getToken().isEmpty() ) {
            isReadyAutoTCC = true;
            showWelcomeToClubCinepolisDialog();
        }
        customTccLogin();
    }

    /**
     * Chooses the login button's label from the token. With a token, the "use club" hint is also
     * hidden.
     */
    private void customTccLogin() {
        if (getToken().isEmpty()) {
           btnLogin.setText(getString(R.string.usar_club_cinepolis));
        } else {
            tvUseClub.setVisibility(View.GONE);
            btnLogin.setText(getString(R.string.club_cinepolis_tittle));
        }
    }

    private void showWelcomeToClubCinepolisDialog() {
        // Each of the three choices starts universal login with a different method. The result
        // returns through the activity's login callbacks, which call getFoliosTcc.
        ClubCinepolisDialogFragment dialog =  new ClubCinepolisDialogFragment(new ClubCinepolisDialogFragment.ClubDialogListener() {
            @Override
            public void clubStartRegister() {
                getPresenter().authUniversalLogin(TicketsSelectActivity.this, UniversalLoginRCC.Methods.register);
            }

            @Override
            public void clubVinculate() {
                getPresenter().authUniversalLogin(TicketsSelectActivity.this, UniversalLoginRCC.Methods.linkup);
            }

            @Override
            public void clubLogin() {
                getPresenter().authUniversalLogin(TicketsSelectActivity.this, UniversalLoginRCC.Methods.login);
            }
        });
        dialog.setIsTicketsContext();
        dialog.show(getSupportFragmentManager(), "ClubCinepolisDialogFragment");
    }

    /**
     * An empty message hides the booking-fee box, and any other text shows it; the text view is
     * updated either way.
     */
    private void showBookingFeeMessage(String message) {
        if(message.isEmpty()) {
            llBookingFeeContent.setVisibility(View.GONE);
        } else {
            llBookingFeeContent.setVisibility(View.VISIBLE);
        }

        tvBookingFeeMessage.setText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-in user resets the auto and active club flags, so the next tickets response can
        // validate the token again from scratch.
        if(AppUtils.getInstance().isClubCinepolisEnabled() && !getToken().isEmpty()) {
            isReadyAutoTCC = false;
            getPresenter().getPresentationModel().setAutoTCC(false);
            getPresenter().getPresentationModel().setClubCinepolisActive(false);
        }

        // Tickets load only while the model holds no tickets request. With an anualPass and a
        // matching "pase-anual" entry in the redemption list, the pass is applied as a folio with
        // an empty token; otherwise a plain request is sent.
        if (getPresenter().getPresentationModel().getTicketsRequest() == null) {
            FoliosRedemptionResponse anualPassRedemptionResponse = getAnnualPassRedemption(foliosRedemptionResponseList);
            if (anualPass != null && foliosRedemptionResponseList != null && foliosRedemptionResponseList.size() > 0 && anualPassRedemptionResponse != null) {
                this.onInsertFolioPromotion(anualPassRedemptionResponse, anualPass.getNumber(), anualPass.getPin(), "");
                preferencesHelper.saveBoolean("ANNUAL_PASS_ENABLED", true );
                isReadyAutoTCC = true;
            } else {
                getPresenter().getTickets(getTicketsRequest());
            }
        }

        // Registered again on each resume so order cancellation reaches this screen.
        App.getInstance().setCancelOrdenListener(this);

        customTccLogin();
    }

    /**
     * Returns the first entry whose code is "pase-anual". It returns null when the list is null or
     * has no such entry.
     */
    private FoliosRedemptionResponse getAnnualPassRedemption(List<FoliosRedemptionResponse> foliosRedemptionResponseList ){
        FoliosRedemptionResponse foliosRedemptionResponseResut = null;
        if (foliosRedemptionResponseList != null)
            for (FoliosRedemptionResponse fr : foliosRedemptionResponseList )
                if (fr.getCode().equals("pase-anual")){
                    foliosRedemptionResponseResut = fr;
                    break;
                }
        return foliosRedemptionResponseResut;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On API 24 and above the bundle goes to SaveStateUtil instead of super, matching the
        // restore in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isClickNext is still set only when the pause happens before onSeats cleared it. The
        // order started by the seats request is then cancelled, and the flag is cleared so it is
        // cancelled once.
        if (isClickNext) {
            isClickNext = false;
            App.getInstance().cancelOrden();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == COMPRA_REQUEST_CODE) {
            // A cancel or combo back result always cancels the order and clears the two preference
            // flags. The extras then decide whether to close, finish or reload.
            if (resultCode == Activity.RESULT_CANCELED || resultCode == ProductoActivity.RESULT_BACK_COMBO_LUNES) {
                App.getInstance().cancelOrden();
                preferencesHelper.saveBoolean("TYPE_FOLIO_LOYALTY", false);
                preferencesHelper.saveBoolean("KEY_IS_COMBO_LUNES", false);
                if (data != null) {
                    // The defaults are EndSession true, EndPurchase false and GoBackToTickets
                    // false. Example: RESULT_CANCELED with EndSession true and GoBackToTickets
                    // true sets isCanceled and reloads tickets instead of finishing.
                    boolean endSession = data.getBooleanExtra("EndSession", true);
                    boolean endPurchase = data.getBooleanExtra("EndPurchase", false);
                    boolean goBackToTickets = data.getBooleanExtra("GoBackToTickets", false);

                    // A finished purchase is passed up as RESULT_OK with EndPurchase true, so the
                    // calling screen can close as well.
                    if (endSession && endPurchase && !goBackToTickets) {
                        Intent intent = new Intent();
                        intent.putExtra("EndPurchase", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (endSession) {
                        isCanceled = true;
                        if (resultCode == Activity.RESULT_CANCELED && !goBackToTickets) {
                            finish();
                        } else {
                            getPresenter().getTickets(getTicketsRequest());
                        }

                    }

                } else {
                    // With no result data the screen only shows its loading state; nothing is
                    // reloaded here.
                    showLoading();
                }
                preferencesHelper.saveBoolean("KEY_IS_COMBO_LUNES", false);

            } else if (resultCode == Activity.RESULT_OK) {
                // A normal return from CompraActivity cancels the order as well.
                App.getInstance().cancelOrden();
            }else {
                navigationRegistro(requestCode, resultCode, data);
            }
        }else {
            navigationRegistro(requestCode, resultCode, data);
        }
    }

    /**
     * TCC_LOGIN as a result code starts token validation. The two numeric result codes are passed
     * back unchanged to this screen's caller, which then finishes; anything else goes to the base
     * class.
     */
    private void navigationRegistro(int requestCode, int resultCode, Intent data){
            if (resultCode == TCC_LOGIN) {
                getFoliosTcc();
            } else if (resultCode == 8918) {
                setResult(8918);
                finish();
            } else if (resultCode == 8919) {
                setResult(8919);
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
    }


    private void getFoliosTcc(){
        // This runs only with a token and while club redemption is not active yet. The session id
        // comes from the original tickets response, so onTickets must have stored one first.
        // Marking the club active here skips repeat calls until an error resets the flag.
        if (getToken() != null && !getToken().isEmpty() && !isActiveTCC()){
            TokenValidateRequest tokenValidateRequest = new TokenValidateRequest();
            tokenValidateRequest.setCountryCode(AppUtils.getInstance().getPreferences().getString("current.country", ""));
            tokenValidateRequest.setSessionId(getPresenter().getPresentationModel().getTicketsResponseOriginal().getSessionId());
            getPresenter().validaTokenClubCinepolis(tokenValidateRequest);
            getPresenter().getPresentationModel().setClubCinepolisActive(true);
        }
        customTccLogin();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The model's stored request is reused unless the screen was opened from the anualPass flow.
     * Otherwise a new request is built from the intent ids, with country defaulting to "MX".
     */
    private TicketsRequest getTicketsRequest() {
        TicketsRequest ticketsRequest = null;

        if (!isFromPaseAnualActivity) {
            ticketsRequest = getPresenter().getPresentationModel().getTicketsRequest();
        }

        if (ticketsRequest != null) {
            return ticketsRequest;
        }

        ticketsRequest = new TicketsRequest();
        ticketsRequest.setCinemaId(cinemaId);
        ticketsRequest.setShowtimeId(showtimeId);
        ticketsRequest.setCountryCode(preferencesHelper.getString("current.country", "MX"));
        ticketsRequest.setAppDynamics(appDynamics);

        return ticketsRequest;
    }

    private void setUpToolBar() {
        changeTitleToolbar(getString(R.string.tickets_select_title_toolbar));
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tickets_select;
    }

    /**
     * The intent extras must exist here, because getSerializable is called on them directly. The
     * pass and the showtime details are copied into the model, and scheduleId only when its key is
     * present.
     */
    @Override
    protected TicketsSelectModel createPresentationModel() {
        Bundle extras = getIntent().getExtras();
        TicketsSelectModel model = new TicketsSelectModel();
        anualPass = getAnualPass();
        showtimeDetails = (ShowtimeDetails) extras.getSerializable("showtime_details");

        model.setShowtimeDetails(showtimeDetails);
        model.setAnualPass( anualPass );
        if( extras.containsKey( "scheduleId" ) ) {
            model.setScheduleId(extras.getInt("scheduleId"));
        }
        return model;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return true;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        //Empty implementation
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void cancelSessionOnPurchaseError() {
        //Empty implementation
    }

    private void startSessionTimer(String screenId) {
        App.getInstance().setSessionListener(this, this);
        App.getInstance().startSessionTimer(screenId, 4, getString(R.string.order_type_tickets) );
    }

    /**
     * Returns null when the "anualPass" key is absent.
     */
    private PaseAnual getAnualPass() {
        return getIntent().getExtras().containsKey( "anualPass")? (PaseAnual) getIntent().getExtras().getSerializable( "anualPass" ) : null;
    }

    @Override
    public void onTickets(TicketsResponse ticketsResponse) {
        boolean junior = getPresenter().getPresentationModel().isJunior();
        preferencesHelper.saveBoolean("IS_JUNIOR", junior);
        // For the two cinemas named in resources, matched by id or by name, the double-seat area
        // is moved first and the adapter is told the screen has double seats.
        List<TicketsArea> ticketsAreas = ticketsResponse.getTicketAreas();
        String cinemaName = showtimeDetails.getCinema().getName();
        boolean isDoubleSeatTicket = false;

        if(cinemaId.equalsIgnoreCase(getString(R.string.oasis_cinema_code)) ||
                cinemaId.equalsIgnoreCase(getString(R.string.plaza_morelia_cinema_code)) ||
                cinemaName.equalsIgnoreCase(getString(R.string.oasis_cinema_name)) ||
                cinemaName.equalsIgnoreCase(getString(R.string.plaza_morelia_cinema_name))) {
            ticketsAreas = sortTicketsAreas(ticketsResponse.getTicketAreas());
            isDoubleSeatTicket = checkIfIsDoubleSeats(ticketsAreas);
        }

        // A new adapter is built for every response, with the junior flag from the model, so the
        // old selection display is dropped with it.
        areaTicketAdapter = new AreaTicketAdapter(this, ticketsAreas, this, junior, isDoubleSeatTicket);
        tickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tickets.setAdapter(areaTicketAdapter);
        tickets.setNestedScrollingEnabled(false);
        tickets.setFocusable(false);

        // Each response starts a fresh selection: the count, price, list and map go back to empty
        // before the maximum is recomputed.
        ticketsSelectedMap.clear();
        clearTicketsOnReload(true);

        setMaximoTickets(ticketsResponse);

        if (!ticketsSelected.isEmpty()) {
            enableNextButton();
        }
        // A response to a folio request shows the folio card, remembers the selection as the
        // fallback for later errors and lets the folio dialog play its success animation. Any
        // other response becomes the original response that deleteFolio and token validation rely
        // on.
        if (getPresenter().getPresentationModel().isRequestFolio()) {
            btnLogin.setVisibility(View.GONE);
            tvUseClub.setVisibility(View.GONE);
            if (foliosRedemptionSelect!=null){
                showDataFolio();
                getPresenter().getPresentationModel().setPreviousFoliosRedemptionSelect(foliosRedemptionSelect);
            }
            getPresenter().getPresentationModel().setRequestFolio(false);
            getPresenter().getPresentationModel().setTicketsResponseFolio(ticketsResponse);
            if (insertFolioPromotionDialog != null) {
                insertFolioPromotionDialog.statusResponseAnimate(true, null);
            }
        }else {
            getPresenter().getPresentationModel().setTicketsResponseOriginal(ticketsResponse);

        }

        // The first response after login starts token validation once. Otherwise the login button
        // is offered only while no club, pass or folio redemption is active.
        if( isAutoTCC() && !isReadyAutoTCC ) {
            isReadyAutoTCC = true;
            getPresenter().getPresentationModel().setAutoTCC(true);
            getFoliosTcc();

        } else if (AppUtils.getInstance().isClubCinepolisEnabled() && !isActiveTCC() && !getPresenter().getPresentationModel().isPaseAnualActive() && foliosRedemptionSelect == null) {
            btnLogin.setVisibility(View.VISIBLE);
            hideShowCopyClub();
        }

        areaTicketAdapter.setTicketsSelected(ticketsSelected);
    }

    /**
     * Returns true once any area's name matches the double_seat string, ignoring case.
     */
    private boolean checkIfIsDoubleSeats(List<TicketsArea> ticketsAreas) {
        for (TicketsArea tickets : ticketsAreas ) {
            if(tickets.getAreaName().equalsIgnoreCase(getString(R.string.double_seat))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the first double-seat area to the front of the same list and returns that list. The
     * break right after the change ends the loop before its iterator moves again.
     */
    private List<TicketsArea> sortTicketsAreas(List<TicketsArea> ticketsAreas) {
        for (TicketsArea tickets : ticketsAreas ) {
            if(tickets.getAreaName().equalsIgnoreCase(getString(R.string.double_seat))) {
                ticketsAreas.remove(tickets);
                ticketsAreas.add(0,tickets);
                break;
            }
        }
        return ticketsAreas;
    }

    private void clearTicketsOnReload(Boolean force){
        // With force the reset always happens. Without it, the reset happens only when an adapter
        // exists and nothing is selected, since && binds tighter than ||.
        if(force || areaTicketAdapter != null && ticketsSelected.isEmpty()) {
            totalBoletos = 0;
            precioTotal = 0;
            ticketsSelected = new ArrayList<>();
            ticketsSelectedMap.clear();

            total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(precioTotal))));
        }
    }

    @Override
    public void onSeats(SeatsResponse seatsResponse) {
        // Clearing isClickNext before CompraActivity opens stops onPause from cancelling the order
        // when the new screen covers this one.
        preferencesHelper.saveBoolean("KEY_BACK_VIEW_TICKETS",true);
        isClickNext = false;

        Intent intent = new Intent(this, CompraActivity.class);
        intent.putExtra("seats_response", seatsResponse);
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("tickets_details", (ArrayList<TicketSelected>)ticketsSelected);
        intent.putExtra("tickets_settings", getPresenter().getPresentationModel().getTicketsSettings());
        intent.putExtra("tickets_response", getPresenter().getPresentationModel().getTicketsResponse());
        intent.putExtra("isZeroTicket", getPresenter().getPresentationModel().isZeroTicket());
        intent.putExtra("isAllocateSeating", seatsResponse.isAllocateSeating());
        intent.putExtra("addFoods", false);
        intent.putExtra("idComboLunes", idComboLunes);
        intent.putExtra("maxQuantity", maxQuantity);
        intent.putExtra("totalPriceComboLunes", totalPriceComboLunes);
        intent.putExtra("AppDynamics",  appDynamics);
        intent.putExtra("ShowTimeAlert",  (ArrayList<TicketAlert>) showTimeAlert);
        intent.putExtra("PaseAnualActive", getPresenter().getPresentationModel().isPaseAnualActive());
        addIntentExtraOnMasterCardPromotion(intent);

        // The food menu title and message are forwarded only when both are non-null and non-empty.
        if  (getPresenter().getPresentationModel().getMessageMenuAlimentos()!= null && getPresenter().getPresentationModel().getTitleMenuAlimentos()!= null
                && getPresenter().getPresentationModel().getMessageMenuAlimentos().compareTo("")!=0 && getPresenter().getPresentationModel().getMessageMenuAlimentos().length() >0
                && getPresenter().getPresentationModel().getTitleMenuAlimentos().compareTo("")!=0 && getPresenter().getPresentationModel().getTitleMenuAlimentos().length() >0){
            intent.putExtra("titleMenuAlimentos", getPresenter().getPresentationModel().getTitleMenuAlimentos());
            intent.putExtra("messageMenuAlimentos", getPresenter().getPresentationModel().getMessageMenuAlimentos());
        }
        startActivityForResult(intent, COMPRA_REQUEST_CODE);

    }

    /**
     * Agrega el folio seleccionado salvo que la promoción elegida no sea "Mastercard".
     */
    private void addIntentExtraOnMasterCardPromotion (Intent intent){
        // With no promotion selected the extra is added too, holding whatever folioSelected holds:
        // null before any folio, or empty after deleteFolio.
        if (foliosRedemptionSelect != null && !foliosRedemptionSelect.getCode().equalsIgnoreCase("Mastercard"))
            return;
        intent.putExtra("folio-cp2", folioSelected);
    }

    /**
     * Builds a shorter CompraActivity intent than onSeats. When showAlertaAlimentos is true the
     * user is asked first, and the answer sets addFoods. Cancelling that dialog starts nothing.
     */
    @Override
    public void onSeatsSelect(SeatsSelectResponse seatsSelectResponse, SeatsResponse seatsResponse) {

        Intent intent = new Intent(this, CompraActivity.class);
        intent.putExtra("seats_response", seatsResponse);
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("tickets_details", (ArrayList<TicketSelected>)ticketsSelected);
        intent.putExtra("isZeroTicket", getPresenter().getPresentationModel().isZeroTicket());
        intent.putExtra("isAllocateSeating", seatsResponse.isAllocateSeating());
        intent.putExtra("SeatsSelectResponse", seatsSelectResponse);
        intent.putExtra("AppDynamics",  appDynamics);
        addIntentExtraOnMasterCardPromotion(intent);
        if (showAlertaAlimentos()) {
            DialogBuilder.showQuestionDialog("", getString(R.string.dialog_question_food_selection), this.getString(R.string.si), this.getString(R.string.no), this, false, new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    intent.putExtra("addFoods", true);
                    startActivityForResult(intent, COMPRA_REQUEST_CODE);
                }
                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                    intent.putExtra("addFoods", false);
                    startActivityForResult(intent, COMPRA_REQUEST_CODE);
                }
                @Override
                public void onCancel() {
                }
            });
        } else {
            intent.putExtra("addFoods", false);
            startActivityForResult(intent, COMPRA_REQUEST_CODE);
        }
    }

    @Override
    public void showFullScreenError(String message, final boolean finish) {
        // The seats progress dialog is closed first, so a seats failure never leaves it on screen.
        if (progressDialogSeats != null) {
            progressDialogSeats.cancel();
        }

        // The promotions row comes back only while no folio card is shown and the redemption list
        // is non-empty.
        if(!isHideButtonAddFolio) {
            if (!foliosRedemptionResponseList.isEmpty()) {
                visiblePromotions(true);
            }
        }else{
            visiblePromotions(false);
        }
        // After a failed folio request the previous selection is restored, and the error goes to
        // the folio dialog when it is open. Without that dialog, or for any other error, a plain
        // dialog is shown unless the activity is finishing.
        if (getPresenter().getPresentationModel().isRequestFolio()) {
            hideLoading();
            getPresenter().getPresentationModel().setRequestFolio(false);
            getPresenter().getPresentationModel().setClubCinepolisActive(false);
            preferencesHelper.saveBoolean("TYPE_FOLIO_LOYALTY", false);
            preferencesHelper.saveBoolean("KEY_IS_COMBO_LUNES", false);
            if (insertFolioPromotionDialog != null) {
                foliosRedemptionSelect=getPresenter().getPresentationModel().getPreviousFoliosRedemptionSelect();
                insertFolioPromotionDialog.statusResponseAnimate(false, message);
            }else {
                if(!isFinishing()) {
                    checkIfDialogIsNecessary(message, finish);
                }
            }

        } else {
            visiblePromotions(false);
            if (!isFinishing()) {
                checkIfDialogIsNecessary(message, finish);
            }
        }

        if(AppUtils.getInstance().isClubCinepolisEnabled() && !isActiveTCC() && !isHideButtonAddFolio) {
            // A message containing the no-benefits text shows no login button and tells the
            // presenter there are no benefits; any other message shows the button.
            if (!message.contains(getString(R.string.no_benefits_in_tickets_message))) {
                btnLogin.setVisibility(View.VISIBLE);
            } else {
                getPresenter().updateHasBenefits(false);
            }
            hideShowCopyClub();
        }

        // An error on the first request from the anualPass flow leads to one retry with a plain
        // request, since the flag is cleared before getTickets runs.
        if(isFromPaseAnualActivity) {
            isReadyAutoTCC = false;
            TicketsRequest ticketsRequest = getTicketsRequest();
            isFromPaseAnualActivity = false;
            getPresenter().getTickets(ticketsRequest);
        }
    }

    /**
     * Messages containing the no-benefits text are not shown. Otherwise accepting the dialog goes
     * to checkQuittingScreen with the finish flag.
     */
    private void checkIfDialogIsNecessary(String message, boolean finish) {
        if (!message.contains(getString(R.string.no_benefits_in_tickets_message))) {
            DialogBuilder.showAlertDialogMessageWithAction(message, getString(R.string.accept),
                    TicketsSelectActivity.this, false, (dialog, i) -> checkQuittingScreen(dialog, finish));
        }
    }

    @Override
    public void hideLoading() {
        // While the model is in automatic club mode, the loading view is left as it is.
        // hasGotTicketsResponse and hasGotTicketSettings must both be true before isReady is set.
        if( !getPresenter().getPresentationModel().isAutoTCC() ) {
            loading.setVisibility(View.GONE);
            tickets.setVisibility(View.VISIBLE);

            if(getPresenter().hasGotTicketsResponse() && getPresenter().hasGotTicketSettings()) {
                this.isReady = true;

            }
        }
    }

    @Override
    public void showLoading() {
        // Skipped in automatic club mode. Otherwise the ticket list, promotions row, login button
        // and club hint are all hidden while loading.
        if( !getPresenter().getPresentationModel().isAutoTCC() ) {
            visiblePromotions(false);
            loading.setVisibility(View.VISIBLE);
            tickets.setVisibility(View.GONE);
            btnLogin.setVisibility(View.GONE);
            tvUseClub.setVisibility(View.GONE);

        }
    }

    @Override
    public void hideLoadingSeats() {
        if (progressDialogSeats != null) {
            progressDialogSeats.cancel();
        }

    }

    @Override
    public void showLoadingSeats() {
        // Each call creates a new dialog and replaces the stored reference, with cancelable passed
        // as false.
        progressDialogSeats = DialogBuilder.showProgressDialog(getString(R.string.tickets_get_seats), null, getContext(), false);
    }

    @Override
    public void showTicketAlert(TicketAlert ticketAlert, TicketAlert ticketBookingFee) {
        // With no stored dialog, the showtime alert is shown. A booking-fee alert with different
        // text opens only after the first dialog is dismissed.
        if(ticketsAlertDialog == null) {
            if (ticketBookingFee != null && !ticketAlert.getMessage().equalsIgnoreCase(ticketBookingFee.getMessage())) {
                ticketsAlertDialog = DialogBuilder.showAlertDialogMessage(ticketAlert.getMessage(), getString(R.string.accept), this, true);
                ticketsAlertDialog.setOnDismissListener(dialogInterface ->
                        DialogBuilder.showAlertDialogMessage(ticketBookingFee.getMessage(), getString(R.string.accept), getContext(), true));
            } else {
                ticketsAlertDialog = DialogBuilder.showAlertDialogMessage(ticketAlert.getMessage(), getString(R.string.enterado), this, true);
            }

        } else {
            // The message view's text is read from the stored dialog by id, and a new alert opens
            // only when its text differs.
            String currentMessage =((TextView)ticketsAlertDialog.findViewById(R.id.messageTxt)).getText().toString();

            if(!ticketAlert.getMessage().equalsIgnoreCase(currentMessage)) {
                if (ticketBookingFee != null && !ticketAlert.getMessage().equalsIgnoreCase(ticketBookingFee.getMessage())) {
                    ticketsAlertDialog = DialogBuilder.showAlertDialogMessage(ticketAlert.getMessage(), getString(R.string.accept), this, true);
                    ticketsAlertDialog.setOnDismissListener(dialogInterface ->
                            DialogBuilder.showAlertDialogMessage(ticketBookingFee.getMessage(), getString(R.string.accept), getContext(), true));
                } else {
                    ticketsAlertDialog = DialogBuilder.showAlertDialogMessage(ticketAlert.getMessage(), getString(R.string.enterado), this, true);
                }
            } else {
                // A repeated alert opens nothing and drops the stored dialog. Example: alerts A,
                // A, A give one dialog, then nothing, then a dialog again.
                ticketsAlertDialog = null;
            }
        }
    }

    @Override
    public boolean changeListener(int qty, int price, boolean add) {
        // When add is false, qty and price are added only if the count stays at or below the
        // maximum; when true, they are subtracted only if the count stays non-negative. Example:
        // max 10, count 9, qty 2 with add false gives 11, so false is returned and nothing
        // changes.
        if ((totalBoletos + qty <= numeroMaximoTickets && !add) || (totalBoletos - qty >= 0 && add)) {
            if(!add) {
                totalBoletos += qty;
                precioTotal += price;
            } else {
                totalBoletos -= qty;
                precioTotal -= price;
            }

            float totalFloat;

            // The next button follows the count: it is disabled at zero and enabled otherwise.
            if(totalBoletos == 0) {
                disableNextButton();
            } else {
                enableNextButton();
            }

            // The shown total always follows precioTotal.
            totalFloat = CurrencyUtils.getTotalFloat(precioTotal);

            // zeroTicket counts zero-total changes: a change that leaves the total at zero, or a
            // free ticket (price 0) while at most one ticket is selected, is one. An addition adds
            // one, and removing a free ticket takes one away, never below zero.
            // Worked example: add one free ticket, the total is 0 and zeroTicket becomes 1; remove
            // it, totalBoletos is 0 and the price is 0, so the total is 0 again and zeroTicket
            // returns to 0.
            boolean change = totalFloat == 0.0f || price == 0 && totalBoletos <= 1;

            if (change && !add) {
                zeroTicket++;
            } else if (change && price == 0 && add && zeroTicket > 0) {
                zeroTicket--;
            }
            setZeroTicket();
            // Reaching exactly the maximum shows a notice; the change is still applied.
            if (totalBoletos == numeroMaximoTickets) {
                DialogBuilder.showAlertDialogMessage(
                        String.format(
                                getString(R.string.format_tickets_select_text),Integer.valueOf(numeroMaximoTickets)
                        ), getString(R.string.accept),this,true);
            }

            total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), totalFloat)));

            // Tells the adapter whether the change was accepted, so it can keep its own counter in
            // step.
            return true;
        }
        return false;
    }

    @Override
    public int getSelectedTickets() {
        // Lets the adapter read the running count that changeListener keeps.
        return totalBoletos;
    }

    @Override
    public void setSelected(Ticket ticket) {
        // Entries with a selected quantity of zero stay in the map; the next button skips them.
        ticketsSelectedMap.put(ticket.getCodeTicket(), ticket);
    }

    @Override
    public void showTypeSeat(String typeSeat, String type, String price) {
        // Shown with the junior logo; accepting only closes the dialog.
        DialogBuilder.showAlertDialog(type, price, typeSeat, R.drawable.ic_logo_junior, getString(R.string.accept), getContext(), false, (dialogInterface, i) -> { });
    }

    @Override
    public void onViewBenefit() {
        // Does nothing while a folio card is shown. Benefits are off when ticket settings disable
        // the "benefit" payment method or the "benefits" feature is off in the stored settings.
        if(!isHideButtonAddFolio) {
            foliosRedemptionResponseList = CinepolisApplication.getInstance().getFoliosRedemptionResponseList();
            TicketsSettingsResponse ticketsSettings = getPresenter().getPresentationModel().getTicketsSettings();

            boolean hasBenefits = true;
            ConfigurationResponse configurationResponse = preferencesHelper.getObject("Settings", ConfigurationResponse.class);

            if (ticketsSettings != null && ticketsSettings.getPaymentMethodsDisabled().contains("benefit")) {
                hasBenefits = false;
            }
            if (hasBenefits && !SettingsUtils.isPropertySettingsEnabled(configurationResponse.features, "benefits")) {
                hasBenefits = false;
            }
            if (hasBenefits) {
                // With the application list, promotions show only while club redemption is
                // inactive. With the fallback list from AppUtils, they always show and the field
                // is replaced by that list.
                if (foliosRedemptionResponseList != null && !foliosRedemptionResponseList.isEmpty()) {
                    visiblePromotions(!isActiveTCC());
                } else if (AppUtils.getInstance().getFoliosRedemptionResponseList() != null && !AppUtils.getInstance().getFoliosRedemptionResponseList().isEmpty()) {
                    foliosRedemptionResponseList = AppUtils.getInstance().getFoliosRedemptionResponseList();
                    visiblePromotions(true);
                } else {
                    //Hide section
                    visiblePromotions(false);
                }
            } else {
                //Hide section
                visiblePromotions(false);
            }
        }
    }

    @Override
    public void onBenefitError() {
        //Hide section
        visiblePromotions(false);
    }

    @Override
    public void onShowTimeAlerts(List<TicketAlert> showTimeAlert) {
        this.showTimeAlert  = showTimeAlert;
    }

    @Override
    public void onValidateTokenSuccess(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        // The club entry is searched with streams only on API 24 and above. Below that it stays
        // null, so onInsertFolioPromotion skips the loyalty flag but still sends the token.
        FoliosRedemptionResponse folioRedemptionTCC = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            folioRedemptionTCC =foliosRedemptionResponseList.stream().filter(fol -> "club-cinepolis".equals(fol.getCode())).findAny().orElse(null);
        }

        // The user's card number is the folio, the pin is empty and the session token marks the
        // request as a club request.
        onInsertFolioPromotion(folioRedemptionTCC, UniversalLoginRCC.getInstance().getInfoUser().getTarjeta(),"", getToken());
    }

    @Override
    public void onErrorValidaTokenClubCinepolis(Exception e) {
        // A failed validation shows a generic dialog, clears the active flag so getFoliosTcc can
        // run again, and shows promotions.
        DialogBuilder.showAlertDialogMessage(getString(R.string.error_generico_spreedly), getString(R.string.accept), this, false);
        getPresenter().getPresentationModel().setClubCinepolisActive(false);
        visiblePromotions(true);
    }

    /**
     * A positive counter is copied into the model and into the KEY_CHANGE_ZERO_TICKET preference,
     * which later screens read.
     */
    private void setZeroTicket() {
        getPresenter().getPresentationModel().setZeroTicket(zeroTicket > 0);
        preferencesHelper.saveBoolean("KEY_CHANGE_ZERO_TICKET", zeroTicket > 0);
    }

    private void showBookingFee() {
        // The message comes from the app settings, and an empty message hides the box.
        String bookingFeeMeesage = getSettingsApp().others.bookingFeeMeesage;

        if(!bookingFeeMeesage.isEmpty()) {
            showBookingFeeMessage(bookingFeeMeesage);
        } else {
            showBookingFeeMessage("");
        }
    }

    /**
     * Only look and clickability change; the next handler also checks that the count is above
     * zero.
     */
    private void enableNextButton() {
        btnAdelante.setAlpha(1);
        btnAdelante.setClickable(true);
    }

    private void disableNextButton() {
        btnAdelante.setAlpha(.50f);
        btnAdelante.setClickable(false);
    }

    private void changeIconSlideUpOpen(int icon ) {
        AnimatedVectorDrawableCompat avdc = AnimatedVectorDrawableCompat.create(this, icon);
        ivSlideUpOpen.setImageDrawable(avdc);
        if (avdc != null) {
            avdc.start();
        }
    }

    private boolean showAlertaAlimentos() {
        // The food question is offered only when the cinema sells food, the showtime is today and
        // the model's seats response uses allocated seating.
        if (showtimeDetails.getCinema().getSettings().getTypeFoodSales().equals("none")) return false;
        if (!DateUtil.isShowtimeToday(showtimeDetails.getShowtime().getDatetime())) {
            return false;
        }
        return getPresenter().getPresentationModel().getSeatsResponse().isAllocateSeating();
    }

    private void setMaximoTickets(TicketsResponse ticketsResponse) {
        // Takes the largest getCantidadMaxima across all areas and tickets. With no tickets it
        // stays 0, so changeListener rejects every positive addition.
        numeroMaximoTickets = 0;
        for (TicketsArea ticketsArea : ticketsResponse.getTicketAreas()) {
            for (Ticket ticket : ticketsArea.tickets) {
                numeroMaximoTickets = Math.max(numeroMaximoTickets, ticket.getCantidadMaxima());
            }
        }
        areaTicketAdapter.setMaxTickets(numeroMaximoTickets);
    }

    @Override
    public void onDelete() {
        // After an order is deleted the tickets reload, unless a finished CompraActivity session
        // marked this screen as cancelled.
        if (!isCanceled) {

            disableNextButton();
            getPresenter().getTickets(getTicketsRequest());
        }

    }

    @Override
    public void onDeleteError(Throwable throwable) {
        // An order deletion that fails also reloads the tickets, under the same isCanceled rule as
        // onDelete.
        if (!isCanceled) {
            getPresenter().getTickets(getTicketsRequest());
        }
    }

    @Override
    public void showLayoutHelpListener() {
        // The extra marks the club screen as opened from this screen.
        Intent clubCinepolisIntent = new Intent(this, ClubCinepolisActivity.class);
        clubCinepolisIntent.putExtra("is_from_tickets", true);
        startActivity(clubCinepolisIntent);
    }

    @Override
    public void onSelectCardPromotion(FoliosRedemptionResponse foliosRedemptionResponse) {
        // A new folio dialog is made for each chosen promotion, and this activity serves as all
        // three of its listeners.
        insertFolioPromotionDialog = new InsertFolioPromotionDialog();
        insertFolioPromotionDialog.setData(foliosRedemptionResponse, this, this, this);
        insertFolioPromotionDialog.show(getSupportFragmentManager(), "InsertFolioPromotionDialog");
    }

    @Override
    public void onCloseFolioPromotion() {
        if (insertFolioPromotionDialog != null)
            insertFolioPromotionDialog.dismiss();
    }

    @Override
    public void onInsertFolioPromotion(FoliosRedemptionResponse foliosRedemptionResponse, String folio, String pin, String tkftcc) {
        // A new request is always built here, so the model's stored request is not used. tkftcc
        // must be non-null, since isEmpty is called on it; callers pass "" for a plain folio.
        TicketsRequest ticketsRequest = new TicketsRequest();
        if (foliosRedemptionResponse != null) {
            // The folio counts as loyalty when it is the club code with a token, or when the
            // promotion is a card. The flag decides, in deleteFolio, whether a reload is needed.
            boolean tipo = (foliosRedemptionResponse.getCode().equals("club-cinepolis") && tkftcc != null && !tkftcc.isEmpty()) || foliosRedemptionResponse.isCard();
            preferencesHelper.saveBoolean("TYPE_FOLIO_LOYALTY", tipo);
            if (!tipo) {
                preferencesHelper.saveBoolean("KEY_IS_COMBO_LUNES", false);

            }
        }
        foliosRedemptionSelect = foliosRedemptionResponse;
        folioSelected = folio;

        Folios folios = new Folios();
        // With a token, the number is sent empty and the token goes in its place.
        folios.setNumber(tkftcc.isEmpty() ? folio : "");
        folios.setPin(pin);

        // A token request reuses the original session, hides the folio card and turns off the pass
        // and zero-ticket state before the club is marked active.
        if (!tkftcc.isEmpty()) {
            folios.setToken(tkftcc);
            ticketsRequest.setSessionId(getPresenter().getPresentationModel().getTicketsResponseOriginal().getSessionId());
            rlDataFolioAdded.setVisibility(View.GONE);
            getPresenter().getPresentationModel().setPaseAnualActive(false);
            getPresenter().getPresentationModel().setZeroTicket(false);
            preferencesHelper.saveBoolean("KEY_CHANGE_ZERO_TICKET", false);
            getPresenter().getPresentationModel().setClubCinepolisActive(true);
        } else {
            getPresenter().getPresentationModel().setClubCinepolisActive(false);
        }

        ticketsRequest.setCinemaId(cinemaId);
        ticketsRequest.setShowtimeId(showtimeId);
        ticketsRequest.setCountryCode(preferencesHelper.getString("current.country", "MX"));
        ticketsRequest.setFolio(folios);
        ticketsRequest.setAppDynamics(appDynamics);

        getPresenter().getTickets(ticketsRequest);
        // Set after the request is sent, and true only for the "pase-anual" code. Example: an
        // anualPass with number, pin and "" sends the number, makes the club inactive and turns
        // the pass on.
        getPresenter().getPresentationModel().setPaseAnualActive(foliosRedemptionResponse != null && foliosRedemptionResponse.getCode().equals("pase-anual"));
    }

    @Override
    public void onErrorFolioTcc(String error) {
        // An empty error uses the generic text. Accepting it shows the folio card only if a folio
        // response was stored.
        DialogBuilder.showAlertDialogMessageWithAction(error.isEmpty() ?
                        getString(R.string.error_generico_tickets): error,
                getString(R.string.accept), getContext(), true,
                (dialog, which) -> {
                    rlDataFolioAdded.setVisibility(getPresenter().getPresentationModel().getTicketsResponseFolio() != null
                            ? View.VISIBLE : View.GONE);
                    dialog.dismiss();
        });
    }


    @Override
    public void validateToken() {
        // The presenter's request to validate reuses the same guarded path as login success.
        getFoliosTcc();
    }

    @Override
    public void onErrorUniversalLogin(){

    }

    @Override
    public void onFailureUniversalLogin(AuthenticationException exception){

    }

    @Override
    public void onSuccessUniversalLogin(Credentials credentials){
       getFoliosTcc();

    }

    @Override
    public void onCloseDialogAnimateCard(Dialog dialogCard) {
        // The card dialog closes, and rlBgCollapse collapses if it is open and was measured
        // before. It reopens 1.5 seconds later to measuredHeight.
        if (dialogCard != null) {
            dialogCard.dismiss();
        }
        if( measuredHeight > 0 && isOpenViewCardFolio) {
            closeLayout(rlBgCollapse);
        }

        Handler handler = new Handler();
        Runnable runnable = () -> openLayout(rlBgCollapse);
        handler.postDelayed(runnable, 1500);
    }

    private void showDataFolio() {
        // Marks a folio as shown, which keeps the promotions row hidden in the other handlers
        // until deleteFolio.
        isHideButtonAddFolio = true;
        String typeStringTitle = foliosRedemptionSelect.isCard() ? getContext().getString(R.string.card_added) : getContext().getString(R.string.folio_added);

        // The club card gets its own title; other promotions use the card or folio title based on
        // isCard.
        if (foliosRedemptionSelect.getName().equals(getContext().getString(R.string.card_club))) {
            String titleCCTicket = getContext().getString(R.string.ticket_card_folio_added);
            tvTypeCArd.setText(titleCCTicket);
        }else{
            tvTypeCArd.setText(typeStringTitle);
        }

        DrawableUtil.setDrawableURL(foliosRedemptionSelect.getImages().getAdded(), ivBgOther, 3, this, 10);
        // folioSelected needs at least four characters here. For "12345678" the view shows
        // "...5678".
        int lengthFolio = folioSelected.length();
        tvNumberFolio.setText("..."+folioSelected.substring(lengthFolio - 4, lengthFolio));


        // Card images get white text and a white delete icon; the others get black.
        int colorFolios = foliosRedemptionSelect.isCard() ? R.color.white : R.color.black;
        tvNumberFolio.setTextColor(getResources().getColor(colorFolios));
        ivDeleteCardFolio.setColorFilter(getResources().getColor(colorFolios));

        visiblePromotions(false);

        rlDataFolioAdded.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);
        tvUseClub.setVisibility(View.GONE);

        // When the help panel is collapsed, a click is simulated to open it through the shared
        // listener.
        if (!isOpenViewCardFolio) {
            rlDataFolioAddedHelp.performClick();
        }

        cvClubCinepolis.setVisibility(View.GONE);
    }

    private void deleteFolio(){
        this.ticketsAlertDialog = null;
        isHideButtonAddFolio = false;
        selectCardPromotionDialog = null;
        // The loyalty flag is read before it is reset, defaulting to true when unset. A loyalty
        // folio reloads from the server, and any other folio redraws the stored original response.
        boolean typeFolioLoyalty = preferencesHelper.getBoolean("TYPE_FOLIO_LOYALTY", true);
        preferencesHelper.saveBoolean("TYPE_FOLIO_LOYALTY", false);
        preferencesHelper.saveBoolean("KEY_IS_COMBO_LUNES", false);
        rlDataFolioAdded.setVisibility(View.GONE);
        visiblePromotions(true);
        closeAnimateDeleteFolio(llDeleteFolioCard);
        disableNextButton();
        foliosRedemptionSelect = null;
        getPresenter().getPresentationModel().setPreviousFoliosRedemptionSelect(null);
        getPresenter().getPresentationModel().setTicketsResponseFolio(null);
        // The model's stored request must exist. Clearing its folio means getTicketsRequest then
        // sends a request with no folio.
        getPresenter().getPresentationModel().getTicketsRequest().setFolio(null);
        getPresenter().getPresentationModel().setRequestFolio(false);
        getPresenter().getPresentationModel().setPaseAnualActive(false);
        getPresenter().getPresentationModel().setZeroTicket(false);
        getPresenter().getPresentationModel().setClubCinepolisActive(false);
        preferencesHelper.saveBoolean("KEY_CHANGE_ZERO_TICKET", false);

        if (typeFolioLoyalty) {
            getPresenter().getTickets(getTicketsRequest());
        } else {
            onTickets(getPresenter().getPresentationModel().getTicketsResponseOriginal());
        }

        // The count and price were already reset by onTickets via clearTicketsOnReload; the zero
        // counter and folio text are reset here.
        folioSelected = "";
        totalBoletos = 0;
        precioTotal = 0;
        zeroTicket = 0;

        total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), precioTotal)));

        // With the club feature on, login is offered again once the folio is gone.
        if(AppUtils.getInstance().isClubCinepolisEnabled()  ) {
            btnLogin.setVisibility(View.VISIBLE);
            hideShowCopyClub();
        }
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_login:
                    // Dropping the stored alert makes the next ticket alert show even if its text
                    // repeats.
                    ticketsAlertDialog = null;
                    loginCC();
                    App.getInstance().getGaController().sendRedirectClickData(AnalyticsUtils.getRedirectClickData(btnLogin.getText().toString(), "https://login.example"));
                    break;
                case R.id.btn_next:
                    // The selection list is rebuilt from the map with only quantities above zero.
                    // KEY_FOLIO_PROMOTION becomes true if any selected ticket is a folio ticket.
                    if (totalBoletos > 0) {
                        isClickNext = true;
                        ticketsSelected.clear();
                        preferencesHelper.saveBoolean("KEY_FOLIO_PROMOTION", false);
                        for (Map.Entry<String, Ticket> ticketEntry : ticketsSelectedMap.entrySet()) {
                            if (ticketEntry.getValue().getCantidadSeleccionada() > 0) {

                                if (ticketEntry.getValue().isFolio()) {
                                    preferencesHelper.saveBoolean("KEY_FOLIO_PROMOTION", true);
                                }
                                ticketsSelected.add(new TicketSelected(ticketEntry.getKey(),
                                        ticketEntry.getValue().getCantidadSeleccionada(),
                                        ticketEntry.getValue().getTypeTicket(),
                                        ticketEntry.getValue().getPrice(),
                                        ticketEntry.getValue().getAreaName(),
                                        ticketEntry.getValue().getHopk(),
                                        formatName,
                                        showtimeDetails.getMovie().getFormatName(),
                                        iconFormat,
                                        languageFunction));


                                // For a combo ticket, the first product's id is kept. If several
                                // entries match, the last one in HashMap order, which is not
                                // fixed, wins.
                                if (ticketEntry.getValue().getType().equals(getString(R.string.type_ticket_combo_lunes))) {
                                    idComboLunes = ticketEntry.getValue().getProducts().get(0).getId();
                                    maxQuantity = ticketEntry.getValue().getCantidadMaxima();
                                    totalPriceComboLunes = ticketEntry.getValue().getPrice();
                                    preferencesHelper.saveBoolean("KEY_IS_COMBO_LUNES", true);
                                }

                            }
                        }

                        // The seats request uses the session of the model's current tickets
                        // response; onSeats or onSeatsSelect picks up the result.
                        SeatsRequest seatsRequest = new SeatsRequest(getPresenter().getPresentationModel().getTicketsResponse().getSessionId(),preferencesHelper.getString("current.country", "MX"), cinemaId, showtimeId, false, true, ticketsSelected, appDynamics);
                        getPresenter().getSeats(seatsRequest);
                        App.getInstance().getGaController().sendBeginCheckout(AnalyticsUtils.getBeginCheckoutData(showtimeDetails, ticketsSelected, precioTotal, showtimeDetails.getMovie().getFormatName()));
                    } else {
                        DialogBuilder.showAlertDialogMessage(getString(R.string.tickets_select_empty), getString(R.string.accept),getContext(),true);
                    }
                    break;
                case R.id.ll_come_back:
                    closeAnimateDeleteFolio(llDeleteFolioCard);
                    break;
                case R.id.tv_change_card_folio:
                case R.id.btn_promotion:
                case R.id.tv_cambiar_folio_cc:
                   // The picker opens only when no reference is held, and the reference is dropped
                   // after one second. Taps inside that second are ignored.
                   if (selectCardPromotionDialog == null) {
                        selectCardPromotionDialog = new SelectCardPromotionDialog();
                        selectCardPromotionDialog.setData(foliosRedemptionResponseList, TicketsSelectActivity.this, isActiveTCC(), getPromotion(), getPresenter().hasBenefits());
                        selectCardPromotionDialog.show(getSupportFragmentManager(), "SelectCardPromotionDialog");
                        Runnable runnable = () -> selectCardPromotionDialog = null;
                        new Handler().postDelayed(runnable, 1000);
                    }

                    // Analytics are sent only while the login promotions row is visible.
                    if (llLoginPromotions.getVisibility() == View.VISIBLE) {
                        App.getInstance().getGaController().sendPromotion(AnalyticsUtils.getPromotionButtonData());
                    }
                    break;
                case R.id.iv_delete_card_folio:
                    // The delete icon asks for confirmation, while the text delete option removes
                    // the folio at once.
                    DialogBuilder.showQuestionDialog(getString(R.string.delete_ticket_promotion), "",getString(R.string.si), getString(R.string.no), getContext(), false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            deleteFolio();
                            dialog.dismiss();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            //Empty implementation
                        }
                    });
                    break;
                case R.id.rl_data_folio_added_help:
                    // Toggles the panel and turns the chevron; the state flag itself changes when
                    // the animation ends.
                    if (!isOpenViewCardFolio) {
                        openLayout(rlBgCollapse);
                        ivSlideUpOpen.setRotation(180);
                    } else {
                        closeLayout(rlBgCollapse);
                        ivSlideUpOpen.setRotation(360);
                    }
                    break;
                case R.id.tv_delete_type_card_folio:
                    deleteFolio();
                    break;
                default:
                    break;
            }
        }
    };

    private void closeLayout(final RelativeLayout rlBgCollapse) {
        // Measuring with UNSPECIFIED gives the panel's natural height, which is stored for
        // openLayout before animating down to zero.
        rlBgCollapse.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        measuredHeight = rlBgCollapse.getMeasuredHeight();
        ValueAnimator va = slideAnimator(rlBgCollapse, measuredHeight, 0);
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The help listener is removed while animating, so taps cannot start a second
                // animation. It is restored at the end, together with the new state.
                rlDataFolioAddedHelp.setOnClickListener(null);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlDataFolioAddedHelp.setOnClickListener(onClickListener);
                isOpenViewCardFolio = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                //Empty implementation
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                //Empty implementation
            }
        });
        va.start();
    }

    private void openLayout(final RelativeLayout rlBgCollapse) {
        // This measure result is not stored; the height grows back to the last value saved by
        // closeLayout.
        rlBgCollapse.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator va = slideAnimator(rlBgCollapse, 0, measuredHeight);
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rlDataFolioAddedHelp.setOnClickListener(null);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlDataFolioAddedHelp.setOnClickListener(onClickListener);
                isOpenViewCardFolio = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                //Empty implementation
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                //Empty implementation
            }
        });
        va.start();
    }

    private ValueAnimator slideAnimator(View mView, int start, int end) {
        // Each frame writes the animated value into the view's layout height; a full slide takes
        // 1000 ms.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> {
            Integer value = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
            layoutParams.height = value;
            mView.setLayoutParams(layoutParams);
        });
        animator.setDuration(1000);
        return animator;
    }

    private void openAnimateDeleteFolio(final LinearLayout myView) {
        float finalRadius = (float) (Math.max(layoutMain.getWidth(), layoutMain.getHeight()) * 1.1);
        int cx = (int) (ivDeleteCardFolio.getX() + ivDeleteCardFolio.getWidth() / 2);
        int cy = (int) (ivDeleteCardFolio.getY() + ivDeleteCardFolio.getHeight() / 2);
        Animator animator = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                myView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //Empty implementation
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //Empty implementation
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    private void closeAnimateDeleteFolio(final LinearLayout myView) {
        // The reveal shrinks from 1.1 times the larger side of layoutMain down to zero, centred on
        // the delete icon. Example: 1080 by 1920 gives a radius of 2112. createCircularReveal
        // needs API 21 or higher.
        float finalRadius = (float) (Math.max(layoutMain.getWidth(), layoutMain.getHeight()) * 1.1);
        int cx = (int) (ivDeleteCardFolio.getX() + ivDeleteCardFolio.getWidth() / 2);
        int cy = (int) (ivDeleteCardFolio.getY() + ivDeleteCardFolio.getHeight() / 2);
        Animator animator = ViewAnimationUtils.createCircularReveal(myView, cx, cy, finalRadius, 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rlDataCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                myView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //Empty implementation
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //Empty implementation
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    private void checkQuittingScreen(DialogInterface dialogInterface, boolean finish) {
        // Finishes when asked to. Otherwise, in the anualPass flow tickets reload; else the dialog
        // is only closed.
        if(finish) {
            finish();
        } else {
            if(isFromPaseAnualActivity) {
                getPresenter().getTickets(getTicketsRequest());
            } else {
                dialogInterface.dismiss();
            }
        }
    }

    @Override
    public void refreshSession() {
        // A refresh from the session timer restarts it through the App instance.
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void cancelSession() {
        // Both session endings return RESULT_CANCELED with EndSession true, the same extras
        // onActivityResult reads from CompraActivity.
        Intent intent = new Intent();
        intent.putExtra("EndSession", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onSessionEnd() {
        Intent intent = new Intent();
        intent.putExtra("EndSession", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onRefreshTokenError() {
        hideLoading();
        // Accepting revokes the refresh token, clears the stored session and puts login, the hint
        // and promotions back, with the club inactive.
        DialogBuilder.showAlertDialogMessageWithAction(getString(R.string.club_cinepois_expired_session_guest_continue), getString(R.string.continue_string), getContext(), true
                , (dialog, which) -> {
                    getPresenter().revokeRefreshToken();
                    AppUtils.getInstance().getPreferences().clearSession(getApplicationContext());
                    btnLogin.setVisibility(View.VISIBLE);
                    hideShowCopyClub();
                    visiblePromotions(true);
                    getPresenter().getPresentationModel().setClubCinepolisActive( false );
                    customTccLogin();
                });
    }

    @Override
    public void onSuccessUniversalLogin() {
        // This callback hides the hint at once, then validates the new token.
        tvUseClub.setVisibility(View.GONE);
        getFoliosTcc();
    }

    public void hideShowCopyClub() {
        // The "use club" hint shows only when nobody is logged in.
        if(getToken().isEmpty()) {
            tvUseClub.setVisibility(View.VISIBLE);
        } else {
            tvUseClub.setVisibility(View.GONE);
        }
    }

    private String getToken() {
        // An empty token means nobody is logged in; every caller in this class tests for
        // emptiness.
        return AppUtils.getInstance().getTokenSesion(this);
    }

    private boolean isAutoTCC() {
        // isAutoTCC depends only on the feature and a token, while isActiveTCC reads the model's
        // flag that validation sets.
        return AppUtils.getInstance().isClubCinepolisEnabled() && !getToken().isEmpty();
    }

    private boolean isActiveTCC() {
        return getPresenter().getPresentationModel().getClubCinepolisActive();
    }

    private void visiblePromotions(boolean shown) {
        llLoginPromotions.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private boolean getPromotion() {
        // True only when the applied promotion's name matches the pase_anual string; the promotion
        // picker receives this value.
        if (foliosRedemptionSelect != null) {
            return foliosRedemptionSelect.getName().equalsIgnoreCase(getString(R.string.pase_anual));
        }
        return false;
    }

}
