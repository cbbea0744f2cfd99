/*
 * Shows the shopping cart of food products, with an optional ticket section, and sends the user on
 * to the purchase flow. On each resume the presenter reloads the products and calls back
 * showProductos, which sets the empty-cart view, fills the adapter, draws the ticket header and
 * recomputes the totals. A left swipe on a row asks for confirmation and then removes the item
 * with an undo snackbar. The presenter's model is changed through borrarProducto only when the
 * snackbar is dismissed without undo, or in onPause. The purchase button either launches
 * CompraAlimentosActivity directly or, for ticket-plus-food purchases, asks the presenter for
 * cinema data. onGetCinemaData then triggers order generation, and onOrdenGenerada launches the
 * purchase screen with the collected extras.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.carrito.adapters.CarritoAdapter;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.FoodsAlerts;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.EventsManager;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

/**
 * Acts as the CarritoView of CarritoPresenter, whose CarritoModel is built from the fragment
 * arguments in createPresentationModel. The presenter drives the screen through showProductos,
 * showLoading, hideLoading, showError, onGetCinemaData and onOrdenGenerada.
 */
public class CarritoFragment extends BaseFragment<CarritoModel, CarritoView, CarritoPresenter> implements CarritoView {

    /**
     * Set as the host activity's result, before it finishes, when the purchase button is pressed
     * with no products in the cart but with tickets present.
     */
    public static final int RESULT_CARRITO = 1245;
    private static final String TAG = "CarritoFragment";
    @BindView(R.id.tv_boletos)
    TextView tvBoletos;
    @BindView(R.id.tv_precios)
    TextView tvPrecios;
    @BindView(R.id.btn_realizar_compra)
    Button btnRealizarCompra;
    @BindView(R.id.rv_productos)
    RecyclerView rvProductos;
    @BindView(R.id.tv_type_seat_description)
    TextView tvTypeSeatDescription;
    @BindView(R.id.tv_price_seat_description)
    TextView tvPriceSeatDescription;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.rl_carrito_vacio)
    RelativeLayout rlCarritoVacio;
    @BindView(R.id.tv_subtotal_value)
    TextView tvSubtotalValue;
    @BindView(R.id.tv_booking_fee_value)
    TextView tvBookingFeeValue;
    @BindView(R.id.rl_header_boletos)
    RelativeLayout rlHeaderBoletos;
    @BindView(R.id.tv_header_boletos)
    CinepolisTextView tvHeaderBoletos;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.tv_header_movie_name)
    TextView tvHeaderMovieName;
    @BindView(R.id.tv_header_cinema_name)
    TextView tvHeaderCinemaName;
    @BindView(R.id.tv_header_datetime)
    TextView tvHeaderDateTime;
    @BindView(R.id.tv_header_show_time)
    TextView tvHeaderShowTime;
    @BindView(R.id.tv_header_screen)
    TextView tvHeaderScreen;
    @BindView(R.id.tv_header_seats_selected)
    TextView tvHeaderSeatsSelected;
    @BindView(R.id.ll_subtotal_content)
    LinearLayout llSubtotalContent;
    @BindView(R.id.ll_service_charge_content)
    LinearLayout llServiceChargeContent;
    @BindView(R.id.card_view_alert_legal)
    CardView cvAlertLegal;
    @BindView(R.id.fl_detalle_boletos)
    FrameLayout flDetalleBoletos;
    @BindView(R.id.expandableLayout)
    ExpandableRelativeLayout expandableLinearLayout;
    @BindView(R.id.img_expand_collapse)
    ImageView imgExpandCollapse;
    @BindView(R.id.rl_expand_collapse)
    RelativeLayout rlExpandCollapse;
    @BindView(R.id.tv_label_expand_colapse)
    TextView tvLabelExpandColapse;
    @BindView(R.id.ln_expandable)
    LinearLayout lnExpandable;
    @BindView(R.id.main_content)
    NestedScrollView mainContent;

    private CarritoAdapter adapter;
    /**
     * Number of ticket types, not of tickets. It is refreshed on each swipe deletion so the undo
     * action can recompute the empty-cart state.
     */
    private int ticketsCount = 0;
    private Snackbar snackbar;
    /**
     * True from a confirmed swipe deletion until it is either undone or committed. While it is
     * true, cartVisibility will not re-enable the purchase button, and onDismissed or onPause call
     * borrarProducto.
     */
    private boolean confirmDelete = false;
    private boolean isBuyTickets = true;
    /**
     * Adapter position of the latest swipe deletion; onPause commits it if the snackbar is still
     * showing.
     */
    private int lastPositionToDelete = -1;
    /**
     * Reused by onChildDraw on every swipe frame, so no Paint is allocated per frame.
     */
    private Paint paint = new Paint();
    private AppDynamics appDynamics;
    /**
     * Makes the purchase button act once per visit; clickRealizarCompra sets it, and onResume and
     * showError clear it.
     */
    private boolean executeEvent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once here so that showLoading and hideLoading toggle the same dialog instance.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.generando_orden), null, requireContext(), false, false);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);


        // Stays hidden until showBoletos makes it visible. cartVisibility reads this visibility to
        // tell whether a ticket section is on screen.
        rlHeaderBoletos.setVisibility(View.GONE);

        // Starts empty; showProductos fills it once the presenter has loaded the products.
        adapter = new CarritoAdapter(getActivity(), new ArrayList<Producto>());
        rvProductos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProductos.setAdapter(adapter);
        rvProductos.setHasFixedSize(true);
        // The list lays out inside the NestedScrollView mainContent, so it scrolls with the page
        // instead of on its own.
        rvProductos.setNestedScrollingEnabled(false);


        // The click stream is observed with this fragment as lifecycle owner, so clicks are
        // delivered only while the fragment is active.
        EventsManager.clickEvent(btnRealizarCompra).observe(this, o -> clickRealizarCompra());

        // The ticket detail starts collapsed, which matches the initial arrow angle of 0 and the
        // elevation of 0.
        expandableLinearLayout.setExpanded(false);
        expandableLinearLayout.collapse();

        expandableLinearLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                // Turns the arrow from 0 to 180 degrees and raises the panel while the detail
                // opens; onPreClose reverses all three changes.
                createRotateAnimator(imgExpandCollapse, 0f, 180f).start();

                tvLabelExpandColapse.setText(getString(R.string.label_ocultar_detalle));
                lnExpandable.setElevation(20f);

            }

            @Override
            public void onPreClose() {
                super.onPreClose();
                super.onClosed();

                createRotateAnimator(imgExpandCollapse, 180f, 0f).start();

                tvLabelExpandColapse.setText(getString(R.string.label_ver_detalle));
                lnExpandable.setElevation(0f);

            }
        });

        // The whole header row toggles the panel, so the open and close callbacks above run on
        // every tap.
        rlExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLinearLayout.toggle();
            }
        });


        // A drag flag of 0 disables dragging; only a swipe to the left is accepted.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false means rows are never reordered.
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // The swipe has already moved the row off screen, and the dialog decides whether
                // the removal stands. Accepting runs deleteItemFood.
                DialogBuilder.showQuestionDialog(getString(R.string.delete_item_food), "", getString(R.string.accept), getString(R.string.cancel), getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        deleteItemFood(viewHolder);
                        dialog.dismiss();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        // Rebinding all rows brings the swiped row back into view, since nothing
                        // was removed.
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {
                // Paints only during a swipe; idle and drag states fall straight through to the
                // default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    // Computes the icon inset from the row height. For a row of 100 px at density
                    // 2: width = (100 - 35) / 2 = 32.5, minus 24 gives 8.5 px of inset, and
                    // dpWidth = 70 px.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = (height - 35) / 2;
                    width = width - (12 * Resources.getSystem().getDisplayMetrics().density);
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    float dpWidth = 35 * Resources.getSystem().getDisplayMetrics().density;

                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.delete_red));
                    // dX is negative on a left swipe, so the red rectangle runs from the row's
                    // right edge back to the moved edge and grows as the row slides.
                    RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                    c.drawRect(background, paint);
                    Bitmap icon;
                    icon = BitmapUtils.getBitmap(getActivity(), R.drawable.ic_icodelete);
                    // With the numbers above, the icon spans from right - 78.5 to right - 8.5
                    // horizontally and is inset 8.5 px from the top and bottom.
                    RectF icon_dest = new RectF((float) itemView.getRight() - dpWidth - width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                    c.drawBitmap(icon, null, icon_dest, paint);

                }
                // The default implementation still translates the row by dX; the custom drawing
                // only paints behind it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvProductos);

        showAlertLegal();

    }

    /**
     * Reads the cached "Settings" configuration from preferences. The legal card is shown only
     * when an alert is configured; otherwise it keeps its layout visibility.
     */
    private void showAlertLegal() {

        ConfigurationResponse configurationResponse = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
        final FoodsAlerts foodsAlerts = configurationResponse.getOthers().getAlertLegal();
        if (foodsAlerts != null) {
            tvLegal.setText(foodsAlerts.message);
            cvAlertLegal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores full opacity and clickability; the counterpart of disableNextButton.
     */
    private void enableNextButton() {
        btnRealizarCompra.setAlpha(1.0f);
        btnRealizarCompra.setClickable(true);
    }

    /**
     * Half opacity signals the disabled state; clickability is turned off so the button ignores
     * taps.
     */
    private void disableNextButton() {
        btnRealizarCompra.setAlpha(0.5f);
        btnRealizarCompra.setClickable(false);
    }

    /**
     * Removes the row from the adapter at once and recomputes the totals, but leaves the
     * presenter's model untouched until the snackbar resolves. The button stays disabled the whole
     * time, so a purchase cannot start while a deletion is pending.
     */
    private void deleteItemFood(RecyclerView.ViewHolder viewHolder) {
        disableNextButton();
        final int position = viewHolder.getAdapterPosition();
        confirmDelete = true;
        lastPositionToDelete = position;
        // The product is captured before removal so the undo action can reinsert the same object
        // at the same position.
        final Producto producto = adapter.getItem(position);
        adapter.removeItem(position);

        if (getPresenter().getPresentationModel().getBoletos() != null) {
            // Refreshed here because the undo action below needs the ticket count for
            // cartVisibility.
            ticketsCount = getPresenter().getPresentationModel().getBoletos().getTiposBoletos().size();
        }

        setTotal(adapter.getItems(), getPresenter().getPresentationModel().getBoletos());
        snackbar = Snackbar
                .make(mainContent, getString(R.string.producto_eliminado), Snackbar.LENGTH_LONG)
                .setActionTextColor(getResources().getColor(R.color.color_bg_intro_old))
                .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the flag stops onDismissed from committing the deletion and
                        // lets cartVisibility re-enable the button.
                        confirmDelete = false;
                        adapter.addItem(producto, position);
                        setTotal(adapter.getItems(), getPresenter().getPresentationModel().getBoletos());
                        cartVisibility(adapter.getItems().size(), ticketsCount);
                    }
                });

        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // The deletion is only committed if it was not undone
                if (confirmDelete)
                    getPresenter().borrarProducto(position);
                // Runs on every dismissal, whether the deletion was undone or committed.
                enableNextButton();
            }

            @Override
            public void onShown(Snackbar snackbar) {

            }
        });

        snackbar.show();
        // Because confirmDelete is true at this point, this call can show the empty view but
        // cannot re-enable the button.
        cartVisibility(adapter.getItems().size(), ticketsCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the purchase button after returning from another screen, and reloads the
        // products so the list matches the presenter's model.
        executeEvent = false;
        getPresenter().getProductos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Commits the pending deletion when the screen is left with the snackbar still up.
        // Clearing confirmDelete afterwards keeps a later onDismissed from calling borrarProducto
        // a second time.
        if (snackbar != null && snackbar.isShown() && confirmDelete) {
            getPresenter().borrarProducto(lastPositionToDelete);
            confirmDelete = false;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_carrito;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    /**
     * Copies the navigation arguments into a new model. Boolean flags default to false when
     * absent, and tickets_settings is set only when its key exists. appDynamics is stored in a
     * field for use in onOrdenGenerada. The fragment must be created with arguments.
     */
    @Override
    protected CarritoModel createPresentationModel() {
        CarritoModel presentationModel = new CarritoModel();
        boolean isBuyWithAnnualPass = getArguments().getBoolean("isBuyWithAnnualPass", false);
        TipoCompra tipoCompra = (TipoCompra) this.getArguments().getSerializable("TipoCompra");
        Boletos boletos = (Boletos) this.getArguments().getSerializable("Boletos");
        List<TicketSelected> ticketsSelected = (List<TicketSelected>) this.getArguments().getSerializable("tickets_details");
        List<Delivery> boletosComprados = (List<Delivery>) this.getArguments().getSerializable("BoletosComprados");
        appDynamics = (AppDynamics) this.getArguments().getSerializable("AppDynamics");

        presentationModel.setBoletos(boletos);
        presentationModel.setTicketsSelected(ticketsSelected);
        presentationModel.setTipoCompra(tipoCompra);
        presentationModel.setBoletosComprados(boletosComprados);
        presentationModel.setBuyWithAnnualPass(isBuyWithAnnualPass);
        presentationModel.setZeroTicket(getArguments().getBoolean("isZeroTicket", false));
        presentationModel.setPaseAnualActive(getArguments().getBoolean("PaseAnualActive", false));

        if (this.getArguments().containsKey("tickets_settings"))
            presentationModel.setTicketsSettings((TicketsSettingsResponse) this.getArguments().getSerializable("tickets_settings"));
        return presentationModel;
    }


    @Override
    public void hideLoading() {
        // Cancels the dialog created in onCreate.
        progressDialog.cancel();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showError(String error) {
        // Clears the once-per-visit guard so the user can press the purchase button again after a
        // failure.
        executeEvent = false;
        DialogBuilder.showAlertDialogMessage(error, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void onOrdenGenerada(OrderResponse orderRS, boolean isCheckIn) {
        App.getInstance().updateOrderType(getString(R.string.order_type_mix));

        Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        List<TicketSelected> ticketsSelected = getPresenter().getPresentationModel().getTicketsSelected();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();

        Intent intent = new Intent(getActivity(), CompraAlimentosActivity.class);
        intent.putExtra("TipoCompra", tipoCompra);
        if (boletos != null)
            intent.putExtra("Boletos", boletos);

        if (ticketsSelected != null)
            intent.putExtra("tickets_details", (Serializable) ticketsSelected);

        if (boletosComprados != null && !boletosComprados.isEmpty()) {
            intent.putExtra("BoletosComprados", (Serializable) boletosComprados);
        }
        intent.putExtra("IsCheckIn", isCheckIn);
        intent.putExtra("OrdenResponse", orderRS);
        intent.putExtra("DatosEntrega", getPresenter().getPresentationModel().getDatosEntrega());
        intent.putExtra("isBuyWithAnnualPass", getPresenter().getPresentationModel().isBuyWithAnnualPass());
        intent.putExtra("AppDynamics", appDynamics);
        intent.putExtra("tickets_settings", getPresenter().getPresentationModel().getTicketsSettings());
        intent.putExtra("Concessions", (ConcessionDataResponse) getArguments().getSerializable("Concessions"));
        intent.putExtra("isZeroTicket", getPresenter().getPresentationModel().isZeroTicket());
        intent.putExtra("PaseAnualActive", getPresenter().getPresentationModel().isPaseAnualActive());
        intent.putExtra("cinemaData", getPresenter().getPresentationModel().getCinemaDataResponse());

        String folio = ((CarritoActivity) getActivity()).getVoucherPromotion();
        intent.putExtra("folio-cp2", folio);
        // Started through the activity with REQUEST_COMPRA, so the result goes to the host
        // activity rather than to this fragment.
        getActivity().startActivityForResult(intent, CarritoActivity.REQUEST_COMPRA);
    }

    @Override
    public void onGetCinemaData() {
        // Second step of the ticket-plus-food flow: once the presenter has the cinema data, the
        // order is generated, which leads to onOrdenGenerada.
        getPresenter().generarOrden();
    }

    @Override
    public void showProductos(List<Producto> productos, Boletos boletos) {
        int productCount = productos != null ? productos.size() : 0;
        int ticketCount = boletos != null ? boletos.getTiposBoletos().size() : 0;
        cartVisibility(productCount, ticketCount);
        adapter.setProductos(productos);
        if (boletos != null) {
            showBoletos(boletos);
            // Logs one analytics event for a ticket-plus-food cart and another for a food-only
            // cart.
            sendStepThreeMix();
        } else {
            sendStepOne();
        }
        // An empty list stands in for null because setTotal iterates the products.
        setTotal(productos != null ? productos : new ArrayList<Producto>(), boletos);
    }

    private void sendStepOne() {
        App.getInstance().getAmazonAnalytics().logEvent(App.getInstance().getApplicationContext().getString(R.string.shopping_cart_analytics));
    }

    private void sendStepThreeMix() {
        App.getInstance().getAmazonAnalytics().logEvent(App.getInstance().getApplicationContext().getString(R.string.shopping_cart_mix_analytics));
    }

    /**
     * Builds four parallel multi-line strings, one line per ticket type, so that the type, price,
     * unit-price label and unit-price columns line up row by row in separate TextViews.
     */
    public void showBoletos(Boletos boletos) {
        ConcessionDataResponse concessionsData = (ConcessionDataResponse) getArguments().getSerializable("Concessions");
        List<TicketSelected> ticketsSelected = getPresenter().getPresentationModel().getTicketsSelected();
        String concessions = PurchaseUtils.getConcessionsString(concessionsData);

        rlCarritoVacio.setVisibility(View.GONE);
        rlHeaderBoletos.setVisibility(View.VISIBLE);
        flDetalleBoletos.setVisibility(View.VISIBLE);

        String tipoStr = "";
        String cantidadStr = "";
        String precios = "";
        String priceTypeDescription = "";


        for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {

            // The unit price is the type's total divided by its quantity; for example, a total of
            // 180 for 2 tickets gives 90.
            float priceUnitary = CurrencyUtils.getTotalFloat(tipoBoleto.getPrecio()) / tipoBoleto.getCantidad();

            // A type matching the seat_type string also gets the two_person_seats label.
            if (tipoBoleto.getTipo().equalsIgnoreCase(getString(R.string.seat_type))) {
                tipoStr = tipoStr.concat(Utils.uppercaseFirstWord(tipoBoleto.getTipo().toLowerCase()) + " " + getString(R.string.two_person_seats) + " (" + Integer.toString(tipoBoleto.getCantidad()) + ")\n");
            } else {
                tipoStr = tipoStr.concat(Utils.uppercaseFirstWord(tipoBoleto.getTipo().toLowerCase()) + " (" + Integer.toString(tipoBoleto.getCantidad()) + ")\n");
            }
            precios = precios.concat(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(tipoBoleto.getPrecio())) + " \n");
            String nextTipoStr = "Precio unitario '" + Utils.uppercaseFirstWord(tipoBoleto.getTipo().toLowerCase()) + "'  \n";
            priceTypeDescription = priceTypeDescription.concat(nextTipoStr);
            // Long descriptions wrap onto two lines, so the price needs an extra line break to stay aligned
            String spacer = " \n";
            // "Precio unitario '" is 17 characters and "'  \n" adds 4, so the threshold of 40 is
            // passed once the type name is longer than 19 characters.
            if (nextTipoStr.length() > 40) {
                spacer = " \n\n";
            }
            cantidadStr = cantidadStr.concat(CurrencyUtils.floatToMoney(getContext(), priceUnitary) + spacer);
        }
        if (!precios.isEmpty()) {
            // Drops the final newline, so no empty line follows the last price.
            precios = precios.substring(0, precios.length() - 1);
        }
        tvHeaderBoletos.setTextCapSentences(PurchaseUtils.getTicketString(ticketsSelected, concessions, getContext()));
        tvBoletos.setText(tipoStr);
        tvPrecios.setText(precios);
        tvTypeSeatDescription.setText(priceTypeDescription);
        tvPriceSeatDescription.setText(cantidadStr.trim());

        // The subtotal and service-charge rows appear only when there is a booking fee. The
        // subtotal is in cents, so 25000 becomes 250.00, while the booking fee is formatted as
        // given.
        if (boletos.getBookingFeeValue() > 0) {

            tvSubtotalValue.setText(String.format(App.getInstance().getApplicationContext().getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(), boletos.getSubTotal() / 100f)));
            llSubtotalContent.setVisibility(View.VISIBLE);

            tvBookingFeeValue.setText(String.format(App.getInstance().getApplicationContext().getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(), boletos.getBookingFeeValue())));
            llServiceChargeContent.setVisibility(View.VISIBLE);
        }

        tvHeaderMovieName.setText(boletos.getPelicula().getNombrePelicula());
        tvHeaderCinemaName.setText(boletos.getComplejo());
        tvHeaderDateTime.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
        tvHeaderShowTime.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
        tvHeaderScreen.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
        tvHeaderSeatsSelected.setText(boletos.getAsientos());

        // The poster loads only when a URL exists; the generic image is shown while loading and on
        // error.
        if (boletos.getPelicula().getPoster() != null) {
            Glide.with(getActivity())
                    .load(boletos.getPelicula().getPoster())
                    .asBitmap()
                    .placeholder(R.drawable.img_generico_individual)
                    .error(R.drawable.img_generico_individual)
                    .into(new BitmapImageViewTarget(ivPoster));
        }
    }

    private void clickRealizarCompra() {
        Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        // executeEvent makes the button act once per visit. It is set after any branch, including
        // the empty-cart error dialog, and onResume or showError clears it.
        if (!executeEvent) {
            // With products in the cart the flow depends on the purchase type. With an empty cart
            // it either returns to the host with RESULT_CARRITO when tickets exist, or shows the
            // empty-cart error.
            if (adapter.getItemCount() > 0) {

                TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
                // Ticket-plus-food purchases first build the delivery data and ask the presenter
                // for cinema data, reading the country from preferences with "MX" as the default.
                // This branch reads boletos without a null check, so tickets must be present.
                if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {

                    Delivery delivery = ViewUtils.getDelivery(boletos);
                    getPresenter().setDatosEntrega(delivery);
                    getPresenter().setAppVersion(getArguments().getString("AppVersion"));
                    getPresenter().getCinemaData(App.getInstance().getPrefs().getString("current.country", "MX"), boletos.getIdVistaComplejo());


                } else {
                    // Food-only purchases go straight to the purchase activity with the purchase
                    // type, any tickets, and any purchased-ticket deliveries.
                    List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();

                    Intent intent = new Intent(getActivity(), CompraAlimentosActivity.class);

                    intent.putExtra("isBuyWithAnnualPass", getPresenter().getPresentationModel().isBuyWithAnnualPass());

                    // Enviamos informacion
                    intent.putExtra("TipoCompra", tipoCompra);

                    if (boletos != null) {
                        intent.putExtra("Boletos", boletos);
                    }

                    if (boletosComprados != null && !boletosComprados.isEmpty()) {
                        intent.putExtra("BoletosComprados", (Serializable) boletosComprados);
                    } else {
                        isBuyTickets = false;
                    }

                    getActivity().startActivityForResult(intent, CarritoActivity.REQUEST_COMPRA);
                }

            } else {
                if (boletos != null) {
                    getActivity().setResult(RESULT_CARRITO);
                    getActivity().finish();
                } else {
                    DialogBuilder.showAlertDialogMessage(getString(R.string.carrito_vacio_error), getString(R.string.accept), getActivity(), true);
                }
            }

            executeEvent = true;

        }
    }

    /**
     * Sums ticket and product amounts into a subtotal and a total. The ticket subtotal is in cents
     * and is added only when positive, while boletos.getTotal() is added as returned. Each product
     * adds its deal subtotal when it has a deal and its price otherwise, both divided by 100; for
     * example, a price of 8500 adds 85.0 to both sums.
     */
    private void setTotal(List<Producto> productos, Boletos boletos) {
        Double subTotal = 0d;
        Double total = 0d;

        if (boletos != null) {
            if (boletos.getSubTotal() > 0) {
                subTotal += (boletos.getSubTotal()) / 100f;
            }
            total += boletos.getTotal();
        }

        for (Producto producto : productos) {
            if (producto.hasDeal()) {
                total += (producto.getSubtotalDeal() / 100.0);
                subTotal += (producto.getSubtotalDeal() / 100.0);
            } else {
                total += (producto.getPrecio() / 100.0);
                subTotal += (producto.getPrecio() / 100.0);
            }

        }


        tvSubtotalValue.setText(String.format(App.getInstance().getApplicationContext().getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(), subTotal.floatValue())));
        // The total goes through getTotalFloatOutDivision before formatting, while the subtotal is
        // formatted directly.
        tvTotal.setText(String.format(App.getInstance().getApplicationContext().getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloatOutDivision(total))));


    }

    /**
     * Returns an unstarted 300 ms linear rotation of the target; the expand listener starts it
     * with 0 to 180 or 180 to 0.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(com.github.aakira.expandablelayout.Utils.createInterpolator(com.github.aakira.expandablelayout.Utils.LINEAR_INTERPOLATOR));
        return animator;
    }

    /**
     * Shows the empty-cart view only when there are no products, no tickets and the ticket header
     * is hidden, so once showBoletos has run this view stays hidden. In the non-empty case the
     * button is enabled only when no deletion is pending.
     */
    private void cartVisibility(int productsCount, int boletosCount) {
        if (productsCount <= 0 && boletosCount <= 0 && rlHeaderBoletos.getVisibility() != View.VISIBLE) {
            rlCarritoVacio.setVisibility(View.VISIBLE);
            disableNextButton();
        } else {
            rlCarritoVacio.setVisibility(View.GONE);
            if (!confirmDelete) {
                enableNextButton();
            }
        }
    }
}
