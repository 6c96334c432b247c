/*
 * Supplies the image viewer with a page label state and a done signal, and forwards image events
 * to analytics.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImageViewState
import com.brarilio.driverapp.util.ResourceProvider

class DropOffImagesViewModel(private val resourceProvider: ResourceProvider) : ViewModel() {
    private val pageLive = MutableLiveData<DropoffImageViewState>()
    private val doneEvent = MutableLiveData<OneTimeEvent<Any?>>()

    val page: LiveData<DropoffImageViewState> = pageLive
    val done: LiveData<OneTimeEvent<Any?>> = doneEvent

    fun signalDone() {
        // The payload is null because observers react only to the signal itself.
        doneEvent.postValue(OneTimeEvent(null))
    }

    fun logImageSelected(imageId: String, imageUrl: String) {
        // Sends the imagesViewerImageReloadTapped analytics event with this image's id and URL.
        AnalyticsEvents.imagesViewerImageReloadTapped(imageId, imageUrl)
    }

    fun logImageRemoved(imageId: String, imageUrl: String) {
        // Sends the imagesViewerImageImpression analytics event with this image's id and URL.
        AnalyticsEvents.imagesViewerImageImpression(imageId, imageUrl)
    }

    /**
     * With null data nothing is posted and page keeps its last state; otherwise the label resource
     * is filled with pageNumber and then pageCount as given, for example 2 and 5, with no index
     * conversion.
     */
    fun updatePage(pageNumber: Int, pageCount: Int, data: ImageData?) {
        data?.run {
            pageLive.postValue(
                DropoffImageViewState(
                    resourceProvider.getFormattedString(R.string.dropoff_images_x_of_y_page_number_label, pageNumber, pageCount),
                    this
                )
            )
        }
    }
}
