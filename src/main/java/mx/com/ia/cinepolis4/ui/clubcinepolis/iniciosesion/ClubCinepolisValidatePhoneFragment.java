/*
 * Fragment on a BaseFragment whose presenter validates a phone number for the club login's second
 * factor. Continue is enabled once the trimmed input has at least ten characters, and it sends
 * "+52" plus the number, together with the stored token, to validatePhone. The presenter answers
 * with showPinDialog, which opens the SMS dialog with this fragment as its listener. validateOob
 * forwards its four values to the presenter's check. onValidatedOob keeps the returned session
 * token and requests the profile, and onUserDataDownloaded saves token, name and profile, then
 * finishes the activity; sessionToken links those last two steps.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneOobResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisValidatePhonePresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.dialogs.ClubCinepolisSmsDialog;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisValidatePhoneView;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Second login factor: an SMS code to the member's phone. A validated code gives the session
 * token, the profile is loaded with it and the login activity finishes as after a plain login.
 */
public class ClubCinepolisValidatePhoneFragment extends BaseFragment<ClubCinepolisModel, ClubCinepolisValidatePhoneView, ClubCinepolisValidatePhonePresenter>
        implements ClubCinepolisValidatePhoneView, ClubCinepolisSmsDialog.SmsListener {

    /**
     * Phone numbers are sent with this country prefix, as in the registration.
     */
    private static final String LADA = "+52";
    /**
     * A number needs at least this many digits.
     */
    private static final int MIN_PHONE_LENGTH = 10;

    /**
     * Read from the arguments in onCreate and sent with every phone validation.
     */
    private String token;
    private boolean isFromPurchases;
    /**
     * Set in onValidatedOob and read in onUserDataDownloaded, so it holds a value only after the
     * code check has succeeded.
     */
    private String sessionToken;

    private EditText etPhone;
    private Button btnContinue;

    public ClubCinepolisValidatePhoneFragment() {
    }

    /**
     * The values are kept in the arguments, so a fragment the system recreates reads them back in
     * onCreate.
     */
    public ClubCinepolisValidatePhoneFragment(String token, boolean isFromPurchases) {
        // A Bundle survives recreation, whereas plain fields would be lost; onCreate reads these
        // two keys back.
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putBoolean("isFromPurchases", isFromPurchases);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what the two-argument constructor stored; when the fragment is recreated, the
        // system restores those saved arguments.
        token = getArguments().getString("token");
        isFromPurchases = getArguments().getBoolean("isFromPurchases");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        etPhone = view.findViewById(R.id.et_club_mfa_phone);
        btnContinue = view.findViewById(R.id.btn_club_mfa_continue);
        ((TextView) view.findViewById(R.id.tv_club_mfa_lada)).setText(LADA);

        // Continue starts disabled until the watcher sees a long enough number.
        enableContinue(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check counts trimmed characters, not digits: "5512345678" (10) enables
                // Continue, "551234567" (9) disables it.
                enableContinue(s.toString().trim().length() >= MIN_PHONE_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The number is trimmed again here, so " 5512345678 " is sent as "+525512345678".
        btnContinue.setOnClickListener(v ->
                getPresenter().validatePhone(LADA + etPhone.getText().toString().trim(), token));
    }

    private void enableContinue(boolean enabled) {
        btnContinue.setEnabled(enabled);
        // A disabled button is also drawn at half opacity.
        btnContinue.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_club_cinepolis_validate_phone;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected ClubCinepolisModel createPresentationModel() {
        return new ClubCinepolisModel();
    }

    @Override
    public void validateOob(String telefono, String tarjeta, String token, String ai) {
        getPresenter().validateOob(telefono, tarjeta, token, ai);
    }

    /**
     * Changing the number only needs the field again.
     */
    @Override
    public void validatePhoneListener() {
        etPhone.requestFocus();
    }

    @Override
    public void showError(String error) {
        DialogBuilder.showAlertDialogMessage(error, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void showLoader() {
        // progressDialog is inherited from the base class; keeping the reference lets hideLoader
        // close the dialog.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
    }

    @Override
    public void hideLoader() {
        // The null check covers hideLoader being called before any showLoader.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPinDialog(ValidatePhoneResponse response) {
        // Shown through the child fragment manager, so the dialog belongs to this fragment and
        // reports to it as the SmsListener.
        new ClubCinepolisSmsDialog(this, response).show(getChildFragmentManager(), "phone");
    }

    @Override
    public void onValidatedOob(ValidatePhoneOobResponse response) {
        sessionToken = response.getToken();
        // 0 is the idCadena sent with the profile request.
        getPresenter().getUserProfile(sessionToken, 0);
    }

    /**
     * Same ending as a login without second factor: the session and the profile are stored and the
     * activity finishes with RESULT_OK (code 2 first when the login came from a purchase).
     */
    @Override
    public void onUserDataDownloaded(UserInfoResponse response) {
        // The token is saved from sessionToken, the value taken in onValidatedOob; the name is
        // saved with saveSensitiveDataRSA, the whole profile with saveObject.
        AppUtils.getInstance().setTokenSesion(getActivity(), sessionToken);
        AppUtils.getInstance().getPreferences().saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", response.getGivenName());
        AppUtils.getInstance().getPreferences().saveObject("clubcinepolis.user.response", response);
        if (isFromPurchases) {
            getActivity().setResult(TicketsSelectActivity.TCC_LOGIN);
        }
        // An empty Intent is passed as data, so the caller receives non-null data with no extras.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }
}
