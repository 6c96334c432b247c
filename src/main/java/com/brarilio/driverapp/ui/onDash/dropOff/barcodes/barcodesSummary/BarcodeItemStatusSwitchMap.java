/*
 * Holds two lookup tables from BarcodeItem.Status ordinals to case numbers. The first covers three
 * statuses and the second covers five, and every status the two tables share gets the same number
 * in both.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import com.brarilio.driverapp.core.models.domain.BarcodeItem;

public final class BarcodeItemStatusSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status = new int[BarcodeItem.Status.values().length];
    /**
     * This field has no initializer. The static block below creates it after the first table is
     * filled.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status$;

    static {
        // In the first table, UNKNOWN is 1, OVERAGE is 2 and SCANNED is 3. MANUALLY_SCANNED,
        // MISSING and any other constant stay 0.
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status[BarcodeItem.Status.UNKNOWN.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status[BarcodeItem.Status.OVERAGE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status[BarcodeItem.Status.SCANNED.ordinal()] = 3;
        // The second table repeats the first three numbers and adds MANUALLY_SCANNED as 4 and
        // MISSING as 5.
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status$ = new int[BarcodeItem.Status.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status$[BarcodeItem.Status.UNKNOWN.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status$[BarcodeItem.Status.OVERAGE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status$[BarcodeItem.Status.SCANNED.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status$[BarcodeItem.Status.MANUALLY_SCANNED.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeItem$Status$[BarcodeItem.Status.MISSING.ordinal()] = 5;
    }
}
