package com.brarilio.driverapp.ui.mfa;

import com.brarilio.driverapp.core.models.enums.ContactMethod2;

/**
 * Indexed by ContactMethod2 ordinal. TEXT reads 1, EMAIL reads 2, and any other method reads 0.
 */
public final class MfaMethodSwitchMap {
    public static final int[] map = new int[ContactMethod2.values().length];

    static {
        map[ContactMethod2.TEXT.ordinal()] = 1;
        map[ContactMethod2.EMAIL.ordinal()] = 2;
    }
}
