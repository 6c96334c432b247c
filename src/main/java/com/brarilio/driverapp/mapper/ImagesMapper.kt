/*
 * Converts a drop-off images response into domain images, mapping each image in order and
 * replacing any missing id, URL or caption with an empty string.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.DropoffAddressImages
import com.brarilio.driverapp.core.models.network.response.DropoffAddressImagesResponse

internal object ImagesMapper {
    private fun mapImage(imageItemResponse: DropoffAddressImagesResponse.Image): DropoffAddressImages.Image {
        return DropoffAddressImages.Image(
                imageItemResponse.id ?: "",
                imageItemResponse.imageUrl ?: "",
                imageItemResponse.thumbnailImageUrl ?: "",
                imageItemResponse.galleryImageUrl ?: "",
                imageItemResponse.caption ?: ""
        )
    }

    private fun mapImages(sectionsResponse: List<DropoffAddressImagesResponse.Image>?): List<DropoffAddressImages.Image> {
        // A null image list yields an empty list rather than null, so map always hands
        // DropoffAddressImages a list.
        return sectionsResponse?.map { mapImage(it) } ?: emptyList()
    }

    fun map(imagesResponse: DropoffAddressImagesResponse): DropoffAddressImages {
        return DropoffAddressImages(
                mapImages(imagesResponse.images)
        )
    }
}
