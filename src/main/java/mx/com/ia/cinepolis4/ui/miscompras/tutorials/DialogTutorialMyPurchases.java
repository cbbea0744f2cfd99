package mx.com.ia.cinepolis4.ui.miscompras.tutorials;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * First-visit tutorial of the purchases list. KEY_INTRO_MY_PURCHASES is saved while the dialog is
 * built, so it counts as shown even if dismissed at once.
 */
public class DialogTutorialMyPurchases extends DialogFragment {

    public DialogTutorialMyPurchases() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_my_purchases, null);

        dialogView.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        dialogView.findViewById(R.id.container).setOnClickListener(v -> dismiss());

        CinepolisApplication app = (CinepolisApplication) getActivity().getApplication();
        app.getPreferences().saveBoolean("KEY_INTRO_MY_PURCHASES", true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro);
        builder.setView(dialogView);
        return builder.create();
    }
}
