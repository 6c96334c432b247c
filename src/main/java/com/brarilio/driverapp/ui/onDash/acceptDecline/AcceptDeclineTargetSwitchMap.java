/*
 * Maps an AcceptDeclineTarget ordinal to a case number, filled once when the class is first used:
 * NONE 1, STORE 2, ORDER 3, and any unlisted target 0.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

public final class AcceptDeclineTargetSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$ui$onDash$acceptDecline$AcceptDeclineTarget = new int[AcceptDeclineTarget.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$ui$onDash$acceptDecline$AcceptDeclineTarget[AcceptDeclineTarget.NONE.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$ui$onDash$acceptDecline$AcceptDeclineTarget[AcceptDeclineTarget.STORE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$ui$onDash$acceptDecline$AcceptDeclineTarget[AcceptDeclineTarget.ORDER.ordinal()] = 3;
    }
}
