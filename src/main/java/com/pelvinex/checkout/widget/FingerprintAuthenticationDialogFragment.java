/*
 * Shows the fingerprint checkout dialog and drives one authentication attempt. newInstance stores
 * the manager, a CryptoObject around the cipher, a fresh cancellation signal and the listener.
 * onResume starts authenticate with a FingerprintAuthenticationCallback if the permission check
 * passes. The signal is cancelled on dismiss and on detach, which stops the reader and lets the
 * callback ignore its own cancel error. Each outcome clears AppState's fingerprint-active flag and
 * is reported as a FINGERPRINT CheckoutEvent: 1 success, 2 cancel or error through the listener, 3
 * more options through EventBus. A fragment made without newInstance has no manager, so it never
 * authenticates.
 */
package com.pelvinex.checkout.widget;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.utils.CheckoutState;
import com.pelvinex.internal.AnalyticsEvents;
import com.pelvinex.internal.AnalyticsScope;
import com.pelvinex.internal.AnalyticsTracker2;
import com.pelvinex.internal.AppState;
import com.pelvinex.internal.CheckoutListener;
import com.pelvinex.internal.CheckoutEvent;
import com.pelvinex.internal.EventType;
import com.pelvinex.internal.FeatureFlags;

import de.greenrobot.event.EventBus;

