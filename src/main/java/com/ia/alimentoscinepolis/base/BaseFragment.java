package com.ia.alimentoscinepolis.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.appflate.droidmvp.DroidMVPFragment;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Base of the food module's presenter-backed fragments. The presenter and the preferences are
 * injected by BaseFragment_MembersInjector during performFieldInjection, before the presenter is
 * asked for; the layout comes from getFragmentLayout and is bound with ButterKnife.
 */
public abstract class BaseFragment<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends DroidMVPFragment<M, V, P> {

    @Inject
    P presenter;

    @Inject
    protected PreferencesHelper preferencesHelper;

    public ProgressDialog progressDialog;

    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getFragmentLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
    }

    /**
     * Called once the views are bound; subclasses set their listeners and adapters here.
     */
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected P createPresenter() {
        return presenter;
    }
}
