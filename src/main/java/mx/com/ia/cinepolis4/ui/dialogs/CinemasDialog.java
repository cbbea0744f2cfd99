/*
 * Turns a list of Cinema objects into dialog labels, each a name with an optional distance, and
 * hands the picked Cinema and its index to a listener. The cinemas are serialized into the
 * arguments, so the dialog can rebuild its labels after recreation. The listener lives only in a
 * field.
 */
package mx.com.ia.cinepolis4.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis4.R;

/**
 * List of the cinemas of the city, with the distance of each one when it is known. The listener
 * gets the cinema picked and its position; it decides when to dismiss the dialog.
 */
public class CinemasDialog extends DialogFragment {

    private static final String ARG_CINEMAS = "cinemas";

    public interface CinemasListener {
        void onClickItemListener(Cinema item, int position);
    }

    /**
     * Not kept across recreation. Clicks are dropped while it is null.
     */
    private CinemasListener cinemasListener;

    public static CinemasDialog newInstance(List<Cinema> cinemas) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList and stored as a Serializable, which onCreateDialog
        // casts back to List<Cinema>.
        args.putSerializable(ARG_CINEMAS, (Serializable) new ArrayList<>(cinemas));
        CinemasDialog dialog = new CinemasDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setCinemasListener(CinemasListener cinemasListener) {
        this.cinemasListener = cinemasListener;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Cinema> cinemas = (List<Cinema>) getArguments().getSerializable(ARG_CINEMAS);
        String[] labels = new String[cinemas.size()];
        for (int i = 0; i < cinemas.size(); i++) {
            Cinema cinema = cinemas.get(i);
            // Only a distance above 0 adds the km_format text after the name. A distance of 0 or
            // less shows the bare name.
            labels[i] = cinema.getDistance() > 0
                    ? cinema.getName() + " " + String.format(getString(R.string.km_format), cinema.getDistance())
                    : cinema.getName();
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.configuracion_cine_escoge)
                .setItems(labels, (dialog, which) -> {
                    if (cinemasListener != null) {
                        // labels was filled in the same order as cinemas, so which picks the
                        // matching Cinema.
                        cinemasListener.onClickItemListener(cinemas.get(which), which);
                    }
                })
                .create();
    }
}
