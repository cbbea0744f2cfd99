package mx.com.ia.cinepolis4.ui.facturacion;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

/**
 * Hosts the tax invoice form of one purchase. Once the invoice is requested, ticketsDetails goes
 * back to the purchase's tickets.
 */
public class TaxInvoicingActivity extends BaseActivityNoMVP {

    /**
     * Extras set by the purchase screen. The transaction number must be a decimal integer, as
     * TaxInvoicingFragment parses it.
     */
    private static final String EXTRA_TRANSACTION_NUMBER = "transactionNumber";
    private static final String EXTRA_CINEMA_ID = "cinemaId";
    private static final String EXTRA_USER_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.tax_invoicing_title));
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
        return TaxInvoicingFragment.newInstance(getIntent().getStringExtra(EXTRA_TRANSACTION_NUMBER),
                getIntent().getStringExtra(EXTRA_CINEMA_ID), getIntent().getStringExtra(EXTRA_USER_EMAIL));
    }

    /**
     * The purchase's tickets are the screen this one was opened from.
     */
    public void ticketsDetails() {
        finish();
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
