/*
 * Models a JSON list of images. Each entry carries an id, three URL variants and a caption.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DropoffAddressImagesResponse(
    @SerializedName("images")
    val images: List<Image>?
) {
    /**
     * Every field of an entry is nullable, and so is the list itself, so callers must handle a
     * missing list, missing entries and missing URLs.
     */
    data class Image(
        @SerializedName("id")
        val id: String?,

        @SerializedName("image_url")
        val imageUrl: String?,

        @SerializedName("thumbnail_image_url")
        val thumbnailImageUrl: String?,

        @SerializedName("gallery_image_url")
        val galleryImageUrl: String?,

        @SerializedName("caption")
        val caption: String?
    )
}
