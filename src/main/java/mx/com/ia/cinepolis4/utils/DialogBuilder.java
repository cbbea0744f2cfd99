/*
 * Static helpers that build a dialog, fill in its text and buttons, show it, and return it so the
 * caller can dismiss it later. Most helpers inflate a custom layout and create the dialog before
 * setting that view. They then drop the title bar and make the window decor transparent, so only
 * the layout's own background is visible. The builder-based showAlertDialog overloads use the
 * platform message area and positive button instead. Button presses go to one of three callback
 * interfaces: SimpleAlertAction for a single accept, EditTextAlertAction with the typed text, and
 * AlertAction for accept, decline and cancel. Each call creates a new dialog, and no static state
 * is kept between calls.
 */
package mx.com.ia.cinepolis4.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import mx.com.ia.cinepolis4.R;

public class DialogBuilder {

    /**
     * Single-press callback. The id depends on the helper: builder-based dialogs pass the id the
     * platform gives the positive button, and custom-layout dialogs pass a fixed -1 or 0.
     */
    public interface SimpleAlertAction {
        void OnAcept(DialogInterface dialog, int id);
    }
    /**
     * Receives the text from the edit field, read at the moment the accept button is pressed.
     */
    public interface EditTextAlertAction {
        void OnAccepted(String valor);
    }

