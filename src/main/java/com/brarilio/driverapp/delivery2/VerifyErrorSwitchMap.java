/*
 * Builds, at class initialization, a lookup from VerificationErrorType ordinals to the ints 1 and
 * 2.
 */
package com.brarilio.driverapp.delivery2;

public final class VerifyErrorSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$VerificationErrorType = new int[com.brarilio.driverapp.core.models.enums.VerificationErrorType.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$core$models$enums$VerificationErrorType[com.brarilio.driverapp.core.models.enums.VerificationErrorType.INVALID_CODE.ordinal()] = 1;
        // Any other VerificationErrorType constant reads 0, the int default, since only these two
        // entries are assigned.
        $SwitchMap$com$doordash$driverapp$core$models$enums$VerificationErrorType[com.brarilio.driverapp.core.models.enums.VerificationErrorType.TOO_MANY_ATTEMPTS.ordinal()] = 2;
    }
}
