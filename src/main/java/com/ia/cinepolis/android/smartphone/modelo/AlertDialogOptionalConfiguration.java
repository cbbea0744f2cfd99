/*
 * Holds the title, body, button label resource ids and click listeners of a two-button alert.
 * Callers fill it through the setters and read the values back when building the dialog. Nothing
 * is checked or defaulted here, so any value never set stays null or 0.
 */
package com.ia.cinepolis.android.smartphone.modelo;

import android.content.DialogInterface;

/**
 * Texts and listeners of a two-button alert. The button labels are string resource ids.
 */
public class AlertDialogOptionalConfiguration {

    private String title;
    private String body;
    /**
     * The labels are resource ids, not text, and each stays at the int default 0 until its setter
     * is called.
     */
    private int afirmativeLabel;
    private int negativeLabel;
    /**
     * Either listener stays null when its setter is never called.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getAfirmativeLabel() {
        return afirmativeLabel;
    }

    public void setAfirmativeLabel(int afirmativeLabel) {
        this.afirmativeLabel = afirmativeLabel;
    }

    public int getNegativeLabel() {
        return negativeLabel;
    }

    public void setNegativeLabel(int negativeLabel) {
        this.negativeLabel = negativeLabel;
    }

    public DialogInterface.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public DialogInterface.OnClickListener getNegativeListener() {
        return negativeListener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }
}
