/*
 * Builds three ordinal-indexed int tables: two for DeliveryStateType with the same contents, and
 * one for InAppNavPickUpDropOffTrace.ScreenType. Each table maps a listed constant to 1 or 2 and
 * leaves every other slot at 0.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions;

import com.brarilio.driverapp.core.models.enums.DeliveryStateType;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;

// Ordinal lookup tables used by switch statements over delivery states and navigation stop types.
public final class AddressDeliverySwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType = new int[DeliveryStateType.values().length];
    /**
     * Its name says StopType, but the table is sized and indexed by ScreenType. It is a blank
     * final, so the static block must assign it exactly once.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$util$navigation$tracing$InAppNavPickUpDropOffTrace$StopType;
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType$;

    static {
        // This write can run here because the field initializer above has already created the
        // array. Example: GOING_TO_CX reads back as 1 and GOING_TO_MX as 2, whatever their
        // ordinals are.
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_CX.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_MX.ordinal()] = 2;
        // The array must exist before the two writes that follow, so the second and third tables
        // are created inside this block.
        $SwitchMap$com$doordash$driverapp$util$navigation$tracing$InAppNavPickUpDropOffTrace$StopType = new int[InAppNavPickUpDropOffTrace.ScreenType.values().length];
        $SwitchMap$com$doordash$driverapp$util$navigation$tracing$InAppNavPickUpDropOffTrace$StopType[InAppNavPickUpDropOffTrace.ScreenType.PICK_UP.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$navigation$tracing$InAppNavPickUpDropOffTrace$StopType[InAppNavPickUpDropOffTrace.ScreenType.DROP_OFF.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType$ = new int[DeliveryStateType.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType$[DeliveryStateType.GOING_TO_CX.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType$[DeliveryStateType.GOING_TO_MX.ordinal()] = 2;
    }
}
