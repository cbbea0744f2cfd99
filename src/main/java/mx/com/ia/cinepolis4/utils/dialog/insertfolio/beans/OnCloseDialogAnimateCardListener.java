package mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans;

import android.app.Dialog;

/**
 * Told when the folio dialog closes after its card animation, so the screen can close the dialog
 * and show the card added.
 */
public interface OnCloseDialogAnimateCardListener {
    void onCloseDialogAnimateCard(Dialog dialogCard);
}
