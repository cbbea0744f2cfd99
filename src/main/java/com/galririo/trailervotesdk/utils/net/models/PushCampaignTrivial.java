/*
 * Maps a single push campaign message from JSON: a message text, an action link reduced to its
 * href, and a schedule time turned into epoch milliseconds. The campaign URL has no annotated JSON
 * key, and setCampaignUrl is its only setter.
 */
package com.galririo.trailervotesdk.utils.net.models;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class PushCampaignTrivial
{
    /**
     * A single formatter is shared by all instances. SimpleDateFormat is not thread-safe, so
     * setScheduleAt parses only while holding its lock.
     */
    @SuppressLint({"SimpleDateFormat"})
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    static
    {
        // The pattern matches the trailing Z as literal text rather than as a zone. The UTC zone
        // set here is therefore what makes the parsed fields read as UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private String actionUrl;

    private String campaignUrl;

    private String message;

    private long scheduleAt;

    public String getActionUrl()
    {
        return this.actionUrl;
    }

    public String getCampaignUrl()
    {
        return this.campaignUrl;
    }

    public String getMessage()
    {
        return this.message;
    }

    public long getScheduleAt()
    {
        return this.scheduleAt;
    }

    public void setCampaignUrl(String campaignUrl)
    {
        this.campaignUrl = campaignUrl;
    }

    @JsonProperty("_links")
    public void setLinks(PushCampaignTrivial.Links links)
    {
        // A null "_links" value or a missing "action" entry gives an empty string. An action link
        // without an href gives null.
        if (links == null)
        {
            this.actionUrl = "";
        }
        else
        {
            this.actionUrl = links.getAction() == null ? "" : links.getAction().getHref();
        }
    }

    @JsonProperty("message")
    public void setMessage(String message)
    {
        this.message = message;
    }

    @JsonProperty("schedule_at")
    public void setScheduleAt(String scheduleAt)
    {
        // scheduleAt holds epoch milliseconds. A null value or text the pattern cannot parse yields 0.
        try
        {
            synchronized (dateFormat)
            {
                // DateFormat.parse reads from the start of the text and need not consume all of
                // it. Trailing characters after the matched pattern therefore do not trigger the 0
                // fallback.
                this.scheduleAt = scheduleAt == null ? 0L : dateFormat.parse(scheduleAt).getTime();
            }
        }
        catch (ParseException ignored)
        {
            this.scheduleAt = 0L;
        }
    }

    public static class Link
    {
        private String href;

        public String getHref()
        {
            return this.href;
        }

        @JsonProperty("href")
        public void setHref(String href)
        {
            this.href = href;
        }
    }

    public static class Links
    {
        private PushCampaignTrivial.Link action;

        public PushCampaignTrivial.Link getAction()
        {
            return this.action;
        }

        @JsonProperty("action")
        public void setAction(PushCampaignTrivial.Link action)
        {
            this.action = action;
        }
    }
}
