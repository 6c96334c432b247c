/*
 * Reads pay campaigns for the caller, passed as dasher=me. getActivePayCampaigns and
 * getPayCampaigns each build a MultiValueMap that lists the wanted fields under the one key
 * "extra" and pass it as a query map. getStartingPoints takes no parameters. Every call's Result
 * goes through ApiResultMapper.toSingle with its path template and GET.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.models.network.response.PayCampaignResponse
import com.brarilio.driverapp.core.models.network.response.ProactivePayCampaignResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

class PayCampaignApi(retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {

    /**
     * Created eagerly when the class is constructed.
     */
    private val payCampaignService: PayCampaignService = retrofit.create(PayCampaignService::class.java)

    private interface PayCampaignService {

        @GET("/v1/active_dasher_pay_campaigns/")
        fun getActivePayCampaigns(
            @Query("dasher") dasher: String,
            @QueryMap queryMap: Map<String, String>
        ): Single<Result<List<PayCampaignResponse>>>

        // No leading slash, so Retrofit resolves this path against the base URL's path rather than
        // the host root, unlike the two endpoints around it; the label passed to the mapper
        // matches it.
        @GET("v1/dasher_pay_campaigns/")
        fun getPayCampaigns(
            @Query("dasher") dasher: String,
            @QueryMap queryMap: Map<String, String>
        ): Single<Result<List<PayCampaignResponse>>>

        @GET("/v1/dashers/me/pay_campaigns/starting_points")
        fun getStartingPoints(): Single<Result<ProactivePayCampaignResponse>>
    }

    fun getActivePayCampaigns(): Single<List<PayCampaignResponse>> {
        // Seven fields are requested under the same key EXTRA, in this order, including the two
        // monetary field groups that getPayCampaigns doesn't ask for.
        val extraFields = MultiValueMap<String, String>()
        with(extraFields) {
            put(PayCampaignApi.EXTRA, PayCampaignApi.ACTIVATION_TIME)
            put(PayCampaignApi.EXTRA, PayCampaignApi.ACTIVE_UNTIL_TIME)
            put(PayCampaignApi.EXTRA, PayCampaignApi.DESCRIPTIONS)
            put(PayCampaignApi.EXTRA, PayCampaignApi.LOCATION)
            put(PayCampaignApi.EXTRA, PayCampaignApi.STARTING_POINT_ID)
            put(PayCampaignApi.EXTRA, PayCampaignApi.DELIVERY_PAY_MODIFICATION_MONETARY_FIELDS)
            put(PayCampaignApi.EXTRA, PayCampaignApi.MINIMUM_HOURLY_PAY_MONETARY_FIELDS)
        }

        // The literal "me" fills the dasher query parameter, and extraFields goes in as the query
        // map.
        return payCampaignService.getActivePayCampaigns(
            "me",
            extraFields
        ).flatMap {
            retrofitResultHelper.toSingle(
                it,
                "/v1/active_dasher_pay_campaigns/",
                HttpMethodType.GET
            )
        }
    }

    fun getPayCampaigns(): Single<List<PayCampaignResponse>> {
        // Five fields under EXTRA: the same set as getActivePayCampaigns minus the delivery pay
        // modification and minimum hourly pay monetary fields, in a different order.
        val extraFields = MultiValueMap<String, String>()
        with(extraFields) {
            put(EXTRA, STARTING_POINT_ID)
            put(EXTRA, ACTIVATION_TIME)
            put(EXTRA, ACTIVE_UNTIL_TIME)
            put(EXTRA, LOCATION)
            put(EXTRA, DESCRIPTIONS)
        }

        return payCampaignService.getPayCampaigns("me", extraFields)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "v1/dasher_pay_campaigns/",
                    HttpMethodType.GET
                )
            }
    }

    /**
     * Plain GET with no query; the result is a single ProactivePayCampaignResponse rather than a
     * list.
     */
    fun getStartingPoints(): Single<ProactivePayCampaignResponse> {
        return payCampaignService.getStartingPoints()
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/dashers/me/pay_campaigns/starting_points",
                    HttpMethodType.GET
                )
            }
    }

    /**
     * Query key and field names used to build the request; changing a value changes the query
     * strings sent to the server.
     */
    companion object {
        private const val EXTRA = "extra"
        private const val STARTING_POINT_ID = "starting_point_id"
        private const val ACTIVATION_TIME = "activation_time"
        private const val ACTIVE_UNTIL_TIME = "active_until_time"
        private const val DESCRIPTIONS = "descriptions"
        private const val LOCATION = "location"
        private const val DELIVERY_PAY_MODIFICATION_MONETARY_FIELDS = "delivery_pay_modification_monetary_fields"
        private const val MINIMUM_HOURLY_PAY_MONETARY_FIELDS = "minimum_hourly_pay_monetary_fields"
    }
}
