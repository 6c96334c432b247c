/*
 * Holds two lookup tables, indexed by enum ordinal, that turn a DashState or a
 * DeliveryUnassignReason into a small case number starting at 1. Both are filled once in the
 * static block when the class is first used. A constant the block does not list keeps Java's int
 * default of 0, which matches no numbered case.
 */
package com.brarilio.driverapp.ui.onDash;

import com.brarilio.driverapp.core.models.enums.DeliveryUnassignReason;

public final class OnDashStateSwitchMap {
    /**
     * Sized by DashState.values().length, so every ordinal is a valid index. DASH_STATE_UNKNOWN,
     * DASH_SELF_HELP_STATE_MULTIPLE_DELIVERIES and the three DASH_STATE_DROPPING_OFF_ sub-states
     * are never written and read 0.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$ui$onDash$DashState = new int[DashState.values().length];
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryUnassignReason;

    static {
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_LOOKING_FOR_DELIVERIES.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_GOING_TO_RESTAURANT.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_DROPPING_OFF.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_SHADOW_QUEUE.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_PICKING_UP.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_MANUAL_ASSIGN.ordinal()] = 6;
        // Indexing uses ordinal, not toInt: DASH_STATE_OVER has ordinal 3, so slot 3 holds 7,
        // although toInt returns 1.
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_OVER.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_FORCED_END_DASH.ordinal()] = 8;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_INACTIVE.ordinal()] = 9;
        $SwitchMap$com$doordash$driverapp$ui$onDash$DashState[DashState.DASH_STATE_IS_WAITING_FOR_EXPECTED_ASSIGNMENT.ordinal()] = 10;
        // The final array is created here, before the writes that follow, and the five listed
        // reasons get 1 to 5 in order.
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryUnassignReason = new int[DeliveryUnassignReason.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryUnassignReason[DeliveryUnassignReason.DROP_OFF.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryUnassignReason[DeliveryUnassignReason.ABANDON.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryUnassignReason[DeliveryUnassignReason.AUTO_REASSIGN.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryUnassignReason[DeliveryUnassignReason.MISSING_FETCH.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryUnassignReason[DeliveryUnassignReason.UNASSIGN.ordinal()] = 5;
    }
}
