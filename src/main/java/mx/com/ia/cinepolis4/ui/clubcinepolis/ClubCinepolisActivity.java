package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

/**
 * Club card screen. Without a stored card, or when opened to recover the PIN, it asks for the
 * card; otherwise it shows the card's loyalty summary. Opened from the ticket selection
 * ("is_from_tickets"), saving the card returns there.
 */
public class ClubCinepolisActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.title_tcc));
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
        boolean recoverPin = getIntent().getBooleanExtra("recoverPinFromTickets", false);
        if (recoverPin || preferences.getString("clubcinepolis.tarjeta", "").isEmpty()) {
            return new ClubCinepolisTarjetaFragment();
        }
        return new ClubCinepolisTransactionsFragment();
    }

    /**
     * Called by the card entry once the card is stored.
     */
    public void onCardSaved() {
        if (getIntent().getBooleanExtra("is_from_tickets", false)
                || getIntent().getBooleanExtra("recoverPinFromTickets", false)) {
            finish();
        } else {
            startNextFragment(new ClubCinepolisTransactionsFragment(), R.id.container);
        }
    }

    /**
     * Called by the loyalty summary to enter another card.
     */
    public void showCardEntry() {
        startNextFragment(new ClubCinepolisTarjetaFragment(), R.id.container);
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
