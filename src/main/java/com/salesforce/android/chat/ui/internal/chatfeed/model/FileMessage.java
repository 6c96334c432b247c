package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.chat.core.model.Responses.ResponseItem;
import com.salesforce.android.service.common.ui.feed.GroupableMessage;

import java.util.Date;

/**
 * Accepts a single response: complete closes the message and clears its listener.
 */
public class FileMessage implements GroupableMessage {
    private final String itemId;
    private final ResponseItem[] attachments;
    private final String text;
    private final Date date;
    /**
     * Starts open. Once it is closed, setListener ignores new listeners until setOpen(true).
     */
    private boolean open = true;

    private ResponseListener listener;

    /* package */ FileMessage(String messageId, String text, Date date, ResponseItem... attachments) {
        this.itemId = messageId;
        this.text = text;
        this.date = date;
        this.attachments = attachments;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    public String getText() {
        return text;
    }

    public ResponseItem[] getAttachments() {
        return attachments;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Sets a callback listener on this object while it is still open.
     */
    public void setListener(ResponseListener listener) {
        // A closed message never gains a listener, so a late registration cannot receive a
        // response.
        if (isOpen()) {
            this.listener = listener;
        }
    }

    /**
     * Closes this message and dispatches the selected item to the listener.
     *
     * @param response The item selected.
     */
    public void complete(ResponseItem response) {
        // User can only select one response, once!
        setOpen(false);

        // The listener is cleared after one dispatch, so a second complete call reaches no one.
        if (listener != null) {
            listener.onResponse(this, response);
            listener = null;
        }
    }

    @Override
    public String getId() {
        return itemId;
    }

    public interface ResponseListener {
        void onResponse(FileMessage fileMessage, ResponseItem response);
    }
}
