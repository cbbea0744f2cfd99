/*
 * Keeps its own list of pairs; setEndpoints replaces it whole and redraws every row. Each row
 * shows the pair's first value as the kind and its second as the text.
 */
package mx.com.ia.cinepolis4.ui.qa.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;

/**
 * Rows of the QA screen: each pair is a kind ("key" or "endpoint") and its text.
 */
public class EndpointsAdapter extends RecyclerView.Adapter<EndpointsAdapter.EndpointViewHolder> {

    private final List<Pair<String, String>> endpoints = new ArrayList<>();

    public void setEndpoints(List<Pair<String, String>> newEndpoints) {
        // The pairs are copied in, so later changes to the caller's list do not reach the rows
        // until setEndpoints is called again.
        endpoints.clear();
        endpoints.addAll(newEndpoints);
        // The whole list is redrawn, since no diff of the old and new rows is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EndpointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EndpointViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_endpoint_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EndpointViewHolder holder, int position) {
        Pair<String, String> endpoint = endpoints.get(position);
        holder.tvType.setText(endpoint.first);
        holder.tvValue.setText(endpoint.second);
    }

    @Override
    public int getItemCount() {
        return endpoints.size();
    }

    static class EndpointViewHolder extends RecyclerView.ViewHolder {
        final TextView tvType;
        final TextView tvValue;

        EndpointViewHolder(View itemView) {
            super(itemView);
            // Both views are found once per holder and reused on every bind.
            tvType = itemView.findViewById(R.id.tv_endpoint_qa_type);
            tvValue = itemView.findViewById(R.id.tv_endpoint_qa_value);
        }
    }
}
