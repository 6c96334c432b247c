/*
 * Feed entry with a fixed id and date. Its text and an int style can both be changed after
 * construction.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.service.common.ui.feed.GroupableMessage;

import java.util.Date;

public class RichTextItem implements GroupableMessage {

    private final String itemId;
    /**
     * Defaults to 0 until setStyle runs; the class gives no meaning to any particular value.
     */
    private int style = 0;
    /**
     * Held as a CharSequence so that styled spans can be stored as well as plain strings.
     */
    private CharSequence text;
    private final Date date;

    public RichTextItem(String id, CharSequence text, Date date) {
        this.itemId = id;
        this.text = text;
        this.date = date;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    public int getStyle() {
        return style;
    }

    public CharSequence getText() {
        return text;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    @Override
    public String getId() {
        return itemId;
    }

}
