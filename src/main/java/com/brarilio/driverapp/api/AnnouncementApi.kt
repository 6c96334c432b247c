/*
 * Fetches announcements for one dasher id. The lazily built Retrofit service emits a Result
 * instead of erroring on HTTP failures, and getAnnouncements passes that Result with the endpoint
 * path and GET type to the injected mapper to get the typed list.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.AnnouncementResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

class AnnouncementApi(private val retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {
    /**
     * The proxy is built on first access and reused by every later call.
     */
    private val announcementService: AnnouncementService by lazy { retrofit.create(AnnouncementService::class.java) }

    fun getAnnouncements(dasherId: String): Single<List<AnnouncementResponse>> {
        return announcementService.getAnnouncements(dasherId)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it, "/v2/dasher_announcements/", ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }

    interface AnnouncementService {

        @GET("/v2/dasher_announcements/")
        fun getAnnouncements(@Query("dasher") dasherId: String): Single<Result<List<AnnouncementResponse>>>
    }
}
