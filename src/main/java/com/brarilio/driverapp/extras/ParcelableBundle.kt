package com.brarilio.driverapp.extras

import android.os.Bundle
import android.os.Parcelable

/**
 * Wrapper around a possibly missing [Bundle] that reads [Parcelable] extras and yields null
 * when there is no bundle.
 */
internal class ParcelableBundle(private val bundle: Bundle?) {
    fun <T : Parcelable> getParcelable(key: String): T? {
        // A missing bundle and a missing key both return null.
        return bundle?.getParcelable(key)
    }
}
