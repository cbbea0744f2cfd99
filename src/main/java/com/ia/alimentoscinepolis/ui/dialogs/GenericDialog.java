/*
 * Shows a list of strings as dialog items with a cancel button. The options travel in the
 * fragment's arguments, so they survive the fragment being recreated. The listener is a plain
 * field set after construction, so a recreated dialog has none until it is set again, and a pick
 * then only dismisses.
 */
package com.ia.alimentoscinepolis.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of options to pick one from; the listener hears the option and its position.
 */
public class GenericDialog extends DialogFragment {

    public interface DialogListener {
        void onSelected(String selected, int position);
    }

    private static final String ARG_OPTIONS = "options";

    private DialogListener dialogListener;

    public static GenericDialog newInstance(List<String> options) {
        GenericDialog dialog = new GenericDialog();
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because putStringArrayList needs that type; later changes to
        // the caller's list do not reach the dialog.
        arguments.putStringArrayList(ARG_OPTIONS, new ArrayList<>(options));
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing options list give an empty item array instead of an
        // exception.
        List<String> options = getArguments() != null ? getArguments().getStringArrayList(ARG_OPTIONS) : null;
        final String[] items = options != null ? options.toArray(new String[0]) : new String[0];
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialog, which) -> {
                    if (dialogListener != null) {
                        // which is the index of the tapped row in items, so the option and its
                        // position always match.
                        dialogListener.onSelected(items[which], which);
                    }
                    // The dialog closes after a pick whether or not a listener is set.
                    dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismiss())
                .create();
    }
}
