package mx.com.ia.cinepolis.core.utils;

/**
 * A fragment that handles the back key itself; true when it did.
 */
public interface IOnBackPressed {

    boolean onBackPressed();
}
