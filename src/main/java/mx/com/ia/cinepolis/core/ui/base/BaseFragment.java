package mx.com.ia.cinepolis.core.ui.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import io.appflate.droidmvp.DroidMVPFragment;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Base of the MVP fragments: inflates getFragmentLayout, binds its views and hands over to
 * initView. The presenter and the preferences are injected (BaseFragment_MembersInjector).
 */
public abstract class BaseFragment<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends DroidMVPFragment<M, V, P> {

    @Inject
    P presenter;

    @Inject
    protected PreferencesHelper preferencesHelper;

    /**
     * Loading dialog shown by the subclasses (DialogBuilder.showProgressDialog).
     */
    public AlertDialog progressDialog;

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
        // bound as the app's other screens bind theirs, never unbound: the fragments' delayed work
        // (handlers, animations) may still reach the views after they are gone
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
    }

    /**
     * Called once the views are bound.
     */
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected P createPresenter() {
        return presenter;
    }
}
