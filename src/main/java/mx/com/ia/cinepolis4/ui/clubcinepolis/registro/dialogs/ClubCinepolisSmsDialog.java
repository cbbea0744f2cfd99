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

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis4.R;

/**
 * Asks for the code sent by SMS to the phone being validated and hands it back with the data of
 * the SMS it answers.
 */
public class ClubCinepolisSmsDialog extends DialogFragment {

    /**
     * Length of the SMS code.
     */
    private static final int SMS_CODE_LENGTH = 6;

    public interface SmsListener {
        /**
         * The code typed (tarjeta) for the SMS identified by ai, sent to telefono.
         */
        void validateOob(String telefono, String tarjeta, String token, String ai);

        /**
         * The member chose to change the number; the dialog is already closed.
         */
        void validatePhoneListener();
    }

    private SmsListener listener;
    private ValidatePhoneResponse response;

    public ClubCinepolisSmsDialog() {
    }

    /**
     * The response is kept in the arguments, so a dialog the system recreates reads it back in
     * onCreate and takes as listener the fragment that showed it, its parent.
     */
    public ClubCinepolisSmsDialog(SmsListener listener, ValidatePhoneResponse response) {
        this.listener = listener;
        Bundle args = new Bundle();
        args.putSerializable("response", response);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        response = (ValidatePhoneResponse) getArguments().getSerializable("response");
        if (listener == null) {
            listener = (SmsListener) getParentFragment();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_club_cinepolis_sms, null);
        TextView tvPhone = view.findViewById(R.id.tv_club_sms_dialog_phone);
        EditText etCode = view.findViewById(R.id.et_club_sms_dialog_code);
        Button btnVerify = view.findViewById(R.id.btn_club_sms_dialog_verify);
        TextView tvChangePhone = view.findViewById(R.id.tv_club_sms_dialog_change_phone);

        tvPhone.setText(response.getPhoneNumber());
        btnVerify.setEnabled(false);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnVerify.setEnabled(s.toString().trim().length() == SMS_CODE_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnVerify.setOnClickListener(v -> {
            dismiss();
            listener.validateOob(response.getPhoneNumber(), etCode.getText().toString().trim(),
                    response.getToken(), response.getOobCode());
        });
        tvChangePhone.setOnClickListener(v -> {
            dismiss();
            listener.validatePhoneListener();
        });

        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}
