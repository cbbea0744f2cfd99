package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mx.com.ia.cinepolis4.R;

/**
 * Tutorial shown over the seat map: the map can be zoomed with two fingers. A tap anywhere
 * closes it; the listener hears when it has gone.
 */
public class DialogSeatsZoom extends DialogFragment {

    public interface DialogSeatsZoomListener {
        void onDispose();
    }

    private DialogSeatsZoomListener listener;

    public void setListener(DialogSeatsZoomListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_seats_zoom, null);
        view.findViewById(R.id.container).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireContext(), R.style.CustomDialogIntro)
                .setView(view)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDispose();
        }
    }
}
