/*
 * Wraps a Retrofit interface of delivery, dash, rating and photo endpoints behind methods that
 * build a query map or JSON body, make the call, and pass the raw Result to ApiResultMapper, which
 * produces the Single, Completable or Outcome the caller gets. Every endpoint returns
 * Single<Result<T>>, so HTTP failures reach the mapper as values rather than as stream errors.
 * Many calls take their query from FieldExpander.buildQueryParams on the response class. Several
 * then run a DeliveryValidator check in doOnSuccess on the decoded model, labelled with an
 * endpoint template. The Retrofit proxy is built once, on first use, and all methods share it.
 */
package com.brarilio.driverapp.api

import android.graphics.Bitmap
import android.location.Location
import android.text.TextUtils
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.api.missingdata.DeliveryValidator
import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.expansion.FieldExpander
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.core.models.network.response.BarcodeItemsResponse
import com.brarilio.driverapp.core.models.network.response.CateringSetupStateResponse
import com.brarilio.driverapp.core.models.network.response.CommunicationLogResponse
import com.brarilio.driverapp.core.models.network.response.ConfirmAgreementResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryArrivedAtCxResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryArrivedAtMxResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryAssignResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryClaimResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryDetailsResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryDetailsResponse2
import com.brarilio.driverapp.core.models.network.response.DeliveryDropOffConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryEscalationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryIdResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryInAppTippingUrlResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryOrderPlacedResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryParkingDetailsResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryPickUpConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryReceiptResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryReceiptsResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.core.models.network.response.DepotQueueInfoResponse
import com.brarilio.driverapp.core.models.network.response.DropoffAddressImagesResponse
import com.brarilio.driverapp.core.models.network.response.DropoffAdditionalInstructionsResponse
import com.brarilio.driverapp.core.models.network.response.DxWaitSurveyResponse
import com.brarilio.driverapp.core.models.network.response.PackageDetailsResponse
import com.brarilio.driverapp.core.models.network.response.PhoneNumberResponse
import com.brarilio.driverapp.core.models.network.response.PhotoVerificationUrlResponse
import com.brarilio.driverapp.core.models.network.response.PostAssignmentSummaryResponse
import com.brarilio.driverapp.core.models.network.response.PostDeliveryFeedbackCategoryResponse
import com.brarilio.driverapp.core.models.network.response.UndeliveredPhotoResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType.GET
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType.PATCH
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType.POST
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType.PUT
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import com.brarilio.driverapp.models.domain.PhotoCaptureLocation
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.HashMap
import java.util.Locale

/**
 * Delivery backend service
 */
class DeliveryApiService(retrofit: Retrofit, private val resultHelper: ApiResultMapper) {

    /**
     * Creating the proxy waits until the first method reads service. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create only one instance. The constructor's
     * retrofit is captured by this lambda rather than kept as a field.
     */
    private val serviceLazy: Lazy<DeliveryRetrofitApi> = lazy {
        retrofit.create(DeliveryRetrofitApi::class.java)
    }
    /**
     * Delegates to serviceLazy, so every access after the first returns the same proxy.
     */
    private val service by serviceLazy

