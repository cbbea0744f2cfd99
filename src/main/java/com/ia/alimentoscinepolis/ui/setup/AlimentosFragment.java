/*
 * Runs the food-ordering setup screen. It copies purchase and deep-link data from its arguments
 * into the presentation model, then swaps the child fragment in the container between a cinema
 * picker and the categories screen as the presenter reports results. The presenter drives it
 * through the view callbacks for cinemas, categories, loading and errors. The host wires in
 * listeners through setters, and these are handed on to each new categories fragment.
 * Swipe-to-refresh is enabled when categories are shown or a cinema is picked, and a pull reloads
 * the database when a stored version exists, otherwise the routes.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment;
import com.ia.alimentoscinepolis.ui.setup.interfaces.AlimentosFragmentCallback;
import com.ia.alimentoscinepolis.ui.setup.interfaces.CinemasListener;
import com.ia.alimentoscinepolis.ui.setup.interfaces.TitleListener;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;

public class AlimentosFragment extends BaseFragment<AlimentosModel, AlimentosView, AlimentosPresenter> implements AlimentosView, SeleccionComplejoFragment.OnCinemaSelected, SeleccionComplejoFragment.RefreshListener {

    private static final String TAG = "AlimentosFragment";

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.error_container)
    RelativeLayout errorContainer;

    @BindView(R.id.error_text)
    TextView errorText;

    @BindView(R.id.retry)
    Button btnRetry;

    @BindView(R.id.container)
    FrameLayout mainContainer;

    /**
     * Latest picker instance, replaced each time showCinemas builds a new one.
     */
    private SeleccionComplejoFragment seleccionComplejoFragment;

    /**
     * Receives each cinema list passed to onGetCinemas; nothing on this screen changes from that
     * call.
     */
    private CinemasListener cinemasListener;

    private TitleListener titleListener;
    private CategoriasFragment.DialogTutorialInterface tutorialInterface;
    CategoriasFragment.CancelFoodsPurchasesListener cancelFoodsPurchasesListener;
    CategoriasFragment.OpenShoppingCartListener openShoppingCartListener;
    private AlimentosFragmentCallback listener;

    /**
     * Starts true and is cleared by the first categories fragment built, so the menu title and
     * message in the model are passed on at most once per fragment instance.
     */
    private boolean sendAlertAlimentos = true;
    /**
     * Deep-link filters read from the arguments; copies also go into the model, which
     * getCategoriasFragment clears after building its first bundle.
     */
    String city;
    String category;
    String cinema;
    String product;
    boolean isFromPurchases;

    public void setCinemasListener(final CinemasListener cinemasListener) {
        this.cinemasListener = cinemasListener;
    }

    public void setTitleListener(final TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setTutorialListener(final CategoriasFragment.DialogTutorialInterface tutorialInterface) {
        this.tutorialInterface = tutorialInterface;
    }

    public void setCancelFoodsListener(final CategoriasFragment.CancelFoodsPurchasesListener cancelFoodsPurchasesListener) {
        this.cancelFoodsPurchasesListener = cancelFoodsPurchasesListener;
    }

    public void setOpenShoppingCartListener(final CategoriasFragment.OpenShoppingCartListener openShoppingCartListener){
        this.openShoppingCartListener = openShoppingCartListener;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.init_alimentos_fragment;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected AlimentosModel createPresentationModel() {

        final AlimentosModel model = new AlimentosModel();
        // Without arguments the model keeps its defaults and the filter fields stay null.
        if (getArguments() != null) {
            final String cinemaVistaId = getArguments().getString("CinemaVistaId");
            final Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
            final List<TicketSelected> ticketSelected = (List<TicketSelected>) getArguments().getSerializable("tickets_details");
            final TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
            final List<Delivery> boletosComprados = (List<Delivery>) getArguments().getSerializable("BoletosComprados");
            final ConcessionDataResponse concessions = (ConcessionDataResponse) getArguments().getSerializable("Concessions");
            city = getArguments().getString("city");
            category = getArguments().getString("category");
            cinema = getArguments().getString("cinema");
            product = getArguments().getString("product");
            isFromPurchases = getArguments().getBoolean("IsFromPurchases");
            model.setCity(city);
            model.setCategory(category);
            model.setCinema(cinema);
            model.setProduct(product);

            model.setIdCinemaBuy(cinemaVistaId);
            model.setBoletos(boletos);
            model.setTicketsSelected(ticketSelected);
            model.setTipoCompra(tipoCompra);
            model.setConcessions(concessions);
            model.setBoletosComprados(boletosComprados);
            // Title and message are copied only when both keys are present, so a lone key is
            // ignored.
            if (getArguments().containsKey("messageMenuAlimentos") && getArguments().containsKey("titleMenuAlimentos")) {
                model.setMessageAlimentos(getArguments().getString("messageMenuAlimentos"));
                model.setTitleAlimentos(getArguments().getString("titleMenuAlimentos"));
            }
        }
        return model;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnRetry.setOnClickListener(clickListener);
        // A pull reloads the database when a stored version key exists; otherwise it fetches
        // routes first.
        swipeRefresh.setOnRefreshListener(() -> {
            if (preferencesHelper.contains("DATABASE_VERSION")) {
                getPresenter().getDatabase();
            } else {
                getPresenter().getRoutes();
            }
        });
        // After a purchase, the cinema picked for the tickets may differ from the one last used
        // for food, which triggers a database reload.
        if (isFromPurchases) {
            validateDiferentCinemaOnPurchase();
        }
        // Refresh stays off until categories are shown or a cinema is picked.
        swipeRefresh.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter may not exist yet when visibility changes, so setup starts only once it
        // does.
        if (isVisibleToUser && getPresenter() != null) {
            getPresenter().initSetup();
        }
    }

    @Override
    public void showCinemas(final List<Cinema> cinemas) {
        if (listener != null) {
            listener.onHideCart();
        }
        // Pull-to-refresh is off while a cinema is being picked.
        swipeRefresh.setEnabled(false);
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
        mainContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        // The picker is only placed if the child back stack is empty; otherwise the current screen
        // stays.
        setInitialFragment(getCinemasFragment(cinemas));
    }

    @Override
    public void showCategories() {
        swipeRefresh.setEnabled(true);
        mainContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        // showCategories is the only callback that both enables refresh and builds categories
        // through setInitialFragment.
        setInitialFragment(getCategoriasFragment());
        hideLoading();
    }

    @Override
    public void updateCategories() {
        errorContainer.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
        // Unlike showCategories, this pops the top back-stack entry and always replaces, so the
        // categories screen is rebuilt from current model data.
        replaceInitialFragment(getCategoriasFragment());
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
        hideLoading();
    }

    @Override
    public void showLoading() {
        // When a spinner is already showing, such as after a user pull, nothing changes; otherwise
        // the content is hidden behind the spinner.
        if (!swipeRefresh.isRefreshing()) {
            mainContainer.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // The container is made visible whether or not the error view was showing.
        mainContainer.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(final String message) {
        errorContainer.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        errorText.setText(message);
    }

    @Override
    public void onGetCinemas(final List<Cinema> cinemas, final boolean hasChange) {
        if (cinemasListener != null) {
            cinemasListener.onGetCinemas(cinemas, hasChange);
        }
    }

    /**
     * When cinema is selected.
     */
    @Override
    public void onCinemaSelected() {
        // Picking a cinema turns refresh on and replaces the picker with categories.
        swipeRefresh.setEnabled(true);
        replaceInitialFragment(getCategoriasFragment());
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Retry reloads cinemas for the stored country and city; the city int is sent as text,
            // so a stored 5 becomes "5" and a missing city becomes "-1".
            getPresenter().getCinemas(preferencesHelper.getString("current.country", ""), Integer.toString(preferencesHelper.getInt("current.city", -1)));
        }
    };

    /**
     * Get fragment.
     *
     * @return init fragment.
     */
    private Fragment getCinemasFragment(final List<Cinema> cinemas) {
        // The picker reports selection and refresh back to this fragment. The list is cast to
        // Serializable, so callers must pass a serializable List implementation such as ArrayList.
        seleccionComplejoFragment = new SeleccionComplejoFragment();
        seleccionComplejoFragment.setOnCinemaSelectedListener(this);
        seleccionComplejoFragment.setRefreshListener(this);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("CINEMAS", (Serializable) cinemas);
        seleccionComplejoFragment.setArguments(bundle);
        return seleccionComplejoFragment;
    }

    /**
     * Each call builds a fresh categories screen from the model, then resets the one-shot parts of
     * the model, so a later call produces a bundle without the deep-link category and product,
     * with productId 0 and without the menu alert.
     */
    private Fragment getCategoriasFragment() {
        final CategoriasFragment fragment = new CategoriasFragment();
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
        if (tutorialInterface != null) {
            fragment.setTutorialInterface(tutorialInterface);
        }
        if (cancelFoodsPurchasesListener != null) {
            fragment.setCancelFoodsPurchasesListener(cancelFoodsPurchasesListener);
        }
        if (openShoppingCartListener != null) {
            fragment.setOpenShoppingCartListener(openShoppingCartListener);
        }
        final Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        final List<TicketSelected> ticketsSelected = getPresenter().getPresentationModel().getTicketsSelected();
        final TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        final List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();
        final Bundle bundle = new Bundle();
        if (tipoCompra != null) {
            bundle.putSerializable("TipoCompra", tipoCompra);
        }
        if (boletos != null) {
            bundle.putSerializable("Boletos", boletos);
        }
        if (ticketsSelected != null) {
            bundle.putSerializable("tickets_details", (Serializable) ticketsSelected);
        }
        // An empty purchased list is treated like null and left out.
        if (boletosComprados != null && !boletosComprados.isEmpty()) {
            bundle.putSerializable("BoletosComprados", (Serializable) boletosComprados);
        }
        bundle.putString("category", getPresenter().getPresentationModel().getCategory());
        bundle.putString("product", getPresenter().getPresentationModel().getProduct());
        // The deal id depends on the stored cinema's food sales type, matched in lowercase: a type
        // containing "atmosfera" takes the atmosfera deal, else one containing "vip" takes the VIP
        // deal, else the traditional deal. For "VIP Premium", "vip premium" matches the second
        // branch.
        Cinema cinema = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
        if(cinema.getSettings().getTypeFoodSales().toLowerCase().contains("atmosfera".toLowerCase())){
            bundle.putInt("productId", getPresenter().getPresentationModel().getAtmosferaDeal());
        }else if(cinema.getSettings().getTypeFoodSales().toLowerCase().contains("vip")){
            bundle.putInt("productId", getPresenter().getPresentationModel().getVipDeal());
        }else{
            bundle.putInt("productId", getPresenter().getPresentationModel().getTradicionalDeal());
        }
        bundle.putSerializable("Concessions", getPresenter().getPresentationModel().getConcessions());
        // Only the first categories fragment built gets the menu alert, even if the model still
        // holds it.
        if (sendAlertAlimentos) {
            sendAlertAlimentos = false;
            if (getPresenter().getPresentationModel().getMessageAlimentos() != null) {
                bundle.putString("messageMenuAlimentos", getPresenter().getPresentationModel().getMessageAlimentos());
            }
            // A title of a single space is treated as no title.
            if (getPresenter().getPresentationModel().getTitleAlimentos() != null && !getPresenter().getPresentationModel().getTitleAlimentos().equals(" ")) {
                bundle.putString("titleMenuAlimentos", getPresenter().getPresentationModel().getTitleAlimentos());
            }
        }
        fragment.setArguments(bundle);
        // Clearing must follow the bundle fill, because category and product are read from the
        // model above; the deal ids are likewise zeroed only after productId was chosen.
        delete();
        getPresenter().getPresentationModel().setDealProductsId(0,0, 0);
        return fragment;
    }

    /**
     * Clears the deep-link filters so later rebuilds do not reopen the same category or product.
     */
    private void delete() {
        getPresenter().getPresentationModel().setCategory(null);
        getPresenter().getPresentationModel().setProduct(null);
        getPresenter().getPresentationModel().setCity(null);
        getPresenter().getPresentationModel().setCinema(null);
    }

    /**
     * Set initial fragment.
     *
     * @param fragment init fragment.
     */
    private void setInitialFragment(final Fragment fragment) {
        // With entries on the back stack the call does nothing and the passed fragment is
        // discarded.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    private void replaceInitialFragment(final Fragment fragment) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        // popBackStack is asynchronous, so the pop is queued with pending transactions instead of
        // finishing before the replace is committed.
        fragmentManager.popBackStack();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Hands a newly chosen cinema to the presenter, which answers through the view callbacks.
     */
    public void updateCategorias(Cinema cinema) {
        getPresenter().updateCinema(cinema);
    }

    @Override
    public void resetSetup() {

        // Views and presenter may be absent when this runs, so each step is skipped if null; it
        // hides content, shows the spinner and reloads routes.
        if (mainContainer != null) {
            mainContainer.setVisibility(View.GONE);
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }
        if (getPresenter() != null) {
            getPresenter().getRoutes();
        }
    }

    @Override
    public void showProgress() {
        // Progress and loading share one spinner, so both pairs of calls behave the same.
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    private void validateDiferentCinemaOnPurchase(){
        final Cinema cinemaSelected = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
        final Cinema cinemaSelectedFood = preferencesHelper.getObject("current.food.cinema.selected", Cinema.class);
        // Reloads when a ticket cinema is stored and either no food cinema is stored or the two
        // differ by Vista id; with no ticket cinema nothing happens.
        if(cinemaSelected != null && (cinemaSelectedFood == null || cinemaSelected.getVistaId() != cinemaSelectedFood.getVistaId())){
            getPresenter().getDatabase();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is stopped here and again in onDestroy.
        if(getPresenter() != null){
            getPresenter().stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getPresenter()!= null){
            getPresenter().stop();
        }
    }

    /**
     * Receives cart callbacks; showCinemas asks it to hide the cart.
     */
    public void setCartListener(final AlimentosFragmentCallback listener) {
        this.listener = listener;
    }

    /**
     * Needs a presenter, and must run before categories are built, since getCategoriasFragment
     * reads one of these ids and then zeroes all three.
     */
    public void setDealProductId(final int atmosferaDeal,final int vipDeal, final int tradicionalDeal) {
        getPresenter().getPresentationModel().setDealProductsId(atmosferaDeal, vipDeal, tradicionalDeal);

    }
}
