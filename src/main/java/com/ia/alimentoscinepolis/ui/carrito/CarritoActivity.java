/*
 * Sets up a toolbar with a centred title and a back arrow, then on first creation adds
 * CarritoFragment. While in front, it registers itself with App as the current activity and
 * session listener, and each user interaction resets the inactivity timer. When the session ends,
 * the activity closes with RESULT_CANCELED and an EndSession extra. This is the same signal it
 * passes up when the payment flow reports an ended session.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import mx.com.ia.cinepolis.core.models.SessionTimerListener;

/**
 * Hosts the shopping cart. The extras it was started with (purchase type, tickets, delivery data,
 * settings) become the cart fragment's arguments. The payment flow the cart starts answers here
 * under request code 100: a finished purchase, or a session that ended, closes the cart with that
 * result.
 */
public class CarritoActivity extends AppCompatActivity implements SessionTimerListener {

    public static final int REQUEST_COMPRA = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_alimentos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_backward);
        TextView title = findViewById(R.id.viewTitle);
        title.setText(getString(R.string.title_carrito));
        // WRAP_CONTENT width with Gravity.CENTER centres the custom title in the toolbar rather
        // than placing it after the navigation icon.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        title.setLayoutParams(params);

        // On recreation the fragment manager restores the existing cart fragment; adding one again
        // would stack a second cart over it.
        if (savedInstanceState == null) {
            Fragment fragment = new CarritoFragment();
            // The extras are copied into a new Bundle, so the fragment's arguments are separate
            // from the Intent. Without extras the fragment still gets an empty, non-null Bundle.
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume so the app-wide current activity and session listener follow whichever
        // screen comes back to the front.
        App.getInstance().setCurrentActivity(this);
        App.getInstance().setSessionListener(this, this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        App.getInstance().refreshUserInactivityTimer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The promotion folio the cart was opened with ("folio-cp2"), passed on to the payment screens.
     */
    public String getVoucherPromotion() {
        String folio = getIntent().getStringExtra("folio-cp2");
        // A missing folio becomes "" so callers never receive null.
        return folio != null ? folio : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMPRA) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            } else if (data != null && data.getBooleanExtra("EndSession", false)) {
                setResult(RESULT_CANCELED, data);
                finish();
            }
        }
    }

    @Override
    public void refreshSession() {
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void cancelSession() {
        // Callers tell an ended session from an ordinary cancel by the EndSession extra, as
        // onActivityResult above does, not by the result code.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("EndSession", true);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onSessionEnd() {
        cancelSession();
    }

    /**
     * Left empty: a purchase error does not close the cart or end the session here.
     */
    @Override
    public void cancelSessionOnPurchaseError() {
    }
}