    /**
     * The club-styled layout has one button that calls the action but does not close the dialog
     * itself. The action must call dismiss() on the DialogInterface it receives if the dialog
     * should go away.
     */
    public static AlertDialog showClubAlertDialogMessage(String message, String buttonText, Context context, boolean cancelable,
                                                         final SimpleAlertAction action ){
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_message_club, null);
        TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
        messageTxt.setText(message);
        Button accButton = (Button) alertLayout.findViewById(R.id.acceptButton);
        accButton.setText(buttonText);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        // The title bar is removed and the decor background made transparent so the layout's
        // rounded or shaped background shows alone. requestWindowFeature must run before show(),
        // because it is rejected once the window content is installed.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        alertLayout.findViewById(R.id.acceptButton).setOnClickListener(view -> {
            // -1 equals DialogInterface.BUTTON_POSITIVE, so the action can treat this press like a
            // platform positive-button click.
            action.OnAcept(alertDialog, -1);
        });

        alertDialog.show();
        return alertDialog;
    }
    /**
     * Asks for one line of text. The accept button is enabled only while the field holds at least
     * one character; pressing it reports the text and then closes the dialog.
     */
    public static AlertDialog showClubEditTextAlertDialogMessage(String titulo, String buttonText, Context context, boolean cancelable,
                                                         final EditTextAlertAction action ){
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_edittext_club, null);
        EditText edit_text = (EditText) alertLayout.findViewById(R.id.edit_text);
        Button accButton = (Button) alertLayout.findViewById(R.id.acceptButton);
        TextView titleTxt = (TextView) alertLayout.findViewById(R.id.titleTxt);
        titleTxt.setText(titulo);
        accButton.setText(buttonText);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        accButton.setOnClickListener(view -> {
            // The action runs first and the dismiss follows, so the action still sees the dialog
            // open when it is called.
            action.OnAccepted(edit_text.getText().toString());
            alertDialog.dismiss();
        });

        // The field starts empty, and the watcher only reacts to later edits, so the disabled look
        // is applied here. This must stay after setOnClickListener, because setting a click
        // listener marks the view clickable again and would undo the setClickable(false).
        accButton.setAlpha(0.5f);
        accButton.setClickable(false);
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" gives length 1, so alpha becomes 1 and the button becomes
                // clickable. Deleting it gives length 0, so alpha returns to 0.5 and the button is
                // no longer clickable.
                accButton.setAlpha((s.length() > 0) ? 1f : 0.5f);
                accButton.setClickable((s.length() > 0));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Single-button dialog (see the overload below) with no action: the button only closes it.
     */
    public static AlertDialog showAlertDialog(String text, String buttonText, Context context, boolean cancelable) {
        // An empty lambda fills the action slot because the overload below calls the action
        // unconditionally. Closing comes from the platform positive button itself.
        return showAlertDialog(text, buttonText, context, cancelable, (dialog, id) -> { });
    }

    /**
     * Platform-styled message dialog. The platform dismisses the positive button's dialog after
     * its listener returns, so the action does not need to close it, unlike the custom-layout
     * helpers.
     */
    public static AlertDialog showAlertDialog(String text, String buttonText, Context context, boolean cancelable,
                                              final SimpleAlertAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text)
                .setCancelable(false)
                .setPositiveButton(buttonText, (dialog, id) -> {
                    action.OnAcept(dialog, id);
                });
        AlertDialog alert = builder.create();
        // This setting on the built dialog replaces the false given to the builder, so the
        // caller's flag decides whether back press or an outside touch cancels it.
        alert.setCancelable(cancelable);
        alert.show();
        return alert;
    }

    /**
     * Same as the overload above, with a platform title shown above the message.
     */
    public static AlertDialog showAlertDialog(String title, String text, String buttonText, Context context, boolean cancelable,
                                              final SimpleAlertAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        action.OnAcept(dialog, id);
                    }
                });

        AlertDialog alert = builder.create();
        alert.setCancelable(cancelable);
        alert.show();
        return alert;
    }

    /**
     * imgHeader is a drawable resource id applied directly. imgCustom is handed to Glide, which
     * loads it asynchronously, so the dialog can appear before that image arrives. The button is
     * the platform positive button, so it closes the dialog after the action runs.
     */
    public static AlertDialog showAlertDialog(String title, String text, String buttonText, int imgHeader,String imgCustom ,Context context, boolean cancelable,
                                              final SimpleAlertAction action) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.custom_image_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        ImageView iv_header = (ImageView)alertLayout.findViewById(R.id.iv_header);
        ImageView iv_custom_image = (ImageView)alertLayout.findViewById(R.id.iv_custom_image);
        final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.tv_title);
        final TextView messageTxt = (TextView) alertLayout.findViewById(R.id.tv_message);

        iv_header.setImageResource(imgHeader);

        titleTxt.setText(title);
        messageTxt.setText(text);

        // Bound to the dialog's context, the load scales the image to fit inside the view and
        // fades it in when it is ready.
        Glide.with(context)
                .load(imgCustom)
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .into(iv_custom_image);

        // The custom view fills the content area while the platform positive button stays below
        // it.
        builder.setCancelable(false).setView(alertLayout)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        action.OnAcept(dialog, id);
                    }
                });

        AlertDialog alert = builder.create();
        alert.setCancelable(cancelable);
        alert.show();
        return alert;
    }

    /**
     * The button dismisses first and then calls the action with id 0, so the action runs with the
     * dialog already closed. showAlertDialogTitleMessageWithAction uses the opposite order.
     */
    public static AlertDialog showAlertDialogMessageWithAction(String message, String buttonText, final Context context, boolean cancelable,
                                                               final SimpleAlertAction action) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_message, null);
        TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
        messageTxt.setText(message);
        Button accButton = (Button) alertLayout.findViewById(R.id.acceptButton);
        accButton.setText(buttonText);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        alertLayout.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                action.OnAcept(alertDialog, 0);
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Each text part is optional. A null or empty title or message hides that view with GONE so it
     * takes no space. A null or empty button text keeps the label defined in the layout. Example:
     * title "" with message "Done" shows only the message and the button.
     */
    public static AlertDialog showAlertDialogTitleMessageWithAction(String title, String message, String buttonText, final Context context, boolean cancelable,
                                                                    final SimpleAlertAction action) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_big_tittle_message, null);
        if (title!=null && !title.isEmpty()){
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.titleTxt);
            titleTxt.setText(title);
        }else {
            alertLayout.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        }
        if (message!=null && !message.isEmpty()){
        TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
        messageTxt.setText(message);
        }else {
            alertLayout.findViewById(R.id.messageTxt).setVisibility(View.GONE);
        }

        // The accept listener below is attached whether or not this label is replaced, so the
        // button always works.
        if (buttonText!=null && !buttonText.isEmpty()) {
            Button accButton = (Button) alertLayout.findViewById(R.id.acceptButton);
            accButton.setText(buttonText);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        alertLayout.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs while the dialog is still showing, and the dismiss follows.
                action.OnAcept(alertDialog, 0);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Custom-layout message dialog whose only button closes it without any callback.
     */
    public static AlertDialog showAlertDialogMessage(String message, String buttonText, Context context, boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_message, null);
        TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
        messageTxt.setText(message);
        Button accButton = (Button) alertLayout.findViewById(R.id.acceptButton);
        accButton.setText(buttonText);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        alertLayout.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same flow as showAlertDialogMessage, but the message is restyled before showing. It uses
     * 14sp, the black text color resource and the bold font with the BOLD style flag.
     */
    public static AlertDialog showAlertDialogMessageBold(String message, String buttonText, Context context, boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_message, null);

        TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
        messageTxt.setText(message);
        messageTxt.setTextSize(14f);
        messageTxt.setTextColor(ContextCompat.getColor(context, R.color.black_text_color));
        messageTxt.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_bold), Typeface.BOLD);

        TextView textView = (TextView) alertLayout.findViewById(R.id.messageTxt);
        textView.setText(message);

        Button accButton = (Button) alertLayout.findViewById(R.id.acceptButton);
        accButton.setText(buttonText);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        alertLayout.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same optional title, message and button handling as showAlertDialogTitleMessageWithAction,
     * but the button only dismisses and runs no callback.
     */
    public static AlertDialog showAlertDialogTitleMessage(String title, String message, String buttonText, Context context, boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_big_tittle_message, null);
        if (title!=null && !title.isEmpty()){
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.titleTxt);
            titleTxt.setText(title);
        }else {
            alertLayout.findViewById(R.id.titleTxt).setVisibility(View.GONE);
        }
        if (message!=null && !message.isEmpty()){
            TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
            messageTxt.setText(message);
        }else {
            alertLayout.findViewById(R.id.messageTxt).setVisibility(View.GONE);
        }

        if (buttonText!=null && !buttonText.isEmpty()) {
            Button accButton = (Button) alertLayout.findViewById(R.id.acceptButton);
            accButton.setText(buttonText);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        alertLayout.findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Two-choice callback plus onCancel. Of the helpers here, only showQuestionDialog wires
     * onCancel, through the dialog's cancel listener.
     */
    public interface AlertAction {
        void PositiveMethod(DialogInterface dialog, int id);
        /**
         * showQuestionDialogDoubleCancel passes 1 from its secondary decline link. Every other
         * call passes 0.
         */
        void NegativeMethod(DialogInterface dialog, int id);
        void onCancel();
    }

    /**
     * Question dialog with accept and cancel buttons. Neither button dismisses the dialog, so
     * PositiveMethod and NegativeMethod must close it through the DialogInterface they get. The
     * message is parsed as HTML, so markup such as <b> renders as styling rather than literal
     * text.
     */
    public static AlertDialog showQuestionDialog(String title, String message, String acceptButton, String cancelButton, Context context, boolean cancelable,
                                          final AlertAction action) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_question, null);


        if (title!=null && !title.isEmpty()){
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.titleTxt);
            titleTxt.setText(title);
        }else {
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.titleTxt);
            titleTxt.setVisibility(View.GONE);
        }

        if (message!=null && !message.isEmpty()){
            final TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
            messageTxt.setText(Html.fromHtml(message));
        }else {
            final TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
            messageTxt.setVisibility(View.GONE);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // This fires only on a real cancel, such as back press or an outside touch when cancelable
        // is true. A dismiss() made inside the button callbacks does not trigger it.
        alertDialog.setOnCancelListener(dialog -> action.onCancel());

        // The labels are set without an empty check, unlike the title and message, so null or
        // empty text shows an unlabeled button.
        Button caclelBtn = (Button) alertLayout.findViewById(R.id.cancelButton);
        caclelBtn.setText(cancelButton);
        caclelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.NegativeMethod(alertDialog,0);
            }
        });
        Button accptBtn = (Button) alertLayout.findViewById(R.id.acceptButton);
        accptBtn.setText(acceptButton);
        accptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.PositiveMethod(alertDialog,0);
            }
        });

        alertDialog.show();
        return alertDialog;

    }

    /**
     * Title-only question dialog with accept and cancel buttons plus a close icon. The icon just
     * dismisses without calling any AlertAction method. No cancel listener is set, so onCancel is
     * never called from this dialog.
     */
    public static AlertDialog showQuestionDialogPaseAnual(String title, String acceptButton, String cancelButton, Context context, boolean cancelable,
                                                 final AlertAction action) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_question_pase_anual, null);

        if (title!=null && !title.isEmpty()){
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.titleTxt);
            titleTxt.setText(title);
        }else {
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.titleTxt);
            titleTxt.setVisibility(View.GONE);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        Button caclelBtn = (Button) alertLayout.findViewById(R.id.cancelButton);
        caclelBtn.setText(cancelButton);

        ImageView iv_close_dialog = (ImageView) alertLayout.findViewById(R.id.iv_close_dialog);
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        caclelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.NegativeMethod(alertDialog,0);
            }
        });
        Button accptBtn = (Button) alertLayout.findViewById(R.id.acceptButton);
        accptBtn.setText(acceptButton);
        accptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.PositiveMethod(alertDialog,0);
            }
        });

        alertDialog.show();
        return alertDialog;

    }

    /**
     * Same flow as showQuestionDialog on a different layout with its own view ids. The message is
     * HTML-parsed, the buttons leave dismissing to the callbacks, and no cancel listener is set.
     */
    public static AlertDialog showQuestionDialogTCC(String title, String message, String acceptButton, String cancelButton, Context context, boolean cancelable,
                                          final AlertAction action) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.dialog_continue_login, null);


        if (title!=null && !title.isEmpty()){
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.tv_log_out_title);
            titleTxt.setText(title);
        }else {
            final TextView titleTxt = (TextView) alertLayout.findViewById(R.id.tv_log_out_title);
            titleTxt.setVisibility(View.GONE);
        }

        if (message!=null && !message.isEmpty()){
            final TextView messageTxt = (TextView) alertLayout.findViewById(R.id.tv_log_out_message);
            messageTxt.setText(Html.fromHtml(message));
        }else {
            final TextView messageTxt = (TextView) alertLayout.findViewById(R.id.tv_log_out_message);
            messageTxt.setVisibility(View.GONE);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        Button caclelBtn = (Button) alertLayout.findViewById(R.id.btn_cancel);
        caclelBtn.setText(cancelButton);
        caclelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.NegativeMethod(alertDialog,0);
            }
        });
        Button accptBtn = (Button) alertLayout.findViewById(R.id.btn_log_out);
        accptBtn.setText(acceptButton);
        accptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.PositiveMethod(alertDialog,0);
            }
        });

        alertDialog.show();
        return alertDialog;

    }

    /**
     * Offers two decline paths that share NegativeMethod and are told apart by id: 0 from the
     * cancel button and 1 from the secondary text link. Accept sends PositiveMethod with 0. No
     * button dismisses the dialog, so the callbacks must close it.
     */
    public static AlertDialog showQuestionDialogDoubleCancel(String title, String message,
                                                             String acceptButtonText,
                                                             String primaryCancelButtonText,
                                                             String secondaryMessage,
                                                             String secondaryCancelButtonText, Context context, boolean cancelable,
                                          final AlertAction action) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_question_double_cancel, null);

        if(title != null && !title.isEmpty()){
            final TextView titleTxt = alertLayout.findViewById(R.id.title_txt);
            titleTxt.setText(title);
        }else {
            final TextView titleTxt = alertLayout.findViewById(R.id.title_txt);
            titleTxt.setVisibility(View.GONE);
        }

        if(message != null && !message.isEmpty()){
            final TextView messageTxt = alertLayout.findViewById(R.id.message_txt);
            messageTxt.setText(Html.fromHtml(message));
        }else {
            final TextView messageTxt = alertLayout.findViewById(R.id.message_txt);
            messageTxt.setVisibility(View.GONE);
        }

        // The secondary message is HTML-parsed like the main message and hidden with GONE when
        // null or empty.
        if(secondaryMessage != null && !secondaryMessage.isEmpty()){
            final TextView secondaryMessageText = alertLayout.findViewById(R.id.secondary_message_txt);
            secondaryMessageText.setText(Html.fromHtml(secondaryMessage));
        }else {
            final TextView secondaryMessageText = alertLayout.findViewById(R.id.secondary_message_txt);
            secondaryMessageText.setVisibility(View.GONE);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        Button caclelBtn = alertLayout.findViewById(R.id.cancel_button);
        caclelBtn.setText(primaryCancelButtonText);
        caclelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.NegativeMethod(alertDialog,0);
            }
        });

        // A TextView acts as the second decline control, so it is looked up as a TextView and not
        // cast to Button.
        TextView secondaryCancel = alertLayout.findViewById(R.id.secondary_cancel);
        secondaryCancel.setText(secondaryCancelButtonText);
        secondaryCancel.setOnClickListener(view -> action.NegativeMethod(alertDialog, 1));

        Button accptBtn = (Button) alertLayout.findViewById(R.id.accept_button);
        accptBtn.setText(acceptButtonText);
        accptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.PositiveMethod(alertDialog,0);
            }
        });

        alertDialog.show();
        return alertDialog;
    }


    /**
     * Progress dialog with no buttons. It closes only through the returned dialog or, when
     * cancelable is true, by back press or an outside touch. The main text is set as given, with
     * no empty check.
     */
    public static AlertDialog showProgressDialog(String text, String subText, Context context, boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.custom_progress_dialog, null);
        final TextView messageTxt = (TextView) alertLayout.findViewById(R.id.messageTxt);
        messageTxt.setText(text);
        // The sub-message view is set to VISIBLE only when subText has text. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (subText != null && !subText.isEmpty()) {
            final TextView submessageTxt = (TextView) alertLayout.findViewById(R.id.submessageTxt);
            submessageTxt.setVisibility(View.VISIBLE);
            submessageTxt.setText(subText);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(cancelable);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        alertDialog.show();
        return alertDialog;

    }
}
