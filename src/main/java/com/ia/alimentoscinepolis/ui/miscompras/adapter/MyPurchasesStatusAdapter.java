/*
 * Shows the tracker's status list as rows of status, text and date. setOrderTrackerResponses
 * replaces the whole list, sets whether dates are hidden and redraws every row. Until the first
 * call the adapter is empty.
 */
package com.ia.alimentoscinepolis.ui.miscompras.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.StatusModel;

/**
 * The preparation steps of a food order, in the order the tracker reports them. A purchase from
 * the record (an old one) shows only the steps, without their times.
 */
public class MyPurchasesStatusAdapter extends RecyclerView.Adapter<MyPurchasesStatusAdapter.ViewHolder> {

    /**
     * Cleared before each fill, so a new response never mixes with the rows of the previous one.
     */
    private final List<StatusModel> status = new ArrayList<>();
    private boolean purchasesRecord;

    public void setOrderTrackerResponses(OrderTrackerResponse response, boolean purchasesRecord) {
        this.status.clear();
        // A null response or a null status list leaves the adapter empty and clears any rows shown
        // before.
        if (response != null && response.getStatusTracker() != null) {
            this.status.addAll(response.getStatusTracker());
        }
        this.purchasesRecord = purchasesRecord;
        // A full refresh is needed because the rows and the date visibility of every row can
        // change at once.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvStatus;
        final TextView tvCopy;
        final TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status_tracker);
            tvCopy = itemView.findViewById(R.id.tv_status_tracker_copy);
            tvDate = itemView.findViewById(R.id.tv_status_tracker_date);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_tracker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StatusModel item = status.get(position);
        holder.tvStatus.setText(item.getStatus());
        holder.tvCopy.setText(item.getCopy());
        holder.tvDate.setText(item.getDate());
        // Visibility is set both ways on every bind because a recycled holder keeps the state of
        // the row it showed before. Setting only GONE would hide dates on later rows as well.
        holder.tvDate.setVisibility(purchasesRecord ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return status.size();
    }
}
