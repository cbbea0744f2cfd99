/*
 * Profile header for a signed-in user that combines stored profile data with loyalty details
 * fetched through ClubCinepolisPresenter. initView reads the country code, user data, photo and
 * card once and fills in the name and photo. onResume reloads the PIN and hides the points and
 * visits blocks. It then asks the presenter for loyalty details only when the card is present,
 * plus the PIN for MX. Results come back through the ClubCinepolisView callbacks:
 * onShowLoyaltyDetails renders them, and the error callbacks do nothing. onPause pauses the
 * presenter.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisView;

public class HeaderSesionIniciada extends BaseFragment<LoyaltyDetailsResponse, ClubCinepolisView, ClubCinepolisPresenter> implements ClubCinepolisView {

    /**
     * Defaults to MX when the current.country preference is missing; decides whether a PIN is
     * required.
     */
    private String countryCode;
    /**
     * Stays null unless KEY_USER_DATA exists in preferences; initData then leaves the name
     * untouched.
     */
    private BillToNew billTo;
    private String photo;
    private String pin;
    private String tarjeta;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.points_container)
    LinearLayout pmPintsContainer;
    @BindView(R.id.profile_img)
    CircleImageView mProfileImg;
    @BindView(R.id.level)
    TextView mLevel;
    @BindView(R.id.custom_progress_horizontal)
    ProgressBar mCustomProgressHorizontal;
    @BindView(R.id.points)
    TextView mPoints;
    @BindView(R.id.visits_container)
    LinearLayout mVisitsContainer;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.progress_bar_container)
    LinearLayout mPprogressBarContainer;

    public HeaderSesionIniciada() {
        // Required empty public constructor
    }

    public static HeaderSesionIniciada newInstance() {
        return new HeaderSesionIniciada();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        countryCode = preferencesHelper.getString("current.country", "MX");

        if (preferencesHelper.contains("KEY_USER_DATA")) {
            DatosUsuarioNew datosUsuario = preferencesHelper.getObject("KEY_USER_DATA", DatosUsuarioNew.class);
            billTo = new BillToNew(datosUsuario);
        }

        photo = preferencesHelper.getString("clubcinepolisid.photo", "");
        tarjeta = preferencesHelper.getString("clubcinepolis.tarjeta", "");
        pin = preferencesHelper.loadSensitiveData("clubcinepolis.pin", "");

        // The PIN is cleared here; onResume loads it again before any request is built.
        pin = "";

        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on each resume, before the eligibility check below uses it.
        pin = preferencesHelper.loadSensitiveData("clubcinepolis.pin", "");

        // Both blocks stay hidden until onShowLoyaltyDetails makes them visible, so they remain
        // hidden if no request is sent or it fails.
        pmPintsContainer.setVisibility(View.GONE);
        mVisitsContainer.setVisibility(View.GONE);

        // Mexico needs card and pin; other countries only the card
        if((TextUtils.isEmpty(tarjeta) || TextUtils.isEmpty(pin)) && countryCode.equals("MX")
            || TextUtils.isEmpty(tarjeta) && !countryCode.equals("MX")) {
            // For example, MX with a card and an empty PIN returns here, while another country
            // with a card and an empty PIN goes on and sends the empty PIN.
            return;
        }
        hideLoading();

        LoyaltyDetailsRequest loyaltyDetailsRequest = new LoyaltyDetailsRequest();
        loyaltyDetailsRequest.setCardNumber(tarjeta);
        loyaltyDetailsRequest.setCountryCode(countryCode);
        loyaltyDetailsRequest.setPin(pin);
        // Asks for transactions to be included in the returned details.
        loyaltyDetailsRequest.setTransacctionInclude(true);
        getPresenter().getLoyaltyDetails(loyaltyDetailsRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the presenter whenever the fragment leaves the foreground; the next onResume
        // sends a new request.
        getPresenter().pause();
    }

    /**
     * Called only from initView, so the name and photo are set once per view from the values read
     * there.
     */
    private void initData() {
        if(billTo != null) {
            mName.setText(billTo.getFullName());
        }

        // An empty photo leaves the image as it is; otherwise Glide loads it as a centre-cropped
        // bitmap, with bg_vip_horizontal_small shown while loading and on error.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(getActivity())
                    .load(photo)
                    .asBitmap()
                    .error(R.drawable.bg_vip_horizontal_small)
                    .placeholder(R.drawable.bg_vip_horizontal_small)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mProfileImg));
        }
    }

    @Override
    protected void performFieldInjection() {
        // Injects this fragment's dependencies through the application component.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected LoyaltyDetailsResponse createPresentationModel() {
        return new LoyaltyDetailsResponse();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mi_perfil_sesion_iniciada;
    }

    @Override
    public void onPinRecuperado(RecuperarPinResponse response) {

    }

    @Override
    public void onShowLoyaltyDetails(LoyaltyDetailsResponse response) {
        pmPintsContainer.setVisibility(View.VISIBLE);
        mVisitsContainer.setVisibility(View.VISIBLE);

        LoyaltyDetailsResponse.level level = response.getLevel();
        if (level != null) {
            mLevel.setText(level.getName());

            // Animates from 0 to the advance percent over 1700 ms, scaling each value by 100, so
            // 0.45 ends at progress 45; a zero or negative percent leaves the bar unchanged.
            if (level.getAdvancePercent() > 0) {
                ValueAnimator newAnimator = ValueAnimator.ofFloat(0, level.getAdvancePercent()).setDuration(1700);
                newAnimator.addUpdateListener(animation -> {
                    int x = (int) ((float) animation.getAnimatedValue() * 100);
                    mCustomProgressHorizontal.setProgress(x);
                    mCustomProgressHorizontal.setSecondaryProgress(x);
                });
                newAnimator.start();
            }
        }

        // Checks every entry, matching its trimmed key against the points and visits string
        // resources; if several entries match, the last one wins.
        if (response.getBalanceList() != null && response.getBalanceList().size() > 0) {
            for (LoyaltyDetailsResponse.balanceList balance : response.getBalanceList()) {
                if (!TextUtils.isEmpty(balance.getKey())) {
                    if (balance.getKey().trim().equals(getString(R.string.points))) {
                        // Unlike visits, points are printed without an int cast.
                        mPoints.setText(String.format("%s", balance.getBalance()));
                    }
                    if (balance.getKey().trim().equals(getString(R.string.visits))) {
                        // Visits are cast to int, so a balance of 12.0 shows as 12 followed by the
                        // mi_perfil_visitas text.
                        mBalance.setText(String.format("%s %s", (int) balance.getBalance(), getString(R.string.mi_perfil_visitas)));
                    }
                }
            }
        }
    }

    /**
     * This and the other error callbacks below are empty, so a failed request leaves the points
     * and visits blocks hidden.
     */
    @Override
    public void onShowLoyaltyErrorInvalidData(String invalidData) {

    }

    @Override
    public void onShowLoyaltyErrorInactiveCard(String error) {

    }

    @Override
    public void onShowLoyaltyDetailsError(String error) {
    }

    @Override
    public void showError(String error,boolean withStatusCode) {

    }

    @Override
    public void showLoading() {
        mPprogressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mPprogressBarContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
