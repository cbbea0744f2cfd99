/*
 * Shows the signed-in member's loyalty profile: a QR code of the card number, name, level, points,
 * visit progress, transactions and an auto-scrolling benefits carousel with page dots. loadData
 * shows a loader and asks the presenter to validate the session token. onLoyaltyDetail then stores
 * and renders the loyalty details and requests personal data, whose answer arrives in
 * onShowPersonalData to be stored and rendered. Both answers are saved as encrypted JSON, and
 * showError renders those cached copies when a request fails. setInfoUser sets LEVEL_TCC, which
 * the wallet button later sends to the presenter, and it starts the Timer-driven carousel that
 * onDestroyView cancels.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.profile;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.google.gson.Gson;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mx.com.ia.cinepolis.core.models.GoogleWalletResultInterface;
import mx.com.ia.cinepolis.core.models.WalletApiInterface;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WalletTCCResponse;
import mx.com.ia.cinepolis.core.models.clubcinepolis.Benefits;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis.core.widgets.CustomTypefaceSpan;
import mx.com.ia.cinepolis.core.widgets.ScrollingLinearLayoutManager;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.adapters.MovimientosNewAdapter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ProfileModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.adapter.BenefitsAdapter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.adapter.BenefitsPageAdapter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.presenter.ProfilePresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.view.ProfileView;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class ClubCinepolisMiPerfilFragment
        extends BaseFragment<ProfileModel, ProfileView, ProfilePresenter>
        implements ProfileView, WalletApiInterface, GoogleWalletResultInterface {

    //Adapters
    private MovimientosNewAdapter movimientosAdapter;

    //ScrollViews, Layouts and Views
    @BindView(R.id.ct_cc_info)
    RelativeLayout lnHeaderTCC;
    /**
     * Scroll container reset to the top whenever data loads or the profile is rendered.
     */
    @BindView(R.id.box_info_tcc)
    NestedScrollView boxInfoTcc;
    /**
     * Body hidden by loadData while the request runs and shown again by setInfoUser.
     */
    @BindView(R.id.box_body)
    LinearLayout boxBody;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    /**
     * Wallet button, made visible again on every onResume.
     */
    @BindView(R.id.addToGoogleWalletButton)
    View contentBtnWallet;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;

    //TextViews
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_club_cinepolis)
    TextView tvUserTCC;
    @BindView(R.id.tv_user_points)
    TextView tvUserPoints;
    @BindView(R.id.tv_register_48h)
    TextView tvRegister48h;
    @BindView(R.id.tv_level_start)
    TextView tvLevelStart;
    @BindView(R.id.tv_level_end)
    TextView tvLevelEnd;
    @BindView(R.id.tv_level_complete)
    TextView tvLevelComplete;
    @BindView(R.id.tv_info_card)
    TextView tvInfoCard;
    @BindView(R.id.tv_type_card)
    TextView tvTypeCard;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    /**
     * Holds the two-link benefits and terms text, so it needs LinkMovementMethod to deliver taps
     * to its ClickableSpans.
     */
    @BindView(R.id.btn_all_benefits_tcc)
    TextView tvAllBenefitsTcc;


    //ImageView
    @BindView(R.id.img_qr)
    ImageView imgQR;

    //RecycleView
    @BindView(R.id.movimientos)
    RecyclerView rvTransactions;
    @BindView(R.id.view_benefit)
    RecyclerView mViewBenefits;
    @BindView(R.id.view_benefit_pagination)
    RecyclerView mBenefitsPagination;
    @BindView(R.id.empty_benefit)
    LinearLayout emptyBenefit;

    //ProgressBar
    @BindView(R.id.progress_bar_tcc)
    ProgressBar progressTCC;
    @BindView(R.id.box_progressBar_one)
    RelativeLayout boxProgressBatOne;
    @BindView(R.id.box_progressBar_two)
    RelativeLayout boxProgressBatTwo;
    //Benefits
    @BindView(R.id.custom_indicator)
    PagerIndicator mPagerIndicator;

    //Slider
    private ScrollingLinearLayoutManager scrollManager;
    /**
     * Rebuilt on each setBenefit call; SwipeTask reads its item count to wrap the carousel.
     */
    private BenefitsAdapter mSliderAdapter;
    /**
     * Drawn from itemsActive, so it must be notified after that list changes.
     */
    private BenefitsPageAdapter mSliderPageAdapter;
    /**
     * Cancelled and replaced, together with swipeTimer, each time the carousel restarts.
     */
    private TimerTask swipeTask;
    private Timer swipeTimer;

    /**
     * Benefits advanced per automatic swipe; it is also passed to BenefitsAdapter.
     */
    private int COUNT_ITEMS = 3;
    /**
     * Subtracted from the benefit count to get the number of page dots, e.g. 5 benefits give 3
     * dots.
     */
    private int COUNT_PAGINATION = 2;
    /**
     * Stays 0 until setInfoUser matches a known level name, and is sent with the wallet request.
     */
    private int LEVEL_TCC = 0;

    /**
     * The same list instance is handed to BenefitsPageAdapter, so setPagination edits it in place
     * rather than replacing it.
     */
    private List<Boolean> itemsActive = new ArrayList<>();

    //Lottie Animation
    @BindView(R.id.animation_view_month)
    LottieAnimationView mLottieAnimationView;

    @BindView(R.id.animation_view_total)
    LottieAnimationView mLottieAnimationViewTotal;

    /**
     * Registers this fragment as the wallet API listener on each resume, so availability callbacks
     * reach this instance after it returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().setGoogleWalletApilistener(this);
        contentBtnWallet.setVisibility(View.VISIBLE);
        App.getInstance().isGoogleWalletApiAvailable(getActivity());
    }

    /**
     * Binds the views before anything touches them, and registers this fragment as the host
     * activity's wallet result listener, so the host activity must be a HomeActivityMVP.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        tvAllBenefitsTcc.setMovementMethod(LinkMovementMethod.getInstance());

        ((HomeActivityMVP) getActivity()).setGoogleWalletListener(this);
    }

    /**
     * Stops the carousel first, so no scheduled SwipeTask posts to views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        stopScrollTimer();
        super.onDestroyView();
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_club_cinepolis_mi_perfil;
    }

    @Override
    protected ProfileModel createPresentationModel() {
        return new ProfileModel();
    }

    /**
     * When a request fails, falls back to the last profile and loyalty answers saved by the
     * success callbacks. Both cache entries must parse to non-null objects; if either is missing
     * the error dialog appears instead, and its button sends the user to the home tab.
     */
    @Override
    public void showError(String mensaje) {
        hideLoader();
        UserInfoResponse offLineResponsePerfil = new Gson().fromJson(
                AppUtils.getInstance().getEncryptData(getActivity(), "clubcinepolis.cache.profile.response"),
                UserInfoResponse.class
        );
        LoyaltyDetailsResponse offLineResponseLoyalty = new Gson().fromJson(
                AppUtils.getInstance().getEncryptData(getActivity(), "clubcinepolis.cache.loyalty.details.response"),
                LoyaltyDetailsResponse.class
        );
        if (offLineResponsePerfil != null && offLineResponseLoyalty != null) {
            setInfoUser(offLineResponsePerfil);
            setLoyaltyDetail(offLineResponseLoyalty);
        } else
            DialogBuilder.showAlertDialogMessageWithAction(
                    mensaje,
                    getString(R.string.club_cinepolis_entendido),
                    getActivity(), false,
                    (dialog, which) -> ((HomeActivityMVP) getActivity()).selectHome());
    }

    /**
     * Dismisses any open progress dialog first, so repeated calls leave only one dialog on screen.
     */
    @Override
    public void showLoader() {
        hideLoader();
        progressDialog = DialogBuilder
                .showProgressDialog(
                        getString(R.string.wait),
                        null,
                        getActivity(), false);
    }

    @Override
    public void hideLoader() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Expired session: the dialog cannot be cancelled, and its button moves to home before closing
     * the user session.
     */
    @Override
    public void onRefreshTokenError() {
        hideLoader();
        DialogBuilder.showAlertDialogMessageWithAction(
                getString(R.string.club_cinepois_expired_session_data_consult),
                getString(R.string.accept),
                getActivity(), false,
                new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int which) {
                        ((HomeActivityMVP) getActivity()).selectHome();
                        ((HomeActivityMVP) getActivity()).closeUserSession();
                    }
                });
    }

    /**
     * Caches the raw response as encrypted JSON before rendering, so showError can show it offline
     * later.
     */
    @Override
    public void onShowPersonalData(UserInfoResponse responseObj) {
        AppUtils.getInstance().setEncryptData(
                getActivity(),
                "clubcinepolis.cache.profile.response",
                new Gson().toJson(responseObj)
        );
        setInfoUser(responseObj);
    }

    /**
     * Caches and renders the loyalty details, and only then asks the presenter for personal data.
     * Personal data is therefore fetched after this answer arrives, not in parallel with it.
     */
    @Override
    public void onLoyaltyDetail(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        AppUtils.getInstance().setEncryptData(
                getActivity(),
                "clubcinepolis.cache.loyalty.details.response",
                new Gson().toJson(loyaltyDetailsResponse)
        );
        setLoyaltyDetail(loyaltyDetailsResponse);
        getPresenter().getPersonalData(AppUtils.getInstance().getTokenSesion(getActivity()), 2);
    }


    @Override
    public void onWalletInfo(WalletTCCResponse response) {
        App.getInstance().startGoogleWalletPass(response.getJwt(), getActivity());
    }

    /**
     * Opens a mail client through an ACTION_VIEW mailto intent. If no app can handle it,
     * ActivityNotFoundException is swallowed and the tap does nothing.
     */
    @OnClick(R.id.tv_support)
    public void sendEmailSupport() {
        try {
            Intent sendMail = new Intent(Intent.ACTION_VIEW);
            sendMail.setData(Uri.parse("mailto:soporte@loyalty.example"));
            startActivity(sendMail);

        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Clears the previous values, then uses only balances whose trimmed key equals the visits
     * string. The next-level figure is every digit of the message joined together, with all other
     * characters dropped.
     */
    private void setLoyaltyDetail(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        redetData();
        tvInfoCard.setText(loyaltyDetailsResponse.getLevel().getMessage());

        if (loyaltyDetailsResponse.getBalanceList() != null && loyaltyDetailsResponse.getBalanceList().size() > 0) {
            for (LoyaltyDetailsResponse.balanceList balance : loyaltyDetailsResponse.getBalanceList()) {
                if (balance.getKey().trim().equals(getString(R.string.visits))) {
                    String nextLevel = balance.getMessage().replaceAll("[^0-9]", "");

                    // The progress bar runs from 0 to 100. An advancePercent of 0.5 gives 50, and
                    // 1.0 gives 100.
                    final float valueAdvancePercent = loyaltyDetailsResponse.getLevel().getAdvancePercent();
                    final int procentage = 100;
                    // A full bar (rounded to 100) together with the accented top-level name shows
                    // the balance in the completed label; every other case shows it in the start
                    // label.
                    if (procentage == Math.round(valueAdvancePercent * procentage) &&
                            loyaltyDetailsResponse.getLevel().getName().equalsIgnoreCase("súper fanático")) {
                        tvLevelComplete.setText(String.valueOf((int) balance.getBalance()));
                    } else {
                        tvLevelStart.setText(String.valueOf((int) balance.getBalance()));
                    }
                    tvLevelEnd.setText(nextLevel);
                    progressTCC.setMax(procentage);
                    progressTCC.setProgress(Math.round(loyaltyDetailsResponse.getLevel().getAdvancePercent() * procentage));
                }
            }
        }
    }

    /**
     * Renders the personal-data response. The level name picks LEVEL_TCC and the colours, the body
     * is revealed, and the pagination and benefit carousel are rebuilt.
     */
    private void setInfoUser(UserInfoResponse responseObj) {
        //Create QR
        Utils.generateCodeQr(getActivity(), responseObj.getTarjeta(), imgQR);

        tvAllBenefitsTcc.setText(addClickablePart(getString(R.string.all_benefits_tcc),
                "https://loyalty.example/member-id",
                CinepolisApplication.getInstance().getLoyaltyTerms()));
        //Set default data
        tvUserName.setText(Utils.formatedNameTCC(responseObj.getNombre()));
        tvUserTCC.setText(Utils.formatedTCC(responseObj.getTarjeta()));
        tvTypeCard.setText(Utils.giveFormatToLevel(responseObj.getMember().getMemberLevel(), requireContext()));

        tvUserPoints.setText(String.valueOf(responseObj.getMember().getPoints()));

        // The empty state is only ever hidden here; with no transactions it keeps whatever
        // visibility it already has.
        if (responseObj.getTransactions().size() > 0) {
            emptyState.setVisibility(View.GONE);
        }

        movimientosAdapter = new MovimientosNewAdapter(
                responseObj.getTransactions(), getActivity());
        rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvTransactions.setAdapter(movimientosAdapter);

        // An empty level counts as "fan", and other values are lower-cased before matching. A
        // level outside the listed cases leaves LEVEL_TCC and the drawables unchanged.
        String level = responseObj.getMember().getMemberLevel().isEmpty() ? "fan" :
                responseObj.getMember().getMemberLevel().toLowerCase();

        switch (level) {
            case "fan":
                LEVEL_TCC = 1;
                progressTCC.setProgressDrawable(getResources().getDrawable(R.drawable.progress_tcc_fan));
                lnHeaderTCC.setBackground(getResources().getDrawable(R.drawable.bg_card_fan_tcc));
                break;
            case "fanatico":
                LEVEL_TCC = 2;
                progressTCC.setProgressDrawable(getResources().getDrawable(R.drawable.progress_tcc_fanatico));
                lnHeaderTCC.setBackground(getResources().getDrawable(R.drawable.bg_card_fanatico_tcc));
                break;
            case "super fanatico":
            case "superfanatico":
                LEVEL_TCC = 3;
                progressTCC.setProgressDrawable(getResources().getDrawable(R.drawable.progress_tcc_super_fanatico));
                lnHeaderTCC.setBackground(getResources().getDrawable(R.drawable.bg_card_super_fanatico_tcc));
                break;
        }

        tvRegister48h.setVisibility(getPresenter().validateCopyPoints48h(
                UniversalLoginRCC.getInstance().getInfoUser().getCreationDate()));

        boxBody.setVisibility(View.VISIBLE);
        boxInfoTcc.scrollTo(0, 0);

        // Only the text from character 73 to the end is underlined and bolded, so the support
        // string must be at least 73 characters long, or setSpan throws.
        tvSupport.setText(addClickablePart(
                getString(R.string.label_support_tcc),
                "soporte@loyalty.example",
                73, getString(R.string.label_support_tcc).length()));

        // Two or fewer benefits produce a size of zero or less, so createPagination adds no dots.
        createPagination(responseObj.getBenefits().size() - COUNT_PAGINATION);

        if (responseObj.getBenefits().size() > 0) {
            setBenefit(responseObj.getBenefits());
        } else {
            emptyBenefit.setVisibility(View.VISIBLE);
            mViewBenefits.setVisibility(View.GONE);
            mBenefitsPagination.setVisibility(View.GONE);
        }
    }

    /**
     * Blanks every loyalty field and empties the bar, so a response without a visits balance
     * leaves no stale values behind.
     */
    private void redetData() {
        tvInfoCard.setText("");
        tvLevelStart.setText("");
        tvLevelEnd.setText("");
        tvLevelComplete.setText("");
        progressTCC.setProgress(0);
    }

    /**
     * Entry point for refreshing the screen. With no stored session token it leaves the loader
     * showing and the body hidden, and sends no request.
     */
    public void loadData() {
        showLoader();
        boxBody.setVisibility(View.GONE);
        if (!AppUtils.getInstance().getTokenSesion(getActivity()).isEmpty()) {
            boxInfoTcc.scrollTo(0, 0);
            loadLoyaltyDetails();
        }
    }

    /**
     * Builds the token validation request with the saved country code, using "MX" when none is
     * stored.
     */
    private void loadLoyaltyDetails() {
        TokenValidateRequest request = new TokenValidateRequest();
        request.setCountryCode(preferencesHelper.getString("current.country", "MX"));
        request.setSessionId("");
        getPresenter().validaTokenClubCinepolis(request);
    }

    /**
     * Underlines the whole given string.
     */
    private SpannableStringBuilder addSpan(String spanString) {
        SpannableStringBuilder content =
                new SpannableStringBuilder(spanString);
        content.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        return content;
    }

    /**
     * Launches the web view only when the host activity's validateWebView check passes.
     */
    private void openWebView(String url, String title) {
        if (!((HomeActivityMVP) getActivity()).validateWebView(getActivity())) {
            return;
        }
        startActivity(WebViewActivity.getIntent(getActivity(), url, title));
    }

    /**
     * Pages the carousel horizontally with a scrolling layout manager. Each scroll updates the dot
     * for the first visible position, then the automatic timer starts.
     */
    private void setBenefit(List<Benefits> benefitsList) {
        mSliderAdapter = new BenefitsAdapter(getActivity(), benefitsList, COUNT_ITEMS);
        scrollManager = new ScrollingLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, 1000);
        mViewBenefits.setLayoutManager(scrollManager);
        mViewBenefits.setAdapter(mSliderAdapter);
        mViewBenefits.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                setPagination(scrollManager.findFirstVisibleItemPosition());
            }
        });
        playCarousel();
    }


    /**
     * Gated by the activity's validateAppleWallet check. It requests a wallet pass for the session
     * token and LEVEL_TCC, and the answer arrives in onWalletInfo as a JWT.
     */
    @OnClick(R.id.btn_agregar_wallet)
    public void onClickClubWallet(View view) {
        if (!((HomeActivityMVP) getActivity()).validateAppleWallet(getActivity())) {
            return;
        }

        getPresenter().getGoogleWallet(
                AppUtils.getInstance().getTokenSesion(getActivity()), LEVEL_TCC);
    }

    @Override
    public void onGoogleWalletApiEnable() {
    }

    @Override
    public void onGoogleWalletApiDisabled() {

    }

    @Override
    public void onResultOk() {
    }

    @Override
    public void onResultError() {
        DialogBuilder.showAlertDialogMessage(
                getString(R.string.wallet_unexpected_error),
                getString(R.string.accept), getActivity(), true
        );
    }

    /**
     * Both the timer and the task are cancelled; a cancelled Timer cannot schedule again, which is
     * why resetScrollTimer creates new ones.
     */
    private void stopScrollTimer() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (swipeTask != null) {
            swipeTask.cancel();
        }
    }

    /**
     * Cancelling before replacing stops repeated renders from stacking several timers that would
     * each advance the carousel.
     */
    private void resetScrollTimer() {
        stopScrollTimer();
        swipeTask = new SwipeTask();
        swipeTimer = new Timer();
    }

    /**
     * The first swipe fires at once, then one fires every 3.5 seconds until stopScrollTimer runs.
     */
    private void playCarousel() {
        final long DELAY_MS = 0;//delay in milliseconds before task is to be executed
        final long PERIOD_MS = 3500; // time in milliseconds between successive task executions.
        resetScrollTimer();
        swipeTimer.schedule(swipeTask, DELAY_MS, PERIOD_MS);
    }

    /**
     * Runs on the Timer's background thread, so the scroll is posted to the RecyclerView's UI
     * thread. It jumps COUNT_ITEMS ahead of the first visible item and wraps by the adapter count.
     * For example, first visible 4 with 6 items gives (4 + 3) % 6 = 1.
     */
    private class SwipeTask extends TimerTask {
        @Override
        public void run() {
            mViewBenefits.post(() -> {
                int nextPosition = (scrollManager.findFirstVisibleItemPosition() + COUNT_ITEMS) % mSliderAdapter.getItemCount();
                mViewBenefits.smoothScrollToPosition(nextPosition);
            });
        }
    }

    /**
     * Rebuilds the dot list with only the first dot active, and gives the page adapter that same
     * list.
     */
    private void createPagination(int size) {
        itemsActive.clear();
        for (int i = 0; i < size; i++) {
            itemsActive.add(i == 0);
        }
        mSliderPageAdapter = new BenefitsPageAdapter(itemsActive, getActivity());
        mBenefitsPagination.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBenefitsPagination.setAdapter(mSliderPageAdapter);
    }

    /**
     * Marks exactly one dot active, the one at the first visible benefit position; with no dot
     * there (two or fewer benefits have none) nothing changes.
     */
    private void setPagination(int number) {
        // A position past the last dot is ignored, so the dots stop changing near the end of the
        // carousel.
        if (itemsActive == null || number >= itemsActive.size()) {
            return;
        }
        for (int i = 0; i < itemsActive.size(); i++) {
            itemsActive.set(i, false);
        }
        itemsActive.set(number, true);

        mSliderPageAdapter.notifyDataSetChanged();
    }


    /**
     * Underlines the range from startPosition to endPosition and sets it in the bold font.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the bold span.
     */
    private SpannableStringBuilder addClickablePart(
            String substring, String url, final int startPosition, final int endPosition) {
        SpannableStringBuilder content =
                new SpannableStringBuilder(substring);
        content.setSpan(new UnderlineSpan(), startPosition, endPosition, 0);
        content.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(getActivity(), R.font.montserrat_bold)), startPosition, endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return content;
    }

    /**
     * Turns fixed character ranges of the text into two links: 0 to 24 opens the benefits page and
     * 28 to 67 opens the terms. The text must be at least 67 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableStringBuilder addClickablePart(String substring, final String benefits, final String tyc) {
        SpannableStringBuilder content =
                new SpannableStringBuilder(substring);
        content.setSpan(new UnderlineSpan(), 0, 24, 0);
        content.setSpan(new UnderlineSpan(), 40, substring.length(), 0);
        content.setSpan(new ClickableSpan() {
            // Each empty updateDrawState override keeps the ClickableSpan from restyling its text,
            // so only the separate UnderlineSpans decide which parts appear underlined.
            @Override
            public void onClick(View textView) {
                openWebView(benefits, getString(R.string.benefits_tcc));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, 0, 24, 0);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openWebView(tyc, getString(R.string.web_title_tyc));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, 28, 67, 0);
        return content;
    }
}
