/*
 * Displays the profile that PersonalDataActivity pushes into it through setPersonalData, setInfoCP
 * and showErrorCP, and keeps no data of its own. The edit button opens a text dialog and passes
 * the trimmed code to the activity's searchCp. Its answer comes back as setInfoCP or showErrorCP.
 * The host must be PersonalDataActivity, because the activity is cast to it.
 */
package mx.com.ia.cinepolis4.ui.personaldata.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.personaldata.PersonalDataActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Shows the member's personal data. The postal code is the field the member can change: the edit
 * button asks for a new one, which is looked up before it is saved.
 */
public class PersonalDataFragment extends Fragment {

    @BindView(R.id.tv_given_name_user)
    TextView tvName;
    @BindView(R.id.tv_family_name_user)
    TextView tvFamilyName;
    @BindView(R.id.tv_email_user)
    TextView tvEmail;
    @BindView(R.id.tv_genero_user)
    TextView tvGenero;
    @BindView(R.id.tv_fecha_nacimiento_user)
    TextView tvFechaNacimiento;
    @BindView(R.id.tv_cp_user)
    TextView tvCodigoPostal;
    @BindView(R.id.tv_city_region_cp)
    TextView tvCityRegion;
    @BindView(R.id.tv_error_cp)
    TextView tvErrorCP;
    @BindView(R.id.tv_phone_user)
    TextView tvPhone;

    public static PersonalDataFragment newInstance() {
        return new PersonalDataFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_data, container, false);
        // The view fields are null until bound, so binding has to come before they are touched
        // here or in the setters.
        ButterKnife.bind(this, view);
        // The error line stays hidden until a lookup fails.
        tvErrorCP.setVisibility(View.GONE);
        return view;
    }

    /**
     * Needs onCreateView to have run, since every view it writes is bound there.
     */
    public void setPersonalData(UserInfoResponse response) {
        tvName.setText(response.getGivenName());
        tvFamilyName.setText(response.getApellidos());
        tvEmail.setText(response.getEmail());
        tvGenero.setText(response.getGenero());
        tvFechaNacimiento.setText(response.getFechaNacimiento());
        tvCodigoPostal.setText(response.getCp());
        tvPhone.setText(response.getTelefono());
    }

    /**
     * Shows where the postal code just looked up belongs.
     */
    public void setInfoCP(String cp, SearchCpResponse response) {
        // A successful lookup clears an error left by an earlier failed one.
        tvErrorCP.setVisibility(View.GONE);
        tvCodigoPostal.setText(cp);
        // A town of "Morelia" and a country of "México" give "Morelia, México".
        tvCityRegion.setText(String.format("%s, %s", response.getTown(), response.getCountry()));
    }

    public void showErrorCP(String message) {
        tvErrorCP.setText(message);
        tvErrorCP.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_edit)
    public void onEditDataUser() {
        // Surrounding spaces are trimmed, so " 58000 " is searched as "58000". Any host other than
        // PersonalDataActivity makes the cast throw ClassCastException.
        DialogBuilder.showClubEditTextAlertDialogMessage(getString(R.string.personal_data_edit_cp),
                getString(R.string.accept), getActivity(), true,
                cp -> ((PersonalDataActivity) getActivity()).searchCp(cp.trim()));
    }
}
