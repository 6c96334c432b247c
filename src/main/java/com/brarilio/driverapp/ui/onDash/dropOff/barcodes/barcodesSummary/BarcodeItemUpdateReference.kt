/*
 * Forwards each status change from a barcode row to BarcodeSummaryViewModel.onBarcodeScanned, as
 * an object usable wherever a (BarcodeItem) -> Unit listener is expected.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import com.brarilio.driverapp.core.models.domain.BarcodeItem

internal class BarcodeItemUpdateReference(private val viewModel: BarcodeSummaryViewModel) : (BarcodeItem) -> Unit {
    override fun invoke(barcodeItem: BarcodeItem) {
        updateItem(barcodeItem)
    }

    fun updateItem(barcodeItem: BarcodeItem) {
        viewModel.onBarcodeScanned(barcodeItem)
    }
}
