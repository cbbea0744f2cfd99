/*
 * Runs a step-by-step walkthrough of the profile features for a user who has not signed in,
 * showing one highlighted panel at a time with an animated hand. onCreateDialog inflates and binds
 * the layout and saves a preference flag marking the walkthrough as shown. onResume then builds
 * the list of steps and shows the current one. Each tap on the container moves to the next step,
 * and the dialog dismisses itself after the last step or when the close view is tapped. Every step
 * first hides all the panels and stops their animations, then shows only its own panel.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class DialogTutorialPerfilSinLogin extends DialogFragment {

    /**
     * Step codes stored in the list that orderFeatures builds; showStep switches on these same
     * values.
     */
    private static final int LOGIN = 0;
    private static final int MY_PURCHASES = 1;
    private static final int MY_NOTIFICATIONS = 2;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.rl_my_purchases)
    RelativeLayout rlPurchases;
    @BindView(R.id.rl_my_notifications)
    RelativeLayout rlNotifications;

    @BindView(R.id.iv_hand_login)
    ImageView handLogin;
    @BindView(R.id.iv_hand_purchases)
    ImageView handPurchases;
    @BindView(R.id.iv_hand_notifications)
    ImageView handNotifications;
    private ArrayList<Integer> ordenProfile;
    private ArrayList<String> profileString;
    /**
     * Position of the current step in ordenProfile. onResume does not reset it, so coming back to
     * the dialog shows the same step again instead of starting over.
     */
    private int step = 0;
    private ConfigurationResponse configuration;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        configuration = CinepolisApplication.getInstance().getPreferences().
                getObject("Settings", ConfigurationResponse.class);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_perfil_sin_login, null);
        // The bind fills the view fields that showStep and resetAnimation use. The walkthrough
        // flag is saved as soon as the dialog is created, so it counts as shown even if the user
        // closes it at once.
        ButterKnife.bind(this, view);
        ((CinepolisApplication) getActivity().getApplication()).getPreferences().
                saveBoolean("KEY_PROFILE_WALKTHROUGH_WITHOUT_LOGIN_SHOWN", true);
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(view)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The step list is rebuilt on every resume. The size guard keeps an empty list from being
        // indexed, although orderFeatures always adds at least two steps.
        ordenProfile = orderFeatures();
        if (ordenProfile != null && ordenProfile.size() > 0)
            showStep(ordenProfile.get(step));
    }

    @OnClick(R.id.close)
    public void close() {
        this.dismiss();
    }

    @OnClick(R.id.container)
    public void next() {
        nextAnimation();
    }

    private void nextAnimation() {

        // With Club Cinepolis enabled the order is [0, 1, 2], so the third tap raises step to 3
        // and dismisses the dialog. Without it the order is [1, 2], so the second tap dismisses
        // it.
        step++;
        if (step >= ordenProfile.size()) {
            this.dismiss();
        } else {
            showStep(ordenProfile.get(step));
        }
    }

    private void showStep(int type) {

        // Resetting first leaves exactly one panel visible and stops the hand animation of the
        // previous step.
        resetAnimation();
        Animation animationT = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);

        // A code that matches no case leaves every panel hidden.
        switch (type) {

            case LOGIN:
                rlLogin.setVisibility(View.VISIBLE);
                handLogin.startAnimation(animationT);
                break;
            case MY_PURCHASES:
                rlPurchases.setVisibility(View.VISIBLE);
                handPurchases.startAnimation(animationT);
                break;
            case MY_NOTIFICATIONS:
                rlNotifications.setVisibility(View.VISIBLE);
                handNotifications.startAnimation(animationT);
                break;
        }

    }

    /**
     * Builds the step codes in display order. The login step, when present, always comes first,
     * followed by purchases and then notifications.
     */
    private ArrayList<Integer> orderFeatures() {

        profileString = new ArrayList<>();

        ArrayList<Integer> profilesOrdened = new ArrayList<>();
        SparseArray<String> indexProfile = new SparseArray<>();


        // The login step is only shown when Club Cinepolis is enabled
        if (AppUtils.getInstance().isClubCinepolisEnabled()) {
            profilesOrdened.add(LOGIN);
        }
        profilesOrdened.add(MY_PURCHASES);
        profilesOrdened.add(MY_NOTIFICATIONS);
        return profilesOrdened;
    }

    /**
     * Hides all three panels and clears all three hand animations, whichever step was showing
     * before.
     */
    private void resetAnimation() {

        rlLogin.setVisibility(View.GONE);
        rlPurchases.setVisibility(View.GONE);
        rlNotifications.setVisibility(View.GONE);

        handLogin.clearAnimation();
        handPurchases.clearAnimation();
        handNotifications.clearAnimation();
    }

}
