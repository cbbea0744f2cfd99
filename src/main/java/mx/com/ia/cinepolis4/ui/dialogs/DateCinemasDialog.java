/*
 * Builds a dialog of readable dates from raw date strings. When the cinema's settings enable
 * special prices, each label gets that date's discount. The listener receives the raw string at
 * the picked index, not the formatted label, so callers can pass it on as it came from the
 * service.
 */
package mx.com.ia.cinepolis4.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.R;

/**
 * List of the dates with showtimes. When the cinema has special prices, each date also shows
 * its discount. The listener gets the date as it came from the service; it decides when to
 * dismiss the dialog.
 */
public class DateCinemasDialog extends DialogFragment {

    /**
     * Argument keys. The dates and the cinema both survive dialog recreation through them.
     */
    private static final String ARG_DATES = "dates";
    private static final String ARG_CINEMA = "cinema";

    public interface DateCinemasListener {
        void onClickItemListener(String date);
    }

    private DateCinemasListener dateCinemasListener;

    public static DateCinemasDialog newInstance(List<String> dates, Cinema cinema) {
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_DATES, new ArrayList<>(dates));
        // cinema may be null. onCreateDialog then treats it as having no special prices.
        args.putSerializable(ARG_CINEMA, cinema);
        DateCinemasDialog dialog = new DateCinemasDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setDateCinemasListener(DateCinemasListener dateCinemasListener) {
        this.dateCinemasListener = dateCinemasListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> dates = getArguments().getStringArrayList(ARG_DATES);
        Cinema cinema = (Cinema) getArguments().getSerializable(ARG_CINEMA);
        // Guards both a null cinema and null settings before asking for special prices.
        boolean specialPrices = cinema != null && cinema.getSettings() != null
                && cinema.getSettings().is_special_prices();
        String[] labels = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            // Only the label is formatted. dates keeps the raw value for the listener.
            labels[i] = DateUtil.getDateFormated(dates.get(i), getContext());
            if (specialPrices) {
                String discount = DateUtil.getDiscount(dates.get(i), getContext());
                // A null or empty discount leaves the plain date. Otherwise the label becomes the
                // date, " - ", then the discount.
                if (discount != null && !discount.isEmpty()) {
                    labels[i] = labels[i] + " - " + discount;
                }
            }
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.select_date)
                .setItems(labels, (dialog, which) -> {
                    if (dateCinemasListener != null) {
                        // Passes the unformatted string from dates, at the same index as the
                        // tapped label.
                        dateCinemasListener.onClickItemListener(dates.get(which));
                    }
                })
                .create();
    }
}
