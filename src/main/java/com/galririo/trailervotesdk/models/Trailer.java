package com.galririo.trailervotesdk.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A trailer the player can show: its title, the video file, and the two addresses its vote
 * information may be read from (the primary one first). Any of them may be null except the video.
 */
public class Trailer implements Parcelable {

    private final String title;
    private final String videoUrl;
    private final String primaryUrl;
    private final String secondaryUrl;

    public Trailer(String title, String videoUrl, String primaryUrl, String secondaryUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }

    protected Trailer(Parcel in) {
        title = in.readString();
        videoUrl = in.readString();
        primaryUrl = in.readString();
        secondaryUrl = in.readString();
    }

    public static final Creator<Trailer> CREATOR = new Creator<Trailer>() {
        @Override
        public Trailer createFromParcel(Parcel in) {
            return new Trailer(in);
        }

        @Override
        public Trailer[] newArray(int size) {
            return new Trailer[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeString(primaryUrl);
        dest.writeString(secondaryUrl);
    }
}
