/*
 * Uploads a signature image as proof of delivery in three chained steps: it requests a signed
 * upload URL for the delivery, uploads the image file, then posts the delivery receipt with the
 * recipient and relationship details. Analytics events are sent on the success or failure of each
 * step. onErrorReturn turns any error into a failed Outcome instead of an error signal, so
 * subscribers only receive onSuccess.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.api.errors.S3UploadException
import com.brarilio.driverapp.core.models.network.response.DeliveryReceiptResponse
import com.brarilio.driverapp.delivery2.DeliveryRepository
import com.brarilio.driverapp.ui.onDash.SignatureImageEventInfo
import com.brarilio.driverapp.analytics.AnalyticsEvents
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class ProofOfDeliveryUploader(
    private val deliveryApi: DeliveryApiService,
    private val deliveryRepository: DeliveryRepository
) {

    fun uploadSignature(
        deliveryId: String,
        imageInfo: SignatureImageEventInfo,
        recipientName: String,
        relationshipType: String,
        relationshipDescription: String
    ): Single<Outcome<DeliveryReceiptResponse>> {
        // doOnError sits right after the signed-URL request, so only that request's errors fire
        // the link-failure event, and errors from the later steps bypass it. All of this work
        // starts on the IO scheduler once the Single is subscribed.
        return deliveryApi
            .getReceiptS3SignedUrl(deliveryId)
            .subscribeOn(Schedulers.io())
            .doOnError(FailureHandler(deliveryId))
            .flatMap { response ->
                AnalyticsEvents.deliveryWithSignatureAwsLink(deliveryId, null, true)
                deliveryRepository.uploadFileToS3(
                    response.url ?: "",
                    imageInfo.imageFilePath,
                    imageInfo.imageContentType,
                    "signature"
                )
            }
            .flatMap { result ->
                AnalyticsEvents.deliveryWithSignatureUploadImage(deliveryId, imageInfo.fileSize, null, true)
                // Runs only after the upload succeeds; the upload result is passed on as text
                // through toString.
                deliveryApi.postDeliveryReceipts(
                    deliveryId,
                    0,
                    result.toString(),
                    recipientName,
                    null,
                    relationshipType,
                    relationshipDescription
                )
            }
            .map(SuccessMapper(deliveryId))
            .onErrorReturn(ErrorMapper(deliveryId, imageInfo))
    }

    private class FailureHandler(private val deliveryId: String) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AnalyticsEvents.deliveryWithSignatureAwsLink(deliveryId, t.message, false)
        }
    }

    /**
     * Handles errors from every step. An S3UploadException is reported as an image upload failure;
     * any other error, including one from the signed-URL request, is reported as a receipt submit
     * failure.
     */
    private class ErrorMapper(private val deliveryId: String, private val imageInfo: SignatureImageEventInfo) :
        Function<Throwable, Outcome<DeliveryReceiptResponse>> {
        override fun apply(error: Throwable): Outcome<DeliveryReceiptResponse> {
            if (error is S3UploadException) {
                AnalyticsEvents.deliveryWithSignatureUploadImage(deliveryId, imageInfo.fileSize, error.message, false)
            } else {
                AnalyticsEvents.deliveryWithSignatureInfoSubmit(deliveryId, error.message, false)
            }
            return Outcome.failure(error)
        }
    }

    /**
     * Reports the submit success before it wraps the receipt.
     */
    private class SuccessMapper(private val deliveryId: String) :
        Function<DeliveryReceiptResponse, Outcome<DeliveryReceiptResponse>> {
        override fun apply(t: DeliveryReceiptResponse): Outcome<DeliveryReceiptResponse> {
            AnalyticsEvents.deliveryWithSignatureInfoSubmit(deliveryId, null, true)
            return Outcome.success(t)
        }
    }

}
