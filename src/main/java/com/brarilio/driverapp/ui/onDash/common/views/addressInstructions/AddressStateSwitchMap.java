/*
 * Builds three ordinal-indexed int tables in its static initializer. One is for DeliveryStateType,
 * and two have identical contents for DropoffAdditionalInstructions.Instruction.InstructionIcon.
 * Each table maps a listed constant to a case number and leaves unlisted slots at 0.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions;

import com.brarilio.driverapp.core.models.domain.DropoffAdditionalInstructions;
import com.brarilio.driverapp.core.models.enums.DeliveryStateType;

// Ordinal lookup tables used by switch statements over delivery states and instruction types.
public final class AddressStateSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType = new int[DeliveryStateType.values().length];
    /**
     * Its name mentions an instruction Type, but the table is sized and indexed by
     * InstructionIcon. As a blank final, it gets its array in the static block.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type;
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type$;

    static {
        // Example: GOING_TO_CX gives 1 and GOING_TO_MX gives 2, and any other DeliveryStateType
        // reads 0.
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_CX.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$DeliveryStateType[DeliveryStateType.GOING_TO_MX.ordinal()] = 2;
        // The array is created before its four writes. The same icon mapping is then repeated in a
        // separate second array.
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type = new int[DropoffAdditionalInstructions.Instruction.InstructionIcon.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type[DropoffAdditionalInstructions.Instruction.InstructionIcon.PARKING.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type[DropoffAdditionalInstructions.Instruction.InstructionIcon.MESSAGE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type[DropoffAdditionalInstructions.Instruction.InstructionIcon.BUILDING.ordinal()] = 3;
        // UNKNOWN gets its own number, 4, so it stays distinct from icons that are never written
        // and read 0.
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type[DropoffAdditionalInstructions.Instruction.InstructionIcon.UNKNOWN.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type$ = new int[DropoffAdditionalInstructions.Instruction.InstructionIcon.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type$[DropoffAdditionalInstructions.Instruction.InstructionIcon.PARKING.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type$[DropoffAdditionalInstructions.Instruction.InstructionIcon.MESSAGE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type$[DropoffAdditionalInstructions.Instruction.InstructionIcon.BUILDING.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$domain$AddressInstructions$Instruction$Type$[DropoffAdditionalInstructions.Instruction.InstructionIcon.UNKNOWN.ordinal()] = 4;
    }
}
