/*
 * Maps each BarcodeScanSession.ScanState constant, by its ordinal, to a fixed case number.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import com.brarilio.driverapp.core.models.domain.BarcodeScanSession;

public final class ScanStateSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeScanSession$ScanState = new int[BarcodeScanSession.ScanState.values().length];

    static {
        // NOT_STARTED is 1, STARTED_SCANNING 2, FINISHED_SCANNING 3 and ERROR 4. Any other
        // constant keeps 0. For example, the slot at ERROR.ordinal() holds 4.
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeScanSession$ScanState[BarcodeScanSession.ScanState.NOT_STARTED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeScanSession$ScanState[BarcodeScanSession.ScanState.STARTED_SCANNING.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeScanSession$ScanState[BarcodeScanSession.ScanState.FINISHED_SCANNING.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$domain$BarcodeScanSession$ScanState[BarcodeScanSession.ScanState.ERROR.ordinal()] = 4;
    }
}
