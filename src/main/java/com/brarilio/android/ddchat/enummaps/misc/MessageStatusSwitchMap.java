/*
 * Maps BaseMessage.SendingStatus constants to case numbers through two identical ordinal-indexed
 * tables: FAILED is 1, CANCELED 2, PENDING 3 and SUCCEEDED 4. Each table is sized by
 * values().length, so any status constant indexes in range. A status not listed here reads 0 and
 * falls to the default branch.
 */
package com.brarilio.android.ddchat.enummaps.misc;

import com.sendbird.android.BaseMessage;

// Ordinal-to-case tables used by switch statements over enums.
public final class MessageStatusSwitchMap {
    public static final int[] $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus = new int[BaseMessage.SendingStatus.values().length];
    public static final int[] $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus$;

    static {
        // Case numbers follow the order of these assignments, not ordinal order; if SUCCEEDED had
        // ordinal 0, slot 0 would still hold 4.
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus[BaseMessage.SendingStatus.FAILED.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus[BaseMessage.SendingStatus.CANCELED.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus[BaseMessage.SendingStatus.PENDING.ordinal()] = 3;
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus[BaseMessage.SendingStatus.SUCCEEDED.ordinal()] = 4;
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus$ = new int[BaseMessage.SendingStatus.values().length];
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus$[BaseMessage.SendingStatus.FAILED.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus$[BaseMessage.SendingStatus.CANCELED.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus$[BaseMessage.SendingStatus.PENDING.ordinal()] = 3;
        $SwitchMap$com$sendbird$android$BaseMessage$SendingStatus$[BaseMessage.SendingStatus.SUCCEEDED.ordinal()] = 4;
    }
}
