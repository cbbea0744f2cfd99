/*
 * Dialog that takes a six-character code for the email it shows and reports either that code or a
 * resend request to an EmailListener. The email travels in the fragment arguments and is read back
 * in onCreate. The listener comes from the constructor, or from the parent fragment when the
 * constructor did not supply one. onCreateDialog then keeps the verify button disabled until the
 * trimmed input has exactly OTP_LENGTH characters, and wires both actions to the listener.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mx.com.ia.cinepolis4.R;

/**
 * Asks for the one-time code mailed to the address being registered. The code can be sent again.
 */
public class ClubCinepolisEmailDialog extends DialogFragment {

    /**
     * Length of the mailed code.
     */
    private static final int OTP_LENGTH = 6;

    /**
     * Implemented by whoever opens the dialog. resendEmail is called with the dialog still open;
     * verifyOtp is called only after it has been dismissed.
     */
    public interface EmailListener {
        void resendEmail();

        void verifyOtp(String otp);
    }

    /**
     * Set by the two-argument constructor, or in onCreate from the parent fragment; the empty
     * constructor leaves it null until onCreate.
     */
    private EmailListener listener;
    private String email;

    /**
     * Empty constructor for the system to use when it recreates the fragment; the email and
     * listener are then restored in onCreate.
     */
    public ClubCinepolisEmailDialog() {
    }

    /**
     * The email is kept in the arguments, so a dialog the system recreates reads it back in
     * onCreate and takes as listener the fragment that showed it, its parent.
     */
    public ClubCinepolisEmailDialog(EmailListener listener, String email) {
        this.listener = listener;
        Bundle args = new Bundle();
        args.putString("email", email);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only set by the two-argument constructor, so a dialog built through the
        // empty constructor needs an "email" argument before it is shown.
        email = getArguments().getString("email");
        if (listener == null) {
            listener = (EmailListener) getParentFragment();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_club_cinepolis_email, null);
        TextView tvEmail = view.findViewById(R.id.tv_club_email_dialog_email);
        EditText etCode = view.findViewById(R.id.et_club_email_dialog_code);
        Button btnVerify = view.findViewById(R.id.btn_club_email_dialog_verify);
        TextView tvResend = view.findViewById(R.id.tv_club_email_dialog_resend);

        tvEmail.setText(email);
        btnVerify.setEnabled(false);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, after trimming. "123456 " enables the button, while
                // "12345" or "1234567" keeps it disabled.
                btnVerify.setEnabled(s.toString().trim().length() == OTP_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnVerify.setOnClickListener(v -> {
            // Closing comes first, then the listener gets the same trimmed text whose length
            // enabled the button.
            dismiss();
            listener.verifyOtp(etCode.getText().toString().trim());
        });
        // Resending leaves the dialog open, so the new code can be typed into the same field.
        tvResend.setOnClickListener(v -> listener.resendEmail());

        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}
