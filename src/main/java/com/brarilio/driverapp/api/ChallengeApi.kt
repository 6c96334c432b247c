/*
 * Wraps three calls on the challenge progress endpoints. Each Retrofit call returns a Result that
 * ApiResultMapper converts, given a path template and HTTP method, into what the caller gets. Both
 * reads pass their responses through a validating consumer, while the PATCH emits only completion.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.ChallengeDetailedResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

class ChallengeApi(retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {

    /**
     * Built lazily, on the first call to any of the public methods.
     */
    private val service: ChallengeService by lazy {
        retrofit.create(ChallengeService::class.java)
    }

    interface ChallengeService {
        /**
         * Same URL as getChallengeProgress; the PATCH carries a JSON object body, and its response
         * body type is Unit.
         */
        @PATCH("/v1/dashers/me/dasher_challenge_progress/{challenge_id}/")
        fun markChallengeCompleted(
            @Path("challenge_id") challengeId: Int,
            @Body body: Map<String, String>
        ): Single<Result<Unit>>

        @GET("/v1/dashers/me/dasher_challenge_progress/{challenge_id}/")
        fun getChallengeProgress(
            @Path("challenge_id") challengeId: Int
        ): Single<Result<ChallengeDetailedResponse>>

        @GET("/v1/dashers/me/dasher_challenge_progress/")
        fun getChallengeProgressList(
            @Query("starting_point_id") startingPointId: Int
        ): Single<Result<List<ChallengeDetailedResponse>>>
    }

    /**
     * Fetches one challenge. The mapper receives the {challenge_id} template, not the concrete id,
     * and ChallengeProgressConsumer validates the result on success.
     */
    fun getChallengeProgress(challengeId: Int): Single<ChallengeDetailedResponse> {
        return service.getChallengeProgress(challengeId)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/dashers/me/dasher_challenge_progress/{challenge_id}",
                    HttpMethodType.GET
                )
            }
            .doOnSuccess(ChallengeProgressConsumer)
    }

    /**
     * The list variant filters by starting_point_id as a query parameter and validates every
     * element through ChallengeProgressListConsumer.
     */
    fun getChallengeProgressList(startingPointId: Int): Single<List<ChallengeDetailedResponse>> {
        return service.getChallengeProgressList(startingPointId)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/dashers/me/dasher_challenge_progress/",
                    HttpMethodType.GET
                )
            }
            .doOnSuccess(ChallengeProgressListConsumer)
    }

    /**
     * Sends completion_shown_at exactly as given, so the caller decides its format.
     * toUnitOutcomeSingle maps the PATCH result, and ignoreElement drops the emitted value,
     * leaving only success or error.
     */
    fun markChallengeCompleted(challengeId: Int, completionShownAt: String): Completable {
        return service.markChallengeCompleted(
            challengeId,
            mapOf("completion_shown_at" to completionShownAt)
        ).flatMap {
            retrofitResultHelper.toUnitOutcomeSingle(
                it,
                "/v1/dashers/me/dasher_challenge_progress/{challenge_id}",
                HttpMethodType.PATCH
            )
        }.ignoreElement()
    }
}
