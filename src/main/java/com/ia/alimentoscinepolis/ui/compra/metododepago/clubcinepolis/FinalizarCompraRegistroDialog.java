package com.ia.alimentoscinepolis.ui.compra.metododepago.clubcinepolis;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ia.alimentoscinepolis.R;

/**
 * Shown when the buyer wants to register or recover the Club Cinépolis password in the middle of a
 * purchase: doing it ends the purchase, so the buyer confirms first. The action's label (the
 * "type") comes back in irARegistro.
 */
public class FinalizarCompraRegistroDialog extends DialogFragment {

    public interface RegistrarmeCallback {
        void irARegistro(String type);
    }

    private static final String ARG_TYPE = "type";

    private RegistrarmeCallback callback;

    public FinalizarCompraRegistroDialog() {
    }

    public FinalizarCompraRegistroDialog(RegistrarmeCallback callback, String type) {
        this.callback = callback;
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TYPE, type);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final String type = getArguments() != null ? getArguments().getString(ARG_TYPE, "") : "";
        return new AlertDialog.Builder(requireContext())
                .setTitle(type)
                .setMessage(getString(R.string.finalizar_compra_registro_mensaje))
                .setPositiveButton(getString(R.string.continue_string), (dialog, which) -> {
                    if (callback != null) {
                        callback.irARegistro(type);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismiss())
                .create();
    }
}
