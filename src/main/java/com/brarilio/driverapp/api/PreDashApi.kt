/*
 * Loads the dasher's starting points from one endpoint in three variants: by optional location, by
 * required location with a fixed vehicle_type filter, and by shift ID. Each call builds a query
 * map and issues the GET through a lazily created Retrofit service. It then hands the Result to
 * ApiResultMapper with a matching path string. The vehicle variant asks the mapper for an Outcome
 * rather than a plain list.
 */
package com.brarilio.driverapp.api

import android.location.Location
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.PreDashStartingPointResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.QueryMap

class PreDashApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {
    private val service: PreDashService by lazy { retrofit.create(PreDashService::class.java) }

    interface PreDashService {
        /**
         * The path has no leading slash, so Retrofit resolves it against the base URL's path; the
         * fixed query in the path is sent together with whatever the query map adds.
         */
        @GET("v3/dasher/starting_points/?dasher=me")
        fun fetchStartingPoints(@QueryMap params: Map<String, Double>): Single<Result<List<PreDashStartingPointResponse>>>

        @GET("v3/dasher/starting_points/?dasher=me&vehicle_type=1")
        fun fetchStartingPointsForVehicle(@QueryMap params: Map<String, Double>): Single<Result<List<PreDashStartingPointResponse>>>

        @GET("v3/dasher/starting_points/?dasher=me")
        fun fetchStartingPointsForShift(@QueryMap params: Map<String, String>): Single<Result<List<PreDashStartingPointResponse>>>
    }

    fun getStartingPoints(location: Location?): Single<List<PreDashStartingPointResponse>> {
        // Construct Query Parameters. Only add location parameters if it exists
        val startingPointUrl = "v3/dasher/starting_points/?dasher=me"
        // With a null location the map stays empty, so only the dasher=me query written in the
        // path is sent.
        val queryParameters = HashMap<String, Double>()
        location?.let {
            queryParameters["lat"] = location.latitude
            queryParameters["lng"] = location.longitude
        }
        return service
            .fetchStartingPoints(queryParameters)
            .flatMap { result ->
                retrofitResultHelper.toSingle(result, startingPointUrl, HttpMethodType.GET)
            }
    }

    fun getStartingPointsForVehicle(location: Location): Single<Outcome<List<PreDashStartingPointResponse>>> {
        val startingPointUrl = "v3/dasher/starting_points/?dasher=me&vehicle_type=1"
        // Unlike getStartingPoints, location is required here, so lat and lng are always present.
        val queryParameters = HashMap<String, Double>().apply {
            put("lat", location.latitude)
            put("lng", location.longitude)
        }

        return service
            .fetchStartingPointsForVehicle(queryParameters)
            .flatMap { result ->
                retrofitResultHelper.toOutcomeSingle(result, startingPointUrl, HttpMethodType.GET)
            }
    }

    fun getStartingPointsForShift(shiftId: String): Single<List<PreDashStartingPointResponse>> {
        // Passed to the mapper only as a label; it matches the @GET path, not the full request URL
        // with shift_id.
        val startingPointUrl = "v3/dasher/starting_points/?dasher=me"
        val queryParameters = HashMap<String, String>().apply {
            put("dasher", "me")
            put("shift_id", shiftId)
        }

        return service
            .fetchStartingPointsForShift(queryParameters)
            .flatMap { result ->
                retrofitResultHelper.toSingle(result, startingPointUrl, HttpMethodType.GET)
            }
    }
}
