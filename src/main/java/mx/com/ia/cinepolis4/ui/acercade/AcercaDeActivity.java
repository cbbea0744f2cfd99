package mx.com.ia.cinepolis4.ui.acercade;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.qa.InfoQAFragment;

/**
 * About screen. It also hosts the QA information screen, reached from the hidden entry on the
 * logo, and can restart the app after a QA setting changes.
 */
public class AcercaDeActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleToolbar(getString(R.string.mi_perfil_acerca_de));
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
        return AcercaDeFragment.newInstance();
    }

    /**
     * Shows the QA information over the about screen; Back returns to it.
     */
    public void showQAFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new InfoQAFragment());
        transaction.addToBackStack(InfoQAFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Starts the app again from its launcher screen on a fresh task.
     */
    public void rebootApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finishAffinity();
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
