/*
 * Wraps the shop-and-deliver endpoints for one delivery: loading the items to pick, finishing the
 * pick, looking up an item by barcode and fetching pay. Each public method builds any query
 * parameters and calls the matching ShopDeliveryService method. It then passes the raw Retrofit
 * Result, with the path template and HTTP method, to ApiResultMapper.toSingle, whose Single
 * becomes the result. Two generations of the pick endpoints sit side by side: the v5 paths use
 * ShopDeliveryResponse and FinishPickBody, and the v3 paths use ShopDeliveryResponseV2 and
 * FinishPickBodyV2.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.models.network.response.DasherHalfPayResponse
import com.brarilio.driverapp.core.models.network.response.FinishPickResponse
import com.brarilio.driverapp.core.models.network.response.GetItemByBarcodeResponse
import com.brarilio.driverapp.core.models.network.response.ShopDeliveryResponse
import com.brarilio.driverapp.core.models.network.response.ShopDeliveryResponseV2
import com.brarilio.driverapp.core.requests.bodies.FinishPickBody
import com.brarilio.driverapp.core.requests.bodies.FinishPickBodyV2
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

class ShopDeliveryApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    /**
     * Unlike the lazily created services in the other API classes, this proxy is built when the
     * class is constructed, so retrofit.create runs even if no method is ever called.
     */
    private val shopDeliveryService: ShopDeliveryService = retrofit.create(ShopDeliveryService::class.java)

    interface ShopDeliveryService {

        @GET("/v5/deliveries/shop-and-deliver/{delivery_id}/get-pick-items/")
        fun fetchPickItems(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any>
        ): Single<Result<ShopDeliveryResponse>>

        @GET("/v3/deliveries/dasher-shop-deliver/{delivery_id}/get-pick-items/")
        fun fetchPickItemsV3(
            @Path("delivery_id") deliveryId: String
        ): Single<Result<ShopDeliveryResponseV2>>

        // The request body is serialized by whatever converter the injected Retrofit instance was
        // built with.
        @POST("/v5/deliveries/shop-and-deliver/{delivery_id}/finish-pick/")
        fun finishPick(
            @Path("delivery_id") deliveryId: String,
            @Body finishPickBody: FinishPickBody
        ): Single<Result<FinishPickResponse>>

        @POST("/v3/deliveries/dasher-shop-deliver/{delivery_id}/finish-pick-items/")
        fun finishPickItems(
            @Path("delivery_id") deliveryId: String,
            @Body finishPickBodyV2: FinishPickBodyV2
        ): Single<Result<FinishPickResponse>>

        @GET("/v5/deliveries/{delivery_id}/dasher-delivery-pay/")
        fun getDasherPay(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any>
        ): Single<Result<DasherHalfPayResponse>>

        @GET("/v5/deliveries/shop-and-deliver/{delivery_id}/get-item-by-barcode/{barcode}/")
        fun getItemByBarcode(
            @Path("delivery_id") deliveryId: String,
            @Path("barcode") barcode: String,
            @QueryMap queryParams: MultiValueMap<String, Any>
        ): Single<Result<GetItemByBarcodeResponse>>
    }

    /**
     * Sends only shift_id as a query parameter; the delivery id goes in the path.
     */
    fun fetchPickItems(deliveryId: String, shiftId: String): Single<ShopDeliveryResponse> {
        val queryParams = MultiValueMap<String, Any>()
        queryParams.put("shift_id", shiftId)
        return shopDeliveryService.fetchPickItems(deliveryId, queryParams)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v5/deliveries/shop-and-deliver/{delivery_id}/get-pick-items/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }

    /**
     * The v3 variant takes no shift id or query parameters at all, only the delivery id in the
     * path.
     */
    fun fetchPickItemsV3(deliveryId: String): Single<ShopDeliveryResponseV2> {
        return shopDeliveryService.fetchPickItemsV3(deliveryId)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v3/deliveries/dasher-shop-deliver/{delivery_id}/get-pick-items/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }

    /**
     * Expression body: the Single is returned directly, and no request is sent until it is
     * subscribed.
     */
    fun finishPick(deliveryId: String, finishPickBody: FinishPickBody): Single<FinishPickResponse> =
        shopDeliveryService.finishPick(deliveryId, finishPickBody)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v5/deliveries/shop-and-deliver/{delivery_id}/finish-pick/",
                    ServiceHealthTelemetry.HttpMethodType.POST
                )
            }

    /**
     * Both finish calls decode into the same FinishPickResponse type even though their bodies and
     * paths differ.
     */
    fun finishPickItems(deliveryId: String, finishPickBodyV2: FinishPickBodyV2): Single<FinishPickResponse> =
        shopDeliveryService.finishPickItems(deliveryId, finishPickBodyV2)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v3/deliveries/dasher-shop-deliver/{delivery_id}/finish-pick-items/",
                    ServiceHealthTelemetry.HttpMethodType.POST
                )
            }

    /**
     * The reason parameter is always the fixed string oos; only the delivery and shift vary per
     * call.
     */
    fun getDasherPay(deliveryId: String, shiftId: String): Single<DasherHalfPayResponse> {
        val queryParams = MultiValueMap<String, Any>()
        queryParams.put("reason", "oos")
        queryParams.put("shift_id", shiftId)
        return shopDeliveryService.getDasherPay(deliveryId, queryParams)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v5/deliveries/{delivery_id}/dasher-delivery-pay/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }

    /**
     * itemUuid is sent as the original_item_uuid query parameter, while the barcode becomes a path
     * segment, so Retrofit URL-encodes it.
     */
    fun getItemByBarcode(
        deliveryId: String,
        itemUuid: String,
        barcode: String,
        shiftId: String
    ): Single<GetItemByBarcodeResponse> {
        val queryParams = MultiValueMap<String, Any>()
        queryParams.put("shift_id", shiftId)
        queryParams.put("original_item_uuid", itemUuid)
        return shopDeliveryService.getItemByBarcode(deliveryId, barcode, queryParams)
            .flatMap {
                // The path template passed here keeps both placeholders, so the mapper receives
                // the same string for every barcode rather than the concrete URL.
                retrofitResultHelper.toSingle(
                    it,
                    "/v5/deliveries/shop-and-deliver/{delivery_id}/get-item-by-barcode/{barcode}/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }
}
