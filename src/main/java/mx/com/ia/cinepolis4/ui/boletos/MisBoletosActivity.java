/*
 * Shows the user's stored tickets: the base activity is asked for the layout, the container and
 * the list fragment to start with. showBoletoDetailFragment then swaps the detail fragment into
 * that same container and adds it to the back stack. The toolbar's home arrow is routed to
 * onBackPressed, so it steps back from detail to list just like the system Back key.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

/**
 * Hosts the stored tickets list and opens a ticket's detail over it; Back returns to the list.
 */
public class MisBoletosActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.mi_perfil_mis_boletos));
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        return MisBoletosFragment.newInstance();
    }

    /**
     * Only the booking id is handed over, so the detail fragment loads the ticket itself.
     * R.id.container must match the id getContainer returns, so the detail takes the list's place.
     */
    public void showBoletoDetailFragment(Transaction boleto) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, MisBoletosDetailFragment.newInstance(boleto.getBookingId()));
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The back stack entry is what lets Back, and the home arrow through onBackPressed, pop
        // the detail and show the list again; with an empty back stack, Back leaves the activity.
        transaction.addToBackStack(MisBoletosDetailFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public boolean setToolbar() {
        return true;
    }
}
