// Stands in for the chat UI kit (not served): where a message row stands in a run of messages.
package com.sendbird.uikit.consts;

public enum MessageGroupType {
    GROUPING_TYPE_SINGLE
}
