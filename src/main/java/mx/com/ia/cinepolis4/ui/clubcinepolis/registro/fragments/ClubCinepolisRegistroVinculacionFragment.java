/*
 * Offers two choices, linking an existing card or registering, each tied to a button that asks the
 * host navigation to show the matching next fragment, tagged with that fragment's simple class
 * name. The host is held as the callback between onAttach and onDetach.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.ClubCinepolisVinculacionStepOneFragment;

public class ClubCinepolisRegistroVinculacionFragment extends BaseFragmentNoVMP {
    /**
     * Set only when the host context implements ClubCinepolisNavigation, and cleared in onDetach
     * so the fragment stops referencing the host once detached.
     */
    private ClubCinepolisNavigation callback;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registro_vincular_tcc, container, false);
        // Binding connects the two @OnClick methods below to their buttons in the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_vincular_cc)
    public void goToVinculacion(){
        callback.nextFragment(new ClubCinepolisVinculacionStepOneFragment(), ClubCinepolisVinculacionStepOneFragment.class.getSimpleName());
    }

    @OnClick(R.id.btn_registro_cc)
    public void goToRegister(){
        callback.nextFragment(new ClubCinepolisRegistroFragment(), ClubCinepolisRegistroFragment.class.getSimpleName());
    }

    @SuppressWarnings("CheckResult")
    @Override
    public void onAttach(final Context context){
        super.onAttach(context);
        if(context instanceof ClubCinepolisNavigation){
            callback = (ClubCinepolisNavigation) context;
        }
    }

    @Override
    public void onDetach(){
        super.onDetach();
        callback = null;
    }
}
