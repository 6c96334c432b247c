/*
 * Mutable model for a media entry in the feed, identified by an id and a date that are both fixed
 * at construction. The constructor sets only the id, date and label. It starts the item unexpired
 * with the DEFAULT content type and leaves the URLs, bitmaps, title, subtitle and agent name null
 * until their setters run. Expiry is one-way: expire() sets the flag, and no method clears it.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import android.graphics.Bitmap;

import com.salesforce.android.service.common.ui.feed.GroupableMessage;

import java.util.Date;

public class MediaItem implements GroupableMessage {

    /**
     * The full-size image and thumbnail bitmaps are held apart from their URLs, so setting one
     * does not change the other.
     */
    private Bitmap image;
    private Bitmap thumbnail;

    private String thumbnailUrl;
    private String title;
    private String url;
    private String agentName;
    private String subtitle;
    private String itemId;
    private boolean expired;
    private String label;

    private Date date;

    /**
     * No setter writes this field, so it keeps the DEFAULT value the constructor assigns.
     */
    private ContentType type;

    public ContentType getType() {
        return type;
    }

    public MediaItem(String itemId, Date date, String label) {
        this.itemId = itemId;
        this.date = date;
        this.expired = false;
        this.label = label;
        this.type = ContentType.DEFAULT;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }
    public String getSubtitle() {
        return subtitle;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }

    public void expire() {
        this.expired = true;
    }

    public boolean isExpired() {
        return expired;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void  setImage(Bitmap image){
        this.image = image;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public enum ContentType {
        DEFAULT,
        KB
    }
}
