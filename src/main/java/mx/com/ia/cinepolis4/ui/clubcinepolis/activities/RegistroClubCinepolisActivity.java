package mx.com.ia.cinepolis4.ui.clubcinepolis.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroFragment;

/**
 * Hosts the club registration: email and code, personal data, phone and the new card. The last
 * step finishes with RESULT_OK and an extra telling where to go next.
 */
public class RegistroClubCinepolisActivity extends BaseActivityNoMVP implements ClubCinepolisNavigation {

    /**
     * Result of a registration left pending until the member confirms it by email.
     */
    public static final int RESULT_PENDING_USER = 2582;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.register));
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
        return new ClubCinepolisRegistroFragment();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void nextFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Drops the earlier steps, so Back from the last one leaves the registration.
     */
    @Override
    public void finalStep(Fragment fragment, String tag) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void iniciarSesion() {
        startActivity(new Intent(this, LoginClubCinepolisActivity.class));
        finish();
    }

    /**
     * The caller recognises a pending registration by result code 2582 and the
     * FINISHED_PENDING_USER_REGISTER extra.
     */
    public void onFinishPendingUserError() {
        Intent intent = new Intent();
        intent.putExtra("FINISHED_PENDING_USER_REGISTER", true);
        setResult(RESULT_PENDING_USER, intent);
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
