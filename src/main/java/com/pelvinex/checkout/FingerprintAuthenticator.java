/*
 * Drives one fingerprint authentication and its on-screen dialog. startAuthentication checks a
 * permission and starts FingerprintManager.authenticate with this object as the callback.
 * showDialog creates and shows a FingerprintDialog, which the callback methods then update with
 * errors, help text, failures and success. On success the AuthCallback is told at once and the
 * dialog is dismissed 1300 ms later, while cancelAuthentication stops a running attempt. Every
 * callback method uses the dialog field, so showDialog has to run before any result arrives.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import com.cipher.runtime.CharPairTransform;

final class FingerprintAuthenticator extends FingerprintManager
        .AuthenticationCallback {
    /**
     * One of the four char constants that decodeString passes to CharPairTransform.transformPair,
     * together with cipher, graphChar1 and graphChar2.
     */
    private static char graphChar = '\u0b46';

    private static char cipher = '\ufc91';

    private static char graphChar1 = '\ubdc6';
    private static int emojiIndex = 1;
    private static int emojiCursor;

    private static char graphChar2 = '\u38f7';

    /**
     * Must be an Activity when showDialog runs, since it is cast to get the FragmentManager. Its
     * application context supplies the main looper for authenticate.
     */
    private Context context;
    private FingerprintManager fingerprintManager;
    /**
     * Created anew by each startAuthentication and set to null by cancelAuthentication.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintDialog.FingerprintListener listener;
    private FingerprintDialog dialog;
    private FingerprintAuthenticator.AuthCallback callback;


    /**
     * Static read of the dialog field, used by the delayed Runnable in onAuthenticationSucceeded.
     */
    private static FingerprintDialog getDialog(FingerprintAuthenticator authenticator) {
        int start = emojiIndex;
        int step = start + 77;
        emojiCursor = step % 128;
        FingerprintDialog dialog = authenticator.dialog;
        step = start + 85;
        emojiCursor = step % 128;
        if (step % 2 != 0) {
            int zero = 0;
            int n = 26 / zero;
        }
        return dialog;
    }

    FingerprintAuthenticator(final Context context,
                             final FingerprintManager fingerprintManager,
                             final FingerprintAuthenticator.AuthCallback callback,
                             final FingerprintDialog.FingerprintListener listener) {
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.callback = callback;
        this.listener = listener;
    }

    final void startAuthentication() {
        this.cancellationSignal = new CancellationSignal();
        // A result other than 0 (PackageManager.PERMISSION_GRANTED) for the permission named by
        // the decoded string makes the method return without starting authentication.
        if (context.checkSelfPermission(decodeString("").intern()) != 0) {
            int step = emojiCursor + 39;
            emojiIndex = step % 128;
            if (step % 2 == 0) {
                FingerprintAuthenticator fingerprint = null;
                fingerprint.hashCode();
            }
            return;
        }
        // Passes no CryptoObject and flags 0. The Handler on the main looper makes the callback
        // methods below run on the main thread.
        this.fingerprintManager.authenticate(null, cancellationSignal, 0, this,
                new Handler(context.getApplicationContext().
                        getMainLooper()));
        int step = emojiIndex + 49;
        emojiCursor = step % 128;
        if (step % 2 != 0) {
            Object[] absent = null;
            int length = absent.length;
        }
    }

    final void cancelAuthentication() {
        int step = emojiIndex + 11;
        emojiCursor = step % 128;
        if (step % 2 != 0) {
            FingerprintAuthenticator fingerprint = null;
            fingerprint.hashCode();
        }
        // The null check and reset make a repeated call, or a call before startAuthentication, do
        // nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        step = emojiCursor + 49;
        emojiIndex = step % 128;
    }

    public final void showDialog(String message) {
        int step = emojiIndex + 25;
        emojiCursor = step % 128;
        if (step % 2 != 0) {
            FingerprintAuthenticator fingerprint = null;
            fingerprint.hashCode();
        }
        // The listener, message and this authenticator are set only when the dialog is first made,
        // so a later call's message is not applied.
        if (this.dialog == null) {
            this.dialog = new FingerprintDialog();
            this.dialog.setListener(this.listener);
            this.dialog.setMessage(message);
            this.dialog.setAuthCallback(this);
        }
        this.dialog.show(((Activity) this.context).getFragmentManager(), decodeString("").intern());
        step = emojiCursor + 115;
        emojiIndex = step % 128;
        if (step % 2 == 0) {
            FingerprintAuthenticator fingerprint = null;
            fingerprint.hashCode();
        }
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        int step = emojiIndex + 29;
        emojiCursor = step % 128;
        // Every error first shows its text and stops the dialog; only a FINGERPRINT_ERROR_CANCELED
        // error goes on to showHint.
        this.dialog.showErrorAndStop(errString);
        if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            return;
        }
        this.dialog.showHint();
        step = emojiCursor + 17;
        emojiIndex = step % 128;
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        int step = emojiCursor + 45;
        emojiIndex = step % 128;
        // Help text is shown only briefly, and nothing here stops the dialog or the attempt.
        this.dialog.showErrorTemporarily(helpString);
        step = emojiCursor + 47;
        emojiIndex = step % 128;
        if (step % 2 == 0) {
            FingerprintAuthenticator fingerprint = null;
            fingerprint.hashCode();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        int step = emojiIndex + 91;
        emojiCursor = step % 128;
        // A fingerprint that was read but not matched gets the not-recognized string shown
        // briefly. The attempt is not cancelled here, so further reads still report back.
        this.dialog.showErrorTemporarily(this.context
                .getResources().getString(R.string.vco_fingerprint_not_recognized));
        if (step % 2 != 0) {
            FingerprintAuthenticator fingerprint = null;
            fingerprint.hashCode();
        }
        step = emojiCursor + 27;
        emojiIndex = step % 128;
        if (step % 2 == 0) {
            FingerprintAuthenticator fingerprint = null;
            fingerprint.hashCode();
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.dialog.showSuccess();
        // new Handler() binds to the calling thread's looper, which is the main looper given to
        // authenticate, so the dismiss runs there 1300 ms after showSuccess.
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        getDialog(FingerprintAuthenticator.this).dismiss();
                    }
                }, 1300);
        // onSuccess is called right away, before the delayed dismiss.
        this.callback.onSuccess();
        int step = emojiIndex + 103;
        emojiCursor = step % 128;
    }

    // Restores an encoded string constant; the first decoded char holds the length.
    private static String decodeString(String encoded) {
        char[] chars = null;
        if (encoded != null) {
            chars = encoded.toCharArray();
            int step = emojiCursor + 31;
            emojiIndex = step % 128;
        }
        final char[] output = new char[chars.length];
        final char[] pair = new char[2];
        int i = 0;
        while (i < chars.length) {
            int step = emojiIndex + 19;
            emojiCursor = step % 128;
            if (step % 2 != 0) {
                pair[1] = chars[i];
                pair[0] = chars[i >>> 1];
                CharPairTransform.transformPair(pair, cipher, graphChar1, graphChar2, graphChar);
                output[i] = pair[1];
                int zero = 0;
                output[i % zero] = pair[1];
                i += 123;
                continue;
            }
            // Chars are handled two at a time: each pair at i and i + 1 is transformed together
            // and written back to the same positions in output.
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharPairTransform.transformPair(pair, cipher, graphChar1, graphChar2, graphChar);
            output[i] = pair[0];
            output[i + 1] = pair[1];
            i += 2;
        }

        return new String(output, 1, output[0]);
    }

    /**
     * Receives onSuccess from onAuthenticationSucceeded before the dialog is dismissed.
     */
    interface AuthCallback {
        void onSuccess();

        void onFailure();
    }

}
