package mx.com.ia.cinepolis4.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mx.com.ia.cinepolis4.R;

/**
 * List of countries, cities or cinemas to choose from. Cinemas may carry their distance from the
 * user. The dialog closes itself when an item is picked and reports the item's position.
 */
public class CitiesDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_NAMES = "names";
    private static final String ARG_DISTANCES = "distances";
    private static final String ARG_SHOW_DISTANCE = "show.distance";
    private static final String ARG_ICON = "icon";

    public interface CitiesListener {
        void onClickItemListener(int position);
    }

    private CitiesListener citiesListener;

    /**
     * @param isCountry true for the list of countries, false for the list of cities
     */
    public static CitiesDialog newInstance(String title, String[] names, boolean isCountry) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArray(ARG_NAMES, names);
        args.putInt(ARG_ICON, isCountry ? R.drawable.ic_country : R.drawable.ic_city);
        CitiesDialog dialog = new CitiesDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * @param distances    distance in km of each item, 0 when unknown
     * @param showDistance whether the known distances are shown
     * @param isCinema     true for a list of cinemas
     */
    public static CitiesDialog newInstance(String title, String[] names, float[] distances,
                                           boolean showDistance, boolean isCinema) {
        CitiesDialog dialog = newInstance(title, names, false);
        Bundle args = dialog.getArguments();
        args.putFloatArray(ARG_DISTANCES, distances);
        args.putBoolean(ARG_SHOW_DISTANCE, showDistance);
        if (isCinema) {
            args.putInt(ARG_ICON, R.drawable.ic_cinema);
        }
        return dialog;
    }

    public void setCitiesListener(CitiesListener citiesListener) {
        this.citiesListener = citiesListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String[] names = args.getStringArray(ARG_NAMES);
        float[] distances = args.getFloatArray(ARG_DISTANCES);
        String[] labels = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            labels[i] = names[i];
            if (args.getBoolean(ARG_SHOW_DISTANCE, false) && distances != null
                    && i < distances.length && distances[i] > 0) {
                labels[i] = names[i] + " " + String.format(getString(R.string.km_format), distances[i]);
            }
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setIcon(args.getInt(ARG_ICON))
                .setItems(labels, (dialog, which) -> {
                    if (citiesListener != null) {
                        citiesListener.onClickItemListener(which);
                    }
                })
                .create();
    }
}
