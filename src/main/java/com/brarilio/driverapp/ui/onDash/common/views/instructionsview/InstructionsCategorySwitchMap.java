/*
 * Turns each InstructionsCategoryType ordinal into a case number from 1 to 9, using one table
 * filled when the class first initializes.
 */
package com.brarilio.driverapp.ui.onDash.common.views.instructionsview;

import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType;

// Ordinal lookup table used by switch statements over InstructionsCategoryType.
public final class InstructionsCategorySwitchMap {
    /**
     * Sized to the full constant count, so a constant added to the enum but not listed below reads
     * 0 rather than causing an index error.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType = new int[InstructionsCategoryType.values().length];

    static {
        // Because ordinal() is read at run time, each number stays tied to its constant even if
        // the enum's declaration order changes. For example, PARKING reads 5 wherever it sits in
        // the enum.
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.ENTRANCE_AND_ARRIVAL.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.IN_STORE_PICK_UP_INSTRUCTIONS.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.SAFETY.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.CURBSIDE_INSTRUCTIONS.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.PARKING.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.ANNOUNCEMENTS.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.GENERAL_AND_EXPERIMENTAL.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.EQUIPMENT.ordinal()] = 8;
        // UNKNOWN has its own number, 9, which keeps it distinct from the 0 of unlisted constants.
        $SwitchMap$com$doordash$driverapp$core$models$enums$InstructionsCategoryType[InstructionsCategoryType.UNKNOWN.ordinal()] = 9;
    }
}
