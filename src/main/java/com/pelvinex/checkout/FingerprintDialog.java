/*
 * Shows a dialog asking for a fingerprint and shows the result as an icon and a status line.
 * Authentication runs through the FingerprintAuthenticator: onResume starts it and onPause cancels
 * it, so setAuthCallback must be called before the dialog is resumed. The show* methods switch the
 * status views between hint, error and success looks. showErrorTemporarily posts the dialog itself
 * as a Runnable on the status view, so run() brings the hint back after 1600 ms; showSuccess and
 * showErrorAndStop remove that pending post. setMessage must come before onCreateView, which
 * copies the message into the description view.
 */
package com.pelvinex.checkout;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class FingerprintDialog extends DialogFragment implements View.OnClickListener, Runnable {

    private ImageView iconView;
    private TextView statusView;
    private TextView descriptionView;

    /**
     * Copied into the description view only once, in onCreateView, so later changes do not reach a
     * view that already exists.
     */
    private String message;


    private FingerprintListener listener;

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setListener(FingerprintListener listener) {
        this.listener = listener;
    }


    private FingerprintAuthenticator authCallback;

    public final void setAuthCallback(FingerprintAuthenticator authCallback) {
        this.authCallback = authCallback;
    }

    /**
     * The dialog itself, whose run() restores the hint. It is kept in a field so the same instance
     * can be both posted to and removed from the status view.
     */
    private Runnable resetTask = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the message, listener and callback fields across
        // configuration changes. They are set only through setters and are not saved in the
        // bundle.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container);
        getDialog().setTitle(getString(R.string.vco_fingerprint_sign_in));
        Button cancelButton = (Button) v.findViewById(R.id.cancel_button);
        this.iconView = (ImageView) v.findViewById(R.id.fingerprint_icon);
        this.descriptionView = (TextView) v.findViewById(R.id.fingerprint_description);
        this.descriptionView.setText(message);
        this.statusView = (TextView) v.findViewById(R.id.fingerprint_status);
        cancelButton.setOnClickListener(this);
        return v;
    }

    /**
     * The views are assigned only in onCreateView, so none of the show* methods may be called
     * before it.
     */
    public final void showHint() {
        this.statusView.setTextColor(statusView.getResources().getColor(R.color.hint_color, null));
        this.statusView.setText(statusView.getResources().getString(R.string.vco_fingerprint_hint));
        this.iconView.setImageResource(R.drawable.ic_fp_40px);
    }

    private void showError(CharSequence charSequence) {
        this.iconView.setImageResource(R.drawable.ic_fingerprint_error);
        this.statusView.setText(charSequence);
        this.statusView.setTextColor(statusView.getResources().getColor(R.color.warning_color, null));
    }

    public final void showSuccess() {
        // Drops a pending hint reset, so a success shown within 1600 ms of a temporary error is
        // not overwritten by the hint.
        this.statusView.removeCallbacks(resetTask);
        this.iconView.setImageResource(R.drawable.ic_fingerprint_success);
        this.statusView.setTextColor(statusView.getResources().getColor(R.color.success_color, null));
        this.statusView.setText(statusView.getResources().getString(R.string.vco_fingerprint_success));
    }

    public final void showErrorTemporarily(CharSequence errorMessage) {
        this.showError(errorMessage);
        // A second temporary error posts the task again without removing the first post, so each
        // post fires run() once.
        this.statusView.postDelayed(resetTask, 1600L);
    }

    public final void showErrorAndStop(CharSequence errorMessage) {

        this.showError(errorMessage);
        // Removing the post after showing the error stops an earlier temporary error from bringing
        // the hint back over this one.
        this.statusView.removeCallbacks(resetTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // authCallback must be set by now. Authentication starts again each time the dialog comes
        // back to the foreground.
        authCallback.startAuthentication();
    }

    @Override
    public final void onPause() {
        super.onPause();
        authCallback.cancelAuthentication();
    }

    @Override
    public final void onClick(View v) {
        // Cancel only dismisses the dialog; the onPause that follows cancels authentication.
        dismiss();
    }

    @Override
    public final void run() {
        this.showHint();
    }


    interface FingerprintListener {
    }
}
