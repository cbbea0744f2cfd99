package com.galririo.trailervotesdk.coreui.activities;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Shows a recognised movie on the top card and opens the vote: the card gets the title and
 * poster, the listening view gives way to the vote dialog, and an advert the match carries is
 * shown in the web view. A match already shown, or no match, changes nothing.
 */
final class UploadCallback implements ResultCallback<PendingMatch> {

    private final RecognitionActivity activity;

    UploadCallback(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@Nullable PendingMatch match) {
        if (match == null || activity.isFinishing() || activity.cardsContainer.getChildCount() == 0) {
            return;
        }
        if (match.getId() != null && match.getId().equals(activity.currentMatchId)) {
            return;
        }
        activity.currentMatchId = match.getId();
        activity.pendingMatch = match;

        View card = activity.cardsContainer.getChildAt(activity.cardsContainer.getChildCount() - 1);
        TextView title = (TextView) card.findViewById(R.id.title);
        title.setText(match.getTitle());
        title.setVisibility(View.VISIBLE);
        ImageSwitcher poster = (ImageSwitcher) card.findViewById(R.id.poster);
        poster.setBackgroundResource(0);
        poster.setImageResource(R.drawable.tv_default_recognition_card);

        activity.listeningView.setVisibility(View.GONE);
        activity.votingDialog.reset();
        activity.votingDialog.setAlpha(1f);
        activity.votingDialog.setVisibility(View.VISIBLE);

        if (match.getHtml() != null && activity.advertWebView != null) {
            activity.advertWebView.loadDataWithBaseURL(null, match.getHtml(), "text/html", "UTF-8", null);
            activity.advertWebView.setVisibility(View.VISIBLE);
        }
    }
}
