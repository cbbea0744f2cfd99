/*
 * Static helpers that build, show and return modal dialogs. Most inflate a custom layout, fill its
 * title, message and button texts, and wrap it in a title-less AlertDialog with a transparent
 * window. They then wire each button either to dismiss or to a caller callback and show the dialog
 * before returning it, so the caller can dismiss it later. A few use the platform
 * AlertDialog.Builder layout instead, with stock buttons or a single-choice list. Callbacks are
 * the nested interfaces, which receive the dialog as DialogInterface plus an int, and the only
 * shared state is the static index used by the selector dialog.
 */
package mx.com.ia.cinepolis.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.DialogWithList;
import mx.com.ia.cinepolis.core.widgets.CustomTypefaceSpan;

public class DialogBuilder {
    /**
     * Inflates the club message layout, sets message and button label, and shows it. With
     * isCancelable false, back and outside taps do nothing, so the returned dialog stays up until
     * the callback or the caller dismisses it.
     */
    public static AlertDialog showClubAlertDialogMessage(final String message, final String text, Context context, boolean isCancelable, final SimpleAlertAction acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        // Inflating with a null root drops the root element's layout_ attributes; the dialog
        // supplies the parent parameters once setView attaches the view.
        final View dialog_message = factory.inflate(R.layout.alert_dialog_message_club, null);
        ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        // create() builds the dialog without showing it, so the view, cancel flag and window
        // feature can still be set before show().
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        // requestWindowFeature has to come before show(), when the window content is installed;
        // after that the platform throws.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // The click does not dismiss the dialog. The callback receives it and owns closing it.
        // Every other shown path uses 0 as the id, but this one passes
        // DialogInterface.BUTTON_POSITIVE (-1).
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(v -> {
            acceptButtonClick.OnAcept(alertDialog, DialogInterface.BUTTON_POSITIVE);
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Single-field prompt whose accept button works only while the field holds text. A click
     * passes that text to the callback and then dismisses. Example: typing "a" enables the button,
     * and deleting back to an empty field disables it again.
     */
    public static AlertDialog showClubEditTextAlertDialogMessage(final String title, final String text, Context context, boolean isCancelable, final EditTextAlertAction acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_edittext_club, null);
        EditText editText = dialog_message.findViewById(R.id.edit_text);
        final Button btn_accept = dialog_message.findViewById(R.id.acceptButton);
        ((TextView) dialog_message.findViewById(R.id.titleTxt)).setText(title);
        btn_accept.setText(text);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // The callback runs before dismiss, so it still sees the dialog open; the string is read
        // at click time and is not trimmed, so " " is passed as is.
        btn_accept.setOnClickListener(v -> {
            acceptButtonClick.OnAccepted(editText.getText().toString());
            alertDialog.dismiss();
        });
        // These two lines must follow setOnClickListener, because setting a click listener marks a
        // view clickable again. In the reverse order the button would start usable with an empty
        // field. The alpha of 0.5 is only the visual cue; setClickable(false) is what blocks the
        // click.
        btn_accept.setAlpha(0.5f);
        btn_accept.setClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the whole new length, so a paste or a clear in one edit flips the
                // state at once; whitespace counts as text.
                if(s.length() > 0) {
                    btn_accept.setAlpha(1f);
                    btn_accept.setClickable(true);
                } else {
                    btn_accept.setAlpha(0.5f);
                    btn_accept.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Plain message dialog whose button only dismisses. No callback is taken, so a caller that
     * must react to closing has to set a dismiss listener on the returned dialog.
     */
    public static AlertDialog showAlertDialogMessage(final String message, final String text, Context context, boolean isCancelable) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_message, null);
        ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Like showAlertDialogMessage, but with a title and a SpannableString message, so styles and
     * ClickableSpan ranges set by the caller are kept.
     */
    public static AlertDialog showAlertDialogWithTitleAndSpannableText(final String title, final SpannableString message, final String text, Context context, boolean isCancelable) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_spannable_message_title, null);
        ((TextView) dialog_message.findViewById(R.id.titleTxt)).setText(title);
        ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        ((TextView) dialog_message.findViewById(R.id.messageTxt)).setMovementMethod(LinkMovementMethod.getInstance());
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Reuses the big-title layout with the title hidden. The accept click goes to AlertActionOk
     * with the still-open dialog and id 0, and nothing here dismisses it.
     */
    public static AlertDialog showAlertDialogMessageWithActionAccept(final String message, final String text, Context context, boolean isCancelable, final AlertActionOk acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_big_tittle_message, null);
        dialog_message.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.OnAccept(alertDialog, 0);
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Title and message are each hidden when null or empty, and a null or empty label keeps the
     * layout's own button text. The click goes to the callback and does not dismiss.
     */
    public static AlertDialog showAlertDialogTittleMessageActionAcept(final String title, final String message, final String text, Context context, boolean isCancelable, final AlertActionOk acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_big_tittle_message, null);

        if (title != null && !title.isEmpty()) {
            ((TextView) dialog_message.findViewById(R.id.titleTxt)).setText(title);
        } else {
            dialog_message.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        }

        if (message != null && !message.isEmpty()) {
            ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        } else {
            dialog_message.findViewById(R.id.messageTxt).setVisibility(View.GONE);
        }
        if (text != null && !text.isEmpty()) {
            ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.OnAccept(alertDialog, 0);
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same layout and wiring as showAlertDialogMessageWithActionAccept, but the click is reported
     * through AlertAction.PositiveMethod; NegativeMethod and onCancel are not invoked by this
     * helper.
     */
    public static AlertDialog showAlertDialogMessageWithAction(final String message, final String text, Context context, boolean isCancelable, final AlertAction acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_big_tittle_message, null);
        dialog_message.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.PositiveMethod(alertDialog, 0);
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same hiding rules as showAlertDialogTittleMessageActionAcept, but no callback is taken and
     * the button just dismisses; the body matches showAlertDialogTitleMessage.
     */
    public static AlertDialog showAlertDialogTittleMessage(final String title, final String message, final String text, Context context, boolean isCancelable) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_big_tittle_message, null);

        if (title != null && !title.isEmpty()) {
            ((TextView) dialog_message.findViewById(R.id.titleTxt)).setText(title);
        } else {
            dialog_message.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        }

        if (message != null && !message.isEmpty()) {
            ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        } else {
            dialog_message.findViewById(R.id.messageTxt).setVisibility(View.GONE);
        }
        if (text != null && !text.isEmpty()) {
            ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Help dialog with an optional title, an image, and rows of text built at runtime from
     * listItems. The accept button is shown only when a callback is given.
     */
    public static AlertDialog showAlertDialogWithList(final String title, final String text, List<DialogWithList> listItems, Drawable imageDialog, Context context, boolean isCancelable, final SimpleAlertAction acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_help, null);
        final LinearLayout boxList = dialog_message.findViewById(R.id.box_list_info);
        final ImageView imgDialog = dialog_message.findViewById(R.id.img_dialog);
        final Button btnAccept = dialog_message.findViewById(R.id.acceptButton);

        if (title != null && !title.isEmpty()) {
            ((TextView) dialog_message.findViewById(R.id.titleTxt)).setText(title);
        } else {
            dialog_message.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        }

        // A null or empty list hides the row container entirely, so no space is left for it.
        if (listItems != null && listItems.size() != 0) {
            // first starts false and turns true after the first row, so the top margin goes on
            // every row but the first: with three items, rows two and three get it.
            boolean first = false;
            boxList.setVisibility(View.VISIBLE);
            // Both fonts are loaded once, before the loop, and shared by all rows.
            Typeface fontBold = ResourcesCompat.getFont(context, R.font.montserrat_bold);
            Typeface fontRegular = ResourcesCompat.getFont(context, R.font.montserrat_regular);
            for (DialogWithList item : listItems) {
                TextView textDialog = new TextView(context);
                textDialog.setTextColor(context.getResources().getColor(R.color.textcolor_blue));
                textDialog.setTypeface(fontRegular);
                if (item.isStyledString()) {
                    // For styled items, only the range from getStart() up to getEnd(), end
                    // exclusive, is set in the bold font. Example: "Total: 5" with start 0 and end
                    // 6 bolds "Total:". Reversed or out-of-range indices make setSpan throw
                    // IndexOutOfBoundsException.
                    SpannableStringBuilder SS = new SpannableStringBuilder((item.getDescription()));
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the
                    // range out of the bold span.
                    SS.setSpan (new CustomTypefaceSpan(fontBold), item.getStart(), item.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textDialog.setText(SS);
                } else {
                    textDialog.setText(item.getDescription());
                }
                boxList.addView(textDialog);
                // The margin is applied after addView, once the row is a child of boxList.
                if (first) AppUtils.getInstance().setMargins(context, textDialog, 0, 25, 0, 0);
                first = true;
            }
        } else {
            boxList.setVisibility(View.GONE);
        }
        // The drawable is set as the view background, so it is drawn to the ImageView bounds; null
        // removes any background.
        imgDialog.setBackground(imageDialog);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // With no callback, the button is hidden and text is ignored. The user can then close the
        // dialog only by back or outside taps, and only when isCancelable is true; the caller can
        // still dismiss the returned dialog.
        if (acceptButtonClick == null) {
            btnAccept.setVisibility(View.GONE);
        } else {
            btnAccept.setText(text);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptButtonClick.OnAcept(alertDialog, 0);
                }
            });
        }
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Uses the platform message layout with one stock positive button. The builder's
     * setCancelable(false) is overridden by the later setCancelable(isCancelable) on the created
     * dialog, so the parameter decides.
     */
    public static AlertDialog showAlertDialog(final String message, final String text, Context context, boolean isCancelable, final SimpleAlertAction acceptButtonClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false).setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is DialogInterface.BUTTON_POSITIVE (-1) here, and stock builder buttons
                // dismiss the dialog themselves after this listener returns.
                acceptButtonClick.OnAcept(dialog, which);
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(isCancelable);
        alert.show();
        return alert;
    }

