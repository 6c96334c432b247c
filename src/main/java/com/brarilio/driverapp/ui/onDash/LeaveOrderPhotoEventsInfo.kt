package com.brarilio.driverapp.ui.onDash

/**
 * What the drop-off screens know about a proof-of-delivery photo when they submit it, for the
 * upload's analytics events. The photo source and event type and details are not known there and
 * stay null.
 */
data class LeaveOrderPhotoEventsInfo(
    val isContactless: Boolean,
    val photoSize: Long,
    val photoType: String,
    val contentType: String,
    val compressionRate: Int,
    val photoSource: String? = null,
    val photoEventType: String? = null,
    val photoEventDetails: String? = null
)
