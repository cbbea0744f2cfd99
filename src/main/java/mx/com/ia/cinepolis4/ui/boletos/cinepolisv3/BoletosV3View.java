package mx.com.ia.cinepolis4.ui.boletos.cinepolisv3;

import android.content.Context;

import mx.com.ia.cinepolis.core.realm.RealmHelper;

/**
 * What BoletosV3Presenter needs from its host to move the purchases and user data kept by the
 * previous version of the app: the application context and the storage to save them in.
 */
public interface BoletosV3View {

    Context getContextAplication();

    RealmHelper getInstanceRealmHelper();
}
