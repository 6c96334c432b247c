/*
 * Holds announcement fields already formatted for the detail screen, plus a flag for whether to
 * show an image.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement

data class AnnouncementDetailUiModel(
    val title: String,
    val body: String,
    val imageUrl: String,
    val creationTimeString: String,
    val doShowImage: Boolean
)
