package com.ia.alimentoscinepolis.connection.data.entities;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;

import rx.Observable;

/**
 * Food catalogue operations: the image routes, the cinemas that sell food, and the version and
 * download of a cinema's catalogue database. Each call returns a cold Observable.
 */
public interface FoodEntity {

    Observable<List<Route>> getRoutes(String country);

    Observable<List<Cinema>> getCinemasAlimentos(String country, String cities);

    /**
     * Emits whether the database file was written.
     */
    Observable<Boolean> getDataBase(String cinema, String country, String version);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String country);
}
