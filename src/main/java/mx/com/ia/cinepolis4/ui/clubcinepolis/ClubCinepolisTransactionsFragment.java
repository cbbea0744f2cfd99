/*
 * Fragment that shows the stored club card and its loyalty details, and acts as the
 * TransactionsView of a CinepolisTransactionsPresenter it builds itself. Dagger fills the injected
 * fields in onAttach, and onCreateView binds the views and creates the presenter with the injected
 * club entity. onViewCreated reads the card from the presenter and, if it is valid, requests the
 * details with FIRST_RUN. The presenter answers through setLoyaltyDetails, which fills level,
 * points and a rebuilt list of balance rows, then asks the presenter to register the card as a
 * user attribute; errors go to alerts and the log.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Loyalty summary of the stored club card: level, points and every balance the server returns.
 * The card can be changed from here.
 */
public class ClubCinepolisTransactionsFragment extends Fragment implements TransactionsView {

    private static final String TAG = ClubCinepolisTransactionsFragment.class.getSimpleName();

    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    ClubCinepolisEntity clubCinepolisEntity;
    @Inject
    CompraEntity compraEntity;

    private TextView tvCard;
    private TextView tvLevel;
    private TextView tvPoints;
    private LinearLayout llBalances;
    private AlertDialog progressDialog;
    /**
     * Created in onCreateView rather than injected, so a new presenter is built every time the
     * view is recreated.
     */
    private CinepolisTransactionsPresenter presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must run here, before onCreateView hands clubCinepolisEntity to the presenter;
        // until then the field is null.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_cinepolis_transactions, container, false);
        tvCard = view.findViewById(R.id.tv_club_transactions_card);
        tvLevel = view.findViewById(R.id.tv_club_transactions_level);
        tvPoints = view.findViewById(R.id.tv_club_transactions_points);
        llBalances = view.findViewById(R.id.ll_club_transactions_balances);
        Button btnChangeCard = view.findViewById(R.id.btn_club_transactions_change_card);
        btnChangeCard.setOnClickListener(v -> {
            // The instanceof check is also false for a null activity, so a click after the
            // fragment detaches does nothing.
            if (getActivity() instanceof ClubCinepolisActivity) {
                ((ClubCinepolisActivity) getActivity()).showCardEntry();
            }
        });
        presenter = new CinepolisTransactionsPresenter(this, getActivity(), clubCinepolisEntity);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter supplies card, country code and pin. The details are requested only when
        // isValid accepts the card; otherwise only the card text is shown.
        String card = presenter.getCard();
        tvCard.setText(card);
        if (presenter.isValid(card)) {
            presenter.getLoyaltyDetails(presenter.getCountryCode(), card, presenter.getPin(),
                    CinepolisTransactionsPresenter.FIRST_RUN);
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    /**
     * Only the first load shows a dialog, so only it has one to close.
     */
    @Override
    public void dismissProgressDialog(int requestCode) {
        if (requestCode == CinepolisTransactionsPresenter.FIRST_RUN && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        // A result can arrive after the fragment has left its activity. Returning early avoids
        // getString and the inflater, which both need an activity.
        if (getActivity() == null) {
            return;
        }
        // A missing level leaves the level text as it was.
        if (loyaltyDetailsResponse.getLevel() != null) {
            tvLevel.setText(loyaltyDetailsResponse.getLevel().getName());
        }
        // The cast drops any fraction, so points of 1250.75 are shown as 1250 followed by the
        // points label.
        tvPoints.setText(String.format("%s %s", (int) presenter.getPoints(loyaltyDetailsResponse),
                getString(R.string.points)));
        // Rows are cleared first so that a repeated load replaces the balances instead of
        // appending to them; a null list leaves the section empty.
        llBalances.removeAllViews();
        if (loyaltyDetailsResponse.getBalanceList() != null) {
            for (LoyaltyDetailsResponse.balanceList balance : loyaltyDetailsResponse.getBalanceList()) {
                TextView row = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_club_transactions_balance, llBalances, false);
                // Each row reads key, colon, balance: key "A" with balance 100 shows "A: 100".
                row.setText(String.format("%s: %s", balance.getKey(), balance.getBalance()));
                llBalances.addView(row);
            }
        }
        // The card is registered as the device's loyalty attribute once its details are known.
        presenter.getUserAttributes(tvCard.getText().toString());
    }

    @Override
    public void setServiceError(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void showMessageValidCard(String message) {
        DialogBuilder.showAlertDialogMessage(message, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void getUserAttributes(RegisterAttributesResponse responseAttributes) {
        // Attribute registration only logs its outcome; the screen does not change either way.
        Log.d(TAG, "getUserAttributes: " + responseAttributes.getMessage());
    }

    @Override
    public void errorAttributes(String message) {
        Log.e(TAG, "errorAttributes: " + message);
    }
}
