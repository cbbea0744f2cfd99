/*
 * Shows the logged-in profile tutorial one section at a time: personal data, purchases,
 * notifications and cards. onResume builds the map from step index to section key and shows the
 * section for the current step. Each container tap goes through nextAnimation, which advances step
 * and dismisses once step reaches the map size. showStep hides every section and stops every hand
 * animation before showing one, so only one section is on screen.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Cuadro de dialogo que muestra el tutorial
 * del perfil con login
 */
public class DialogTutorialPerfilConLogin extends DialogFragment {
    /**
     * These constants are both the map keys in orderFeatures and the cases in showStep, so the two
     * must change together.
     */
    private static final int MY_PERSONAL_DATA = 0;
    private static final int MY_PURCHASES = 1;
    private static final int MY_NOTIFICATIONS = 2;
    private static final int MY_CARDS = 3;

    public DialogTutorialPerfilConLogin() {
        //required constructor
    }

    @BindView(R.id.rl_personal_data) RelativeLayout rlPersonalData;
    @BindView(R.id.rl_my_purchases) RelativeLayout rlPurchases;
    @BindView(R.id.rl_my_notifications) RelativeLayout rlNotifications;
    @BindView(R.id.rl_my_cards) RelativeLayout rlCards;
    @BindView(R.id.iv_hand_personal_data) ImageView handPersonalData;
    @BindView(R.id.iv_hand_purchases) ImageView handPurchases;
    @BindView(R.id.iv_hand_notifications) ImageView handNotifications;
    @BindView(R.id.iv_hand_cards) ImageView handCards;
    /**
     * Index into ordenProfile of the section on screen. It starts at 0 and onResume does not reset
     * it, so resuming shows the same section again.
     */
    private int step = 0;
    /**
     * Maps step index to section key; getPosition maps a key back to its index, which showStep
     * takes as the section to show.
     */
    private HashMap<Integer, String> ordenProfile;
    private ConfigurationResponse configuration;
    private ArrayList<String> profileString;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Reads the stored settings object under the "Settings" key each time the dialog is built.
        configuration = CinepolisApplication.getInstance().getPreferences().getObject("Settings", ConfigurationResponse.class);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_perfil_con_login, null);
        ButterKnife.bind(this, dialogView);

        CinepolisApplication app = (CinepolisApplication) getActivity().getApplication();
        // Marked as seen while the dialog is being built, so closing it at once still counts.
        app.getPreferences().saveBoolean("KEY_PROFILE_WALKTHROUGH_WITH_LOGIN_SHOWN", true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro);
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new map is built on every resume, while step keeps its value.
        ordenProfile = orderFeatures();

        // Runs only with a non-empty map; the first resume shows step 0, which is personal data.
        if (ordenProfile != null && ordenProfile.size() > 0) {
            // Trace: step 0 gives key "my_personal_data", getPosition returns 0, and showStep
            // shows the personal data section.
            showStep(getPosition(ordenProfile.get(step)));
        }
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.container)
    public void next() {
        nextAnimation();
    }

    private void showStep(int position) {
        // Clearing every section first means a step never leaves an earlier section or hand
        // animation running.
        resetAnimation();

        // A new animation is loaded on each call and started on the one hand shown.
        Animation myAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);

        switch(position) {
            case MY_PERSONAL_DATA:
                rlPersonalData.setVisibility(View.VISIBLE);
                handPersonalData.startAnimation(myAnimation);
                break;
            case MY_PURCHASES:
                rlPurchases.setVisibility(View.VISIBLE);
                handPurchases.startAnimation(myAnimation);
                break;
            case MY_NOTIFICATIONS:
                rlNotifications.setVisibility(View.VISIBLE);
                handNotifications.startAnimation(myAnimation);
                break;
            case MY_CARDS:
                rlCards.setVisibility(View.VISIBLE);
                handCards.startAnimation(myAnimation);
                break;
        }
    }

    /**
     * Returns a new map on every call and sets profileString to a new empty list.
     */
    private HashMap<Integer, String> orderFeatures() {
        profileString = new ArrayList<>();
        HashMap<Integer, String> orderedProfile = new HashMap<>();
        new SparseArray<>();

        // Fixed order of the profile walkthrough steps
        orderedProfile.put(MY_PERSONAL_DATA, "my_personal_data");
        orderedProfile.put(MY_PURCHASES, "my_purchases");
        orderedProfile.put(MY_NOTIFICATIONS, "my_notifications");
        orderedProfile.put(MY_CARDS, "my_cards");
        return orderedProfile;
    }

    /**
     * Scans the entries for the one whose value equals the given key and returns its index. It
     * returns 0, the personal data section, when the map is null or no value matches, including
     * when the key is null.
     */
    private int getPosition(String value) {
        if (ordenProfile != null) {
            for (Map.Entry<Integer, String> entry : ordenProfile.entrySet()) {
                if (entry.getValue().equals(value)) {
                    return entry.getKey();
                }
            }
        }
        return 0;
    }

    /**
     * Hides all four sections and stops all four hand animations; showStep calls it before showing
     * any section.
     */
    private void resetAnimation() {
        rlPersonalData.setVisibility(View.GONE);
        rlPurchases.setVisibility(View.GONE);
        rlNotifications.setVisibility(View.GONE);
        rlCards.setVisibility(View.GONE);

        handPersonalData.clearAnimation();
        handPurchases.clearAnimation();
        handNotifications.clearAnimation();
        handCards.clearAnimation();
    }

    /**
     * Trace with four entries: taps 1 to 3 move step to 1, 2 and 3 and show purchases,
     * notifications and cards. Tap 4 makes step 4, equal to the size, and dismisses.
     */
    private void nextAnimation() {
        step++;

        if(step >= ordenProfile.size()) {
            dismiss();
        } else {
            showStep(getPosition(ordenProfile.get(step)));
        }
    }
}
