/*
 * The images for the viewer plus the index to open first, or -1 if there is none.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel

import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData

data class DropOffImages(
    val images: List<ImageData>,
    val startingIndex: Int
)
