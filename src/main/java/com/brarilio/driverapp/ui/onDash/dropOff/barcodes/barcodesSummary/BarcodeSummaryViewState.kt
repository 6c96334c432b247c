/*
 * Snapshot of what the barcode summary screen shows for one scanning state; each text is null
 * whenever its show flag is false.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import com.brarilio.driverapp.core.models.domain.BarcodeItem

data class BarcodeSummaryViewState(
    val showSummaryText: Boolean,
    val summaryText: String?,
    val enableScanButton: Boolean,
    val scanActionButtonText: String,
    val showReminderText: Boolean,
    val reminderText: String?,
    val enableScanMoreItems: Boolean,
    val barcodeItems: List<BarcodeItem>
)
