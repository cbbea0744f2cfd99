package mx.com.ia.cinepolis4.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import mx.com.ia.cinepolis4.R;

/**
 * Bottom sheets of the loyalty card linking: the code sent by email or by SMS is typed there.
 */
public class BottomSheetDialogBuilder {

    /**
     * Actions of the email sheet.
     */
    public interface EmailJoinListener {
        void resendEmail();

        void verifyEmail();

        void verifyOtp(String otp);
    }

    /**
     * Action of the SMS sheet: the code the user typed.
     */
    public interface SmsJoinListener {
        void validateOob(String code);
    }

    private BottomSheetDialogBuilder() {
    }

    /**
     * Shows the sheet that asks for the code sent to the email address. The verify button stays
     * disabled until a code is typed.
     */
    public static BottomSheetDialog ClubCinepolisEmailJoinDialog(Activity activity, String email, EmailJoinListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_email_join, null);
        TextView message = view.findViewById(R.id.tv_join_message);
        EditText code = view.findViewById(R.id.et_join_code);
        Button verify = view.findViewById(R.id.btn_join_verify);
        TextView resend = view.findViewById(R.id.tv_join_resend);

        message.setText(activity.getString(R.string.join_email_message, email));
        verify.setOnClickListener(v -> {
            String otp = code.getText().toString().trim();
            if (otp.isEmpty()) {
                listener.verifyEmail();
            } else {
                listener.verifyOtp(otp);
                dialog.dismiss();
            }
        });
        resend.setOnClickListener(v -> listener.resendEmail());

        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the sheet that asks for the code sent by SMS to the phone number.
     */
    public static BottomSheetDialog ClubCinepolisSmsJoinDialog(Activity activity, String phone, SmsJoinListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_sms_join, null);
        TextView message = view.findViewById(R.id.tv_join_message);
        EditText code = view.findViewById(R.id.et_join_code);
        Button verify = view.findViewById(R.id.btn_join_verify);

        message.setText(activity.getString(R.string.join_sms_message, phone));
        verify.setOnClickListener(v -> {
            String oob = code.getText().toString().trim();
            if (!oob.isEmpty()) {
                listener.validateOob(oob);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
