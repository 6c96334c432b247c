/*
 * Maps an AcceptDeclineOption ordinal to a case number: ACCEPT 1, RESERVE_SPOT 2, ADD_TO_ROUTE 3,
 * SEE_DETAILS 4; any unlisted option reads 0.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

public final class AcceptDeclineOptionSwitchMap {
    public static final int[] map = new int[AcceptDeclineOption.values().length];

    static {
        map[AcceptDeclineOption.ACCEPT.ordinal()] = 1;
        map[AcceptDeclineOption.RESERVE_SPOT.ordinal()] = 2;
        map[AcceptDeclineOption.ADD_TO_ROUTE.ordinal()] = 3;
        map[AcceptDeclineOption.SEE_DETAILS.ordinal()] = 4;
    }
}
