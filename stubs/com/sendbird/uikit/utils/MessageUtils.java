// Stands in for the chat UI kit (not served): message helpers.
package com.sendbird.uikit.utils;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;

public class MessageUtils {
    public static boolean isMine(BaseMessage message) {
        User me = SendBird.getCurrentUser();
        return me != null && message.getSender() != null && me.getUserId().equals(message.getSender().getUserId());
    }
}
