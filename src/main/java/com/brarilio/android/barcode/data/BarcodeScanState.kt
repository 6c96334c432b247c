package com.brarilio.android.barcode.data

import com.brarilio.android.barcode.exception.ScanException

/**
 * Generic state of barcode scanning.
 */
sealed class BarcodeScanState {

    /**
     * The system is idle.
     */
    object Idle : BarcodeScanState()

    /**
     * The result of the scan permission check.
     */
    data class Permission(val granted: Boolean) : BarcodeScanState()

    /**
     * Scanning is paused.
     */
    object Paused : BarcodeScanState()

    /**
     * The system is initializing.
     */
    object Loading : BarcodeScanState()

    /**
     * The system failed to scan an image. See details in [ScanException].
     */
    data class Failed(
        val exception: ScanException
    ) : BarcodeScanState()

    /**
     * A barcode was found from an image.
     */
    data class Scanned(
        val barcodeData: BarcodeData
    ) : BarcodeScanState()

    /**
     * Scanning by the system is stopped.
     */
    object Stopped : BarcodeScanState()
}
