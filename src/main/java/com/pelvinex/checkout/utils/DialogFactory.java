package com.pelvinex.checkout.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;

import com.pelvinex.checkout.R;

/**
 * Builds the checkout's alert dialogs. A dialog id is either EXIT_CONFIRMATION or the id of the
 * string resource to show as the message.
 */
public final class DialogFactory {

    public static final int EXIT_CONFIRMATION = 987650;

    private DialogFactory() {
    }

    /**
     * Returns null when the id names no string, so nothing is shown. The title is used only when
     * it is not empty. A null listener leaves that button out.
     */
    public static AlertDialog create(Context context, int dialogId,
                                     DialogInterface.OnClickListener posListener,
                                     DialogInterface.OnClickListener negListener, String errTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (dialogId == EXIT_CONFIRMATION) {
            builder.setTitle(R.string.com_pelvinex_checkout_exit_title)
                    .setMessage(R.string.com_pelvinex_checkout_exit_message)
                    .setPositiveButton(R.string.com_pelvinex_checkout_exit_yes, posListener)
                    .setNegativeButton(R.string.com_pelvinex_checkout_exit_no, negListener)
                    .setCancelable(false);
            return builder.create();
        }
        String message;
        try {
            message = context.getString(dialogId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(errTitle)) {
            builder.setTitle(errTitle);
        }
        if (posListener != null) {
            builder.setPositiveButton(R.string.com_pelvinex_checkout_ok, posListener);
        }
        if (negListener != null) {
            builder.setNegativeButton(R.string.com_pelvinex_checkout_cancel, negListener);
        }
        return builder.create();
    }
}
