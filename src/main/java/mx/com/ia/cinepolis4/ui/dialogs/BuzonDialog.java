/*
 * Shows a list of strings as a dialog and reports the picked text and its index to a listener. The
 * strings travel in the fragment arguments, so they survive when the dialog is recreated.
 */
package mx.com.ia.cinepolis4.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain list of options for the forms (mailbox, invoicing data). It closes itself when an option
 * is picked and reports its text and position.
 */
public class BuzonDialog extends DialogFragment {

    private static final String ARG_ITEMS = "items";

    public interface DialogListener {
        void onClickItemListener(String name, int position);
    }

    /**
     * Not stored in the arguments, so a recreated dialog has no listener until setDialogListener
     * is called again. Until then, picks are ignored.
     */
    private DialogListener dialogListener;

    public static BuzonDialog newInstance(List<String> items) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle needs one, and so later changes to the
        // caller's list do not reach the dialog.
        args.putStringArrayList(ARG_ITEMS, new ArrayList<>(items));
        BuzonDialog dialog = new BuzonDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes the dialog was built through newInstance. Otherwise the arguments are missing.
        List<String> items = getArguments().getStringArrayList(ARG_ITEMS);
        return new AlertDialog.Builder(requireActivity())
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (dialogListener != null) {
                        // which indexes both the shown array and items, since the array was built
                        // from items in the same order.
                        dialogListener.onClickItemListener(items.get(which), which);
                    }
                })
                .create();
    }
}
