/*
 * Holds an image URL and the callback that a preview tap invokes with it.
 */
package com.brarilio.driverapp.ui.common.deliveryinstructionsview

data class DeliveryInstructionsImageUiModel(
    val imageUrl: String? = null,
    val onImagePreviewClick: ((String) -> Unit)? = null
)
