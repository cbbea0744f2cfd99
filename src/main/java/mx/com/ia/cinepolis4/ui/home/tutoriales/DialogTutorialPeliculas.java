/*
 * Walks the user through the movies tutorial, one panel per tap on the container, with the step
 * counter as the only state. Each tap in next() hides the current panel and its hand animation and
 * shows the next. The close view, the start button and the final container tap each call the
 * listener's tutorialMoviesFinished before dismissing. A listener must therefore be set, by the
 * constructor or in onAttach, before any click.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Cuadro de dialogo que muestra el tutorial de peliculas
 */
public class DialogTutorialPeliculas extends DialogFragment {

    /**
     * Told when the tutorial ends, whether by close, the start button or the last tap on the
     * container. A dialog the system recreates takes its host activity when that is a listener.
     */
    private ActionListener listener;

    public interface ActionListener {
        void tutorialMoviesFinished();
    }

    /**
     * Four step panels, advanced one at a time by next().
     */
    @BindView(R.id.rl_step_1) RelativeLayout rlStep1;
    @BindView(R.id.rl_step_2) RelativeLayout rlStep2;
    @BindView(R.id.rl_step_3) RelativeLayout rlStep3;
    @BindView(R.id.rl_step_4) RelativeLayout rlStep4;
    @BindView(R.id.bt_start) Button btStart;
    @BindView(R.id.img_hand_movie) ImageView handMovie;
    @BindView(R.id.img_hand_list) ImageView handList;
    @BindView(R.id.img_hand_movie_filter) ImageView handMovieFilter;
    @BindView(R.id.iv_hand_purchases) ImageView handClub;
    @BindView(R.id.box_club) LinearLayout boxClub;
    /**
     * Number of the step on screen, starting at 1; next() increments it after every tap.
     */
    private int step = 1;

    public DialogTutorialPeliculas() {
        //required constructor
    }

    /**
     * A listener passed here is lost when the system recreates the dialog through the no-argument
     * constructor; onAttach then takes the host instead.
     */
    public DialogTutorialPeliculas(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host only when no listener was given, so one passed to the constructor
        // is kept.
        if (listener == null && context instanceof ActionListener) {
            listener = (ActionListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_peliculas, null);

        ButterKnife.bind(this, dialogView);

        CinepolisApplication app = (CinepolisApplication) getActivity().getApplication();

        // Marked as seen while the dialog is being built, so it counts even if it is closed at
        // once.
        app.getPreferences().saveBoolean("KEY_INTRO_PELICULAS", true);

        Animation myAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hand_down_movies); //to load an Animation object from your XML.
        // Only the first step's hand is animated at the start; the other hands are started in
        // next().
        handMovie.startAnimation(myAnimation);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro);
        builder.setView(dialogView);
        return builder.create();
    }

    @OnClick(R.id.close)
    public void close() {
        listener.tutorialMoviesFinished();
        dismiss();
    }

    @OnClick(R.id.bt_start)
    public void start() {
        listener.tutorialMoviesFinished();
        dismiss();
    }

    @OnClick(R.id.container)
    public void next() {

        // When isClubCinepolisEnabled is false, the third tap (step 3) ends the tutorial here,
        // before the switch, so the club step is never shown. Trace: taps 1 and 2 show panels 2
        // and 3, and tap 3 finishes.
        if (step>2 && !AppUtils.getInstance().isClubCinepolisEnabled()) {
            listener.tutorialMoviesFinished();
            dismiss();
            return;
        }

        // Both animations are loaded on every tap, even when the chosen case uses one of them or
        // neither.
        Animation myAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hand_up); //to load an Animation object from your XML.
        Animation myAnimation4 = AnimationUtils.loadAnimation(getContext(), R.anim.hand_down_movies); //to load an Animation object from your XML.

        // Trace with the club enabled: taps 1 and 2 show panels 2 and 3. Tap 3 shows panel 4 with
        // the club hand and box and hides the start button. Tap 4 swaps the club hint for the
        // start button, and tap 5 finishes.
        switch (step) {
            case 1:
                rlStep1.setVisibility(View.GONE);
                handMovie.clearAnimation();
                handList.startAnimation(myAnimation);
                rlStep2.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlStep2.setVisibility(View.GONE);
                handList.clearAnimation();
                handMovieFilter.startAnimation(myAnimation);
                rlStep3.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlStep3.setVisibility(View.GONE);
                handMovieFilter.clearAnimation();
                rlStep4.setVisibility(View.VISIBLE);
                handClub.setVisibility(View.VISIBLE);
                handClub.startAnimation(myAnimation4);
                boxClub.setVisibility(View.VISIBLE);
                btStart.setVisibility(View.GONE);
                break;
            // Panel 4 stays visible; only the club hint is replaced by the start button.
            case 4:
                handClub.clearAnimation();
                handClub.setVisibility(View.GONE);
                boxClub.setVisibility(View.GONE);
                btStart.setVisibility(View.VISIBLE);

                break;
            case 5:
                listener.tutorialMoviesFinished();
                dismiss();
                break;
        }
        // Runs after every case, including 5. A later tap finds no matching case and only
        // increments step.
        step++;
    }
}
