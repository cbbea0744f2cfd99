/*
 * Plays a list of trailers from the intent as one concatenated ExoPlayer playlist and prompts for
 * a vote on the current trailer. onCreate reads the list, the start index and any saved position,
 * loads the two voting preferences and builds the player. onStart wires the listeners, builds the
 * playlist and seeks, while onPause, onStop and onDestroy pause, stop and release it.
 * checkVotePrompt reads votesByVideoUrl for the current video, which loadVideoAt skips loading
 * for, and shows either the native vote dialog or HTML in a WebView.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.coreui.views.VoteDialogView;
import com.galririo.trailervotesdk.models.PendingMatch;
import com.galririo.trailervotesdk.models.Trailer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlayerActivity extends AppCompatActivity {

    /**
     * onStart writes these intent extras back, so an activity rebuilt from the intent starts at
     * the last index.
     */
    private final static String ARG_SELECTED_ITEM_INDEX = "selected_item_index";
    private final static String ARG_VIDEOS = "videos";

    /**
     * Keyed by Trailer.getVideoUrl; a present key makes loadVideoAt skip loading and lets
     * checkVotePrompt prompt for that video.
     */
    Map<String, PendingMatch> votesByVideoUrl = new ArrayMap<>();

    ExoPlayer player;
    PlayerView playerView;
    View loadingIndicator;
    SharedPreferences prefs;
    TextView titleView;
    @Nullable
    View settingsDialog;
    @Nullable
    Switch votingDuringPlaybackSwitch;

    private View closeButton;
    private Runnable controllerRunnable;
    @Nullable
    private View votingDialogContainer;
    @Nullable
    private VoteDialogView votingDialog;
    @Nullable
    private View settingsButton;
    @Nullable
    private Switch votingTrailersSwitch;
    @Nullable
    private WebView webView;

    private boolean playWhenReady = true;
    long playbackPosition = 0;
    int windowIndex = 0;
    /**
     * Loaded from the voter_control preference (default true); checkVotePrompt clears it when it
     * prompts, so later checks return early until it is set again.
     */
    boolean voterControlEnabled;

    ArrayList<Trailer> videos = new ArrayList<>(0);
    private int selectedItemIndex = 0;
    /**
     * Chooses the 20-second rule over the last-7-seconds rule; loaded from voter_at_20s (default
     * true) and cleared on prompt.
     */
    boolean voterAt20s;
    /**
     * Taken from the display rotation in onCreate; onSaveInstanceState only saves playback state
     * when it is true.
     */
    private boolean isLandscape = false;

    public PlayerActivity() {
    }

    final void returnToCaller() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * positionToPrepare must be a valid index into videos.
     */
    void loadVideoAt(int positionToPrepare) {
        // Vote info is looked up by the primary url, then the secondary url, then fetched by the video url
        Trailer video = videos.get(positionToPrepare);

        String url = video.getVideoUrl();
        if (votesByVideoUrl.containsKey(url))
            return;

        // Each loader returns false only when its URL is null, so one call starts at most one
        // repository load; for example a null primary and a non-null secondary URL go to the user
        // repository.
        if (!loadVoteInfoForPrimaryUrl(video))
            if (!loadVoteInfoForSecondaryUrl(video))
                fetchVoteInfo(video);
    }

    /**
     * The config is fetched first, and the match, title and position are handed to
     * RecordVoteCallback.
     */
    final void recordVote(PendingMatch pendingMatch, String selectedTitle, long positionLogged) {
        GalriRioSdk.instance().getConfigRepository().fetch(new RecordVoteCallback(this,
                pendingMatch, selectedTitle, positionLogged));
    }

    private boolean loadVoteInfoForPrimaryUrl(Trailer video) {
        String videoUrl = video.getPrimaryUrl();
        if (videoUrl == null)
            return false;

        GalriRioSdk.instance().getShowtimesRepository().load(videoUrl, new PrimaryVoteInfoCallback(this, video));
        return true;
    }

    /**
     * Returns true when it closed a visible settings dialog; onBackPressed relies on this so that
     * back first closes settings and only then leaves.
     */
    final boolean hideSettingsIfShown() {
        if (settingsDialog != null && settingsDialog.getVisibility() == View.VISIBLE) {
            enableControllerTimeout();
            settingsDialog.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    private boolean loadVoteInfoForSecondaryUrl(Trailer video) {
        String videoUrl = video.getSecondaryUrl();
        if (videoUrl == null)
            return false;

        GalriRioSdk.instance().getUserRepository().load(videoUrl, new SecondaryVoteInfoCallback(this, video));
        return true;
    }

    /**
     * Hiding a visible container or web view restores the 5-second controller timeout that showing
     * it removed.
     */
    final void hideOverlays() {
        if (votingDialogContainer != null && votingDialogContainer.getVisibility()
                == View.VISIBLE) {
            enableControllerTimeout();
            votingDialogContainer.setVisibility(View.GONE);
        }

        if (votingDialog != null) {
            votingDialog.setVisibility(View.GONE);
        }

        if (webView != null && webView.getVisibility() == View.VISIBLE) {
            enableControllerTimeout();
            webView.setVisibility(View.GONE);
        }
    }

    private void fetchVoteInfo(Trailer video) {
        String videoUrl = video.getVideoUrl();
        GalriRioSdk.instance().getVideoRepository().load(videoUrl, new VideoVoteInfoCallback(this,
                video));
    }

    /**
     * A timeout of -1 keeps the controller on screen until enableControllerTimeout sets 5000
     * again.
     */
    private void disableControllerTimeout() {
        if (playerView != null)
            playerView.setControllerShowTimeoutMs(-1);
    }

    final void showSettingsDialog() {
        hideOverlays();
        if (settingsDialog != null)
            settingsDialog.setVisibility(View.VISIBLE);
        disableControllerTimeout();
    }

    final void checkVotePrompt() {
        // The player window index matches videos because onStart builds one source per trailer in
        // list order.
        int windowIndex = player.getCurrentWindowIndex();
        Trailer video = videos.get(windowIndex);
        PendingMatch pendingMatch = votesByVideoUrl.get(video.getVideoUrl());
        if (pendingMatch == null)
            return;
        if (!voterControlEnabled)
            return;
        long positionLogged = player.getCurrentPosition();
        // Prompt after 20 seconds, or within the last 7 seconds of the video
        boolean promptVote = false;
        if (voterAt20s) {
            // For example, position 19500 gives no prompt and 20000 prompts.
            promptVote = positionLogged >= 20000;
        } else {
            // For example, duration 120000 and position 113500 leave 6500, which is within 7000,
            // so it prompts.
            long remainingTime = player.getDuration() - positionLogged;
            promptVote = remainingTime <= 7000;
        }
        if (!promptVote)
            return;

        hideSettingsIfShown();
        if (playerView != null)
            playerView.showController();
        // Both flags are cleared before showing, so later calls stop at the voterControlEnabled
        // check.
        voterAt20s = false;
        voterControlEnabled = false;
        // A null HTML chooses the native vote dialog; otherwise the HTML is rendered in the
        // WebView.
        if (pendingMatch.getHtml() == null) {
            if (votingDialogContainer == null || votingDialog == null)
                return;
            votingDialog.reset();
            // The listener carries the match and the logged position for the vote.
            votingDialog.setOnVoteListener(new PlaybackVoteListener(this,
                    pendingMatch, positionLogged));
            // The controller stays visible while the dialog is shown.
            disableControllerTimeout();
            votingDialog.setVisibility(View.VISIBLE);
            votingDialogContainer.setVisibility(View.VISIBLE);
        } else {
            webView.loadData(pendingMatch.getHtml(), "text/html; charset=utf-8", "UTF-8");
            webView.setVisibility(View.VISIBLE);
            playerView.showController();
        }
    }

    final void enableControllerTimeout() {
        if (playerView != null)
            playerView.setControllerShowTimeoutMs(5000);
    }

    @SuppressLint("InlinedApi")
    protected void setImmersiveMode(boolean turnOn) {
        // Zero clears all flags, bringing the system bars back.
        int uiOptions = 0;
        if (turnOn) {
            uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onBackPressed() {
        if (!hideSettingsIfShown())
            returnToCaller();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_activity_player);

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        int rotation = defaultDisplay.getRotation();
        // True for 90 or 270 degree rotation.
        isLandscape = rotation == Surface.ROTATION_270 | rotation == Surface.ROTATION_90;

        videos = getIntent().getParcelableArrayListExtra(ARG_VIDEOS);
        selectedItemIndex = getIntent().getIntExtra(ARG_SELECTED_ITEM_INDEX, 0);

        if (savedInstanceState != null) {
            playWhenReady = savedInstanceState.getBoolean("playing", playWhenReady);
            // Saved values take precedence over the intent extras.
            selectedItemIndex = savedInstanceState.getInt("window", selectedItemIndex);
            playbackPosition = savedInstanceState.getLong("time", playbackPosition);
        }
        // An out-of-range index falls back to 0; for example index 5 with 3 videos starts at 0.
        if (selectedItemIndex < 0 || selectedItemIndex >= videos.size()) {
            selectedItemIndex = 0;
        }

        // getPreferences gives a file private to this activity.
        prefs = getPreferences(MODE_PRIVATE);
        voterControlEnabled = prefs.getBoolean("voter_control", true);
        voterAt20s = prefs.getBoolean("voter_at_20s", true);

        closeButton = findViewById(R.id.close_button);
        titleView = (TextView) findViewById(R.id.movie_title);
        playerView = (PlayerView) findViewById(R.id.player_view);
        loadingIndicator = findViewById(R.id.loading_indicator);
        votingDialogContainer = findViewById(R.id.voting_dialog_container);
        votingDialog = (VoteDialogView) findViewById(R.id.voting_dialog);
        webView = (WebView) findViewById(R.id.web_view);
        settingsDialog = findViewById(R.id.settings_dialog);
        settingsButton = findViewById(R.id.settings);
        votingDuringPlaybackSwitch = (Switch) findViewById(R.id.voting_during_playback_switch);
        votingTrailersSwitch = (Switch) findViewById(R.id.voting_trailers_switch);

        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(this),
                new DefaultTrackSelector(),
                new DefaultLoadControl());
        // Added once, here: onStart runs again after each onStop on this same player.
        player.addListener(new PlaybackListener(this));
        controllerRunnable = new ControllerRunnable(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses, then records the window and position so onStart can seek back there after onStop
        // stops the player.
        player.setPlayWhenReady(false);
        selectedItemIndex = player.getCurrentWindowIndex();
        playbackPosition = player.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes with the restored play state, which is true unless the saved state said
        // otherwise.
        player.setPlayWhenReady(playWhenReady);
        setImmersiveMode(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when the activity was created in landscape; otherwise a recreation falls back
        // to the intent index and default values.
        if (isLandscape) {
            outState.putBoolean("playing", player.getPlayWhenReady());
            outState.putInt("window", player.getCurrentWindowIndex());
            outState.putLong("time", player.getCurrentPosition());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forces sensor landscape each time the activity starts.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        closeButton.setOnClickListener(new PlayerCloseListener(this));
        playerView.setControllerVisibilityListener(new PlayerControllerVisibilityListener(this));
        settingsButton.setOnClickListener(new SettingsButtonListener(this));

        votingTrailersSwitch.setChecked(voterControlEnabled);
        votingTrailersSwitch.setOnCheckedChangeListener(new VotingTrailersSwitchListener(this));

        votingDuringPlaybackSwitch.setChecked(voterAt20s);
        // The playback-voting switch is enabled only while trailer voting is on.
        votingDuringPlaybackSwitch.setEnabled(voterControlEnabled);
        votingDuringPlaybackSwitch.setOnCheckedChangeListener(new VotingDuringPlaybackSwitchListener(this));

        playerView.setPlayer(player);

        // One source per trailer in list order, so window i plays videos.get(i).
        List<MediaSource> mediaSources = new ArrayList<>(videos.size());
        for (Trailer video : videos) {
            // Each source gets its own data source factory with the user agent "video app".
            ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(
                    new DefaultDataSourceFactory(this, "video app"));
            MediaSource mediaSource = factory.createMediaSource(Uri.parse(video.getVideoUrl()));
            mediaSources.add(mediaSource);
        }
        // Writes the list and current index back into the intent, so a later rebuild from the
        // intent resumes this trailer.
        getIntent().putParcelableArrayListExtra(ARG_VIDEOS, videos);
        getIntent().putExtra(ARG_SELECTED_ITEM_INDEX, selectedItemIndex);

        MediaSource[] mediaSourcesArray = new MediaSource[mediaSources.size()];
        mediaSources.toArray(mediaSourcesArray);

        // Prepares the whole playlist, then seeks to the saved window and position; this repeats
        // on each start because onStop stops the player.
        player.prepare(new ConcatenatingMediaSource(mediaSourcesArray));
        player.seekTo(selectedItemIndex, playbackPosition);
        // post queues the runnable on the view's UI thread to run after the current pass, once the
        // player is attached.
        playerView.post(controllerRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop drops the prepared playlist, which onStart builds and prepares again; release is
        // left to onDestroy.
        player.stop();
        setImmersiveMode(false);
    }
}
