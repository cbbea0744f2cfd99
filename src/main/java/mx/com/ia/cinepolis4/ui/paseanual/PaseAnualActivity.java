/*
 * Sets up the annual pass screen: the toolbar gets a centred title and a back arrow, and the first
 * fragment placed in R.id.container is a PaseAnualFragment built from this activity's intent
 * extras. The base activity reads the layout, the container and the toolbar flags from the
 * overrides here. The toolbar's home item does the same as the system back action.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

/**
 * Started from a showtime when the member chooses to buy with the annual pass; it hosts
 * PaseAnualFragment with the showtime extras.
 */
public class PaseAnualActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title, icon and gravity are set after super.onCreate, so the toolbar already
        // exists when these calls run.
        changeTitleToolbar(getString(R.string.pase_anual));
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
    }

    @Override
    protected Fragment getInitialFragment() {
        // getExtras() can be null; newInstance then gives the fragment an empty Bundle instead.
        return PaseAnualFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow.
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
        return R.layout.activity_pase_anual;
    }

    /**
     * BaseActivityNoMVP gets true from this method and from the two toolbar flags below.
     */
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
