/*
 * Full-screen DialogFragment whose title depends on the optional "Name" argument and whose close
 * button dismisses it. An OnDismissListener set beforehand runs after the fragment's own dismiss
 * handling.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import mx.com.ia.cinepolis4.R;

/**
 * Full-screen notice that the data given does not match the card's owner. The "Name" argument,
 * when not empty, addresses the member by name. Closing it runs the dismiss listener.
 */
public class FullscreenErrorDialog extends DialogFragment {

    /**
     * Optional: null means nothing more happens on close. It is not kept in the arguments, so a
     * recreated dialog has none until it is set again.
     */
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies when the dialog window is built: no frame, no title
        // bar, full screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fullscreen_error, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_fullscreen_error_title);
        // With no arguments, or no "Name" key, the name is empty and the plain title is used. A
        // given name goes through the format string instead.
        String name = getArguments() != null ? getArguments().getString("Name", "") : "";
        tvTitle.setText(name.isEmpty() ? getString(R.string.fullscreen_error_title)
                : String.format(getString(R.string.fullscreen_error_title_name), name));
        view.findViewById(R.id.btn_fullscreen_error_close).setOnClickListener(v -> dismiss());
        return view;
    }

    public void setDissmissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The fragment's own dismissal runs first; the outside listener is called after it.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
