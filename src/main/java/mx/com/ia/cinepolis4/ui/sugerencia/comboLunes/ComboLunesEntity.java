package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;

import rx.Observable;

/**
 * Data source of the Monday combo suggestion: the food routes of a country and the cinema's
 * product database, with its version.
 */
public interface ComboLunesEntity {

    Observable<List<Route>> getRoutes(String country);

    /**
     * Emits whether the downloaded database could be written.
     */
    Observable<Boolean> getDataBase(String cinema, String country, String version);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String country);
}
