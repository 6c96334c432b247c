/*
 * Gson model for one experiment returned by the API. Every field is nullable, so an absent JSON
 * key arrives as null.
 */
package com.brarilio.android.experiment.remote

import com.google.gson.annotations.SerializedName

data class ExperimentResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("app_name") val appName: String?,
    @SerializedName("analytics_key") val analyticsKey: String?,
    @SerializedName("value") val value: Any?
)
