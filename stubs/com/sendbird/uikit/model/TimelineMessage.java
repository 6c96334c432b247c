// Stands in for the chat UI kit (not served): the date row the message list shows before the first
// message of each day.
package com.sendbird.uikit.model;

import com.sendbird.android.BaseMessage;

import java.text.DateFormat;
import java.util.Date;

public class TimelineMessage extends BaseMessage {
    public TimelineMessage(BaseMessage anchor) {
        super(anchor.getMessageId(), anchor.getChannelUrl(),
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(anchor.getCreatedAt())), null,
                anchor.getCreatedAt(), null);
    }
}
