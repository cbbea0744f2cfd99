package com.pelvinex.internal;

import android.support.v4.app.Fragment;

import com.pelvinex.checkout.VisaActivity;

/**
 * A checkout screen. Its screen name is its tag and back-stack name, and it handles back itself.
 */
public abstract class ScreenFragment extends Fragment {

    public abstract String getScreenName();

    /**
     * Back on the last screen asks whether to leave the checkout; otherwise it goes to the previous
     * screen.
     */
    public void finishBack() {
        if (!(getActivity() instanceof VisaActivity)) {
            return;
        }
        VisaActivity activity = (VisaActivity) getActivity();
        if (!activity.isLastFragmentInStack()) {
            activity.popBackOnce();
        }
    }
}
