/*
 * Hosts a single fragment in a fixed layout, with no presenter. onCreate makes the toolbar the
 * action bar when the subclass asks, then adds the first fragment only on a fresh start, because
 * after recreation the fragment manager restores the one already there. onResume records this
 * activity as the application's current one. The remaining helpers adjust the toolbar and title,
 * and each does nothing if its view is missing.
 */
package com.ia.alimentoscinepolis.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

/**
 * An activity without presenter whose content is one fragment in R.id.container, under a toolbar
 * (R.id.toolbar) with its title view (R.id.viewTitle).
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    protected TextView mTextTitle;

    protected abstract Fragment getInitialFragment();

    public abstract boolean setHomeAsUpEnabled();

    public abstract boolean setHomeAsUpIndicator();

    public abstract boolean setToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_alimentos);
        toolbar = findViewById(R.id.toolbar);
        mTextTitle = findViewById(R.id.viewTitle);
        // Unlike BaseActivityMVP, the toolbar is not null-checked here, so
        // R.layout.activity_base_alimentos must contain R.id.toolbar whenever setToolbar returns
        // true.
        if (setToolbar()) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeAsUpEnabled());
                if (setHomeAsUpIndicator()) {
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_backward);
                }
            }
        }
        // Skipped on restore so a second copy is not stacked over the restored fragment.
        if (savedInstanceState == null) {
            Fragment fragment = getInitialFragment();
            if (fragment != null) {
                // A null initial fragment leaves the container empty.
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so coming back to this activity makes it current again.
        App.getInstance().setCurrentActivity(this);
    }

    public Fragment getCurrentFragment() {
        // Returns whatever fragment sits in the container now, which can differ from the initial
        // one after later transactions.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void changeTitleToolbar(String title) {
        if (mTextTitle != null) {
            mTextTitle.setText(title);
        }
    }

    public void changeNavigationIcon(@DrawableRes int iconResId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconResId);
        }
    }

    public void setGravityTitle(int gravity) {
        if (mTextTitle != null) {
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT);
            params.gravity = gravity;
            mTextTitle.setLayoutParams(params);
        }
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }
}
