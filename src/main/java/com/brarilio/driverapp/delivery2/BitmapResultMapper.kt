/*
 * Wraps an already produced Bitmap in a successful Outcome without reading or changing it.
 */
package com.brarilio.driverapp.delivery2

import android.graphics.Bitmap
import com.brarilio.android.core.Outcome
import io.reactivex.functions.Function

object BitmapResultMapper: Function<Bitmap, @JvmSuppressWildcards Outcome<Bitmap>> {
    override fun apply(bitmap: Bitmap): Outcome<Bitmap> {
        return Outcome.success(bitmap)
    }
}
