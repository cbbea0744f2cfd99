package com.ia.alimentoscinepolis.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Base of the food module's fragments that have no presenter. It keeps the hosting activity and
 * the app preferences at hand once the fragment is created.
 */
public class BaseFragmentNoVMP extends Fragment {

    protected Activity context;
    protected PreferencesHelper preferences;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        preferences = App.getInstance().getPrefs();
    }
}
