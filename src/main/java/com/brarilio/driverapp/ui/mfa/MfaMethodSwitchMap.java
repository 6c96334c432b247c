package com.brarilio.driverapp.ui.mfa;

import com.brarilio.driverapp.core.models.enums.MfaMethod;

/**
 * Indexed by MfaMethod ordinal. TEXT reads 1, EMAIL reads 2, and any other method reads 0.
 */
public final class MfaMethodSwitchMap {
    public static final int[] map = new int[MfaMethod.values().length];

    static {
        map[MfaMethod.TEXT.ordinal()] = 1;
        map[MfaMethod.EMAIL.ordinal()] = 2;
    }
}
