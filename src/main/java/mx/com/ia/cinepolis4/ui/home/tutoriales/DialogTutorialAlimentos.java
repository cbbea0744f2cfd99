/*
 * Shows a one-screen food tutorial as a dialog titled with the selected cinema's name, records in
 * preferences that it was seen, and starts a hand animation. onCreateDialog inflates the layout
 * and lets ButterKnife fill tvTitle and handFoodFilter before either is used. Tapping the close
 * view or the container only dismisses the dialog.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis4.R;

/** This is the class about tutorial alimentos.
 *
 */
public class DialogTutorialAlimentos extends DialogFragment {

    @BindView(R.id.title) TextView tvTitle;
    @BindView(R.id.img_hand_food_filter) ImageView handFoodFilter;

    public DialogTutorialAlimentos() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The view is inflated with a null parent because the builder attaches it through setView
        // below. Binding must come right after, so the annotated fields are set before the title
        // and animation use them.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_alimentos, null);
        ButterKnife.bind(this, dialogView);

        Cinema cinemaSelected = App.getInstance().getPrefs().getObject("CINEMA_SELECTED",
                Cinema.class);
        // Removes every occurrence of the R.string.cinepolis text and then trims. For example, if
        // that text is "X", a stored name "X Centro" becomes "Centro". A missing stored cinema
        // makes this line fail.
        String name = cinemaSelected.getName().replace(getString(R.string.cinepolis), "").trim();
        tvTitle.setText(name);

        // The flag is saved while the dialog is built, not on dismiss, so the tutorial counts as
        // seen even if it is closed at once.
        App.getInstance().getPrefs().saveBoolean("KEY_INTRO_ALIMENTOS", true);

        Animation myAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.hand_up);

        handFoodFilter.startAnimation(myAnimation2);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro);
        builder.setView(dialogView);
        return builder.create();
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }


    @OnClick(R.id.container)
    public void next() {
        dismiss();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
