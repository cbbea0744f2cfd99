/*
 * Picks the first Club Cinepolis screen from boolean intent extras and swaps later screens into
 * the container when fragments ask. getInitialFragment calls getExtras, then checks the flags in a
 * fixed order: purchases, registration, password recovery, then plain login. Fragments passed to
 * nextFragment replace the container content and are pushed onto the back stack.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion.ClubCinepolisInicioSesionFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroVinculacionFragment;

public class LoginClubCinepolisActivity extends BaseActivityNoMVP implements ClubCinepolisNavigation {

    /**
     * These four flags are set only by getExtras, and each defaults to false, so an intent with
     * none of the extras falls through to the plain login branch.
     */
    boolean isFromPurchases = false;
    boolean initRegistro = false;
    boolean initRecoverPass = false;
    boolean isLoginFromClub = false;

    @Override
    protected Fragment getInitialFragment() {
        Fragment mFragment;
        // This has to run before the checks below, or every flag is still false and the plain
        // login branch is always chosen.
        getExtras();

        // Only the first true flag counts: with both IS_FROM_PURCHASES and GO_TO_REGISTRO true,
        // the purchases branch returns the login fragment and registration is ignored.
        if (isFromPurchases) {
            mFragment = new ClubCinepolisInicioSesionFragment();
            Bundle args = new Bundle();
            args.putBoolean("IS_FROM_PURCHASES", true);
            mFragment.setArguments(args);
        } else if (initRegistro) {
            mFragment = new ClubCinepolisRegistroVinculacionFragment();
        } else if (initRecoverPass) {
            // The login fragment is still returned as the base screen, and the recovery activity
            // is started on top of it, so leaving recovery lands on login.
            mFragment = new ClubCinepolisInicioSesionFragment();
            startActivity(new Intent(this, RecoverPasswordClubCinepolisActivity.class));
        } else {
            mFragment = new ClubCinepolisInicioSesionFragment();
            Bundle args = new Bundle();
            // The intent value is passed through as is, so the argument is false when the extra
            // was absent.
            args.putBoolean("PRM_LOGIN_FROM_CLUB", isLoginFromClub);
            mFragment.setArguments(args);
        }

        return mFragment;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_club_cinepolis_login;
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

    /**
     * Fragments move to the next step through here, and each step becomes its own back-stack
     * entry.
     */
    @Override
    public void nextFragment(Fragment fragment, String tag) {
        addFragment(fragment, tag);
    }

    @Override
    public void finalStep(Fragment fragment, String tag) {
    }

    @Override
    public void iniciarSesion() {

    }

    /**
     * Replace plus addToBackStack(tag) lets Back restore the previous fragment;
     * commitAllowingStateLoss still commits after state has been saved, but that change can be
     * lost if the activity is recreated.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    private void getExtras() {
        isFromPurchases = getIntent().getBooleanExtra("IS_FROM_PURCHASES", false);
        initRegistro = getIntent().getBooleanExtra("GO_TO_REGISTRO", false);
        initRecoverPass = getIntent().getBooleanExtra("GO_TO_RECOVER_PASS", false);
        isLoginFromClub = getIntent().getBooleanExtra("PRM_LOGIN_FROM_CLUB", false);
    }
}
