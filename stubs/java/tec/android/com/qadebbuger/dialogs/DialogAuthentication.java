package tec.android.com.qadebbuger.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import tec.android.com.qadebbuger.interfaces.QAAuthenticationCallback;

/**
 * Stand-in for the QA debugger library's DialogAuthentication, the QA sign-in dialog. The QA
 * sign-in service is not available here: the dialog says so, and closing it reports
 * onLoginFailed to the listener.
 */
public class DialogAuthentication extends DialogFragment {

    private String packageName;
    private QAAuthenticationCallback listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("QA")
                .setMessage("QA sign-in is not available for " + (packageName == null ? "this app" : packageName) + ".")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            QAAuthenticationCallback callback = listener;
            listener = null;
            callback.onLoginFailed();
        }
    }

    public static class Builder {
        private String packageName;
        private QAAuthenticationCallback listener;

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setAuthenticationListener(QAAuthenticationCallback listener) {
            this.listener = listener;
            return this;
        }

        public DialogAuthentication create() {
            DialogAuthentication dialog = new DialogAuthentication();
            dialog.packageName = packageName;
            dialog.listener = listener;
            return dialog;
        }
    }
}
