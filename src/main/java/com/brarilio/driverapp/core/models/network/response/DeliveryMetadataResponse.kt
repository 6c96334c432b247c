/*
 * Groups the display text, location coordinates, guaranteed-pay amounts and latest delivery time
 * that Gson reads for a delivery, all of them optional.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults: null for everything except the guaranteed pay cents, which
 * starts at 0.
 */
data class DeliveryMetadataResponse(
    @SerializedName("display_footer_note") val displayFooterNotes: List<String>? = null,
    @SerializedName("display_details") val displayDetails: List<String>? = null,
    @SerializedName("display_duration_string") val displayDurationString: String? = null,
    @SerializedName("location_coordinates") val locationCoordinateResponseResponse: List<LocationCoordinateResponse>? = null,
    @SerializedName("assignment_guaranteed_pay_cents") val assignmentGuaranteedPayCents: Int? = 0,
    @SerializedName("assignment_guaranteed_pay_monetary_fields") val assignmentGuaranteedPayMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("latest_delivery_time") val latestDeliveryTime: Date? = null,
    @SerializedName("compartment_indicator") val compartmentIndicator: String? = null
)
