/*
 * At class initialization, builds a lookup from DeliveryTask.Step ordinals to small ints.
 */
package com.brarilio.driverapp.delivery2;

public final class TaskStepSwitchMap {
    /**
     * The length equals the number of Step constants, so any ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask$Step = new int[com.brarilio.driverapp.tasks.DeliveryTask.Step.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask$Step[com.brarilio.driverapp.tasks.DeliveryTask.Step.PICKING_UP.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask$Step[com.brarilio.driverapp.tasks.DeliveryTask.Step.DROPPING_OFF.ordinal()] = 2;
        // Unassigned entries stay 0; reading RETURNING.ordinal() yields 3, whatever that ordinal
        // is.
        $SwitchMap$com$doordash$driverapp$tasks$DeliveryTask$Step[com.brarilio.driverapp.tasks.DeliveryTask.Step.RETURNING.ordinal()] = 3;
    }
}
