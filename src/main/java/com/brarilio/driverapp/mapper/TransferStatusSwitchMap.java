/*
 * Holds two lookup tables over TransferStatus that give case numbers to the same ten constants in
 * two different orders. Each table is an int array indexed by ordinal() and sized by
 * values().length, and a constant not assigned in it reads 0. The static initializer fills the
 * first table completely, then allocates and fills the second.
 */
package com.brarilio.driverapp.mapper;

import com.brarilio.driverapp.core.models.enums.TransferStatus;

public final class TransferStatusSwitchMap {
    /**
     * Numbers the constants in the listed order: NEW 1, UNPAID 2, UNSENT 3, PENDING 4, IN_TRANSIT
     * 5, PAID 6, COMPLETED 7, FAILED 8, CANCELED 9 and UNDEFINED 10.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus = new int[TransferStatus.values().length];
    /**
     * Its name differs from the table above only by the final $. This table puts PAID, FAILED,
     * CANCELED and UNDEFINED first.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$;

    static {
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_NEW.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_UNPAID.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_UNSENT.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_PENDING.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_IN_TRANSIT.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_PAID.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_COMPLETED.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_FAILED.ordinal()] = 8;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.TRANSFER_STATUS_CANCELED.ordinal()] = 9;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus[TransferStatus.UNDEFINED.ordinal()] = 10;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$ = new int[TransferStatus.values().length];
        // The numbers are independent of the first table. PAID reads 6 there but 1 here, and
        // IN_TRANSIT reads 5 there but 9 here, so a number taken from one table has no meaning in
        // the other.
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_PAID.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_FAILED.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_CANCELED.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.UNDEFINED.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_NEW.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_UNPAID.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_UNSENT.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_PENDING.ordinal()] = 8;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_IN_TRANSIT.ordinal()] = 9;
        $SwitchMap$com$doordash$driverapp$core$models$enums$TransferStatus$[TransferStatus.TRANSFER_STATUS_COMPLETED.ordinal()] = 10;
    }
}
