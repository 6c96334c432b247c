package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.chat.core.model.Attachments.AttachmentItem;
import com.salesforce.android.service.common.ui.feed.Timestamped;

import java.util.Date;

/**
 * The constructor is package-private, so code outside this package builds it through ItemFactory.
 */
public class AttachmentMessage implements Timestamped {
    private final AttachmentItem[] attachments;
    private final Date date;

    private AttachmentListener listener;

    /* package */ AttachmentMessage(Date date, AttachmentItem... attachments) {
        this.date = date;
        // The varargs array is stored and returned by getAttachments without a copy, so callers
        // share it.
        this.attachments = attachments;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    public AttachmentItem[] getAttachments() {
        return attachments;
    }

    /**
     * Sets a callback listener on this object when the user interacts with the attached file.
     */
    public void setListener(AttachmentListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches the selected item to the listener.
     *
     * @param item The item selected.
     */
    public void dispatchAttached(AttachmentItem item) {
        // Without a listener the selection is dropped. Unlike FileMessage, the listener stays set
        // and can fire on every selection.
        if (listener != null) {
            listener.onAttached(this, item);
        }
    }

    public interface AttachmentListener {
        void onAttached(AttachmentMessage source, AttachmentItem item);
    }
}
