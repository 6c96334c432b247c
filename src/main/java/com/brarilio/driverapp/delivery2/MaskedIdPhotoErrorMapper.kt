/*
 * Logs a failure to fetch the masked id photo image as an error, then returns a failed Bitmap
 * Outcome carrying that same Throwable.
 */
package com.brarilio.driverapp.delivery2

import android.graphics.Bitmap
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Function

object MaskedIdPhotoErrorMapper: Function<Throwable, @JvmSuppressWildcards Outcome<Bitmap>> {
    override fun apply(error: Throwable): Outcome<Bitmap> {
        Logger.logError(error, "Failed to get cx masked id photo image")
        return Outcome.failure(error)
    }
}