import javax.crypto.Cipher;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticationDialogFragment extends DialogFragment {

    static final String TAG = FingerprintAuthenticationDialogFragment.class.getSimpleName();
    ImageView mIcon;
    private TextView mErrorTextView;
    CheckoutListener mListener;
    private Button btnMoreOptions;
    private AnalyticsScope mScreenName = AnalyticsScope.DEFAULT;
    static final long ERROR_TIMEOUT_MILLIS = 1600;

    /**
     * Give the user a visual cue that authentication has succeeded before
     * dismissing the dialog.
     */
    static final long SUCCESS_DELAY_MILLIS = 1300;
    /**
     * A CancellationSignal has no reset, so once cancelled a new one is needed; newInstance
     * replaces this one.
     */
    CancellationSignal mCancellationSignal = new CancellationSignal();
    private FingerprintManager mFingerprintManager;
    private FingerprintManager.CryptoObject mCryptoObject;
    /**
     * Built at field initialisation with this fragment; it reads the fragment's fields only when a
     * result arrives.
     */
    private FingerprintManager.AuthenticationCallback callback = new FingerprintAuthenticationCallback(this);
    TextView tvError;
    private FeatureFlags rememberedData;

    public static FingerprintAuthenticationDialogFragment newInstance(FingerprintManager fpManager, Cipher cipher, CheckoutListener listener) {
        FingerprintAuthenticationDialogFragment frag = new FingerprintAuthenticationDialogFragment();
        // Wrapping the cipher makes authenticate tie the fingerprint match to it.
        frag.mCryptoObject = new FingerprintManager.CryptoObject(cipher);
        frag.mFingerprintManager = fpManager;
        frag.mCancellationSignal = new CancellationSignal();
        frag.rememberedData = AppState.getInstance().getRememberedData();
        frag.mListener = listener;
        return frag;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling after super.dismiss makes isCanceled true, so the CANCELED error that follows
        // is recognised by the callback as self-caused and skipped.
        mCancellationSignal.cancel();
        // When the activity instance exists and a fragment with the decoded tag is found and
        // added, this fragment is also removed explicitly; commit applies the removal
        // asynchronously.
        if (VisaActivity.getInstance() != null
                && VisaActivity.getInstance().getSupportFragmentManager().findFragmentByTag(decode((byte) (ENCODED_STRINGS[24] - 1), ENCODED_STRINGS[40], (byte) (ENCODED_STRINGS[40] + 1)).intern())!= null
                && VisaActivity.getInstance().getSupportFragmentManager().findFragmentByTag(decode((byte) (ENCODED_STRINGS[24] - 1), ENCODED_STRINGS[40], (byte) (ENCODED_STRINGS[40] + 1)).intern()).isAdded()) {
            VisaActivity.getInstance().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreenName = AnalyticsScope.FINGERPRINT;
        // The Material light dialog theme is applied before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(getString(R.string.com_pelvinex_checkout_sup_tvSignUpSignIn));
        // Outside touches can't close the dialog, so it ends only through the buttons or an
        // authentication result.
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.com_pelvinex_checkout_android_fp_dialog, container, false);
        mIcon = (ImageView) v.findViewById(R.id.fingerprint_icon);
        tvError = (TextView) v.findViewById(R.id.fingerprint_description);
        // Hidden until a failed match makes it visible with the shake animation.
        tvError.setVisibility(View.GONE);
        mErrorTextView = (TextView) v.findViewById(R.id.fingerprint_status);
        Button cancelButton = (Button) v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
                AppState.getInstance().setFingerprintActive(false);
                // A fragment the system rebuilt without newInstance has no listener.
                if (mListener != null) {
                    mListener.onCheckoutEvent(new CheckoutEvent(EventType.Source.FINGERPRINT, 2));
                }
            }
        });
        btnMoreOptions = (Button) v.findViewById(R.id.more_options_button);
        btnMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AppState.getInstance().setFingerprintActive(false);
                // Code 3 goes to EventBus subscribers, not the listener, so it is delivered even
                // when mListener is null.
                EventBus.getDefault().post(new CheckoutEvent(EventType.Source.FINGERPRINT, 3));
                AnalyticsTracker2.track(AnalyticsEvents.Action.MORE_OPTIONS, mScreenName);
            }
        });

        // MODE_WITHOUT_MORE_OPTIONS hides the button; every other mode shows it.
        if (CheckoutState.getMode() == CheckoutState.MODE_WITHOUT_MORE_OPTIONS) {
            btnMoreOptions.setVisibility(View.GONE);
        } else {
            btnMoreOptions.setVisibility(View.VISIBLE);
        }

        // This is the same view as tvError, so its text only appears once a failed match makes it
        // visible.
        TextView tvFPEnrollmentText = (TextView) v.findViewById(R.id.fingerprint_description);
        // With no enrolled fingerprint recorded in FeatureFlags, the enrollment prompt replaces
        // the layout's text.
        if (TextUtils.isEmpty(FeatureFlags.getEnrolledFingerprint())) {
            tvFPEnrollmentText.setText(R.string.com_pelvinex_checkout_fingerprint_enrollment_text);
        }
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling here stops the reader when the fragment leaves its activity, even without
        // dismiss.
        mCancellationSignal.cancel();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();
        // A null manager skips authentication; setting it to null on a denied check makes later
        // resumes skip it too.
        if (mFingerprintManager != null) {
            // A result other than 0 (PERMISSION_GRANTED) for the decoded permission name means the
            // reader must not be used.
            if (getActivity().checkSelfPermission(decode(ENCODED_STRINGS[24], ENCODED_STRINGS[16], ENCODED_STRINGS[24]).intern()) != 0) {
                mFingerprintManager = null;
            } else {
                mFingerprintManager.authenticate(mCryptoObject, mCancellationSignal, 0, callback, null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Clears the target fragment; nothing is written to outState.
        setTargetFragment(null, -1);
    }

    private static final byte[] ENCODED_STRINGS = {
            0x15, (byte) 0xC6, (byte) 0x7D, 0x27,
            (byte) 0xF7, 0x0D, (byte) 0xDC, 0x09,
            (byte) 0xF6, (byte) 0xFE, 0x09, (byte) 0xF4,
            0x0B, (byte) 0xF3, 0x04, 0x07,
            0x06, 0x37, (byte) 0xBF, 0x0C,
            (byte) 0xF4, 0x06, 0x05, (byte) 0xF7,
            0x01, 0x0B, (byte) 0xFB, 0x02,
            0x41, (byte) 0xDA, 0x03, 0x0F,
            (byte) 0xE7, 0x1A, (byte) 0xFE, (byte) 0xFC,
            0x08, 0x03, (byte) 0xF4, 0x03,
            (byte) 0xFF, 0x0A, (byte) 0xFC, (byte) 0xFB,
    };


    // Rebuilds a string from ENCODED_STRINGS: each next character is the previous one minus the next table byte plus one.
    private static String decode(short lengthKey, int offset, short startKey) {
        // Derives its shape from the keys: first character 27·startKey + 70, length 26·lengthKey +
        // 8. Index is incremented before each character, so the first byte subtracted is
        // table[offset + 5]. With both keys 0 the result is 8 characters starting at 70, using
        // table[offset+5..offset+11].
        int value = startKey * 27 + 70;
        int index = offset + 4;
        int length = lengthKey * 26 + 8;
        byte[] table = ENCODED_STRINGS;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            pos++;
            value = value - table[index] + 1;
        }
        // Each char takes its byte's value with a zero high byte.
        return new String(out, 0);
    }
}