    /**
     * Progress dialog with no buttons at all. The caller must keep the returned dialog and dismiss
     * it when the work ends; with isCancelable false, that is the only way it closes.
     */
    public static AlertDialog showProgressDialog(String message, String submessage, Context context, boolean isCancelable) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_progress = factory.inflate(R.layout.custom_progress_dialog, null);
        ((TextView) dialog_progress.findViewById(R.id.messageTxt)).setText(message);
        // The sub-message view is made visible only for non-empty text; otherwise it keeps the
        // visibility the layout gives it.
        if (!(submessage == null || submessage.isEmpty())) {
            ((TextView) dialog_progress.findViewById(R.id.submessageTxt)).setVisibility(View.VISIBLE);
            ((TextView) dialog_progress.findViewById(R.id.submessageTxt)).setText(submessage);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_progress);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same as the four-argument version, but with show false the dialog is built and returned
     * unshown, and the caller must call show() later on the UI thread.
     */
    public static AlertDialog showProgressDialog(String message, String subMessage, Context context, boolean isCancelable, boolean show) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_progress = factory.inflate(R.layout.custom_progress_dialog, null);
        ((TextView) dialog_progress.findViewById(R.id.messageTxt)).setText(message);
        if (!(subMessage == null || subMessage.isEmpty())) {
            ((TextView) dialog_progress.findViewById(R.id.submessageTxt)).setVisibility(View.VISIBLE);
            ((TextView) dialog_progress.findViewById(R.id.submessageTxt)).setText(subMessage);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_progress);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        if (show) alertDialog.show();
        return alertDialog;
    }

    /**
     * Uses the application context, so it works without an Activity; Toast.makeText still needs a
     * thread with a Looper, in practice the main thread.
     */
    public static void showToast(String message) {
        Toast.makeText(CoreApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback for the two-button dialogs. The custom-layout helpers pass the still-open dialog
     * and id 0 and never dismiss it, so implementations close it themselves.
     */
    public interface AlertAction {
        void NegativeMethod(DialogInterface dialog, int id);
        void PositiveMethod(DialogInterface dialog, int id);
        void onCancel();
    }

    /**
     * Single-button callback; the helpers using it leave the dialog open when calling it.
     */
    public interface AlertActionOk {
        void OnAccept(DialogInterface dialog, int id);
    }

    /**
     * Shared by custom-layout and builder-based helpers. With showAlertDialog the dialog closes on
     * its own after the call; with the others it stays open until dismissed.
     */
    public interface SimpleAlertAction {
        void OnAcept(DialogInterface dialog, int id);
    }

    /**
     * Here id is the chosen list index, not a button id.
     */
    public interface SelectAlertAction {
        void onSelect(DialogInterface dialog, int id);
    }

    /**
     * Receives the field text at click time; the dialog is dismissed right after the call returns.
     */
    public interface EditTextAlertAction {
        void OnAccepted(String value);
    }

    /**
     * Static, so one value serves every selector dialog; showSelectorDialog resets it to 0 on each
     * call.
     */
    static int itemSelected;

    public static AlertDialog showSelectorDialog(String title, List<String> items, Context context, boolean isCancelable, final SelectAlertAction listener) {
        // The reset matches the initially checked index 0, so accepting without touching the list
        // reports item 0 rather than a value left by an earlier dialog.
        itemSelected = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setSingleChoiceItems(items.toArray(new CharSequence[items.size()]), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item_selected) {
                        itemSelected = item_selected;
                    }
                })
                .setPositiveButton(context.getString(R.string.accept), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The listener runs first, then cancel() closes the dialog, which also
                        // fires any OnCancelListener the caller set on the returned dialog.
                        listener.onSelect(dialog, itemSelected);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling skips the listener, so the caller learns of it only through a
                        // cancel listener on the returned dialog.
                        dialog.cancel();
                    }
                });
        AlertDialog dialogo = builder.create();
        dialogo.setCancelable(isCancelable);
        dialogo.show();
        return dialogo;
    }

    /**
     * Two-button confirm dialog on a custom layout. Title and message are hidden when null or
     * empty, and the message is parsed as HTML, so tags such as <b> render and markup characters
     * in plain text are interpreted rather than shown literally.
     */
    public static AlertDialog showQuestionDialog(final String title, final String message, final String acceptText, final String cancelText, Context context, boolean isCancelable, final AlertAction acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View question_dialog = factory.inflate(R.layout.alert_dialog_question, null);

        if (title != null && !title.isEmpty()) {
            ((TextView) question_dialog.findViewById(R.id.titleTxt)).setText(title);
        } else {
            ((TextView) question_dialog.findViewById(R.id.titleTxt)).setVisibility(View.GONE);
        }
        if (message != null && !message.isEmpty()) {
            ((TextView) question_dialog.findViewById(R.id.messageTxt)).setText(Html.fromHtml(message));
        } else {
            ((TextView) question_dialog.findViewById(R.id.messageTxt)).setVisibility(View.GONE);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(question_dialog);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // Neither button dismisses. Each passes the still-open dialog and id 0 to the callback, so
        // NegativeMethod and PositiveMethod must close it.
        Button cancelButton = question_dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.NegativeMethod(alertDialog, 0);
            }
        });

        Button acceptButton = question_dialog.findViewById(R.id.acceptButton);
        acceptButton.setText(acceptText);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.PositiveMethod(alertDialog, 0);
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Title-less variant whose cancel action is a TextView rather than a Button. Unlike
     * showQuestionDialog, the message has no empty check, so its view always stays visible.
     */
    public static AlertDialog showQuestionDialogOption(final String message, final String acceptText, final String cancelText, Context context, boolean isCancelable, final AlertAction acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View question_dialog = factory.inflate(R.layout.alert_dialog_question_option, null);
        ((TextView) question_dialog.findViewById(R.id.titleTxt)).setVisibility(View.GONE);
        ((TextView) question_dialog.findViewById(R.id.messageTxt)).setText(Html.fromHtml(message));
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(question_dialog);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        TextView cancelButton = question_dialog.findViewById(R.id.cancel_txt);
        cancelButton.setText(cancelText);
        // Setting a click listener makes the TextView clickable, so the layout needs no clickable
        // flag for it.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.NegativeMethod(alertDialog, 0);
            }
        });

        Button acceptButton = question_dialog.findViewById(R.id.acceptButton);
        acceptButton.setText(acceptText);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.PositiveMethod(alertDialog, 0);
            }
        });
        alertDialog.show();
        return alertDialog;
    }
    /**
     * Title and message hide when null or empty, a null or empty label keeps the layout's button
     * text, and the button only dismisses.
     */
    public static AlertDialog showAlertDialogTitleMessage(final String title, final String message, final String text, Context context, boolean isCancelable) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialog_message = factory.inflate(R.layout.alert_dialog_big_tittle_message, null);

        if (title != null && !title.isEmpty()) {
            ((TextView) dialog_message.findViewById(R.id.titleTxt)).setText(title);
        } else {
            dialog_message.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        }

        if (message != null && !message.isEmpty()) {
            ((TextView) dialog_message.findViewById(R.id.messageTxt)).setText(message);
        } else {
            dialog_message.findViewById(R.id.messageTxt).setVisibility(View.GONE);
        }
        if (text != null && !text.isEmpty()) {
            ((Button) dialog_message.findViewById(R.id.acceptButton)).setText(text);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog_message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog_message.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Two-button dialog that cannot be cancelled by back or outside taps and is not returned, so a
     * button press is the only way it closes. Stock buttons dismiss after their listener runs, and
     * a null listener still closes it.
     */
    public static void showMessageWithEvents(Context context, String message, String positiveBtnMessage, String negativeBtnMessage, DialogInterface.OnClickListener positiveBtnListener, DialogInterface.OnClickListener negativeBtnListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false).setPositiveButton(positiveBtnMessage, positiveBtnListener).setNegativeButton(negativeBtnMessage, negativeBtnListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Welcome dialog on an image layout, widened to 98% of the width DensityUtils reports for the
     * activity. message must not be null, since isEmpty() is called on it directly; an empty
     * string keeps the layout's own text.
     */
    public static AlertDialog clubCinepolisWelcome(Activity activity, String message, final SimpleAlertAction acceptButtonClick, boolean isCancelable) {
        LayoutInflater factory = LayoutInflater.from(activity);
        final View dialog_image_message = factory.inflate(R.layout.alert_dialog_image_message_footer, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // Called before setView here, and before show() as the platform requires.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(dialog_image_message);
        alertDialog.setCancelable(isCancelable);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        // Like showClubAlertDialogMessage, the click passes DialogInterface.BUTTON_POSITIVE and
        // leaves dismissing to the callback.
        dialog_image_message.findViewById(R.id.button_dialog).setOnClickListener(v -> acceptButtonClick.OnAcept(alertDialog, DialogInterface.BUTTON_POSITIVE));
        // Setting text only for a non-empty message leaves the layout's default text in place
        // otherwise.
        if (!message.isEmpty()) ((TextView) dialog_image_message.findViewById(R.id.message_dialog)).setText(message);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // copyFrom starts from the window's current attributes, so only the width changes and
        // gravity, dim and the rest are kept.
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        // Example: a reported width of 1080 gives (int)(1080 * .98) = (int)1058.4 = 1058; the cast
        // truncates toward zero.
        layoutParams.width = (int) (DensityUtils.getPixelsWidht(activity) * .98);
        alertDialog.getWindow().setAttributes(layoutParams);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same two-button contract as showQuestionDialog on a different layout with its own view ids;
     * neither button dismisses, so the AlertAction implementation has to close the dialog.
     */
    public static AlertDialog showQuestionDialogTCC(final String title, final String message, final String acceptText, final String cancelText, Context context, boolean isCancelable, final AlertAction acceptButtonClick) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View question_dialog = factory.inflate(R.layout.dialog_continue_login, null);

        if (title != null && !title.isEmpty()) {
            ((TextView) question_dialog.findViewById(R.id.tv_log_out_title)).setText(title);
        } else {
            ((TextView) question_dialog.findViewById(R.id.tv_log_out_title)).setVisibility(View.GONE);
        }
        // The message is parsed as HTML here too, and hidden when null or empty.
        if (message != null && !message.isEmpty()) {
            ((TextView) question_dialog.findViewById(R.id.tv_log_out_message)).setText(Html.fromHtml(message));
        } else {
            ((TextView) question_dialog.findViewById(R.id.tv_log_out_message)).setVisibility(View.GONE);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(question_dialog);
        alertDialog.setCancelable(isCancelable);
        //This line let the background transparent, defaultly is white.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Button cancelButton = question_dialog.findViewById(R.id.btn_cancel);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.NegativeMethod(alertDialog, 0);
            }
        });

        Button acceptButton = question_dialog.findViewById(R.id.btn_log_out);
        acceptButton.setText(acceptText);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptButtonClick.PositiveMethod(alertDialog, 0);
            }
        });
        alertDialog.show();
        return alertDialog;
    }
}
