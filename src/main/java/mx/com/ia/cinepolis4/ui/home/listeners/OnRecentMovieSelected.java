package mx.com.ia.cinepolis4.ui.home.listeners;

/**
 * Told when the user picks a title from the recent searches.
 */
public interface OnRecentMovieSelected {
    void onRecentMovieSelected(String movieName);
}
