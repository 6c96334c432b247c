/*
 * Bundles one ImageData with its pageMofN string as an immutable value.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view

import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData

data class DropoffImageViewState(val pageMofN: String, val imageData: ImageData)
