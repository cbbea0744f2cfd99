/*
 * Runs a listening screen that records audio through the SDK recognition object, submits
 * fingerprints, and lets the user vote on a matched card by dragging it. Cards are stacked in
 * cardsContainer, and the last child is always treated as the top card. A drag right votes
 * positive, left negative, and down neutral. onVoted then sends the card into a side stack or off
 * screen, brings in a fresh partner card, fades the voting dialog and enqueues the result.
 * pendingMatch is the shared gate: touches are handled only while it is set, and a vote clears it.
 * onCreate wires the views and listeners, onStart checks the preconditions, onResume resets the
 * cards and starts listening, and onPause stops listening.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.BuildInfo;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.network.api.ApiClient;
import com.galririo.trailervotesdk.coreui.views.AudioVisualizerView;
import com.galririo.trailervotesdk.coreui.views.VoteDialogView;
import com.galririo.trailervotesdk.models.PendingMatch;
import com.galririo.trailervotesdk.utils.net.models.PushCampaignTrivial;
import com.galririo.trailervotesdk.utils.notifications.PushNotifications;
import com.galririo.trailervotesdk.utils.recognition.GalriRioRecognition;

import java.util.ArrayList;
import java.util.List;

public class RecognitionActivity extends AppCompatActivity {

    TextView fingerprintsCounter;
    TextView requestsCounter;
    private View closeButton;

    private ImageSwitcher blurredBackground;
    FrameLayout cardsContainer;
    View listeningView;
    AudioVisualizerView spectrumView;
    VoteDialogView votingDialog;
    WebView advertWebView;
    View movieStartedView;
    ImageView adButlerBanner;

    GalriRioRecognition recognition;
    ApiClient voteService;

    Handler handler;

    /**
     * Cards already voted on, one list per side; index 0 is always the newest card because push
     * methods insert at the front.
     */
    List<View> negativeCards = new ArrayList<>();
    List<View> positiveCards = new ArrayList<>();

    /**
     * One interpolator shared by every card and dialog animation, so all motion has the same
     * easing.
     */
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Holds a fingerprint while the storage permission request is pending, so
     * onRequestPermissionsResult can resubmit it.
     */
    private String pendingTitle;

    /**
     * Non-null only while a match is awaiting a vote; onTouchEvent ignores drags without it, and
     * onVoted consumes and clears it.
     */
    PendingMatch pendingMatch = null;
    PushCampaignTrivial pushCampaign = null;
    String currentMatchId = null;

    boolean movieStarted = false;
    /**
     * Wall-clock milliseconds at which listening last started, set by startListening.
     */
    long recognitionStartTime = 0;

    /**
     * Passed to startRecognition each time listening starts; separate from the callback installed
     * with setCallback in onCreate.
     */
    private GalriRioRecognition.RecognitionListener recognitionListener = new RecognitionCallbackImpl(this);

    // AppDynamics instrumentation build marker
    static {
        try {
            if (!BuildInfo.appdynamicsGeneratedBuildId_af276fa4_8bf1_4cc8_8179_74f8d31789f4) {
                BuildInfo.appdynamicsGeneratedBuildId_af276fa4_8bf1_4cc8_8179_74f8d31789f4 = true;
            }
        } catch (Throwable ignored) {}
    }

    @NonNull
    private View createCard() {
        // Inflating with the container as parent but without attaching gives the card FrameLayout
        // layout params, which animateCardIn casts and edits before adding it.
        View card = LayoutInflater.from(this).inflate(R.layout.tv_recognition_card, cardsContainer, false);
        ImageSwitcher poster = (ImageSwitcher) card.findViewById(R.id.poster);
        poster.setFactory(new PosterViewFactory(this));
        return card;
    }

    private void loadBlurredBackground(@DrawableRes int drawable) {
        Drawable d = getResources().getDrawable(drawable);
        // Any drawable is rendered into a fixed 1600x900 bitmap, so background sources of
        // different sizes all reach setBlurredBackground at the same size.
        Bitmap bitmap = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        setBlurredBackground(bitmap);
    }

    private void setBlurredBackground(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The shorter side is scaled down to 5 pixels, so a 1600x900 bitmap becomes 8x5 (1600
            // × 5/900 ≈ 8.9, truncated to 8), keeping only coarse colour; a null bitmap leaves the
            // current background unchanged.
            float scale = 5f / (width < height ? width : height);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
            blurredBackground.setImageDrawable(new BitmapDrawable(scaled));
        }
    }

    /**
     * Needs listeningView to be laid out, since its window position sets the card's top margin;
     * onResume defers the call until that layout exists.
     */
    void animateCardIn(View card) {
        int[] listeningPosition = new int[2];
        listeningView.getLocationInWindow(listeningPosition);
        int margin = dp(12);
        // Top margin is two thirds of the space above listeningView left after a 16:9 card
        // spanning the container width minus both margins. Example: width 1080 px, margin 36 px,
        // so card height (1080 − 72) × 9/16 = 567; with listeningView at y 1500 the margin is
        // (1500 − 567) × 2/3 = 622.
        int height = Math.round((listeningPosition[1] - (cardsContainer.getMeasuredWidth() - margin * 2) * 9f / 16f) * 2f / 3f);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) card.getLayoutParams();
        params.setMargins(margin, height, margin, 0);
        params.gravity = Gravity.TOP;
        // The card starts transparent and at 70% scale so the animation below grows and fades it
        // into place.
        card.setAlpha(0f);
        card.setScaleX(0.7f);
        card.setScaleY(0.7f);
        cardsContainer.addView(card);
        card.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .start();
    }

    private int dp(float value) {
        // Uses the system display density and truncates, so dp(12) at density 2.75 gives 33.
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * True only when matchId is the current match and the top card still shows its title; partner
     * cards hide their title, so a partner card on top yields false.
     */
    private boolean isTopCard(@NonNull String matchId) {
        // Assumes cardsContainer has at least one child; the last child is the top card.
        TextView activeTitle = (TextView) cardsContainer.getChildAt(cardsContainer.getChildCount() - 1).findViewById(R.id.title);
        return isCurrentMatch(matchId) && activeTitle.getVisibility() == View.VISIBLE;
    }

    @NonNull
    final View createPartnerCard() {
        View partnerCard = createCard();
        TextView title = (TextView) partnerCard.findViewById(R.id.title);
        // Partner cards carry no title, which is what isTopCard uses to tell them apart from match
        // cards.
        title.setVisibility(View.GONE);
        ImageSwitcher poster = (ImageSwitcher) partnerCard.findViewById(R.id.poster);
        poster.setBackgroundResource(R.drawable.img_tv_recognition_screen_partner_background);
        poster.setImageResource(R.drawable.img_tv_recognition_screen_partner_logo);
        return partnerCard;
    }

    private void pushNegativeCard(@NonNull View card) {
        // Each older negative card shifts 7 dp right and loses 0.058 of its Y scale. Index 0 fades
        // to 0.75, index 1 to 0.5, and index 2 or more to 0, so at most two older cards stay
        // visible.
        for (int i = 0; i < negativeCards.size(); i++) {
            final int ii = i;
            View c = negativeCards.get(i);
            c.animate()
                    .translationXBy(dp(7))
                    .scaleYBy(-0.058252428f)
                    .alpha(i >= 2 ? 0f : 0.75f - i * 0.25f)
                    .setDuration(200)
                    .setInterpolator(interpolator)
                    .setListener(new NegativeStackListener(this, ii, c))
                    .start();
        }

        float margin = ((ViewGroup.MarginLayoutParams)card.getLayoutParams()).leftMargin;
        // Pivot at the left edge so the Y shrink keeps the card anchored on the side it slides
        // toward.
        card.setPivotX(1f);
        card.animate()
                .translationX(-card.getMeasuredWidth() - margin + dp(23))
                .translationY(0f)
                .rotation(0f)
                .scaleY(0.75242716f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .start();
        card.findViewById(R.id.title).animate()
                .alpha(0f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .start();
        card.findViewById(R.id.sticker_negative).animate()
                .alpha(0f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .start();
        // Inserted at the front so the shift and fade loop above treats it as the newest card on
        // the next negative vote.
        negativeCards.add(0, card);
    }

    private boolean isCurrentMatch(@NonNull String matchId) {
        // A null currentMatchId never matches, so nothing counts as current before one is set.
        return currentMatchId != null && currentMatchId.equals(matchId);
    }

    private void showPushCampaign() {
        if (pushCampaign != null) {
            PushNotifications.show(this, pushCampaign);
        }
    }

    private void flyCardDown(@NonNull View card) {
        card.animate()
            .translationYBy(card.getMeasuredHeight() * 5)
            .rotation(0f)
            .setDuration(200)
            .setInterpolator(interpolator)
            .setListener(new FlyOutAnimationListener(this, card))
            .start();
    }

    private void onVoted(String vote) {
        // The top card is the last child; it must already be in the container when a vote arrives.
        View card = cardsContainer.getChildAt(cardsContainer.getChildCount() - 1);
        // An unknown vote string leaves the top card in place, but the rest of this method still
        // runs.
        switch (vote) {
            case "negative":
                pushNegativeCard(card);
                break;
            case "neutral":
                flyCardDown(card);
                showPushCampaign();
                break;
            case "positive":
                pushPositiveCard(card);
                showPushCampaign();
                break;
        }
        // A fresh partner card always enters after a vote, so the container again has a top card
        // for the next match.
        View partnerCard = createPartnerCard();
        animateCardIn(partnerCard);
        loadBlurredBackground(R.drawable.img_tv_recognition_screen_partner_background);
        listeningView.setVisibility(View.VISIBLE);

        votingDialog.animate()
                .setDuration(200)
                .setInterpolator(interpolator)
                .alpha(0f)
                .setListener(new DialogHideListener(this))
                .start();

        // pendingMatch is cleared right after the vote is enqueued, so a second vote on the same
        // match is not sent and touch voting stops until a new match is set.
        if (pendingMatch != null) {
            GalriRioSdk.instance().getConfigRepository().enqueue(new VoteResultCallback(this, pendingMatch, vote));
            pendingMatch = null;
        }
    }

    private void pushPositiveCard(@NonNull View card) {
        // Mirror of the negative stack: older cards shift 7 dp left, shrink the same way and fade
        // 0.75, 0.5, then 0.
        for (int i = 0; i < positiveCards.size(); i++) {
            final int ii = i;
            View c = positiveCards.get(i);
            c.animate()
                    .translationXBy(-dp(7))
                    .scaleYBy(-0.058252428f)
                    .alpha(i >= 2 ? 0f : 0.75f - i * 0.25f)
                    .setDuration(200)
                    .setInterpolator(interpolator)
                    .setListener(new NegativeCardAnimationListener(this, ii, c))
                    .start();
        }

        float margin = ((ViewGroup.MarginLayoutParams)card.getLayoutParams()).rightMargin;
        // Pivot at the right edge, the side the card slides toward, mirroring the negative case.
        card.setPivotX(0f);
        card.animate()
                .translationX(cardsContainer.getMeasuredWidth() - dp(23) - margin)
                .translationY(0f)
                .rotation(0f)
                .scaleY(0.75242716f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .start();
        card.findViewById(R.id.title).animate()
                .alpha(0f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .start();
        card.findViewById(R.id.sticker_positive).animate()
                .alpha(0f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .start();
        positiveCards.add(0, card);
    }

    void submitRecognition(String fingerprint) {
        // A null fingerprint is ignored. Without the storage permission the fingerprint is parked
        // and the permission is requested with code 11.
        if (fingerprint != null) {
            if (hasStoragePermission()) {
                GalriRioSdk.instance().getApiClient().submit(fingerprint, new UploadCallback(this));
            } else {
                pendingTitle = fingerprint;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
            }
        }
    }

    private boolean hasStoragePermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 11 with a parked fingerprint is handled here. If the permission is granted it
        // is resubmitted; it is dropped either way, so a denial discards it.
        if (pendingTitle != null && requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                submitRecognition(pendingTitle);
            }
            pendingTitle = null;
        }
    }

    private void startListening() {
        // Without microphone permission the screen cannot listen, so it closes with
        // RESULT_CANCELED instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            recognition.startRecognition(recognitionListener);
            recognitionStartTime = System.currentTimeMillis();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void clearCards() {
        negativeCards.clear();
        positiveCards.clear();
        // Both side lists are emptied along with the views, so later stack animations never touch
        // removed cards.
        cardsContainer.removeAllViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each overridden lifecycle and input hook reports to InstrumentationCallbacks first, then
        // calls through to the superclass.
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back dismisses overlays one layer at a time: the banner first, then the advert web view,
        // and only then closes with RESULT_OK. Once the movie has started, both overlays are
        // skipped.
        if (!movieStarted && adButlerBanner != null && adButlerBanner.getVisibility() == View.VISIBLE) {
            adButlerBanner.setVisibility(View.GONE);
        } else {
            if (!movieStarted && advertWebView != null && advertWebView.getVisibility() == View.VISIBLE) {
                advertWebView.setVisibility(View.GONE);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_activity_recognition);

        // Restores the flag written under "movie_started" in onSaveInstanceState; a fresh start
        // defaults to false.
        movieStarted = savedInstanceState != null && savedInstanceState.getBoolean("movie_started");
        fingerprintsCounter = (TextView) findViewById(R.id.fingerprints_counter);
        requestsCounter = (TextView) findViewById(R.id.requests_counter);
        closeButton = findViewById(R.id.close_button);
        blurredBackground = (ImageSwitcher) findViewById(R.id.blured_background);
        blurredBackground.setFactory(new BlurredBackgroundFactory(this));
        cardsContainer = (FrameLayout) findViewById(R.id.cards_container);
        listeningView = findViewById(R.id.listening_view);
        spectrumView = (AudioVisualizerView) findViewById(R.id.spectrum_view);
        votingDialog = (VoteDialogView) findViewById(R.id.voting_dialog);
        advertWebView = (WebView) findViewById(R.id.advert_web_view);
        movieStartedView = findViewById(R.id.movie_started);
        adButlerBanner = (ImageView) findViewById(R.id.adbutler_banner);

        recognition = GalriRioSdk.instance().getRecognition();
        voteService = GalriRioSdk.instance().getApiClient();
        // Recognition and vote callbacks are installed once here, before onStart and onResume rely
        // on them.
        recognition.setCallback(new RecognitionListenerImpl(this));
        voteService.setListener(new VoteListenerImpl(this));
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
        recognition.stop();
        if (handler != null) {
            // A null token removes every pending callback and message, so no delayed work runs
            // after the screen pauses.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        clearCards();
        // A top of 0 is taken to mean listeningView has not been laid out yet, so the partner card
        // is added from a layout-change listener instead.
        if (listeningView.getTop() > 0) {
            animateCardIn(createPartnerCard());
        } else {
            listeningView.addOnLayoutChangeListener(new LayoutChangeListener(this));
        }
        loadBlurredBackground(R.drawable.tv_default_recognition_card);
        // With the movie already started, onBackPressed skips both overlays and finishes with
        // RESULT_OK rather than listening again.
        if (movieStarted) {
            onBackPressed();
        } else {
            startListening();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("movie_started", movieStarted);
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
        // Proceeds only with a recognition object and no movie started; otherwise the screen
        // closes with RESULT_CANCELED.
        if (recognition != null && !movieStarted) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The close button's click listener is passed to InstrumentationCallbacks together
            // with the button.
            InstrumentationCallbacks.setOnClickListenerCalled(closeButton, new CloseClickListener(this));
            closeButton.setOnLongClickListener(new CloseLongClickListener(this));
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

    /**
     * Drag state: the start point and card centre come from ACTION_DOWN, the last position from
     * ACTION_MOVE, and dragging is true between down and up.
     */
    int touchStartX = 0;
    int touchStartY = 0;
    int lastTouchX = 0;
    int lastTouchY = 0;
    int touchCenterX = 0;
    int touchCenterY = 0;
    boolean dragging = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the card only while a match awaits a vote; each event is handled here only
        // when it falls inside the top card's on-screen rect.
        if (pendingMatch != null) {
            View card = cardsContainer.getChildAt(cardsContainer.getChildCount() - 1);
            int[] pos = new int[2];
            card.getLocationInWindow(pos);
            Rect rect = new Rect(pos[0], pos[1], pos[0] + card.getMeasuredWidth(), pos[1] + card.getMeasuredHeight());
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (rect.contains(x, y)) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragging = true;
                    touchStartX = x;
                    touchStartY = y;
                    touchCenterX = rect.centerX();
                    touchCenterY = rect.centerY();
                    // Pivot moves to the touch point so the card rotates around the finger while
                    // dragged.
                    card.setPivotX(touchStartX - rect.left);
                    card.setPivotY(touchStartY - rect.top);
                    return true;
                } else if (dragging) {
                    View positiveSticker = card.findViewById(R.id.sticker_positive);
                    View neutralSticker = card.findViewById(R.id.sticker_neutral);
                    View negativeSticker = card.findViewById(R.id.sticker_negative);
                    if (action == MotionEvent.ACTION_UP) {
                        dragging = false;
                        // Pivot returns to the centre before any vote or spring-back animation
                        // runs.
                        card.setPivotX(rect.centerX() - rect.left);
                        card.setPivotY(rect.centerY() - rect.top);
                        // Positive is checked first, then negative, each needing more than half
                        // the card width of horizontal travel; neutral needs a downward drag
                        // longer than the card height. Example: width 1000 and dx 600 votes
                        // positive.
                        if (x - touchStartX > rect.width() / 2) {
                            onVoted("positive");
                        } else {
                            if (touchStartX - x > rect.width() / 2) {
                                onVoted("negative");
                            } else {
                                if (y - touchStartY > rect.height()) {
                                    onVoted("neutral");
                                } else {
                                    // Below every threshold the card springs back, all stickers
                                    // hide, and the dialog resets.
                                    card.animate()
                                            .translationX(0f)
                                            .translationY(0f)
                                            .rotation(0f)
                                            .setDuration(200)
                                            .start();
                                    positiveSticker.setAlpha(0f);
                                    neutralSticker.setAlpha(0f);
                                    negativeSticker.setAlpha(0f);
                                    votingDialog.reset();
                                }
                            }
                        }
                        return true;
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        float dx = x - touchStartX;
                        float dy = y - touchStartY;
                        card.setTranslationX(dx);
                        card.setTranslationY(dy);
                        // Tilt is 10 degrees per full card width dragged; dx 250 on a 1000-wide
                        // card tilts 2.5 degrees.
                        card.setRotation(10f * dx / rect.width());
                        lastTouchX = x;
                        lastTouchY = y;
                        // Horizontal wins when dragging upward or when dy is under 1.5 × |dx|;
                        // otherwise the drag reads as neutral.
                        if (dy < 0 || dy < Math.abs(dx) * 1.5) {
                            if (dx > 0) {
                                // Sticker opacity reaches 1 at a quarter of the width, and dialog
                                // progress reaches 1 at half the width. Example: dx 250 of 1000
                                // gives alpha 1.0 and progress 0.5.
                                positiveSticker.setAlpha(Math.min(dx / rect.width() * 4f, 1f));
                                neutralSticker.setAlpha(0f);
                                negativeSticker.setAlpha(0f);
                                votingDialog.setPositiveProgress(dx / rect.width() * 2f);
                            } else {
                                positiveSticker.setAlpha(0f);
                                neutralSticker.setAlpha(0f);
                                negativeSticker.setAlpha(Math.min(-dx / rect.width() * 4f, 1f));
                                votingDialog.setNegativeProgress(-dx / rect.width() * 2f);
                            }
                        } else {
                            positiveSticker.setAlpha(0f);
                            // Neutral opacity scales dy by the card width, while dialog progress
                            // scales it by the height, matching the neutral vote threshold.
                            neutralSticker.setAlpha(Math.min(dy / rect.width() * 4f, 1f));
                            negativeSticker.setAlpha(0f);
                            votingDialog.setNeutralProgress(dy / rect.height());
                        }
                        return true;
                    }
                }
            }
        }
        // Touches outside the card, or with no pending match, fall through to the default
        // handling.
        return super.onTouchEvent(event);
    }

}
