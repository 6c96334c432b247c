/*
 * Uploads batches of device locations to a separate collector host and builds its own Retrofit
 * instance for that, instead of taking one in. postLocationUpdate drops null entries and wraps
 * each remaining location, with the same dasher, vehicle, shift, status, delivery and device
 * fields, into a CollectorLocation. It then POSTs the whole list in one request. The Retrofit
 * instance is built lazily from the injected OkHttpClient and the environment in
 * NetworkEnvironmentPrefs, and any error is logged before it is passed on.
 */
package com.brarilio.driverapp.api

import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.UrlBuilder
import com.brarilio.driverapp.core.location.LocationWithTimeStamp
import com.brarilio.driverapp.core.requests.bodies.CollectorLocation
import com.brarilio.driverapp.core.requests.bodies.DetectedMotion
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class LocationUpdateApi(
    private val okHttpClient: OkHttpClient,
    private val envConfig: NetworkEnvironmentPrefs
) {
    /**
     * The lazy delegate runs buildRetrofit once, on first access, so a later change to
     * envConfig.environment does not move an already built service to another host.
     */
    private val service: LocationUpdateService by lazy { buildRetrofit(okHttpClient).create(LocationUpdateService::class.java) }

    private fun buildRetrofit(client: OkHttpClient): Retrofit {
        // serializeNulls makes null fields of each CollectorLocation appear as JSON null instead
        // of being left out of the body.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()

        return Retrofit.Builder()
            .baseUrl(UrlBuilder.buildUrl(envConfig.environment, "collector"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun postLocationUpdate(
        dasherId: String,
        locationWithTimeStampList: List<LocationWithTimeStamp?>,
        detectedMotion: DetectedMotion?,
        vehicleId: String,
        vehicleCategoryId: String,
        shiftId: String,
        currentStatus: String,
        deliveryUuid: String,
        deviceId: String
    ): Completable {
        // Wrapping the list in Single.just defers the mapping and logging until subscription, and
        // an exception thrown inside flatMapCompletable reaches doOnError and the subscriber as an
        // error.
        return Single.just(locationWithTimeStampList)
            .flatMapCompletable {
                val sendList: List<CollectorLocation> = locationWithTimeStampList.filterNotNull()
                    .map { locationWithTimeStamp ->
                        CollectorLocation.create(
                            dasherId = dasherId,
                            locationWithTimeStamp = locationWithTimeStamp,
                            detectedMotion = detectedMotion,
                            vehicleId = vehicleId,
                            vehicleCategoryId = vehicleCategoryId,
                            shiftId = shiftId,
                            currentStatus = currentStatus,
                            deliveryUuid = deliveryUuid,
                            deviceId = deviceId
                        )
                    }
                // Example: five entries with two nulls give originalSize 5, withOutNullSize 3 and
                // diffSize 2, so the event is logged; a list with no nulls logs nothing.
                val originalSize: Int = locationWithTimeStampList.size
                val withOutNullSize: Int = locationWithTimeStampList.filterNotNull().size
                val diffSize: Int = originalSize - withOutNullSize
                // Report when null locations were dropped from the upload
                if (diffSize != 0) {
                    Logger.logEvent("report_location_collector_api_size_event") {
                        mapOf(
                            "diffSize" to diffSize.toString(),
                            "originalSize" to originalSize.toString(),
                            "withOutNullSize" to withOutNullSize.toString()
                        )
                    }
                }
                // The first argument fills the stream_id path segment and dasherId fills the _K_
                // query parameter; an empty sendList is still posted.
                service.updateLocation("prod_dasher_in", dasherId, sendList)
            }
            .doOnError { error ->
                Logger.logError(error)
            }
    }

    interface LocationUpdateService {
        @POST("/v1/e/{stream_id}/location/location_update/")
        fun updateLocation(
            @Path("stream_id") streamId: String,
            @Query("_K_") authorization: String,
            @Body locations: List<CollectorLocation>
        ): Completable
    }
}
