package com.ia.alimentoscinepolis.ui.setup.interfaces;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;

/**
 * Receives the cinemas of the current city that sell food, for the host's cinema picker.
 */
public interface CinemasListener {

    void onGetCinemas(List<Cinema> cinemas, boolean hasChange);
}
