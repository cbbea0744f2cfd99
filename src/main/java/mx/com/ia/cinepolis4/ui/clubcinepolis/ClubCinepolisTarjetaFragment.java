/*
 * Card entry screen for the club. It builds its views by hand and shows the PIN field and the
 * recover link only when the stored country is MX. It also pre-fills any card number already
 * saved. Save and recover clicks go to a ClubCinepolisTarjetaPresenter created with this fragment,
 * which answers through TarjetaView. onCardSaved stores the number in plain preferences and the
 * PIN through saveSensitiveData, then tells a ClubCinepolisActivity host to move on. Injection
 * happens in onAttach, so the injected fields are ready before onCreateView uses them.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Club card entry: card number and, in Mexico, its PIN. The PIN can be recovered by mail. A saved
 * card is stored in preferences, then the host shows the card's movements.
 */
public class ClubCinepolisTarjetaFragment extends Fragment implements TarjetaView {

    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    ClubCinepolisEntity clubCinepolisEntity;
    @Inject
    CompraEntity netCompraEntity;

    private EditText etCardNumber;
    private EditText etPin;
    private View boxPin;
    /**
     * At most one progress dialog is tracked here; dismissProgressDialog closes it and clears the
     * reference, so a second dismiss does nothing.
     */
    private AlertDialog progressDialog;
    private ClubCinepolisTarjetaPresenter presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_cinepolis_tarjeta, container, false);
        etCardNumber = view.findViewById(R.id.et_club_card_number);
        etPin = view.findViewById(R.id.et_club_card_pin);
        boxPin = view.findViewById(R.id.box_club_card_pin);
        Button btnSave = view.findViewById(R.id.btn_club_card_save);
        TextView tvRecoverPin = view.findViewById(R.id.tv_club_card_recover_pin);

        // A new presenter is created each time the view is built, wired to this fragment, its
        // activity and the injected club entity.
        presenter = new ClubCinepolisTarjetaPresenter(this, getActivity(), clubCinepolisEntity, this);

        // Only Mexican cards have a PIN.
        boolean isMexico = getCurrentCountryCode().equalsIgnoreCase("MX");
        boxPin.setVisibility(isMexico ? View.VISIBLE : View.GONE);
        tvRecoverPin.setVisibility(isMexico ? View.VISIBLE : View.GONE);
        // The field is empty when no card is saved; otherwise the saved number is shown for
        // editing.
        etCardNumber.setText(preferencesHelper.getString("clubcinepolis.tarjeta", ""));

        // Card number and PIN are trimmed before being passed. Outside Mexico the PIN field is
        // hidden, but its text is still read.
        btnSave.setOnClickListener(v -> presenter.onCardSaved(getText(etCardNumber), getText(etPin),
                getCurrentCountryCode()));
        tvRecoverPin.setOnClickListener(v -> presenter.onRecoverPinService(getText(etCardNumber)));
        return view;
    }

    /**
     * The stored country, "MX" when none is stored.
     */
    public String getCurrentCountryCode() {
        // The country is read fresh on each call, so the PIN visibility and each save use the
        // country stored at that moment.
        return preferencesHelper.getString("current.country", "MX");
    }

    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onCardSaved(String cardNumber, String pin) {
        preferencesHelper.saveString("clubcinepolis.tarjeta", cardNumber);
        // Unlike the card number, the PIN is written through saveSensitiveData rather than
        // saveString.
        preferencesHelper.saveSensitiveData("clubcinepolis.pin", pin);
        // Only a ClubCinepolisActivity host is told, so under any other activity the card is
        // stored and the screen stays put.
        if (getActivity() instanceof ClubCinepolisActivity) {
            ((ClubCinepolisActivity) getActivity()).onCardSaved();
        }
    }

    @Override
    public void showMessage(String error) {
        DialogBuilder.showAlertDialogMessage(error, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void showMessageError(Throwable throwable) {
        // The error is turned into text with the activity's context and shown in the same alert as
        // any other message.
        showMessage(ResponseUtils.getErrorMessage(getActivity(), throwable));
    }

    @Override
    public void showProgressDialog() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
