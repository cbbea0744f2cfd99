package mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans;

/**
 * The user asked for help about the loyalty card from the folio dialog.
 */
public interface OnShowLayoutHelpListener {
    void showLayoutHelpListener();
}
