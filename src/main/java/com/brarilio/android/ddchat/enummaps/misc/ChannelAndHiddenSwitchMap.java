/*
 * Holds two identical UserType tables, with CX as case 1 and DX as case 2, and one table for
 * GroupChannel.HiddenState. Each table is indexed by a constant's ordinal and sized by
 * values().length, so every ordinal is in range. Constants left unassigned read 0, which a switch
 * treats as its default branch.
 */
package com.brarilio.android.ddchat.enummaps.misc;

import com.brarilio.android.ddchat.data.enums.UserType;
import com.sendbird.android.GroupChannel;

// Ordinal-to-case tables used by switch statements over enums.
public final class ChannelAndHiddenSwitchMap {
    public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType = new int[UserType.values().length];
    public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$;
    public static final int[] $SwitchMap$com$sendbird$android$GroupChannel$HiddenState;

    static {
        $SwitchMap$com$doordash$android$ddchat$model$domain$UserType[UserType.CX.ordinal()] = 1;
        $SwitchMap$com$doordash$android$ddchat$model$domain$UserType[UserType.DX.ordinal()] = 2;
        $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$ = new int[UserType.values().length];
        $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$[UserType.CX.ordinal()] = 1;
        $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$[UserType.DX.ordinal()] = 2;
        // UNHIDDEN, HIDDEN_ALLOW_AUTO_UNHIDE and HIDDEN_PREVENT_AUTO_UNHIDE become cases 1, 2 and
        // 3 in the order they are listed, whatever their ordinals are.
        $SwitchMap$com$sendbird$android$GroupChannel$HiddenState = new int[GroupChannel.HiddenState.values().length];
        $SwitchMap$com$sendbird$android$GroupChannel$HiddenState[GroupChannel.HiddenState.UNHIDDEN.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$GroupChannel$HiddenState[GroupChannel.HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$GroupChannel$HiddenState[GroupChannel.HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE.ordinal()] = 3;
    }
}
