/*
 * Reports the pay summary dialog as shown to store-closed telemetry, passing on whatever delivery
 * id it gets, including null.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry.StoreClosedSource

class PaySummaryViewModel(
    private val dasherReportStoreClosedTelemetry: DasherReportStoreClosedTelemetry
) : ViewModel() {

    fun trackPaySummary(deliveryId: String?) {
        dasherReportStoreClosedTelemetry.reportScreenShown(StoreClosedSource.PAY_SUMMARY_DIALOG, deliveryId)
    }
}
