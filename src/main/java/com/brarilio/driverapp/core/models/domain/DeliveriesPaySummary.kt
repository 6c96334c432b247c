/*
 * Holds the per-delivery pay summaries with their total amount and package details, while effort,
 * description text and extreme lateness are optional.
 */
package com.brarilio.driverapp.core.models.domain

data class DeliveriesPaySummary(
    val deliveriesSummary: List<DeliveryPaySummary>,
    val totalAmount: MonetaryFields,
    val summaryEffort: DeliveryEffort? = null,
    val summaryDescriptionText: String = "",
    val packageDetails: PackageDetails,
    val extremeLateness: ExtremeLateness? = null
)
