/*
 * Builds a dialog that filters the home billboard's movies as the user types and keeps a short,
 * newest-first history of the titles opened from it. The movie list is taken from the hosting
 * HomeActivityMVP and is empty under any other host. The history lives in preferences as one
 * string joined with line breaks: getHistory reads it back and saveInHistory rewrites it. Tapping
 * a history entry puts its title into the search field, which runs the same filter as typing.
 * Opening a movie records its title, closes the dialog and hands the movie to the activity.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchHistoryAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;

/**
 * Search of a movie in the billboard of the home screen. Before anything is typed it shows the
 * last titles opened from the search; picking a movie opens it.
 */
public class DialogSearchMovie extends DialogFragment {

    /**
     * Preference key of the whole history, stored as a single joined string.
     */
    private static final String KEY_HISTORY = "search.movies.history";
    private static final String SEPARATOR = "\n";
    /**
     * Most titles kept; the oldest one drops when a sixth is saved.
     */
    private static final int HISTORY_SIZE = 5;

    private PreferencesHelper preferences;
    private SearchMoviesAdapter moviesAdapter;
    private SearchHistoryAdapter historyAdapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CinepolisApplication.getApplicationComponent().inject(this);
        preferences = CinepolisApplication.getInstance().getPreferences();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_search_movie, null);
        EditText search = view.findViewById(R.id.et_search_movie);
        RecyclerView results = view.findViewById(R.id.recycler_search_results);
        RecyclerView history = view.findViewById(R.id.recycler_search_history);
        View historyContainer = view.findViewById(R.id.search_history_container);

        // With any host other than the home activity, the search starts with an empty list.
        List<Movie> movies = getActivity() instanceof HomeActivityMVP
                ? ((HomeActivityMVP) getActivity()).getBillboardMovies() : new ArrayList<>();
        moviesAdapter = new SearchMoviesAdapter(movies, this::openMovie);
        CinepolisApplication.getApplicationComponent().inject(moviesAdapter);
        results.setLayoutManager(new LinearLayoutManager(getContext()));
        results.setAdapter(moviesAdapter);

        historyAdapter = new SearchHistoryAdapter(getHistory());
        // A tapped entry only sets the text; afterTextChanged then filters the list and hides the
        // history.
        historyAdapter.setListener(search::setText);
        history.setLayoutManager(new LinearLayoutManager(getContext()));
        history.setAdapter(historyAdapter);
        // The history section is hidden on open when nothing has been saved yet.
        historyContainer.setVisibility(getHistory().isEmpty() ? View.GONE : View.VISIBLE);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                moviesAdapter.filter(s.toString());
                boolean empty = s.toString().trim().isEmpty();
                // The history shows only while the field is blank (spaces count as blank) and at
                // least one title is saved. For example, typing "a" hides it, and deleting back to
                // "" shows it again.
                historyContainer.setVisibility(empty && !getHistory().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private List<String> getHistory() {
        String saved = preferences.getString(KEY_HISTORY, "");
        List<String> history = new ArrayList<>();
        // An empty saved string means no history; splitting it would give one empty entry, so it
        // is skipped.
        if (!saved.isEmpty()) {
            history.addAll(Arrays.asList(saved.split(SEPARATOR)));
        }
        return history;
    }

    /**
     * The title goes first in the history, which keeps the last five.
     */
    private void saveInHistory(String title) {
        List<String> history = getHistory();
        // Removing the title first moves a re-opened title to the front instead of listing it
        // twice: [B, A, C] with A opened becomes [A, B, C].
        history.remove(title);
        history.add(0, title);
        // Only the tail is cut, so with five saved titles and a new one, the oldest fifth entry is
        // the one dropped.
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        StringBuilder joined = new StringBuilder();
        for (String item : history) {
            // The separator goes between items only, so the string never ends with a line break.
            if (joined.length() > 0) {
                joined.append(SEPARATOR);
            }
            joined.append(item);
        }
        preferences.saveString(KEY_HISTORY, joined.toString());
        // The list on screen is refreshed with the same list that was just saved.
        historyAdapter.update(history);
    }

    private void openMovie(Movie movie) {
        // The history is written before the dialog closes and before the activity opens the movie.
        saveInHistory(movie.getName());
        dismiss();
        if (getActivity() instanceof HomeActivityMVP) {
            ((HomeActivityMVP) getActivity()).openMovie(movie);
        }
    }
}
