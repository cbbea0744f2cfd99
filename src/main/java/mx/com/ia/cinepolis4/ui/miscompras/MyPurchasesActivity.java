/*
 * Hosts the purchases list fragment in a generic container screen with a centred title and a back
 * arrow. The base class reads the layout, the container id, the toolbar flags and the first
 * fragment from the overrides here. onCreate loads the stored settings. It then shows the
 * purchases tutorial dialog if its preference key is absent and the settings' profile list holds
 * the order-tracker entry. When an order is chosen, showMyPurchasesDetailFragment copies it into
 * the model that the detail activity expects and starts that activity.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailActivity;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;
import mx.com.ia.cinepolis4.ui.miscompras.tutorials.DialogTutorialMyPurchases;

public class MyPurchasesActivity extends BaseActivityNoMVP {

    /**
     * Loaded once in onCreate and used only by initTutorialMyPurchases, which checks it for null
     * first.
     */
    ConfigurationResponse configuration;

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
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
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        configuration = CinepolisApplication.getInstance().getPreferences()
                .getObject("Settings", ConfigurationResponse.class);
        // Must run after configuration is loaded, because the tutorial check reads it.
        initTutorialMyPurchases();
    }

    @Override
    protected Fragment getInitialFragment() {
        return MyPurchasesFragment.newInstance();
    }

    private void setUpToolBar() {
        changeTitleToolbar(getString(R.string.mi_perfil_mis_compras));
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
    }

    public void showMyPurchasesDetailFragment(MyPurchasesModel myOrder) {
        // The detail activity lives in a separate package and receives a MyPurchasesModelFoods, so
        // the list's model is converted first.
        final MyPurchasesModelFoods order = getMyPurchasesModel(myOrder);
        Intent intent = new Intent(this, MyPurchasesDetailActivity.class);
        // The order goes under the key MyPurchases, and the header title reuses this screen's own
        // title string.
        intent.putExtra("MyPurchases", order);
        intent.putExtra("HeaderTitle", getString(R.string.mi_perfil_mis_compras));
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow behaves like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the order field by field into a new foods model. A null order gives an empty model
     * with no tickets set.
     */
    private MyPurchasesModelFoods getMyPurchasesModel(MyPurchasesModel myOrder) {
        MyPurchasesModelFoods myOrderB = new MyPurchasesModelFoods();
        List<Boleto> ticketsClonados = new ArrayList<>();
        if (myOrder != null) {
            myOrderB.setBookingId(myOrder.getBookingId());
            myOrderB.setBookingNumber(myOrder.getBookingNumber());
            myOrderB.setCurrentCountry(myOrder.getCurrentCountry());
            myOrderB.setPaymentMethod(myOrder.getPaymentMethod());
            myOrderB.setPoster(myOrder.getPoster());
            myOrderB.setReservationDate(myOrder.getReservationDate());
            myOrderB.setReservationDate(myOrder.getReservationDate());
            myOrderB.setShowtimeID(myOrder.getShowtimeID());
            myOrderB.setOrderType(myOrder.getOrderType());
            myOrderB.setFoodsDetail(myOrder.getFoodsDetail());
            myOrderB.setCinemaType(myOrder.getCinemaType());
            myOrderB.setTotal(myOrder.getTotal());
            myOrderB.setDateTime(myOrder.getDateTime());
            myOrderB.setCinemaName(myOrder.getCinemaName());
            myOrderB.setMovieName(myOrder.getMovieName());
            myOrderB.setSeats(myOrder.getSeats());
            myOrderB.setScreen(myOrder.getScreen());
            myOrderB.setIdCinema(myOrder.getIdCinema());
            myOrderB.setPurchasesRecord(myOrder.isPurchasesRecord());
            myOrderB.setTransactionNumber(myOrder.getTransactionNumber());
            myOrderB.setSubTotal(myOrder.getSubTotal());
            myOrderB.setServiceCharge(myOrder.getServiceCharge());
            myOrderB.setFormatName(myOrder.getFormatName());
            myOrderB.setFullFormatName(myOrder.getFullFormatName());
            myOrderB.setIconFormat(myOrder.getIconFormat());
            myOrderB.setInvoicingGT(myOrder.isInvoicingGT());
            myOrderB.setBuyWithCents(myOrder.isBuyWithCents());
            myOrderB.setTotalPoints(myOrder.getTotalPoints());
            myOrderB.setDeliveryTypes(myOrder.getDeliveryTypes());
            // Each ticket is rebuilt with only its price and description, so any other ticket
            // fields are not carried across.
            if ((myOrder.getTickets() != null) && (myOrder.getTickets().size() > 0)) {
                for (Boleto ticket : myOrder.getTickets()) {
                    Boleto ticketB = new Boleto();
                    ticketB.setPrice(ticket.getPrice());
                    ticketB.setDescription(ticket.getDescription());
                    ticketsClonados.add(ticketB);
                }
            }
            // A list is always set here, and it is empty when the source order has no tickets or a
            // null list.
            myOrderB.setTickets(ticketsClonados);
        }
        return myOrderB;
    }

    private void initTutorialMyPurchases() {
        // The tutorial can appear only while the KEY_INTRO_MY_PURCHASES preference is absent.
        if (!preferences.contains("KEY_INTRO_MY_PURCHASES")) {
            if (configuration != null) {
                for (String perfil : configuration.profile) {
                    // Profile names are compared without regard to case against the order-tracker
                    // setting string.
                    if (perfil.equalsIgnoreCase(getString(R.string.setting_profile_my_order_tracker))) {
                        new DialogTutorialMyPurchases().show(getSupportFragmentManager(), DialogTutorialMyPurchases.class.getName());
                    }
                }
            }
        }
    }
}
