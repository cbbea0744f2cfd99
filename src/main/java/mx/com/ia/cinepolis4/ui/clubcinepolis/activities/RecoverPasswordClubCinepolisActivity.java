/*
 * Activity that hosts the password-recovery fragment inside the generic container layout. It gives
 * the base class the layout, container id and first fragment through the overridden getters. The
 * three boolean hooks tell the base class to show a toolbar with a home-as-up indicator, whose
 * arrow acts as Back.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.clubcinepolis.recuperarcontrasena.fragments.ClubCinepolisRecuperarContrasenaFragment;

/**
 * Hosts the club password recovery. The email typed on the login screen arrives in the
 * "clubcinepolis.EMAIL_RECOVER_PASS" extra and fills the form.
 */
public class RecoverPasswordClubCinepolisActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title, back arrow and centred title once super.onCreate has built the layout.
        changeTitleToolbar(getString(R.string.recuperar_contrasena));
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
        // When the extra is absent, getStringExtra returns null and that null is what newInstance
        // receives.
        return ClubCinepolisRecuperarContrasenaFragment.newInstance(
                getIntent().getStringExtra(ClubCinepolisRecuperarContrasenaFragment.ARG_EMAIL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system Back, popping or closing this activity
        // instead of navigating to a parent.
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
