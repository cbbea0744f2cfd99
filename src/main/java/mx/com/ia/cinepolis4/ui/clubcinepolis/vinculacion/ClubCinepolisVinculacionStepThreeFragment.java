/*
 * Phone step of the linking flow, reusing the registration step-two layout. On display it shows
 * the linking step-three header instead of the registration header and sets that header's step
 * icon. The continue button opens an SMS bottom sheet for the entered phone number. Butter Knife
 * bindings are released in onDestroyView, and the navigation callback is held only while the
 * fragment is attached to a host that implements ClubCinepolisNavigation.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.utils.BottomSheetDialogBuilder;

public class ClubCinepolisVinculacionStepThreeFragment extends BaseFragmentNoVMP {

    /**
     * Host activity cast to the navigation interface; null when the host does not implement it, or
     * after detach.
     */
    private ClubCinepolisNavigation callback;

    private Unbinder unbinder;

    @BindView(R.id.header_vinculacion_step_three)
    View headerStepThree;

    @BindView(R.id.header_registro_step_two)
    View headerRegisterStepTwo;

    @BindView(R.id.et_phone)
    EditText etNumberPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_registro_step_two, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customHeader();
    }

    @OnClick(R.id.btn_continue_step_two)
    public void goToVinculacionStepFour() {
        // The phone number text is passed to the sheet as typed, without trimming.
        BottomSheetDialogBuilder.ClubCinepolisSmsJoinDialog(
            getActivity(), 
            etNumberPhone.getText().toString(),
            new BottomSheetDialogBuilder.SmsJoinListener() {
                @Override
                public void validateOob(String code) {
                    
                }               
        });
    }

    private void customHeader() {
        headerStepThree.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the registration header's space in the layout.
        headerRegisterStepTwo.setVisibility(View.INVISIBLE);
        ((ImageView) headerStepThree.findViewById(R.id.iv_vinculacion_steps))
                .setImageDrawable(getContext().getDrawable(R.drawable.ic_register_step_three));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since unbind throws
        // when called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ClubCinepolisNavigation) {
            callback = (ClubCinepolisNavigation) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }
}
