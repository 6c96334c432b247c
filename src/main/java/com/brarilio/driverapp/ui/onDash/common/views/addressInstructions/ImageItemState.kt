/*
 * One address image: its id goes into DropOffImage on tap, beside its thumbnail URL.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

data class ImageItemState(
    val id: String,
    val thumbnailImageUrl: String
)
