/*
 * Retrofit endpoints for experiments: a list lookup filtered by target and by names, and a lookup
 * of one experiment by name.
 */
package com.brarilio.android.experiment.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExperimentApi {
    /**
     * Retrofit sends the list as a repeated experiments query parameter, one per name.
     */
    @GET("/v2/experiments/")
    fun getExperiments(
        @Query("target") appType: String,
        @Query("experiments") experiments: List<String>
    ): Single<List<ExperimentResponse>>

    @GET("/v2/experiments/{name}/")
    fun getExperiment(@Path("name") experimentName: String): Single<ExperimentResponse>
}
