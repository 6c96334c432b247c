/*
 * Read-only data class carrying drop-off instructions, an optional photo file, visibility flags
 * and button text, with Kotlin-generated equality and copy.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.contactless

import java.io.File

data class ContactlessDropOffViewState(
    val dropOffInstructions: String?,
    val showDropOffInstructions: Boolean,
    val dropOffImageFile: File?,
    val showDropOffPhotoPreview: Boolean,
    val shouldShowDescriptionView: Boolean,
    val completeDeliveryButtonText: String
)
