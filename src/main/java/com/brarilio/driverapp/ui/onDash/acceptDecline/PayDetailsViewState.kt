/*
 * Holds prepared strings and display flags for the pay details view. PayDetailsView.setData reads
 * every field except the shadow-delivery ones, and the nested BatchInfo feeds setBatchInfo
 * separately.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

data class PayDetailsViewState(
    val payDetailsTitle: String,
    val payDescription: String,
    val doShowPostTipPendingText: Boolean,
    val onTimeBonusPay: String,
    val doShowOnTimeBonusPay: Boolean,
    val setupPay: String,
    val doShowSetupPay: Boolean,
    val doShowActualPayMayChange: Boolean,
    val posTipRemainingDays: Int,
    val doShowPostTipInformation: Boolean,
    val shouldHidePayInfoForShadowDeliveries: Boolean,
    val shadowPayInfoTitle: String,
    val shadowPayInfoDescription: String
) {
    data class BatchInfo(
        val batchDistanceInfo: String,
        val doShowBatchDistanceInfo: Boolean
    )
}
