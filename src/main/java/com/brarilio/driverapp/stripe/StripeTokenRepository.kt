/*
 * Uploads identity-document photos and creates bank-account tokens through PaymentTokenApi, using
 * credentials from StripeCredentialsRepository. An upload combines a resized bitmap with the
 * credentials' public key, compresses it to JPEG on the io scheduler, then sends it. Upload errors
 * are logged but still reach the subscriber.
 */
package com.brarilio.driverapp.stripe

import android.graphics.Bitmap
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.PaymentTokenApi
import com.brarilio.driverapp.api.errors.MessageOnlyException
import com.brarilio.driverapp.analytics.BitmapUtils
import com.brarilio.driverapp.analytics.ImageResizer
import com.brarilio.driverapp.core.models.network.response.ErrorResponse
import com.brarilio.driverapp.core.models.network.response.PaymentConfigResponse
import com.brarilio.driverapp.core.models.network.response.PhotoResponse
import com.brarilio.driverapp.delivery.errors.StripeUploadException
import com.brarilio.driverapp.delivery2.StripeCredentialsRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class StripeTokenRepository(
    private val stripeCredentialsRepository: StripeCredentialsRepository,
    private val stripeApi: PaymentTokenApi,
    private val imageResizer: ImageResizer,
    private val bitmapUtils: BitmapUtils
) {

    /**
     * Wraps every upload error in StripeUploadException before logging. Because it is used with
     * doOnError, the error is not consumed.
     */
    private object StripeErrorReporter : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.logError(StripeUploadException(error))
        }
    }

    /**
     * Keeps only the public key from the credentials, paired with the decoded bitmap.
     */
    private object BitmapWithKeyZipper : BiFunction<Bitmap, PaymentConfigResponse, Pair<Bitmap, String>> {
        override fun apply(bitmap: Bitmap, stripeCredentialsResponse: PaymentConfigResponse): Pair<Bitmap, String> {
            return Pair(bitmap, stripeCredentialsResponse.publicKey)
        }
    }

    /**
     * The zip emits only after both the resized image and the credentials succeed. If either one
     * fails, the whole upload fails.
     */
    fun uploadIdentityImage(filePath: String): Single<PhotoResponse> {
        return Single.zip(
            imageResizer.decodeResized(filePath, 2000),
            getStripeCredentials(),
            BitmapWithKeyZipper)
            .observeOn(Schedulers.io())
            .flatMap { bitmapAndKey ->
                val bytes = bitmapUtils.compressToJpeg(bitmapAndKey.first)
                // A null result from JPEG compression becomes an error instead of an upload call.
                bytes?.let { stripeApi.uploadIdentityDocument(bytes, bitmapAndKey.second) }
                    ?: Single.error(MessageOnlyException("fail to compress driver id bitmap as JPEG"))
            }
            .doOnError(StripeErrorReporter)
    }

    fun getStripeCredentials(): Single<PaymentConfigResponse?> {
        return stripeCredentialsRepository.getCredentials()
    }

    fun createBankToken(
        accountNumber: String,
        routingNumber: String,
        stripeCredentials: PaymentConfigResponse
    ): Single<ErrorResponse> {
        // The country, currency and public key all come from the given credentials. observeOn
        // moves only downstream work onto the io scheduler.
        return stripeApi.createBankAccountToken(
            accountNumber,
            routingNumber,
            stripeCredentials.countryShortname,
            stripeCredentials.currencyCode,
            stripeCredentials.publicKey
        ).observeOn(Schedulers.io())
    }
}
