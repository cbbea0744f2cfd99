/*
 * Plays one video whose address comes in as an intent extra, and shows a cancellable,
 * indeterminate loading dialog until the player is prepared. Cancelling the dialog stops playback
 * and closes the screen, and so does reaching the end of the video. If setting up the URI throws,
 * the dialog is dismissed, a short error toast appears and the activity finishes. The dialog lives
 * in a field so that onDestroy can dismiss it if it is still visible.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

/**
 * Muestra la reproducción de un video
 * 
 */
public class VideoActivity extends Activity {

	/**
	 * Loading dialog shared by the cancel, prepared and error paths and by onDestroy; it is
	 * created in onCreate before playback is requested.
	 */
	ProgressDialog progDailog;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_video);

		final VideoView videoView = (VideoView) findViewById(R.id.myvideoview);

		MediaController mc = new MediaController(this);
		videoView.setMediaController(mc);
		// getExtras() returns null when the intent has no extras, so the starting intent must
		// carry this key.
		String url_video = getIntent().getExtras().getString("com.ia.cinepolis.android.smartphone.VIDEOURL");

		progDailog = ProgressDialog.show(this, getString(R.string.cin_polis), getString(R.string.cargando_), true);
		progDailog.setCancelable(true);
		progDailog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				videoView.stopPlayback();
				VideoActivity.this.finish();
			}
		});

		try {
			Uri uri = Uri.parse(url_video);
			videoView.setVideoURI(uri);
			videoView.requestFocus();
			// Preparation is reported asynchronously, so the listeners registered just below are
			// already in place when the prepared and completion callbacks arrive.
			videoView.start();

			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					progDailog.dismiss();
				}
			});
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					VideoActivity.this.finish();
				}
			});

		} catch (Exception e) {
			progDailog.dismiss();
			Toast.makeText(this, "Error al intentar cargar el video", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog may already be gone through the prepared, cancel or error paths, so it is
		// dismissed only if it still shows while the activity is destroyed.
		if (progDailog != null && progDailog.isShowing()) {
			progDailog.dismiss();
		}
		super.onDestroy();
	}
}
