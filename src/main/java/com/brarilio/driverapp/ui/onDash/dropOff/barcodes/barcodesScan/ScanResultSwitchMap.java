/*
 * Holds a lookup table that turns each BarcodeScanner.ScanResult constant, by its ordinal, into a
 * fixed case number.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan;

import com.brarilio.driverapp.delivery.BarcodeScanner;

public final class ScanResultSwitchMap {
    /**
     * The table has one slot per constant. Any constant not set below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$delivery$BarcodeScanner$ScanResult = new int[BarcodeScanner.ScanResult.values().length];

    static {
        // SUCCESS maps to 1, DUPLICATE to 2 and OVERAGE to 3. For example, the slot at
        // DUPLICATE.ordinal() holds 2.
        $SwitchMap$com$doordash$driverapp$delivery$BarcodeScanner$ScanResult[BarcodeScanner.ScanResult.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$delivery$BarcodeScanner$ScanResult[BarcodeScanner.ScanResult.DUPLICATE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$delivery$BarcodeScanner$ScanResult[BarcodeScanner.ScanResult.OVERAGE.ordinal()] = 3;
    }
}
