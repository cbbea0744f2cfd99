/*
 * Runs a tutorial dialog that highlights one profile feature per step with an animated hand image.
 * onCreateDialog reads the stored configuration and records in preferences that the intro was
 * shown. onResume builds the ordered feature list from the configuration's profile entries and
 * shows the current step. Each tap on the container advances, skipping features that have no
 * highlight, and the dialog closes itself after the last step. profileString, ordenProfile and
 * step are shared by onResume, showStep and nextAnimation.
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

public class DialogTutorialPerfil extends DialogFragment {
    @BindView(R.id.img_hand_food)
    ImageView handHistorialBoletos;
    @BindView(R.id.img_hand_tickets)
    ImageView handTickets;
    @BindView(R.id.img_hand_cards)
    ImageView handMyCards;
    @BindView(R.id.img_hand_order_tracker)
    ImageView handOrderTracker;
    @BindView(R.id.img_hand_notification)
    ImageView handNotification;
    @BindView(R.id.img_hand_club)
    ImageView handClubCineplis;
    @BindView(R.id.img_cine_ticket)
    ImageView handCineTicket;

    @BindView(R.id.layout_historial_boletos)
    RelativeLayout layoutHistorialBoletos;
    @BindView(R.id.layout_tickets)
    RelativeLayout layoutTickets;
    @BindView(R.id.layout_my_cards)
    RelativeLayout layoutMyCards;
    @BindView(R.id.layout_order_tracker)
    RelativeLayout layoutOrderTracker;
    @BindView(R.id.layout_notificacion)
    RelativeLayout layoutNotification;
    @BindView(R.id.layout_club_cinepolis)
    RelativeLayout layoutClubCinepolis;
    @BindView(R.id.layout_cineticket)
    RelativeLayout layoutCineTicket;

    /**
     * Feature names from the configuration, in the order orderFeatures finds them; step indexes
     * into this list.
     */
    private ArrayList<String> profileString;
    private ConfigurationResponse configuration;
    /**
     * Maps each feature id to the configuration's spelling of that feature; getPosition uses it to
     * turn a name back into an id.
     */
    private HashMap<Integer, String> ordenProfile;
    /**
     * Not reset in onResume, so a resume shows the current step again rather than the first.
     */
    private int step = 0;

    /**
     * These ids are both SparseArray keys in orderFeatures and switch cases in showStep. They must
     * run from 0 to 8 with no gaps, because orderFeatures reads keys 0 up to the array size.
     */
    private static final int MY_TICKETS = 0;
    private static final int MY_PURCHASES = 1;
    private static final int MY_ORDER_TRACKER = 2;
    private static final int MY_NOTIFICATIONS = 3;
    private static final int LOYALTY = 4;
    private static final int MY_CARDS = 5;
    private static final int CINETICKET = 6;
    private static final int MY_ORDERS = 7;
    private static final int CINECASH = 8;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If this is null, orderFeatures yields an empty list and onResume shows no step.
        configuration = (ConfigurationResponse) CinepolisApplication.getInstance().getPreferences().getSerializable("Settings");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_perfil, null);
        ButterKnife.bind(this, view);
        ((CinepolisApplication)getActivity().getApplication()).getPreferences().saveBoolean("KEY_INTRO_PERFIL",true);
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(view)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, and this also replaces profileString. It must be set before
        // showStep, since getPosition reads it.
        ordenProfile = orderFeatures();
        if (profileString != null && profileString.size() > 0){
            showStep(getPosition(profileString.get(step)));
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

    /**
     * Hides every highlight first so only one shows at a time. MY_ORDERS and CINECASH have no
     * highlight and move straight to the next step, and any other unknown id shows nothing.
     */
    private void showStep(int stepImg) {
        resetAnimation();
        Animation handAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);
        switch (stepImg) {
            case MY_TICKETS:
                layoutTickets.setVisibility(View.VISIBLE);
                handTickets.startAnimation(handAnimation);
                break;
            case MY_PURCHASES:
                layoutHistorialBoletos.setVisibility(View.VISIBLE);
                handHistorialBoletos.startAnimation(handAnimation);
                break;
            case MY_ORDER_TRACKER:
                layoutOrderTracker.setVisibility(View.VISIBLE);
                handOrderTracker.startAnimation(handAnimation);
                break;
            case MY_NOTIFICATIONS:
                layoutNotification.setVisibility(View.VISIBLE);
                handNotification.startAnimation(handAnimation);
                break;
            case LOYALTY:
                layoutClubCinepolis.setVisibility(View.VISIBLE);
                handClubCineplis.startAnimation(handAnimation);
                break;
            case MY_CARDS:
                layoutMyCards.setVisibility(View.VISIBLE);
                handMyCards.startAnimation(handAnimation);
                break;
            case CINETICKET:
                layoutCineTicket.setVisibility(View.VISIBLE);
                handCineTicket.startAnimation(handAnimation);
                break;
            case MY_ORDERS:
                nextAnimation();
                break;
            case CINECASH:
                nextAnimation();
                break;
            default:
                break;
        }

    }


    /**
     * Walks ids 0 to 8 in numeric order and keeps every configuration entry matching each id's
     * name, ignoring case. The tutorial therefore follows id order, not configuration order.
     * Example: profile ["loyalty", "My_Tickets"] gives profileString ["My_Tickets", "loyalty"] and
     * map {0: "My_Tickets", 4: "loyalty"}. Null entries are skipped, and a name listed twice is
     * added twice to the list but kept once in the map.
     */
    private HashMap<Integer, String> orderFeatures() {
        profileString = new ArrayList<>();
        HashMap<Integer, String> orden = new HashMap<>();
        SparseArray<String> profileList = new SparseArray<>();
        profileList.put(MY_PURCHASES, "my_purchases");
        profileList.put(MY_ORDER_TRACKER, "my_order_tracker");
        profileList.put(MY_NOTIFICATIONS, "my_notifications");
        profileList.put(MY_CARDS, "my_cards");
        profileList.put(MY_TICKETS, "my_tickets");
        profileList.put(MY_ORDERS, "my_orders");
        profileList.put(CINECASH, "cinecash");
        profileList.put(LOYALTY, "loyalty");
        profileList.put(CINETICKET, "cineticket");

        if (configuration != null && configuration.profile != null) {
            for (int i = 0; i < profileList.size(); i++) {
                String currentFeature = profileList.get(i);
                for (String feature : configuration.profile) {
                    if (feature != null && currentFeature.equalsIgnoreCase(feature)) {
                        orden.put(i, feature);
                        profileString.add(feature);
                    }
                }
            }
        }
        return orden;
    }

    /**
     * Searches the map linearly for an exact, case-sensitive value. Falls back to 0, which is
     * MY_TICKETS, when nothing matches or the map is null.
     */
    private int getPosition(String featureId) {
        if (ordenProfile != null) {
            for (Map.Entry<Integer, String> entry : ordenProfile.entrySet()) {
                if (entry.getValue().equals(featureId)) {
                    return entry.getKey();
                }
            }
        }
        return 0;
    }

    private void resetAnimation() {
        layoutHistorialBoletos.setVisibility(View.GONE);
        layoutClubCinepolis.setVisibility(View.GONE);
        layoutMyCards.setVisibility(View.GONE);
        layoutCineTicket.setVisibility(View.GONE);
        layoutNotification.setVisibility(View.GONE);
        layoutOrderTracker.setVisibility(View.GONE);
        layoutTickets.setVisibility(View.GONE);
        handHistorialBoletos.clearAnimation();
        handClubCineplis.clearAnimation();
        handMyCards.clearAnimation();
        handCineTicket.clearAnimation();
        handNotification.clearAnimation();
        handOrderTracker.clearAnimation();
        handTickets.clearAnimation();
    }

    /**
     * Advances before the check, so with three steps the taps move step to 1, then 2, and the
     * third tap closes the dialog. With an empty list the first tap closes it.
     */
    private void nextAnimation() {

        step++;
        if (step >= profileString.size()) {
            dismiss();
        } else {
            showStep(getPosition(profileString.get(step)));
        }
    }
}
