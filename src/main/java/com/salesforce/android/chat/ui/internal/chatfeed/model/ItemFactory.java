/*
 * Creates chat feed model items. Each method builds one new instance per call, and the factory
 * keeps no state of its own. It is the public route to the types whose constructors are
 * package-private, such as ActionHolder, AttachmentMessage, FileMessage and IndexItem. Agent and
 * visitor messages are stamped with the current time, while the other dated items take the date
 * the caller supplies.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

import com.salesforce.android.chat.core.model.Attachments.AttachmentItem;
import com.salesforce.android.chat.core.model.Responses.ResponseItem;
import com.salesforce.android.chat.ui.common.feed.reaction.Reaction;

import java.util.Date;

public class ItemFactory {

    public ActionHolder createActionItem() {
        return new ActionHolder();
    }

    /**
     * The date is taken when this method is called, not supplied by the caller.
     */
    public AgentMessage createAgentMessage(String text) {
        return new AgentMessage(text, new Date());
    }

    public AttachmentMessage createAttachmentMessage(Date date, AttachmentItem... items) {
        return new AttachmentMessage(date, items);
    }

    public DividerItem createDivider() {
        return new DividerItem();
    }

    /**
     * The varargs items are passed through as one array, so a call with no items gives a
     * zero-length array.
     */
    public FileMessage createFileMessage(String messageId, String text, Date date, ResponseItem... items) {
        return new FileMessage(messageId, text, date, items);
    }

    public IndexItem createIndexItem(int index) {
        return new IndexItem(index);
    }

    public LinkMessage createLinkMessage(String id, String link, Date date) {
        return new LinkMessage(id, link, date);
    }

    public ParticipantItem createParticipantItem(String id, String name, String role, Date date) {
        return new ParticipantItem(id, name, role, date);
    }

    public ReactionItem createReactionItem(String messageId, Reaction reaction, Date date) {
        return new ReactionItem(messageId, reaction, date);
    }

    public SeparatorItem createSeparator() {
        return new SeparatorItem();
    }

    public TextItem createTextItem(String text) {
        return new TextItem(text);
    }

    public VisitorMessage createVisitorMessage(String text) {
        return new VisitorMessage(text, new Date());
    }

    /**
     * Passes the String text to RichTextItem, whose constructor accepts any CharSequence.
     */
    public RichTextItem createRichTextItem(String id, String text, Date date) {
        return new RichTextItem(id, text, date);
    }
}
