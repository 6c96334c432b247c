/*
 * Reads the dasher's vehicles and the make, model and color lookups, and posts updated vehicle
 * details. Every method flat-maps the service's Retrofit Result through the injected mapper with
 * the endpoint path and method type. getVehicles returns a plain Single that can fail, while the
 * other four use toOutcomeSingle followed by onErrorReturn, so request or mapping errors arrive as
 * Outcome.error values instead of Single errors.
 */
package com.brarilio.driverapp.api

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.models.domain.VehicleInformation
import com.brarilio.driverapp.core.models.network.response.VehicleColorGradientsResponse
import com.brarilio.driverapp.core.models.network.response.VehicleInformationResponse
import com.brarilio.driverapp.core.models.network.response.VehicleMakeResponse
import com.brarilio.driverapp.core.models.network.response.VehicleResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

class VehicleApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {
    /**
     * retrofit is only a constructor parameter; the lazy lambda captures it, so the proxy is
     * created on the first request.
     */
    private val service: VehicleService by lazy { retrofit.create(VehicleService::class.java) }

    fun getVehicles(): Single<List<VehicleResponse>> {
        return service.fetchDasherVehicles()
            .flatMap {
                retrofitResultHelper.toSingle(
                    it, "/v3/dasher/me/vehicles/", ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }

    fun getVehicleColors(model: String): Single<Outcome<HashMap<String, VehicleColorGradientsResponse>>> {
        // The map holds a single entry, so for model "Civic" the request becomes
        // v2/vehicles/color?model=Civic.
        val queryParams = LinkedHashMap<String, String>()
        queryParams["model"] = model
        return service.getVehicleColor(queryParams)
            .flatMap {
                retrofitResultHelper.toOutcomeSingle(
                    it, "v2/vehicles/color", ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
            .onErrorReturn { Outcome.error(it) }
    }

    /**
     * Sends no query parameters; failures still become Outcome.error, as in the color lookup.
     */
    fun getVehicleMakes(): Single<Outcome<VehicleMakeResponse>> {
        return service.getVehicleMake()
            .flatMap {
                retrofitResultHelper.toOutcomeSingle(
                    it, "v2/vehicles/make", ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
            .onErrorReturn { Outcome.error(it) }
    }

    /**
     * The chosen make is the only filter, for example make=Honda, and the model names arrive as a
     * list of strings.
     */
    fun getVehicleModels(make: String): Single<Outcome<List<String>>> {
        val queryParams = LinkedHashMap<String, String>()
        queryParams["make"] = make
        return service.getVehicleModel(queryParams)
            .flatMap {
                retrofitResultHelper.toOutcomeSingle(
                    it, "v2/vehicles/model", ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
            .onErrorReturn { Outcome.error(it) }
    }

    fun updateVehicleInfo(
        dasherId: String, vehicleInfo: VehicleInformation
    ): Single<Outcome<VehicleInformationResponse>> {
        // The map is typed Any? so each vehicleInfo field is put under its key even if it is null.
        val requestBody = MultiValueMap<String, Any?>().apply {
            put("make", vehicleInfo.vehicleMake)
            put("model", vehicleInfo.vehicleModel)
            put("color", vehicleInfo.vehicleColor)
            put("vehicle_id", vehicleInfo.vehicleId)
            put("vehicle_type_id", vehicleInfo.vehicleTypeId)
        }
        return service.updateVehicleInfo(dasherId, requestBody)
            .flatMap {
                // The path passed here keeps the {dasherId} placeholder rather than the real id,
                // so every dasher's update is reported under the same path.
                retrofitResultHelper.toOutcomeSingle(
                    it, "v3/dasher/{dasherId}/update_vehicle_info", ServiceHealthTelemetry.HttpMethodType.POST
                )
            }
            .onErrorReturn { Outcome.error(it) }
    }

    interface VehicleService {

        /**
         * The leading slash makes this path resolve from the host root, unlike the relative paths
         * below, so it ignores any path segment in the base URL.
         */
        @GET("/v3/dasher/me/vehicles/")
        fun fetchDasherVehicles(): Single<Result<List<VehicleResponse>>>

        @GET("v2/vehicles/make")
        fun getVehicleMake(): Single<Result<VehicleMakeResponse>>

        @GET("v2/vehicles/model")
        fun getVehicleModel(@QueryMap params: Map<String, String?>): Single<Result<List<String>>>

        @GET("v2/vehicles/color")
        fun getVehicleColor(@QueryMap params: Map<String, String?>): Single<Result<HashMap<String, VehicleColorGradientsResponse>>>

        @POST("v3/dasher/{dasherId}/update_vehicle_info")
        fun updateVehicleInfo(
            @Path(value = "dasherId") dasherId: String, @Body params: MultiValueMap<String, Any?>
        ): Single<Result<VehicleInformationResponse>>
    }
}
