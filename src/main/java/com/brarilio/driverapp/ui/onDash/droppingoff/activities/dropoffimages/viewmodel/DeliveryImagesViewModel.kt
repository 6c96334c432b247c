/*
 * Fetches the drop-off address images for a delivery, maps each one to ImageData, and publishes
 * the list together with the index of the requested image. Each call to loadImages cancels the
 * previous fetch before starting a new one.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DropoffAddressImages
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData
import com.brarilio.driverapp.ui.onDash.droppingoff.loaders.DropoffImageLoader
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class DeliveryImagesViewModel(
    private val context: Context,
    private val taskManager: TaskManager,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private var fetchDisposable: Disposable? = null

    private var deliveryId: String? = null

    private var imageId: String? = null

    private val imagesLive = MutableLiveData<DropOffImages>()
    val images: LiveData<DropOffImages> = imagesLive

    override fun onCleared() {
        fetchDisposable?.dispose()
    }

    fun loadImages(deliveryId: String, imageId: String) {
        this.deliveryId = deliveryId
        this.imageId = imageId

        // Disposing first means an older, slower response can no longer post over the result of
        // the newer request.
        fetchDisposable?.dispose()
        fetchDisposable = DropoffImageLoader.getDropoffAddressImage(context, deliveryId, taskManager)
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                outcome.value?.run {
                    // Inside run, this is the fetched value, so this.images is its image list and
                    // not this class's LiveData.
                    val images = this.images.map { ImageData(it.id, it.galleryImageUrl, it.caption) }
                    // indexOfFirst gives -1 when no id matches, so for ids a, b, c an imageId of b
                    // yields 1 and z yields -1, which is posted unchanged.
                    val startingIndex = images.indexOfFirst { i -> i.id == imageId }
                    imagesLive.postValue(DropOffImages(images, startingIndex))
                } ?: run {
                    // When the value is null, nothing is posted and images keeps its previous
                    // value.
                    Logger.logError(outcome.error, "Drop off images data fetching failed")
                }
            }
    }
}
