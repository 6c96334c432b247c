/*
 * Wraps the dasher referral endpoints: listing and creating referrals, reading referral details
 * and status, and marking the status with a bodiless POST. Every method calls a lazily created
 * Retrofit service whose calls emit a Result. It then hands that Result to ApiResultMapper with
 * the path and HTTP method, so the caller receives a typed value, or for marking, only completion
 * or error. Each path string appears both in a method and in the matching annotation.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.models.network.response.ReferralDetailsResponse
import com.brarilio.driverapp.core.models.network.response.ReferralResponse
import com.brarilio.driverapp.core.models.network.response.ReferralStatusResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

class ReferralApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    /**
     * Created on first use from the constructor's retrofit parameter, which is not kept as a
     * field.
     */
    private val service: ReferralService by lazy {
        retrofit.create(ReferralService::class.java)
    }

    fun getReferrals(): Single<List<ReferralResponse>> {
        val referralUrl = "/v1/dashers/me/referrals/"
        return service.fetchReferrals()
            .flatMap { retrofitResultHelper.toSingle(it, referralUrl, HttpMethodType.GET) }
    }

    fun getReferralDetail(utmMedium: String?): Single<ReferralDetailsResponse> {
        val referralDetailUrl = "/v1/dashers/me/referral_detail/"
        // A null utmMedium leaves the utm_medium query out of the request.
        return service.fetchReferralDetail(utmMedium)
            .flatMap { retrofitResultHelper.toSingle(it, referralDetailUrl, HttpMethodType.GET) }
    }

    fun getReferralStatus(isHomeView: Boolean): Single<ReferralStatusResponse> {
        val referralUrl = "/v1/dashers/me/referral_status/"
        // Two values are put under the extra key alongside is_home_view, and @QueryMap turns the
        // map's entries into query parameters.
        val queryParams = MultiValueMap<String, Any>().apply {
            put("extra", "referrer_info")
            put("extra", "updated_num_deliveries")
            put("is_home_view", isHomeView)
        }

        return service.fetchReferralStatus(queryParams)
            .flatMap { retrofitResultHelper.toSingle(it, referralUrl, HttpMethodType.GET) }
    }

    /**
     * POST with no body to the same path the status GET reads. A failure status becomes the
     * error, so only completion or error reaches the caller.
     */
    fun markReferralStatus(): Completable {
        val referralStatusUrl = "/v1/dashers/me/referral_status/"
        return service.markReferralStatus()
            .flatMap { retrofitResultHelper.toUnitOutcomeSingle(it, referralStatusUrl, HttpMethodType.POST) }
            .flatMapCompletable { if (it.isSuccess) Completable.complete() else Completable.error(it.error) }
    }

    /**
     * params becomes the JSON request body, and the response is a referral list of the same type
     * that getReferrals returns.
     */
    fun postReferrals(params: Map<String, Any>): Single<List<ReferralResponse>> {
        val referralUrl = "/v1/dashers/me/referrals/"
        return service.postReferrals(params)
            .flatMap { retrofitResultHelper.toSingle(it, referralUrl, HttpMethodType.POST) }
    }

    interface ReferralService {
        @GET("/v1/dashers/me/referrals/")
        fun fetchReferrals(): Single<Result<List<ReferralResponse>>>

        @GET("/v1/dashers/me/referral_detail/")
        fun fetchReferralDetail(@Query("utm_medium") utmMedium: String?): Single<Result<ReferralDetailsResponse>>

        @GET("/v1/dashers/me/referral_status/")
        fun fetchReferralStatus(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Single<Result<ReferralStatusResponse>>

        @POST("/v1/dashers/me/referral_status/")
        fun markReferralStatus(): Single<Result<Unit>>

        @POST("/v1/dashers/me/referrals/")
        fun postReferrals(@Body params: Map<String, @JvmSuppressWildcards Any>): Single<Result<List<ReferralResponse>>>
    }
}
