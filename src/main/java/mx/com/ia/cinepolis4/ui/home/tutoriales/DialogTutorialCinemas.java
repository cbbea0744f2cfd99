/*
 * Shows the cinemas tutorial in a dialog and marks it as seen in preferences as soon as the dialog
 * is built; both the close view and the container just dismiss it.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/** This is the class about tutorial cinemas.
 *
 */
public class DialogTutorialCinemas extends DialogFragment {

    public DialogTutorialCinemas() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_cinemas, null);

        // No fields are bound here; binding only attaches the two click handlers.
        ButterKnife.bind(this, dialogView);

        // The cast requires the application object to be a CinepolisApplication, and getActivity
        // must be non-null at this point.
        CinepolisApplication app = (CinepolisApplication) getActivity().getApplication();

        app.getPreferences().saveBoolean("KEY_INTRO_CINEMAS", true);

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
}
