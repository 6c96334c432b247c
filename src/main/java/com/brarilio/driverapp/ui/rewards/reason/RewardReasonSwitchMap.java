/*
 * Holds three tables that map PayReason ordinals to case numbers, all filled once by the static
 * initializer when the class first loads. The first two give the same numbers, 1 to 10, to the
 * same ten constants, while the third covers only two constants. Each table has one slot per
 * PayReason constant, and any slot not written keeps 0, which matches no listed case number.
 */
package com.brarilio.driverapp.ui.rewards.reason;

import com.brarilio.driverapp.core.models.enums.PayReason;

// Ordinal lookup tables used by switch statements over PayReason.
public final class RewardReasonSwitchMap {
    /**
     * Filled by the first ten writes in the static block; for example REASON_DASHER_CHALLENGE maps
     * to 9 and UNDEFINED to 10.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason = new int[PayReason.values().length];
    /**
     * Blank final, so the static block must assign it exactly once; it gets its own array, so
     * writes to one table never change another.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$;
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$$;

    static {
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_REFERRAL.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_MILESTONE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_DELIVERY_PAY.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_PARKING.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_ORDER.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_RENTAL_CREDIT.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_RENTAL_FEE.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_GUARANTEED_EARNINGS.ordinal()] = 8;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.REASON_DASHER_CHALLENGE.ordinal()] = 9;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason[PayReason.UNDEFINED.ordinal()] = 10;
        // The array must be created before the writes below, since the compiler rejects reading a
        // blank final before its assignment.
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$ = new int[PayReason.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_REFERRAL.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_MILESTONE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_DELIVERY_PAY.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_PARKING.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_ORDER.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_RENTAL_CREDIT.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_RENTAL_FEE.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_GUARANTEED_EARNINGS.ordinal()] = 8;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.REASON_DASHER_CHALLENGE.ordinal()] = 9;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$[PayReason.UNDEFINED.ordinal()] = 10;
        // The third table's two entries run in the opposite order from the first two:
        // REASON_MILESTONE gets 1 and REASON_REFERRAL gets 2, whereas REASON_REFERRAL is 1 in the
        // others. Every other constant, UNDEFINED included, stays 0 here.
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$$ = new int[PayReason.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$$[PayReason.REASON_MILESTONE.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$PayReason$$[PayReason.REASON_REFERRAL.ordinal()] = 2;
    }
}
