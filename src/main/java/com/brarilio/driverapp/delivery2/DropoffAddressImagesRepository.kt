/*
 * Supplies dropoff address images for a delivery, checking an in-memory LRU cache before calling
 * the delivery API. Each cache entry is keyed by delivery id and holds the four requested pixel
 * sizes along with the mapped images. A cached entry is used only when all four sizes match the
 * request; otherwise a network fetch runs and its result overwrites the entry. Failures come back
 * as Outcome.error rather than as stream errors.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.core.models.domain.DropoffAddressImages
import com.brarilio.driverapp.mapper.ImagesMapper
import androidx.collection.LruCache
import io.reactivex.Maybe
import io.reactivex.Single

class DropoffAddressImagesRepository(
    private val deliveryApi: DeliveryApiService
) {

    /**
     * Holds up to 15 entries, one per delivery id, so fetching new sizes for a delivery replaces
     * its earlier sizes. Access is wrapped in synchronized blocks on this instance.
     */
    private val imageCache = LruCache<String, Pair<ImageSize, DropoffAddressImages>>(15)

    /**
     * Data class equality compares all four dimensions, and the cache-hit check relies on it.
     */
    data class ImageSize(val thumbnailWidth: Int,
                         val thumbnailHeight: Int,
                         val galleryWidth: Int,
                         val galleryHeight: Int)

    private fun getFromCache(
        deliveryId: String,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        galleryWidth: Int,
        galleryHeight: Int) : Maybe<Outcome<DropoffAddressImages>> {

        // Wrapping the cache in Single.just and flatMapMaybe delays the lookup until subscription,
        // so a cached Single reads the cache as it is at that moment.
        return Single.just(imageCache)
                .flatMapMaybe { map ->
                    Logger.warn(TAG, "getFromCache size = %d", imageCache.size())
                    val cacheEntry = synchronized(imageCache) {
                        map[deliveryId]
                    }

                    val requestedSize = ImageSize(thumbnailWidth, thumbnailHeight, galleryWidth, galleryHeight)

                    // For example, if 100x100 thumbnails with an 800x600 gallery are cached, a
                    // request for an 800x601 gallery completes empty and falls through to the
                    // network.
                    if (cacheEntry != null && requestedSize == cacheEntry.first) {
                        Logger.warn(TAG, "getFromCache %s", deliveryId)
                        Maybe.just(Outcome.success(cacheEntry.second))
                    }
                    else {
                        Maybe.empty()
                    }
                }

    }

    private fun fetchFromNetwork(
        deliveryId: String,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        galleryWidth: Int,
        galleryHeight: Int,
        addressId: String?
    ): Single<Outcome<DropoffAddressImages>> {
        return deliveryApi
            .getDropoffAddressImages(
                deliveryId = deliveryId,
                thumbnailWidth = thumbnailWidth,
                thumbnailHeight = thumbnailHeight,
                galleryWidth = galleryWidth,
                galleryHeight = galleryHeight,
                addressId = addressId
            )
            .map { addressImagesResponse ->
                val response =  ImagesMapper.map(addressImagesResponse)
                Logger.warn(TAG, "fetchFromNetwork %s", deliveryId)
                val sizeEntry = ImageSize(thumbnailWidth, thumbnailHeight, galleryWidth, galleryHeight)
                synchronized(imageCache) {
                    // put replaces any earlier entry for this delivery and may evict the least
                    // recently used delivery once 15 are held.
                    imageCache.put(deliveryId, Pair(sizeEntry, response))
                }

                return@map Outcome.success(response)
            }
            .onErrorReturn {
                return@onErrorReturn Outcome.error(it)
            }
    }

    /**
     * The fallback Single is built on every call, but switchIfEmpty subscribes to it only when the
     * cache lookup completes empty.
     */
    fun getDropoffAddressImages(
        deliveryId: String,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        galleryWidth: Int,
        galleryHeight: Int,
        addressId: String?
    ): Single<Outcome<DropoffAddressImages>> {
        // Serve from the in-memory cache when the sizes match, otherwise fetch from the network
        return getFromCache(deliveryId, thumbnailWidth, thumbnailHeight, galleryWidth, galleryHeight)
                .switchIfEmpty(fetchFromNetwork(deliveryId, thumbnailWidth, thumbnailHeight, galleryWidth, galleryHeight, addressId))
    }

    companion object {
        private const val TAG = "DropoffAddressImagesRepository"
    }
}
