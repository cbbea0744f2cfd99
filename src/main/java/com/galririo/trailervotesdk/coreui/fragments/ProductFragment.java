/*
 * Shows a horizontal list of products above a two-column grid of feedback entries, loading both
 * through the GalriRioSdk singleton's repositories and handing each result to a callback object
 * that receives this fragment. onCreateView binds the views and wires reload buttons,
 * swipe-to-refresh and a filter popup; onResume starts a load for whichever adapter is still
 * empty. The loading indicators double as state: applyFeedbackFilter does nothing while the
 * feedback indicator is visible, and otherwise rebuilds the adapter's items from the full
 * feedbacks list and feedbackFilter. Selecting a feedback loads its movie, showing a cancellable
 * progress dialog unless the API client reports it cached.
 */
package com.galririo.trailervotesdk.coreui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.models.Feedback;
import com.galririo.trailervotesdk.ui.adapters.FeedbackAdapter;
import com.galririo.trailervotesdk.ui.adapters.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends Fragment {

  ProductAdapter productAdapter;
  FeedbackAdapter feedbackAdapter;

  View productReloadButton;
  TextView feedbackFilterButton;
  View productLoadingIndicator;
  View feedbackLoadingIndicator;
  View feedbackReloadButton;
  private View feedbackEmptyFilter;

  /**
   * Vote type to keep; null means every feedback except "skip" is shown. This class only reads
   * this field and feedbacks after initialisation.
   */
  String feedbackFilter = null;
  /**
   * Full, unfiltered list; the adapter only ever receives the subset chosen by
   * applyFeedbackFilter.
   */
  List<Feedback> feedbacks = new ArrayList<>();

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.tv_fragment_products, container, false);

    // Adapters are kept when onCreateView runs again for the same fragment instance, so their
    // items survive view recreation and onResume skips reloading them.
    if (productAdapter == null) {
      productAdapter = new ProductAdapter();
      productAdapter.setListener(new ProductClickListener(this));
    }

    productLoadingIndicator = view.findViewById(R.id.product_list_loading_indicator);
    productReloadButton = view.findViewById(R.id.product_list_reload_button);
    InstrumentationCallbacks.setOnClickListenerCalled(productReloadButton, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadProducts();
      }
    });

    RecyclerView productList = (RecyclerView) view.findViewById(R.id.product_list);
    productList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    productList.addItemDecoration(new ProductItemDecoration(this));
    productList.setAdapter(productAdapter);

    feedbackFilterButton = (TextView) view.findViewById(R.id.feedback_filter_button);
    InstrumentationCallbacks.setOnClickListenerCalled(feedbackFilterButton, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showFilterMenu((TextView) v);
      }
    });

    if (feedbackAdapter == null) {
      feedbackAdapter = new FeedbackAdapter();
      feedbackAdapter.setListener(new FeedbackAdapter.Listener() {
        @Override
        public void onFeedbackSelected(Feedback feedback) {
          voteFeedback(feedback);
        }
      });
    }

    feedbackLoadingIndicator = view.findViewById(R.id.feedback_list_loading_indicator);
    feedbackReloadButton = view.findViewById(R.id.feedback_list_reload_button);
    InstrumentationCallbacks.setOnClickListenerCalled(feedbackReloadButton, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadFeedbacks();
      }
    });

    feedbackEmptyFilter = view.findViewById(R.id.feedback_empty_filter);

    final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.feedback_list_refresh);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadFeedbacks();
        // The swipe spinner is hidden at once; loadFeedbacks has already shown the list's own
        // loading indicator, which tracks the request instead.
        refreshLayout.setRefreshing(false);
      }
    });
    RecyclerView feedbackList = (RecyclerView) view.findViewById(R.id.feedback_list);
    // Two columns, scrolling vertically.
    feedbackList.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
    feedbackList.addItemDecoration(new FeedbackItemDecoration(this));
    feedbackList.setAdapter(feedbackAdapter);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Relies on onCreateView having created both adapters; only an empty list is fetched, so
    // returning to the fragment keeps already loaded data.
    if (productAdapter.getItemCount() == 0) {
      loadProducts();
    }

    if (feedbackAdapter.getItemCount() == 0) {
      loadFeedbacks();
    }
  }

  final void loadProducts() {
    // Null checks let this run before the views are bound. The indicator stays shown and the
    // reload button hidden until the callback reacts to the result.
    if (productLoadingIndicator != null) productLoadingIndicator.setVisibility(View.VISIBLE);
    if (productReloadButton != null) productReloadButton.setVisibility(View.GONE);

    GalriRioSdk.instance().getVotesRepository().loadProducts(new ProductListCallback(this));
  }

  private void showFilterMenu(TextView button) {
    Context context = new ContextThemeWrapper(getContext(), R.style.tv_feedback_filter_dialog);
    PopupMenu popupMenu = new PopupMenu(context, button);
    popupMenu.inflate(R.menu.feedback_list_filter);
    popupMenu.setOnMenuItemClickListener(new FeedbackFilterMenuListener(this, button));
    popupMenu.show();
  }

  final void applyFeedbackFilter() {
    // Nothing is filtered while the feedback list is still loading
    if (feedbackAdapter == null || (feedbackLoadingIndicator != null && feedbackLoadingIndicator.getVisibility() == View.VISIBLE))
      return;

    // Entries with vote type "skip" are always dropped; with a filter set, an entry stays only if
    // its vote type equals the filter, so a null filter keeps every non-skip entry.
    List<Feedback> result = new ArrayList<>();
    for (Feedback feedback : feedbacks) {
      if (!"skip".equals(feedback.getVoteType()) && (feedbackFilter == null || feedbackFilter.equals(feedback.getVoteType()))) {
        result.add(feedback);
      }
    }

    feedbackAdapter.setItems(result);
    // An empty result means different things: with no filter the list itself is empty, so the
    // reload button appears; with a filter, the empty-filter view appears instead. Both are hidden
    // when anything matches.
    if (feedbackReloadButton != null)
      feedbackReloadButton.setVisibility(result.isEmpty() && feedbackFilter == null ? View.VISIBLE : View.GONE);
    if (feedbackEmptyFilter != null)
      feedbackEmptyFilter.setVisibility(result.isEmpty() && feedbackFilter != null ? View.VISIBLE : View.GONE);
  }

  private void voteFeedback(Feedback feedback) {
    ProgressDialog progressDialog = null;
    // One-element array so the anonymous cancel listener can flip a flag that MovieLoadCallback
    // also holds; a captured local would have to be final and could not change.
    final boolean[] cancelled = {false};
    // The dialog is shown only on a cache miss, so progressDialog may be null when passed on.
    // Cancelling it only sets the flag; loadMovie is still called.
    if (!(GalriRioSdk.instance().getApiClient().isCached(0, feedback.getId()))) {
      progressDialog = ProgressDialog.show(new ContextThemeWrapper(getContext(), R.style.tv_loading_dialog),
          "", getString(R.string.tv_loading), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              cancelled[0] = true;
            }
          });
    }

    GalriRioSdk.instance().getMoviesRepository().loadMovie(feedback.getId(),
        new MovieLoadCallback(this, progressDialog, cancelled, feedback));
  }

  final void loadFeedbacks() {
    // Clearing the adapter makes onResume treat the list as empty if it resumes before a result
    // arrives, and the visible indicator keeps applyFeedbackFilter idle until it is hidden again.
    if (feedbackAdapter != null)
      feedbackAdapter.setItems(new ArrayList<Feedback>(0));
    if (feedbackLoadingIndicator != null) feedbackLoadingIndicator.setVisibility(View.VISIBLE);
    if (feedbackReloadButton != null) feedbackReloadButton.setVisibility(View.GONE);
    if (feedbackEmptyFilter != null) feedbackEmptyFilter.setVisibility(View.GONE);

    GalriRioSdk.instance().getVoteRepository().loadVotes(new FeedbackListCallback(this));
  }

  /**
   * Creates the fragment with an empty arguments Bundle.
   */
  public static ProductFragment newInstance() {
    ProductFragment fragment = new ProductFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

}
