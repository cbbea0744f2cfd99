package mx.com.ia.cinepolis4.ui.clubcinepolis.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mx.com.ia.cinepolis4.R;

/**
 * Invitation to the club for a user without a session: create an account, link an existing card
 * or sign in. Each choice closes the dialog and goes to the listener.
 */
public class ClubCinepolisDialogFragment extends DialogFragment {

    public interface ClubDialogListener {
        void clubStartRegister();

        void clubVinculate();

        void clubLogin();
    }

    private final ClubDialogListener listener;
    /**
     * Set when the invitation is shown before a ticket purchase, which changes its message.
     */
    private boolean isTicketsContext = false;

    public ClubCinepolisDialogFragment(ClubDialogListener listener) {
        this.listener = listener;
    }

    public void setIsTicketsContext() {
        this.isTicketsContext = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_club_cinepolis, null);
        TextView tvMessage = view.findViewById(R.id.tv_club_dialog_message);
        tvMessage.setText(isTicketsContext ? R.string.club_dialog_message_tickets : R.string.club_dialog_message);

        view.findViewById(R.id.btn_club_dialog_register).setOnClickListener(v -> {
            dismiss();
            listener.clubStartRegister();
        });
        view.findViewById(R.id.btn_club_dialog_vinculate).setOnClickListener(v -> {
            dismiss();
            listener.clubVinculate();
        });
        view.findViewById(R.id.btn_club_dialog_login).setOnClickListener(v -> {
            dismiss();
            listener.clubLogin();
        });
        view.findViewById(R.id.iv_club_dialog_close).setOnClickListener(v -> dismiss());

        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}
