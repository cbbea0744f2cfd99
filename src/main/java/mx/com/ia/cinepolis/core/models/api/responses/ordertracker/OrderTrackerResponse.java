/*
 * Wraps the step list read from "status_tracker". The getter returns that list itself, which stays
 * null when the key is absent.
 */
package mx.com.ia.cinepolis.core.models.api.responses.ordertracker;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Preparation steps of a food order, oldest first.
 */
public class OrderTrackerResponse extends BaseBean {

    @SerializedName("status_tracker")
    private List<StatusModel> statusTracker;

    public List<StatusModel> getStatusTracker() {
        return statusTracker;
    }
}
