/*
 * Holds its own list of votes and binds each one to a tile with the title and a label picked from
 * the vote type. Taps go to the single listener the host sets.
 */
package com.galririo.trailervotesdk.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.models.Feedback;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's votes, one tile each with the movie title and the vote given. A tap reports the vote.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    public interface Listener {
        void onFeedbackSelected(Feedback feedback);
    }

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list are not
     * seen.
     */
    private final List<Feedback> items = new ArrayList<>();
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every item and refreshes the whole list; a null argument makes ArrayList.addAll
     * throw.
     */
    public void setItems(List<Feedback> feedbacks) {
        items.clear();
        items.addAll(feedbacks);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Feedback feedback = items.get(position);
        holder.title.setText(feedback.getTitle());
        holder.vote.setText(voteLabel(feedback.getVoteType()));
        // A new click listener is set on each bind, replacing the one left from the holder's
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, because items may
                // have moved since; NO_POSITION, seen while the list is changing, drops the tap.
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onFeedbackSelected(items.get(current));
                }
            }
        });
    }

    /**
     * Any type other than positive or negative, including neutral, skip and null, gets the neutral
     * label.
     */
    private static int voteLabel(String voteType) {
        if ("positive".equals(voteType)) {
            return R.string.tv_vote_positive;
        } else if ("negative".equals(voteType)) {
            return R.string.tv_vote_negative;
        }
        return R.string.tv_vote_neutral;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView vote;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.feedback_title);
            vote = (TextView) itemView.findViewById(R.id.feedback_vote);
        }
    }
}
