/*
 * Hosts the notifications screen: the base activity is given this layout, the container id and a
 * MyNotificationFragment as its first fragment, and it shows a toolbar. After the base setup the
 * toolbar gets the notifications title, a back-arrow icon and a centred title, and tapping the
 * home button goes back.
 */
package mx.com.ia.cinepolis4.ui.notifications;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.notifications.fragments.MyNotificationFragment;

public class MyNotificationsActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the toolbar exists when these calls change it.
        setUpToolBar();
    }

    @Override
    protected Fragment getInitialFragment() {
        return MyNotificationFragment.newInstance();
    }

    private void setUpToolBar(){
        changeTitleToolbar(getString(R.string.mi_perfil_mis_notificaciones));
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up button reports this id; handling it here returns true so the base
            // class does not process it again.
            case android.R.id.home:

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
        return R.layout.activity_my_notifications;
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
