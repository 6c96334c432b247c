/*
 * Accepts or declines a package by id. Both POST calls return a Result that ApiResultMapper maps
 * with the path template and method. Accept yields the parsed PackageAcceptResponse and runs
 * PackageValidator on it; decline sends a JSON body and yields only an OutcomeStatus.
 */
package com.brarilio.driverapp.api

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.api.missingdata.PackageValidator
import com.brarilio.driverapp.core.models.network.response.PackageAcceptResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class PackageApi(retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {

    /**
     * Created eagerly in the constructor, unlike the lazy services in BypassStateApi and
     * ChallengeApi.
     */
    private val packageService: PackageService = retrofit.create(PackageService::class.java)

    interface PackageService {

        @POST("/v2/packages/{package_id}/dasher_accept/")
        fun acceptPackage(@Path("package_id") packageId: String): Single<Result<PackageAcceptResponse>>

        @POST("/v2/packages/{package_id}/dasher_decline/")
        fun declinePackage(
            @Path("package_id") packageId: String,
            @Body body: DeclinePackageBody
        ): Single<Result<Void>>
    }

    /**
     * On success the validator receives the requested packageId along with the response and path
     * label; if it throws, the Single ends in that error instead.
     */
    fun acceptPackage(packageId: String): Single<PackageAcceptResponse> {
        return packageService.acceptPackage(packageId)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v2/packages/{package_id}/dasher_accept/",
                    HttpMethodType.POST
                )
            }
            .doOnSuccess { PackageValidator.validatePackage(packageId, it, "/v2/packages/{package_id}/dasher_accept/") }
    }

    /**
     * The Void response body is discarded; toVoidOutcomeSingle reduces the call to an
     * OutcomeStatus rather than a payload.
     */
    fun declinePackage(packageId: String, reason: String): Single<OutcomeStatus> {
        val body = DeclinePackageBody(reason)
        return packageService.declinePackage(packageId, body)
            .flatMap {
                retrofitResultHelper.toVoidOutcomeSingle(
                    it,
                    "/v2/packages/{package_id}/dasher_decline/",
                    HttpMethodType.POST
                )
            }
    }

    /**
     * Gson body for the decline call; declinePackage sets only reason, so is_early_assignment is
     * always sent as false from here.
     */
    data class DeclinePackageBody(
        @SerializedName("reason") val reason: String,
        @SerializedName("is_early_assignment") val isEarlyAssignment: Boolean = false
    )
}
