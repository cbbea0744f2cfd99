package com.ia.alimentoscinepolis.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.R;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

/**
 * A presenter-backed activity whose content is one fragment in R.id.container. The first fragment
 * comes from getInitialFragment and is added only on a fresh start.
 */
public abstract class BaseFragmentActivityMVP<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends BaseActivityMVP<M, V, P> {

    protected abstract Fragment getInitialFragment();

    @Override
    protected int getLayout() {
        return R.layout.activity_base_alimentos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = getInitialFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
            }
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
