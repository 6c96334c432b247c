/*
 * Fetches the drop-off address images for a delivery from the task manager, sized from resources
 * and the display.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.loaders

import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DropoffAddressImages
import com.brarilio.driverapp.delivery.TaskManager
import io.reactivex.Single

object DropoffImageLoader {

    fun getDropoffAddressImage(
        context: Context,
        deliveryId: String,
        taskManager: TaskManager,
        addressId: String? = null
    ): Single<Outcome<DropoffAddressImages>> {
        val thumbnailWidth = context.resources
            .getDimensionPixelSize(R.dimen.dropoff_address_image_thumbnail_width)
        val thumbnailHeight = context.resources
            .getDimensionPixelSize(R.dimen.dropoff_address_image_thumbnail_height)

        // Read at call time, so the full-image size follows the screen's current width.
        val rootWidth = context.resources.displayMetrics.widthPixels

        // Passes the thumbnail width and height, then a full-image width equal to the screen width
        // and a height 4/3 of it. For example, 1080 px gives 1440, and toInt truncates any
        // fraction. addressId is passed through and is null by default.
        return taskManager.getProductList(
            deliveryId,
            thumbnailWidth,
            thumbnailHeight,
            rootWidth,
            (rootWidth * 4f / 3f).toInt(),
            addressId
        )
    }
}
