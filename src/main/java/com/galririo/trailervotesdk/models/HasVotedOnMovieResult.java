/*
 * Pairs a movie id with a voted flag; both are set only through the constructor and read back
 * through getters, with no setters.
 */
package com.galririo.trailervotesdk.models;

public class HasVotedOnMovieResult {

    private String movieId;
    private boolean voted;

    public HasVotedOnMovieResult(String movieId, boolean voted) {
        this.movieId = movieId;
        this.voted = voted;
    }

    public String getMovieId() {
        return movieId;
    }

    public boolean isVoted() {
        return voted;
    }

}
