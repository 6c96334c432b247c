package com.brarilio.android.ddchat.enummaps.misc;

import com.sendbird.android.o_2;

// Ordinal-to-case tables used by switch statements over enums.
public final class MessageStatusSwitchMap {
    /**
     * Both tables number FAILED, CANCELED, PENDING and SUCCEEDED as 1 to 4; any constant not
     * listed stays 0 and reaches the switch default.
     */
    public static final int[] $SwitchMap$com$sendbird$android$o_2$a = new int[o_2.a.values().length];
    public static final int[] $SwitchMap$com$sendbird$android$o_2$a$;

    static {
        $SwitchMap$com$sendbird$android$o_2$a[o_2.a.FAILED.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$o_2$a[o_2.a.CANCELED.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$o_2$a[o_2.a.PENDING.ordinal()] = 3;
        $SwitchMap$com$sendbird$android$o_2$a[o_2.a.SUCCEEDED.ordinal()] = 4;
        $SwitchMap$com$sendbird$android$o_2$a$ = new int[o_2.a.values().length];
        $SwitchMap$com$sendbird$android$o_2$a$[o_2.a.FAILED.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$o_2$a$[o_2.a.CANCELED.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$o_2$a$[o_2.a.PENDING.ordinal()] = 3;
        $SwitchMap$com$sendbird$android$o_2$a$[o_2.a.SUCCEEDED.ordinal()] = 4;
    }
}