    /**
     * Sends the image URI as the single query parameter image_uri and turns the raw response body
     * into a Bitmap. The mapper runs first, so decoding only happens on a result it accepted as
     * successful.
     */
    fun getAgeVerificationImage(imageUri: String): Single<Bitmap> =
        service.getAgeVerificationImageRequest(mapOf("image_uri" to imageUri))
            .flatMap { resultHelper.toSingle(it, "v3/deliveries/get_age_verification_image", HttpMethodType.GET) }
            .map {
                // bytes() reads the entire body into memory at once, so the whole image must fit
                // in memory before decoding starts.
                val bytes = it.bytes()
                // Decodes from offset 0 for bytes.size bytes, which is the full payload. A
                // 2048-byte body yields a call with offset 0 and length 2048.
                BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.size)
            }

    /**
     * Takes no input. The decoded category list is returned unchanged once the mapper accepts it.
     */
    fun getDasherRatingCategories(): Single<List<PostDeliveryFeedbackCategoryResponse>> =
        service.getRatingCategories()
            .flatMap { resultHelper.toSingle(it, "/v1/dasher_delivery_rating_categories/", HttpMethodType.GET) }

    /**
     * Unlike the toSingle callers here, which get the bare model, this one returns the Outcome
     * produced by toOutcomeSingle. The field list comes from DeliveryDetailsResponse2 through
     * FieldExpander.
     */
    fun getDeliveryWithParams(deliveryId: String): Single<Outcome<DeliveryDetailsResponse2>> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryDetailsResponse2::class.java)
        return service.getDeliveryV5(deliveryId, queryParams)
            .flatMap { resultHelper.toOutcomeSingle(it, "/v5/deliveries/{delivery_id}/", HttpMethodType.GET) }
    }

    /**
     * Calls the v5 delivery endpoint through getDeliveryDetailsWithExtras, which decodes into
     * DeliveryResponse, not DeliveryDetailsResponse2. The decoded delivery is then passed to
     * validateDelivery.
     */
    fun getDeliveryExtras(deliveryId: String): Single<DeliveryResponse> {
        val queryParams = createFieldParams()
        // Adds the extra key to the map returned by createFieldParams before it is sent, so the
        // query carries the DeliveryResponse fields plus this one extra.
        queryParams.put("extra", "store.did_recently_switch_from_red_card")
        return service.getDeliveryDetailsWithExtras(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/", HttpMethodType.GET) }
            .doOnSuccess { DeliveryValidator.validateDelivery(it, "/v4/deliveries/{delivery_id}/") }
    }

    /**
     * Reads the bare item list. submitItems PATCHes the same path with an edited list.
     */
    fun getDeliveryBarcodeItems(deliveryId: String): Single<List<BarcodeItem>> =
        service.getItems(deliveryId)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/items/", HttpMethodType.GET) }

    /**
     * Reads the same delivery's items from items_with_settings. The result decodes into a wrapper
     * response rather than a plain list.
     */
    fun getDeliveryItemsWithSettings(deliveryId: String): Single<BarcodeItemsResponse> =
        service.getItemsWithSettings(deliveryId)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/items_with_settings/", HttpMethodType.GET) }

    /**
     * Reads the v4 delivery detail, with the field list derived from DeliveryDetailsResponse. No
     * validator runs on this result.
     */
    fun getDeliveryDetailsV4(deliveryId: String): Single<DeliveryDetailsResponse> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryDetailsResponse::class.java)
        return service.getDeliveryV4(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/", HttpMethodType.GET) }
    }

    /**
     * Builds the query by hand instead of through FieldExpander. It asks the v4 delivery endpoint
     * for fields=receipts only, and the result decodes into DeliveryReceiptsResponse.
     */
    fun getDeliveryReceipts(deliveryId: String): Single<DeliveryReceiptsResponse> {
        val queryParams = MultiValueMap<String, Any?>()
        queryParams.put("fields", "receipts")
        return service.getDelivery(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/", HttpMethodType.GET) }
    }

    /**
     * The validator gets deliveryId along with the response, unlike validateDelivery, which gets
     * only the model.
     */
    fun getDepotQueueInfo(deliveryId: String): Single<DepotQueueInfoResponse> {
        return service.getDepotQueueInfoRequest(deliveryId)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/depot_queue_info/", HttpMethodType.GET) }
            .doOnSuccess { DeliveryValidator.validateQueueStatus(deliveryId, it, "/v5/deliveries/{delivery_id}/depot_queue_info/") }
    }

    /**
     * Sends no query and no body, and runs no validator. The decoded instructions pass straight
     * through.
     */
    fun getDropoffInstructions(deliveryId: String): Single<DropoffAdditionalInstructionsResponse> {
        return service.getDropoffInstructionsRequest(deliveryId)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/dropoff_additional_instructions/", HttpMethodType.GET) }
    }

    /**
     * Packs the address id and the four pixel sizes the caller picks for thumbnail and gallery
     * images into the query of a GET on the delivery's dropoff_address_images path.
     */
    fun getDropoffAddressImages(
        deliveryId: String,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        galleryWidth: Int,
        galleryHeight: Int,
        addressId: String?
    ): Single<DropoffAddressImagesResponse> {

        // A plain HashMap is used because each key appears only once.
        val queryParams = HashMap<String, Any?>()
        queryParams["address_id"] = addressId
        queryParams["thumbnail_width"] = thumbnailWidth
        queryParams["thumbnail_height"] = thumbnailHeight
        queryParams["gallery_width"] = galleryWidth
        queryParams["gallery_height"] = galleryHeight

        return service.getDropoffAddressImagesRequest(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/dropoff_address_images/", HttpMethodType.GET) }
    }

    /**
     * Fetches the pickup wait survey. After decoding, it validates the survey against the delivery
     * id.
     */
    fun getPickupSurveyQuestions(deliveryId: String): Single<DxWaitSurveyResponse> {
        return service.getPickupSurveyQuestionsRequest(deliveryId)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/pickup_survey_questions/", HttpMethodType.GET) }
            .doOnSuccess { DeliveryValidator.validateWaitSurvey(deliveryId, it, "/v5/deliveries/{delivery_id}/pickup_survey_questions/") }
    }

    /**
     * Posts a destinations list that always holds one element, maskingCode, sent as given.
     * generateMaskedNumber uppercases it; this method does not. The server decides the keys of the
     * returned map.
     */
    fun generateMaskedNumbers(deliveryId: String, maskingCode: String): Single<Map<String, PhoneNumberResponse>> {
        val body = mutableMapOf<String, Any?>()
        body["source"] = "dasher"
        // arrayOf builds a one-element array, which the body converter writes as a JSON array such
        // as ["code"].
        body["destinations"] = arrayOf(maskingCode)
        return service.postMaskedNumbers(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/masked_numbers/", HttpMethodType.POST) }
    }

    /**
     * Single-destination variant on the v5 endpoint. It returns one PhoneNumberResponse instead of
     * a map.
     */
    fun generateMaskedNumber(deliveryId: String, maskingCode: String): Single<PhoneNumberResponse> {
        val body = mutableMapOf<String, Any?>()
        body["source"] = "dasher"
        // Locale.US keeps the case mapping fixed whatever the device locale is. For example, "ab1"
        // always becomes "AB1". Under a Turkish default locale, a lowercase i would otherwise map
        // to a dotted capital.
        body["destination"] = maskingCode.uppercase(Locale.US)
        return service.postMaskedNumber(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/masked_number/", HttpMethodType.POST) }
    }

    /**
     * The query fields come from PostAssignmentSummaryResponse. The result is returned without
     * validation.
     */
    fun getPostAssignmentSummary(deliveryId: String): Single<PostAssignmentSummaryResponse> {
        val queryMap = FieldExpander.buildQueryParams(PostAssignmentSummaryResponse::class.java)

        return service.getPostAssignmentSummaryRequest(deliveryId, queryMap)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/post_assignment_summary/", HttpMethodType.GET) }
    }

    /**
     * setup_waived is always sent. setup_photo_url is sent only when it is neither null nor empty.
     * A waived setup with no photo therefore posts just {"setup_waived": true}.
     */
    fun postCateringVerification(deliveryId: String, setupPhotoUrl: String?, setupWaived: Boolean): Single<CateringSetupStateResponse> {
        val body = mutableMapOf<String, Any?>()

        if (!setupPhotoUrl.isNullOrEmpty()) { body["setup_photo_url"] = setupPhotoUrl }
        body["setup_waived"] = setupWaived

        return service.postCateringVerificationRequest(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/catering_verifications/", HttpMethodType.POST) }
    }

    /**
     * category and reason are always sent. other_details is left out when it is the empty string.
     * The endpoint returns no model, so the mapper produces an OutcomeStatus through
     * toUnitOutcomeSingle.
     */
    fun postDasherSupportRequest(deliveryId: String, category: String, reason: String, otherDetails: String): Single<OutcomeStatus> {
        val body = mutableMapOf<String, Any?>()
        body["event_category"] = category
        body["dasher_reasons"] = reason
        if (otherDetails.isNotEmpty()) {
            body["other_details"] = otherDetails
        }

        return service.postSupportRequest(deliveryId, body)
            .flatMap { resultHelper.toUnitOutcomeSingle(it, "/v4/deliveries/{delivery_id}/dasher_support_requests/", HttpMethodType.POST) }
    }

    /**
     * Three fields are always sent: tip amount, signature image URL and recipient name. The three
     * optional ones are added only when non-null.
     */
    fun postDeliveryReceipts(
        deliveryId: String,
        tipAmount: Int,
        receiptSignatureUrl: String,
        recipientName: String,
        verificationGuess: String?,
        relationshipType: String?,
        relationshipDescription: String?
    ): Single<DeliveryReceiptResponse> {
        val body = mutableMapOf<String, Any?>()
        body["dasher_input_tip_amount"] = tipAmount
        body["image_url"] = receiptSignatureUrl
        body["recipient_name"] = recipientName

        // Only null is checked here and in the next two blocks. An empty string is still sent,
        // unlike the isNullOrEmpty checks elsewhere in this class.
        if (relationshipType != null) {
            body["relationship_type"] = relationshipType
        }

        if (relationshipDescription != null) {
            body["relationship_description"] = relationshipDescription
        }

        if (verificationGuess != null) {
            body["verification_guess"] = verificationGuess
        }

        return service.postReceipts(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/receipts/", HttpMethodType.POST) }
    }

    /**
     * Posts to the global ratings endpoint rather than a delivery path, so both ids travel in the
     * body.
     */
    fun postDasherRating(
        dasherId: String,
        deliveryId: String,
        isPositive: Boolean,
        feedback: List<Int>,
        comments: String?
    ): Completable {
        val body = mutableMapOf<String, Any?>()
        body["dasher"] = dasherId
        body["delivery"] = deliveryId
        // The boolean is flattened to a number. For example, isPositive=false sends "rating": 0
        // and true sends "rating": 1.
        body["rating"] = if (isPositive) 1 else 0
        // The category id list is sent as given, even when empty, giving "categories": [].
        body["categories"] = feedback
        if (!comments.isNullOrEmpty()) {
            body["comments"] = comments
        }

        // ignoreElement drops the OutcomeStatus. The Completable completes on any success value
        // and fails only when the chain itself signals an error.
        return service.postDasherRatings(body)
            .flatMap { resultHelper.toUnitOutcomeSingle(it, "/v1/dasher_delivery_ratings/", HttpMethodType.POST) }
            .ignoreElement()
    }

    /**
     * Builds the shorter verification body: only the submit coordinates, accuracy, photo URL and
     * description, under the keys lat, lng and accuracy_meters. It is sent through
     * postDeliveryVerificationV5Request, whose path is the v4 delivery_verifications endpoint.
     */
    fun postDeliveryVerification(
        deliveryId: String,
        photoUrl: String?,
        photoCaptureLocation: PhotoCaptureLocation,
        inputDescription: String?
    ): Single<UndeliveredPhotoResponse> {
        val body = mutableMapOf<String, Any?>()

        // A coordinate of exactly 0.0 is treated like null and left out. For example,
        // photoSubmitLat = 0.0 with photoSubmitLng = 12.5 sends only "lng": 12.5.
        photoCaptureLocation.photoSubmitLat?.let {
            if (it != 0.0) {
                body["lat"] = photoCaptureLocation.photoSubmitLat
            }
        }
        photoCaptureLocation.photoSubmitLng?.let {
            if (it != 0.0) {
                body["lng"] = photoCaptureLocation.photoSubmitLng
            }
        }
        // An accuracy of exactly 0f cannot be told apart from unset and is never sent.
        if (photoCaptureLocation.horizontalAccuracy != 0.toFloat()) { body["accuracy_meters"] = photoCaptureLocation.horizontalAccuracy }
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out. The
        // same holds for input_description.
        if (!TextUtils.isEmpty(photoUrl)) { body["photo_url"] = photoUrl }
        if (!TextUtils.isEmpty(inputDescription)) { body["input_description"] = inputDescription }

        return service.postDeliveryVerificationV5Request(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/delivery_verifications/", HttpMethodType.POST) }
    }

    /**
     * Builds the full verification body for the v5 delivery_verifications path, using the same
     * zero and empty omission rules as postDeliveryVerification. Here the submit coordinates go
     * under photo_submit_lat and photo_submit_lng, and the accuracy goes under
     * horizontal_accuracy.
     */
    fun postDeliveryVerificationV5(
        deliveryId: String,
        photoUrl: String?,
        photoCaptureLocation: PhotoCaptureLocation,
        inputDescription: String?
    ): Single<UndeliveredPhotoResponse> {
        val body = mutableMapOf<String, Any?>()

        if (!TextUtils.isEmpty(photoCaptureLocation.addressId)) { body["address_id"] = photoCaptureLocation.addressId }
        // A course of exactly 0f is treated as unset and never sent. The same applies to altitude
        // 0.0 just below.
        if (photoCaptureLocation.course != 0.toFloat()) { body["course"] = photoCaptureLocation.course }
        photoCaptureLocation.altitude?.let {
            if (it != 0.0) {
                body["altitude"] = photoCaptureLocation.altitude
            }
        }
        if (!TextUtils.isEmpty(photoCaptureLocation.timestamp)) { body["timestamp"] = photoCaptureLocation.timestamp }
        if (!TextUtils.isEmpty(photoCaptureLocation.imageSource)) { body["image_source"] = photoCaptureLocation.imageSource }
        // photoCaptureType is sent under the key delivery_type, not a key that matches the
        // property name.
        if (!TextUtils.isEmpty(photoCaptureLocation.photoCaptureType)) { body["delivery_type"] = photoCaptureLocation.photoCaptureType }
        if (!TextUtils.isEmpty(photoCaptureLocation.context)) { body["context"] = photoCaptureLocation.context }
        // The camera-open and photo-submit positions are separate pairs. Each coordinate is
        // dropped on its own when it is null or 0.0, so a pair can arrive with only its lat or
        // only its lng.
        photoCaptureLocation.cameraOpenLat?.let {
            if (it != 0.0) {
                body["camera_open_lat"] = photoCaptureLocation.cameraOpenLat
            }
        }
        photoCaptureLocation.cameraOpenLng?.let {
            if (it != 0.0) {
                body["camera_open_lng"] = photoCaptureLocation.cameraOpenLng
            }
        }

        photoCaptureLocation.photoSubmitLat?.let {
            if (it != 0.0) {
                body["photo_submit_lat"] = photoCaptureLocation.photoSubmitLat
            }
        }
        photoCaptureLocation.photoSubmitLng?.let {
            if (it != 0.0) {
                body["photo_submit_lng"] = photoCaptureLocation.photoSubmitLng
            }
        }
        if (photoCaptureLocation.horizontalAccuracy != 0.toFloat()) { body["horizontal_accuracy"] = photoCaptureLocation.horizontalAccuracy }
        // Vertical accuracy follows the same rule as horizontal accuracy: 0f means the key is
        // absent.
        if (photoCaptureLocation.verticalAccuracy != 0.toFloat()) { body["vertical_accuracy"] = photoCaptureLocation.verticalAccuracy }
        if (!TextUtils.isEmpty(photoUrl)) { body["photo_url"] = photoUrl }
        if (!TextUtils.isEmpty(inputDescription)) { body["input_description"] = inputDescription }

        return service.postDeliveryVerificationRequest(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/delivery_verifications/", HttpMethodType.POST) }
    }

    /**
     * Sends the same PUT for pickup and drop-off parking. isPickup only picks which validator
     * checks the response. The query fields come from DeliveryParkingDetailsResponse.
     */
    fun sendParkingDetails(deliveryId: String, addressId: String, parkingInputText: String, isPickup: Boolean): Single<DeliveryParkingDetailsResponse> {
        val queryMap = FieldExpander.buildQueryParams(DeliveryParkingDetailsResponse::class.java)
        val body = mutableMapOf<String, Any?>()
        body["address_id"] = addressId
        body["prompt_input_text"] = parkingInputText

        return service.putParkingDetails(deliveryId, queryMap, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/parking_details/", HttpMethodType.PUT) }
            .doOnSuccess {
                // Runs after decoding, so the branch never changes what was sent.
                if (isPickup) {
                    DeliveryValidator.validatePickupParkingDetails(deliveryId, it, "/v4/deliveries/{delivery_id}/parking_details/")
                } else {
                    DeliveryValidator.validateDropOffParkingDetails(deliveryId, it, "/v4/deliveries/{delivery_id}/parking_details/")
                }
            }
    }

    /**
     * Sends the item list itself as the PATCH body and returns the list the server echoes back.
     */
    fun submitItems(deliveryId: String, items: List<BarcodeItem>): Single<List<BarcodeItem>> =
        service.patchItems(deliveryId, items)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/items/", HttpMethodType.PATCH) }

    /**
     * delivery_notes is always sent, even when the notes are empty. The status value is dropped by
     * ignoreElement.
     */
    fun submitDeliveryNotes(deliveryId: String, deliveryNotes: String): Completable {
        val body = mutableMapOf<String, Any?>()
        body["delivery_notes"] = deliveryNotes
        return service.postNotes(deliveryId, body)
            .flatMap { resultHelper.toUnitOutcomeSingle(it, "/v4/deliveries/{delivery_id}/notes/", HttpMethodType.POST) }
            .ignoreElement()
    }

    /**
     * reason is always sent. is_early_assignment is added only when it is true, so a false flag
     * means the key is absent, not false. The returned package is checked with validatePackage.
     */
    fun unassignDelivery(deliveryId: String, unassignReason: String, isEarlyAssignment: Boolean): Single<PackageDetailsResponse> {
        val metaData = mutableMapOf<String, Any?>()
        metaData["reason"] = unassignReason
        if (isEarlyAssignment) metaData["is_early_assignment"] = true

        return service.postUnassign(deliveryId, metaData)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/unassign/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validatePackage(deliveryId, it, "/v4/deliveries/{delivery_id}/unassign/") }
    }

    /**
     * Posts with no body. The caller gets the OutcomeStatus directly.
     */
    fun abandonDelivery(deliveryId: String): Single<OutcomeStatus> =
        service.postAbandon(deliveryId)
            .flatMap { resultHelper.toUnitOutcomeSingle(it, "/v4/deliveries/{delivery_id}/abandon/", HttpMethodType.POST) }

    /**
     * An empty vehicleType leaves vehicle_type_id out instead of sending "". The query fields come
     * from DeliveryAssignResponse, and the decoded result goes to validateShiftAssignment.
     */
    fun assignDelivery(deliveryId: String, dasherId: String, vehicleType: String): Single<DeliveryAssignResponse> {
        val queryMap = FieldExpander.buildQueryParams(DeliveryAssignResponse::class.java)

        val body = mutableMapOf<String, Any?>()
        body["dasher"] = dasherId
        if (vehicleType.isNotEmpty()) {
            body["vehicle_type_id"] = vehicleType
        }

        return service.postAssign(deliveryId, queryMap, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/assign/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateShiftAssignment(deliveryId, it, "/v4/deliveries/{delivery_id}/assign/") }
    }

    /**
     * The body is always is_dasher=true. The query fields come from DeliveryClaimResponse, and the
     * result is checked with validateOrderProtocol.
     */
    fun claimOrderPlace(deliveryId: String): Single<DeliveryClaimResponse> {
        val body = mutableMapOf<String, Any?>()
        body["is_dasher"] = true

        val queryParams = FieldExpander.buildQueryParams(DeliveryClaimResponse::class.java)

        return service.postClaimOrderPlace(deliveryId, queryParams, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/claim_order_place/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateOrderProtocol(deliveryId, it, "/v4/deliveries/{delivery_id}/claim_order_place/") }
    }

    /**
     * Both fields are always present. A refusal is still posted, with "agreed": false.
     */
    fun confirmAgreement(deliveryId: String, agreed: Boolean, agreementType: String): Single<ConfirmAgreementResponse> {
        val body = mutableMapOf<String, Any?>()
        body["agreed"] = agreed
        body["agreement_type"] = agreementType

        return service.postConfirmAgreement(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/confirm_agreement/", HttpMethodType.POST) }
    }

    /**
     * Sends a query but no body. The decoded arrival confirmation is checked by
     * validateArrivedAtCustomer before the caller sees it.
     */
    fun confirmArrivedAtConsumer(deliveryId: String): Single<DeliveryArrivedAtCxResponse> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryArrivedAtCxResponse::class.java)

        return service.postArrivedAtConsumer(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/confirm_arrived_at_consumer/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateArrivedAtCustomer(deliveryId, it, "/v5/deliveries/{delivery_id}/confirm_arrived_at_consumer/") }
    }

    /**
     * Same shape as confirmArrivedAtConsumer, but for the store. It uses its own response class
     * and validator.
     */
    fun confirmArrivedAtStore(deliveryId: String): Single<DeliveryArrivedAtMxResponse> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryArrivedAtMxResponse::class.java)

        return service.postArrivedAtStore(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/confirm_arrived_at_store/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateConfirmedAtStore(deliveryId, it, "/v5/deliveries/{delivery_id}/confirm_arrived_at_store/") }
    }

    /**
     * Query-only POST. The field list comes from DeliveryConfirmationResponse, and
     * validateDasherConfirmed inspects the result.
     */
    fun confirmDasher(deliveryId: String): Single<DeliveryConfirmationResponse> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryConfirmationResponse::class.java)

        return service.postConfirmDasher(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/confirm_dasher/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateDasherConfirmed(deliveryId, it, "/v5/deliveries/{delivery_id}/confirm_dasher/") }
    }

    /**
     * Each location field is left out when it is null or empty. If both are missing, the body is
     * an empty JSON object {}.
     */
    fun dropOff(deliveryId: String, deliveryLocation: String?, deliveryLocationDescription: String?): Single<DeliveryDropOffConfirmationResponse> {
        val body = mutableMapOf<String, Any?>()
        if (!deliveryLocation.isNullOrEmpty()) body["delivery_location"] = deliveryLocation
        if (!deliveryLocationDescription.isNullOrEmpty()) body["delivery_location_description"] = deliveryLocationDescription

        return service.postDropOff(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/drop_off/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateDropOff(deliveryId, it, "/v5/deliveries/{delivery_id}/drop_off/") }
    }

    /**
     * Query-only POST, like confirmDasher. The result is checked by validatePickUp.
     */
    fun pickUpDelivery(deliveryId: String): Single<DeliveryPickUpConfirmationResponse> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryPickUpConfirmationResponse::class.java)

        return service.postPickUp(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v5/deliveries/{delivery_id}/pick_up/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validatePickUp(deliveryId, it, "/v5/deliveries/{delivery_id}/pick_up/") }
    }

    fun checkPickupGeofence(deliveryId: String, location: Location?): Single<DeliveryGeofenceCheckResponse> {
        val body = mutableMapOf<String, Any?>()

        location?.let {
            // All three values are set together or not at all. Location.accuracy is a Float in
            // meters.
            body["lat"] = location.latitude
            body["lng"] = location.longitude
            body["accuracy_meters"] = location.accuracy
        }

        return service.getCheckPickupGeofence(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/check_pickup_geofence/", HttpMethodType.GET) }
    }

    /**
     * Same body as claimOrderPlace, always is_dasher=true. The result goes to validateOrderTimes
     * instead.
     */
    fun placeOrder(deliveryId: String): Single<DeliveryOrderPlacedResponse> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryOrderPlacedResponse::class.java)

        val body = mutableMapOf<String, Any?>()
        body["is_dasher"] = true

        return service.postPlaceOrder(deliveryId, queryParams, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/place_order/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateOrderTimes(deliveryId, it, "/v4/deliveries/{delivery_id}/place_order/") }
    }

    /**
     * The event string is sent as "type" and also handed to the mapper as its extra argument. Both
     * uses come from eventType.event, so they always match.
     */
    fun addDasherEvent(deliveryId: String, eventType: AlcoholEventType): Single<OutcomeStatus> =
        service.postDasherEvents(deliveryId, mutableMapOf<String, Any?>().apply { this["type"] = eventType.event })
            .flatMap {
                resultHelper.toUnitOutcomeSingle(it, "/v4/deliveries/{delivery_id}/dasher_events/", HttpMethodType.POST, eventType.event)
            }

    /**
     * Posts a fixed event type through the shared dasher_events endpoint.
     */
    fun addAlcoholAgeEvent(deliveryId: String): Single<OutcomeStatus> =
        service.postDasherEvents(
            deliveryId,
            mutableMapOf<String, Any?>().apply {
                // This literal is repeated in the mapper call below. Both copies must change
                // together.
                this["type"] = "alcohol_delivery_age_legal_submission"
            }
        )
            .flatMap {
                resultHelper.toUnitOutcomeSingle(
                    it,
                    "/v4/deliveries/{delivery_id}/dasher_events/",
                    HttpMethodType.POST,
                    "alcohol_delivery_age_legal_submission"
                )
            }

    /**
     * Adds a nested metadata object carrying shift_id. The body converter writes it as {"type":
     * "received_assignment", "metadata": {"shift_id": ...}}.
     */
    fun addReceivedAssignmentEvent(deliveryId: String, shiftId: String): Completable =
        service.postDasherEvents(
            deliveryId,
            HashMap<String, Any?>().apply {
                // Must stay equal to the label passed to the mapper further down.
                this["type"] = "received_assignment"
                this["metadata"] = mutableMapOf<String, Any?>().apply {
                    this["shift_id"] = shiftId
                }
            }
        )
            .flatMap {
                resultHelper.toUnitOutcomeSingle(
                    it,
                    "/v4/deliveries/{delivery_id}/dasher_events/",
                    HttpMethodType.POST,
                    "received_assignment"
                )
            }
            .ignoreElement()

    /**
     * POST version of the location check. It uses the same three keys as checkPickupGeofence but
     * sends them as a JSON body. A null location posts {}.
     */
    fun dropOffCheck(deliveryId: String, location: Location?): Single<DeliveryGeofenceCheckResponse> {
        val body = mutableMapOf<String, Any?>()

        location?.let {
            body["lat"] = location.latitude
            body["lng"] = location.longitude
            body["accuracy_meters"] = location.accuracy
        }

        return service.postDropOffCheck(deliveryId, body)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/drop_off_check/", HttpMethodType.POST) }
    }

    /**
     * The escalation type is fixed to customer_unavailable. The query fields come from
     * DeliveryEscalationResponse, and validateCustomerUnavailable checks the result.
     */
    fun escalateCustomerUnavailable(deliveryId: String): Single<DeliveryEscalationResponse> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryEscalationResponse::class.java)

        val body = mutableMapOf<String, Any?>().apply {
            this["type"] = "customer_unavailable"
        }

        // The argument order follows postEscalate, which takes the body before the query map.
        // postAssign and postPlaceOrder take them the other way round.
        return service.postEscalate(deliveryId, body, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/escalate/", HttpMethodType.POST) }
            .doOnSuccess { DeliveryValidator.validateCustomerUnavailable(deliveryId, it, "/v4/deliveries/{delivery_id}/escalate/") }
    }

    /**
     * Uses the shared photo_signed_urls endpoint, so the delivery id goes in the body as entity_id
     * instead of in the path.
     */
    fun getCateringVerificationPhotoUrls(deliveryId: String): Single<PhotoVerificationUrlResponse> {
        val body = mutableMapOf<String, Any?>().apply {
            this["entity_type"] = "delivery"
            this["entity_id"] = deliveryId
            this["photo_type"] = "catering_verification"
        }

        return service.postPhotoSignedUrls(body)
            .flatMap { resultHelper.toSingle(it, "/v1/photo_signed_urls/", HttpMethodType.POST) }
    }

    /**
     * Same endpoint as getCateringVerificationPhotoUrls but with photo_type delivery_verification.
     * content_type is added only when it is non-empty.
     */
    fun getDeliveryPhotoUrls(deliveryId: String, contentType: String?): Single<PhotoVerificationUrlResponse> {
        val body = mutableMapOf<String, Any?>().apply {
            this["entity_type"] = "delivery"
            this["entity_id"] = deliveryId
            if (!contentType.isNullOrEmpty()) {
                this["content_type"] = contentType
            }
            this["photo_type"] = "delivery_verification"
        }

        return service.postPhotoSignedUrls(body)
            .flatMap { resultHelper.toSingle(it, "/v1/photo_signed_urls/", HttpMethodType.POST) }
    }

    /**
     * Posts with no body and no query. The decoded URL response is returned as-is.
     */
    fun getReceiptS3SignedUrl(deliveryId: String): Single<DeliveryInAppTippingUrlResponse> {
        return service.postReceiptS3SignedUrl(deliveryId)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/receipt_s3_signed_url/", HttpMethodType.POST) }
    }

    /**
     * Validates every returned id. An empty list makes no validator calls. If a validator throws,
     * RxJava turns the whole success into an error.
     */
    fun getActiveDeliveries(dashId: String): Single<List<DeliveryIdResponse>> {
        val queryParams = FieldExpander.buildQueryParams(DeliveryIdResponse::class.java)

        return service.getActiveDeliveriesRequest(dashId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v3/dashes/{dash_id}/active_deliveries/", HttpMethodType.GET) }
            .doOnSuccess { deliveryIds ->
                deliveryIds.forEach { DeliveryValidator.validateDeliveryId(it, "/v3/dashes/{dash_id}/active_deliveries/") }
            }
    }

    /**
     * Adds active=true to the shared DeliveryResponse field set. Each returned delivery is then
     * validated in turn.
     */
    fun getDashDeliveries(dashId: String): Single<List<DeliveryResponse>> {
        val queryParams = createFieldParams().apply {
            put("active", true)
        }

        return service.getDashDeliveriesRequest(dashId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v1/dashes/{dash_id}/deliveries/", HttpMethodType.GET) }
            .doOnSuccess { deliveries ->
                deliveries.forEach { DeliveryValidator.validateDelivery(it, "/v1/dashes/{dash_id}/deliveries/") }
            }
    }

    /**
     * limit caps one response at 30 deliveries. An empty vehicleType sends no vehicle filter.
     */
    fun getEarlyAssignDeliveries(vehicleType: String): Single<List<DeliveryResponse>> {
        val queryParams = createFieldParams().apply {
            put("limit", 30)
            if (vehicleType.isNotEmpty()) { put("vehicle_type_id", vehicleType) }
        }

        return service.getEarlyAssignDeliveriesRequest(queryParams)
            .flatMap { resultHelper.toSingle(it, "/v4/early_assign_deliveries/", HttpMethodType.GET) }
            .doOnSuccess { deliveries ->
                deliveries.forEach { DeliveryValidator.validateDelivery(it, "/v4/early_assign_deliveries/") }
            }
    }

    /**
     * Reads the catering verification list from the same path that postCateringVerification posts
     * to.
     */
    fun getCateringVerifications(deliveryId: String): Single<List<CateringSetupStateResponse>> {
        return service.getCateringVerificationsRequest(deliveryId)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/catering_verifications/", HttpMethodType.GET) }
    }

    /**
     * The key extra is put twice, once per value, asking for both the call and the text entries of
     * the log.
     */
    fun getCommunicationLog(deliveryId: String): Single<CommunicationLogResponse> {
        val queryParams = MultiValueMap<String, Any?>().apply {
            put("extra", "dasher_calls_customer")
            put("extra", "dasher_texts_customer")
        }

        return service.getCommunicationLogRequest(deliveryId, queryParams)
            .flatMap { resultHelper.toSingle(it, "/v4/deliveries/{delivery_id}/communication_log/", HttpMethodType.GET) }
    }

    /**
     * Gives the DeliveryResponse field set used by getDeliveryExtras, getDashDeliveries and
     * getEarlyAssignDeliveries. Each of them puts further keys into the map this returns.
     */
    private fun createFieldParams(): MultiValueMap<String, Any?> {
        return FieldExpander.buildQueryParams(DeliveryResponse::class.java)
    }

    /**
     * Delivery API service
     */
    @JvmSuppressWildcards
    interface DeliveryRetrofitApi {

        @POST("/v4/deliveries/{delivery_id}/dasher_support_requests/")
        fun postSupportRequest(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<Unit>>

        /**
         * Shares its path with getDeliveryDetailsWithExtras. The two decode the same endpoint into
         * different models, and the query map chooses which fields come back.
         */
        @GET("/v5/deliveries/{delivery_id}/")
        fun getDeliveryV5(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryDetailsResponse2>>

        /**
         * Declares the body before the query map, and callers must pass them in that order.
         */
        @POST("/v4/deliveries/{delivery_id}/escalate/")
        fun postEscalate(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryEscalationResponse>>

        @GET("/v5/deliveries/{delivery_id}/")
        fun getDeliveryDetailsWithExtras(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryResponse>>

        @GET("/v4/deliveries/{delivery_id}/items_with_settings/")
        fun getItemsWithSettings(@Path("delivery_id") deliveryId: String): Single<Result<BarcodeItemsResponse>>

        @GET("/v4/deliveries/{delivery_id}/items/")
        fun getItems(@Path("delivery_id") deliveryId: String): Single<Result<List<BarcodeItem>>>

        @POST("/v5/deliveries/{delivery_id}/confirm_arrived_at_consumer/")
        fun postArrivedAtConsumer(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryArrivedAtCxResponse>>

        @POST("/v5/deliveries/{delivery_id}/confirm_arrived_at_store/")
        fun postArrivedAtStore(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryArrivedAtMxResponse>>

        @GET("/v4/deliveries/{delivery_id}/")
        fun getDeliveryV4(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryDetailsResponse>>

        @POST("/v4/deliveries/{delivery_id}/catering_verifications/")
        fun postCateringVerificationRequest(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<CateringSetupStateResponse>>

        @GET("/v4/deliveries/{delivery_id}/post_assignment_summary/")
        fun getPostAssignmentSummaryRequest(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: Map<String, Any?>
        ): Single<Result<PostAssignmentSummaryResponse>>

        @POST("/v4/deliveries/{delivery_id}/notes/")
        fun postNotes(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<Unit>>

        @GET("/v5/deliveries/{delivery_id}/dropoff_address_images/")
        fun getDropoffAddressImagesRequest(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: Map<String, Any?>
        ): Single<Result<DropoffAddressImagesResponse>>

        @POST("/v1/photo_signed_urls/")
        fun postPhotoSignedUrls(
            @Body body: Map<String, Any?>
        ): Single<Result<PhotoVerificationUrlResponse>>

        @GET("/v5/deliveries/{delivery_id}/pickup_survey_questions/")
        fun getPickupSurveyQuestionsRequest(
            @Path("delivery_id") deliveryId: String
        ): Single<Result<DxWaitSurveyResponse>>

        /**
         * The PATCH body is the item list itself, not a wrapping map.
         */
        @PATCH("/v4/deliveries/{delivery_id}/items/")
        fun patchItems(
            @Path("delivery_id") deliveryId: String,
            @Body items: List<BarcodeItem>
        ): Single<Result<List<BarcodeItem>>>

        @POST("/v4/deliveries/{delivery_id}/assign/")
        fun postAssign(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>,
            @Body body: Map<String, Any?>
        ): Single<Result<DeliveryAssignResponse>>

        @POST("/v4/deliveries/{delivery_id}/claim_order_place/")
        fun postClaimOrderPlace(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>,
            @Body body: Map<String, Any?>
        ): Single<Result<DeliveryClaimResponse>>

        /**
         * One endpoint shared by addDasherEvent, addAlcoholAgeEvent and
         * addReceivedAssignmentEvent. They differ only in the body's type and metadata.
         */
        @POST("/v4/deliveries/{delivery_id}/dasher_events/")
        fun postDasherEvents(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<Unit>>

        @POST("/v5/deliveries/{delivery_id}/confirm_dasher/")
        fun postConfirmDasher(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryConfirmationResponse>>

        @POST("/v5/deliveries/{delivery_id}/pick_up/")
        fun postPickUp(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryPickUpConfirmationResponse>>

        @POST("/v4/deliveries/{delivery_id}/unassign/")
        fun postUnassign(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<PackageDetailsResponse>>

        @POST("/v5/deliveries/{delivery_id}/masked_number/")
        fun postMaskedNumber(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<PhoneNumberResponse>>

        @GET("/v4/deliveries/{delivery_id}/communication_log/")
        fun getCommunicationLogRequest(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: Map<String, Any?>
        ): Single<Result<CommunicationLogResponse>>

        @GET("/v5/deliveries/{delivery_id}/depot_queue_info/")
        fun getDepotQueueInfoRequest(
            @Path("delivery_id") deliveryId: String
        ): Single<Result<DepotQueueInfoResponse>>

        @GET("/v4/early_assign_deliveries/")
        fun getEarlyAssignDeliveriesRequest(
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<List<DeliveryResponse>>>

        @POST("/v4/deliveries/{delivery_id}/place_order/")
        fun postPlaceOrder(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>,
            @Body body: Map<String, Any?>
        ): Single<Result<DeliveryOrderPlacedResponse>>

        @POST("/v5/deliveries/{delivery_id}/delivery_verifications/")
        fun postDeliveryVerificationRequest(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<UndeliveredPhotoResponse>>

        @GET("/v5/deliveries/{delivery_id}/dropoff_additional_instructions/")
        fun getDropoffInstructionsRequest(
            @Path("delivery_id") deliveryId: String
        ): Single<Result<DropoffAdditionalInstructionsResponse>>

        @GET("/v1/dashes/{dash_id}/deliveries/")
        fun getDashDeliveriesRequest(
            @Path("dash_id") dashId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<List<DeliveryResponse>>>

        @POST("/v4/deliveries/{delivery_id}/masked_numbers/")
        fun postMaskedNumbers(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<Map<String, PhoneNumberResponse>>>

        /**
         * Same v4 path as getDeliveryV4, but decodes into DeliveryReceiptsResponse to match the
         * receipts-only field query.
         */
        @GET("/v4/deliveries/{delivery_id}/")
        fun getDelivery(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<DeliveryReceiptsResponse>>

        @POST("/v4/deliveries/{delivery_id}/receipts/")
        fun postReceipts(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<DeliveryReceiptResponse>>

        @POST("/v5/deliveries/{delivery_id}/drop_off/")
        fun postDropOff(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<DeliveryDropOffConfirmationResponse>>

        @POST("/v4/deliveries/{delivery_id}/abandon/")
        fun postAbandon(@Path("delivery_id") deliveryId: String): Single<Result<Unit>>

        @GET("/v3/dashes/{dash_id}/active_deliveries/")
        fun getActiveDeliveriesRequest(
            @Path("dash_id") dashId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>
        ): Single<Result<List<DeliveryIdResponse>>>

        @POST("/v4/deliveries/{delivery_id}/confirm_agreement/")
        fun postConfirmAgreement(
            @Path("delivery_id") deliveryId: String,
            @Body agreementBody: Map<String, @JvmSuppressWildcards Any?>
        ): Single<Result<ConfirmAgreementResponse>>

        @PUT("/v4/deliveries/{delivery_id}/parking_details/")
        fun putParkingDetails(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: MultiValueMap<String, Any?>,
            @Body body: Map<String, Any?>
        ): Single<Result<DeliveryParkingDetailsResponse>>

        @POST("/v4/deliveries/{delivery_id}/receipt_s3_signed_url/")
        fun postReceiptS3SignedUrl(
            @Path("delivery_id")
            deliveryId: String
        ): Single<Result<DeliveryInAppTippingUrlResponse>>

        /**
         * A GET whose query map carries the location values, and nothing at all when the caller
         * had no location.
         */
        @GET("/v4/deliveries/{delivery_id}/check_pickup_geofence/")
        fun getCheckPickupGeofence(
            @Path("delivery_id") deliveryId: String,
            @QueryMap queryParams: Map<String, Any?>
        ): Single<Result<DeliveryGeofenceCheckResponse>>

        @POST("/v4/deliveries/{delivery_id}/drop_off_check/")
        fun postDropOffCheck(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<DeliveryGeofenceCheckResponse>>

        @GET("/v1/dasher_delivery_rating_categories/")
        fun getRatingCategories(): Single<Result<List<PostDeliveryFeedbackCategoryResponse>>>

        /**
         * Targets the v4 delivery_verifications path. postDeliveryVerification sends its lat/lng
         * body here, while postDeliveryVerificationRequest uses the v5 path.
         */
        @POST("/v4/deliveries/{delivery_id}/delivery_verifications/")
        fun postDeliveryVerificationV5Request(
            @Path("delivery_id") deliveryId: String,
            @Body body: Map<String, Any?>
        ): Single<Result<UndeliveredPhotoResponse>>

        @POST("/v1/dasher_delivery_ratings/")
        fun postDasherRatings(
            @Body body: Map<String, Any?>
        ): Single<Result<Unit>>

        /**
         * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
         * other paths start with a slash and resolve from the host root.
         */
        @GET("v3/deliveries/get_age_verification_image")
        fun getAgeVerificationImageRequest(
            @QueryMap queryParams: Map<String, Any?>
        ): Single<Result<ResponseBody>>

        @GET("/v4/deliveries/{delivery_id}/catering_verifications/")
        fun getCateringVerificationsRequest(
            @Path("delivery_id") deliveryId: String
        ): Single<Result<List<CateringSetupStateResponse>>>
    }
}
