/*
 * Maps a WorkflowAction ordinal to a case number: ACCEPT_DELIVERY reads 1, DECLINE_DELIVERY reads
 * 2, and every other action reads 0.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.workflow.model.WorkflowAction;

public final class AcceptDeclineActionSwitchMap {
    public static final int[] map = new int[WorkflowAction.values().length];

    static {
        map[WorkflowAction.ACCEPT_DELIVERY.ordinal()] = 1;
        map[WorkflowAction.DECLINE_DELIVERY.ordinal()] = 2;
    }
}
