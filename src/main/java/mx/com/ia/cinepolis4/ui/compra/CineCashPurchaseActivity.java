/*
 * Activity that hosts CinepolisIdLoginPurchase in R.id.container, with a centered CineCash title
 * and a back arrow. The fragment gets a copy of the launching intent's extras as its arguments,
 * and the toolbar's home button acts like the back key.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

/**
 * Sign-in asked for during a purchase paid with CineCash. It shows CinepolisIdLoginPurchase with
 * the buyer's e-mail (extra "emailPurchase") and closes once the member is signed in, going back
 * to the payment methods.
 */
public class CineCashPurchaseActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.payment_method_label_cinecash));
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
    }

    @Override
    protected Fragment getInitialFragment() {
        CinepolisIdLoginPurchase fragment = new CinepolisIdLoginPurchase();
        // A new Bundle is built from the extras, so the fragment's arguments are a separate bundle
        // from the intent's. With no extras the fragment still gets an empty bundle rather than
        // null.
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar arrow that setHomeAsUpEnabled turns on; every other item goes to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cinecash_purchase;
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
