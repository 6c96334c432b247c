/*
 * Wraps a list of drop-off images, each with an id, three URL variants and a caption.
 */
package com.brarilio.driverapp.core.models.domain

data class DropoffAddressImages(val images: List<Image>) {
    data class Image(
        val id: String,
        val imageUrl: String,
        val thumbnailImageUrl: String,
        val galleryImageUrl: String,
        val caption: String
    )

    companion object {
        private val EMPTY = DropoffAddressImages(emptyList())
        /**
         * Returns the one shared empty instance each time rather than building a new one.
         */
        val empty get() = EMPTY
    }
}
